/*
 * Shows transferable stocks in three-column text rows and keeps one selected item in
 * itemStockPositionSelected, which only this class can change. Each bind compares the row's item
 * with the selection using equals to set the highlight. A row's click listener toggles the
 * selection and redraws all rows, so the old highlight is cleared.
 */
package com.fenlaza.pmobile3.adapter.usso

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.model.usso.model.StockPositionModel

/**
 * The stocks that can be transferred in or out of the options account. A tap selects one row
 * ([itemStockPositionSelected]), a second tap on it clears the choice; a new list clears it too.
 */
class OptionsStocksTransferAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mListPosition: List<StockPositionModel> = arrayListOf()

    var itemStockPositionSelected: StockPositionModel? = null
        private set

    fun setList(list: List<StockPositionModel>?) {
        // A null list shows as empty. The selection is reset because the old item may no longer be
        // in the new list.
        mListPosition = list?.toList() ?: emptyList()
        itemStockPositionSelected = null
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        TextRowViewHolder.create(parent, COLUMN_COUNT)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mListPosition[position]
        val cells = (holder as TextRowViewHolder).cells
        cells[0].text = item.stockName ?: item.nameTransferIn
        cells[1].text = item.stockCodeHoldings
        cells[2].text = item.qtyExchange
        val isSelected = item == itemStockPositionSelected
        holder.itemView.setBackgroundColor(
            if (isSelected) ContextCompat.getColor(holder.itemView.context, R.color.colorBgDaySelected) else 0
        )
        holder.itemView.setOnClickListener {
            itemStockPositionSelected = if (isSelected) null else item
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = mListPosition.size

    companion object {
        private const val COLUMN_COUNT = 3
    }
}
