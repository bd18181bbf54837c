/*
 * Shows trade rows (time, price, volume, trade type) in a RecyclerView, with the price and type
 * label tinted by the matched trade-type colour. setList replaces the rows and keeps the market
 * and product used for price formatting, while updatePmpData either rebuilds the list or pushes
 * row updates. A row update travels as a notifyItemChanged payload and is also stored in
 * cachedPayload. That way the payload overload of onBindViewHolder can write the new model into
 * the list before the plain bind draws it, even when RecyclerView delivers no payloads. Off the
 * detail screen only the first five rows are kept.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.constant.ProductDecimal
import com.fenlaza.pmobile3.constant.TimeAndSaleTradeTypeSG
import com.fenlaza.pmobile3.databinding.ItemTimeSaleDetailCounterBinding
import com.fenlaza.pmobile3.extensions.formatDecimal
import com.fenlaza.pmobile3.model.responseapimodel.TimeSalesModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.convertPmpStringToModel

class TimeAndSalesAdapter : RecyclerView.Adapter<TimeAndSalesAdapter.TimeAndSalesHolder>() {

    private var mIsDetailScreen = false
    /**
     * Maps a row index to the latest model pushed by updatePmpData; the entry is set to null once
     * a payload-less bind applies it, so it is used at most once.
     */
    private val cachedPayload = HashMap<Int, TimeSalesModel?>()
    private val mListTimeAndSalesApi = arrayListOf<TimeSalesModel>()
    private var mMarket: String? = null
    private var mProduct: String? = null

    inner class TimeAndSalesHolder(var itemViewBinding: ItemTimeSaleDetailCounterBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeAndSalesHolder {
        val binding = ItemTimeSaleDetailCounterBinding.inflate(
            (parent.context as Activity).layoutInflater,
            parent,
            false
        )
        return TimeAndSalesHolder(binding)
    }

    override fun getItemCount(): Int {
        return mListTimeAndSalesApi.size
    }

    override fun onBindViewHolder(holder: TimeAndSalesHolder, position: Int) {
        if (position < 0 || position >= mListTimeAndSalesApi.size) {
            return
        }
        val timeAndSalesModel = mListTimeAndSalesApi[position]
        // Picks the first trade-type entry whose value contains the row's trade type, searching
        // with an empty string when the type is null; also still runs when nothing matched, with
        // typeTime null.
        TimeAndSaleTradeTypeSG.values().firstOrNull { it.timeAndSaleTypeModel.value.contains(timeAndSalesModel.tradeType ?: "") }?.timeAndSaleTypeModel.also { typeTime ->
            holder.itemViewBinding.apply {
                this.tvTimeTimeAndSalesItem.text = timeAndSalesModel.time
                this.tvPriceTimeAndSalesItem.text =
                    formatDecimalTimeSales(timeAndSalesModel.price, FieldDecimal.PRICE)
                this.tvTradeSideTimeAndSalesItem.text = timeAndSalesModel.vol
                // A null or empty trade type shows the default label; a non-empty type with no
                // matching entry sets the text to null.
                this.tvTypeTimeAndSalesItem.text =
                    if (timeAndSalesModel.tradeType.isNullOrEmpty()) root.resources.getString(R.string.defaultEmptyTimeAndSalesLabel) else typeTime?.let {
                        root.context.getString(it.idNameType)
                    }
                // Falls back to the AUCTION colour when no entry matched.
                val colorTradeType = ContextCompat.getColor(
                    root.context,
                    typeTime?.color ?: TimeAndSaleTradeTypeSG.AUCTION.timeAndSaleTypeModel.color
                )
                this.tvTypeTimeAndSalesItem.setTextColor(colorTradeType)
                this.tvPriceTimeAndSalesItem.setTextColor(colorTradeType)
            }
        }
    }

    /**
     * Formats with the stored product and market under the time-and-sale module; gives "-" when
     * formatDecimal returns null.
     */
    private fun formatDecimalTimeSales(
        value: String?,
        fieldDecimal: FieldDecimal = FieldDecimal.PRICE
    ): String {
        return value.formatDecimal(
            ProductDecimal.mappingProduct(this.mProduct),
            ModuleDecimal.TIME_AND_SALE,
            mMarket,
            field = fieldDecimal
        ) ?: "-"
    }

    override fun onBindViewHolder(
        holder: TimeAndSalesHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payloads from updatePmpData carry the new model, which replaces the row before the full
        // bind below.
        payloads.forEach {
            when (it) {
                is TimeSalesModel -> {
                    if (position in 0 until mListTimeAndSalesApi.size)
                        mListTimeAndSalesApi[position] = it
                }
            }
        }
        // When the payloads were dropped, the cached model is applied instead; a null cache entry
        // leaves the row as it was.
        if (payloads.isEmpty() && cachedPayload.containsKey(position)) {
            if (position in 0 until mListTimeAndSalesApi.size) {
                this.cachedPayload[position]?.let { payload ->
                    mListTimeAndSalesApi[position] = payload
                    cachedPayload[position] = null
                }
            }
        }
        // The default implementation ends in the two-argument onBindViewHolder, which draws the
        // now-updated row.
        super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * Clears rows and cached payloads; a null market or product keeps the earlier value. For
     * example, a 12-row list off the detail screen keeps rows 0 to 4.
     */
    fun setList(
        list: List<TimeSalesModel>,
        isDetailScreen: Boolean,
        market: String? = null,
        product: String? = null
    ) {
        mIsDetailScreen = isDetailScreen
        mListTimeAndSalesApi.clear()
        cachedPayload.clear()
        if (market != null) {
            mMarket = market
        }
        if (product != null) {
            mProduct = product
        }
        mListTimeAndSalesApi.addAll(if (!isDetailScreen && list.size > 5) list.subList(0, 5) else list)
        notifyDataSetChanged()
    }

    /**
     * Rebuilds when the detail screen receives more strings than rows held, or the compact view
     * holds fewer than five; otherwise each string becomes a per-index payload. A string that
     * converts to null is cached as null and changes nothing.
     */
    fun updatePmpData(list: List<String>, isDetailScreen: Boolean) {
        if ((isDetailScreen && list.size > this.mListTimeAndSalesApi.size) ||
            (!isDetailScreen && this.mListTimeAndSalesApi.size < 5)
        ) {
            this.setList(list.mapNotNull {
                it.convertPmpStringToModel()
            }, isDetailScreen)
            return
        }
        list.forEachIndexed { index, pmpDataString ->
            if (!isDetailScreen && index >= 5) return@updatePmpData
            pmpDataString.convertPmpStringToModel().also { pmpValue ->
                cachedPayload[index] = pmpValue
                notifyItemChanged(index, pmpValue)
            }
        }
    }

}
