/*
 * Lists dates for a dialog, converting each stored string through
 * TimeUtils.convertYYYYMMTODateMMMYYYY for display. The row at mSelectedDateIndex is highlighted.
 * A tap reports the row's position through onClickItem, which can be set directly or through
 * setCallback.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemDateTradeOrderBinding
import com.fenlaza.pmobile3.utils.TimeUtils
import java.util.ArrayList

class DialogDateFundingHistoryItemAdapter(var mSelectedDateIndex: Int) : RecyclerView.Adapter<DialogDateFundingHistoryItemAdapter.GroupDialogItemViewHolder>() {

    private var mListGroupDialogItem: ArrayList<String> = ArrayList()
    var onClickItem: ((Int) -> Unit)? = null

    fun setList(list: ArrayList<String>) {
        // Keeps the caller's list itself rather than a copy, so later changes the caller makes to
        // that list show up on the next bind.
        mListGroupDialogItem = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupDialogItemViewHolder = GroupDialogItemViewHolder(ItemDateTradeOrderBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    ))

    override fun getItemCount(): Int = mListGroupDialogItem.size

    override fun onBindViewHolder(holder: GroupDialogItemViewHolder, position: Int) {
        val itemBinding = holder.itemBinding

        // Only the matching row gets colorSecondary; every other row is set back to
        // colorMainBackground, so a reused holder does not keep a previous highlight.
        if (position == mSelectedDateIndex)
            itemBinding.root.setBackgroundColor(ContextCompat.getColor(itemBinding.root.context, R.color.colorSecondary))
        else
            itemBinding.root.setBackgroundColor(ContextCompat.getColor(itemBinding.root.context, R.color.colorMainBackground))
        itemBinding.tvDateOrder.text = TimeUtils.convertYYYYMMTODateMMMYYYY(mListGroupDialogItem[position])

        holder.itemView.setOnClickListener {
            onClickItem?.invoke(position)
        }
    }

    inner class GroupDialogItemViewHolder(var itemBinding: ItemDateTradeOrderBinding) : RecyclerView.ViewHolder(itemBinding.root)
    /**
     * Has the same effect as assigning onClickItem directly, and whichever assignment comes last
     * is the one used.
     */
    fun setCallback(callback: (Int) -> Unit) {
        onClickItem = callback
    }
}
