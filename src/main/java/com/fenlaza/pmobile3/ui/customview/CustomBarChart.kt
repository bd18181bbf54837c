/*
 * Draws performance returns as a bar chart with MPAndroidChart. It can also compare a second
 * series, shown as orange bars grouped beside the blue ones. setUpInitial is the entry point: it
 * turns each PerformanceReturn into a short period label and a float value and stores them in the
 * three lists. It then calls setupBarChart, which sets gestures, axes and renderer before
 * setupBarData builds the data sets. Compared mode is read from the compared values on every
 * access, so every layout choice follows the latest call, and the y-axis bounds are rounded
 * outward to whole numbers so the lowest and highest bars fit.
 */
package com.fenlaza.pmobile3.ui.customview

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.model.responseapimodel.PerformanceReturn
import java.math.BigDecimal
import java.math.RoundingMode

class CustomBarChart : BarChart, OnChartValueSelectedListener {

    private val textColorAll = ContextCompat.getColor(context, R.color.colorRegular)
    private val barColor = ContextCompat.getColor(context, R.color.colorChartBlue)
    private val barColorCompared = ContextCompat.getColor(context, R.color.colorOrangeIcon)

    /**
     * Shared state filled by setUpInitial and read by axis setup, bar data and the label
     * formatter; each call to setUpInitial replaces all three lists.
     */
    private var xLabels = mutableListOf<String>()
    private var yValues = mutableListOf<Float>()
    private var yValuesCompared = mutableListOf<Float>()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    fun setUpInitial(
        list: List<PerformanceReturn>? = null,
        listCompared: List<PerformanceReturn>? = null
    ) {
        // Labels come from the main list; when it is null or empty the compared list supplies
        // them, so a chart with only a compared series still has labels.
        xLabels = list?.map { period ->
            period.period.toChartLabel()
        }?.toMutableList() ?: mutableListOf()

        if (xLabels.isEmpty()) {
            xLabels = listCompared?.map { period ->
                period.period.toChartLabel()
            }?.toMutableList() ?: mutableListOf()
        }

        // A null or unparsable value becomes 0f instead of dropping the bar, which keeps values
        // aligned with labels by index.
        yValues = list?.map { performance ->
            performance.value?.toFloatOrNull() ?: 0f
        }?.toMutableList() ?: mutableListOf()
        yValuesCompared = listCompared?.map { performance ->
            performance.value?.toFloatOrNull() ?: 0f
        }?.toMutableList() ?: mutableListOf()

        setupBarChart()
    }

    /**
     * Plural forms are replaced before singular ones so "3 Days" becomes "3D" and not "3Ds", and
     * spaces are removed last, so "1 Month" gives "1M"; a null period gives an empty label.
     */
    private fun String?.toChartLabel() =
        this?.replace("Days", "D").orEmpty()
            .replace("Day", "D")
            .replace("Weeks", "W")
            .replace("Week", "W")
            .replace("Months", "M")
            .replace("Month", "M")
            .replace("Years", "Y")
            .replace("Year", "Y")
            .replace(" ", "")

    /**
     * Must run after the lists are filled, since axis bounds, label count and data sets are all
     * computed from them.
     */
    private fun setupBarChart() {
        legend.isEnabled = false
        description.isEnabled = false
        setNoDataText("")
        setDrawBarShadow(false)
        setDrawGridBackground(false)
        setMaxVisibleValueCount(60)
        setOnChartGestureListener(null)
        setOnChartValueSelectedListener(this)

        // Zooming, dragging and scaling are all turned off, so the chart only shows its data.
        isHighlightFullBarEnabled = false
        setScaleEnabled(false)
        isDragEnabled = false
        setAutoScaleMinMaxEnabled(false)
        setPinchZoom(false)
        isDoubleTapToZoomEnabled = false

        val marginBottom = 10f
        extraBottomOffset = marginBottom

        // In compared mode labels are centered and end spacing is zero, so each label sits under
        // the middle of its one-unit-wide bar group; otherwise a 0.15 margin keeps the first and
        // last bars off the edges.
        xAxis.also {
            it.position = XAxis.XAxisPosition.BOTTOM
            it.setAvoidFirstLastClipping(isComparedMode)
            it.setCenterAxisLabels(isComparedMode)
            it.setTextSize(12f)
            it.setTextColor(textColorAll)
            it.setDrawAxisLine(true)
            it.axisLineColor = textColorAll
            it.axisLineWidth = 0.5f
            it.setDrawGridLines(false)
            it.granularity = 1f
            it.spaceMin = when {
                isComparedMode -> 0f
                else -> 0.15f
            }
            it.spaceMax = when {
                isComparedMode -> 0f
                else -> 0.15f
            }
            it.setLabelCount(xLabels.size, false)
            it.valueFormatter = XValueFormatter(xLabels)

        }


        axisLeft.also {
            // Any negative value in either series adds 20 percent of space below the bars and
            // drops the label offset; otherwise the offset is 10 and the floor is set to zero.
            val isNegativeValue = (yValues.minOrNull() ?: 0f) < 0f ||
                    (yValuesCompared.minOrNull() ?: 0f) < 0f
            it.yOffset = if (isNegativeValue) 0f else marginBottom
            it.spaceBottom = if (isNegativeValue) 20f else 0f
            it.spaceTop = 5f

            it.setDrawZeroLine(true)
            it.zeroLineColor = textColorAll
            it.zeroLineWidth = 0.5f

            it.setTextSize(12f)
            it.setTextColor(textColorAll)
            it.setDrawAxisLine(true)
            it.axisLineColor = textColorAll
            it.axisLineWidth = 0.5f
            it.setDrawGridLines(false)
            it.granularity = 1f

            setMinChart(isNegativeValue, it)
            setMaxChart(it)
        }

        axisRight.isEnabled = false

        // The default renderer is replaced with RoundedBarChartRenderer, which is given this
        // chart's animator and viewport handler.
        renderer =
            RoundedBarChartRenderer(
                this,
                animator,
                viewPortHandler
            )
        setDrawBorders(false)
        animateXY(500, 500)
        // Data is set only after the axes are configured, and invalidate and notifyDataSetChanged
        // then redraw with the new bounds.
        setupBarData()
        setFitBars(true)
        invalidate()
        notifyDataSetChanged()
    }

