/*
 * A RecyclerView adapter that lists at most a capped number of top-market rows and patches them in
 * place as streamed field maps arrive. setList stores the list and the row cap, and a full bind
 * fills each row through initItemView. updateListWithPMP sends each map either as a payload to a
 * shown row (partial bind into updateUIFromData, then updateUIWithField, which formats the value
 * and blinks it) or writes it straight into the model of a row past the cap through updateItem.
 * mNameStock, mIsPctChange and isChangeColorZeroValue are read by both bind paths. setTextColor
 * and setDisplayChange only ever turn isChangeColorZeroValue on, never off.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.PMPFields
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.TopMarketType
import com.fenlaza.pmobile3.databinding.ItemMarketSgBinding
import com.fenlaza.pmobile3.extensions.blinkChangePMPFields
import com.fenlaza.pmobile3.extensions.getExchangeDisplay
import com.fenlaza.pmobile3.extensions.isPortTraitScreen
import com.fenlaza.pmobile3.extensions.setColorTextByPMP
import com.fenlaza.pmobile3.extensions.formatTopMove
import com.fenlaza.pmobile3.extensions.removeAllPercentStr
import com.fenlaza.pmobile3.extensions.removeBreakLineAndSpaces
import com.fenlaza.pmobile3.extensions.setTextWithData
import com.fenlaza.pmobile3.model.MarketTopItemModel
import com.fenlaza.pmobile3.ui.common.SafeClickListener
import com.fenlaza.pmobile3.utils.formatDecimal
import com.fenlaza.pmobile3.utils.formatDecimalByChangePercent
import com.fenlaza.pmobile3.utils.formatDecimalByProduct

/**
 * needFormatNumber switches product-based and change-percent decimal formatting on in the
 * maybeFormat helpers; when it is false, raw strings pass through unchanged.
 */
