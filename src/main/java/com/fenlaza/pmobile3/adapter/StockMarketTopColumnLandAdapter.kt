/*
 * Binds a list of MarketTopItemModel rows into a RecyclerView whose item layout holds two
 * alternative views, one shown when the indices flag is set and one when it is not, and patches
 * single rows in place as live field updates arrive. A full bind formats each price, change,
 * percent and volume string through maybeFormatNumber or maybeFormatNumberChangePercent, then
 * formatTopMove with the current market. Live updates enter through updateListWithPMP as a
 * LinkedHashMap payload. The payload bind redraws only the fields present, with a change
 * highlight, and writes each new value back into the row's model, so later full binds show the
 * latest pushed values.
 */
package com.fenlaza.pmobile3.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.PMPFields
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.databinding.ItemColumnDataIndicesBinding
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.extensions.formatTopMove
import com.fenlaza.pmobile3.extensions.removeAllPercentStr
import com.fenlaza.pmobile3.extensions.setBackGroundTextPMP
import com.fenlaza.pmobile3.model.MarketTopItemModel
import com.fenlaza.pmobile3.utils.formatDecimalByChangePercent
import com.fenlaza.pmobile3.utils.formatDecimalByProduct

/**
 * needFormatNumber turns on product-aware decimal formatting for every price and percent value;
 * when false, raw strings go straight to formatTopMove.
 */
