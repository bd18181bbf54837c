/*
 * Feeds a reorderable list of home-widget settings into a RecyclerView, each row showing a title,
 * a checkbox and an info icon. setList replaces the backing list. When simpleItemTouchCallback is
 * attached to an ItemTouchHelper, it swaps entries in that same list as rows are dragged up or
 * down. getList hands back the live list, so the caller reads both the new order and the checked
 * states from it. A drag can only start from a row's long-click, which passes the holder to the
 * listener given to setOnDragListener, because long-press drag is switched off in the callback.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.constant.Status
import com.fenlaza.pmobile3.databinding.ItemCustomizeHomeWidgetBinding
import com.fenlaza.pmobile3.model.databasemodel.CustomizeHomeWidgetModel
import java.util.Collections

class CustomizeHomeWidgetAdapter : RecyclerView.Adapter<CustomizeHomeWidgetAdapter.CustomizeHomeWidgetViewHolder>() {
    /**
     * Invoked with the long-pressed row's holder; while it is null a long-click does nothing
     * beyond returning false.
     */
    private var dragListener: ((CustomizeHomeWidgetViewHolder) -> Unit)? = null
    var checkedListener: ((isChecked: Boolean, position: Int, data: CustomizeHomeWidgetModel) -> Unit)? = null
    var infoListener: ((data: CustomizeHomeWidgetModel) -> Unit)? = null

    private val datas = mutableListOf<CustomizeHomeWidgetModel>()

    fun setList(list: List<CustomizeHomeWidgetModel>) {
        datas.clear()
        datas.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnDragListener(callback: (viewHolder: CustomizeHomeWidgetViewHolder) -> Unit) {
        dragListener = callback
    }


    /**
     * Only up and down drags are allowed, and the swipe directions are 0, so no swipe gesture is
     * registered.
     */
    var simpleItemTouchCallback: ItemTouchHelper.SimpleCallback = object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val positionSource = viewHolder.absoluteAdapterPosition
            val positionTarget = target.absoluteAdapterPosition
            // Each move step swaps two neighbouring entries, which keeps datas in the displayed
            // order; dragging row 0 down past rows 1 and 2 gives the swaps (0,1) and then (1,2).
            Collections.swap(datas, positionSource, positionTarget)
            notifyItemMoved(positionSource, positionTarget)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        // Returning false means the helper never starts a drag by itself, so drags begin only when
        // the caller acts on the long-click routed through dragListener.
        override fun isLongPressDragEnabled(): Boolean {
            return false
        }

    }

    /**
     * Returns the adapter's own list rather than a copy, so any edits the caller makes change what
     * the adapter shows without a notify call.
     */
    fun getList(): MutableList<CustomizeHomeWidgetModel> {
        return datas
    }

    inner class CustomizeHomeWidgetViewHolder(var binding: ItemCustomizeHomeWidgetBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(item: CustomizeHomeWidgetModel) {
            // Can edit
            binding.cbSettingItem.isClickable = item.canEdit == Status.ENABLE.state
            binding.cbSettingItem.isEnabled = item.canEdit == Status.ENABLE.state

            // Any non-zero status counts as checked. A reused row's listener still writes to the
            // item it was bound to before, so it is dropped first.
            binding.cbSettingItem.setOnCheckedChangeListener(null)
            binding.cbSettingItem.isChecked = item.status != 0
            binding.tvTitle.text = item.title

            binding.cbSettingItem.setOnCheckedChangeListener { _, isChecked ->
                item.status = if (isChecked) 1 else 0
                checkedListener?.invoke(isChecked, absoluteAdapterPosition, item)
            }

            binding.ivInformation.setOnClickListener {
                infoListener?.invoke(item)
            }

            binding.root.setOnLongClickListener {
                dragListener?.invoke(this)
                // Returning false leaves the long-click unconsumed.
                false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomizeHomeWidgetViewHolder = CustomizeHomeWidgetViewHolder(
        ItemCustomizeHomeWidgetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun getItemCount(): Int = datas.size

    override fun onBindViewHolder(holder: CustomizeHomeWidgetViewHolder, position: Int) {
        holder.onBind(datas[position])
    }
}