class StockMarketTopAdapter(private val needFormatNumber: Boolean = false) :
    RecyclerView.Adapter<StockMarketTopAdapter.StockMarketHolder>() {
    /**
     * Set to true once any map carrying the feed code is applied, and never reset here; it is
     * passed as the third argument of every click callback.
     */
    var mIsEnablePMP = false
    /**
     * The callback arguments are the item, then true for a whole-row click or false for a
     * favourite-icon click, then the current mIsEnablePMP.
     */
    private var onClickMarket: ((MarketTopItemModel, Boolean, Boolean) -> Unit)? = null
    private var mListStockMarket = arrayListOf<MarketTopItemModel>()
    /**
     * Holds one of the companion constants; TOP_VOLUME makes the change column show volume instead
     * of change.
     */
    private var mNameStock: Int = TOP_VOLUME
    private var mIsPctChange = true
    private var isChangeColorZeroValue: Boolean = false
    /**
     * Number of rows shown, clamped to the list size by setList: maxCount 30 with 50 items gives
     * 30 rows, and with 12 items gives 12.
     */
    private var mMaxCount: Int = 0
    private var isHideCounterProd: Boolean = false
    /**
     * Market code handed to every formatTopMove call so decimals follow that market.
     */
    private var mCurrentMarket: String = ""

    companion object {
        const val TOP_INDICES = 0
        const val TOP_VOLUME = 1
        const val TOP_GAINER = 2
        const val TOP_LOSER = 3
        const val TOP_HK_POD = 4
        /**
         * Row weights for a zero-width LinearLayout child: 1.9 in portrait and 4 in landscape.
         */
        private const val LAYOUT_WEIGHT_PORTRAIT = 1.9f
        private const val LAYOUT_WEIGHT_LAND_SCAPE = 4f
    }

    inner class StockMarketHolder(var itemBinding: ItemMarketSgBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StockMarketHolder {
        /**
         * The parent's context must be an Activity, because any other context type makes this cast
         * throw.
         */
        val itemBinding = ItemMarketSgBinding.inflate(
            (parent.context as Activity).layoutInflater,
            parent,
            false
        )
        return StockMarketHolder(itemBinding)
    }

    /**
     * Records the list type without notifying, so the change takes effect on the next bind; only
     * indices and TOP_HK_POD turn zero-value colouring on.
     */
    fun setTextColor(number: Int) {
        mNameStock = number
        if (mNameStock == TOP_INDICES || mNameStock == TOP_HK_POD) {
            isChangeColorZeroValue = true
        }
    }

    fun getSelectedListMarket() : List<MarketTopItemModel> {
        // Builds a new list holding only the favourite items.
        return mListStockMarket.filter { it.isFavourite }
    }
    fun getListByAdapter() : ArrayList<MarketTopItemModel> {
        // Returns the adapter's own backing list, so changes made through it skip any notify.
        return mListStockMarket
    }

    fun setCallbackStock(callBack: (MarketTopItemModel, Boolean, Boolean) -> Unit) {
        onClickMarket = callBack
    }

    fun setList(
        list: ArrayList<MarketTopItemModel>,
        maxCount: Int = 30,
        currentMarket: String = ""
    ) {
        mCurrentMarket = currentMarket
        // Keeps the caller's list by reference rather than copying it.
        mListStockMarket = list
        mMaxCount =
            if (maxCount > list.size) list.size else maxCount
        notifyDataSetChanged()
    }

    /**
     * The flag is stored before the notify because the partial bind reads mIsPctChange together
     * with the Boolean payload.
     */
    fun setDisplayChange(mIsPctChange: Boolean, topMarketType: TopMarketType?, isOnDetailScreen: Boolean) {
        this.mIsPctChange = mIsPctChange
        if (
            (topMarketType == TopMarketType.TOP_HK_PRE_IPO && !isOnDetailScreen) ||
            topMarketType == TopMarketType.TOP_GAINER ||
            topMarketType == TopMarketType.TOP_GAINER_PER ||
            topMarketType == TopMarketType.TOP_LOSER ||
            topMarketType == TopMarketType.TOP_LOSER_PER
        ) {
            isChangeColorZeroValue = true
        }
        // Sends the new mode as a Boolean payload so the partial bind swaps only the change text
        // instead of rebinding the whole row.
        notifyItemRangeChanged(0, mListStockMarket.size, this.mIsPctChange)
    }

    override fun getItemCount(): Int {
        return mMaxCount
    }

    override fun onBindViewHolder(holder: StockMarketHolder, position: Int) {
        // A position outside the backing list leaves the holder as it was.
        if (position < 0 || position >= mListStockMarket.size) return
        val itemData = mListStockMarket[position]
        holder.itemBinding.apply {
            val itemWidth =
                if (root.context.isPortTraitScreen) LAYOUT_WEIGHT_PORTRAIT else LAYOUT_WEIGHT_LAND_SCAPE
            val layoutParams =
                LinearLayout.LayoutParams(
                    root.resources.getDimensionPixelOffset(R.dimen.dp0),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    itemWidth
                )
            llItemMarket.layoutParams = layoutParams
            // The row's views are filled before the favourite icon and the click listeners are
            // set.
            initItemView(this, itemData, position)
            setDrawableFavorite(ivFavoriteMarket, itemData)
            // A favourite tap reports false as the second argument, so the callback can tell it
            // from a row tap.
            ivFavoriteMarket.setOnClickListener(SafeClickListener {
                onClickMarket?.invoke(itemData, false, mIsEnablePMP)
            })
        }
        holder.itemView.setOnClickListener {
            onClickMarket?.invoke(itemData, true, mIsEnablePMP)
        }
    }

    override fun onBindViewHolder(
        holder: StockMarketHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val viewBinding = holder.itemBinding

        // With no payload, super forwards to the full onBindViewHolder.
        if (payloads.isNotEmpty()) {
            val itemData = mListStockMarket[position]
            payloads.forEach { payload ->
                when (payload) {
                    is LinkedHashMap<*,*> -> {
                        updateUIFromData(payload, viewBinding, itemData, position)
                    }

                    is Boolean -> {
                        // Volume rows are skipped because their change column shows volume. Both
                        // the payload and mIsPctChange must be true to show the percent, with
                        // percent signs stripped; otherwise the net change is shown.
                        if (mNameStock != TOP_VOLUME) holder.itemBinding.apply {
                            tvChangeStock.text =
                                if (payload && mIsPctChange) {
                                    val valueChange = itemData.changePercent?.removeAllPercentStr()
                                    valueChange?.maybeFormatNumberChangePercent()
                                } else {
                                    itemData.change?.maybeFormatNumber(position)
                                }
                        }
                    }
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }


    /**
     * update ui from map data socket and array fields subscribed of each item
     */
    private fun updateUIFromData(
        linkMapPMP: LinkedHashMap<*, *>,
        viewBinding: ItemMarketSgBinding?,
        itemData: MarketTopItemModel,
        position: Int
    ) {
        viewBinding?.apply {
            linkMapPMP[PMPFieldsForSetting.COMPANY_NAME.columnsSettingModel.value]?.let {
                tvNameMarket.text = it.toString()
                itemData.counterName = it.toString()
            }
            // The blink runs before lastDone is overwritten so that it compares old against new.
            // The text that updateUIWithField set is then replaced with PRICE formatting.
            linkMapPMP[PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel.value]?.let {
                updateUIWithField(
                    tvPriceStock,
                    itemData.lastDone,
                    it.toString(),
                    position
                )
                tvPriceStock.text = (it.toString().maybeFormatNumber(position))
                    .formatTopMove(FieldDecimal.PRICE, mCurrentMarket)
                itemData.lastDone = it.toString()
            }
            // A feed code re-registers the row click so the callback receives the updated item and
            // the enabled flag.
            linkMapPMP[PMPFields.FEED_CODE.columnsSettingModel.value]?.let {
                tvSymbol.text = it.toString()
                itemData.symbol = it.toString()
                mIsEnablePMP = true
                root.setOnClickListener {
                    onClickMarket?.invoke(itemData, true, mIsEnablePMP)
                }
            }
            // Reads the fractional flag that updateListWithPMP stored in the model before it
            // posted this payload.
            showFractionalShareIndicator(this, itemData.isFractionalEnable())
            if (mNameStock == TOP_VOLUME) {
                // The displayed and compared value is the grouped "#,###.###" string, while the
                // raw string is what gets stored in volK.
                linkMapPMP[PMPFieldsForSetting.TRADE_VOL.columnsSettingModel.value]?.let {
                    updateUIWithField(
                        tvChangeStock,
                        itemData.volK,
                        it.toString().formatDecimal("#,###.###"),
                        position, isVolK = true
                    )
                    itemData.volK = it.toString()
                }
            } else {
                // The percent is shown only in percent mode but is always stored, so a later mode
                // toggle shows the latest value.
                linkMapPMP[PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel.value]?.let {
                    val item = it.toString()
                    val priceChange: String? = item.maybeFormatNumberChangePercent()
                    // A null result from the percent formatter leaves the text untouched, but the
                    // raw value is still saved.
                    if (mIsPctChange && priceChange != null) {
                        updateUIWithField(
                            tvChangeStock,
                            itemData.changePercent?.removeAllPercentStr(),
                            priceChange,
                            position,
                            isPctChange = true
                        )
                    }
                    itemData.changePercent = it.toString()
                }
                // The net change is likewise shown only in net mode and always stored.
                linkMapPMP[PMPFields.NET_CHANGE.columnsSettingModel.value]?.let {
                    if (!mIsPctChange) {
                        updateUIWithField(
                            tvChangeStock, itemData.change, it.toString(), position
                        )
                    }
                    itemData.change = it.toString()
                }
            }
        }
    }

    private fun updateItemDataFromPMP(
        itemData: MarketTopItemModel?,
        linkedHashMapPMP: LinkedHashMap<*, *>
    ) {
        // runCatching discards any exception from isFractionalShare, leaving the flag as it was; a
        // null item is skipped.
        linkedHashMapPMP[PMPFields.FRACTIONAL_INDICATOR.columnsSettingModel.value]?.let {
            runCatching { itemData?.fractional = PMPFields.isFractionalShare(it) }
        }
    }

    /**
     * Percent values lose their percent signs and use CHANGE_PERCENT formatting. Volume uses
     * VOLUME_K, and everything else goes through product formatting and then PRICE_CHANGE, before
     * the text blinks against the old value.
     */
    private fun updateUIWithField(
        textNumber: TextView,
        oldData: String?,
        currentData: String,
        position: Int,
        isPctChange: Boolean = false,
        isVolK: Boolean = false
    ) {
        if (isPctChange) {
            val formattedNewValue =
                (currentData.removeAllPercentStr()).formatTopMove(FieldDecimal.CHANGE_PERCENT,
                    mCurrentMarket)
            textNumber.text = formattedNewValue
        } else {
            val formattedNewValue = when {
                isVolK -> {
                    (currentData).formatTopMove(FieldDecimal.VOLUME_K,
                        mCurrentMarket)
                }

                isPctChange -> {
                    (currentData.maybeFormatNumberChangePercent()).formatTopMove(FieldDecimal.CHANGE_PERCENT,
                        mCurrentMarket)
                }

                else -> {
                    (currentData.maybeFormatNumber(
                            position
                        )).formatTopMove(FieldDecimal.PRICE_CHANGE,
                        mCurrentMarket)
                }
            }
            textNumber.text = formattedNewValue
        }
        textNumber.blinkChangePMPFields(
            oldData ?: "",
            currentData,
            isChangeColorZeroValue = isChangeColorZeroValue
        )
    }

    private fun initItemView(
        itemMarketSgBinding: ItemMarketSgBinding,
        itemData: MarketTopItemModel,
        position: Int
    ) {
        // In landscape the price and change columns are hidden and the row takes the primary
        // colour, leaving the name and symbol columns.
        val isPortrait = itemMarketSgBinding.root.context.isPortTraitScreen
        itemMarketSgBinding.apply {
            tvPriceStock.visibility = if (isPortrait) View.VISIBLE else View.GONE
            ctPriceStock.visibility = if (isPortrait) View.VISIBLE else View.GONE
            tvChangeStock.visibility = if (isPortrait) View.VISIBLE else View.GONE
            ctChangeStock.visibility = if (isPortrait) View.VISIBLE else View.GONE
            if (!isPortrait) {
                root.setBackgroundColor(
                    ContextCompat.getColor(
                        itemMarketSgBinding.root.context,
                        R.color.colorPrimary
                    )
                )
            }
            // The favourite icon never shows for indices or in landscape.
            ivFavoriteMarket.visibility =
                if (mNameStock != TOP_INDICES && isPortrait) View.VISIBLE else View.GONE
            tvNameMarket.text = itemData.counterName
            tvMarket.text = itemData.counterID?.getExchangeDisplay() + ':'
            tvSymbol.text = itemData.symbol
            tvProductCounter.text = itemData.productIcon?.removeBreakLineAndSpaces()
            cvProductSymbol.setCardBackgroundColor(
                ContextCompat.getColor(
                    root.context,
                    ProductFlag.getColorOf(itemData.productIcon.toString())
                )
            )
            // The delay icon follows the model's delay indicator on every bind.
            imgDelay.visibility =
                if (itemData.isDelayIndicator()) View.VISIBLE else View.GONE

            tvPriceStock.text = (itemData.lastDone.maybeFormatNumber(
                    position
                )).formatTopMove(FieldDecimal.PRICE,
                mCurrentMarket)
            // Picks the change-column text: volK for volume lists, the change percent without
            // percent signs in percent mode, and otherwise the net change with product formatting.
            val changePercentFormatted =
                when {
                    mNameStock == TOP_VOLUME -> {
                        (itemData.volK).formatTopMove(FieldDecimal.VOLUME_K, mCurrentMarket)
                    }
                    mIsPctChange -> {
                        itemData.changePercent?.removeAllPercentStr()
                            ?.let { removePercent ->
                                (removePercent).formatTopMove(FieldDecimal.CHANGE_PERCENT,
                                    mCurrentMarket)
                            }
                    }
                    else -> {
                        (itemData.change?.removeAllPercentStr()
                                .maybeFormatNumber(position)).formatTopMove(FieldDecimal.PRICE_CHANGE, mCurrentMarket)
                    }
                }
            // The text colour comes from the formatted value, using the zero-value colouring flag.
            tvChangeStock.setColorTextByPMP(
                changePercentFormatted.orEmpty(),
                isShowingChangeOption = isChangeColorZeroValue
            )

            // Percent mode goes through setTextWithData with percent signs stripped and the text
            // trimmed; volume and net change are set directly.
            if (mIsPctChange && mNameStock != TOP_VOLUME) {
                tvChangeStock.setTextWithData(changePercentFormatted?.removeAllPercentStr()?.trim())
            } else {
                tvChangeStock.text = changePercentFormatted
            }

            llCounterProd.visibility =
                if (isHideCounterProd) View.GONE else View.VISIBLE
            showFractionalShareIndicator(this, itemData.isFractionalEnable())
        }
    }

    private fun showFractionalShareIndicator(binding: ItemMarketSgBinding?, show: Boolean) {
        // A null binding is ignored.
        binding?.ivFractionalShareIndicator?.visibility =
            if (show) View.VISIBLE else View.GONE
    }

    private fun setDrawableFavorite(ivFavoriteMarket: ImageView?, marketTopItemModel: MarketTopItemModel) {
        // A filled heart marks a favourite and an outlined heart marks every other item.
        ivFavoriteMarket?.setImageResource(if (marketTopItemModel.isFavourite) R.drawable.ic_heart_full_svg else R.drawable.ic_outline_heart)
    }

    /**
     * The index refers to the full list. With mMaxCount 30, index 5 is repainted through a
     * payload, while index 35 is only written into its model by updateItem. An index beyond the
     * list drops the update without an error.
     */
    fun updateListWithPMP(index: Int, linkedHashMapPMP: LinkedHashMap<String, String>) {
        // The fractional flag is stored before the notify so that the partial bind can read it.
        updateItemDataFromPMP(mListStockMarket.getOrNull(index), linkedHashMapPMP)
        if (index < mMaxCount) {
            notifyItemChanged(index, linkedHashMapPMP)
        } else {
            mListStockMarket.getOrNull(index)?.let { updateItem(linkedHashMapPMP, it) }
        }
    }

    private fun String?.maybeFormatNumber(position: Int): String? {
        // Uses the product and market of the item at the given position; a position outside the
        // list passes nulls to the formatter.
        val marketTopData = mListStockMarket.getOrNull(position)
        return if (needFormatNumber) {
            this?.formatDecimalByProduct(
                product = marketTopData?.product,
                market = marketTopData?.market
            )
        } else {
            this
        }
    }

    private fun String?.maybeFormatNumberChangePercent(): String? {
        // A null receiver returns null in either mode.
        return if (needFormatNumber) {
            this?.formatDecimalByChangePercent()
        } else {
            this
        }
    }

    fun setHideCounterProduct(isHideCounterProd: Boolean) {
        this.isHideCounterProd = isHideCounterProd
    }

    /**
     * Applies the same field choice as updateUIFromData, without touching any view or blinking, so
     * that rows past the cap are current if a later setList shows them.
     */
    private fun updateItem(
        linkMapPMP: LinkedHashMap<*, *>, itemData: MarketTopItemModel
    ) {
        linkMapPMP[PMPFieldsForSetting.COMPANY_NAME.columnsSettingModel.value]?.let {
            itemData.counterName = it.toString()
        }
        linkMapPMP[PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel.value]?.let {
            itemData.lastDone = it.toString()
        }
        linkMapPMP[PMPFields.FEED_CODE.columnsSettingModel.value]?.let {
            itemData.symbol = it.toString()
            // Rows that are not shown also enable the PMP flag, so later clicks on any row report
            // it.
            mIsEnablePMP = true
        }
        if (mNameStock == TOP_VOLUME) {
            linkMapPMP[PMPFieldsForSetting.TRADE_VOL.columnsSettingModel.value]?.let {
                itemData.volK = it.toString()
            }
        } else {
            linkMapPMP[PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel.value]?.let {
                itemData.changePercent = it.toString()
            }
            linkMapPMP[PMPFields.NET_CHANGE.columnsSettingModel.value]?.let {
                itemData.change = it.toString()
            }
        }
    }
}
