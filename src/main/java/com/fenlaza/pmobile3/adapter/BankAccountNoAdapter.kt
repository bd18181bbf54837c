package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemDropDownEnetBinding

/**
 * Drop-down of account numbers (the rows of FundSourceAdapter): the selected number is drawn
 * highlighted, a tap hands the number on.
 */
class BankAccountNoAdapter : ListAdapter<String, BankAccountNoAdapter.AccountNoViewHolder>(DIFF) {

    private var itemSelected: String? = null
    private var onClickItem: ((String?) -> Unit)? = null

    fun setItemSelected(item: String) {
        itemSelected = item
    }

    fun setOnClickItem(onClickItem: (String?) -> Unit) {
        this.onClickItem = onClickItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AccountNoViewHolder(
        ItemDropDownEnetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: AccountNoViewHolder, position: Int) {
        val item = getItem(position)
        holder.itemBinding.root.background =
            ContextCompat.getDrawable(holder.itemView.context, R.drawable.ripple_drag_over_background_item)
        holder.itemBinding.tvAccountNoEnet.run {
            text = item
            setTextColor(
                ContextCompat.getColor(
                    context, if (item == itemSelected) R.color.colorHighLight else R.color.colorRegular
                )
            )
            setOnClickListener { onClickItem?.invoke(item) }
        }
    }

    class AccountNoViewHolder(val itemBinding: ItemDropDownEnetBinding) : RecyclerView.ViewHolder(itemBinding.root)

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem

            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        }
    }
}
