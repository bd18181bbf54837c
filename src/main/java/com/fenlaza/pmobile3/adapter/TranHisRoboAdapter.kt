/*
 * Binds each currency group of the robo transaction history into one item, and each item builds
 * its own child rows. setData copies the incoming list and redraws everything. onBindViewHolder
 * rebuilds a group's rows from scratch on every bind, then applies the fold state it reads from
 * the group. The sort header calls the group's own sort and rebinds only that position. The header
 * tap flips isExpended on the model and changes visibility only. Both states therefore live on the
 * models and survive recycling.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemGroupTransactionHistoryBinding
import com.fenlaza.pmobile3.databinding.ItemTransactionHistoryBinding
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.extensions.getSortDrawableID
import com.fenlaza.pmobile3.extensions.setRightDrawable
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.transactionHistory.TranHisRoboGroupUiModel
import java.util.Locale

/**
 * The robo account's transaction history, one group per currency. A tap on a group's header
 * folds it; the description header sorts its rows (TranHisRoboGroupUiModel.sort cycles the
 * order). A row shows its date, description, debit or credit and the balance brought forward (two decimals).
 */
class TranHisRoboAdapter : RecyclerView.Adapter<TranHisRoboAdapter.TranHisRoboViewHolder>() {
    /**
     * Replaced as a whole by setData; position n binds group n.
     */
    private var mListGroup: List<TranHisRoboGroupUiModel> = arrayListOf()

    fun setData(list: List<TranHisRoboGroupUiModel>) {
        // toList gives the adapter its own list, so adding to or removing from the caller's list
        // changes nothing here. The group objects are still shared, so sort and fold changes are
        // made on the caller's models.
        mListGroup = list.toList()
        notifyDataSetChanged()
    }

    inner class TranHisRoboViewHolder(val itemBinding: ItemGroupTransactionHistoryBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TranHisRoboViewHolder {
        return TranHisRoboViewHolder(
            ItemGroupTransactionHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: TranHisRoboViewHolder, position: Int) {
        val group = mListGroup[position]
        holder.itemBinding.apply {
            // The group layout is shared with TransactionHistoryAdapter. The bonds control bar and
            // the unit price column are hidden, and the subtotal line is shown, on every bind,
            // because a recycled view keeps whatever was set before.
            iclTransactionHistoryBondsControl.root.isGone = true
            iclTransactionHistoryControl.tvCloseUnitPrice.isGone = true
            tvTransactionHistorySubTotal.isVisible = true
            tvTransactionHistoryCurrency.text = group.currency
            // Clears any drawable on the debit/credit header, so only the description header
            // carries a sort arrow here.
            iclTransactionHistoryControl.tvCloseOpenPriceRealized.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            // The current-field flag is always true here, so the arrow follows group.sortType
            // alone.
            iclTransactionHistoryControl.tvTransHistoryControlDesc.setRightDrawable(
                getSortDrawableID(true, group.sortType.value)
            )
            iclTransactionHistoryControl.tvTransHistoryControlDesc.setOnClickListener {
                group.sort()
                // bindingAdapterPosition is read at tap time rather than captured at bind. The
                // rebind rebuilds the rows below in the group's new order.
                notifyItemChanged(holder.bindingAdapterPosition)
            }
            // Drops the rows of the previous bind; without this a recycled or rebound view would
            // stack old rows above the new ones.
            llTransactionHistoryItem.removeAllViews()
            group.listHistory.forEach { item ->
                val rowBinding = ItemTransactionHistoryBinding.inflate(
                    LayoutInflater.from(root.context), llTransactionHistoryItem, false
                )
                rowBinding.tvTransactionHistoryDate.text = item.tranDate
                rowBinding.tvTransactionHistoryDesc.text = item.description
                // A row with a non-zero debit is a debit; otherwise its credit is shown.
                val isDebit = item.debit.convertStringToNumber() != 0f
                // When the debit converts to 0f, the credit text is shown as it is; otherwise the
                // debit text is shown. Both use the same column.
                rowBinding.tvTransactionHistoryCredit.text = if (isDebit) item.debit else item.credit
                // Locale.US keeps a dot as the decimal mark whatever the device locale, e.g.
                // 1234.5 becomes "1234.50". A null balance leaves the cell empty.
                rowBinding.tvTransactionHistoryBalance.text = item.balFwd?.let { String.format(Locale.US, "%.2f", it) } ?: ""
                llTransactionHistoryItem.addView(rowBinding.root)
            }
            // Read from the model after the rows are added, so a rebind caused by sorting keeps
            // the group open or folded.
            setUIExpand(this, group.isExpended)
            clTransactionHistory.setOnClickListener {
                // There is no rebind here, so the rows built above stay as they are.
                group.isExpended = !group.isExpended
                setUIExpand(this, group.isExpended)
            }
        }
    }

    /**
     * Shows or hides the control bar and the rows together. The subtotal line gets a drop-down
     * arrow when open and a grey drop-up arrow when folded.
     */
    private fun setUIExpand(viewBinding: ItemGroupTransactionHistoryBinding, isExpand: Boolean) {
        viewBinding.iclTransactionHistoryControl.root.isVisible = isExpand
        viewBinding.llTransactionHistoryItem.isVisible = isExpand
        viewBinding.tvTransactionHistorySubTotal.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, 0, if (isExpand) R.drawable.ic_arrow_drop_down else R.drawable.ic_arrow_drop_up_gray, 0
        )
    }

    override fun getItemCount(): Int = mListGroup.size
}
