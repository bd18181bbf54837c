/*
 * Shows one row of three equal-width text cells per asset group, built in code rather than
 * inflated. setList replaces the list and the expanded flag together. While collapsed,
 * getItemCount reports zero, so the rows vanish but the groups stay held. The collapse callback
 * runs after the redraw request, and only when setList is called with isExpand false.
 */
package com.fenlaza.pmobile3.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.model.GroupAssetModel
import java.util.Locale

/**
 * The asset groups of the robo holdings, in the order of the screen's column headers: portfolio
 * percent, category and value. The list shows while expanded; collapsing it empties the list and
 * tells the screen so that it can lay out again.
 */
class GroupAssetHoldingRoboAdapter : RecyclerView.Adapter<GroupAssetHoldingRoboAdapter.GroupAssetViewHolder>() {
    private var mListGroup: List<GroupAssetModel> = arrayListOf()
    private var isExpand = true
    /**
     * Only setList reads this, so it must be set before the collapsing call for that call to
     * report the collapse.
     */
    private var mCallbackWhenViewCollapse: (() -> Unit)? = null

    fun setList(list: List<GroupAssetModel>, isExpand: Boolean) {
        // Copies the list, so later edits to the caller's list show only after another setList.
        mListGroup = list.toList()
        this.isExpand = isExpand
        notifyDataSetChanged()
        if (!isExpand) mCallbackWhenViewCollapse?.invoke()
    }

    fun setCallbackWhenViewCollapse(callback: () -> Unit) {
        mCallbackWhenViewCollapse = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupAssetViewHolder {
        val context = parent.context
        val padding = context.resources.getDimensionPixelSize(R.dimen.dp8)
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(padding, padding, padding, padding)
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        val cells = List(COLUMN_COUNT) { TextView(context) }
        cells.forEach { row.addView(it, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)) }
        return GroupAssetViewHolder(row, cells)
    }

    override fun onBindViewHolder(holder: GroupAssetViewHolder, position: Int) {
        val item = mListGroup[position]
        val empty = holder.itemView.context.getString(R.string.defaultEmptyLabel)
        holder.cells[0].text = item.percent?.let { "$it%" } ?: empty
        holder.cells[1].text = item.name ?: empty
        // Uses comma grouping and two decimals in US form whatever the device locale, so a cost of
        // 1234567.891 shows as 1,234,567.89. A missing cost shows the empty label instead.
        holder.cells[2].text = item.cost?.let { String.format(Locale.US, "%,.2f", it) } ?: empty
    }

    override fun getItemCount(): Int = if (isExpand) mListGroup.size else 0

    class GroupAssetViewHolder(view: LinearLayout, val cells: List<TextView>) : RecyclerView.ViewHolder(view)

    companion object {
        private const val COLUMN_COUNT = 3
    }
}
