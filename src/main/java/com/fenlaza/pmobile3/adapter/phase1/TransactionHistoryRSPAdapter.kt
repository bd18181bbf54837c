/*
 * Shows a copy of the month's transactions followed by one total row. Every row is a holder of
 * four equal-weight TextView cells built in code. setList replaces both the list and the total and
 * redraws everything. Bind tells the total row apart only by its position being equal to the
 * transaction count.
 */
package com.fenlaza.pmobile3.adapter.phase1

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.model.responseapimodel.SbpTransactionItemModel

/**
 * The share builders plan transactions of a month: per transaction its date, counter, shares and
 * amount, then a last row with the month's total allocation.
 */
class TransactionHistoryRSPAdapter : RecyclerView.Adapter<TransactionHistoryRSPAdapter.TransactionRspViewHolder>() {
    private var mListTransaction: List<SbpTransactionItemModel> = arrayListOf()
    private var mAllocationTotal: String = ""

    fun setList(list: List<SbpTransactionItemModel>, allocationTotal: String) {
        // A copy, so later changes to the caller's list do not reach the adapter.
        mListTransaction = list.toList()
        mAllocationTotal = allocationTotal
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionRspViewHolder {
        val context = parent.context
        val padding = context.resources.getDimensionPixelSize(R.dimen.dp8)
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(padding, padding, padding, padding)
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // Four cells of width 0 and weight 1 share the row equally: date, counter, shares and
        // amount, in that order.
        val cells = List(COLUMN_COUNT) { TextView(context) }
        cells.forEach { row.addView(it, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)) }
        return TransactionRspViewHolder(row, cells)
    }

    override fun onBindViewHolder(holder: TransactionRspViewHolder, position: Int) {
        val cells = holder.cells
        // The position one past the last transaction is the total row; with 3 transactions that is
        // position 3. Cells 1 and 2 are blanked because a recycled holder may still show a
        // transaction.
        if (position == mListTransaction.size) {
            // The label is formatted with an empty value and trimmed of surrounding spaces.
            cells[0].text = cells[0].context.getString(R.string.totalAmountLabel, "").trim()
            cells[1].text = ""
            cells[2].text = ""
            cells[3].text = mAllocationTotal
            return
        }
        val item = mListTransaction[position]
        cells[0].text = item.date
        cells[1].text = item.companyName
        cells[2].text = item.quantity
        cells[3].text = item.amount
    }

    // The total row follows the transactions; an empty month shows nothing.
    override fun getItemCount(): Int = if (mListTransaction.isEmpty()) 0 else mListTransaction.size + 1

    class TransactionRspViewHolder(view: LinearLayout, val cells: List<TextView>) : RecyclerView.ViewHolder(view)

    companion object {
        private const val COLUMN_COUNT = 4
    }
}
