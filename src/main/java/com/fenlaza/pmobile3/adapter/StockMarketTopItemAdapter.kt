/*
 * Shows a list of market-top rows (name, last price, change, change percent), where the background
 * and value colors follow the sign of the change percent, and updates single rows in place from
 * price-update maps. setList replaces the whole list and redraws every row. updateListWithPMP
 * sends a LinkedHashMap as a notifyItemChanged payload, which the payload overload of
 * onBindViewHolder passes to updateUIFromData. That method writes each field present in the map to
 * its TextView and also back into the row's MarketTopItemModel and its hashMapPmpPrices, so a
 * later full bind shows the same values. Tapping a row passes the record bound to it to the
 * listener set through setOnClickItemListener.
 */
package com.fenlaza.pmobile3.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.PMPFields
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.databinding.ItemStockVolumeGainerLosersBinding
import com.fenlaza.pmobile3.extensions.alignTextEndIfMultipleLines
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.extensions.setBackgroundWithPMP
import com.fenlaza.pmobile3.model.MarketTopItemModel
import com.fenlaza.pmobile3.utils.formatDecimalByChangePercent
import com.fenlaza.pmobile3.utils.formatDecimalKeepSign

class StockMarketTopItemAdapter : RecyclerView.Adapter<StockMarketTopItemAdapter.StockInfoSGHolder>() {

    /**
     * The adapter's own copy of the rows; setList replaces it, so later changes to the caller's
     * list do not reach the adapter.
     */
    private var mListStockSg = arrayListOf<MarketTopItemModel>()
    private var mOnClickItemListener: ((MarketTopItemModel) -> Unit)? = null

    inner class StockInfoSGHolder(var itemBinding: ItemStockVolumeGainerLosersBinding)
        : RecyclerView.ViewHolder(itemBinding.root)
    fun setList(list: List<MarketTopItemModel>) {
        mListStockSg = ArrayList(list)
        this.notifyDataSetChanged()
    }

    fun setOnClickItemListener(listener: (itemModel: MarketTopItemModel) -> Unit) {
        mOnClickItemListener = listener
    }

