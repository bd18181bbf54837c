/*
 * Lists news categories as checkboxes that the user can reorder by dragging. A long press on a row
 * or its checkbox asks startDragListener to begin a drag, and ItemMoveCallback reports each move
 * back through onRowMoved, which reorders items and notifies the RecyclerView.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemNewsSettingCategoryBinding
import com.fenlaza.pmobile3.extensions.rcv.ItemMoveCallback
import com.fenlaza.pmobile3.extensions.rcv.StartDragListener
import com.fenlaza.pmobile3.model.NewsSettingCategoryModel
import java.util.Collections

class NewsSettingCategoryAdapter :
    RecyclerView.Adapter<NewsSettingCategoryAdapter.NewsSettingCategoryVH>(),
    ItemMoveCallback.ItemTouchHelperContract {

    /**
     * Set by the host; while it is null, long presses start no drag.
     */
    var startDragListener: StartDragListener? = null

    /**
     * Assigning a new list rebinds every row. The list must be mutable, because onRowMoved swaps
     * its elements in place.
     */
    var items: List<NewsSettingCategoryModel> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsSettingCategoryVH {
        val binding =
            ItemNewsSettingCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return NewsSettingCategoryVH(binding)
    }

    override fun onBindViewHolder(holder: NewsSettingCategoryVH, position: Int) {
        val model = items[position]
        holder.binding.apply {
            cbCategory.text = root.context.getText(model.typeCategory.stringSrc)
            cbCategory.isChecked = model.isSelected
            // Default categories are shown disabled, so their checked state cannot be toggled.
            cbCategory.isEnabled = !model.typeCategory.isDefault

            root.setOnLongClickListener {
                startDragListener?.requestDrag(holder)
                // Returning false leaves the long press unconsumed, so other long-click handling
                // on the view can still run after the drag request.
                false
            }

            cbCategory.setOnLongClickListener {
                startDragListener?.requestDrag(holder)
                false
            }
        }
    }

    override fun getItemCount(): Int = items.size

    inner class NewsSettingCategoryVH(val binding: ItemNewsSettingCategoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onRowMoved(recyclerView: RecyclerView, fromPosition: Int, toPosition: Int) {
        /**
         * Swaps only the two given positions. For example, moving from 2 to 3 exchanges those two
         * items, and notifyItemMoved then animates the row so the screen matches the list.
         */
        Collections.swap(items, fromPosition, toPosition)
        recyclerView.adapter?.notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * No action is taken when a drag starts or ends; only onRowMoved changes state.
     */
    override fun onRowSelected(viewHolder: RecyclerView.ViewHolder) {
    }

    override fun onRowClear(viewHolder: RecyclerView.ViewHolder) {
    }
}
