/*
 * Shows the label of a highlighted pie slice in a marker view and places it on the chart.
 * refreshContent checks whether the label contains FIXED INCOME after upperCase, sets the padding
 * to match, and stores the result in isFixedIncomeLabel. draw later reads that flag to choose the
 * offset, so refreshContent has to run for an entry before draw renders it.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo

import android.content.Context
import android.graphics.Canvas
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.extensions.upperCase

class MarkerPieChart(
    context: Context,
    layoutResource: Int,
    val typeChart: String
) : MarkerView(context, layoutResource) {

    companion object {
        /**
         * Matched as a substring of the upper-cased label, so a label with other text around it
         * still counts.
         */
        const val FIXED_INCOME = "FIXED INCOME"
    }

    private val tvContent: TextView = findViewById(R.id.tvContent)

    private val pixel10dp: Int by lazy { context.resources.getDimensionPixelOffset(R.dimen.dp10) }

    private val pixel5dp: Int by lazy { context.resources.getDimensionPixelOffset(R.dimen.dp5) }

    private val pixel50dp: Int by lazy { context.resources.getDimensionPixelOffset(R.dimen.dp50) }

    private val pixel75dp: Int by lazy { context.resources.getDimensionPixelOffset(R.dimen.dp75) }

    /**
     * Written by refreshContent and read by draw, so it always reflects the most recently
     * refreshed entry.
     */
    private var isFixedIncomeLabel: Boolean = false

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // Precondition: the entry must be a PieEntry, because any other Entry makes this cast
        // throw.
        val entry = e as PieEntry
        tvContent.text = entry.label
        isFixedIncomeLabel = entry.label.upperCase().contains(FIXED_INCOME)
        if (isFixedIncomeLabel) {
            tvContent.setPadding(pixel10dp, pixel5dp, pixel10dp, pixel5dp)
        } else {
            tvContent.setPadding(pixel10dp, pixel10dp, pixel5dp, pixel10dp)
        }
        super.refreshContent(e, highlight)
    }

    override fun draw(canvas: Canvas?, posX: Float, posY: Float) {
        // The save and restore pair keeps the translation below from affecting anything the chart
        // draws afterwards.
        val checkPoint = canvas!!.save()
        var positionX = posX
        var positionY = posY
        if (!isFixedIncomeLabel) {
            // Markers without the fixed-income label are shifted 75dp left and 75dp up from the
            // highlight point, while fixed-income markers keep their top-left corner on the point.
            positionX -= pixel75dp
            positionY -= pixel75dp
        }
        canvas.translate(positionX, positionY)
        // This calls the single-argument View.draw, which renders the marker view into the
        // translated canvas, so it does not call this override again.
        draw(canvas)
        canvas.restoreToCount(checkPoint)
    }
}
