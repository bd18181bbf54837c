/*
 * Shows a list of options of any type T. It marks as selected only the row whose position equals
 * selectedPosition, which defaults to 0, the first option.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenlaza.pmobile3.databinding.ItemSingleTextOptionLivePriceBinding

class SingleOptionLivePriceAdapter<T>(
    var options: List<T>,
    private var selectedPosition: Int = 0,
    var onItemSelected: ((T) -> Unit)? = null,
) :
    RecyclerView.Adapter<SingleOptionLivePriceVH<T>>() {
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): SingleOptionLivePriceVH<T> {
        val binding = ItemSingleTextOptionLivePriceBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SingleOptionLivePriceVH(binding)
    }

    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(holder: SingleOptionLivePriceVH<T>, position: Int) {
        // Each row gets its option, a flag for whether it is the selected one, and the shared
        // onItemSelected handler, which may be null. For example, with selectedPosition 1 only the
        // second row gets true.
        holder.bind(
            options[position],
            position == selectedPosition,
            onItemSelected
        )
    }
}
