/*
 * Shows one expandable card per exchange entry, using only the first currency of each entry for
 * the header figures, the sort bar and the product rows. Tapping a header flips the model's
 * isExpand flag. On the first expansion the sort control bar goes into llSubDetail at index 0,
 * followed by one product row per ListModel. Sort taps update the currency model, report the sort
 * action and the adapter position through the sort callback, and then redraw the arrow icons.
 * Payload binds refresh existing product rows in place and write the new models back into the
 * list. mTypeScreenPosition switches between the foreign-share columns and the default columns.
 */
package com.fenlaza.pmobile3.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.Exchange
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.ProductMarket
import com.fenlaza.pmobile3.constant.TradePositionHoldingsSortField
import com.fenlaza.pmobile3.constant.TradePositionSortField
import com.fenlaza.pmobile3.constant.TypeModeTabPositionTrade
import com.fenlaza.pmobile3.constant.TypeStockTradePositionHolding
import com.fenlaza.pmobile3.databinding.ItemTradeProductStockBinding
import com.fenlaza.pmobile3.databinding.LayoutTradeControlBarBinding
import com.fenlaza.pmobile3.databinding.LayoutTradeMarketBinding
import com.fenlaza.pmobile3.extensions.getProduct
import com.fenlaza.pmobile3.extensions.getSortDrawableID
import com.fenlaza.pmobile3.extensions.setColorText
import com.fenlaza.pmobile3.extensions.setDrawableByData
import com.fenlaza.pmobile3.extensions.setDrawableRightByArrow
import com.fenlaza.pmobile3.extensions.setMaxLinesForControlBar
import com.fenlaza.pmobile3.extensions.setRightDrawable
import com.fenlaza.pmobile3.extensions.setTextHasDataOrNull
import com.fenlaza.pmobile3.extensions.setTextSymbolCounter
import com.fenlaza.pmobile3.extensions.clickLinkOpacity
import com.fenlaza.pmobile3.extensions.formatDecimalST
import com.fenlaza.pmobile3.extensions.formatUnrealizedValue
import com.fenlaza.pmobile3.model.responseapimodel.ListModel
import com.fenlaza.pmobile3.model.responseapimodel.TradePositionHoldingCurrencyModel
import com.fenlaza.pmobile3.model.responseapimodel.TradePositionHoldingDataModel

class TradePositionHoldingItemAdapter: RecyclerView.Adapter<TradePositionHoldingItemAdapter.TradePositionHoldingViewHolder>() {
    /**
     * Receives the ListModel of a tapped product row; set by setCallback.
     */
    private var mCallback: ((ListModel) -> Unit)? = null
    /**
     * Receives the sort action string and the adapter position of the card whose header was
     * tapped; views are not reordered here.
     */
    private var mCallbackSort : ((String, Int) -> Unit) ? = null
    /**
     * Invoked when the rotate icon in a control bar is tapped.
     */
    private var mOnRotateScreen : (() -> Unit) ? = null
    /**
     * Only equality with FOREIGN_SHARE_HOLDING matters: it picks the column labels, the sort enum
     * and the row layout, and every other value gets the default layout.
     */
    private var mTypeScreenPosition = TypeModeTabPositionTrade.HOLDINGS.value
    /**
     * Also mutated by payload binds, which replace entries in the nested product lists.
     */
    private var mListTradePositionHolding = arrayListOf<TradePositionHoldingDataModel>()
    private var mTypeStock = TypeStockTradePositionHolding.EQ
    /**
     * When true, the header shows totalmarketvalue with a blank P/L text, and product rows hide
     * llTradeProduct.
     */
    private var mIsForeignHoldingsExist = false

    inner class TradePositionHoldingViewHolder(val itemBinding: LayoutTradeMarketBinding): RecyclerView.ViewHolder(itemBinding.root)

    /**
     * Returns the adapter for chaining; mTypeStock supplies the counter text and symbol card
     * colour, so it only affects rows bound afterwards.
     */
    fun setTypeStock(type: TypeStockTradePositionHolding) = this.apply {
        mTypeStock = type
    }

