/*
 * Backs a RecyclerView of idea cards, each showing a Price item's name, market and symbol, price,
 * net and percent change, a favorite heart and a small line chart of its history. setList replaces
 * the list and redraws everything. The live-update methods edit the shared Price objects in place
 * and refresh only the affected row, so the next bind reads the new values. The favorite flag is
 * recomputed from PrefData on every bind. Card and heart taps both go to a single callback, and
 * its Boolean tells them apart. The chart colour follows the sign of the item's changePercent.
 */
package com.fenlaza.pmobile3.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.PMPFields
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.databinding.LayoutIdeasCardBinding
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.extensions.setColorText
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.Price
import com.fenlaza.pmobile3.utils.decimalTwoDigits
import com.fenlaza.pmobile3.utils.formatDecimalByChangePercent
import com.fenlaza.pmobile3.utils.formatPlusValuePercent

class DiscoverIdeasCardAdapter : RecyclerView.Adapter<DiscoverIdeasCardAdapter.DiscoverIdeasViewHolder>() {
    /**
     * Entries may be null; getItemCount counts them, but onBindViewHolder skips them.
     */
    private var mListDiscoverIdeas: ArrayList<Price?> = arrayListOf()
    /**
     * Called with the tapped item and true for a heart tap, false for a tap on the rest of the
     * card.
     */
    private var mCallbackAddGroup: ((Price, Boolean) -> Unit)? = null
    fun setList(list: List<Price?>) {
        // Only the container is copied; the Price objects are shared with the caller, so in-place
        // edits made here are visible to it too.
        this.mListDiscoverIdeas = ArrayList(list)
        notifyDataSetChanged()
    }


