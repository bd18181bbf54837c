package com.fenlaza.pmobile3.adapter.usso

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R

/**
 * A list row of [columns] equal-width text cells, for the option lists that have no row layout
 * of their own.
 */
internal class TextRowViewHolder(row: LinearLayout, val cells: List<TextView>) : RecyclerView.ViewHolder(row) {
    companion object {
        fun create(parent: ViewGroup, columns: Int): TextRowViewHolder {
            val context = parent.context
            val padding = context.resources.getDimensionPixelSize(R.dimen.dp8)
            val row = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                setPadding(padding, padding, padding, padding)
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            val cells = List(columns) { TextView(context) }
            cells.forEach { row.addView(it, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)) }
            return TextRowViewHolder(row, cells)
        }

        /** The captions over such a list, one a column, in the same widths as its rows. */
        fun captionRow(parent: ViewGroup, vararg captions: String): LinearLayout =
            create(parent, captions.size).apply { cells.forEachIndexed { i, cell -> cell.text = captions[i] } }
                .itemView as LinearLayout
    }
}