    fun setCallRotateScreen(callback : () -> Unit){
        mOnRotateScreen = callback
    }

    /**
     * Does not notify, so already bound cards keep their old labels until they are bound again.
     */
    fun setTypeScreen(type: Int){
        mTypeScreenPosition = type
    }

    fun setCallback(callback : (ListModel) -> Unit){
        mCallback = callback
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list : ArrayList<TradePositionHoldingDataModel>){
        mListTradePositionHolding = list
        notifyDataSetChanged()
    }

    fun setCallBackSort(callback: (String, Int) -> Unit){
        mCallbackSort = callback
    }

    fun setIsForeignHoldingsExist(foreignHoldingsExist: Boolean) {
        this.mIsForeignHoldingsExist = foreignHoldingsExist
    }

    override fun getItemCount(): Int = mListTradePositionHolding.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TradePositionHoldingViewHolder {
        val binding = LayoutTradeMarketBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TradePositionHoldingViewHolder(binding)
    }

    /**
     * Holders are recycled, so the old child rows are removed first; setViewsCollapse then
     * rebuilds them if this item is expanded.
     */
    override fun onBindViewHolder(holder: TradePositionHoldingViewHolder, position: Int) {
        val itemData = mListTradePositionHolding[position]
        val itemBinding = holder.itemBinding
        itemBinding.llSubDetail.removeAllViews()
        setViewsCollapse(itemData, itemBinding, position)
        val childData = itemData.currencies?.firstOrNull()
        itemBinding.tvNameMarket.text = itemData.exchange
        // Foreign mode reads totalmarketvalue, otherwise mktValue; both come from the first
        // currency only.
        val marketValueBoard = if (mIsForeignHoldingsExist == true) childData?.totalmarketvalue else childData?.mktValue
        // For example, mktValue "1500" with currency "USD" gives "1500 USD"; a null value prints 0
        // and a null currency prints the default empty label.
        itemBinding.tvMartKetPrice.text = "${marketValueBoard ?: 0} ${childData?.currency
            ?: itemBinding.root.context.getString(R.string.defaultEmptyLabel)}"
        if (mIsForeignHoldingsExist == true) {
            itemBinding.tvMartKetGrowPercent.text = ""
        } else {
            itemBinding.tvMartKetGrowPercent.apply {
                setColorText(childData?.unrealizedPL)
                // US exchanges pass the US market value to the formatter; all others pass an empty
                // market string.
                val market = if (Exchange.isUsMarket(itemData.exchange)) ProductMarket.US.value else ""
                text = context.formatUnrealizedValue(
                        childData?.unrealizedPL,
                        childData?.unrealizedPLPercent,
                        ProductFlag.STOCK.nameID.product,
                        market
                )
            }
        }

