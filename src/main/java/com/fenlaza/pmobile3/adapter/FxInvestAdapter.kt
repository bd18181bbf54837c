package com.fenlaza.pmobile3.adapter

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.model.FxInvest

/**
 * The FX invest transactions (type FX_INVEST) or the online fund withdrawals (type null) of the
 * transaction history: the symbol of each on its own line, then its status and price in the control
 * bar's columns; a landscape screen shows the side too. A tap hands the transaction on.
 */
class FxInvestAdapter(val type: String?) : RecyclerView.Adapter<FxInvestAdapter.FxInvestViewHolder>() {

    private val mListTransaction = arrayListOf<FxInvest>()
    var callBack: ((FxInvest) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    var mIsLandScapeScreen: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: ArrayList<FxInvest>) {
        mListTransaction.clear()
        mListTransaction.addAll(list)
        notifyDataSetChanged()
    }

    fun isEmpty(): Boolean = mListTransaction.isEmpty()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FxInvestViewHolder {
        val context = parent.context
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics
        ).toInt()
        val cells = List(COLUMN_COUNT) {
            TextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                setTextColor(ContextCompat.getColor(context, R.color.colorHighLight))
                layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            }
        }
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // the symbol on its own line under the bar's name, the other cells under its columns
            addView(cells.first(), LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(LinearLayout(context).apply { cells.drop(1).forEach { addView(it) } })
        }
        return FxInvestViewHolder(row, cells)
    }

    override fun onBindViewHolder(holder: FxInvestViewHolder, position: Int) {
        val item = mListTransaction[position]
        val (symbol, status, price, side) = holder.cells
        symbol.text = item.symbol.orEmpty()
        price.text = item.price.orEmpty()
        side.text = item.orderSide.orEmpty()
        side.visibility = if (mIsLandScapeScreen) android.view.View.VISIBLE else android.view.View.GONE
        status.text = item.orderStatus.orEmpty()
        holder.itemView.setOnClickListener { callBack?.invoke(item) }
    }

    override fun getItemCount(): Int = mListTransaction.size

    class FxInvestViewHolder(row: LinearLayout, val cells: List<TextView>) : RecyclerView.ViewHolder(row)

    companion object {
        private const val COLUMN_COUNT = 4
    }
}
