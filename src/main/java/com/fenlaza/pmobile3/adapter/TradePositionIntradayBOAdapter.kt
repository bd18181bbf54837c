/*
 * Shows position groups in a RecyclerView, one row per PositionExchanges entry, with a header of
 * exchange totals and a collapsible list of bond product rows beneath it. A full bind clears the
 * row's sub-detail container and, when the group is expanded, rebuilds it as a sort control bar
 * followed by one inflated product row per PositionsItems entry; tapping the header flips isExpand
 * and then only toggles visibility. A partial bind with a list payload updates existing product
 * rows in place, matching payload index i to child i + 1, and writes the new items back into the
 * stored list. Sort taps report a field action and group position through callbackSort and redraw
 * that bar's arrows from the adapter-wide mSortField and mSortType, while product taps go to
 * callback.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.constant.TradePositionSortField
import com.fenlaza.pmobile3.databinding.ItemPositionProductBondsBinding
import com.fenlaza.pmobile3.databinding.LayoutTradeMarketBinding
import com.fenlaza.pmobile3.databinding.LayoutTradeControlBarBinding
import com.fenlaza.pmobile3.model.responseapimodel.PositionExchanges
import com.fenlaza.pmobile3.model.responseapimodel.PositionsItems
import com.fenlaza.pmobile3.extensions.setColorText
import com.fenlaza.pmobile3.extensions.setDrawableRightByArrow
import com.fenlaza.pmobile3.extensions.setMaxLinesForControlBar
import com.fenlaza.pmobile3.extensions.setRightDrawable
import com.fenlaza.pmobile3.extensions.getSortDrawableID
import com.fenlaza.pmobile3.extensions.setTextHasDataOrNull
import com.fenlaza.pmobile3.extensions.setDrawableByData
import com.fenlaza.pmobile3.extensions.formatUnrealisedPLValue
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.formatWithPlus
import com.fenlaza.pmobile3.extensions.formatDecimalBO
import com.fenlaza.pmobile3.extensions.upperCase
import com.fenlaza.pmobile3.utils.convertToDate
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * Each adapter position maps to one exchange group; product rows are plain child views inside that
 * row, not separate adapter items.
 */
class TradePositionIntradayBOAdapter : RecyclerView.Adapter<TradePositionIntradayBOAdapter.TradePositionHoldingViewHolder>() {

    /**
     * Stays null until setList receives a non-null list, and getItemCount then reports zero; the
     * list is kept by reference, so payload binds write into the caller's list.
     */
    private var datas: ArrayList<PositionExchanges>? = null
    var callback: ((item: PositionsItems) -> Unit)? = null
    var callbackSort: ((sortTitle: String, position: Int) -> Unit)? = null
    /**
     * Action string of the field last tapped in any group's control bar; while it is empty no
     * label is passed as active.
     */
    private var mSortField = ""
    /**
     * Set from outside through setSortType and read only when a sort label is tapped, so a change
     * shows on the next tap rather than at once.
     */
    private var mSortType = SortType.NORMAL.value

    companion object {
        private const val DEFAULT_COUNT = 0
    }

    /**
     * The current list is cleared before the swap, so a null argument leaves the old, now empty
     * list in place and the adapter shows nothing.
     */
    fun setList(list: ArrayList<PositionExchanges>?) {
        datas?.clear()
        list?.let { datas = it }
        notifyDataSetChanged()
    }

    fun setSortType(sortType: Int) {
        mSortType = sortType
    }

