/*
 * Lists stock positions as three-column text rows from TextRowViewHolder, writing name, holdings
 * code and exchange quantity into cells 0 to 2. setList takes a copy of the given list and redraws
 * every row. The rows have a single view type and no click handling.
 */
package com.fenlaza.pmobile3.adapter.usso

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.model.usso.model.StockPositionModel

/**
 * The stock positions held in the options account: name, stock code and quantity.
 */
class OptionsStocksPositionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mListPosition: List<StockPositionModel> = arrayListOf()

    fun setList(list: List<StockPositionModel>) {
        // toList copies, so later changes to the caller's list are not seen until setList runs
        // again.
        mListPosition = list.toList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        TextRowViewHolder.create(parent, COLUMN_COUNT)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mListPosition[position]
        val cells = (holder as TextRowViewHolder).cells
        cells[0].text = item.stockName
        cells[1].text = item.stockCodeHoldings
        cells[2].text = item.qtyExchange
    }

    override fun getItemCount(): Int = mListPosition.size

    companion object {
        private const val COLUMN_COUNT = 3
    }
}