    override fun getItemCount(): Int {
        return mListStockSg.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StockInfoSGHolder {
        val context = parent.context
        // The parent's context must be an Activity, or this cast throws.
        val layoutInflater = LayoutInflater.from(context as Activity)
        val  itemBinding = ItemStockVolumeGainerLosersBinding.inflate(layoutInflater, parent, false)

        return StockInfoSGHolder(itemBinding)
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: StockInfoSGHolder, position: Int) {
        // An out-of-range position binds nothing, so the recycled view keeps whatever it showed
        // before.
        if (position >= 0 && position < mListStockSg.size) {
            val record = mListStockSg[position]

            // The background and the price, change and percent colors are all chosen from
            // changePercent, while the name always uses colorRegular.
            holder.itemBinding.root.setBackgroundWithPMP(record.changePercent)
            holder.itemBinding.tvNameStockVolume.text = record.counterName
            holder.itemBinding.tvNameStockVolume.setTextColor(ContextCompat.getColor(holder.itemBinding.root.context, R.color.colorRegular))
            holder.itemBinding.tvValuePriceVolume.text = record.lastDone
            holder.itemBinding.tvValuePriceVolume.setColorMarketWithPMP(record.changePercent)
            holder.itemBinding.tvMarketChange.text = record.change
            holder.itemBinding.tvMarketChange.setColorMarketWithPMP(record.changePercent)
            holder.itemBinding.tvMarketChangePercent.text = record.changePercent
            holder.itemBinding.tvMarketChangePercent.setColorMarketWithPMP(record.changePercent)
            holder.itemBinding.tvMarketChangePercent.alignTextEndIfMultipleLines()
            // The record is captured at bind time, and the listener is read only on click, so a
            // click with no listener set does nothing.
            holder.itemBinding.root.setOnClickListener {
                mOnClickItemListener?.invoke(record)
            }
        }
    }

    override fun onBindViewHolder(
        holder: StockInfoSGHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
            val viewBinding = holder.itemBinding
            // An empty payload list means a full rebind: super hands it on to the two-argument
            // onBindViewHolder.
            if (payloads.isNotEmpty()) {
                val record = mListStockSg[position]
                // Each payload must be a LinkedHashMap, or the cast throws. Several payloads
                // queued before one bind are applied in order, so later values overwrite earlier
                // ones.
                payloads.forEach { linkReduce ->
                    @Suppress("UNCHECKED_CAST")
                    updateUIFromData(linkReduce as LinkedHashMap<Any, Any?>, viewBinding, record)

                }
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
    }


    private fun updateUIFromData(
        linkMapPMP: LinkedHashMap<Any, Any?>,
        viewBinding: ItemStockVolumeGainerLosersBinding?,
        itemData: MarketTopItemModel
    ) {
        viewBinding?.let {
            val hashMapPmpPrices = itemData.hashMapPmpPrices
            // Keys are the columnsSettingModel.value of each field enum, and a field is touched
            // only when its key is present with a non-null value.
            linkMapPMP[PMPFieldsForSetting.COMPANY_NAME.columnsSettingModel.value]?.let {
                viewBinding.tvNameStockVolume.text = it.toString()
                itemData.counterName = it.toString()
                hashMapPmpPrices?.put(PMPFieldsForSetting.COMPANY_NAME.columnsSettingModel.value, it.toString())
            }
            linkMapPMP[PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel.value]?.let {
                // If formatting gives null, the text view is left unchanged. A raw "-" is then
                // written over whatever the formatting step set.
                formatDecimalKeepSign(it.toString(), "#,###.###")?.let { formatted ->
                    this.updateUIWithField(viewBinding.tvValuePriceVolume, formatted)
                }
                if (it == "-") {
                    viewBinding.tvValuePriceVolume.text = it.toString()
                }
                itemData.lastDone = it.toString()
                hashMapPmpPrices?.put(PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel.value, it.toString())
            }
            linkMapPMP[PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel.value]?.let {
                // Whatever the formatter returns gets a "%" suffix.
                this.maybeFormatNumberChangePercent(it.toString()).let { formatted ->
                    this.updateUIWithField(viewBinding.tvMarketChangePercent, formatted)
                }
                if (it == "-") {
                    viewBinding.tvMarketChangePercent.text = it.toString()
                }
                itemData.changePercent = it.toString()
                val rootView = viewBinding.root
                val listView = arrayListOf<TextView>(viewBinding.tvValuePriceVolume, viewBinding.tvMarketChangePercent, viewBinding.tvMarketChange)
                // A new percent can flip its sign, so the background and all three value colors
                // are redrawn from it, as in the full bind.
                this.setThemeWithPMP(rootView, listView, it.toString())
                hashMapPmpPrices?.put(PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel.value, it.toString())
            }
            linkMapPMP[PMPFields.NET_CHANGE.columnsSettingModel.value]?.let {
                formatDecimalKeepSign(it.toString(), "#,###.###")?.let { formatted ->
                    this.updateUIWithField(viewBinding.tvMarketChange, formatted)
                }
                if (it == "-") {
                    viewBinding.tvMarketChange.text = it.toString()
                }
                itemData.change = it.toString()
                hashMapPmpPrices?.put(PMPFieldsForSetting.NET_CHANGE.columnsSettingModel.value, it.toString())
            }
        }
    }

    private fun setThemeWithPMP(

        rootView: View?, listView: ArrayList<TextView>, data: String) {
        rootView?.setBackgroundWithPMP(data)
        listView.forEach {
            it.setColorMarketWithPMP(data)
        }
    }

    fun updateUIWithField(textView: TextView, currentData: String) {
        textView.text = currentData
    }

    /**
     * index must be a valid position in mListStockSg, since the payload bind reads
     * mListStockSg[position] directly.
     */
    fun updateListWithPMP(
        index: Int,
        linkedHashMapPMP: LinkedHashMap<String, String>
    ) {
        this.notifyItemChanged(index, linkedHashMapPMP)
    }

    protected fun maybeFormatNumberChangePercent(text: String?): String {
        return "${text?.formatDecimalByChangePercent()}" + "%"
    }

    /**
     * Colors text by the sign of the converted value: "2.3" gives colorPositive, "-0.5" gives
     * colorNegative, and a value that converts to 0 gives colorTextIndicesPurple.
     */
    private fun TextView.setColorMarketWithPMP(data: String?) {
        val number = data.convertStringToNumber()
        val color = when {
            number > 0 -> R.color.colorPositive
            number < 0 -> R.color.colorNegative
            else -> R.color.colorTextIndicesPurple
        }

        this.setTextColor(ContextCompat.getColor(this.context, color))
    }
}
