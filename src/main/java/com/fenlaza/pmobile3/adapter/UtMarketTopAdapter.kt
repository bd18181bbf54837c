/*
 * Lists market counters one per row, showing at most a capped number of rows from the list given
 * to setList. Each bind fills the row from its model and shows or hides views by the
 * isPortTraitScreen value. Two taps go to one callback: the favorite icon passes isDetail false
 * and the whole row passes true. setDisplayChange and updateListWithPMP store nothing in the list;
 * they only request rebinds with a payload.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemMarketUtCounterBinding
import com.fenlaza.pmobile3.extensions.isPortTraitScreen
import com.fenlaza.pmobile3.extensions.setColorText
import com.fenlaza.pmobile3.model.MarketUtItemModel
import com.fenlaza.pmobile3.ui.common.SafeClickListener
import java.util.ArrayList
import java.util.LinkedHashMap

open class UtMarketTopAdapter : RecyclerView.Adapter<UtMarketTopAdapter.UtMarketHolder>() {
    /**
     * This field is public, so it can be replaced without setList. mMaxCount then keeps its old
     * value, and the bounds check in onBindViewHolder skips any position past the end of the list.
     */
    var mListUTMarket: ArrayList<MarketUtItemModel> = ArrayList()
    private var onClickMarket: ((MarketUtItemModel, isDetail: Boolean) -> Unit)? = null
    private var mIsPctChange = true
    /**
     * Row count reported to RecyclerView; only setList sets it.
     */
    private var mMaxCount = 0

    fun setCallbackUnitTrust(callBack: (MarketUtItemModel, isDetail: Boolean) -> Unit) {
        onClickMarket = callBack
    }

    inner class UtMarketHolder(binding: ItemMarketUtCounterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var itemBinding = binding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UtMarketHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemMarketUtCounterBinding.inflate(inflater, parent, false)
        return UtMarketHolder(binding)
    }

    fun setList(list: ArrayList<MarketUtItemModel>, maxCount: Int = list.size) {
        mListUTMarket = list
        // Caps the count at the list size. With 10 items, maxCount 5 shows 5 rows and maxCount 20
        // shows 10.
        mMaxCount = if (maxCount > list.size) list.size else maxCount
        notifyDataSetChanged()
    }

    fun setDisplayChange(mIsPctChange: Boolean) {
        this.mIsPctChange = mIsPctChange
        // Covers the whole list even when fewer rows are shown. The payload-taking bind isn't
        // overridden here, so RecyclerView's default passes these rows to the full bind.
        notifyItemRangeChanged(0, mListUTMarket.size, this.mIsPctChange)
    }

    override fun getItemCount(): Int {
        return mMaxCount
    }

    override fun onBindViewHolder(holder: UtMarketHolder, position: Int) {
        // Protects against a row count larger than the list.
        if (position < 0 || position >= mListUTMarket.size)
            return
        val model: MarketUtItemModel = mListUTMarket[position]
        with(holder) {
            initItemView(itemBinding, model)
            // Re-enabled on every bind, which undoes the disable done by a row tap.
            itemBinding.ivFavoriteMarket.isEnabled = true
            itemBinding.ivFavoriteMarket.setOnClickListener(SafeClickListener {
                onClickMarket?.invoke(model, false)
            })
            itemBinding.root.setOnClickListener {
                // The favorite icon is disabled before the detail callback, and the next bind
                // turns it back on.
                itemBinding.ivFavoriteMarket.isEnabled = false
                onClickMarket?.invoke(model, true)
            }
        }
    }

    private fun initItemView(itemMarketUtCounterBinding: ItemMarketUtCounterBinding, itemData: MarketUtItemModel) {
        val isHorizontal = itemMarketUtCounterBinding.root.context.isPortTraitScreen
        // The name says horizontal, but the value comes from isPortTraitScreen. When it is false,
        // the row gets the primary background and the bid/time block and return price are hidden.
        if (!isHorizontal) {
            itemMarketUtCounterBinding.root.setBackgroundColor(ContextCompat.getColor(itemMarketUtCounterBinding.root.context, R.color.colorPrimary))
            itemMarketUtCounterBinding.clBidAndTime.visibility = View.GONE
            itemMarketUtCounterBinding.tvReturnPrice.visibility = View.GONE
        }
        itemMarketUtCounterBinding.tvBid.visibility = if (isHorizontal) View.VISIBLE else View.GONE
        itemMarketUtCounterBinding.tvReturnPrice.visibility =
            if (isHorizontal) View.VISIBLE else View.GONE
        itemMarketUtCounterBinding.ivFavoriteMarket.visibility =
            if (isHorizontal) View.VISIBLE else View.GONE

        itemMarketUtCounterBinding.tvNameMarket.text = itemData.counterName
        itemMarketUtCounterBinding.tvTime.visibility = if (isHorizontal) View.VISIBLE else View.GONE
        itemMarketUtCounterBinding.tvTime.text = itemData.date
        itemMarketUtCounterBinding.tvBid.text = itemData.bid
        // The text colour is chosen from the same return string that is shown as text.
        itemMarketUtCounterBinding.tvReturnPrice.setColorText(itemData.returnPrice)
        itemMarketUtCounterBinding.tvReturnPrice.text = itemData.returnPrice
        itemMarketUtCounterBinding.tvMarket.text = itemData.market
        itemMarketUtCounterBinding.tvSymbol.text = itemData.symbol
    }

    fun updateListWithPMP(index: Int, linkedHashMapPMP: LinkedHashMap<String, String>) {
        // Only sends a notification, with the map as payload, and changes no stored data. The row
        // redraws from the model already in the list.
        notifyItemChanged(index, linkedHashMapPMP)
    }
}
