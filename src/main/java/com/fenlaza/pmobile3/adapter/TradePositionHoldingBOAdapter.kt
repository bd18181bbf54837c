/*
 * Shows bond holdings grouped by exchange as collapsible rows. Each header shows the first
 * currency's market value and unrealized P/L. The expanded flag lives on the data model, and
 * setViewsCollapse shows or hides llSubDetail. That container is filled lazily by addChildViews
 * with a control bar at child 0 and then one product row per ListModel. Payload binds patch those
 * product rows in place and write the new items back into the model. Column taps record mSortField
 * and report to mCallbackSort, while mSortType only changes through setSortType.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.constant.TradePositionSortField
import com.fenlaza.pmobile3.constant.TypeModeTabPositionTrade
import com.fenlaza.pmobile3.constant.TypeStockTradePositionHolding
import com.fenlaza.pmobile3.databinding.ItemPositionProductBondsBinding
import com.fenlaza.pmobile3.databinding.LayoutTradeControlBarBinding
import com.fenlaza.pmobile3.databinding.LayoutTradeMarketBinding
import com.fenlaza.pmobile3.extensions.formatDecimalBO
import com.fenlaza.pmobile3.extensions.getSortDrawableID
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.setColorText
import com.fenlaza.pmobile3.extensions.setDrawableByData
import com.fenlaza.pmobile3.extensions.setDrawableRightByArrow
import com.fenlaza.pmobile3.extensions.setMaxLinesForControlBar
import com.fenlaza.pmobile3.extensions.setRightDrawable
import com.fenlaza.pmobile3.extensions.setTextHasDataOrNull
import com.fenlaza.pmobile3.extensions.upperCase
import com.fenlaza.pmobile3.model.responseapimodel.ListModel
import com.fenlaza.pmobile3.model.responseapimodel.TradePositionHoldingDataModel
import com.fenlaza.pmobile3.utils.convertToDate

class TradePositionHoldingBOAdapter : RecyclerView.Adapter<TradePositionHoldingBOAdapter.TradePositionHoldingViewHolder>() {
    /**
     * Receives the ListModel of a tapped product row, as wired in updateChildViews.
     */
    private var mCallback: ((ListModel) -> Unit)? = null
    /**
     * Receives the sort field action string and the adapter position of the group whose control
     * bar was tapped.
     */
    private var mCallbackSort: ((String, Int) -> Unit)? = null
    private var mOnRotateScreen: (() -> Unit)? = null
    private var mTypeScreenPosition: Int = TypeModeTabPositionTrade.HOLDINGS.value
    private var mListTradePositionHolding: ArrayList<TradePositionHoldingDataModel> = arrayListOf()
    /**
     * Holds the action of the last tapped column; while empty, no column matches it in
     * setCurrentSortField.
     */
    private var mSortField = ""
    /**
     * Column taps never change this, so the icons drawn in setCurrentSortField reflect whatever
     * the caller last passed to setSortType.
     */
    private var mSortType = SortType.NORMAL.value

    companion object {
        /**
         * Shown as the gross value when the group has no first currency.
         */
        private const val DEFAULT_VALUE = 0
    }

    fun setCallRotateScreen(callback: () -> Unit) {
        mOnRotateScreen = callback
    }

    fun setTypeScreen(type: Int) {
        mTypeScreenPosition = type
    }

    fun setCallback(callback: ((ListModel) -> Unit)) {
        mCallback = callback
    }

    /**
     * The adapter keeps this list instance, and payload binds write into the models it holds;
     * notifyDataSetChanged rebinds every row.
     */
    fun setList(list: ArrayList<TradePositionHoldingDataModel>) {
        mListTradePositionHolding = list
        notifyDataSetChanged()
    }

    fun setSortType(sortType: Int) {
        mSortType = sortType
    }

    fun setCallBackSort(callback: ((String, Int) -> Unit)) {
        mCallbackSort = callback
    }

    override fun getItemCount() = mListTradePositionHolding.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TradePositionHoldingViewHolder {
        val binding = LayoutTradeMarketBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TradePositionHoldingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TradePositionHoldingViewHolder, position: Int) {
        // The label lets inner blocks reach the model as this@itemData while the holder binding is
        // the receiver.
        mListTradePositionHolding[position].run itemData@{
            holder.itemBinding.run {
                containerTotal.setBackgroundColor(
                    ContextCompat.getColor(
                        containerTotal.context,
                        R.color.colorSectionBackground
                    )
                )
                // A recycled holder may still carry rows from another item; clearing them lets
                // setViewsCollapse rebuild rows for this model if it is expanded.
                llSubDetail.removeAllViews()
                setViewsCollapse(this@itemData, this, position)
                // Plain let, not ?.let, so the block still runs when currencies is null or empty
                // and every value falls back: 0 for value and the empty label for currency.
                currencies?.firstOrNull().let { mTradePosHolding ->
                    tvNameMarket.text = exchange
                    tvMartKetPrice.text = root.resources.getString(
                        R.string.grossValueFormatLabel,
                        mTradePosHolding?.mktValue ?: DEFAULT_VALUE,
                        mTradePosHolding?.currency ?: root.context.getString(R.string.defaultEmptyLabel)
                    )
                    // Holds the absolute unrealized P/L despite its name, defaulting to "0.00".
                    val unrealizedPlPercent = mTradePosHolding?.unrealizedPL ?: "0.00"
                    // Strips any percent sign and passes "%" as a separate format argument, so
                    // "5.2%" becomes "5.2" plus "%".
                    val unrealizedPlPercentValue = root.resources.getString(
                        R.string.unrealizedPLPercentFormatLabel, mTradePosHolding?.unrealizedPLPercent?.replace("%", "")
                            ?: "0", "%"
                    )
                    tvMartKetGrowPercent.run {
                        // The colour follows the sign of the absolute P/L, not the percentage.
                        setColorText(mTradePosHolding?.unrealizedPL)
                        text = root.resources.getString(R.string.unrealizedPLtotalPercentFormat, unrealizedPlPercent, unrealizedPlPercentValue)
                    }
                }
                // Flipping the model's flag keeps the expanded state across recycling and rebinds.
                containerTotal.setOnClickListener {
                    isExpand = !isExpand
                    setViewsCollapse(this@itemData, this, position)
                }
            }
        }
    }

    private fun setViewsCollapse(itemData: TradePositionHoldingDataModel, viewBinding: LayoutTradeMarketBinding?, position: Int) {
        viewBinding?.run {
            llSubDetail.visibility = if (itemData.isExpand) View.VISIBLE else View.GONE
            tvMartKetGrowPercent.setDrawableRightByArrow(itemData.isExpand)
            // Rows are built on the first expand after a bind. Later toggles only change visibility, and
            // the childCount check keeps rows from being added a second time.
            if (itemData.isExpand && llSubDetail.childCount <= 0)
                addChildViews(this, itemData, position)
        }
    }


    /**
     * The control bar is added first so product rows start at child index 1, which the payload
     * bind relies on.
     */
    private fun addChildViews(viewBinding: LayoutTradeMarketBinding?, itemData: TradePositionHoldingDataModel, position: Int) {
        viewBinding?.run {

            LayoutTradeControlBarBinding.inflate(LayoutInflater.from(root.context)).run {
                llSubDetail.addView(root)
                ivRotateScreen.visibility = View.GONE
                // The bound position is captured in the click listeners and reported with each
                // sort tap.
                controlBarListener(this, position)
            }

            // one product row per bond of the first currency
            itemData.currencies?.firstOrNull()?.list?.forEach { listModel ->
                ItemPositionProductBondsBinding.inflate(LayoutInflater.from(root.context)).run {
                    updateChildViews(this, listModel)
                    llSubDetail.addView(root)
                }
            }

        }
    }

    private fun controlBarListener(controlBarBinding: LayoutTradeControlBarBinding?, position: Int) {
        controlBarBinding?.run {
            setMaxLinesForControlBar()
            glSecondTradePosition.setGuidelinePercent(1f)
            val listViews = arrayListOf(
                tvStockNameLabel,
                tvTradeFirstControlBar,
                tvTradeSecondControlBar,
                tvTradeThirdControlBar
            )
            // Each view's index selects the TradePositionSortField entry at that ordinal, so the
            // four views map to the first four entries.
            listViews.forEachIndexed { index, textView ->
                textView.setOnClickListener {
                    // The callback sees the new field before mSortField is updated; both use the
                    // same computed action.
                    mCallbackSort?.invoke(getSortType(index), position)
                    mSortField = getSortType(index)
                    // Only this bar's icons are redrawn; bars in other expanded groups keep their
                    // old icons until rebuilt.
                    setCurrentSortField(listViews)
                }
            }
            ivRotateScreen.setOnClickListener {
                mOnRotateScreen?.invoke()
            }
        }
    }

    /**
     * An index past the enum's entries throws ArrayIndexOutOfBoundsException.
     */
    private fun getSortType(index: Int): String =
        TradePositionSortField.values()[index].action

    private fun setCurrentSortField(list: ArrayList<TextView>) {
        list.forEachIndexed { index, tv ->
            val isCurrentSortField = getSortType(index) == mSortField
            tv.setRightDrawable(
                getSortDrawableID(
                    isCurrentSortField,
                    mSortType
                )
            )
        }
    }

    inner class TradePositionHoldingViewHolder(val itemBinding: LayoutTradeMarketBinding) : RecyclerView.ViewHolder(itemBinding.root)

    // -- UPDATE list with payloads -- //

    override fun onBindViewHolder(
        holder: TradePositionHoldingViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        /**
         * Only the first payload is read and any later ones are ignored; with no payload the call
         * falls through to a full bind.
         */
        val iterator = payloads.iterator()
        if (iterator.hasNext()) {
            val payload = iterator.next()
            // The payload is treated as the group's ListModel items in row order; item i updates
            // child i + 1, past the control bar.
            if (payload is ArrayList<*>) {
                payload.forEachIndexed() { index, tradeCurrency ->
                    holder.itemBinding.llSubDetail.getChildAt(index + 1)?.let {
                        updateChildViews(ItemPositionProductBondsBinding.bind(it), (tradeCurrency as ListModel))
                    }
                    // Keeps the model current so a later addChildViews builds rows with fresh
                    // values; an index beyond the stored list throws IndexOutOfBoundsException.
                    mListTradePositionHolding[position].currencies?.firstOrNull()?.list?.set(index, (tradeCurrency as ListModel))
                }
            }
            // Returning skips the full bind, so header totals are not recalculated on payload
            // updates.
            return
        }
        /**
         * The base implementation forwards to the two-argument onBindViewHolder.
         */
        super.onBindViewHolder(holder, position, payloads)
    }

    private fun updateChildViews(viewBinding: ItemPositionProductBondsBinding?, tradeCurrency: ListModel) {
        viewBinding?.run {
            tvProductName.setTextHasDataOrNull(tradeCurrency.name)
            // Every product row gets the BO label and the BO card colour regardless of data.
            tvProductCounter.setTextHasDataOrNull(TypeStockTradePositionHolding.BO.toString())
            cvProductSymbol.setCardBackgroundColor(ContextCompat.getColor(cvProductSymbol.context, TypeStockTradePositionHolding.BO.colorRes))
            val currency = tradeCurrency.counterCurrency.orEmpty()
            // A present coupon rate is formatted with counter detail price decimals; a missing one
            // becomes empty text in the symbol line.
            val couponRate = if (tradeCurrency.couponRate.isNotNullOrEmpty()) tradeCurrency.couponRate.formatDecimalBO(
                ModuleDecimal.COUNTER_DETAIL,
                fieldDecimal = FieldDecimal.PRICE
            ) else ""
            // A present maturity date is reformatted from the first pattern to the second; a
            // missing one shows the perpetual label.
            val maturityDate = if (tradeCurrency.maturityDate.isNotNullOrEmpty()) tradeCurrency.maturityDate?.convertToDate("yyyy-MM-dd'T'HH:mm:ss", "ddMMMyy")
                else root.resources.getString(R.string.perpLabel)
            tvSymbolDisplay.text = root.resources.getString(R.string.formProductBonds, currency, couponRate, maturityDate?.upperCase())
            val firstLyValue = tradeCurrency.qty
            // Padding is 4dp on left, top and bottom and zero on the right, reapplied on each
            // update because the same row is rebound by payloads.
            layoutTradeItemFirst.tvTitle.setPadding(
                layoutTradeItemFirst.root.resources.getDimension(R.dimen.dp4).toInt(),
                layoutTradeItemFirst.root.resources.getDimension(R.dimen.dp4).toInt(),
                0,
                layoutTradeItemFirst.root.resources.getDimension(R.dimen.dp4).toInt()
            )
            layoutTradeItemFirst.tvTitle.setTextHasDataOrNull(firstLyValue)
            layoutTradeItemFirst.tvContent.setTextHasDataOrNull(tradeCurrency.mktValue)
            // second layout
            val secondLyTitleValue = tradeCurrency.closingPrice
            val secondLyContentValue = tradeCurrency.aveCostPrice
            layoutTradeItemSecond.tvTitle.setPadding(
                layoutTradeItemSecond.root.resources.getDimension(R.dimen.dp4).toInt(),
                layoutTradeItemSecond.root.resources.getDimension(R.dimen.dp4).toInt(),
                0,
                layoutTradeItemSecond.root.resources.getDimension(R.dimen.dp4).toInt()
            )
            // Null closing and average cost prices show "-".
            layoutTradeItemSecond.tvTitle.text = secondLyTitleValue ?: "-"
            layoutTradeItemSecond.tvContent.text = secondLyContentValue ?: "-"
            // third layout
            val thirdLyTitleValue = tradeCurrency.unrealizedPLPercent
            val thirdLyContentValue = tradeCurrency.unrealizedPL
            // The drawable is picked from the percentage text, which is then drawn in white over
            // it.
            layoutTradeItemThird.tvTitle.setDrawableByData(tradeCurrency.unrealizedPLPercent)
            layoutTradeItemThird.tvTitle.setTextColor(
                ContextCompat.getColor(
                    layoutTradeItemThird.tvTitle.context,
                    android.R.color.white
                )
            )
            layoutTradeItemThird.tvTitle.text = thirdLyTitleValue ?: "0"
            layoutTradeItemThird.tvContent.setColorText(tradeCurrency.unrealizedPL)
            layoutTradeItemThird.tvContent.text = thirdLyContentValue ?: "0.00"
            // The listener is replaced on every update so a tap reports the latest ListModel from
            // a payload rather than the one used when the row was built.
            root.setOnClickListener {
                mCallback?.invoke(tradeCurrency)
            }
        }
    }
}
