/*
 * Binds a list of market index rows to a RecyclerView and patches single rows in place when
 * streamed field maps arrive. setList and setDisplayChange trigger full rebinds, where
 * onBindViewHolder writes the name, the last price and one change value, and colors the change
 * text by its sign. updateListWithPMP posts a field map as a payload. The payload bind reads known
 * keys from that map, refreshes only those views and writes the new values back into the model, so
 * later full binds show them. mChange is shared by both bind paths and picks which change field is
 * shown and which payload key is read.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.PMPFields
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.databinding.ItemStockIndicesBinding
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.extensions.isPortTraitScreen
import com.fenlaza.pmobile3.extensions.setBackGroundTextPMP
import com.fenlaza.pmobile3.model.MarketTopItemModel

class StockIndicesAdapter : RecyclerView.Adapter<StockIndicesAdapter.StockIndicesHolder>() {
    /**
     * Holds the caller's list object itself rather than a copy, and positions passed to
     * updateListWithPMP index into it.
     */
    private var mListStockMarket = ArrayList<MarketTopItemModel>()
    private var onClickMarket: ((MarketTopItemModel) -> Unit)? = null
    /**
     * True shows percent change and false shows absolute change.
     */
    private var mChange = true

    inner class StockIndicesHolder(var itemBinding: ItemStockIndicesBinding) :
        RecyclerView.ViewHolder(itemBinding.root)


    /**
     * The cast requires the parent's context to be an Activity; any other context throws
     * ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StockIndicesHolder {
        return StockIndicesHolder(
            ItemStockIndicesBinding.inflate(
                (parent.context as Activity).layoutInflater, parent, false
            )
        )
    }

    fun setCallbackStock(callBack: (MarketTopItemModel) -> Unit) {
        onClickMarket = callBack
    }

    fun setList(list: ArrayList<MarketTopItemModel>) {
        mListStockMarket = list
        // Full refresh, since any row may differ from the previous list.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mListStockMarket.size

    fun setDisplayChange(mChange: Boolean) {
        this.mChange = mChange
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: StockIndicesHolder, position: Int) {
        val model = mListStockMarket[position]

        with(holder.itemBinding) {
            // Text color by sign of the displayed change
            val color = if ((if (mChange) model.getChangePercent() else model.getChange()).convertStringToNumber() > 0) {
                R.color.colorPositive
            } else if ((if (mChange) model.getChangePercent() else model.getChange()).convertStringToNumber() < 0) {
                R.color.colorNegative
            } else {
                R.color.colorRegular
            }
            // Only the change text is tinted: a value above zero gets colorPositive, below zero
            // colorNegative, and zero gets colorRegular. For example, with mChange true and a
            // percent change converting to 1.2, the text turns colorPositive.
            holder.itemBinding.tvChangeIndicesUS.setTextColor(ContextCompat.getColor(holder.itemBinding.root.context, color))

            // Landscape shows the separate landscape name view and hides price and change, while
            // portrait only makes price and change visible.
            if (root.context.isPortTraitScreen) {
                tvPriceIndicesUS.visibility = View.VISIBLE
                tvChangeIndicesUS.visibility = View.VISIBLE
            } else {
                tvNameStockIndicesLand.visibility = View.VISIBLE
                tvNameStockIndicesLand.text = model.counterName
                tvNameIndicesUS.visibility = View.GONE

                tvPriceIndicesUS.visibility = View.GONE
                tvChangeIndicesUS.visibility = View.GONE
            }
            // These texts are set in both orientations, so the views hidden in landscape still
            // hold current values.
            tvNameIndicesUS.text = model.counterName
            tvPriceIndicesUS.text = model.getLastDone()
            tvChangeIndicesUS.text = if (mChange) model.getChangePercent() else model.getChange()

            // The tap passes the model bound at this position, and nothing runs if no callback was
            // set.
            ivFavoriteMarketIndices.setOnClickListener {
                onClickMarket?.invoke(model)
            }
        }

    }

    override fun onBindViewHolder(
        holder: StockIndicesHolder, position: Int, payloads: MutableList<Any>
    ) {

        val itemView = holder.itemBinding

        // With no payload, the base implementation forwards to the two-argument full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else { // PMP return
            val newItem = mListStockMarket[position]
            // Every payload is cast to LinkedHashMap, so only maps such as those from
            // updateListWithPMP may be posted; any other object throws ClassCastException.
            payloads.forEach { map ->
                updateUIFromData(map as LinkedHashMap<*, *>, itemView, newItem)
            }
        }
    }

    private fun updateUIFromData(
        linkMapPMP: LinkedHashMap<*, *>,
        viewBinding: ItemStockIndicesBinding?,
        itemData: MarketTopItemModel
    ) {
        viewBinding?.let {
            // Each key is optional. A missing key leaves that view and model field untouched, and
            // a present one updates both, so a later full bind stays consistent.
            linkMapPMP[PMPFieldsForSetting.COMPANY_NAME.columnsSettingModel.value]?.also { data ->
                viewBinding.tvNameIndicesUS.text = data.toString()
                itemData.setCounterName(data.toString())
            }
            linkMapPMP[PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel.value]?.also { data ->
                updateUIWithField(
                    viewBinding.tvPriceIndicesUS, itemData.getLastDone(), data.toString()
                )
                itemData.setLastDone(data.toString())
            }
            // Only the key for the current display mode is read, so a value for the other change
            // field is ignored and the model keeps its old value for it.
            if (mChange) {
                linkMapPMP[PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel.value]?.also { data ->
                    updateUIWithField(
                        viewBinding.tvChangeIndicesUS, itemData.getChangePercent(), data.toString()
                    )

                    itemData.setChangePercent(data.toString())
                }
            } else {
                linkMapPMP[PMPFields.NET_CHANGE.columnsSettingModel.value]?.also { data ->
                    updateUIWithField(
                        viewBinding.tvChangeIndicesUS, itemData.getChange(), data.toString()
                    )
                    itemData.setChange(data.toString())
                }
            }
        }
    }

    private fun updateUIWithField(textView: TextView, oldData: String?, currentData: String) {
        // Without a previous value, setBackGroundTextPMP is skipped and only the text is replaced.
        oldData?.let {
            setBackGroundTextPMP(textView, oldData, currentData)
        }

        textView.text = currentData
    }

    /**
     * Appends a percent sign unless the value is empty, exactly "-" or already contains "%"; for
     * example, "1.5" becomes "1.5%" while "2%" and "-" are returned unchanged.
     */
    fun setPercentChange(changePercentOld: String): String {
        var changePercent = changePercentOld
        if (!changePercent.isEmpty() && !TextUtils.equals(changePercent, "-") && !changePercent.contains(
                "%"
            )
        ) {
            changePercent = "${changePercent}%"
        }
        return changePercent
    }

    fun updateListWithPMP(index: Int, linkedHashMapPMP: LinkedHashMap<String, String>) {
        // Posts the map as a payload so the payload bind patches this row; index must be a valid
        // position in the current list.
        notifyItemChanged(index, linkedHashMapPMP)
    }
}
