/*
 * Shows transaction history as collapsible groups, one per currency, backed by an AsyncListDiffer.
 * setList hands the differ fresh copies of the groups. Tapping a group header flips that item's
 * isExpand flag in place, and moreItemsViews then rebuilds the detail area. The detail area holds
 * a control bar of sort headers followed by one row per transaction. Tapping a sort header reports
 * the field and group position to the listener and records it in mSortField, which all groups
 * share. sortTransHistoryByField replaces the rows and sort type of a single group.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.TradeTransactionHistoryFundSortField
import com.fenlaza.pmobile3.databinding.ItemTransactionHistoryFundBinding
import com.fenlaza.pmobile3.databinding.LayoutTradeControlBarBinding
import com.fenlaza.pmobile3.databinding.LayoutTradeMarketBinding
import com.fenlaza.pmobile3.extensions.clickLinkOpacity
import com.fenlaza.pmobile3.extensions.getSortDrawableID
import com.fenlaza.pmobile3.extensions.setRightDrawable
import com.fenlaza.pmobile3.model.responseapimodel.TransHistoryModelRoot
import com.fenlaza.pmobile3.model.responseapimodel.TransHistoryModelUT
import com.fenlaza.pmobile3.utils.convertToDateStr

class TransactionHistoryUTAdapter :
    RecyclerView.Adapter<TransactionHistoryUTAdapter.TradePositionUTHoldingViewHolder>() {

    private var onClickInformation: (() -> Unit)? = null

    /**
     * Items are matched by currency alone, so two groups with the same currency count as the same
     * item. Contents are compared with ==, which decides whether an item is rebound.
     */
    private val mDifferCallback = object : DiffUtil.ItemCallback<TransHistoryModelRoot>() {
        override fun areItemsTheSame(
            oldItem: TransHistoryModelRoot,
            newItem: TransHistoryModelRoot
        ): Boolean = oldItem.currency == newItem.currency

        override fun areContentsTheSame(
            oldItem: TransHistoryModelRoot,
            newItem: TransHistoryModelRoot
        ): Boolean = oldItem == newItem
    }
    private val mDiffer =
        AsyncListDiffer(this, mDifferCallback)

    /**
     * Receives the sort header's action string and the adapter position of the group whose header
     * was tapped.
     */
    private var mOnSortListener: ((String, Int) -> Unit)? = null
    /**
     * Holds the last tapped sort action across every group and starts empty. Until the first tap,
     * action == mSortField is false for each header.
     */
    private var mSortField: String = ""

    fun setList(list: ArrayList<TransHistoryModelRoot>) {
        // Each element is passed through copy(), so the differ holds instances other than the ones
        // in the caller's list.
        mDiffer.submitList(list.map { it.copy() })
    }

    /**
     * Resubmits the whole current list and changes only the element at position. For example, with
     * three groups and position 1, groups 0 and 2 are copied as they are and group 1 gets the new
     * rows and sortType. A position outside the list changes nothing.
     */
    fun sortTransHistoryByField(
        position: Int,
        list: ArrayList<TransHistoryModelUT>,
        sortType: Int
    ) {
        val currentList = mDiffer.currentList
        mDiffer.submitList(currentList.mapIndexed { index, transHistoryModelRoot ->
            if (index == position) {
                transHistoryModelRoot.copy(transHistory = list, sortType = sortType)
            } else {
                transHistoryModelRoot.copy()
            }
        })
    }

    fun setOnSortListener(callback: (String, Int) -> Unit) {
        mOnSortListener = callback
    }

    fun setOnClickInformation(onClickInformation: () -> Unit) {
        this.onClickInformation = onClickInformation
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TradePositionUTHoldingViewHolder {
        val binding =
            LayoutTradeMarketBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TradePositionUTHoldingViewHolder(binding)
    }

    inner class TradePositionUTHoldingViewHolder(val binding: LayoutTradeMarketBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * holder is the same view holder as this, and it is passed through to the helpers. The
         * arrow and the detail area are set from isExpand before the header text.
         */
        fun bind(
            data: TransHistoryModelRoot,
            holder: TradePositionUTHoldingViewHolder,
            onClickInformation: () -> Unit
        ) {
            binding.run {
                setIconMoreItems(tvMartKetGrowPercent, data.isExpand)
                // bindingAdapterPosition is the position this holder is currently bound to, and it
                // is later used to index mDiffer.currentList.
                moreItemsViews(
                    data,
                    bindingAdapterPosition,
                    holder,
                    onClickInformation
                )

                tvNameMarket.text = data.currency
                tvNameMarket.setTextColor(
                    (ContextCompat.getColor(
                        root.context,
                        R.color.colorRegular
                    ))
                )
                tvMartKetPrice.visibility = View.GONE

                // Toggles the expanded state of the group and rebuilds its detail rows
                containerTotal.setOnClickListener {
                    // Mutates the item in the differ's current list directly, with no submitList
                    // call. The expanded state therefore lives on that object and is read back on
                    // the next bind.
                    data.isExpand = !data.isExpand

                    setIconMoreItems(tvMartKetGrowPercent, data.isExpand)
                    moreItemsViews(
                        data,
                        bindingAdapterPosition,
                        holder,
                        onClickInformation
                    )
                }
            }
        }
    }

    /**
     * Places the up or down arrow in the end slot of the text view.
     */
    private fun setIconMoreItems(tv: TextView, expand: Boolean) {
        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            ContextCompat.getDrawable(
                tv.context,
                if (expand) R.drawable.ic_arrow_up_2 else R.drawable.ic_arrow_down
            ),
            null
        )
    }

    override fun onBindViewHolder(holder: TradePositionUTHoldingViewHolder, position: Int) {
        val data = mDiffer.currentList[position]
        // A missing information handler is replaced by a no-op so the child views always get a
        // callable.
        holder.bind(data, holder, onClickInformation ?: {})
    }

    private fun moreItemsViews(
        data: TransHistoryModelRoot,
        position: Int,
        holder: TradePositionUTHoldingViewHolder,
        onClickInformation: () -> Unit
    ) {
        val binding = holder.binding
        // The detail section is shown only while the group is expanded.
        val view = if (data.isExpand) {
            View.VISIBLE
        } else View.GONE
        // Collapsing only hides the container and leaves its old children in place.
        binding.llSubDetail.visibility = view
        if (view == View.VISIBLE) {
            // Clearing first keeps repeated expands and rebinds from stacking duplicate control
            // bars and rows.
            binding.llSubDetail.removeAllViews()
            addChildViews(data, position, holder, onClickInformation)
        }

    }

    /**
     * Adds the control bar first, then one row for each transaction in transHistory order. A null
     * transHistory gives a bar with no rows.
     */
    private fun addChildViews(
        data: TransHistoryModelRoot,
        position: Int,
        holder: TradePositionUTHoldingViewHolder,
        onClickInformation: () -> Unit
    ) {
        val binding = holder.binding
        binding.run {
            val controlBarBinding =
                LayoutTradeControlBarBinding.inflate(LayoutInflater.from(root.context))
            controlBarBinding.ivRotateScreen.visibility = View.GONE
            controlBarBinding.imgIconNoti.visibility = View.VISIBLE
            controlBarBinding.imgIconNoti.setOnClickListener {
                onClickInformation()
            }

            controlBarBinding.tvStockNameLabel.text =
                controlBarBinding.root.context.getString(R.string.dateNameLabel)
            controlBarBinding.tvTradeFirstControlBar.text =
                controlBarBinding.root.context.getString(R.string.actionStautesLabel)
            controlBarBinding.tvTradeSecondControlBar.text =
                controlBarBinding.root.context.getString(R.string.unitPriceLabel)
            controlBarBinding.tvTradeThirdControlBar.text =
                controlBarBinding.root.context.getString(R.string.investAmtProceedsLabel)

            val currentList = mDiffer.currentList
            // The sort type is read from the differ's current list at position, not from the data
            // argument.
            controlBarListener(controlBarBinding, position, currentList[position].sortType)

            llSubDetail.addView(controlBarBinding.root)
            val listFilterSort = data.transHistory
            listFilterSort?.forEach {
                val childSubSetting =
                    ItemTransactionHistoryFundBinding.inflate(LayoutInflater.from(root.context))
                initViewsWithProductFund(childSubSetting, it)
                llSubDetail.addView(childSubSetting.root)
            }
        }
    }

    /**
     * Header i is tied to TradeTransactionHistoryFundSortField.values()[i]. The order of the four
     * labels must match the enum's declaration order, and the enum needs at least four entries.
     */
    private fun controlBarListener(
        controlBarBinding: LayoutTradeControlBarBinding?,
        position: Int,
        sortType: Int
    ) {
        controlBarBinding?.run {
            val tvLabelHeader = arrayOf(
                tvStockNameLabel,
                tvTradeFirstControlBar,
                tvTradeSecondControlBar,
                tvTradeThirdControlBar
            )
            tvLabelHeader.forEachIndexed { index, view ->
                val tradeTransactionHistoryFundSortField = TradeTransactionHistoryFundSortField.values()[index]
                val action = tradeTransactionHistoryFundSortField.action
                // The listener is called before mSortField is updated. The icons change only when
                // the rows are rebuilt, for example after sortTransHistoryByField causes a rebind.
                view.clickLinkOpacity {
                    mOnSortListener?.invoke(action, position)
                    mSortField = action
                }

                // Only the header whose action matches the last tapped field is drawn as active,
                // and it uses this group's sortType.
                val ic = getSortDrawableID(action == mSortField, sortType)

                view.setRightDrawable(ic)
            }
        }
    }

    private fun initViewsWithProductFund(
        childSubSetting: ItemTransactionHistoryFundBinding?,
        subSetting: TransHistoryModelUT
    ) {
        childSubSetting?.run {
            tvProductName.text = subSetting.fundName
            // Reformats a "dd-MMM-yyyy" date string as "dd MMM yyyy". A null date leaves the text
            // null.
            tvDate.text = subSetting.transactionDate?.let {
                it.convertToDateStr(
                    "dd-MMM-yyyy",
                    "dd MMM yyyy"
                )
            }

            layoutTradeItemFirst.run {
                val context = root.context
                // The action is compared ignoring case, so "buy" and "Buy" both get the positive
                // color. Any value other than BUY or SELL gets the highlight color.
                val colorId = when {
                    subSetting.action.equals("BUY", true) -> R.color.colorPositive
                    subSetting.action.equals("SELL", true) -> R.color.colorNegative
                    else -> R.color.colorHighlight2
                }
                tvTitle.setTextColor(ContextCompat.getColor(context, colorId))

                tvTitle.text = subSetting.action
                tvContent.text = subSetting.status
            }
            layoutTradeItemSecond.run {
                tvTitle.text = subSetting.unit
                tvContent.text = subSetting.price
            }
            layoutTradeItemThird.run {
                tvTitle.text = subSetting.investedAmount
                tvContent.text = subSetting.salesProceeds
            }
        }
    }

    /**
     * Counts the differ's current list, which may lag behind a list just submitted until the diff
     * is applied.
     */
    override fun getItemCount(): Int = mDiffer.currentList.size

}
