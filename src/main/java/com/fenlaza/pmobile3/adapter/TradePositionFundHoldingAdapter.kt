/*
 * Shows unit-trust fund holdings as expandable rows, one per TradeUnitTrustHoldingDataModel, with
 * currency, market value and unrealized P/L. setList replaces the rows and redraws all of them.
 * Tapping a row flips its isExpand flag and rebuilds the nested panel: a sortable control-bar
 * header followed by one child view per entry in data.list. Payload binds refresh child views in
 * place by index. Item taps and sort taps are passed to callbacks the host registers.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.setPadding
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.TradeHoldingSortField
import com.fenlaza.pmobile3.databinding.ItemTradeProductStockBinding
import com.fenlaza.pmobile3.databinding.LayoutTradeControlBarBinding
import com.fenlaza.pmobile3.databinding.LayoutTradeMarketBinding
import com.fenlaza.pmobile3.extensions.*
import com.fenlaza.pmobile3.model.responseapimodel.TradeUnitTrustHoldingDataModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeUnitTrustHoldingItemModel

class TradePositionFundHoldingAdapter :
    RecyclerView.Adapter<TradePositionFundHoldingAdapter.TradePositionUTHoldingViewHolder>() {
    /**
     * The backing list is owned by the adapter, and setList copies into it. Payload binds also
     * write updated items back into each row's nested list.
     */
    private val mTradePositionHolding = ArrayList<TradeUnitTrustHoldingDataModel>()
    private var mCallback: ((item: TradeUnitTrustHoldingItemModel) -> Unit)? = null
    /**
     * Receives the sort field's action string and the adapter position of the group whose header
     * was tapped.
     */
    private var mCallbackSort: ((sortField: String, position: Int) -> Unit)? = null

    fun setCallBackSort(callback: (sortField: String, position: Int) -> Unit) {
        mCallbackSort = callback
    }

    fun setCallback(callbackClickItem: (item: TradeUnitTrustHoldingItemModel) -> Unit) {
        mCallback = callbackClickItem
    }

    /**
     * Clears and refills the backing list so later edits to the caller's list do not reach the
     * adapter, then redraws every row.
     */
    fun setList(list: ArrayList<TradeUnitTrustHoldingDataModel>) {
        mTradePositionHolding.clear()
        mTradePositionHolding.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TradePositionUTHoldingViewHolder {
        // The cast fails at runtime if the RecyclerView's context is not an Activity.
        val binding = LayoutTradeMarketBinding.inflate(
            LayoutInflater.from(parent.context as Activity),
            parent,
            false
        )

        return TradePositionUTHoldingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TradePositionUTHoldingViewHolder, position: Int) {
        val data = mTradePositionHolding[position]
        val binding = holder.itemBinding
        val value =
            data.unrealizedPL.convertStringToNumber()
        // Adds a "+" to positive P/L that lacks one. For example, "12.5" with percent "3%" becomes
        // "+12.5 (3%)". If unrealizedPL is null, the safe-call comparison is not false, so no sign
        // is added.
        val plPrice = if (value > 0 && data.unrealizedPL?.contains("+") == false) "+${data.unrealizedPL}" else data.unrealizedPL
        val percent = "$plPrice (${data.unrealizedPLPercent})"
        binding.tvNameMarket.text = data.currency
        binding.tvMartKetPrice.text = data.marketValue?.let { "$it ${data.currency}" }
        binding.tvMartKetGrowPercent.text = percent
        // Colour comes from the raw P/L string, not the "+"-prefixed display text.
        binding.tvMartKetGrowPercent.setColorText(data.unrealizedPL)
        binding.tvMartKetGrowPercent.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ContextCompat.getDrawable(
                binding.root.context,
                if (data.isExpand == true) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down_sm
            ),
            null
        )

        binding.llSubDetail.visibility = if (data.isExpand == true) View.VISIBLE else View.GONE

        // Rebuilds the nested panel on every bind, because recycled holders may still hold another
        // row's child views.
        clickExpend(data, position, binding)
        // The toggle changes the model and views directly without notifying the adapter. The
        // expanded state therefore survives only as long as this model object does.
        binding.root.setOnClickListener {
            data.isExpand = !data.isExpand

            binding.tvMartKetGrowPercent.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(
                    binding.root.context,
                    if (data.isExpand == true) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down_sm
                ),
                null
            )

            clickExpend(data, position, binding)
        }
    }

    override fun onBindViewHolder(
        holder: TradePositionUTHoldingViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty()) {
            val payload = payloads.firstOrNull()
            // Payload elements must be TradeUnitTrustHoldingItemModel, or the cast below throws. A
            // non-list payload leaves the row unchanged.
            if (payload is ArrayList<*>) {
                payload.withIndex().forEach { (ind, sub) ->
                    val childView = holder.itemBinding.llSubDetail.getChildAt(ind + 1)
                    val subSetting = sub as TradeUnitTrustHoldingItemModel
                    childView?.let {
                        val subBinding = ItemTradeProductStockBinding.bind(it)
                        updateChildViews(subBinding, subSetting)
                    }
                    // Update the data in the list as well
                    mTradePositionHolding.getOrNull(position)?.list?.let { list ->
                        if (ind in list.indices) {
                            // Keeps the stored model in step with the views, so a later full bind
                            // shows the same values.
                            list[ind] = subSetting
                        }
                    }
                }
            }
        } else {
            // Full bind if payloads are empty
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    private fun clickExpend(
        data: TradeUnitTrustHoldingDataModel,
        position: Int,
        viewBinding: LayoutTradeMarketBinding?
    ) {
        viewBinding?.apply {
            llSubDetail.visibility = if (data.isExpand == true) View.VISIBLE else View.GONE
            // Existing children are always removed first. The count check below then holds
            // whenever the row is expanded, so children are rebuilt from scratch.
            llSubDetail.removeAllViews()

            if (data.isExpand == true && llSubDetail.childCount <= 0) {
                addChildViews(data, position, this)
            }
        }
    }

    private fun addChildViews(
        data: TradeUnitTrustHoldingDataModel,
        position: Int,
        viewBinding: LayoutTradeMarketBinding?
    ) {
        viewBinding?.run {
            // Inflated without a parent, so layout params come from llSubDetail when the view is
            // added.
            val controlBarBinding = LayoutTradeControlBarBinding.inflate(
                LayoutInflater.from(
                    root.context
                )
            )

            controlBarBinding.apply {
                tvTradeFirstControlBar.text =
                    root.context.getString(R.string.unitsIndNavFundLabel)
                tvTradeSecondControlBar.text = root.context.getString(R.string.costMktValueLabel)
                tvTradeThirdControlBar.text =
                    root.context.getString(R.string.unrealizedLabel)

                ivRotateScreen.hide()
            }
            llSubDetail.addView(controlBarBinding.root)
            // Sort state is read from and written to the first item only. An empty or null list
            // gets a header with no sort listeners and no item rows.
            data.list?.firstOrNull()?.let {
                controlBarListener(controlBarBinding, position, it)
            }
            data.list?.forEach { subSetting ->

                val subBinding =
                    ItemTradeProductStockBinding.inflate(LayoutInflater.from(root.context))

                updateChildViews(subBinding, subSetting)

                subBinding.root.setOnClickListener {
                    mCallback?.invoke(subSetting)
                }
                // Appended in list order, so child index i+1 matches data.list[i]. The payload
                // bind depends on this.
                llSubDetail.addView(subBinding.root)
            }
        }
    }

    private fun updateChildViews(
        viewBinding: ItemTradeProductStockBinding?,
        subSetting: TradeUnitTrustHoldingItemModel
    ) {
        viewBinding?.run {
            tvProductName.text = subSetting.name
            tvProductCounter.text = subSetting.market
            cvProductSymbol.setCardBackgroundColor(
                ContextCompat.getColor(
                    root.context,
                    if (subSetting.market == ProductFlag.FUNDS.nameID.icon) ProductFlag.FUNDS.nameID.color
                        ?: 0 else ProductFlag.FUNDS_RSP.nameID.color
                        ?: 0
                )
            )
            tvSymbolDisplay.text = subSetting.symbol
            layoutTradeItemFirst.apply {
                tvTitle.text = subSetting.units
                tvContent.text = subSetting.indicativeNAV
            }
            layoutTradeItemSecond.apply {
                tvTitle.text = subSetting.cost
                tvContent.text = subSetting.marketValue
            }
            layoutTradeItemThird.apply {
                // getDimension returns pixels already scaled for the device, so the unit must be
                // COMPLEX_UNIT_PX to avoid scaling twice.
                tvTitle.setTextSize(
                    COMPLEX_UNIT_PX,
                    tvTitle.context.resources.getDimension(R.dimen.sp12)
                )
                // Sets the same padding on all four sides, in pixels.
                tvTitle.setPadding(PADDING_OFFSET)
                tvTitle.setTextColor(
                    ContextCompat.getColor(
                        tvTitle.context,
                        android.R.color.white
                    )
                )
                tvTitle.setDrawableByDataAndSign(subSetting.unrealizedPLPercent)
                tvContent.setTextColorByDataAndSign(subSetting.unrealizedPL)
            }
            // Registered on the same root that addChildViews also gives a click listener.
            root.setOnSafeclickListener {
                mCallback?.invoke(subSetting)
            }
        }
    }

    private fun controlBarListener(
        controlBarBinding: LayoutTradeControlBarBinding?,
        position: Int,
        data: TradeUnitTrustHoldingItemModel
    ) {
        controlBarBinding?.apply {
            ivRotateScreen.visibility = View.GONE
            this.setMaxLinesForControlBar()

            // List order must match TradeHoldingSortField.values(): label i sorts by the enum's
            // i-th action. The enum therefore needs at least four entries.
            val listTextView = arrayListOf(
                tvStockNameLabel,
                tvTradeFirstControlBar,
                tvTradeSecondControlBar,
                tvTradeThirdControlBar
            )

            setCurrentSortField(listTextView, data)

            listTextView.forEachIndexed { index, textView ->
                textView.clickLinkOpacity {
                    // Updates the item's sort state first, so the redraw below shows the new field
                    // and direction. The position passed on is the one captured at bind time.
                    data.handleSortField(TradeHoldingSortField.values()[index].action)
                    mCallbackSort?.invoke(TradeHoldingSortField.values()[index].action, position)
                    setCurrentSortField(listTextView, data)
                }
            }
        }
    }

    private fun setCurrentSortField(
        listTextView: ArrayList<TextView>,
        data: TradeUnitTrustHoldingItemModel
    ) {
        // Only the label whose action equals data.sortField gets the active icon, shown in the
        // direction given by sortType. Every other label gets the inactive icon.
        listTextView.forEachIndexed { index, textView ->
            textView.setRightDrawable(
                getSortDrawableID(
                    TradeHoldingSortField.values()[index].action == data.sortField,
                    data.sortType
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return mTradePositionHolding.size
    }

    inner class TradePositionUTHoldingViewHolder(val itemBinding: LayoutTradeMarketBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    companion object {
        /**
         * Applied in pixels, not dp, so the on-screen size varies with screen density.
         */
        private const val PADDING_OFFSET = 10
    }

}
