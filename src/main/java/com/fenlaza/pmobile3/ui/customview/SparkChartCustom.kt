/*
 * Turns the LineChart into a bare sparkline with no description, legend, axes, grid, touch, zoom,
 * padding or no-data text. It draws one data set in a colour chosen by the sign of a percentage
 * change.
 */
package com.fenlaza.pmobile3.ui.customview

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.extensions.orEmptyLineDataSet

class SparkChartCustom : LineChart {

    constructor(context: Context) : this(context, null)
    /**
     * Both shorter constructors chain to the three-argument one, so initViews runs once however
     * the view is built.
     */
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    private fun initViews() {
        description.isEnabled = false
        setTouchEnabled(false)
        setScaleEnabled(false)
        setTouchEnabled(false)
        setDrawGridBackground(false)
        setPinchZoom(false)
        legend.isEnabled = false
        xAxis.isEnabled = false
        axisLeft.isEnabled = false
        axisRight.isEnabled = false
        setNoDataText("")
        // Zero offsets let the line fill the whole view.
        setViewPortOffsets(0f, 0f, 0f, 0f)
    }

    fun setDataChart(lineData: LineDataSet?, pctChangeValue: String?) {
        context.apply {
            // Inside apply, this is the Context, while data and invalidate still resolve to the
            // chart.
            val color = getChartColor(this, pctChangeValue.convertStringToNumber())
            val lineDataSet = lineData.orEmptyLineDataSet()
            lineDataSet.color = color

            data = LineData(lineDataSet)
            // Redraws the chart with the new data.
            invalidate()
        }
    }

    private fun getChartColor(context: Context, data: Float) =
        ContextCompat.getColor(
            context,
            when {
                data > 0 -> R.color.colorPositiveBackground
                data < 0 -> R.color.colorNegativeBackground
                else -> R.color.colorChartUnChanged
            }
        )
}
