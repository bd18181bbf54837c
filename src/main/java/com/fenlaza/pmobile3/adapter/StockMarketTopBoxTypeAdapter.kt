/*
 * Shows market movers as colored boxes in a RecyclerView and applies streamed field updates to
 * individual boxes. A full bind tints each box from either change or percent change, chosen by
 * typeSortByChange. It formats the change, percent and price through the heat-map decimal rules,
 * showing "-" for null values. updateListWithPMP posts a field map as a payload, and the payload
 * bind patches the matching views and stores the raw new values in the model. The full bind then
 * still runs and redraws the row from that updated model. A feed code in any payload sets the
 * adapter-wide mIsEnablePMP flag, which click callbacks report.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.constant.PMPFields
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.databinding.ItemStockVolumeGainerLosersBinding
import com.fenlaza.pmobile3.extensions.alignTextEndIfMultipleLines
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.extensions.formatDecimalST
import com.fenlaza.pmobile3.extensions.getColorBg
import com.fenlaza.pmobile3.extensions.setBackGroundTextPMP
import com.fenlaza.pmobile3.extensions.setTextPercentByPMP
import com.fenlaza.pmobile3.model.MarketTopItemModel

class StockMarketTopBoxTypeAdapter :
    RecyclerView.Adapter<StockMarketTopBoxTypeAdapter.StockVolumeGainerLoserHolder>() {
    /**
     * setList fills this with a copy of the caller's list, but the model objects are shared, so
     * payload updates write into the caller's items.
     */
    private var mListStockIndices = ArrayList<MarketTopItemModel>()
    /**
     * Receives the tapped model, a flag that every call in this class passes as true, and the
     * current mIsEnablePMP.
     */
    private var onClickMarket: ((MarketTopItemModel, Boolean, Boolean) -> Unit)? = null
    var typeSortByChange: Boolean = false
    /**
     * Starts false and becomes true on the first payload carrying a feed code; nothing in this
     * class resets it.
     */
    private var mIsEnablePMP: Boolean = false

    inner class StockVolumeGainerLoserHolder(val itemBinding: ItemStockVolumeGainerLosersBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StockVolumeGainerLoserHolder {

        return StockVolumeGainerLoserHolder(
            ItemStockVolumeGainerLosersBinding.inflate(
                LayoutInflater.from(parent.context as Activity), parent, false
            )
        )
    }

    // true -> background by change, false -> by % change
    fun setTypeCheckBrColor(typeCheck: Boolean) {
        // Takes effect only on the next full bind, because this does not notify the adapter.
        typeSortByChange = typeCheck
    }

    fun setCallbackStock(callBack: (MarketTopItemModel, Boolean, Boolean) -> Unit) {
        onClickMarket = callBack
    }

    fun setList(list: ArrayList<MarketTopItemModel>) {
        mListStockIndices = ArrayList(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mListStockIndices.size

    override fun onBindViewHolder(holder: StockVolumeGainerLoserHolder, position: Int) {
        val model = mListStockIndices[position]
        with(holder.itemBinding)
        {
            // SRC_ATOP tints the existing background with the color getColorBg picks for the
            // chosen value; with typeSortByChange false, the percent change drives the tint.
            ctContentItemVolume.background.setColorFilter(
                ContextCompat.getColor(
                    root.context,
                    getColorBg(if (typeSortByChange) model.getChange().convertStringToNumber() else model.getChangePercent().convertStringToNumber())
                ), PorterDuff.Mode.SRC_ATOP
            )

            tvNameStockVolume.text = model.counterName
            tvMarketChange.text = model.getChange().formatDecimalHeatMap(
                model.getMarket(), FieldDecimal.PRICE_CHANGE
            )
            tvMarketChangePercent.setTextPercentByPMP(
                model.getChangePercent().formatDecimalHeatMap(
                    model.getMarket(), FieldDecimal.CHANGE_PERCENT
                )
            )
            tvValuePriceVolume.text =
                model.getLastDone().formatDecimalHeatMap(model.getMarket(), FieldDecimal.PRICE)

            tvMarketChangePercent.alignTextEndIfMultipleLines()


            // mIsEnablePMP is read at click time, so a flag set later by any row's payload is also
            // reported for this row.
            holder.itemView.setOnClickListener {
                onClickMarket?.invoke(model, true, mIsEnablePMP)
            }
        }
    }

    /**
     * A null receiver yields "-"; otherwise formatting follows the heat-map module rules for the
     * given market and field.
     */
    private fun String?.formatDecimalHeatMap(market: String?, field: FieldDecimal): String =
        this?.formatDecimalST(ModuleDecimal.HEAT_MAP, market, field) ?: "-"

    override fun onBindViewHolder(
        holder: StockVolumeGainerLoserHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val itemView = holder.itemBinding

        // Each payload must be a LinkedHashMap such as those posted by updateListWithPMP; other
        // types throw ClassCastException.
        if (payloads.isNotEmpty()) { // PMP return
            payloads.forEach { map ->
                val newItem = mListStockIndices[position]
                updateUIFromData(map as LinkedHashMap<*, *>, itemView, newItem)
            }
        }
        // This runs on every bind, so after patching, the base implementation also calls the full
        // bind, which redraws the row from the values just stored and replaces the click listener.
        super.onBindViewHolder(holder, position, payloads)
    }

    private fun updateUIFromData(
        linkMapPMP: LinkedHashMap<*, *>,
        viewBinding: ItemStockVolumeGainerLosersBinding?,
        itemData: MarketTopItemModel
    ) {
        viewBinding?.let {
            linkMapPMP[PMPFieldsForSetting.COMPANY_NAME.columnsSettingModel.value]?.also { data ->
                viewBinding.tvNameStockVolume.text = data.toString()
                itemData.setCounterName(data.toString())
            }

            // The model keeps the raw new string, while the view receives the heat-map formatted
            // one.
            linkMapPMP[PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel.value]?.also { data ->
                updateUIWithField(
                    viewBinding.tvValuePriceVolume,
                    itemData.getLastDone(),
                    data.toString().formatDecimalHeatMap(itemData.getMarket(), FieldDecimal.PRICE)
                )
                itemData.setLastDone(data.toString())
            }

            linkMapPMP[PMPFields.NET_CHANGE.columnsSettingModel.value]?.also { data ->
                updateUIWithField(
                    viewBinding.tvMarketChange,
                    itemData.getChange(),
                    data.toString().formatDecimalHeatMap(
                        itemData.getMarket(),
                        FieldDecimal.PRICE_CHANGE
                    )
                )
                itemData.setChange(data.toString())
            }

            // isHasChangePercent sends the text through setTextPercentByPMP, matching the full
            // bind.
            linkMapPMP[PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel.value]?.also { data ->
                updateUIWithField(
                    viewBinding.tvMarketChangePercent,
                    itemData.getChangePercent(),
                    data.toString().formatDecimalHeatMap(
                        itemData.getMarket(),
                        FieldDecimal.CHANGE_PERCENT
                    ),
                    isHasChangePercent = true
                )
                itemData.setChangePercent(data.toString())
            }

            // A feed code stores the symbol, turns on mIsEnablePMP for the whole adapter and sets
            // a new click listener on the row.
            linkMapPMP[PMPFields.FEED_CODE.columnsSettingModel.value]?.also { data ->
                itemData.setSymbol(data.toString())
                mIsEnablePMP = true
                itemData.let { viewBinding.root.setOnClickListener { onClickMarket?.invoke(itemData, true, mIsEnablePMP) } }
            }
        }
    }


    private fun updateUIWithField(
        textView: TextView,
        oldData: String?,
        currentData: String,
        isHasChangePercent: Boolean = false
    ) {
        // Without a previous value, setBackGroundTextPMP is skipped but the text is still written;
        // isPremarket is always passed as true here.
        oldData?.let {
            setBackGroundTextPMP(textView, oldData, currentData, isPremarket = true)
        }

        if (isHasChangePercent) {
            textView.setTextPercentByPMP(currentData)
        } else {
            textView.text = currentData
        }
    }

    fun updateListWithPMP(index: Int, linkedHashMapPMP: LinkedHashMap<String, String>) {
        // The index must be valid in the current list, and the map reaches the payload bind as
        // given.
        notifyItemChanged(index, linkedHashMapPMP)
    }
}
