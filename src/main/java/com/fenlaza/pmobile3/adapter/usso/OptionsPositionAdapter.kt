/*
 * Binds account option positions into five-column text rows built by TextRowViewHolder.
 * getItemViewType returns each item's typeItem, but every view type gets the same row shape.
 * onBindViewHolder therefore uses typeItem to decide whether to write the column captions or the
 * position's values. setList copies the list and redraws all rows. onClick is read at tap time, so
 * it can be set after the rows are bound.
 */
package com.fenlaza.pmobile3.adapter.usso

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.model.usso.model.AccountPositionItemModel

/**
 * The option positions of the account: contract, net quantity, last price, market value and
 * P/L, coloured by sign; a header item (TYPE_ITEM_HEADER) shows the column names. A tap on a
 * position hands it to [onClick].
 */
class OptionsPositionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onClick: ((AccountPositionItemModel) -> Unit)? = null
    private var mListPosition: List<AccountPositionItemModel> = arrayListOf()

    fun setList(list: List<AccountPositionItemModel>) {
        mListPosition = list.toList()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = mListPosition[position].typeItem

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        TextRowViewHolder.create(parent, COLUMN_COUNT)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mListPosition[position]
        val cells = (holder as TextRowViewHolder).cells
        val context = holder.itemView.context
        // Header rows take their captions from string resources, in column order, and drop any
        // click listener left over from a recycled position row.
        if (item.typeItem == AccountPositionItemModel.TYPE_ITEM_HEADER) {
            listOf(R.string.contractLabel, R.string.qtyLabel, R.string.lastDoneLabel, R.string.marketValueLabel, R.string.unrealizedLabel)
                .forEachIndexed { index, label -> cells[index].setText(label) }
            holder.itemView.setOnClickListener(null)
            return
        }
        // Only quantity and P/L get a text colour, from colorQty and getColorPL() as colour
        // resource ids; cells 0, 2 and 3 keep the colour the row already had.
        cells[0].text = item.contractCode
        cells[1].text = item.infixQty
        cells[1].setTextColor(ContextCompat.getColor(context, item.colorQty))
        cells[2].text = item.lastPriceDisplay
        cells[3].text = item.marketValueDisplay
        cells[4].text = item.plDisplay
        cells[4].setTextColor(ContextCompat.getColor(context, item.getColorPL()))
        holder.itemView.setOnClickListener { onClick?.invoke(item) }
    }

    override fun getItemCount(): Int = mListPosition.size

    companion object {
        private const val COLUMN_COUNT = 5
    }
}
