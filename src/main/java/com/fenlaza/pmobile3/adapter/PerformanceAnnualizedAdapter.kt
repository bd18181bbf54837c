/*
 * Shows a table of performance returns, one row per period. Each row has the fund's value and the
 * value for the same period from a separate comparison list, or "-" when there is none. isMetrics
 * chooses the format: when it is false the strings are shown as received. When it is true they are
 * parsed as BigDecimal, and row 0 gets formatString plus a percent sign while later rows get
 * formatStringPerformance. Setting isMetrics does not redraw anything, so set it before setList,
 * or it only takes effect on the next bind.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemPerformanceAnnualizedFundsBinding
import com.fenlaza.pmobile3.extensions.formatString
import com.fenlaza.pmobile3.extensions.formatStringPerformance
import com.fenlaza.pmobile3.model.responseapimodel.PerformanceReturn
import java.math.BigDecimal

class PerformanceAnnualizedAdapter : RecyclerView.Adapter<PerformanceAnnualizedAdapter.PerformanceAnnualizedHolder>() {
    private var mListPerformanceAnnualized: ArrayList<PerformanceReturn> = arrayListOf()
    private val compareList: MutableList<PerformanceReturn> = arrayListOf()
    var isMetrics = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PerformanceAnnualizedHolder {
        // The parent's context must be an Activity, because any other context makes this cast
        // throw.
        val activity = parent.context as Activity
        return PerformanceAnnualizedHolder(
            ItemPerformanceAnnualizedFundsBinding.inflate(
                LayoutInflater.from(
                    activity
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: PerformanceAnnualizedHolder, position: Int) {
        val item = mListPerformanceAnnualized[position]
        // Rows are matched by equal period strings, and the first match wins. A period missing
        // from compareList gives null, which shows as "-".
        val itemCompare= compareList.firstOrNull {
            it.period == item.period
        }
        with(holder.itemBinding) {
            this.tvPeriodNameFunds.text = item.period
            if(isMetrics) binViewForMetric(item,itemCompare, position, holder.itemBinding)
            else binViewNoMetrics(item,itemCompare, holder.itemBinding)
        }
    }

    private fun binViewNoMetrics(
        item: PerformanceReturn,
        itemCompare: PerformanceReturn?,
        holder: ItemPerformanceAnnualizedFundsBinding
    ) {
        with(holder) {
            // Null, empty or whitespace-only values show "-".
            tvPeriodValueFunds.text = if (item.value.isNullOrBlank()) "-" else item.value
            tvCompareValueFunds.text = if (itemCompare?.value.isNullOrBlank()) "-" else itemCompare?.value
        }
    }

    private fun binViewForMetric(
        item: PerformanceReturn,
        itemCompare: PerformanceReturn?,
        index: Int,
        viewBinding: ItemPerformanceAnnualizedFundsBinding
    ) {
        // A value that is not a number, such as "N/A", parses to null and is shown as received.
        // Only a null or empty value becomes "-".
        val periodValue: BigDecimal? = item.value?.toBigDecimalOrNull()
        val defaultPeriodValue: String? = if (item.value.isNullOrEmpty()) "-" else item.value
        val compareValue: BigDecimal? = itemCompare?.value?.toBigDecimalOrNull()
        val defaultCompareValue= if (itemCompare?.value.isNullOrEmpty()) "-" else itemCompare?.value
        // Only the first row gets the percent-sign format. For example, "5.2" shows as the
        // formatString output followed by "%".
        if (index == 0) bindItem0Metric(viewBinding, periodValue, compareValue, defaultPeriodValue, defaultCompareValue)
        else {
            viewBinding.tvPeriodValueFunds.text = if (periodValue == null) defaultPeriodValue else periodValue.formatStringPerformance()
            viewBinding.tvCompareValueFunds.text = if (compareValue == null) defaultCompareValue else compareValue.formatStringPerformance()
        }
    }

    private fun bindItem0Metric(
        viewBinding: ItemPerformanceAnnualizedFundsBinding,
        periodValue: BigDecimal?,
        compareValue: BigDecimal?,
        defaultPeriodValue: String?,
        defaultCompareValue: String?
    ) {
        viewBinding.tvPeriodValueFunds.text =
            if (periodValue == null) defaultPeriodValue else "${periodValue.formatString()}%"
        viewBinding.tvCompareValueFunds.text =
            if (compareValue == null) defaultCompareValue else "${compareValue.formatString()}%"
    }

    override fun getItemCount(): Int {
        return mListPerformanceAnnualized.size
    }

    /**
     * A null argument keeps that list as it is, so setList(null, x) replaces only the comparison
     * values.
     */
    fun setList(list: List<PerformanceReturn>?, listCompare: List<PerformanceReturn>?) {
        list?.let {
            mListPerformanceAnnualized = ArrayList(it)
        }
        listCompare?.let {
            compareList.clear()
            compareList.addAll(it)
        }
        notifyDataSetChanged()
    }

    fun setList(list: List<PerformanceReturn>?) {
        list?.let {
            mListPerformanceAnnualized = ArrayList(it)
        }
        notifyDataSetChanged()
    }

    /**
     * Only the comparison text changes, so this redraws just the current rows and does not reset
     * the whole list.
     */
    fun setListCompare(list: List<PerformanceReturn>?) {
        list?.let {
            compareList.clear()
            compareList.addAll(it)
        }

        notifyItemRangeChanged(0, mListPerformanceAnnualized.size)
    }

    inner class PerformanceAnnualizedHolder(
        var itemBinding: ItemPerformanceAnnualizedFundsBinding
    ) : RecyclerView.ViewHolder(itemBinding.root)
}
