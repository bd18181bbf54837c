/*
 * Lists Ledger entries as currency and balance rows, each with a withdraw button that hands the
 * row's currency and balance text to the callback set with setCallBack. setList keeps the given
 * list itself rather than a copy and redraws all rows, so changes to that list need another
 * setList call to show.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemCurrencyEquityBalanceBinding
import com.fenlaza.pmobile3.model.Ledger

class CurrencyEquityBalanceAdapter : RecyclerView.Adapter<CurrencyEquityBalanceAdapter.CurrencyEquityBalanceHolder>() {
    private var mCurrencyList: List<Ledger> = mutableListOf()
    private var mCallBack : ((String, String) -> Unit)? = null

    inner class CurrencyEquityBalanceHolder(var itemBinding: ItemCurrencyEquityBalanceBinding) :
            RecyclerView.ViewHolder(itemBinding.root)

    fun setCallBack(callback:(key: String, quantity: String) -> Unit) {
        mCallBack = callback
    }

    fun setList(list: List<Ledger>) {
        mCurrencyList = list
        notifyDataSetChanged()
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrencyEquityBalanceHolder {
        val binding = ItemCurrencyEquityBalanceBinding.inflate(
                (parent.context as Activity).layoutInflater,
                parent, false
        )

        return CurrencyEquityBalanceHolder(binding)

    }

    override fun onBindViewHolder(holder: CurrencyEquityBalanceHolder, position: Int) {
        val item = mCurrencyList[position]

        holder.itemBinding.apply {
            tvCurrency.text = item.currency
            tvFundQuantity.text = item.balance
            // Only an explicit true enables the button; false or null leave it disabled and dimmed
            // to 0.75 alpha.
            tvWithdraw.isEnabled = item.withdrawable == true
            tvWithdraw.alpha = if (tvWithdraw.isEnabled) 1f else 0.75f
            tvWithdraw.setOnClickListener {
                // Reads the values back from the views, which hold the currency and balance set
                // just above.
                mCallBack?.invoke(tvCurrency.text.toString(), tvFundQuantity.text.toString())
            }

        }
    }

    override fun getItemCount(): Int {
        return mCurrencyList.size
    }
}
