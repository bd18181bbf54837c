/*
 * Shows news settings as checkboxes, with a select-all row at adapter position 0 that has no entry
 * in items, so each entry row reads items[position - 1]. The header's state comes from isAll, and
 * clicking it sets every entry through setAll. Clicking an entry updates its flags, rebinds that
 * row and the header, and passes the whole list to the callback given to setOnItemClickListener.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemNewsSettingSelectBinding
import com.fenlaza.pmobile3.model.NewsSettingInfo

class NewsSettingSelectAdapter : RecyclerView.Adapter<NewsSettingSelectAdapter.SelectVH>() {
    private var onItemClick: ((List<NewsSettingInfo>) -> Unit)? = null

    var isShowIconStart = false

    /**
     * Clicks change entries in place, so the caller's objects see the new checked flags.
     */
    var items: List<NewsSettingInfo> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun setAll(value: Boolean) {
        items.forEach { it.checked = value }
        notifyItemRangeChanged(0, items.size + COUNT_VIEW_DEFAULT)
    }

    /**
     * An empty list counts as not all selected, so the header shows unticked when there are no
     * entries.
     */
    fun isAll(): Boolean = items.isNotEmpty() && items.all { it.checked }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectVH =
        SelectVH(
            ItemNewsSettingSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    /**
     * Yêu cầu xác định span của 1 item tại position
     */
    fun getSpanCountAtPos(position: Int, spanCount: Int): Int = when (getItemViewType(position)) {
        // For example, with spanCount 3, position 0 takes all 3 spans and each entry takes 1,
        // giving three entries per row.
        TYPE_ITEM_ALL -> spanCount
        else -> SPAN_OF_ITEM
    }

    override fun onBindViewHolder(holder: SelectVH, position: Int) {
        when (getItemViewType(position)) {
            TYPE_ITEM_ALL -> {
                holder.binding.cbCategory.apply {
                    text = holder.itemView.context.getText(R.string.selectAllLabel)
                    isChecked = isAll()
                    // Header clicks go only through setAll and do not invoke onItemClick.
                    setOnClickListener { setAll((it as CheckBox).isChecked) }
                }
            }
            TYPE_ITEM_NORMAL -> {
                val pos = position - 1
                val item = items[pos]
                holder.binding.cbCategory.apply {
                    startDrawable(if (isShowIconStart) item.countryResource ?: 0 else DRAWABLE_RES_NONE)
                    isChecked = item.checked
                    item.isSelected = item.checked
                    text = item.getTitleZ(holder.itemView.context)
                    setOnClickListener { view ->
                        item.isSelected = (view as CheckBox).isChecked

                        // item is the same object as items[pos], so this copies isSelected into
                        // checked. The header is rebound because its ticked state depends on every
                        // entry.
                        items[pos].apply { checked = item.isSelected }

                        notifyItemChanged(position)
                        notifyItemChanged(POSITION_OF_ALL)

                        onItemClick?.invoke(items)
                    }
                }
            }
        }
    }

    /**
     * Set drawable start cho TextView
     */
    private fun TextView.startDrawable(@DrawableRes id: Int = 0) {
        // setCompoundDrawables draws with the drawable's own bounds, hence the explicit dp20 by
        // dp14 size. An id of 0 passes null and clears the start icon.
        setCompoundDrawables(
            id.takeIf { id != 0 }?.let { ContextCompat.getDrawable(context, it) }?.apply {
                setBounds(0, 0, resources.getDimensionPixelSize(R.dimen.dp20), resources.getDimensionPixelSize(R.dimen.dp14))
            },
            null,
            null,
            null
        )
    }

    override fun getItemCount(): Int = items.size + COUNT_VIEW_DEFAULT

    override fun getItemViewType(position: Int): Int = if (position == 0) TYPE_ITEM_ALL else TYPE_ITEM_NORMAL

    inner class SelectVH(val binding: ItemNewsSettingSelectBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * On Item Click Listener
     */
    fun setOnItemClickListener(callback: (List<NewsSettingInfo>) -> Unit) {
        onItemClick = callback
    }

    companion object {
        const val POSITION_OF_ALL = 0
        const val TYPE_ITEM_ALL = 1
        const val TYPE_ITEM_NORMAL = 2
        const val SPAN_OF_ITEM = 1
        /**
         * Number of rows ahead of items, namely the select-all header.
         */
        const val COUNT_VIEW_DEFAULT = 1
        const val DRAWABLE_RES_NONE = 0
    }
}
