package com.fenlaza.pmobile3.adapter

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.model.responseapimodel.AccountAlertsLedgerDeficit

/** The ledger deficits of the account alerts: each currency with its amount, in a row. */
class CurrencyAccountAlertsAdapter : RecyclerView.Adapter<CurrencyAccountAlertsAdapter.DeficitViewHolder>() {

    private val mListItem = arrayListOf<AccountAlertsLedgerDeficit>()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<AccountAlertsLedgerDeficit>) {
        mListItem.clear()
        mListItem.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeficitViewHolder {
        val context = parent.context
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 4f, context.resources.displayMetrics
        ).toInt()
        fun cell() = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColor(ContextCompat.getColor(context, R.color.colorHighLight))
            layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        }
        val currency = cell()
        val amount = cell().apply { textAlignment = TextView.TEXT_ALIGNMENT_VIEW_END }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(0, padding, 0, padding)
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            addView(currency)
            addView(amount)
        }
        return DeficitViewHolder(root, currency, amount)
    }

    override fun onBindViewHolder(holder: DeficitViewHolder, position: Int) {
        val item = mListItem[position]
        holder.tvCurrency.text = item.currency.orEmpty()
        holder.tvAmount.text = item.amount.orEmpty()
    }

    override fun getItemCount(): Int = mListItem.size

    class DeficitViewHolder(root: LinearLayout, val tvCurrency: TextView, val tvAmount: TextView) :
        RecyclerView.ViewHolder(root)
}
