/*
 * Shows transfer history entries as four-column text rows: instrument name, transfer type,
 * quantity and status description. setList treats null as an empty list, copies anything else and
 * redraws every row. Each row's click listener hands its entry to onClick, which is read at tap
 * time.
 */
package com.fenlaza.pmobile3.adapter.usso

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.model.usso.response.HistoryItemModel

/**
 * The stock transfer history of the options account: instrument, transfer type, quantity and
 * status; a tap hands the entry to [onClick] for its detail.
 */
class OptionsStocksTransferHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onClick: ((HistoryItemModel) -> Unit)? = null
    private var mListHistory: List<HistoryItemModel> = arrayListOf()

    fun setList(list: List<HistoryItemModel>?) {
        mListHistory = list?.toList() ?: emptyList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        TextRowViewHolder.create(parent, COLUMN_COUNT)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mListHistory[position]
        val cells = (holder as TextRowViewHolder).cells
        // When instrumentName is empty, the cell shows stockCd instead.
        cells[0].text = item.instrumentName.ifEmpty { item.stockCd }
        cells[1].text = item.transferType
        // quantity becomes text through toString, so it is shown without any number formatting.
        cells[2].text = item.quantity.toString()
        cells[3].text = item.transferStatusDesc
        holder.itemView.setOnClickListener { onClick?.invoke(item) }
    }

    override fun getItemCount(): Int = mListHistory.size

    companion object {
        private const val COLUMN_COUNT = 4
    }
}
