/*
 * Shows market items as tinted boxes and keeps them current from streamed field maps. setList and
 * sortListMarketWithChangePercent redraw every row through the two-argument onBindViewHolder.
 * updateListWithPMP passes a map of changed fields as a RecyclerView payload, which reaches the
 * payload overload and then updateUIFromData. That path updates both the row's views and the
 * stored MarketUtItemModel, so a later full bind shows the same values. The click callback from
 * setCallback receives the row's item.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.constant.PMPFields
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.databinding.ItemStockVolumeGainerLosersBinding
import com.fenlaza.pmobile3.extensions.alignTextEndIfMultipleLines
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.extensions.getColorBg
import com.fenlaza.pmobile3.extensions.setBackGroundTextPMP
import com.fenlaza.pmobile3.extensions.setTextPercentByPMP
import com.fenlaza.pmobile3.model.MarketUtItemModel

class UtMarketTopBoxTypeAdapter : RecyclerView.Adapter<UtMarketTopBoxTypeAdapter.StockVolumeGainerLoserHolder>() {
    private var mIsHaveFEEDPmp: Boolean = false

    private var mOnItemClickListener: ((MarketUtItemModel, Boolean) -> Unit)? = null

    /**
     * setList copies the list, but the item objects are shared, so writes made in updateUIFromData
     * also show up in any other list holding those items.
     */
    private var mListStockIndices = ArrayList<MarketUtItemModel>()

    inner class StockVolumeGainerLoserHolder(val itemBinding: ItemStockVolumeGainerLosersBinding) : RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StockVolumeGainerLoserHolder {
        val binding = ItemStockVolumeGainerLosersBinding.inflate(LayoutInflater.from(parent.context as Activity), parent, false)
        return StockVolumeGainerLoserHolder(binding)
    }

    override fun onBindViewHolder(holder: StockVolumeGainerLoserHolder, position: Int) {
        val itemData = mListStockIndices[position]
        val view = holder.itemBinding
        // getColorBg picks the tint from the numeric change percent, and SRC_ATOP paints that
        // color only where the drawable already has pixels, so the box keeps its shape.
        view.ctContentItemVolume.background.setColorFilter(ContextCompat.getColor(view.root.context ,getColorBg(itemData.changePercent.convertStringToNumber())), PorterDuff.Mode.SRC_ATOP)
        view.tvNameStockVolume.text = itemData.counterName
        view.tvMarketChange.text = itemData.change
        // A null change percent is shown as an empty string.
        view.tvMarketChangePercent.setTextPercentByPMP(itemData.changePercent ?: "")
        view.tvValuePriceVolume.text = itemData.bid
        // This runs after the text is set because the alignment depends on how many lines that
        // text takes.
        view.tvMarketChangePercent.alignTextEndIfMultipleLines()

        // The listener is set again on every bind so that it passes the item now at this position,
        // not one from an earlier use of the holder.
        holder.itemBinding.root.setOnClickListener {
            mOnItemClickListener?.invoke(itemData, true)
        }
    }

    override fun onBindViewHolder(holder: StockVolumeGainerLoserHolder,position: Int, payloads: MutableList<Any?>) {
        val viewBinding = holder.itemBinding
        // An empty payload list means RecyclerView wants a full redraw, and super passes it on to
        // the two-argument overload.
        if (payloads.isNotEmpty()) {
            val itemData = mListStockIndices[position]
            // Several queued maps are applied in order, so a field in a later map overwrites the
            // same field from an earlier one.
            payloads.forEach { value ->
                val linkMapPMP = value as LinkedHashMap<*, *>
                updateUIFromData(linkMapPMP, viewBinding,itemData)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Only keys present in the map change anything, and any field not in the map keeps its current
     * view and model value.
     */
    private fun updateUIFromData(linkMapPMP: LinkedHashMap<*, *>, viewBinding: ItemStockVolumeGainerLosersBinding?, itemData: MarketUtItemModel) {
        viewBinding?.apply {
            linkMapPMP[PMPFieldsForSetting.COMPANY_NAME.columnsSettingModel.value]?.let {
                tvNameStockVolume.text = it.toString()
                itemData.counterName = it.toString()

            } // NAME

            linkMapPMP[PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel.value]?.let{
                // The old model value is passed in before the next line overwrites it, so
                // setBackGroundTextPMP can compare old and new.
                updateUIWithField(
                        textView = tvValuePriceVolume,
                        oldData = itemData.bid,
                        currentData = it.toString()
                )
                itemData.bid = it.toString()

            } // BID

            linkMapPMP[PMPFields.NET_CHANGE.columnsSettingModel.value]?.let{
                updateUIWithField(
                        textView = tvMarketChange,
                        oldData = itemData.change,
                        currentData = it.toString()
                )
                itemData.change = it.toString()

            } // CHANGE

            linkMapPMP[PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel.value]?.let{
                updateUIWithField(
                        textView = tvMarketChangePercent,
                        oldData = itemData.changePercent,
                        currentData =  it.toString(),
                        isHasChangePercent = true
                )
                itemData.changePercent = it.toString()
                // The tint is recalculated after the model is updated because it is derived from
                // itemData.changePercent.
                ctContentItemVolume.background.setColorFilter(ContextCompat.getColor(root.context, getColorBg(itemData.changePercent.convertStringToNumber())), PorterDuff.Mode.SRC_ATOP)
            } // CHANGE PERCENT

            linkMapPMP[PMPFields.FEED_CODE.columnsSettingModel.value]?.let{
                itemData.symbol = it.toString()
                mIsHaveFEEDPmp = true
                // A feed code updates the item's symbol and sets the click listener again for the
                // same item.
                root.setOnClickListener {
                    mOnItemClickListener?.invoke(itemData, true)
                }
            }// Root view
        }
    }

    override fun getItemCount() = mListStockIndices.size

    fun setCallback(callBack: (MarketUtItemModel, Boolean) -> Unit) {
        mOnItemClickListener = callBack
    }

    /**
     * Sorts ascending by the parsed number; for example, percents "2", "-1.5" and "0.3" come out
     * as -1.5, 0.3, 2. The adapter is notified even when the list has one row or none.
     */
    fun sortListMarketWithChangePercent(isSortChangePercent: Boolean) {
        if (mListStockIndices.size > 1) {
            mListStockIndices.sortBy{
                if (isSortChangePercent) it.changePercent.convertStringToNumber()
                else it.change.convertStringToNumber()
            }
        }

        notifyDataSetChanged()
    }

    fun setList(list: ArrayList<MarketUtItemModel>) {
        mListStockIndices = ArrayList(list)
        notifyDataSetChanged()
    }

    /**
     * The old-versus-new background effect runs only when an old value exists; the percent flag
     * switches to percent-style text, and otherwise the raw string is shown.
     */
    private fun updateUIWithField(textView: TextView, oldData: String?,currentData: String, isHasChangePercent: Boolean = false){
        oldData?.let {
            setBackGroundTextPMP(textView, it, currentData)
        }
        if (isHasChangePercent){
            textView.setTextPercentByPMP(currentData)
        } else {
            textView.text = currentData
        }
    }

    /**
     * RecyclerView may merge this payload with others or drop it and rebind fully, so both
     * onBindViewHolder paths must give the same result.
     */
    fun updateListWithPMP(index: Int, linkedHashMapPMP: LinkedHashMap<String, String>) {
        notifyItemChanged(index, linkedHashMapPMP)
    }
}
