/*
 * Shows counters as read-only rows: the name, the net amount with two decimals, and a marker for
 * preferred counters. Each bind hides the delete and select controls and disables the amount
 * field. A click on any row calls the single onClickItem callback, which is not told which row was
 * clicked.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemTradeEditCounterSbpBinding
import com.fenlaza.pmobile3.model.responseapimodel.CounterSbp
import com.fenlaza.pmobile3.utils.formatDecimal

/***
 * The InvestmentSbpAdapter is a viewholder adapter to display the counter sbp list
 ***/
class InvestmentSbpAdapter : RecyclerView.Adapter<InvestmentSbpAdapter.InvestmentSbpHolder>() {
    private var mListCounterSbp: ArrayList<CounterSbp> = arrayListOf()
    /**
     * Takes no arguments, so the handler cannot tell which row was tapped.
     */
    var onClickItem: (() -> Unit)? = null

    inner class InvestmentSbpHolder(var itemBinding: ItemTradeEditCounterSbpBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    fun setList(listCounterSbp: ArrayList<CounterSbp>) {
        mListCounterSbp = listCounterSbp
        notifyDataSetChanged()
    }

    fun setCallBack(onClickItem: () -> Unit) {
        this.onClickItem = onClickItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvestmentSbpHolder {
        val binding = ItemTradeEditCounterSbpBinding.inflate(
            (parent.context as Activity).layoutInflater,
            parent,
            false
        )
        return InvestmentSbpHolder(binding)
    }

    override fun onBindViewHolder(holder: InvestmentSbpHolder, position: Int) {
        holder.itemBinding.apply {
            tvNameCounterEdit.text = mListCounterSbp[position].companyName
            ivDeleteItemCounterRsp.visibility = View.GONE
            edtAmountCounterSbp
                .setText(
                    mListCounterSbp[position].netamt?.let { formatDecimal(it, "#,##0.00") }
                )
            edtAmountCounterSbp.isEnabled = false
            rdSelectCounterSbp.visibility = View.GONE
            ivActiveCounter.visibility =
                if (STATUS_PREFERRED_YES.equals(mListCounterSbp[position].preffered, true)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            // Clears the input background on every bind, so recycled rows look the same.
            edtAmountCounterSbp.background = null
        }
        // Set again on every bind, which replaces any listener left on a recycled holder.
        holder.itemView.setOnClickListener {
            onClickItem?.invoke()
        }
    }

    override fun getItemCount(): Int {
        return mListCounterSbp.size
    }

    companion object {
        private const val STATUS_PREFERRED_YES = "Y"
        private const val STATUS_PREFERRED_NO = "N"
    }
}