        // Toggles the model's flag, so the state persists across rebinds; the position is the one
        // captured at bind time.
        itemBinding.containerTotal.setOnClickListener {
            itemData.isExpand = !itemData.isExpand
            setViewsCollapse(itemData, itemBinding, position)
        }
    }


    /**
     * Collapsing only hides llSubDetail and leaves its children in place; rows are inflated only
     * when expanding an empty container (childCount <= 0), so repeated toggles never duplicate
     * them.
     */
    private fun setViewsCollapse(itemData: TradePositionHoldingDataModel, viewBinding: LayoutTradeMarketBinding?, position: Int) {
        if (viewBinding == null) return
        viewBinding.llSubDetail.visibility = if (itemData.isExpand) View.VISIBLE else View.GONE
        viewBinding.tvMartKetGrowPercent.setDrawableRightByArrow(itemData.isExpand)
        if (itemData.isExpand && viewBinding.llSubDetail.childCount <= DEFAULT_VALUE) {
            addChildViews(viewBinding, itemData, position)
        }
    }

    /**
     * Builds the layout the payload path relies on: control bar at child 0, product rows from
     * child 1. With no currencies, only the control bar is added and its icons are drawn from a
     * blank currency model.
     */
    private fun addChildViews(viewBinding: LayoutTradeMarketBinding?, itemData: TradePositionHoldingDataModel, position: Int) {
        if (viewBinding == null) return
        val controlBarBinding = LayoutTradeControlBarBinding.inflate(LayoutInflater.from(viewBinding.root.context))
        // The rotate icon is hidden for every control bar built here.
        controlBarBinding.ivRotateScreen.visibility = View.GONE
        controlBarListener(controlBarBinding, position)
        setCurrentSortField(controlBarBinding, itemData.currencies?.firstOrNull() ?: TradePositionHoldingCurrencyModel())
        viewBinding.llSubDetail.addView(controlBarBinding.root)

        itemData.currencies?.firstOrNull()?.let { childData ->
            childData.list?.forEach { tradeCurrency ->
                val productBinding = ItemTradeProductStockBinding.inflate(LayoutInflater.from(viewBinding.root.context))
                updateChildViews(productBinding, tradeCurrency)
                viewBinding.llSubDetail.addView(productBinding.root)
            }
        }
    }

    /**
     * Sets the guideline to 1f and, in foreign mode, relabels the columns as market value,
     * quantity and closing price. Sort listeners are attached only when the card has a first
     * currency.
     */
    private fun controlBarListener(controlBarBinding: LayoutTradeControlBarBinding?, position: Int) {
        if (controlBarBinding == null) return
        controlBarBinding.glSecondTradePosition.setGuidelinePercent(DEFAULT_GUIDELINE_SECOND)
        if (mTypeScreenPosition == TypeModeTabPositionTrade.FOREIGN_SHARE_HOLDING.value) {
            controlBarBinding.tvTradeFirstControlBar.text = controlBarBinding.root.context.getString(R.string.marketValueLabel)
            controlBarBinding.tvTradeSecondControlBar.text = controlBarBinding.root.context.getString(R.string.qtyLabel)
            controlBarBinding.tvTradeThirdControlBar.text = controlBarBinding.root.context.getString(R.string.closingPriceLabel)
        }
        controlBarBinding.setMaxLinesForControlBar()
        mListTradePositionHolding[position].currencies?.firstOrNull()?.let { itemData ->
            controlBarBinding.tvStockNameLabel.clickLinkOpacity {
                handleClickItemSort(itemData, INDEX_VIEW_SORT_NAME, position, controlBarBinding)
            }
            controlBarBinding.tvTradeFirstControlBar.clickLinkOpacity {
                handleClickItemSort(itemData, INDEX_VIEW_SORT_FIRST_CONTROL_BAR, position, controlBarBinding)
            }

            controlBarBinding.tvTradeSecondControlBar.clickLinkOpacity {
                handleClickItemSort(itemData, INDEX_VIEW_SORT_SECOND_CONTROL_BAR, position, controlBarBinding)
            }
            controlBarBinding.tvTradeThirdControlBar.clickLinkOpacity {
                handleClickItemSort(itemData, INDEX_VIEW_SORT_THIRD_CONTROL_BAR, position, controlBarBinding)
            }
        }

        controlBarBinding.ivRotateScreen.setOnClickListener {
            mOnRotateScreen?.invoke()
        }
    }

    /**
     * The model's sort state must change first, because setCurrentSortField reads sortField and
     * sortType back from the same model.
     */
    private fun handleClickItemSort(itemData: TradePositionHoldingCurrencyModel, index: Int, position: Int, controlBarBinding: LayoutTradeControlBarBinding) {
        itemData.handleSortField(getSortType(index))
        mCallbackSort?.invoke(getSortType(index), position)
        setCurrentSortField(controlBarBinding, itemData)
    }

    /**
     * The index is the column position 0–3 and selects the enum entry at that ordinal. Enum order
     * must therefore match name, first, second, third, and an enum with fewer entries would throw.
     */
    private fun getSortType(index: Int): String {
        return if (mTypeScreenPosition == TypeModeTabPositionTrade.FOREIGN_SHARE_HOLDING.value) TradePositionHoldingsSortField.values()[index].action
        else TradePositionSortField.values()[index].action
    }

    /**
     * Each column compares its own action with the model's sortField. For example, if sortField
     * equals the action at index 2, only the second control column gets the active arrow for
     * sortType, and the other three get the inactive drawable.
     */
    private fun setCurrentSortField(controlBarBinding: LayoutTradeControlBarBinding?, itemData: TradePositionHoldingCurrencyModel) {
        if (controlBarBinding == null) return
        val listTextView = arrayOf(
            controlBarBinding.tvStockNameLabel,
            controlBarBinding.tvTradeFirstControlBar,
            controlBarBinding.tvTradeSecondControlBar,
            controlBarBinding.tvTradeThirdControlBar
        )
        listTextView.forEachIndexed { index, textView ->
            val isCurrentField = getSortType(index) == itemData.sortField
            val typeSort = itemData.sortType
            val resDrawableID = getSortDrawableID(isCurrentField, typeSort)
            textView.setRightDrawable(resDrawableID)
        }
    }


    /**
     * Handle update of the product rows when the item is notified with a payload.
     * @param payloads is list item has been updated.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: TradePositionHoldingViewHolder, position: Int, payloads: List<Any>) {
        // Only the first payload is read. An ArrayList payload updates the product rows in place,
        // any other payload does nothing, and no payload falls back to a full bind.
        payloads.firstOrNull()?.let { updateItem ->
            if (updateItem is ArrayList<*>) {
                updateItem.forEachIndexed { index, data ->
                    val currentChild = holder.itemBinding.llSubDetail.getChildAt(index + INDEX_START_PRODUCT_LIST)
                    // Every payload element must be a ListModel, otherwise this cast throws.
                    val childDataModel = data as ListModel
                    currentChild?.let { child ->
                        val childBinding = ItemTradeProductStockBinding.bind(child)
                        updateChildViews(childBinding, childDataModel)
                    }
                    // set replaces an existing entry, so the payload must not be longer than the
                    // card's current product list.
                    mListTradePositionHolding[position].currencies?.firstOrNull()?.list?.set(index, childDataModel)
                }
            }
        } ?: super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * Fills one product row; formatted fields that come back null show "-".
     */
    private fun updateChildViews(viewBinding: ItemTradeProductStockBinding?, tradeCurrency: ListModel) {
        if (viewBinding == null) return
        // Set from the flag first; foreign mode then forces it to GONE below.
        viewBinding.llTradeProduct.visibility = if (mIsForeignHoldingsExist == false) View.VISIBLE else View.GONE
        viewBinding.tvProductName.setTextHasDataOrNull(tradeCurrency.name)
        viewBinding.tvProductCounter.setTextHasDataOrNull(mTypeStock.nameStock)
        viewBinding.cvProductSymbol.setCardBackgroundColor(ContextCompat.getColor(viewBinding.cvProductSymbol.context, mTypeStock.colorRes))
        viewBinding.tvSymbolDisplay.setTextSymbolCounter(tradeCurrency.counterID.getProduct(), tradeCurrency.counterID, tradeCurrency.symbol)

        // Foreign mode uses three single-line columns (market value, quantity, closing price) and
        // hides the second line of each.
        if (mTypeScreenPosition == TypeModeTabPositionTrade.FOREIGN_SHARE_HOLDING.value) {
            viewBinding.layoutTradeItemFirst.tvTitle.setTextHasDataOrNull(tradeCurrency.mktValue)
            viewBinding.layoutTradeItemFirst.tvContent.visibility = View.GONE
            viewBinding.layoutTradeItemSecond.tvTitle.setTextHasDataOrNull(tradeCurrency.qty)
            viewBinding.layoutTradeItemSecond.tvContent.visibility = View.GONE
            viewBinding.layoutTradeItemThird.tvTitle.text = formatDecimalAcctHoldings(tradeCurrency.closingPrice, tradeCurrency.market, FieldDecimal.PRICE) ?: DEFAULT_DASH_VALUE
            viewBinding.layoutTradeItemThird.tvContent.visibility = View.GONE
            viewBinding.llTradeProduct.visibility = View.GONE
            // No horizontal padding, with dp18 above and below, so the shorter single-line row
            // keeps its height.
            viewBinding.layoutTradeProduct.setPadding(
                DEFAULT_INDENT,
                viewBinding.root.context.resources.getDimension(R.dimen.dp18).toInt(),
                DEFAULT_INDENT,
                viewBinding.root.context.resources.getDimension(R.dimen.dp18).toInt()
            )
        } else {
            // Default mode pairs quantity with market value, last price with average cost, and P/L
            // percent with P/L amount.
            viewBinding.layoutTradeItemFirst.tvTitle.setTextHasDataOrNull(tradeCurrency.qty)
            viewBinding.layoutTradeItemFirst.tvContent.setTextHasDataOrNull(tradeCurrency.mktValue)

            viewBinding.layoutTradeItemSecond.tvTitle.text = formatDecimalAcctHoldings(tradeCurrency.lastDonePrice, tradeCurrency.market, FieldDecimal.PRICE) ?: DEFAULT_DASH_VALUE
            viewBinding.layoutTradeItemSecond.tvContent.text = formatDecimalAcctHoldings(tradeCurrency.aveCostPrice, tradeCurrency.market, FieldDecimal.PRICE)
                    ?: DEFAULT_DASH_VALUE

            viewBinding.layoutTradeItemThird.tvTitle.apply {
                setDrawableByData(tradeCurrency.unrealizedPLPercent)
                // Raw pixel padding of 10 on every side around the percent text and its indicator
                // drawable.
                setPadding(PADDING_OFFSET, PADDING_OFFSET, PADDING_OFFSET, PADDING_OFFSET)
                text = formatDecimalAcctHoldings(tradeCurrency.unrealizedPLPercent, tradeCurrency.market, FieldDecimal.CHANGE_PERCENT)
                        ?: DEFAULT_DASH_VALUE
            }

            viewBinding.layoutTradeItemThird.tvContent.apply {
                setColorText(tradeCurrency.unrealizedPL)
                text = formatDecimalAcctHoldings(tradeCurrency.unrealizedPL, tradeCurrency.market, FieldDecimal.PRICE_CHANGE)
                        ?: DEFAULT_DASH_VALUE
            }
        }

        // Captures this row's model; a payload rebind replaces the listener so the callback gets
        // the new model.
        viewBinding.root.setOnClickListener {
            mCallback?.invoke(tradeCurrency)
        }
    }

    companion object {
        /**
         * Child-count threshold that means llSubDetail is still empty.
         */
        private const val DEFAULT_VALUE = 0
        private const val DEFAULT_DASH_VALUE = "-"
        private const val DEFAULT_INDENT = 0
        private const val DEFAULT_GUIDELINE_SECOND = 1f
        /**
         * Child index of the first product row, after the control bar at index 0.
         */
        private const val INDEX_START_PRODUCT_LIST = 1
        private const val PADDING_OFFSET = 10

        // ControlBar
        private const val INDEX_VIEW_SORT_NAME = 0
        /**
         * These indices double as enum ordinals in getSortType and as positions in
         * setCurrentSortField's text view array.
         */
        private const val INDEX_VIEW_SORT_FIRST_CONTROL_BAR = 1
        private const val INDEX_VIEW_SORT_SECOND_CONTROL_BAR = 2
        private const val INDEX_VIEW_SORT_THIRD_CONTROL_BAR = 3

        /**
         * Formats holding figures through formatDecimalST under the ACCOUNT_MANAGER_HOLDING
         * module, with the given market and field type.
         */
        fun formatDecimalAcctHoldings(value: String?, market: String? = null, fieldDecimal: FieldDecimal): String? {
            return value.formatDecimalST(ModuleDecimal.ACCOUNT_MANAGER_HOLDING, market, fieldDecimal)
        }
    }
}
