/*
 * Shows a list of letters in which at most one is highlighted, using the text view's activated
 * state. The selected position lives in currentSelectedPos. A tap or checkItem moves it and
 * redraws only the old and new rows, and a tap also hands the letter to onItemClick. setData
 * replaces the letters and clears the selection.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemAlphabetCountryBinding

class AlphabetAdapter : RecyclerView.Adapter<AlphabetAdapter.AlphabetViewHolder>() {
    private val itemList = mutableListOf<String>()

    /**
     * NO_POS (-1) means nothing is selected; bind compares each position against it.
     */
    private var currentSelectedPos = NO_POS

    var onItemClick: ((String) -> Unit)? = null

    class AlphabetViewHolder(itemBinding: ItemAlphabetCountryBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val itemBinding: ItemAlphabetCountryBinding = itemBinding

        companion object {
            fun create(parent: ViewGroup): AlphabetViewHolder {
                val itemBinding = ItemAlphabetCountryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return AlphabetViewHolder(itemBinding)
            }
        }

        fun bind(item: String, isSelected: Boolean) {
            with(itemBinding) {
                tvAlphabet.let {
                    it.text = item
                    it.isActivated = isSelected
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlphabetViewHolder {
        return AlphabetViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: AlphabetViewHolder, position: Int) {
        val item = itemList[position]
        holder.bind(item, currentSelectedPos == position)
        holder.itemView.setOnClickListener {
            // Reads the holder's position at click time instead of the bound position, so the
            // right row is selected even if items have shifted since binding.
            updateItemChecked(holder.bindingAdapterPosition)
            onItemClick?.invoke(item)
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    fun setData(list: List<String>) {
        // The selection is cleared before the swap because the old index would point at a
        // different letter. Removal and insertion are notified as two ranges: 26 old letters and
        // then 5 new ones give remove(0, 26) followed by insert(0, 5).
        currentSelectedPos = NO_POS
        val size = itemList.size
        itemList.clear()
        if (size > 0) {
            notifyItemRangeRemoved(0, size)
        }
        itemList.addAll(list)
        if (list.isNotEmpty()) {
            notifyItemRangeInserted(0, list.size)
        }
    }

    fun checkItem(item: String) {
        // A letter that is not in the list gives -1, which clears the selection.
        val pos = itemList.indexOf(item)
        updateItemChecked(pos)
    }

    private fun updateItemChecked(pos: Int) {
        val prePos = currentSelectedPos
        currentSelectedPos = pos
        // Both rows are redrawn so the old highlight goes and the new one appears; selecting the
        // same position again just redraws it twice.
        notifyItemChanged(prePos)
        notifyItemChanged(pos)
    }

    companion object {
        private const val NO_POS = -1
    }
}
