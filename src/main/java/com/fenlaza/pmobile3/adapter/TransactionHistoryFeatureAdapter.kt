/*
 * Renders transaction history as collapsible groups, where each group row shows its name and, when
 * expanded, a header row plus one child row per entry in its data list. setList swaps in a new
 * group list and redraws everything. Expand state lives in each group model's isExpand flag rather
 * than in the holder, so it survives recycling and rebinds. Child rows are rebuilt on every bind.
 * Tapping one passes the entry and its group name to the callback from setCallback.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemGroupTransactionHistoryBinding
import com.fenlaza.pmobile3.databinding.ItemTransactionHistoryBinding
import com.fenlaza.pmobile3.extensions.getColorResourcesByName
import com.fenlaza.pmobile3.model.responseapimodel.TransactionHistoryFeatureItemModel
import com.fenlaza.pmobile3.model.responseapimodel.TransactionHistoryFeatureModifyModel

class TransactionHistoryFeatureAdapter :
    RecyclerView.Adapter<TransactionHistoryFeatureAdapter.TransactionHistoryFeatureViewHolder>() {
    /**
     * After setList this holds the caller's own list by reference, so clearData empties that
     * caller's list as well.
     */
    private var mListTransactionHistoryItem = arrayListOf<TransactionHistoryFeatureModifyModel>()
    /**
     * Receives the tapped child entry and the name of its group; while null, child taps do
     * nothing.
     */
    private var mCallback: ((TransactionHistoryFeatureItemModel, String) -> Unit)? = null

    fun setList(list: ArrayList<TransactionHistoryFeatureModifyModel>) {
        this.mListTransactionHistoryItem = list
        notifyDataSetChanged()
    }

    fun clearData() {
        mListTransactionHistoryItem.clear()
        notifyDataSetChanged()
    }

    fun setCallback(callback: (TransactionHistoryFeatureItemModel, String) -> Unit) {
        this.mCallback = callback
    }

    inner class TransactionHistoryFeatureViewHolder(val itemBinding: ItemGroupTransactionHistoryBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TransactionHistoryFeatureViewHolder {
        /**
         * Requires the parent's context to be an Activity; any other context makes this cast
         * throw.
         */
        val inflater = LayoutInflater.from(parent.context as Activity)
        val binding: ItemGroupTransactionHistoryBinding =
            ItemGroupTransactionHistoryBinding.inflate(inflater, parent, false)
        return TransactionHistoryFeatureViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TransactionHistoryFeatureViewHolder, position: Int) {
        val model = mListTransactionHistoryItem[position]
        holder.itemBinding.run {
            tvTransactionHistoryCurrency.text = model.name

            // Reapplies the stored state first so a recycled holder does not keep the previous
            // group's arrow and visibility.
            setCollapseViews(
                this,
                model.isExpand
            )

            // The header labels are the same fixed strings for every group; only the group name
            // differs per row.
            val clLayoutTransHistory = iclTransactionHistoryControl
            clLayoutTransHistory.tvTransHistoryControlDesc.text =
                clLayoutTransHistory.root.context.getString(R.string.ccyOptionOrderNoLabel)
            clLayoutTransHistory.tvCloseOpenPriceRealized.text =
                clLayoutTransHistory.root.context.getString(R.string.statusLabel)
            clLayoutTransHistory.tvNameFirstRightRealized.text =
                clLayoutTransHistory.root.context.getString(R.string.priceLabel)

            // The header's unit-price column is hidden for every group, leaving three labelled
            // header columns.
            clLayoutTransHistory.tvCloseUnitPrice.visibility = View.GONE

            initViewsChild(this, model)
            // Toggles the same model object held in the list, so the new state persists when the
            // row is later rebound; only visibility and arrow change here, and children are not
            // rebuilt.
            clTransactionHistory.setOnClickListener {
                model.isExpand = !model.isExpand
                setCollapseViews(
                    holder.itemBinding,
                    model.isExpand
                )
            }
        }

    }

    /**
     * Clearing the container first is needed because holders are reused; without it, children from
     * earlier binds would pile up. A null data list leaves the group with no children.
     */
    private fun initViewsChild(
        viewBinding: ItemGroupTransactionHistoryBinding?,
        itemData: TransactionHistoryFeatureModifyModel
    ) {
        viewBinding?.run {
            llTransactionHistoryItem.removeAllViews()
            itemData.data?.forEach { model ->
                val childViewBinding =
                    ItemTransactionHistoryBinding.inflate(
                        LayoutInflater.from(viewBinding.root.context as Activity),
                        viewBinding.root,
                        false
                    )
                childViewBinding.run {
                    tvTransactionHistoryDate.text =
                        if (itemData.name == viewBinding.root.context.getString(R.string.fundWithdrawalLabel)) {
                            model.orderTypeDescription
                        } else {
                            model.symbol
                        }
                    tvTransactionHistoryDesc.text = model.orderNo
                    tvTransactionHistoryCredit.text = model.statusDescription
                    // The status text colour is resolved by the resource name carried in each
                    // entry.
                    tvTransactionHistoryCredit.setTextColor(
                        childViewBinding.root.context.getColorResourcesByName(
                            model.statusColorName
                        )
                    )
                    tvTransactionHistoryBalance.text = model.price
                    root.setOnClickListener {
                        // The group name is passed with the entry so the receiver can tell which
                        // group the tap came from.
                        mCallback?.invoke(model, itemData.name)
                    }
                    llTransactionHistoryItem.addView(root)
                }
            }
        }

    }

    /**
     * Expanded shows the up arrow and makes the header and child container visible, while
     * collapsed shows the down arrow and hides both; they always change together.
     */
    private fun setCollapseViews(
        viewBinding: ItemGroupTransactionHistoryBinding?,
        isExpand: Boolean
    ) {
        viewBinding?.run {

            // The arrow goes in the end slot (relative, so it follows layout direction), and 0
            // leaves the other slots empty.
            tvTransactionHistorySubTotal.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                if (isExpand) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down,
                0
            )

            iclTransactionHistoryControl.root.isVisible = isExpand
            llTransactionHistoryItem.isVisible = isExpand
        }
    }

    override fun getItemCount(): Int {
        return mListTransactionHistoryItem.size
    }
}
