/*
 * Shows a row of currency names in which one position is marked selected, starting at index 0. A
 * tap stores the tapped position and rebinds every row so the old mark clears. It then reports the
 * new index to onItemSelected.
 */
package com.fenlaza.pmobile3.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemCurrencyTitleBinding

@SuppressLint("NotifyDataSetChanged")
class AccountDetailCurrencyAdapter : RecyclerView.Adapter<AccountDetailCurrencyAdapter.CurrencyViewHolder>() {

    private val itemList: MutableList<String> = mutableListOf()

    private var currentSelectedIndex = 0

    var onItemSelected: ((currentIndex: Int) -> Unit)? = null

    class CurrencyViewHolder(val itemBinding: ItemCurrencyTitleBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: String, isSelected: Boolean) {
            itemBinding.tvCurrencyTitle.apply {
                this.text = item
                this.isSelected = isSelected
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrencyViewHolder {
        val binding = ItemCurrencyTitleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CurrencyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CurrencyViewHolder, position: Int) {

        holder.bind(itemList[position], currentSelectedIndex == position)

        holder.itemView.setOnClickListener {

            // Reads the holder's position at tap time, because the position captured at bind time
            // may be stale after later changes.
            currentSelectedIndex = holder.bindingAdapterPosition
            notifyItemRangeChanged(0, itemCount)
            onItemSelected?.invoke(currentSelectedIndex)
        }
    }

    override fun getItemCount(): Int {

        return itemList.size
    }

    fun setData(list: List<String>) {

        itemList.clear()
        itemList.addAll(list)

        // currentSelectedIndex is kept, so the same position stays selected in the new list. If
        // the new list is shorter, no row matches.
        notifyDataSetChanged()
    }
}
