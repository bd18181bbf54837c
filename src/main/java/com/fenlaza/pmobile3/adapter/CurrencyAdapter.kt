/*
 * Shows a fixed list of strings to pick from, marks the entry equal to initialSelectedItem as
 * activated, and passes any other tapped entry to onItemClick. The list and the selection are both
 * set at construction, so showing a different selection needs a new adapter.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemTextBottomSheetBinding

class CurrencyAdapter(
        private val initialSelectedItem: String,
        private val list: List<String>
) : RecyclerView.Adapter<CurrencyAdapter.CurrencyViewHolder>() {
    var onItemClick: ((params: String) -> Unit)? = null

    inner class CurrencyViewHolder(var itemBinding: ItemTextBottomSheetBinding)
        : RecyclerView.ViewHolder(itemBinding.root) {
        fun bindData(item: String, selectedItem: String) {
            itemBinding.root.apply {
                isActivated = selectedItem == item
                text = item
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrencyViewHolder {
        return CurrencyViewHolder(ItemTextBottomSheetBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: CurrencyViewHolder, position: Int) {
        val item = list[position]
        holder.bindData(item, initialSelectedItem)
        holder.itemView.setOnClickListener {
            // Tapping the current selection does nothing: with initialSelectedItem "USD", a tap on
            // "EUR" calls back with "EUR" and a tap on "USD" is ignored.
            if (item != initialSelectedItem) {
                onItemClick?.invoke(item)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