    private fun setMinChart(
        isNegativeValue: Boolean,
        axisLeft: YAxis
    ) {
        // RoundingMode.UP rounds away from zero, so -2.3 gives -3 and the lowest bar fits. The
        // compared minimum can only lower the bound: with a main minimum of 2.3 (bound 3) and a
        // compared minimum of -1.5, the bound becomes -2.
        if (isNegativeValue) {
            axisLeft.resetAxisMinimum()
            yValues.minOrNull()?.let { minValue ->
                axisLeft.axisMinimum =
                    BigDecimal(minValue.toString())
                        .setScale(0, RoundingMode.UP).toFloat()
            }
            yValuesCompared.minOrNull()?.let { minValue ->
                if (axisLeft.axisMinimum > minValue) {
                    axisLeft.axisMinimum =
                        BigDecimal(minValue.toString())
                            .setScale(0, RoundingMode.UP).toFloat()
                }
            }
        } else {
            axisLeft.axisMinimum = 0f
        }
    }

    private fun setMaxChart(
        axisLeft: YAxis
    ) {
        // Rounding toward positive infinity makes 4.2 give 5, so the tallest bar fits. With no values, the
        // maximum is not set here.
        yValues.maxOrNull()?.let { maxValue ->
            axisLeft.axisMaximum =
                BigDecimal(maxValue.toString())
                    .setScale(0, RoundingMode.CEILING).toFloat()
        }
        // The compared series can only raise the maximum taken from the main series, never lower
        // it.
        yValuesCompared.maxOrNull()?.let { maxValue ->
            val maxValueCompared = BigDecimal(maxValue.toString())
                .setScale(0, RoundingMode.CEILING).toFloat()
            if (axisLeft.axisMaximum < maxValueCompared) {
                axisLeft.axisMaximum =
                    maxValueCompared
            }
        }
    }

    private fun setupBarData() {
        // Each value becomes a BarEntry with its index as x, so bar i lines up with label i.
        val dataSets = mutableListOf<BarDataSet>().also { dataSets ->
            yValues.mapIndexed { index, value ->
                BarEntry(index.toFloat(), value)
            }.apply {
                dataSets.add(createBarDataSet(this, barColor, "bar_set"))
            }

            if (isComparedMode) {
                yValuesCompared.mapIndexed { index, value ->
                    BarEntry(index.toFloat(), value)
                }.apply {
                    dataSets.add(createBarDataSet(this, barColorCompared, "bar_set_compared"))
                }
            }
        }

        val data = BarData(dataSets.toList()).also {
            // The widths make one group fill exactly one x unit: with two sets, 2 × (0.33 + 0.03)
            // + 0.28 = 1.0.
            val barWidth = when {
                isComparedMode -> 0.33f
                else -> 0.495f
            }
            it.barWidth = barWidth
        }

        this.data = data

        // The data must be set before this step, because getGroupWidth and groupBars read the data
        // sets. With a group width of 1.0 and 5 labels the x-axis ends at 5, and groupBars places
        // group i from i to i + 1, starting at X_MIN_VALUE.
        if (xLabels.isNotEmpty() && isComparedMode) {
            val groupSpace = 0.28f
            val barSpace = 0.03f

            xAxis.axisMaximum =
                X_MIN_VALUE + (barData.getGroupWidth(groupSpace, barSpace) * xLabels.size.toFloat())
            groupBars(X_MIN_VALUE, groupSpace, barSpace)
        }
    }

    private fun createBarDataSet(
        list: List<BarEntry>,
        @ColorInt barColor: Int,
        label: String
    ): BarDataSet {

        val bar = BarDataSet(list, label).also {
            it.axisDependency = YAxis.AxisDependency.LEFT
            it.isHighlightEnabled = false
            it.setDrawIcons(false)
            it.setDrawValues(false)
            it.valueTextColor = textColorAll
            it.color = barColor
        }

        return bar
    }

    /**
     * Turns an axis position into a label by truncating it to an index, so a centered position of
     * 2.5 gives label 2; an index outside the list gives an empty string.
     */
    inner class XValueFormatter(xValues: List<String>) : ValueFormatter() {

        private var values = xValues
        override fun getFormattedValue(value: Float): String {
            return values.getOrNull(value.toInt()) ?: ""
        }
    }

    /**
     * Selection does nothing here, and the data sets also have highlighting turned off in
     * createBarDataSet.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
    }

    override fun onNothingSelected() {
    }

    /**
     * Derived on every read, so compared mode holds exactly when the last setUpInitial call had a
     * non-empty compared list.
     */
    private val isComparedMode: Boolean
        get() = yValuesCompared.isNotEmpty()

    companion object {
        private const val X_MIN_VALUE = 0f
    }

}
