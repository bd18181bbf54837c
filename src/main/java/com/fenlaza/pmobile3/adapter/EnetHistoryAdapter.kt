/*
 * Lists EnetHistoryModel records, one row each with submission time, account, ledger, amount and
 * status. The status colour depends on its text, and a tapped row passes its record to the
 * callback from setCallBack.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemEnetsHistoryBinding
import com.fenlaza.pmobile3.extensions.formatDecimal
import com.fenlaza.pmobile3.model.responseapimodel.EnetHistoryModel
import com.fenlaza.pmobile3.utils.formatDateStr
import com.fenlaza.pmobile3.utils.parseDate

class EnetHistoryAdapter : RecyclerView.Adapter<EnetHistoryAdapter.EnetHistoryViewHolder>() {
    companion object{
        /**
         * These status strings are matched exactly, case included, in onBindViewHolder; any other
         * status is shown in the regular colour.
         */
        const val TRANSACTION_IS_SUCCESSFUL = "Transaction is Successful"
        const val TRANSACTION_FAILED = "Transaction Failed"
    }
    private var mListEnetHistory: List<EnetHistoryModel> = emptyList()
    private var mClickItem: ((EnetHistoryModel) -> Unit)? = null

    fun setList(list: List<EnetHistoryModel>) {
        // The given list is kept as is rather than copied, and every row is redrawn.
        mListEnetHistory = list
        notifyDataSetChanged()
    }

    fun setCallBack(callback: ((EnetHistoryModel) -> Unit)) {
        mClickItem = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EnetHistoryViewHolder {
        // The cast requires the parent's context to be an Activity.
        return EnetHistoryViewHolder(
            ItemEnetsHistoryBinding.inflate(
                LayoutInflater.from(parent.context as Activity),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: EnetHistoryViewHolder, position: Int) {
        val model = mListEnetHistory[position]
        holder.itemBinding.apply {
            tvEnetHistoryDate.text =
                model.submittedTime?.parseDate("yyyy-MM-dd HH:mm:ss")?.formatDateStr("dd MMM yyyy'\n'h:mm a")
            tvEnetHistoryAccountNo.text = model.accountNo
            tvEnetHistoryLedger.text = model.ledger
            tvEnetHistoryAmount.text =  model.amount.formatDecimal(2)
            tvEnetHistoryStatus.text = model.status
            tvEnetHistoryStatus.setTextColor(
                ContextCompat.getColor(
                    root.context,
                    when (model.status) {
                        TRANSACTION_IS_SUCCESSFUL -> R.color.colorPositive
                        TRANSACTION_FAILED -> R.color.colorNegative
                        else -> R.color.colorRegular
                    }
                )
            )
            // Set on each bind so a recycled row passes the record it now shows.
            root.setOnClickListener {
                mClickItem?.invoke(model)
            }
        }
    }

    override fun getItemCount() = mListEnetHistory.size

    inner class EnetHistoryViewHolder(val itemBinding: ItemEnetsHistoryBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

}
