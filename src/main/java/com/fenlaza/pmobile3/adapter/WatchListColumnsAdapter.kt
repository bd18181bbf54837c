/*
 * Lists watch-list column settings, each with a visibility checkbox and a drag handle. setList
 * stores a working list plus a snapshot of copies of each model. Checkbox clicks and drags change
 * only the working list, so isChangeColumns compares the two lists, and getOrderedList returns the
 * working list itself. A drag starts through the registered drag callback when a row is
 * long-pressed, and simpleItemTouchCallback limits which slots a row may enter.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemAddedColumnsSettingBinding
import com.fenlaza.pmobile3.model.databasemodel.WatchListColumnsSettingModel
import java.util.Collections

class WatchListColumnsAdapter: RecyclerView.Adapter<WatchListColumnsAdapter.WatchListColumnsViewHolder>() {
    private var mListColumns = arrayListOf<WatchListColumnsSettingModel>()
    /**
     * lateinit, so setOnDragListener must run before any editable row is long-pressed, or
     * accessing this throws.
     */
    private lateinit var mCallBack: (WatchListColumnsViewHolder) -> Unit

    private var mListColumnsEdit = arrayListOf<WatchListColumnsSettingModel>()

    fun setList(list: ArrayList<WatchListColumnsSettingModel>) {
        mListColumns = ArrayList(list)
        mListColumnsEdit = ArrayList(mListColumns.map { it.copy() })
        notifyDataSetChanged()
    }

    fun isChangeColumns(): Boolean {
        return mListColumnsEdit != mListColumns
    }

    var onErrorCallback : ((String) -> Unit)? = null

    fun setOnDragListener(callback: ((WatchListColumnsViewHolder) -> Unit)) {
        mCallBack = callback
    }

    var simpleItemTouchCallback: ItemTouchHelper.SimpleCallback =
        object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val adapter = recyclerView.adapter
                val from = viewHolder.bindingAdapterPosition
                val to = target.bindingAdapterPosition
                // A move is refused when its target is slot 0 or lies within the first N slots,
                // where N is the number of non-editable rows. For example, with 2 locked rows,
                // moves to 0 or 1 return false and leave the list unchanged.
                val countItemCanNotEdit = mListColumns.count { !it.isCanEdit }
                if (to == ITEM_NAME_POSITION || to < countItemCanNotEdit) {
                    return false
                }
                Collections.swap(mListColumns, from, to)
                adapter?.notifyItemMoved(from, to)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

            }

            // With this off, the helper never starts a drag on its own; rows start one through
            // mCallBack from their long-click listener.
            override fun isLongPressDragEnabled(): Boolean = false
        }

    inner class WatchListColumnsViewHolder(var itemBinding: ItemAddedColumnsSettingBinding): RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WatchListColumnsViewHolder {
        return WatchListColumnsViewHolder(ItemAddedColumnsSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = mListColumns.size

    fun getOrderedList(): ArrayList<WatchListColumnsSettingModel> {
        return this.mListColumns
    }

    override fun onBindViewHolder(holder: WatchListColumnsViewHolder, position: Int) {
        val itemData = mListColumns[position]
        itemData.let {
            holder.itemBinding.apply {
                tvTitleItemSetting.text = it.displayName?.let { item -> root.context.getString(item) } ?: it.nameColumn
                cbSettingItem.apply {
                    isEnabled = it.isCanEdit
                    isChecked = it.isVisible
                    setOnClickListener {
                        // isChecked is already toggled when this runs. If the click unchecked a
                        // column while at most 3 are visible, the box is re-checked and an error
                        // is sent. For example, with 3 visible the count is still 3, because
                        // isVisible is only updated afterwards.
                        if (getItemVisible() <= MINIMUM_CHOOSE_COLUMN && !isChecked) {
                            isChecked = !isChecked
                            onErrorCallback?.invoke(this.context.getString(R.string.toastWatchListColumnChoose))
                        }
                        itemData.isVisible = isChecked
                    }
                }
                btnMoveItem.visibility = if (it.isCanEdit) View.VISIBLE else View.GONE
                root.apply {
                    setOnLongClickListener {
                        if (itemData.isCanEdit) { mCallBack.invoke(holder) }
                        // Editable rows return false, leaving the long click unconsumed; locked
                        // rows consume it without starting a drag.
                        !itemData.isCanEdit
                    }
                }
            }
        }
    }

    fun getItemVisible(): Int {
        return mListColumns.count { item -> item.isVisible }
    }

    companion object {
        private const val ITEM_NAME_POSITION = 0
        private const val MINIMUM_CHOOSE_COLUMN = 3
    }
}
