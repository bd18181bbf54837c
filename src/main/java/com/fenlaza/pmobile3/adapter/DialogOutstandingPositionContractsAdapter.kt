/*
 * Shows the contracts behind an outstanding position as expandable rows. Each header reads the
 * contract number with the action in brackets, and a detail block holds the date, the particulars
 * and the settlement amount. The expanded state is stored on each Contracts item as isExpand, so
 * it survives view recycling. Tapping a header flips that flag and calls showViewExpand, which
 * switches the arrow and the detail visibility in place without notifying the adapter.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemOutstandingPositionContractsBinding
import com.fenlaza.pmobile3.extensions.setDrawableRightByArrow
import com.fenlaza.pmobile3.extensions.setTextAmountColor
import com.fenlaza.pmobile3.model.responseapimodel.Contracts
import com.fenlaza.pmobile3.utils.convertToDateStr
import java.util.ArrayList

class DialogOutstandingPositionContractsAdapter : RecyclerView.Adapter<DialogOutstandingPositionContractsAdapter.DialogTradePositionDetailViewHolder>() {

    private var mListContracts: ArrayList<Contracts> = ArrayList()

    fun setList(list: ArrayList<Contracts>) {
        // Because the list is copied, the caller's list stays separate from the isExpand flips the
        // rows make on their own entries.
        mListContracts = ArrayList(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogTradePositionDetailViewHolder = DialogTradePositionDetailViewHolder(
        ItemOutstandingPositionContractsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int {
        return mListContracts.size
    }

    override fun onBindViewHolder(holder: DialogTradePositionDetailViewHolder, position: Int) {
        val itemModel = mListContracts[position]
        val itemBinding = holder.itemViewBinding
        // For example, a contractNo of "C12" with an action of "Buy" displays as "C12(Buy)".
        itemBinding.tvValueContract.text = itemModel.contractNo + "(" + itemModel.action + ")"

        // Passes both date patterns to convertToDateStr; a null contractDate leaves the text null.
        itemBinding.tvValueContractDate.text = itemModel.contractDate?.convertToDateStr("dd-MMM-yyyy", "dd MMM yyyy")
        itemBinding.tvValueParticulars.text = itemModel.particulars
        itemBinding.tvValueSettlementAmount.text = itemModel.amount + " " + itemModel.currency
        // The amount's text color comes from the item's amountColor, applied through
        // setTextAmountColor.
        itemModel.amountColor.setTextAmountColor(itemBinding.tvValueSettlementAmount)
        // The stored flag is applied on every bind, so a recycled holder never keeps the previous
        // item's expanded state.
        showViewExpand(holder.itemViewBinding, itemModel.isExpand)

        itemBinding.tvValueContract.setOnClickListener {
            // The model is updated before the view, so a later rebind of this row shows the same
            // state.
            mListContracts[position].isExpand = !itemModel.isExpand
            showViewExpand(holder.itemViewBinding, mListContracts[position].isExpand)
        }
    }

    inner class DialogTradePositionDetailViewHolder(var itemViewBinding: ItemOutstandingPositionContractsBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root)

    fun showViewExpand(itemViewBinding: ItemOutstandingPositionContractsBinding, isExpand: Boolean) {
        /**
         * Expanded rows show ic_arrow_down_sm and collapsed rows show ic_right_arrow; GONE makes
         * collapsed rows take no space for the detail block.
         */
        itemViewBinding.tvValueContract.setDrawableRightByArrow(isExpand, R.drawable.ic_arrow_down_sm, R.drawable.ic_right_arrow)
        itemViewBinding.layoutDetailContact.visibility = if (isExpand) View.VISIBLE else View.GONE
    }
}
