package com.fenlaza.pmobile3.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.fenlaza.pmobile3.R
import com.github.mikephil.charting.data.LineDataSet
import com.fenlaza.pmobile3.ui.customview.PmpFieldCustomView2
import com.fenlaza.pmobile3.ui.customview.PmpHomeWatchListTitleUS
import com.fenlaza.pmobile3.ui.customview.PmpHomeWatchListView
import com.fenlaza.pmobile3.ui.customview.SparkChartCustom

/** Draws a watchlist row's spark chart from its line data, coloured by its % change. */
fun updateDataChart(view: SparkChartCustom, lineDataSet: LineDataSet?, pctChange: String?) {
    view.setDataChart(lineDataSet, pctChange)
}

/**
 * Shows a watchlist row's new prices in its value views, price fields and US labels. The plain labels
 * (PmpHomeWatchListTitle) show no price and are left as they are.
 */
fun updatePmpWatchList(view: View, priceHashMap: HashMap<String, String>?, isBlink: Boolean) {
    when (view) {
        is PmpHomeWatchListView -> view.updateDataWithPMP(priceHashMap, isBlink)
        is PmpHomeWatchListTitleUS -> view.updateDataWithPMP(priceHashMap, isBlink)
        is PmpFieldCustomView2 -> view.updateDataWithPMP(priceHashMap, isBlink)
    }
}

/** Selected text is set in the medium font, other text in the regular one. */
fun TextView.setFontSelected(isSelected: Boolean) {
    typeface = ResourcesCompat.getFont(
        context,
        if (isSelected) R.font.d_din_pro_medium else R.font.d_din_pro_regular
    )
}