    /**
     * Marks each item as a favorite when its counterID appears in the given list, then redraws
     * every row. Bind recomputes the flag from PrefData.getCountersGroupWLAll(), so that store decides
     * what the heart finally shows.
     */
    fun updateFavoriteCounters(list: List<CounterDetail>){
        // Sends one notifyItemChanged per entry, so a list of n items gives n change events.
        mListDiscoverIdeas.forEachIndexed{ index, data ->
            data?.isShowFavorite = list.find { it.counterID == data?.counterID } !=
                    null
            notifyItemChanged(index)
        }
    }
    fun setCallbackAddGroup(block: (data: Price, isAddGroup: Boolean) -> Unit) {
        this.mCallbackAddGroup = block
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DiscoverIdeasViewHolder {
        return DiscoverIdeasViewHolder(
            LayoutIdeasCardBinding.inflate(
                (parent.context as Activity).layoutInflater, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: DiscoverIdeasViewHolder, position: Int) {
        // A null entry gets neither content nor click listeners.
        val data = mListDiscoverIdeas[position] ?: return
        holder.bind(data, position)
        holder.itemBinding.apply {
            // Listeners are set again on every bind, so a recycled holder always reports the item
            // it currently shows.
            root.setOnClickListener {
                this@DiscoverIdeasCardAdapter.mCallbackAddGroup?.let { call->
                    call(data,false)
                }
            }
            ivIdeasCardFavorite.setOnClickListener {
                this@DiscoverIdeasCardAdapter.mCallbackAddGroup?.let { call->
                    call(data,true)
                }
            }
        }

    }

    override fun getItemCount() = mListDiscoverIdeas.size


    inner class DiscoverIdeasViewHolder(var itemBinding: LayoutIdeasCardBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(item: Price?, position: Int) {

            val isShowFavorite = PrefData.getCountersGroupWLAll().find {
                it.counterID == item?.counterID
            } != null
            item?.isShowFavorite = isShowFavorite
            itemBinding.ivIdeasCardFavorite.setImageResource(
                if (item != null && item.isShowFavorite )
                    R.drawable.ic_heart_full_svg
                else R.drawable.ic_outline_heart)
            itemBinding.apply {
                tvCounterNameDiscoverItem.text = item?.counterName
                tvMarketSymbol.text =
                    root.context.getString(
                        R.string.marketSymbolValue,
                        item?.market,
                        item?.symbol
                    )
                // Falls back to lastDone when price is null or empty; for example, price "" with
                // lastDone "12.5" shows the lastDone value.
                val priceValue = item?.price.takeIf {
                    !it.isNullOrEmpty()
                } ?: run {
                    item?.lastDone
                }
                tvPriceDiscoverItem.text = priceValue.convertStringToDouble().decimalTwoDigits()
                // The colour comes from changePercent, or from change only when changePercent is
                // null; an empty string does not trigger the fallback.
                tvPriceDiscoverItem.setColorText(item?.changePercent
                    ?: item?.change, R.color.colorChartUnChanged)
                // A missing value becomes "-" before formatting, and the text is built as "net
                // change, space, formatted percent".
                val netChangeNumber = maybeFormatNumberChangePercent(item?.change) ?: "-"
                val changePercentNumberFormatted =
                    (maybeFormatNumberChangePercent(item?.changePercent) ?: "-").formatPlusValuePercent()
                tvChangeDiscoverItem.text = "$netChangeNumber $changePercentNumberFormatted"
                tvChangeDiscoverItem.setColorText(item?.changePercent
                    ?: item?.change, R.color.colorChartUnChanged)
            }

            // When listHistoryChart is null, the chart view is not touched in this bind.
            item?.listHistoryChart?.let { list ->
                itemBinding.lineHistoryChartCounterItemDiscovery.let { lineChart ->
                    initChart(lineChart, generateHistoryChart(list, position, itemBinding.root.context))
                }
            }
        }
    }

    /**
     * Copies whichever live fields appear in the map, keyed by column names, onto the item at
     * index.
     */
    fun updateListWithLivePmp(index: Int, hashMapPMP: LinkedHashMap<String, String>) {
        val currentData = mListDiscoverIdeas.getOrNull(index)
        var isUpdate = false

        hashMapPMP[PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel.value]?.let {
            currentData?.price = it
            isUpdate = true
        }
        hashMapPMP[PMPFieldsForSetting.LAST_DONE.columnsSettingModel.value]?.let {
            currentData?.lastDone = it
            isUpdate = true
        }
        hashMapPMP[PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel.value]?.let {
            currentData?.changePercent = it
            isUpdate = true
        }

        // If the net-change key is present, the row is refreshed whether or not the other keys
        // matched.
        hashMapPMP[PMPFields.NET_CHANGE.columnsSettingModel.value]?.let {
            currentData?.change = it
            notifyItemChanged(index)
        } ?: run {
            // Refresh the item only when one of the other fields was updated
            if (isUpdate) {
                notifyItemChanged(index)
            }
        }


    }

    /**
     * A position outside the list stores nothing, but notifyItemChanged is still sent.
     */
    fun updateHistoryChart(position: Int, listHistoryChartModel: List<String>) {
        val currentData = mListDiscoverIdeas.getOrNull(position)
        currentData?.listHistoryChart = listHistoryChartModel
        notifyItemChanged(position)
    }

    /**
     * Strips the chart down to a bare line: no description, legend, axes or touch, and zero
     * viewport offsets so the line fills the view. Data is assigned before the chart is
     * invalidated and shown.
     */
    private fun initChart(lineChart: LineChart, lineDataChart: LineData) {
        lineChart.description.isEnabled = false
        lineChart.setTouchEnabled(false)
        lineChart.setScaleEnabled(false)
        lineChart.setTouchEnabled(false)
        lineChart.setPinchZoom(false)
        lineChart.legend.isEnabled = false
        lineChart.xAxis.isEnabled = false
        lineChart.axisLeft.isEnabled = false
        lineChart.axisRight.isEnabled = false
        lineChart.setNoDataText("")
        lineChart.setViewPortOffsets(0f, 0f, 0f, 0f)
        lineChart.data = lineDataChart
        lineChart.invalidate()
        lineChart.visibility = View.VISIBLE
    }


    /**
     * Builds one data set whose x is the list index and y is the converted value; for example,
     * ["10","12"] becomes points (0,10) and (1,12). position must be a valid index, because the
     * colour lookup reads mListDiscoverIdeas[position].
     */
    fun generateHistoryChart(
        listChartHistoryData: List<String>?,
        position: Int,
        context: Context
    ): LineData {
        val listChartData : List<Entry>? = listChartHistoryData?.mapIndexed { index, data ->
            Entry(
                index.toFloat(),
                data.convertStringToNumber(),
            )
        }

        val setChart = LineDataSet(listChartData, "")
        setChart.apply {
            mode = LineDataSet.Mode.CUBIC_BEZIER
            setDrawValues(false)
            color = when {
                // A converted changePercent above zero gives colorPositive, below zero gives
                // colorNegative, and zero gives colorChartUnChanged.
                mListDiscoverIdeas[position]?.changePercent.convertStringToNumber() > 0f ->
                    ContextCompat.getColor(context, R.color.colorPositive)
                mListDiscoverIdeas[position]?.changePercent.convertStringToNumber() < 0f ->
                    ContextCompat.getColor(context, R.color.colorNegative)
                else -> ContextCompat.getColor(context, R.color.colorChartUnChanged)
            }
            setDrawCircles(false)
        }
        return LineData(setChart)
    }
    /**
     * Returns null for null input so callers can substitute "-".
     */
    private fun maybeFormatNumberChangePercent(defaultValue: String?): String? {
       return defaultValue?.run {this.formatDecimalByChangePercent()}
    }
}
