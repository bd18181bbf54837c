/*
 * Shows a row of tab labels with one marked as selected, tracked by the index mChoseItem, which
 * starts at 0. Binding colours the selected tab white and the others with the sub-text colour. A
 * tap on an unselected tab moves the selection, rebinds the old and new rows, and reports the
 * tab's text and index to the callback. setList replaces the labels without resetting the
 * selection index.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemMarketUtBinding

class MarketUtTabAdapter : RecyclerView.Adapter<MarketUtTabAdapter.MarketUTViewHolder>() {
    private var mChoseItem: Int = 0
    private var mListUtTab: List<String> = ArrayList()
    private var mCallBack: ((item: String, position: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarketUTViewHolder {
        val binding = ItemMarketUtBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MarketUTViewHolder(binding)
    }

    fun setList(list: List<String>) {
        mListUtTab = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MarketUTViewHolder, position: Int) {
        val name = mListUtTab[position]
        holder.itemBinding.apply {
            // Only the displayed text is trimmed; the callback still receives the untrimmed name.
            tvUtTabName.text = name.trim()
            root.isSelected = position == mChoseItem
            if (root.isSelected) {
                tvUtTabName.setTextColor(
                    ContextCompat.getColor(
                        tvUtTabName.context,
                        android.R.color.white
                    )
                )
            } else {
                tvUtTabName.setTextColor(
                    ContextCompat.getColor(tvUtTabName.context, R.color.colorSubText)
                )
            }
            tvUtTabName.isSelected = root.isSelected
            root.setOnClickListener {
                if (!root.isSelected) {
                    // Rebinding the previously chosen row before mChoseItem changes lets that row
                    // redraw as unselected. Tapping the tab that is already selected does nothing
                    // and fires no callback.
                    notifyItemChanged(mChoseItem)
                    mChoseItem = position
                    notifyItemChanged(position)
                    mCallBack?.invoke(name, position)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return mListUtTab.size
    }

    fun setOnclickItemListener(callback: (item: String, position: Int) -> Unit) {
        mCallBack = callback
    }

    inner class MarketUTViewHolder(var itemBinding: ItemMarketUtBinding) :
        RecyclerView.ViewHolder(itemBinding.root)
}
