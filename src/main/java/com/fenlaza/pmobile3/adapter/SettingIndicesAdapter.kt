/*
 * Backs a reorderable list of index settings, each row a checkbox for the item's enabled value.
 * setList keeps the given list as the live one plus a per-item copy as a baseline. Checkbox
 * clicks, setAllEnableSetting, drags and getListIndicesSequence change the live models, and
 * isChangeWorldIndices compares them against that baseline. Drags run through
 * simpleItemTouchCallback, while long presses only hand the row's holder to the setOnDragListener
 * callback.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.fenlaza.pmobile3.databinding.ItemAddedColumnsSettingBinding
import com.fenlaza.pmobile3.model.responseapimodel.CounterDataModel

import java.util.Collections

class SettingIndicesAdapter : RecyclerView.Adapter<SettingIndicesAdapter.SettingIndicesViewHolder>() {

    private var mListWorldIndices = listOf<CounterDataModel>()
    private var mListWorldIndicesOriginal = listOf<CounterDataModel>()
    private var mCallBack: ((SettingIndicesViewHolder) -> Unit)? = null

    fun setList(list: List<CounterDataModel>) {
        mListWorldIndices = list
        // Each item is copied, so later edits to the live models do not reach the baseline.
        mListWorldIndicesOriginal = list.map { it.copy() }
        notifyDataSetChanged()
    }

    fun setAllEnableSetting(isEnable: Boolean) {
        mListWorldIndices.onEach {
            it.enabled = if (isEnable) IS_ENABLE_SETTING else IS_DISABLE_SETTING
        }
        notifyDataSetChanged()
    }

    fun isChangeWorldIndices(): Boolean {
        // List equality compares the models pairwise in order, so reordering rows counts as a
        // change even if no flag changed.
        return mListWorldIndicesOriginal != mListWorldIndices
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingIndicesViewHolder {
        val binding = ItemAddedColumnsSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SettingIndicesViewHolder(binding)
    }

    fun setOnDragListener(callback: (SettingIndicesViewHolder) -> Unit) {
        mCallBack = callback
    }

    override fun onBindViewHolder(holder: SettingIndicesViewHolder, position: Int) {
        holder.bind(mListWorldIndices[position], holder)
    }

    override fun getItemCount(): Int = mListWorldIndices.size

    fun getListWoldIndices(): List<CounterDataModel> = mListWorldIndices

    fun getListIndicesSequence(): ArrayList<CounterDataModel> {
        // Writes each row's current position into showindex; for example, after moving the third
        // row to the top it gets 0. Then it returns a fresh list holding the same model objects.
        mListWorldIndices.onEachIndexed { index, counterDataModel ->
            counterDataModel.showindex = index
        }
        return ArrayList(mListWorldIndices)
    }

    inner class SettingIndicesViewHolder(var binding: ItemAddedColumnsSettingBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: CounterDataModel, holder: SettingIndicesViewHolder) {
            binding.apply {
                tvTitleItemSetting.text = data.name
                // A null enabled is read as 0, so the box starts unchecked; any value above 0
                // checks it.
                cbSettingItem.isChecked = ((data.enabled ?: 0) > IS_DISABLE_SETTING)
                cbSettingItem.setOnClickListener {
                    data.enabled = if (binding.cbSettingItem.isChecked) IS_ENABLE_SETTING else IS_DISABLE_SETTING
                }
                root.setOnLongClickListener {
                    mCallBack?.invoke(holder)
                    false
                }
                cbSettingItem.setOnLongClickListener {
                    mCallBack?.invoke(holder)
                    false
                }
            }
        }
    }

    /**
     * Allows vertical drags only; the swipe flags are 0, so onSwiped is never reached.
     */
    var simpleItemTouchCallback: ItemTouchHelper.SimpleCallback = object :
        ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // onMove fires each time the dragged row passes a neighbour, so dragging row 1 to 3
            // runs swap(1,2) then swap(2,3). The swap changes the same list passed to setList.
            val adapter = recyclerView.adapter
            val from = viewHolder.bindingAdapterPosition
            val to = target.bindingAdapterPosition
            // Swap data
            Collections.swap(mListWorldIndices, from, to)
            // Notify adapter
            adapter?.notifyItemMoved(from, to)
            return true // Allow drag
        }

        override fun isLongPressDragEnabled(): Boolean {
            return false // Handle manually
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
    }

    companion object {
        const val IS_DISABLE_SETTING = 0
        const val IS_ENABLE_SETTING = 1
    }
}
