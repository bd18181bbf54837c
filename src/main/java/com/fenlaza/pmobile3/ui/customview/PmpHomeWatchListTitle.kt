package com.fenlaza.pmobile3.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.model.databasemodel.WatchListColumnsSettingModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail

/**
 * Label above a value of a home watchlist row: "Bid" (type 2), "Ask" or, for BO products,
 * "Offer cap" (type 3), else the column's own name. showPreMarket marks it as a pre-market value.
 */
class PmpHomeWatchListTitle @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var label: String = ""

    fun initData(
        pmpField: WatchListColumnsSettingModel?,
        counterDetail: CounterDetail?,
        counterType: Int = PmpHomeWatchListTitleUS.COUNTER_NORMAL_TYPE,
        isSecondLabel: Boolean = false
    ) {
        label = when (counterType) {
            2 -> context.getString(R.string.bidLabel)
            3 -> context.getString(
                if (counterDetail?.isBOProduct() == true) R.string.offerCapLabel else R.string.askLabel
            )
            else -> pmpField?.displayName?.let { context.getString(it) } ?: pmpField?.nameColumn.orEmpty()
        }
        text = label
    }

    fun showPreMarket(isPreMarket: Boolean) {
        visibility = View.VISIBLE
        text = if (isPreMarket) context.getString(R.string.formatPREChangePercent, label) else label
    }
}
