/*
 * Backs a checkbox list of WatchlistData groups shown in a dialog, where each item's isSelected
 * flag is the only selection state. The caller fills it with setList, may switch to single-select
 * or radio-style buttons, and reads the choice back through getSelectedList. Every tap reports
 * through the callback whether at least one group is selected. setupCircleCheckBox only affects
 * holders created after the call, since the drawable is swapped in onCreateViewHolder.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemAddToGroupBinding
import com.fenlaza.pmobile3.model.responseapimodel.WatchlistData

class GroupDialogAdapter :
    RecyclerView.Adapter<GroupDialogAdapter.GroupDialogItemViewHolder>() {

    private var mListGroupDialogItem: ArrayList<WatchlistData> = arrayListOf()

    private var mCallback: ((Boolean) -> Unit)? = null

    private var mIsMultiSelected = true
    private var mIsCircleCheckBox = false

    fun setCallback(callback: (Boolean) -> Unit) {
        mCallback = callback
    }

    /**
     * Copies the list so later changes to the caller's list don't shift positions here; the item
     * objects are shared, so selection flags written by taps are visible to whoever holds them.
     */
    fun setList(list: List<WatchlistData>) {
        mListGroupDialogItem = ArrayList(list)
        notifyDataSetChanged()
    }

    fun getSelectedList(): List<WatchlistData> {
        return mListGroupDialogItem.filter { it.isSelected }
    }

    /**
     * Clears flags without notifying, so rows already on screen keep their checked look until they
     * are rebound.
     */
    fun resetGroupData() {
        mListGroupDialogItem.forEach { it.isSelected = false }
    }

    fun setupMultiSelectedMode(isMultiSelected: Boolean) {
        mIsMultiSelected = isMultiSelected
    }

    fun setupCircleCheckBox(isCircleCheckBox: Boolean) {
        mIsCircleCheckBox = isCircleCheckBox
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GroupDialogItemViewHolder {
        val binding = ItemAddToGroupBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        if (mIsCircleCheckBox) {
            binding.btnCheckboxItem.setButtonDrawable(R.drawable.radio_market_news_selector)
        }
        return GroupDialogItemViewHolder(binding)
    }

    override fun getItemCount(): Int = mListGroupDialogItem.size

    override fun onBindViewHolder(holder: GroupDialogItemViewHolder, position: Int) {
        val itemData = mListGroupDialogItem[position]

        if (position == mListGroupDialogItem.lastIndex) {
            holder.itemBinding.divider.visibility = View.GONE
        }

        holder.itemBinding.btnCheckboxItem.run {
            isChecked = itemData.isSelected
            text = itemData.name
            setOnClickListener {
                // The checkbox has already toggled when the click listener runs, so isChecked is
                // the new state to store.
                itemData.isSelected = isChecked

                // Single-select mode: clear the previously selected item
                if (!mIsMultiSelected) {
                    // Unchecks every other selected item and refreshes its row; tapping the
                    // checked item unchecks it, which leaves nothing selected.
                    mListGroupDialogItem.forEachIndexed { index, item ->
                        if (item !== itemData && item.isSelected) {
                            item.isSelected = false
                            notifyItemChanged(index)
                        }
                    }
                    notifyItemChanged(position)

                }
                mCallback?.invoke(getSelectedList().isNotEmpty())
            }
        }
        // Recomputed on each bind because a recycled holder may still carry the visibility of
        // another row.
        holder.itemBinding.divider.visibility =
            if (holder.bindingAdapterPosition != itemCount - 1) View.VISIBLE else View.GONE
    }

    inner class GroupDialogItemViewHolder(var itemBinding: ItemAddToGroupBinding) :
        RecyclerView.ViewHolder(itemBinding.root)
}
