/*
 * Binds cash ledger entries into RecyclerView rows that show the currency, a formatted balance and
 * a status card. setList replaces the data and redraws everything through notifyDataSetChanged.
 * setCallback registers the listener that each status card click reports its entry's withdrawable
 * flag to. The callback is read only at click time, so it can be set before or after the list.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemTradeFeatureFxCashBinding
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.model.responseapimodel.TradeCashLedgersModel
import java.util.ArrayList
import java.util.Locale

class TradeCashItemAdapter : RecyclerView.Adapter<TradeCashItemAdapter.TradeCashItemViewHolder>() {

    /**
     * Holds the exact list passed to setList, not a copy, so later edits to that list appear only
     * after another notify call.
     */
    private var mListTradeCashItem: ArrayList<TradeCashLedgersModel> = arrayListOf()
    private var mCallback: ((Boolean) -> Unit)? = null

    fun setList(list: ArrayList<TradeCashLedgersModel>) {
        mListTradeCashItem = list
        notifyDataSetChanged()
    }

    fun setCallback(callback: (Boolean) -> Unit) {
        mCallback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TradeCashItemViewHolder =
        TradeCashItemViewHolder(
            ItemTradeFeatureFxCashBinding.inflate(
                LayoutInflater.from(parent.context as Activity),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: TradeCashItemViewHolder, position: Int) {
        val item = mListTradeCashItem[position]
        holder.itemBinding.run {
            tvTradeCashCurrency.text = item.currency
            // The balance goes through convertStringToNumber and is then printed with English
            // grouping and two decimals regardless of device locale. For example, 1234.5 becomes
            // "1,234.50".
            tvTradeCashAvailableFunds.text = String.format(Locale.ENGLISH, "%,.2f", item.balance.convertStringToNumber())

            cvTradeCashStatus.run {
                setCardBackgroundColor(
                    ContextCompat.getColor(
                        root.context,
                        if (item.withdrawable == true) R.color.colorSecondaryVariant4 else R.color.colorSecondaryVariant3
                    )
                )
                // Clicks are also handled for non-withdrawable entries, and the listener then
                // receives false. A null withdrawable also counts as false.
                setOnClickListener { mCallback?.invoke(item.withdrawable == true) }
                // Non-withdrawable cards are dimmed to 45% opacity rather than disabled.
                alpha = if (item.withdrawable == true) {
                    1f
                } else {
                    0.45f
                }
            }
        }
    }

    override fun getItemCount() = mListTradeCashItem.size

    inner class TradeCashItemViewHolder(var itemBinding: ItemTradeFeatureFxCashBinding) :
        RecyclerView.ViewHolder(itemBinding.root)
}
