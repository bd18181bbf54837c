/*
 * Shows one kind of financial summary (income statement, balance sheet, cash flow, or ratios,
 * chosen by typeInfo) as either a combined bar-and-line chart or a two-column table, with a switch
 * between the two views and a toggle between annual and quarterly data. Assigning dataAnnual or
 * dataQuarterly calls updateData. updateData shows a no-data page, or renders the list for
 * currentTab into the chart or the table, depending on isChartViewMode. In chart mode,
 * getCombinedData picks a builder for typeInfo. Each builder finds rows by cssClass, reverses
 * their values, converts them to entries, and sets the axis ranges directly on cbIncomeChart while
 * it builds the data. bindView must run to attach listeners, style the chart and legend, and wire
 * the table adapters.
 */
package com.fenlaza.pmobile3.ui.customview

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.FinancialItemAdapter
import com.fenlaza.pmobile3.adapter.NameFinancialAdapter
import com.fenlaza.pmobile3.constant.FinancialStatement
import com.fenlaza.pmobile3.constant.FinancialsInfoItem
import com.fenlaza.pmobile3.databinding.ItemFinancialsInfoBinding
import com.fenlaza.pmobile3.databinding.ItemLegendChartBinding
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.model.LegendModel
import com.fenlaza.pmobile3.model.responseapimodel.FinancialSummaryItemModel
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.pow

/**
 * Open base view that also handles check changes from the annual/quarterly toggle group;
 * subclasses can override the open steps of binding, rendering and no-data handling.
 */
open class BaseItemFinancialsInfoCustomView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    LinearLayout(context, attributeSet), SingleSelectToggleGroup.OnCheckedChangeListener {

    /**
     * Assigned in init only after the styled attributes have been read and recycled; the layout is
     * inflated and attached to this view.
     */
    var mBinding: ItemFinancialsInfoBinding

    /**
     * Every assignment re-renders through updateData, so setting both lists renders twice; the
     * first render already sees the other list's current value.
     */
    var dataAnnual: List<FinancialSummaryItemModel>? = null
        set(value) {
            field = value
            updateData()
        }

    var dataQuarterly: List<FinancialSummaryItemModel>? = null
        set(value) {
            field = value
            updateData()
        }

    /**
     * Passed as the format argument of the table header text in updateDataTable.
     */
    var mCurrency: String? = null

    var title = ""
    /**
     * Compared against FinancialsInfoItem index values; any value other than the income, balance
     * or cash-flow index falls through to the ratio branches. init replaces this default with the
     * attribute value, or 0 when the attribute is absent.
     */
    var typeInfo: Int = FinancialsInfoItem.INCOME_STATEMENT.index
    var tableAdapter = FinancialItemAdapter()
    var nameAdapter = NameFinancialAdapter()
    /**
     * Either ANNUAL or SEMI_ANNUAL_QUARTERLY; selects whether dataAnnual or dataQuarterly is
     * rendered.
     */
    var currentTab = ANNUAL
    /**
     * Chooses between updateDataChart and updateDataTable in updateData, and is kept in step with
     * the switch's checked state.
     */
    var isChartViewMode = true

    init {
        val array =
            context.obtainStyledAttributes(attributeSet, R.styleable.FinancialsInfoCustomView)
        // A missing title attribute yields an empty title rather than null.
        title = array.getString(R.styleable.FinancialsInfoCustomView_app_title) ?: ""
        typeInfo = array.getInt(
            R.styleable.FinancialsInfoCustomView_app_type_info,
            0
        )
        // The typed array must not be read after recycle, so both attributes are copied out first.
        array.recycle()
        mBinding = ItemFinancialsInfoBinding.inflate(LayoutInflater.from(context), this, true)
        currentTab = ANNUAL
    }

    /**
     * Wires the view in this order: title, default chart mode (which already renders through
     * setSelected), toggle listener, switch listeners, chart styling and legend, then the table
     * adapters.
     */
    open fun bindView() {
        setTitle()
        initDefaultView()
        initSwitchMode()
        initViewMode()
        initChart()
        initTable()
    }

    /**
     * Forces chart mode on every bind. The table icon is shown while the chart is visible, so it
     * serves as the way to switch.
     */
    private fun initDefaultView() {
        mBinding.apply {
            isChartViewMode = true
            switchFinancialMode.isChecked = isChartViewMode
            icTable.isVisible = isChartViewMode
            icChart.isVisible = !isChartViewMode
            layoutChart.root.isVisible = isChartViewMode
            layoutTable.root.isVisible = !isChartViewMode
        }
        // check = false re-renders the current tab without programmatically checking a toggle
        // button.
        setSelected(currentTab, check = false)
    }

    open fun setTitle() {
        mBinding.tvTitleFinancial.text = title
    }

