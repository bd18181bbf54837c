/*
 * Lists CounterDetail search results with name, exchange and symbol, plus a heart icon for
 * membership in the watchlist group. Every bind matches the item against mCountersInGroupWL by
 * counterID and rewrites its isVisible flag, so isVisible serves as the favorite state. Row taps
 * go to mOnDetailCounter; heart taps flip isVisible and pass the new value to mOnFavoriteCounter,
 * leaving the caller to update the watchlist.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemCurrencyFxinvestSearchBinding
import com.fenlaza.pmobile3.extensions.glide.showFullFavorite
import com.fenlaza.pmobile3.model.responseapimodel.CounterDefaultFxInvest
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail

class CurrencyFxInvestSearchAdapter : RecyclerView.Adapter<CurrencyFxInvestSearchAdapter.CounterFxInvestRatesHolder>() {
    private var mListStockSearch = listOf<CounterDetail>()
    /**
     * Only the counterID of these entries is compared with the search results.
     */
    private var mCountersInGroupWL = listOf<CounterDefaultFxInvest>()

    var mOnFavoriteCounter: ((counterDetail: CounterDetail, isFavorite: Boolean) -> Unit)? = null
    var mOnDetailCounter: ((counterDetail: CounterDetail) -> Unit)? = null

    inner class CounterFxInvestRatesHolder(var itemBinding: ItemCurrencyFxinvestSearchBinding) :
            RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CounterFxInvestRatesHolder {
        val binding = ItemCurrencyFxinvestSearchBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
                )
        return CounterFxInvestRatesHolder(binding)
    }

    fun setOnDetailCounter(callback: ((counterDetail: CounterDetail) -> Unit)) {
        mOnDetailCounter = callback
    }

    fun setOnFavoriteCounter(callback: ((counterDetail: CounterDetail, isFavorite: Boolean)-> Unit)) {
        mOnFavoriteCounter = callback
    }

    /**
     * Replaces both lists at once; leaving out countersInGroupWL clears the watchlist, so no heart
     * shows as favorite.
     */
    fun setCountersDetail(list: List<CounterDetail>, countersInGroupWL: List<CounterDefaultFxInvest> = emptyList()) {
        mListStockSearch = list
        mCountersInGroupWL = countersInGroupWL
        notifyDataSetChanged()
    }

    fun setCountersInGroupWL(countersInGroupWL: List<CounterDefaultFxInvest>) {
        mCountersInGroupWL = countersInGroupWL
        notifyDataSetChanged()
    }

    /**
     * Flips isVisible on the item at position and asks for that row to be rebound; an out-of-range
     * position is ignored through getOrNull.
     */
    fun updateFavoriteCounter(position: Int) {
        val counterDetailUpdate = mListStockSearch.getOrNull(position)
        if(counterDetailUpdate != null){
            counterDetailUpdate.apply {
                isVisible = !isVisible
            }
            notifyItemChanged(position)
        }
    }

    override fun onBindViewHolder(holder: CounterFxInvestRatesHolder, position: Int) {
        val counterDetail = mListStockSearch[position]
        holder.itemBinding.apply {
            tvNameCurrency.text = counterDetail.name
            tvInvestMarket.text = counterDetail.exchangeDisplay
            tvCurrency.text = counterDetail.symbolDisplay
            val checkCounterFavorite = mCountersInGroupWL.firstOrNull { it.counterID == counterDetail.counterID }
            // Example: if mCountersInGroupWL holds counterID 5 and this item's counterID is 5,
            // isVisible becomes true and true is passed to showFullFavorite, whatever isVisible
            // held before.
            counterDetail.isVisible = (checkCounterFavorite != null)
            ivFavoriteCurrency.showFullFavorite(counterDetail.isVisible, R.drawable.ic_outline_heart)
            this.root.setOnClickListener {
                mOnDetailCounter?.invoke(counterDetail)
            }
            this.ivFavoriteCurrency.setOnClickListener {
                // The icon is not redrawn here; it changes when the caller rebinds the row through
                // setCountersInGroupWL or updateFavoriteCounter.
                counterDetail.isVisible = !counterDetail.isVisible
                mOnFavoriteCounter?.invoke(counterDetail,counterDetail.isVisible)
            }
        }
    }


    override fun getItemCount(): Int {
        return mListStockSearch.size
    }

}
