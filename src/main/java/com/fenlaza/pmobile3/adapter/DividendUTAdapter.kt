package com.fenlaza.pmobile3.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.model.responseapimodel.ItemDividendModel

/**
 * The dividends of a unit trust: per dividend its ex-date, its payment date and the amount per
 * unit.
 */
class DividendUTAdapter : RecyclerView.Adapter<DividendUTAdapter.DividendUTViewHolder>() {
    private var mListDividend: List<ItemDividendModel> = arrayListOf()

    fun setList(list: List<ItemDividendModel>?) {
        mListDividend = list?.toList() ?: emptyList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DividendUTViewHolder {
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
        return DividendUTViewHolder(row, cells)
    }

    override fun onBindViewHolder(holder: DividendUTViewHolder, position: Int) {
        val item = mListDividend[position]
        val empty = holder.itemView.context.getString(R.string.defaultEmptyLabel)
        holder.cells[0].text = item.exdate ?: empty
        holder.cells[1].text = item.paymentDate ?: empty
        holder.cells[2].text = item.dvdPerUnit?.toString() ?: empty
    }

    override fun getItemCount(): Int = mListDividend.size

    class DividendUTViewHolder(view: LinearLayout, val cells: List<TextView>) : RecyclerView.ViewHolder(view)

    companion object {
        private const val COLUMN_COUNT = 3
    }
}