    /**
     * A click only flips isChecked. The checked-change listener below does the actual work: it
     * records the mode, swaps the layouts, cross-fades the two icons, and re-renders for the new
     * mode.
     */
    open fun initViewMode() {
        mBinding.apply {
            switchFinancialMode.setOnClickListener {
                switchFinancialMode.isChecked = !switchFinancialMode.isChecked
            }
            switchFinancialMode.setOnCheckedChangeListener { _, checked ->
                isChartViewMode = checked
                // The layout swap is posted with zero delay, so it runs on a later pass of the
                // message loop, after this listener returns.
                postDelayed(
                    { layoutChart.root.isVisible = checked; layoutTable.root.isVisible = !checked }, 0
                )
                // In chart mode (checked), icTable fades from 0 to 1 and icChart fades from 1 to
                // 0. In table mode, the directions are reversed.
                animateFade(icTable, targetValue = if (!checked) 1f else 0f,
                    reverseValue = if (checked) 1f else 0f)
                animateFade(icChart, targetValue = if (checked) 1f else 0f,
                    reverseValue = if (!checked) 1f else 0f)
                setSelected(currentTab, check = false)
            }
        }
    }

    private fun animateFade(targetView: View, targetValue: Float, reverseValue: Float) {
        // Alpha runs from targetValue to reverseValue, so targetValue is the starting opacity, not
        // the end value.
        ObjectAnimator.ofFloat(targetView, View.ALPHA, targetValue, reverseValue).apply {
            duration = 250
            start()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // a view faded out from full opacity is hidden once the fade ends
                    targetView.isVisible = targetValue != 1f
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    /**
     * Maps the checked button id to a tab. Ids that match neither button are ignored. check =
     * false stops setSelected from calling check() on the group again from inside the group's own
     * callback.
     */
    override fun onCheckedChanged(group: SingleSelectToggleGroup, @IdRes checkedId: Int) {
        mBinding.layoutIncomeMode.run {
            when (checkedId) {
                tvAnnualAnalytic.id -> setSelected(tab = ANNUAL, check = false)
                tvQuarterlyAnalytic.id -> setSelected(tab = SEMI_ANNUAL_QUARTERLY, check = false)
            }
        }
    }

    open fun initSwitchMode() {
        // Without this registration, taps on the annual/quarterly buttons never reach
        // onCheckedChanged.
        mBinding.layoutIncomeMode.layoutButtonStatement.setOnCheckedChangeListener(this)
    }

    /**
     * Inside run, initChart() resolves to the CombinedChart extension below, with cbIncomeChart as
     * its receiver, not to this method. The legend is rebuilt after the chart styling.
     */
    open fun initChart() {
        mBinding.layoutChart.cbIncomeChart.run {
            initChart()
        }
        initLegend()
    }

    /**
     * The values list and the names list are separate RecyclerViews. After each layout pass, the
     * values list copies every row's measured height into its model and then gives the same models
     * to nameAdapter, so the name rows can be laid out with matching heights.
     */
    open fun initTable() {
        mBinding.layoutTable.run {
            rvListNameFinancial.adapter = nameAdapter
            rvListNameFinancial.layoutManager = LinearLayoutManager(rvListNameFinancial.context)
            rvFinancial.layoutManager = object :
                LinearLayoutManager(rvFinancial.context, LinearLayoutManager.VERTICAL, false) {
                override fun onLayoutCompleted(state: RecyclerView.State?) {
                    super.onLayoutCompleted(state)
                    // Pairs the n-th model with the n-th attached child view, so it depends on
                    // every model having a laid-out child at the same index.
                    for ((index, data) in tableAdapter.getListFinancial().withIndex()) {
                        data.height = rvFinancial.getChildAt(index).height
                    }
                    rvFinancial.isVisible = true
                    nameAdapter.setListNameFinancial(tableAdapter.getListFinancial() as ArrayList<FinancialSummaryItemModel>)
                }
            }
            rvFinancial.adapter = tableAdapter
        }
    }

    /**
     * Ratio data is the fallback for every typeInfo value that is not income, balance sheet or
     * cash flow.
     */
    open fun getCombinedData(data: List<FinancialSummaryItemModel>?): CombinedData = when (typeInfo) {
        FinancialsInfoItem.INCOME_STATEMENT.index -> getIncomeChart(data)
        FinancialsInfoItem.BALANCE_SHEET.index -> getBalanceChart(data)
        FinancialsInfoItem.CASH_FLOW.index -> getCashFlowChart(data)
        else -> getRatioChart(data)
    }

    /**
     * Removes earlier legend views first, so repeated calls do not stack duplicates. The legend at
     * position i takes the color at position i from getListColor. This works because the ratio
     * type has four legends and four colors, and every other type has three of each.
     */
    open fun initLegend() {
        mBinding.layoutChart.let {
            it.llLegendIncome.removeAllViews()
            val listColor = getListColor()
            getLegendModel().forEachIndexed { index, legend ->
                legend.color = listColor[index]
                val view = ItemLegendChartBinding.inflate(LayoutInflater.from(it.root.context))
                view.tvLegend.run {
                    text = legend.nameLegend
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            legend.color ?: 0
                        )
                    )
                    setPadding(0, 0, resources.getDimension(R.dimen.dp15).toInt(), 0)
                }
                view.vLegend.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        legend.color ?: 0
                    )
                )
                it.llLegendIncome.addView(view.root)
                // Runs once per legend entry. Each run sets the same captions, so the last run
                // decides the final state.
                handleLabelVerticalNameChart()
            }
        }
    }

    /**
     * Sets the colored axis captions for the current type. The bar captions are hidden only for
     * cash flow. The orange line caption shows for income, balance sheet and ratios. The red ROE
     * caption shows only for ratios. Each caption's color matches its dataset: green for the
     * second bar set, blue for the first, orange and red for the lines.
     */
    private fun handleLabelVerticalNameChart() {
        val rightChart =
            if (typeInfo == FinancialsInfoItem.CASH_FLOW.index) false else true
        val leftChart =
            if (typeInfo == FinancialsInfoItem.INCOME_STATEMENT.index || typeInfo == FinancialsInfoItem.BALANCE_SHEET.index
            || typeInfo == FinancialsInfoItem.RATIOS_AND_OTHER_DATA.index
        ) {
            true
        } else {
            false
        }

        val showDoubleLabelForLineChart =
            typeInfo == FinancialsInfoItem.RATIOS_AND_OTHER_DATA.index

        // Types other than income and balance sheet fall into else, which gives the ratio captions
        // DPS, EPS and ROA.
        val labelNameLeftBarChart = when (typeInfo) {
            FinancialsInfoItem.INCOME_STATEMENT.index -> context.getString(R.string.netIncomeLabel)
            FinancialsInfoItem.BALANCE_SHEET.index -> context.getString(R.string.totalLiabilitiesLabel)
            else -> context.getString(R.string.dPSLabel)
        }

        val labelNameRightBarChart = when (typeInfo) {
            FinancialsInfoItem.INCOME_STATEMENT.index -> context.getString(R.string.revenueLabel)
            FinancialsInfoItem.BALANCE_SHEET.index -> context.getString(R.string.totalAssetsLabel)
            else -> context.getString(R.string.ePSLabel)
        }

        val labelNameLeftLineChart = when (typeInfo) {
            FinancialsInfoItem.INCOME_STATEMENT.index -> context.getString(R.string.profitmarginLabel)
            FinancialsInfoItem.BALANCE_SHEET.index -> context.getString(R.string.debtToAssetsLabel)
            else -> context.getString(R.string.rOALabel)
        }

        mBinding.apply {
            labelBarChartOne.isVisible = rightChart
            labelBarChartOne.text = labelNameLeftBarChart
            labelBarChartOne.setTextColor(
                ContextCompat.getColor(
                    labelBarChartOne.context,
                    R.color.chartGreenBg2
                )
            )
            labelBarChartTwo.isVisible = rightChart
            labelBarChartTwo.text = labelNameRightBarChart
            labelBarChartTwo.setTextColor(
                ContextCompat.getColor(
                    labelBarChartTwo.context,
                    R.color.chartBlueBg
                )
            )

            labelLineChartOne.isVisible = showDoubleLabelForLineChart
            labelLineChartOne.text = labelLineChartOne.context.getString(R.string.rOELabel)
            labelLineChartOne.setTextColor(
                ContextCompat.getColor(
                    labelLineChartOne.context,
                    R.color.colorChartRed
                )
            )
            labelLineChartTwo.isVisible = leftChart
            labelLineChartTwo.text = labelNameLeftLineChart
            labelLineChartTwo.setTextColor(
                ContextCompat.getColor(
                    labelLineChartTwo.context,
                    R.color.colorChartOrange
                )
            )
        }
    }

    @ColorRes
    open fun getListColor(): ArrayList<Int> = when (typeInfo) {
        FinancialsInfoItem.RATIOS_AND_OTHER_DATA.index -> listColorLegendRatioChart
        else -> listColorLegendChart
    }

    /**
     * The legend order matches the dataset colors: blue for the first bar set, green for the
     * second bar set, then orange and red for the lines. The third income and balance-sheet
     * entries carry only a name, because their line values are calculated rather than read from a
     * row.
     */
    private fun getLegendModel(): ArrayList<LegendModel> = when (typeInfo) {
        FinancialsInfoItem.INCOME_STATEMENT.index -> {
            arrayListOf(
                LegendModel(FinancialStatement.TOTAL_REVENUE.type, context.getString(R.string.revenueLabel)),
                LegendModel(FinancialStatement.NET_INCOME.type, context.getString(R.string.netIncomeLabel)),
                LegendModel(nameLegend = context.getString(R.string.profitmarginLabel))
            )
        }
        FinancialsInfoItem.BALANCE_SHEET.index -> {
            arrayListOf(
                LegendModel(FinancialStatement.TOTAL_ASSETS.type,
                    context.getString(R.string.totalAssetsLabel)),
                LegendModel(FinancialStatement.TOTAL_LIABILITIES.type,
                    context.getString(R.string.totalLiabilitiesLabel)),
                LegendModel(nameLegend = context.getString(R.string.debtToAssetsLabel)))
        }
        FinancialsInfoItem.CASH_FLOW.index -> {
            arrayListOf(
                LegendModel(FinancialStatement.OPERATING.type, context.getString(R.string.operationLabel)),
                LegendModel(FinancialStatement.INVESTING.type, context.getString(R.string.investingLabel)),
                LegendModel(FinancialStatement.FINANCING.type, context.getString(R.string.financingLabel))
            )
        }
        else -> {
            arrayListOf(
                LegendModel(FinancialStatement.EPS.type, context.getString(R.string.ePSLabel)),
                LegendModel(FinancialStatement.DPS.type, context.getString(R.string.dPSLabel)),
                LegendModel(FinancialStatement.ROA.type, context.getString(R.string.rOALabel)),
                LegendModel(FinancialStatement.ROE.type, context.getString(R.string.rOELabel))
            )
        }
    }

    /**
     * Builds a new list on each call, with the same four entries in the same order as the ratio
     * branch of getLegendModel.
     */
    fun getListRatioLegend(): ArrayList<LegendModel> {
        return arrayListOf(
            LegendModel(FinancialStatement.EPS.type,
                context.getString(R.string.ePSLabel)),
            LegendModel(FinancialStatement.DPS.type,
                context.getString(R.string.dPSLabel)),
            LegendModel(FinancialStatement.ROA.type,
                context.getString(R.string.rOALabel)),
            LegendModel(FinancialStatement.ROE.type,
                context.getString(R.string.rOELabel))
        )
    }

    /**
     * Makes the chart static: no touch, scaling, description or built-in legend. The x range 0..5
     * with granularity 1 gives five one-unit slots, and each bar group is about one unit wide (see
     * configGroupBarChartUI). The axis minimums set here are defaults; each chart builder
     * overwrites them.
     */
    open fun CombinedChart.initChart() {
        description.isEnabled = false
        setTouchEnabled(false)
        setScaleEnabled(false)
        setDrawGridBackground(false)
        setExtraBottomOffset(10f)
        setPinchZoom(false)
        legend.isEnabled = false
        xAxis.run {
            setCenterAxisLabels(true)
            position = XAxis.XAxisPosition.BOTTOM
            axisMinimum = 0f
            axisMaximum = 5f
            granularity = 1f
            yOffset = 10f
            setDrawGridLines(false)
            context?.let { setTextColor(ContextCompat.getColor(it,R.color.colorLabelChart)) }
        }
        // Cash flow draws everything on the right axis, so its left axis is disabled and its right
        // axis does not force exactly five labels.
        val isCashFlow = typeInfo == FinancialsInfoItem.CASH_FLOW.index
        axisLeft.run {
            axisMinimum = 0f
            spaceTop = 0f
            setDrawAxisLine(false)
            setLabelCount(5, true)
            if (!isCashFlow) context?.let { setTextColor(ContextCompat.getColor(it,R.color.colorLabelChart)) }
            this.isEnabled = !isCashFlow
        }
        axisRight.run {
            axisMinimum = 0f
            setDrawAxisLine(false)
            spaceTop = 0f
            setLabelCount(5, !isCashFlow)
            context?.let { setTextColor(ContextCompat.getColor(it, R.color.colorLabelChart)) }
        }
    }

    /**
     * The defaults give the standard empty icon and the financial no-data message. Callers can
     * pass different content.
     */
    fun setDataEmpty(icon:Int = R.drawable.ic_empty_position, content:String = context.getString(R.string.stockAnalystFinancialNotDataLabel),isShowViews:Boolean = true) {
        mBinding.tvPageNoData.setData(icon = icon, content = content, isShowViews = isShowViews)
    }

    /**
     * Hides the given data group and passes the standard no-data message to tvPageNoData.
     * updateData calls this for both the chart group and the table group.
     */
    open fun showPageNoData(groupData: Group) {
        groupData.isVisible = false
        mBinding.tvPageNoData.run {
            setData(
                content = context.getString(R.string.stockAnalystFinancialNotDataLabel),
                isShowViews = true
            )
        }
    }

    /**
     * Only hides the no-data view; any content still has to come from a render call.
     */
    open fun hidePageNoData(groupData: Group) {
        groupData.isVisible = true
        mBinding.tvPageNoData.isVisible = false
    }

    /**
     * Records the tab first, because updateData reads currentTab. While the no-data view is
     * visible, a tab change does not re-render. Only reassigning a data list clears that state.
     * When check is true, the matching toggle button is checked only if it is not already checked.
     */
    open fun setSelected(tab: Int, check: Boolean = true) {
        currentTab = tab
        if (mBinding.tvPageNoData.isVisible != true) {
            updateData()
        }
        if (check) {
            mBinding.layoutIncomeMode.run {
                if (tab == ANNUAL && !tvAnnualAnalytic.isChecked) layoutButtonStatement.check(tvAnnualAnalytic.id)
                if (tab == SEMI_ANNUAL_QUARTERLY && !tvQuarterlyAnalytic.isChecked) layoutButtonStatement.check(
                    tvQuarterlyAnalytic.id)
            }
        }
    }

    /**
     * When some row's cssClass equals TOTAL_REVENUE ignoring letter case, that row's own spelling
     * is used as the query, because getValueForChart matches exactly. Otherwise, and also for a
     * null list, the first bar set reads the TOTAL_INT_INC row.
     */
    private fun getIncomeChart(list: List<FinancialSummaryItemModel>?): CombinedData {
        val combinedData = CombinedData()

        val isQuaterly = list?.any{ it.cssClass.equals(FinancialStatement.TOTAL_REVENUE.type, ignoreCase = true)}
        // Bar chat
        val totalDataSet = BarDataSet(
            getBarEntry(
                list,
                if (isQuaterly == true) {
                    list?.firstOrNull { it.cssClass.equals(FinancialStatement.TOTAL_REVENUE.type, ignoreCase = true) }?.cssClass
                        ?: FinancialStatement.TOTAL_REVENUE.type
                } else {
                    FinancialStatement.TOTAL_INT_INC.type
                }
            ),
            context.getString(R.string.revenueLabel)
        ).apply {
            configBarChartUI(context, this, R.color.chartBlueBg)
        }

        val normalDataSet = BarDataSet(
            getBarEntry(list, FinancialStatement.NET_INCOME.type),
            context.getString(R.string.netIncomeLabel)
        ).apply {
            configBarChartUI(context, this, R.color.chartGreenBg2)
        }
        // The right-axis range comes from both bar sets: the maximum from whichever set has the
        // larger peak (null peaks count as 0), and the minimum from the smaller yMin of the two.
        this.setRightAxisMaxValueFromData(totalDataSet, normalDataSet)
        this.setRightAxisMin(totalDataSet, normalDataSet)

        // Line chart data
        val dotLineDataSet = LineDataSet(
            calculateLineEntry(totalDataSet, normalDataSet),
            context.getString(R.string.profitmarginLabel)
        ).apply {
            configLineChartUI(context, this, R.color.colorChartOrange)
        }
        // The profit-margin line uses the left axis (the LEFT default in configLineChartUI), so
        // only the line entries set its range.
        this.setMaximumAxisLeftValue(dotLineDataSet)

        val groupBar = BarData(totalDataSet, normalDataSet)
        // groupBars repositions the bar entries' x values, so the line entries were calculated
        // before this step from y values and indexes only.
        configGroupBarChartUI(groupBar)
        combinedData.setData(groupBar)
        combinedData.setData(LineData(dotLineDataSet))
        return combinedData
    }

    /**
     * For example, yMins of 3 and -12.4 give -12.4, which rounds away from zero to -13. When both
     * minimums are positive, the axis starts at 0.
     */
    private fun setRightAxisMin(totalDataSet: BarDataSet, normalDataSet: BarDataSet) {
        val minValue = min(totalDataSet.yMin, normalDataSet.yMin)
        mBinding.layoutChart.cbIncomeChart.axisRight.axisMinimum = roundMinMax(minValue, true)
    }

    /**
     * On a tie, or when both peaks are null, the second (normal) set determines the maximum.
     */
    private fun setRightAxisMaxValueFromData(totalDataSet: BarDataSet, normalDataSet: BarDataSet) {
        val totalMaxValue = totalDataSet.values.maxOfOrNull { it.y }
        val normalMaxValue = normalDataSet.values.maxOfOrNull { it.y }
        if ((totalMaxValue ?: 0F) > (normalMaxValue ?: 0F)) {
            this.setMaximumAxisRightValue(totalDataSet)
        } else {
            this.setMaximumAxisRightValue(normalDataSet)
        }
    }

    /**
     * Data counts as missing only when both lists have at most one row, with null counting as 0.
     * For example, one annual row and no quarterly rows shows no data. Two annual rows render,
     * even if the selected quarterly list is empty.
     */
    open fun updateData() {
        if ((dataAnnual?.size ?: 0) <= 1 && (dataQuarterly?.size ?: 0) <= 1) {
            showPageNoData(mBinding.layoutChart.groupHasData)
            showPageNoData(mBinding.layoutTable.groupHasData)
            return
        }
        if (isChartViewMode) updateDataChart() else updateDataTable()
    }

    open fun updateDataChart() {
        val cbIncomeChart = mBinding.layoutChart.cbIncomeChart
        // The x labels come from the FISCAL_YEAR row, reversed in the same way as the data rows,
        // so label i matches the entries at index i.
        val data = if (currentTab == ANNUAL) dataAnnual else dataQuarterly
        hidePageNoData(mBinding.layoutChart.groupHasData)
        cbIncomeChart.xAxis.valueFormatter =
            IndexAxisValueFormatter(getValueForChart(data, FinancialStatement.FISCAL_YEAR.type))
        cbIncomeChart.data = getCombinedData(data)
        // The axis formatters are replaced after the new data is set, and invalidate then redraws
        // the chart.
        setValueFormatter()
        cbIncomeChart.invalidate()
    }

    private fun setValueFormatter() {
        val cbIncomeChart = mBinding.layoutChart.cbIncomeChart
        cbIncomeChart.axisRight.valueFormatter = getValueFormatterForAxis(
            cbIncomeChart.axisRight.valueFormatter)
        cbIncomeChart.axisLeft.valueFormatter =
            getValueFormatterForAxis(cbIncomeChart.axisLeft.valueFormatter)
    }

    /**
     * Keeps the decimal digits of a DefaultAxisValueFormatter. Any other formatter type, including
     * a ZeroValueFormatter from an earlier update, gives 0 digits unless that class extends
     * DefaultAxisValueFormatter.
     */
    private fun getValueFormatterForAxis(oldFormatter: ValueFormatter): ZeroValueFormatter {
        val digit = (oldFormatter as? DefaultAxisValueFormatter)?.decimalDigits ?: 0
        return ZeroValueFormatter(digit)
    }

    open fun updateDataTable() {
        val list = if (currentTab == ANNUAL) dataAnnual else dataQuarterly
        hidePageNoData(mBinding.layoutTable.groupHasData)
        // The adapter's new list drives the height-sync pass in the layout manager set up by
        // initTable.
        tableAdapter.setList(list)
        mBinding.layoutTable.tvFinancial.text =
            context.getString(R.string.standardizedInSGDLabel, mCurrency)
    }

    /**
     * Built like the income chart, with assets as the first bar set and liabilities as the second.
     * The line is liabilities divided by assets times 100. For example, liabilities of 30 against
     * assets of 120 give 25.
     */
    private fun getBalanceChart(list: List<FinancialSummaryItemModel>?): CombinedData {
        val combinedData = CombinedData()

        // Bar chat
        val totalDataSet = BarDataSet(
            getBarEntry(list, FinancialStatement.TOTAL_ASSETS.type),
            context.getString(R.string.totalAssetsLabel)
        ).apply {
            configBarChartUI(context, this, R.color.chartBlueBg)
        }

        val normalDataSet = BarDataSet(
            getBarEntry(list, FinancialStatement.TOTAL_LIABILITIES.type),
            context.getString(R.string.totalLiabilitiesLabel)
        ).apply {
            configBarChartUI(context, this, R.color.chartGreenBg2)
        }

        // Line chart data
        val dotLineDataSet = LineDataSet(
            calculateLineEntry(totalDataSet, normalDataSet),
            context.getString(R.string.debtToAssetsLabel)
        ).apply {
            configLineChartUI(context, this, R.color.colorChartOrange)
        }

        val groupBar = BarData(totalDataSet, normalDataSet)
        configGroupBarChartUI(groupBar)

        combinedData.setData(groupBar)
        // The axes are set after the bars are grouped, which makes no difference, because only y
        // values are read.
        setRightAxisMaxValueFromData(totalDataSet, normalDataSet)
        setRightAxisMin(totalDataSet, normalDataSet)
        setMaximumAxisLeftValue(dotLineDataSet)
        combinedData.setData(LineData(dotLineDataSet))
        return combinedData
    }

    /**
     * The maximum rounds up to the next whole number; for example, 25.3 gives 26, while 25.0 stays
     * 25. An empty line leaves the maximum unchanged. The minimum is 0 for all-positive data, or
     * rounded away from zero otherwise; for example, -3.2 gives -4.
     */
    private fun setMaximumAxisLeftValue(lineDataSet: LineDataSet) {
        val axisLeft = mBinding.layoutChart.cbIncomeChart.axisLeft
        val maxValue = lineDataSet.values.maxOfOrNull { it.y }
        maxValue?.let { axisLeft.axisMaximum = roundUpMaximumLineChart(it)}
        axisLeft.axisMinimum = roundMinMax(lineDataSet.yMin, true)
        axisLeft.granularity = 0f
        axisLeft.setDrawZeroLine(false)
    }

    /**
     * The maximum of the given set is rounded up to a whole number only when it is at least 1; for
     * example, 1234.2 gives 1235. The zero line is drawn, because bars can be negative.
     */
    private fun setMaximumAxisRightValue(totalDataSet: BarDataSet) {
        val axisRight = mBinding.layoutChart.cbIncomeChart.axisRight
        val maxValue = totalDataSet.values.maxOfOrNull { it.y }
        maxValue?.let { axisRight.axisMaximum = roundUpMaximumWithBarChart(it)}
        axisRight.setDrawZeroLine(true)
        axisRight.granularity = 0f
    }

    private fun roundUpMaximum(max: Float): Float {
        // example with max = 45235f: leading digit 4, place value 10000
        val maxString = max.toInt().toString()
        var firstChar = maxString.first().toString().toInt()
        val placeValue = 10.0.pow(maxString.length - 1)

        // round up to the next half step (45000) or the next leading digit (50000)
        if (max > firstChar * placeValue) {
            val halfStep = (firstChar + 0.5) * placeValue
            if (max <= halfStep) return halfStep.toFloat()
            firstChar += 1
            return (firstChar * placeValue).toFloat()
        }
        return max
    }

    private fun roundUpMaximumWithBarChart(max: Float): Float {
        if (max >= 1) {
            // BigDecimal is built from the Float's decimal string, so rounding acts on the printed
            // value. RoundingMode.UP rounds away from zero.
            return BigDecimal(max.toString()).setScale(0, RoundingMode.UP).toFloat()
        } else {
            return max
        }
    }

    /**
     * Cash flow has no bars. All three lines go on the right axis, because initChart disables the
     * left axis for this type. Their entries sit at index + 0.5.
     */
    private fun getCashFlowChart(list: List<FinancialSummaryItemModel>?): CombinedData {
        val combinedData = CombinedData()
        val lineDataSet1 = LineDataSet(
            getDataLineEntryForCashFlow(list, FinancialStatement.OPERATING.type),
            context.getString(R.string.operationLabel)
        )
        configLineChartUI(
            context,
            lineDataSet1,
            R.color.chartBlueBg,
            YAxis.AxisDependency.RIGHT
        )

        val lineDataSet2 = LineDataSet(
            getDataLineEntryForCashFlow(list, FinancialStatement.INVESTING.type),
            context.getString(R.string.investingLabel)
        )
        configLineChartUI(
            context,
            lineDataSet2,
            R.color.chartGreenBg2,
            YAxis.AxisDependency.RIGHT
        )

        val lineDataSet3 = LineDataSet(
            getDataLineEntryForCashFlow(list, FinancialStatement.FINANCING.type),
            context.getString(R.string.financingLabel)
        )
        configLineChartUI(
            context,
            lineDataSet3,
            R.color.colorChartOrange,
            YAxis.AxisDependency.RIGHT
        )

        combinedData.setData(LineData(listOf(lineDataSet1, lineDataSet2, lineDataSet3)))
        setCashFlowMaximumAxisValue(combinedData)
        return combinedData
    }

    private fun setCashFlowMaximumAxisValue(combinedData: CombinedData) {
        val axisRight = mBinding.layoutChart.cbIncomeChart.axisRight

        // The range is taken over all three lines. A maximum below 1 is kept as it is, and a
        // positive minimum becomes 0.
        val maxValue = combinedData.lineData.getYMax(YAxis.AxisDependency.RIGHT)
        axisRight.axisMaximum = roundUpMaximumWithBarChart(maxValue)
        val minValue = combinedData.lineData.getYMin(YAxis.AxisDependency.RIGHT)
        axisRight.axisMinimum = roundMinMax(minValue,true)

        axisRight.setDrawZeroLine(true)
        axisRight.granularity = 0f
    }

    /**
     * EPS and DPS are bars on the right axis. ROA and ROE are lines on the left axis, each drawn
     * in the color of its legend entry.
     */
    private fun getRatioChart(list: List<FinancialSummaryItemModel>?): CombinedData {
        val combinedData = CombinedData()

        // Bar chat
        val totalDataSet = BarDataSet(
            getBarEntryRatio(list, FinancialStatement.EPS.type),
            context.getString(R.string.ePSLabel)
        ).apply {
            configBarChartUI(context, this, R.color.chartBlueBg)
        }

        val normalDataSet = BarDataSet(
            getBarEntryRatio(list, FinancialStatement.DPS.type),
            context.getString(R.string.dPSLabel)
        ).apply {
            configBarChartUI(context, this, R.color.chartGreenBg2)
        }

        // Line chat
        val lineDataSetAhead = LineDataSet(
            getDataLineEntryForRatio(list, FinancialStatement.ROA.type),
            context.getString(R.string.rOALabel)
        ).apply {
            configLineChartUI(context, this, R.color.colorChartOrange)
        }

        val lineDataSetBehind = LineDataSet(
            getDataLineEntryForRatio(list, FinancialStatement.ROE.type),
            context.getString(R.string.rOELabel)
        ).apply {
            configLineChartUI(context, this, R.color.colorChartRed)
        }

        val groupBar = BarData(totalDataSet, normalDataSet)
        configGroupBarChartUI(groupBar)

        combinedData.setData(groupBar)
        combinedData.setData(LineData(lineDataSetAhead, lineDataSetBehind))
        setRatioMaximumAxisValue(combinedData)
        return combinedData
    }

    /**
     * Each axis is scaled only from the data bound to it: the lines for the left axis and the bars
     * for the right axis. Both ends pass through roundMinMax; for example, a line maximum of 12.3
     * gives 13, and 0.8 stays 0.8.
     */
    private fun setRatioMaximumAxisValue(combinedData: CombinedData) {
        val axisLeft = mBinding.layoutChart.cbIncomeChart.axisLeft

        val minLineValue = combinedData.lineData.getYMin(YAxis.AxisDependency.LEFT)
        val maxLineValue = combinedData.lineData.getYMax(YAxis.AxisDependency.LEFT)

        axisLeft.axisMinimum = roundMinMax(minLineValue, true)
        axisLeft.axisMaximum = roundMinMax(maxLineValue)
        axisLeft.setDrawZeroLine(false)
        axisLeft.granularity = 0f

        val axisRight = mBinding.layoutChart.cbIncomeChart.axisRight

        val minValue = combinedData.barData.getYMin(YAxis.AxisDependency.RIGHT)
        val maxValue = combinedData.barData.getYMax(YAxis.AxisDependency.RIGHT)

        axisRight.axisMinimum = roundMinMax(minValue, true)
        axisRight.axisMaximum = roundMinMax(maxValue)
        axisRight.setDrawZeroLine(true)
        axisRight.granularity = 0f
    }

    /**
     * A positive minimum becomes 0, so the axis starts at zero. Otherwise, values with magnitude
     * above 1 round away from zero to whole numbers (4.2 gives 5, and -4.2 gives -5). Values
     * between -1 and 1 are returned unchanged; for example, -0.7 stays -0.7.
     */
    private fun roundMinMax(value: Float, isMin: Boolean = false): Float {
        if (isMin && value > 0) return 0f
        return if (abs(value) > 1) {
            BigDecimal(value.toString()).setScale(0, RoundingMode.UP).toFloat()
        } else {
            value
        }
    }

    /**
     * The x value index + 0.5 puts each point near the center of its one-unit bar group.
     */
    private fun getDataLineEntryForRatio(
        list: List<FinancialSummaryItemModel>?, query: String
    ): List<Entry> {
        val values = getValueForChart(list, query)
        return values.mapIndexed { index, value ->
            Entry(index + 0.5f, value.convertValueForChart())
        }
    }

    private fun String.convertValueForChart(): Float {
        // the number in () = -41283 will be converted into -41283 to yMin working well
        // that number should be negative
        val value =
            if (this.contains("(")) this.replace("(", "-").replace(")", "") else this
        return value.convertStringToNumber()
    }

    /**
     * The integer x values are placeholders. groupBars later moves each entry to its group's
     * position.
     */
    private fun getBarEntry(list: List<FinancialSummaryItemModel>?, query: String)
            : List<BarEntry> {
        val values = getValueForChart(list, query)
        return values.mapIndexed { index, value ->
            BarEntry(index.toFloat(), value.convertValueForChart())
        }
    }

    private fun getDataLineEntryForCashFlow(
        list: List<FinancialSummaryItemModel>?,
        query: String
    ): List<Entry> {
        val values = getValueForChart(list, query)
        return values.mapIndexed { index, value ->
            Entry(index + 0.5f, value.convertValueForChart())
        }
    }

    /**
     * Matches cssClass exactly, so case matters. A null list or a missing row gives an empty list.
     * The values are reversed, so the last element of the row's values becomes index 0.
     */
    private fun getValueForChart(
        list: List<FinancialSummaryItemModel>?, query: String
    ): List<String> {
        return list?.firstOrNull { it.cssClass == query }?.values?.reversed().orEmpty()
    }

    // Bar chat
    private fun configBarChartUI(context:Context, barChart: BarDataSet, @ColorRes color: Int) {
        barChart.color = ContextCompat.getColor(context,color)
        barChart.setDrawValues(false)
        barChart.axisDependency = YAxis.AxisDependency.RIGHT
    }

    // Line chart data
    private fun calculateLineEntry(
        totalDataSet: BarDataSet, normalDataSet: BarDataSet
    ): List<Entry> {
        // Profit margin or debt-to-assets per period. For example, net income 12 and revenue 48
        // give 25. Only periods present in both sets are computed, because normalDataSet is
        // read by the same index.
        if (totalDataSet.values.isEmpty() && normalDataSet.values.isEmpty()) return emptyList()
        // profit margin (%) = Net Income (Qui) / Total Revenue (Qui) * 100%
        val result = totalDataSet.values.take(normalDataSet.values.size).mapIndexed { index, entry ->
            // if total value is 0, the percentage cannot be computed,
            // so the normal value is used as is
            if (entry.y == 0f) {
                // The x value is index + 0.72 - 0.21, which is index + 0.51, close to the center
                // of group index.
                Entry(index + SPACE_X_AXIS - 0.21f, normalDataSet.values[index].y)
            } else {
                Entry(
                    index + SPACE_X_AXIS - 0.21f,
                    normalDataSet.values[index].y / entry.y * 100
                )
            }
        }
        return result
    }

    /**
     * Lines use the left axis unless a caller passes another axis; only cash flow passes RIGHT.
     */
    private fun configLineChartUI(
        context: Context, lineChart: LineDataSet, @ColorRes color: Int,
        mAxisDependency: YAxis.AxisDependency = YAxis.AxisDependency.LEFT
    ) {
        lineChart.mode = LineDataSet.Mode.LINEAR
        lineChart.setDrawValues(false)
        lineChart.color = ContextCompat.getColor(context, color)
        lineChart.setDrawCircles(false)
        lineChart.lineWidth = 2f

        lineChart.axisDependency = mAxisDependency
    }

    /**
     * Group width is 2 × (0.08 bar + 0.059 bar space) + 0.72 group space = 0.998. Each period
     * therefore takes about one x unit, and five periods fill the 0..5 x range from initChart.
     */
    private fun configGroupBarChartUI(groupBar: BarData) {
        groupBar.barWidth = 0.08f
        groupBar.groupBars(
            0f,
            SPACE_X_AXIS,
            0.059f
        )
    }


    /**
     * Builds entries the same way as getBarEntry; the ratio chart uses it for its EPS and DPS
     * bars.
     */
    private fun getBarEntryRatio(list: List<FinancialSummaryItemModel>?, query: String)
            : List<BarEntry> {
        val values = getValueForChart(list, query)
        return values.mapIndexed { index, value ->
            BarEntry(index.toFloat(), value.convertValueForChart())
        }
    }

    /**
     * Truncation with toInt rounds positive fractions up; for example, 25.3 gives 26. A negative
     * fraction such as -2.5 is not greater than -2, so it is returned unchanged.
     */
    private fun roundUpMaximumLineChart(maxValue: Float): Float {
        if (maxValue > maxValue.toInt()) return (maxValue.toInt() + 1f)
        return maxValue
    }

    companion object {
        /**
         * Tab values stored in currentTab and compared in setSelected and onCheckedChanged.
         */
        const val ANNUAL = 0
        const val SEMI_ANNUAL_QUARTERLY = 1

        /**
         * Three colors for the three legends and datasets of the income, balance-sheet and
         * cash-flow charts.
         */
        private val listColorLegendChart = arrayListOf(
            R.color.chartBlueBg,
            R.color.chartGreenBg2,
            R.color.colorChartOrange
        )
        /**
         * Four colors, one for each of the ratio chart's EPS, DPS, ROA and ROE legends.
         */
        private val listColorLegendRatioChart = arrayListOf(
            R.color.chartBlueBg,
            R.color.chartGreenBg2,
            R.color.colorChartOrange,
            R.color.colorChartRed
        )

        /**
         * Used both as the space between bar groups and in the x offset of the calculated line
         * entries.
         */
        private const val SPACE_X_AXIS = 0.72f
    }
}
