/*
 * Shows a list of index rows, each with a name, last price, change and change percent, and tints
 * each row's background with a color chosen by getColorBg from its change percent. The adapter
 * keeps its own copy of the list: setList replaces it, and sortListWithChangePercent reorders it
 * in place. Live updates go through updateListWithPMP, which sends a field map as a payload
 * through notifyItemChanged. The partial bind then applies only the fields present in that map and
 * writes them back into the item model, so later full binds and sorts see the new values. Any
 * index passed to an update must match the list's current order, which changes after a sort.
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
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.extensions.getColorBg
import com.fenlaza.pmobile3.extensions.setBackGroundTextPMP
import com.fenlaza.pmobile3.model.MarketTopItemModel

class IndicesItemMarketAdapter : RecyclerView.Adapter<IndicesItemMarketAdapter.IndicesSGHolder>() {
    /**
     * Filled only by setList, which copies the caller's list, so sorting here never reorders the
     * caller's list.
     */
    private var mListStockIndices: ArrayList<MarketTopItemModel> = arrayListOf()

    inner class IndicesSGHolder(val itemBinding: ItemStockVolumeGainerLosersBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndicesSGHolder {
        // The parent's context must be an Activity, or the cast throws ClassCastException.
        val binding = ItemStockVolumeGainerLosersBinding.inflate(
            LayoutInflater.from(parent.context as Activity),
            parent,
            false
        )
        return IndicesSGHolder(binding)
    }

    /**
     * Sorts from highest to lowest by the value convertStringToNumber gives for the change percent
     * or the absolute change. The sort is skipped for 0 or 1 items, but the view is still
     * refreshed.
     */
    fun sortListWithChangePercent(isSortChangePercent: Boolean) {
        if (mListStockIndices.size > 1) {
            mListStockIndices.sortWith(
                compareByDescending {
                    (if (isSortChangePercent) it.changePercent else it.change).convertStringToNumber()
                }
            )
        }
        notifyDataSetChanged()
    }

    fun setList(list: ArrayList<MarketTopItemModel>) {
        // The copy means later changes the caller makes to its own list do not reach the adapter
        // without another setList.
        mListStockIndices = ArrayList(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mListStockIndices.size
    }

    override fun onBindViewHolder(holder: IndicesSGHolder, position: Int) {
        val itemData = mListStockIndices[position]
        val viewBinding = holder.itemBinding
        // SRC_ATOP paints the chosen color over the background drawable's own pixels, so the row
        // keeps its shape with the new tint.
        viewBinding.root.background.setColorFilter(
            ContextCompat.getColor(
                viewBinding.root.context,
                getColorBg(itemData.changePercent.convertStringToNumber())
            ),
            PorterDuff.Mode.SRC_ATOP
        )
        viewBinding.tvNameStockVolume.text = itemData.counterName
        viewBinding.tvValuePriceVolume.text = itemData.lastDone
        viewBinding.tvMarketChange.text = itemData.change
        viewBinding.tvMarketChangePercent.text = itemData.changePercent
    }

    /**
     * Partial bind for live updates. An empty payload list falls through to super, which runs the
     * full bind above.
     */
    override fun onBindViewHolder(
        holder: IndicesSGHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val viewBinding = holder.itemBinding
        if (payloads.isNotEmpty()) {
            val itemData = mListStockIndices[position]
            payloads.forEach {
                updateUIFromData(
                    it as LinkedHashMap<*, *>,
                    viewBinding,
                    itemData
                )
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    @Suppress("NAME_SHADOWING")
    private fun updateUIFromData(
        linkMapPMP: LinkedHashMap<*, *>,
        viewBinding: ItemStockVolumeGainerLosersBinding?,
        itemData: MarketTopItemModel
    ) {
        viewBinding?.apply {
            val linkMapPMP = linkMapPMP as Map<*, *>
            // A key missing from the map leaves that field as it is, so an update can carry any
            // subset of the four fields.
            linkMapPMP[PMPFieldsForSetting.COMPANY_NAME.columnsSettingModel.value]?.let {
                tvNameStockVolume.text = it.toString()
                itemData.counterName = it.toString()
            }
            linkMapPMP[PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel.value]?.let {
                // The old value is read before it is overwritten, so setBackGroundTextPMP can
                // compare the old and new values.
                updateUIWithField(tvValuePriceVolume, itemData.lastDone, it.toString())
                itemData.lastDone = it.toString()
            }

            linkMapPMP[PMPFields.NET_CHANGE.columnsSettingModel.value]?.let {
                updateUIWithField(tvMarketChange, itemData.change, it.toString())
                itemData.change = it.toString()
            }

            linkMapPMP[PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel.value]?.let {
                updateUIWithField(tvMarketChangePercent, itemData.changePercent, it.toString())
                itemData.changePercent = it.toString()
            }

        }
    }

    private fun updateUIWithField(
        textView: TextView,
        oldData: String?,
        currentData: String
    ) {
        // With no previous value, no background highlight is set and the new text is simply shown.
        oldData?.let {
            setBackGroundTextPMP(textView, it, currentData)
        }
        textView.text = currentData
    }

    /**
     * The index is a position in mListStockIndices as it stands now, so it must be recomputed
     * after any sort or setList.
     */
    fun updateListWithPMP(index: Int, linkedHashMapPMP: LinkedHashMap<String, String>) {
        notifyItemChanged(index, linkedHashMapPMP)
    }
}
