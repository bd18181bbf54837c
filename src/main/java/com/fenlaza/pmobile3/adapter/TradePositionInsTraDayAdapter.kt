/*
 * Shows trading positions grouped by exchange as expandable cards, each summarising its first
 * exchange model's total market value and unrealized profit or loss. Tapping a card's total area
 * flips the model's isExpand flag and, on first expansion, fills llSubDetail with a sort control
 * bar followed by one product row per detail in that first exchange model's list. A header tap
 * updates the model's sort state, reports the sort action with the card position through the sort
 * callback, and redraws the arrows. A row tap reports the card position and row index. Callers
 * refresh rows in place by sending an ArrayList of details as a payload, which updates both the
 * existing row views and the stored list.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.Exchange
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.ProductMarket
import com.fenlaza.pmobile3.constant.TradePositionSortField
import com.fenlaza.pmobile3.databinding.ItemTradeProductStockBinding
import com.fenlaza.pmobile3.databinding.LayoutTradeControlBarBinding
import com.fenlaza.pmobile3.databinding.LayoutTradeMarketBinding
import com.fenlaza.pmobile3.extensions.clickLinkOpacity
import com.fenlaza.pmobile3.extensions.formatUnrealizedValue
import com.fenlaza.pmobile3.extensions.getProduct
import com.fenlaza.pmobile3.extensions.getSortDrawableID
import com.fenlaza.pmobile3.extensions.setBackGroundProductIcon
import com.fenlaza.pmobile3.extensions.setColorText
import com.fenlaza.pmobile3.extensions.setDrawableByData
import com.fenlaza.pmobile3.extensions.setDrawableRightByArrow
import com.fenlaza.pmobile3.extensions.setMaxLinesForControlBar
import com.fenlaza.pmobile3.extensions.setRightDrawable
import com.fenlaza.pmobile3.extensions.setTextColorByDataAndSign
import com.fenlaza.pmobile3.extensions.setTextHasDataOrNull
import com.fenlaza.pmobile3.extensions.setTextSymbolCounter
import com.fenlaza.pmobile3.model.responseapimodel.TradePositionExchangeDetail
import com.fenlaza.pmobile3.model.responseapimodel.TradePositionExchangeModel
import com.fenlaza.pmobile3.model.responseapimodel.TradePositionProfitLos

class TradePositionInsTraDayAdapter :
    RecyclerView.Adapter<TradePositionInsTraDayAdapter.TradePositionStockItemViewHolderNew>() {

    /**
     * One card per entry; isExpand lives on the model, so a card's expanded state survives
     * rebinding and scrolling.
     */
    private var mListPositionItem: ArrayList<TradePositionProfitLos> = arrayListOf()
    /**
     * Row-tap listener, called with the card position and the row's index in the first exchange
     * model's list; while null, taps do nothing.
     */
    private var mCallback: ((Int, Int) -> Unit)? = null
    /**
     * Sort listener, called with the chosen TradePositionSortField action and the card position,
     * after the model's own sort state has already changed.
     */
    private var mCallbackSort: ((String, Int) -> Unit)? = null

    companion object {
        const val EG_MARKET = "EQ"
        const val BO_MARKET = "BO"
        const val UT_MARKET = "UT"
        /**
         * Pixels applied to all four sides of each row's percent badge.
         */
        private const val PADDING_OFFSET = 10
        /**
         * Header indexes 0 to 3 double as ordinals into TradePositionSortField.values(), so the
         * enum's first four entries must follow the header order: name, then the first, second and
         * third control bar.
         */
        private const val INDEX_VIEW_SORT_NAME = 0
        private const val INDEX_VIEW_SORT_FIRST_CONTROL_BAR = 1
        private const val INDEX_VIEW_SORT_SECOND_CONTROL_BAR = 2
        private const val INDEX_VIEW_SORT_THIRD_CONTROL_BAR = 3
        private const val DEFAULT_VALUE = 0
        /**
         * Used as a child-count threshold: an empty llSubDetail means the rows still need
         * building.
         */
        private const val MIN_INDEX = 0
    }


    fun setList(list: ArrayList<TradePositionProfitLos>) {
        // Copies the list, so the caller's later adds or removes don't change the adapter's size.
        // The element objects are shared, so isExpand and payload writes still reach the caller's
        // models. Every card is then rebound.
        this.mListPositionItem = ArrayList(list)
        notifyDataSetChanged()
    }

    fun setCallback(callback: (Int, Int) -> Unit) {
        this.mCallback = callback
    }

    fun setCallBackSort(callback: (String, Int) -> Unit) {
        this.mCallbackSort = callback
    }

    override fun getItemCount(): Int {
        return mListPositionItem.size
    }


    inner class TradePositionStockItemViewHolderNew(itemBinding: LayoutTradeMarketBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        var itemBinding: LayoutTradeMarketBinding = itemBinding
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TradePositionStockItemViewHolderNew {
        // The parent's context must be an Activity, or the cast throws.
        val binding = LayoutTradeMarketBinding.inflate((parent.context as Activity).layoutInflater,parent,false)
        return TradePositionStockItemViewHolderNew(binding)
    }

    override fun onBindViewHolder(
        holder: TradePositionStockItemViewHolderNew,
        position: Int
    ) {
        val itemData = mListPositionItem[position]
        val viewBinding = holder.itemBinding

        // A recycled holder may still hold another card's rows, so the container is emptied before
        // setViewsCollapse decides whether to rebuild.
        viewBinding.llSubDetail.removeAllViews()
        setViewsCollapse(itemData, viewBinding, position)

        val model = itemData.listExchange?.firstOrNull()
        viewBinding.tvNameMarket.text = itemData.exchange
        // Reads "<total> <currency>". With no exchange model it shows "0 " followed by the
        // defaultEmptyLabel string.
        viewBinding.tvMartKetPrice.text = StringBuilder()
            .append(model?.marktValueTotal ?: 0)
            .append(" ")
            .append(model?.subTotalCurrency ?: viewBinding.root.context.getString(R.string.defaultEmptyLabel))
            .toString()
        // Colour follows the sign of the total. The US market value is passed only when
        // Exchange.isUsMarket accepts the card's exchange.
        viewBinding.tvMartKetGrowPercent.apply {
            setColorText(model?.unrealizedPLTotal)
            text = formatUnrealizedValue(
                context,
                model?.unrealizedPLTotal,
                model?.unrealizedPLtotalPercent,
                ProductFlag.STOCK.nameID.product,
                if (Exchange.isUsMarket(itemData.exchange)) ProductMarket.US.value else ""
            )
        }
        // Toggles the shared model and reruns setViewsCollapse with the position captured at bind
        // time. A card bound while collapsed therefore builds its rows here, on first expansion.
        viewBinding.containerTotal.setOnClickListener {
            itemData.isExpand = !itemData.isExpand
            setViewsCollapse(itemData, viewBinding, position)

        }
    }

    private fun setViewsCollapse(
        itemData: TradePositionProfitLos,
        viewBinding: LayoutTradeMarketBinding?,
        position: Int
    ) {
        viewBinding?.apply {
            llSubDetail.isVisible = itemData.isExpand
            tvMartKetGrowPercent.setDrawableRightByArrow(itemData.isExpand)
            if (itemData.isExpand) {
                // Rows are built once per bind. Collapsing only hides llSubDetail, so a non-empty
                // container means the rows already exist and are reused.
                if (llSubDetail.childCount <= MIN_INDEX)
                    addChildViews(this, itemData, position)
            }
        }
    }

    private fun addChildViews(
        viewBinding: LayoutTradeMarketBinding?,
        itemData: TradePositionProfitLos,
        position: Int) {
        viewBinding?.apply {
            // Added before any rows, so the control bar is always child 0 and the product rows
            // follow from index 1.
            val controlBarBinding = LayoutTradeControlBarBinding.inflate(
                LayoutInflater.from(root.context)
            )
            controlBarBinding.ivRotateScreen.isVisible = false
            controlBarListener(controlBarBinding, position)
            llSubDetail.addView(controlBarBinding.root)
            // With no exchange model, a blank TradePositionExchangeModel is used, so the arrows
            // still draw from its default sort state.
            setCurrentSortField(controlBarBinding, itemData.listExchange?.firstOrNull() ?: TradePositionExchangeModel())
            // Rows come only from the first exchange model. Row i keeps index i, which row clicks
            // and payload updates rely on.
            itemData.listExchange?.firstOrNull()?.list?.forEachIndexed { indexChild, tradeExchange ->
                val childBinding = ItemTradeProductStockBinding.inflate(
                    LayoutInflater.from(root.context)
                )
                updateChildViews(childBinding, tradeExchange, position, indexChild)
                llSubDetail.addView(childBinding.root)
            }
        }
    }

    private fun controlBarListener(controlBarBinding: LayoutTradeControlBarBinding?, position: Int) {
        controlBarBinding?.apply {
            setMaxLinesForControlBar()
            // Moves the second guideline to the far edge (100%).
            glSecondTradePosition.setGuidelinePercent(1.0F)
            // Sort taps are wired only when the card has an exchange model; otherwise the headers
            // do nothing.
            mListPositionItem[position].listExchange?.firstOrNull()?.let { itemData ->
                tvStockNameLabel.clickLinkOpacity {
                    handleClickItemSort(itemData, INDEX_VIEW_SORT_NAME, position, controlBarBinding)
                }
                tvTradeFirstControlBar.clickLinkOpacity {
                    handleClickItemSort(itemData, INDEX_VIEW_SORT_FIRST_CONTROL_BAR, position, controlBarBinding)
                }
                tvTradeSecondControlBar.clickLinkOpacity {
                    handleClickItemSort(itemData, INDEX_VIEW_SORT_SECOND_CONTROL_BAR, position, controlBarBinding)
                }
                tvTradeThirdControlBar.clickLinkOpacity {
                    handleClickItemSort(itemData, INDEX_VIEW_SORT_THIRD_CONTROL_BAR, position, controlBarBinding)
                }
            }
        }
    }

    private fun handleClickItemSort(
        itemData: TradePositionExchangeModel,
        index: Int,
        position: Int,
        controlBarBinding: LayoutTradeControlBarBinding
    ) {
        // The model's sort state changes first, so the callback sees it and setCurrentSortField
        // draws from the new sortField and sortType.
        itemData.handleSortField(TradePositionSortField.values()[index].action)
        mCallbackSort?.invoke(TradePositionSortField.values()[index].action, position)
        setCurrentSortField(controlBarBinding, itemData)
    }

    private fun setCurrentSortField(controlBarBinding: LayoutTradeControlBarBinding?, itemData: TradePositionExchangeModel) {
        controlBarBinding?.apply {
            // The order of this list must match the enum ordinals. Example: if sortField equals
            // values()[2].action, only tvTradeSecondControlBar is flagged as the current sort, in
            // the direction of sortType, and the other three are not.
            arrayListOf(tvStockNameLabel, tvTradeFirstControlBar, tvTradeSecondControlBar, tvTradeThirdControlBar).forEachIndexed { index, textView ->
                textView.setRightDrawable(
                    getSortDrawableID(
                        isCurrentSortType = TradePositionSortField.values()[index].action == itemData.sortField,
                        mSortType = itemData.sortType
                    )
                )
            }
        }
    }

    override fun onBindViewHolder(
        holder: TradePositionStockItemViewHolderNew,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is examined, because the return inside forEach exits
        // onBindViewHolder itself. Any non-empty payload list skips the full bind; only an empty
        // one reaches super, which calls the two-argument bind.
        payloads.forEach {
            if (it is ArrayList<*>) {
                it.forEachIndexed { index, any ->
                    // child 0 is the control bar, so product rows start at 1
                    val indexChild = index + 1
                    // If the card's rows were never built, getChildAt returns null and only the
                    // stored data is updated.
                    holder.itemBinding.llSubDetail.getChildAt(indexChild)?.let {childView ->
                        val childBinding = ItemTradeProductStockBinding.bind(childView)
                        updateChildViews(childBinding, any as TradePositionExchangeDetail,position, index)
                    }
                    // Writing into the model keeps a later full bind in step with the payload. A
                    // payload longer than the list makes set throw, and a non-detail element fails
                    // the cast.
                    mListPositionItem[position].listExchange?.firstOrNull()?.list?.set(index, any as TradePositionExchangeDetail)
                }
            }
            return
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * Fills one product row from a detail. It runs both when rows are first built and when a
     * payload refreshes an existing row, so it sets every field and the click listener each time.
     */
    private fun updateChildViews(
        viewBinding: ItemTradeProductStockBinding?,
        tradeExchange: TradePositionExchangeDetail,
        position: Int,
        indexChild: Int
    ) {
        viewBinding?.apply {
            tvProductName.setTextHasDataOrNull(tradeExchange.name)
            // The counter label and the icon background use EG_MARKET on every row, whatever the
            // row's own market.
            tvProductCounter.setTextHasDataOrNull(EG_MARKET)
            tvSymbolDisplay.setTextSymbolCounter(
                product = tradeExchange.counterID.getProduct(),
                counterID = tradeExchange.counterID,
                symbol = tradeExchange.symbol,
                exchangeDisplays = tradeExchange.exchange
            )

            with(layoutTradeItemFirst) {
                tvTitle.setTextHasDataOrNull(tradeExchange.openQty)
                tvContent.setTextHasDataOrNull(tradeExchange.marketVal)
            }

            with(layoutTradeItemSecond) {
                // Prices are formatted for tradeExchange.market with the holding adapter's
                // formatter; a null result shows "-".
                tvTitle.text = TradePositionHoldingItemAdapter.formatDecimalAcctHoldings(
                    tradeExchange.currPrice,
                    tradeExchange.market,
                    FieldDecimal.PRICE
                ) ?: "-"

                tvContent.text = TradePositionHoldingItemAdapter.formatDecimalAcctHoldings(
                    tradeExchange.avgPrice,
                    tradeExchange.market,
                    FieldDecimal.PRICE
                ) ?: "-"
            }

            with(layoutTradeItemThird) {
                tvTitle.apply {
                    setTextColor(ContextCompat.getColor(context, android.R.color.white))
                    // The badge drawable is chosen from the raw unrealizedPLPercent, and the
                    // formatted value is drawn over it in white.
                    setDrawableByData(tradeExchange.unrealizedPLPercent)
                    setPadding(PADDING_OFFSET, PADDING_OFFSET, PADDING_OFFSET, PADDING_OFFSET)
                    text =  TradePositionHoldingItemAdapter.formatDecimalAcctHoldings(
                        tradeExchange.unrealizedPLPercent,
                        tradeExchange.market,
                        FieldDecimal.CHANGE_PERCENT
                    ) ?: "-"
                }
                // The colour comes from the formatted string, which is "-" when the formatter
                // returns null.
                tvContent.setTextColorByDataAndSign(
                    TradePositionHoldingItemAdapter.formatDecimalAcctHoldings(
                        tradeExchange.unrealizedPL,
                        tradeExchange.market,
                        FieldDecimal.PRICE_CHANGE
                    ) ?: "-"
                )
            }

            cvProductSymbol.setBackGroundProductIcon(EG_MARKET)
            root.setOnClickListener {
                // indexChild is zero-based on both paths: the list index from addChildViews and
                // the payload index from the partial bind.
                mCallback?.invoke(position, indexChild)
            }
        }
    }

}