class StockMarketTopColumnLandAdapter(
    private val needFormatNumber: Boolean = false
) :
    RecyclerView.Adapter<StockMarketTopColumnLandAdapter.SGStockColumnViewHolder>() {
    /**
     * Stays null until setCallbackHeartStock is called; heart clicks before that do nothing.
     */
    private var onClickHeartMarket: ((MarketTopItemModel, Boolean) -> Unit)? = null

    /**
     * Holds the list passed to setList by reference, not a copy, so payload updates that mutate
     * its items are visible to the caller too.
     */
    private var mListItemLand = arrayListOf<MarketTopItemModel>()
    /**
     * Decides which of the two views in each row is visible; it applies to all rows at once.
     */
    private var mIsHasIndices = false
    /**
     * Passed to every formatTopMove call so that the formatting can depend on the market; it
     * defaults to an empty string when setList gets no market.
     */
    private var mCurrentMarket = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SGStockColumnViewHolder {
        // Casting parent.context to Activity requires the RecyclerView to be inflated with an
        // Activity context; any other context type fails the cast with ClassCastException.
        val binding = ItemColumnDataIndicesBinding.inflate(
            LayoutInflater.from(parent.context as Activity),
            parent,
            false
        )
        return SGStockColumnViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setList(
        list: ArrayList<MarketTopItemModel>,
        currentMarket: String = ""
    ) {
        // The market is stored before the full refresh so that every rebound row formats with the
        // new market.
        mCurrentMarket = currentMarket
        mListItemLand = list
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setIsIndices(isIndices: Boolean) {
        // Only the visibility of the two views changes per row, but all rows must rebind, hence
        // the full refresh.
        mIsHasIndices = isIndices
        notifyDataSetChanged()
    }

    override fun getItemCount() = mListItemLand.size

    /**
     * Positive numbers get colorPositive and negative ones get colorNegative. The literal "-" gets
     * colorRegular only when its numeric value is neither above nor below zero; anything else,
     * including null, gets colorSubText.
     */
    private fun getColorTextChange(data: String? = null, context: Context) = when {
        data.convertStringToNumber() > 0 -> ContextCompat.getColor(context, R.color.colorPositive)
        data.convertStringToNumber() < 0 -> ContextCompat.getColor(context, R.color.colorNegative)
        data == "-" -> ContextCompat.getColor(context, R.color.colorRegular)
        else -> ContextCompat.getColor(context, R.color.colorSubText)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: SGStockColumnViewHolder, position: Int) {
        val itemData = mListItemLand[position]

        holder.itemBinding.apply {
            // Both views are filled on every bind, so toggling setIsIndices later shows current
            // data in either view.
            notIndicesView.isVisible = !mIsHasIndices
            indicesView.root.isVisible = mIsHasIndices

            // Fills the indices view from the same row; the non-indices fields are set below.
            initDataIndices(holder, data = itemData, position = position)

            tvPriceLand.text = itemData.lastDone?.maybeFormatNumber(position)
                .formatTopMove(FieldDecimal.PRICE, mCurrentMarket)

            tvChange.text = itemData.change?.maybeFormatNumber(position)
                .formatTopMove(FieldDecimal.PRICE_CHANGE, mCurrentMarket)
            tvChange.setTextColor(
                getColorTextChange(
                    data = itemData.change,
                    context = root.context
                )
            )

            // Percent signs are stripped before formatting, but the colour check below still reads
            // the unstripped changePercent.
            tvChangePercent.text =
                itemData.changePercent?.removeAllPercentStr().maybeFormatNumberChangePercent()
                    .formatTopMove(FieldDecimal.CHANGE_PERCENT, mCurrentMarket)
            tvChangePercent.setTextColor(
                getColorTextChange(
                    data = itemData.changePercent,
                    context = root.context
                )
            )

            tvOpenLand.setText(itemData.open, position, FieldDecimal.PRICE)
            tvHighLand.setText(itemData.high, position, FieldDecimal.PRICE)
            tvLowLand.setText(itemData.low, position, FieldDecimal.PRICE)
            tvPrevLand.setText(itemData.prevClose, position, FieldDecimal.PRICE)
            tvVolKLand.text = itemData.volK.formatTopMove(FieldDecimal.VOLUME_K, mCurrentMarket)
            // Buy and sell volumes show "-" when empty and keep a literal "0" unformatted; see
            // checkFormatAndSetTextView.
            tvBVolKLand.text = itemData.bVolK.checkFormatAndSetTextView()
            tvSVolKLand.text = itemData.sVolK.checkFormatAndSetTextView()
            // Passing position makes ask format as a price, with the row's product decimals,
            // rather than as a volume.
            tvAskLand.text = itemData.ask.checkFormatAndSetTextView(position = position)
            tvBidLand.text = itemData.bid?.maybeFormatNumber(position)
                .formatTopMove(FieldDecimal.PRICE, mCurrentMarket)

            // Re-run on every bind because recycled holders must drop the previous row's icon and
            // click target.
            ivFavoriteMarket.setFavoriteIcon(itemData)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initDataIndices(
        holder: SGStockColumnViewHolder,
        data: MarketTopItemModel,
        position: Int
    ) {
        // A payload update leaves these views alone; they pick up pushed values on the next full
        // bind, because the model is updated in place.
        holder.itemBinding.indicesView.apply {
            tvOpen.setText(data.open, position, FieldDecimal.PRICE)
            tvHigh.setText(data.high, position, FieldDecimal.PRICE)
            tvLow.setText(data.low, position, FieldDecimal.PRICE)
            tvPrevClose.setText(data.prevClose, position, FieldDecimal.PRICE)
            tvBVol.text = data.bVolK.checkFormatAndSetTextView()
            tvSVol.text = data.sVolK.checkFormatAndSetTextView()
            tvAsk.text = data.ask.checkFormatAndSetTextView(position = position)
        }
    }

    /**
     * The listener is replaced on each bind, so a click always reports the row currently shown,
     * with false as the second argument.
     */
    private fun ImageView.setFavoriteIcon(
        itemData: MarketTopItemModel
    ) {
        setDrawableFavorite(this, itemData)
        this.setOnClickListener {
            onClickHeartMarket?.invoke(itemData, false)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun TextView.setText(
        text: String?,
        position: Int,
        type: FieldDecimal,
        isSetTextColor: Boolean = false
    ) {
        // A null value clears the text instead of keeping the previous row's value.
        this.text = text.maybeFormatNumber(position).formatTopMove(type, mCurrentMarket)
        // Colour is applied only for non-null text and only when isSetTextColor is true; on the
        // default false call, the current colour is left unchanged.
        if (text != null) {
            if (isSetTextColor) {
                this.setTextColor(getColorTextChange(data = text, context = this.context))
            }
        }
    }

    /**
     * Chooses the output in order. Null or empty gives "-", and exactly "0" is returned untouched.
     * Other values take PRICE formatting when a position is given and VOLUME_K formatting
     * otherwise. For example, bVolK "" shows "-", while ask "0" shows "0".
     */
    private fun String?.checkFormatAndSetTextView(position: Int? = null): CharSequence? =
        if (this == null || this.isEmpty()) {
            "-"
        } else if (this != "0") {
            if (position != null) {
                this.maybeFormatNumber(position)
                    .formatTopMove(FieldDecimal.PRICE, mCurrentMarket)
            } else this.formatTopMove(FieldDecimal.VOLUME_K, mCurrentMarket)
        } else this

    /**
     * Registers the single heart-click handler; a later call replaces the earlier one.
     */
    fun setCallbackHeartStock(callBack: (MarketTopItemModel, Boolean) -> Unit) {
        onClickHeartMarket = callBack
    }

    private fun setDrawableFavorite(
        ivFavoriteMarket: ImageView?,
        marketTopItemModel: MarketTopItemModel
    ) {
        ivFavoriteMarket?.setImageResource(
            if (marketTopItemModel.isFavourite) R.drawable.ic_heart_full_svg
            else R.drawable.ic_outline_heart
        )
    }

    /**
     * RecyclerView routes every bind here. An empty payload list means a full bind, and a
     * non-empty list means one or more field updates queued by updateListWithPMP.
     */
    override fun onBindViewHolder(
        holder: SGStockColumnViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val itemBinding = holder.itemBinding

        if (payloads.isNotEmpty()) {
            val itemData = mListItemLand[position]
            payloads.forEach {
                // Every payload must be the LinkedHashMap<String, String> sent by
                // updateListWithPMP; any other payload type throws ClassCastException at this
                // cast. Several queued maps are applied in arrival order, so the last value for a
                // field wins.
                @Suppress("UNCHECKED_CAST")
                updateUIFromData(
                    it as LinkedHashMap<String, String>,
                    itemBinding,
                    itemData,
                    position
                )// Update UI according to the field
            }
        } else {
            // The base implementation forwards to the two-argument onBindViewHolder, which does
            // the full bind.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Each block looks up one field key taken from columnsSettingModel.value. Only keys present in
     * the map touch the UI, and unknown keys are ignored.
     */
    private fun updateUIFromData(
        linkMapPMP: LinkedHashMap<String, String>,
        viewBinding: ItemColumnDataIndicesBinding?,
        itemData: MarketTopItemModel,
        position: Int
    ) {
        viewBinding?.apply {
            // The view is redrawn before the model is overwritten, because updateUIWithField needs
            // the old value to choose the highlight.
            linkMapPMP[PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel.value]?.let {
                updateUIWithField(
                    tvPriceLand,
                    itemData.lastDone,
                    it.toString(),
                    position
                )
                // Writing the value back makes it the old value for the next update and the shown
                // value on the next full bind.
                itemData.lastDone = it.toString() // Update data for itemData
            }

            linkMapPMP[PMPFields.NET_CHANGE.columnsSettingModel.value]?.let {
                updateUIWithField(
                    tvChange,
                    itemData.change,
                    it.toString(),
                    position,
                    isChange = true
                )
                itemData.change = it.toString() // Update data for itemData
            }

            // Both the old and new percentages are stripped of percent signs, so the comparison is
            // number against number; the stored value stays stripped.
            linkMapPMP[PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel.value]?.let {
                updateUIWithField(
                    tvChangePercent,
                    oldData = itemData.changePercent?.removeAllPercentStr(),
                    currentData = it.toString().removeAllPercentStr(),
                    position,
                    isPctChange = true
                )
                itemData.changePercent = it.toString().removeAllPercentStr()
            }

            linkMapPMP[PMPFieldsForSetting.BID_SIZE.columnsSettingModel.value]?.let {
                updateUIWithField(
                    tvBVolKLand,
                    itemData.bVolK,
                    it.toString(),
                    position,
                    isVolK = true
                )
                itemData.bVolK = it.toString() // Update data for itemData
            }

            linkMapPMP[PMPFieldsForSetting.BID_PRICE.columnsSettingModel.value]?.let {
                updateUIWithField(
                    tvBidLand,
                    itemData.bid,
                    it.toString(),
                    position
                )
                itemData.bid = it.toString() // Update data for itemData
            }

            linkMapPMP[PMPFieldsForSetting.ASK_PRICE.columnsSettingModel.value]?.let {
                updateUIWithField(
                    tvAskLand,
                    itemData.ask,
                    it.toString(),
                    position
                )
                itemData.ask = it.toString() // Update data for itemData
            }

            linkMapPMP[PMPFieldsForSetting.ASK_SIZE.columnsSettingModel.value]?.let {
                updateUIWithField(
                    tvSVolKLand,
                    itemData.sVolK,
                    it.toString(),
                    position,
                    isVolK = true
                )
                itemData.sVolK = it.toString() // Update data for itemData
            }

            linkMapPMP[PMPFieldsForSetting.TRADE_VOL.columnsSettingModel.value]?.let {
                updateUIWithField(
                    tvVolKLand,
                    itemData.volK,
                    it.toString(),
                    position,
                    isVolK = true
                )
                itemData.volK = it.toString() // Update data for itemData
            }

            linkMapPMP[PMPFieldsForSetting.OPEN_PRICE.columnsSettingModel.value]?.let {
                updateUIWithField(
                    tvOpenLand,
                    itemData.open,
                    it.toString(),
                    position
                )
                itemData.open = it.toString() // Update data for itemData
            }

            linkMapPMP[PMPFieldsForSetting.DAY_HIGH.columnsSettingModel.value]?.let {
                updateUIWithField(
                    tvHighLand,
                    itemData.high,
                    it.toString(),
                    position
                )
                itemData.high = it.toString() // Update data for itemData
            }

            linkMapPMP[PMPFieldsForSetting.DAY_LOW.columnsSettingModel.value]?.let {
                updateUIWithField(
                    tvLowLand,
                    itemData.low,
                    it.toString(),
                    position
                )
                itemData.low = it.toString() // Update data for itemData
            }

            linkMapPMP[PMPFieldsForSetting.LAST_DONE.columnsSettingModel.value]?.let {
                updateUIWithField(
                    tvPrevLand,
                    itemData.prevClose,
                    it.toString(),
                    position
                )
                itemData.prevClose = it.toString() // Update data for itemData
            }

            // The symbol is only stored; no view in the row shows it.
            linkMapPMP[PMPFields.FEED_CODE.columnsSettingModel.value]?.let {
                itemData.symbol = it.toString() // Update data for itemData
            }

        }
    }

    /**
     * At most one flag is expected per call. If several were set, isVolK would win over
     * isPctChange, which would win over isChange.
     */
    private fun updateUIWithField(
        textView: TextView,
        oldData: String?,
        currentData: String?,
        position: Int,
        isPctChange: Boolean = false,
        isVolK: Boolean = false,
        isChange: Boolean = false
    ) {
        // With no previous value there is nothing to compare, so the row gets new text without a
        // highlight.
        oldData?.let { setBackGroundTextPMP(textView, it, currentData) }
        textView.text =
            when {
                // Volume and change values skip maybeFormatNumber here; only the default price
                // branch applies the row's product decimals.
                isVolK -> currentData.formatTopMove(FieldDecimal.VOLUME_K, mCurrentMarket)
                isPctChange -> currentData.maybeFormatNumberChangePercent()
                    .formatTopMove(FieldDecimal.CHANGE_PERCENT, mCurrentMarket)

                isChange -> currentData.formatTopMove(FieldDecimal.PRICE_CHANGE, mCurrentMarket)
                else -> currentData.maybeFormatNumber(position).formatTopMove(FieldDecimal.PRICE, mCurrentMarket)
            }
    }

    /**
     * Sending the map as a payload makes RecyclerView call the three-argument onBindViewHolder,
     * which updates only the affected fields instead of rebinding the whole row.
     */
    fun updateListWithPMP(index: Int, linkedHashMapPMP: LinkedHashMap<String, String>) {
        notifyItemChanged(index, linkedHashMapPMP)
    }

    /**
     * Declared inner, although it only exposes the binding for both bind paths.
     */
    inner class SGStockColumnViewHolder(val itemBinding: ItemColumnDataIndicesBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    /**
     * Reads product and market from the row at position, so formatting follows the product shown
     * in that row.
     */
    private fun String?.maybeFormatNumber(position: Int): String? {
        /**
         * getOrNull turns an out-of-range position into null, and null product and market values
         * are then passed to formatDecimalByProduct.
         */
        val product = mListItemLand.getOrNull(position)

        return if (needFormatNumber) {
            this?.formatDecimalByProduct(
                product = product?.product,
                market = product?.market
            )
        } else {
            this
        }
    }

    /**
     * Unlike maybeFormatNumber, this needs no row, because percentages are formatted the same way
     * for every product.
     */
    private fun String?.maybeFormatNumberChangePercent(): String? {
        return if (needFormatNumber) {
            this?.formatDecimalByChangePercent()
        } else {
            this
        }
    }
}
