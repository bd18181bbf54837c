/*
 * Builds each report row in code as a vertical pair of text lines, title over date. setList copies
 * the caller's list and redraws it all. The tap handler from setOnclick is read at tap time, so
 * setting it after the rows are bound still takes effect.
 */
package com.fenlaza.pmobile3.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.model.ReportItemModel

/**
 * The analyst reports of a counter, newest first as the caller orders them: title and date;
 * a tap hands the report's id on.
 */
class RePortItemAdapter : RecyclerView.Adapter<RePortItemAdapter.ReportItemViewHolder>() {
    private var mListReport: List<ReportItemModel> = arrayListOf()
    private var mOnClick: ((Int) -> Unit)? = null

    fun setList(list: List<ReportItemModel>) {
        // toList makes a private copy, so changes to the passed list do not reach the rows until
        // setList is called again.
        mListReport = list.toList()
        notifyDataSetChanged()
    }

    fun setOnclick(onClick: (Int) -> Unit) {
        mOnClick = onClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportItemViewHolder {
        val context = parent.context
        val padding = context.resources.getDimensionPixelSize(R.dimen.dp8)
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        val tvTitle = TextView(context)
        val tvDate = TextView(context)
        row.addView(tvTitle)
        row.addView(tvDate)
        return ReportItemViewHolder(row, tvTitle, tvDate)
    }

    override fun onBindViewHolder(holder: ReportItemViewHolder, position: Int) {
        val item = mListReport[position]
        holder.tvTitle.text = item.title
        holder.tvDate.text = item.publicDate
        // A report without an id ignores the tap, since only a non-null id is passed on.
        holder.itemView.setOnClickListener { item.id?.let { mOnClick?.invoke(it) } }
    }

    override fun getItemCount(): Int = mListReport.size

    class ReportItemViewHolder(view: LinearLayout, val tvTitle: TextView, val tvDate: TextView) :
        RecyclerView.ViewHolder(view)
}
