package com.fenlaza.pmobile3.adapter.sharecommunity

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.constant.Layout

/**
 * The sections of a share sheet, each a list of ShareItemAdapter rows: LAYOUT_VERTICAL one under
 * another, LAYOUT_GRID four to a row. A tap on any item goes to mOnItemClick.
 */
class LayoutShareItemAdapter :
    ListAdapter<LayoutShare, LayoutShareItemAdapter.LayoutShareViewHolder>(DIFF) {

    var mOnItemClick: ((ShareItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LayoutShareViewHolder {
        val recyclerView = RecyclerView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            isNestedScrollingEnabled = false
        }
        return LayoutShareViewHolder(recyclerView)
    }

    override fun onBindViewHolder(holder: LayoutShareViewHolder, position: Int) {
        val section = getItem(position)
        val context = holder.recyclerView.context
        holder.recyclerView.layoutManager = when (section.layout) {
            Layout.LAYOUT_GRID -> GridLayoutManager(context, GRID_SPAN_COUNT)
            Layout.LAYOUT_VERTICAL -> LinearLayoutManager(context)
        }
        // The click is read when the rows are created, so the item adapter is made per bind.
        holder.recyclerView.adapter = ShareItemAdapter().apply {
            mOnClickItem = { item -> mOnItemClick?.invoke(item) }
            submitList(section.items)
        }
    }

    class LayoutShareViewHolder(val recyclerView: RecyclerView) : RecyclerView.ViewHolder(recyclerView)

    companion object {
        private const val GRID_SPAN_COUNT = 4

        private val DIFF = object : DiffUtil.ItemCallback<LayoutShare>() {
            override fun areItemsTheSame(oldItem: LayoutShare, newItem: LayoutShare) = oldItem.layout == newItem.layout

            override fun areContentsTheSame(oldItem: LayoutShare, newItem: LayoutShare) = oldItem == newItem
        }
    }
}
