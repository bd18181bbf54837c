/*
 * Holds one tappable option label, showing the item's toString text and a selected state that are
 * both set on each bind.
 */
package com.fenlaza.pmobile3.adapter

import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemSingleTextOptionLivePriceBinding
import com.fenlaza.pmobile3.extensions.setOnSafeClick

class SingleOptionLivePriceVH<T>(val binding: ItemSingleTextOptionLivePriceBinding, var onItemSelected: ((T) -> Unit)? = null, var item: T? = null) : RecyclerView.ViewHolder(binding.root) {
    init {
        // Registered once, this reads the item and callback fields at tap time, so bind only swaps
        // them; a null item ignores taps.
        binding.tvOptionName.setOnSafeClick { item?.let { item -> onItemSelected?.invoke(item) } }
    }

    fun bind(item: T?, isSelected: Boolean, onItemSelected: ((T) -> Unit)?) {
        this.item = item
        this.onItemSelected = onItemSelected
        binding.tvOptionName.run {
            text = item.toString()
            this.isSelected = isSelected
        }
    }
}