    override fun getItemCount(): Int {
        return datas?.size ?: DEFAULT_COUNT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TradePositionHoldingViewHolder {
        return TradePositionHoldingViewHolder(
            LayoutTradeMarketBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: TradePositionHoldingViewHolder, position: Int) {
        val itemBinding = holder.itemBinding
        val itemData = datas?.get(position)

        itemBinding.containerTotal.setBackgroundColor(
            ContextCompat.getColor(
                itemBinding.containerTotal.context,
                R.color.colorSectionBackground
            )
        )

        // Holders are recycled, so rows from a previous group must go; the empty container also
        // makes the childCount check in setViewsCollapse build fresh rows for this group.
        itemBinding.llSubDetail.removeAllViews()
        itemData?.let {
            setViewsCollapse(
                it,
                itemBinding,
                position
            )
        }

        itemBinding.apply {
            tvNameMarket.text = itemData?.exchange.orEmpty()
            // A missing total and a missing currency each show as "-" in their slots of the label.
            val tempValue = itemData?.exchangeTotalValue ?: "-"
            tvMartKetPrice.text =
                root.resources.getString(
                    R.string.grossValueFormatLabel,
                    tempValue,
                    itemData?.exchangeTotalValueCurrency ?: "-"
                )

            // Null or blank totals fall back to 0.00 without a sign; otherwise formatWithPlus
            // formats the raw string.
            val unrealizedPL =
                if (isNotNullOrEmpty(itemData?.exchangeTotalUnrealizedPL)) {
                    itemData?.exchangeTotalUnrealizedPL?.formatWithPlus() ?: "0.00"
                } else {
                    "0.00"
                }

            // The percent sign is stripped and passed back as a separate format argument, so 12.5%
            // and 12.5 render the same; null becomes 0.
            val exchangeTotalUnrealizedPLPercent =
                itemData?.exchangeTotalUnrealizedPLPercent?.replace("%", "") ?: "0"
            val unrealizedPLPercent =
                root.resources.getString(
                    R.string.unrealizedPLPercentFormatLabel,
                    exchangeTotalUnrealizedPLPercent,
                    "%"
                )
            tvMartKetGrowPercent.apply {
                // Colour follows the raw unrealized PL total, not the percent.
                setColorText(itemData?.exchangeTotalUnrealizedPL)
                text =
                    root.resources.getString(
                        R.string.unrealizedPLtotalPercentFormat,
                        unrealizedPL,
                        unrealizedPLPercent
                    )
            }
            // The listener captures this bind's item and position, and a toggle reuses already
            // built rows instead of notifying the adapter.
            containerTotal.setOnClickListener {
                // Null counts as expanded: false becomes true, while true or null become false,
                // matching the != false checks in setViewsCollapse.
                itemData?.isExpand = itemData?.isExpand == false
                itemData?.let { exchange ->
                    setViewsCollapse(
                        exchange,
                        itemBinding,
                        position
                    )
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: TradePositionHoldingViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is examined: the loop returns after it whether or not it was a
        // list, and an empty payload list falls through to the full bind.
        for (payload in payloads) {
            when (payload) {
                is ArrayList<*> -> {
                    payload.forEachIndexed { index, data ->
                        // The control bar is the first child, product rows follow it
                        val view = holder.itemBinding.llSubDetail.getChildAt(index + 1)
                        // Elements must be PositionsItems; any other type makes this cast throw.
                        val itemChildData = data as PositionsItems
                        // A group collapsed at its last full bind has no child rows, so the view
                        // is null and only the stored data changes.
                        if (view != null) {
                            updateChildViews(
                                ItemPositionProductBondsBinding.bind(view),
                                itemChildData
                            )
                        }
                        // The new item is also stored in this exchange's list, so a later
                        // full rebind shows it.
                        datas?.getOrNull(position)?.positionsItems?.set(index, itemChildData)
                    }
                }
            }
            return
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    private fun setViewsCollapse(
        itemData: PositionExchanges,
        viewBinding: LayoutTradeMarketBinding?,
        position: Int
    ) {
        viewBinding?.apply {
            // isExpand is nullable and null counts as expanded, so a group starts open until its
            // header is tapped.
            llSubDetail.visibility = if (itemData.isExpand != false) View.VISIBLE else View.GONE
            tvMartKetGrowPercent.setDrawableRightByArrow(itemData.isExpand != false)
            // Child rows are built while the container is empty, which every full bind ensures.
            // Later expands only change visibility and reuse the existing rows.
            if (itemData.isExpand != false && llSubDetail.childCount <= 0) {
                addChildViews(viewBinding, itemData, position)
            }
        }
    }

    private fun addChildViews(
        viewBinding: LayoutTradeMarketBinding?,
        itemData: PositionExchanges,
        position: Int
    ) {
        viewBinding?.apply {
            // Inflated without a parent, so the container supplies default layout params when the
            // view is added.
            val controlBarBinding =
                LayoutTradeControlBarBinding.inflate(LayoutInflater.from(root.context))
            controlBarBinding.ivRotateScreen.isVisible = false
            // The group's adapter position is captured here so sort taps can tell callbackSort
            // which group's bar was used.
            controlBarListener(controlBarBinding, position)
            // Added first, which is why the payload bind offsets product rows by one.
            llSubDetail.addView(controlBarBinding.root)

            // Rows follow the order of positionsItems, so child i + 1 holds item i; a null list
            // leaves only the control bar.
            itemData.positionsItems?.forEach { itemChildData ->
                val itemBinding = ItemPositionProductBondsBinding.inflate(
                    LayoutInflater.from(root.context)
                )
                updateChildViews(itemBinding, itemChildData)
                llSubDetail.addView(itemBinding.root)
            }
        }
    }

    private fun controlBarListener(
        controlBarBinding: LayoutTradeControlBarBinding?,
        positionParent: Int
    ) {
        controlBarBinding?.apply {
            setMaxLinesForControlBar()
            // Places the second guideline at the far end of the bar.
            glSecondTradePosition.setGuidelinePercent(1.0f)
            // The order of these four labels is the order of the TradePositionSortField entries
            // that getSortType maps them to.
            val views = arrayListOf<TextView>(
                tvStockNameLabel,
                tvTradeFirstControlBar,
                tvTradeSecondControlBar,
                tvTradeThirdControlBar
            )
            views.forEachIndexed { index, view ->
                view.setOnClickListener {
                    // The callback runs before mSortField is stored and the arrows redrawn, so a
                    // callback that calls setSortType synchronously has its new type shown by this
                    // redraw.
                    callbackSort?.invoke(getSortType(index), positionParent)
                    mSortField = getSortType(index)
                    // Only this bar's labels are redrawn; bars of other groups keep their current
                    // drawables.
                    setCurrentSortField(views)
                }
            }
        }
    }

    private fun getSortType(index: Int): String {
        // Maps a label index to an enum entry by declaration order; indices 0 to 3 are used, so
        // the enum needs at least four entries or this throws.
        val fields = TradePositionSortField.values()
        return fields[index].action
    }

    private fun setCurrentSortField(list: ArrayList<TextView>) {
        // A label is passed as active only when its action equals mSortField.
        list.forEachIndexed { index, textView ->
            textView.setRightDrawable(getSortDrawableID(mSortField == getSortType(index), mSortType))
        }
    }

    private fun updateChildViews(
        viewBinding: ItemPositionProductBondsBinding?,
        itemChildData: PositionsItems
    ) {
        viewBinding?.apply {
            tvProductName.setTextHasDataOrNull(itemChildData.issuerName)
            tvProductCounter.setTextHasDataOrNull(itemChildData.productIcon)
            cvProductSymbol.setCardBackgroundColor(
                ContextCompat.getColor(
                    cvProductSymbol.context,
                    R.color.colorNegativeBackground
                )
            )
            // An empty coupon rate leaves an empty slot in the symbol label rather than a
            // placeholder.
            val couponRate =
                if (isNotNullOrEmpty(itemChildData.couponRate)) {
                    itemChildData.couponRate?.formatDecimalBO(
                        ModuleDecimal.TRADE_SCREEN,
                        fieldDecimal = FieldDecimal.PRICE
                    ).orEmpty()
                } else {
                    ""
                }
            // The patterns read a date-time with a literal T and write day, three-letter month and
            // two-digit year; a missing date shows the perpLabel string instead.
            val dateValue =
                if (isNotNullOrEmpty(itemChildData.maturityDate)) {
                    itemChildData.maturityDate?.convertToDate(
                        fromFormat = "yyyy-MM-dd'T'HH:mm:ss",
                        toFormat = "ddMMMyy"
                    )
                } else {
                    root.resources.getString(R.string.perpLabel)
                }
            // Currency, coupon and date fill the formProductBonds format; a null currency becomes
            // an empty string.
            tvSymbolDisplay.text =
                root.resources.getString(
                    R.string.formProductBonds,
                    itemChildData.currency ?: "",
                    couponRate,
                    dateValue?.upperCase()
                )

            layoutTradeItemFirst.apply {
                tvTitle.setPadding(
                    root.resources.getDimension(R.dimen.dp4).toInt(),
                    root.resources.getDimension(R.dimen.dp4).toInt(),
                    0,
                    root.resources.getDimension(R.dimen.dp4).toInt()
                )
                tvTitle.setTextHasDataOrNull(itemChildData.quantity)
                tvContent.setTextHasDataOrNull(itemChildData.marketValue)
            }
            layoutTradeItemSecond.apply {
                tvTitle.setPadding(
                    root.resources.getDimension(R.dimen.dp4).toInt(),
                    root.resources.getDimension(R.dimen.dp4).toInt(),
                    0,
                    root.resources.getDimension(R.dimen.dp4).toInt()
                )
                tvTitle.setTextHasDataOrNull(itemChildData.lastPrice)
                tvContent.setTextHasDataOrNull(itemChildData.avgPrice)
            }
            layoutTradeItemThird.apply {
                tvTitle.setDrawableByData(itemChildData.unrealizedPLPercent)
                // White text is set after setDrawableByData, so it overrides any text colour that
                // call may apply.
                tvTitle.setTextColor(ContextCompat.getColor(tvTitle.context, android.R.color.white))

                // Stripped of % and formatted with 0 as the fallback argument, then the sign is
                // added back through the format string as in the header.
                val unrealizedPLPercent =
                    itemChildData.unrealizedPLPercent?.replace("%", "").formatUnrealisedPLValue("0")
                tvTitle.text =
                    root.resources.getString(
                        R.string.unrealizedPLPercentFormatLabel,
                        unrealizedPLPercent,
                        "%"
                    )
                tvContent.apply {
                    // Colour follows the raw value, while the text uses 0.00 when the value is
                    // null.
                    setColorText(itemChildData.unrealizedPL)
                    text =
                        (itemChildData.unrealizedPL ?: "0.00").formatWithPlus()
                }
            }
            // Reset on every update, payload binds included, so a tap reports the latest item
            // shown in that row.
            root.setOnClickListener {
                callback?.invoke(itemChildData)
            }
        }
    }

    /**
     * Holds only the group binding; product rows live as children of its llSubDetail and are found
     * by index.
     */
    inner class TradePositionHoldingViewHolder(val itemBinding: LayoutTradeMarketBinding) :
        RecyclerView.ViewHolder(itemBinding.root)
}
