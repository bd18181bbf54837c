/*
 * Shows market names as a single-choice list. The row at mChoseItem is drawn as selected. Tapping
 * another row moves the selection, redraws the old and new rows, and reports the market and its
 * index. setProductSelection picks a row by a case-insensitive name match and also fires the
 * callback. getSelectedMarket returns null whenever the stored index is outside the current list.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemMarketStockTextviewBinding
import com.fenlaza.pmobile3.model.MarketModel

class MarketAdapter : RecyclerView.Adapter<MarketAdapter.MarketViewHolder>() {
    /**
     * Starts at 0, so the first row is selected until the user or setProductSelection changes it.
     * setList does not reset it.
     */
    private var mChoseItem = 0
    private var mListMarket: ArrayList<MarketModel> = arrayListOf()
    private var mCallBack: ((MarketModel, Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarketViewHolder {
        val itemBinding = ItemMarketStockTextviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MarketViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: MarketViewHolder, position: Int) {
        val item = mListMarket[position]
        holder.itemBinding.apply {
            tvMarketIcon.text = item.market
            root.isSelected = position == mChoseItem
            tvMarketIcon.isSelected = root.isSelected

            root.setOnClickListener {
                // Tapping the row that is already selected does nothing and fires no callback.
                if (!root.isSelected) {
                    // The old row is notified before the index moves so that it loses its
                    // highlight.
                    notifyItemChanged(mChoseItem)
                    mChoseItem = position
                    notifyItemChanged(mChoseItem)
                    mCallBack?.invoke(item, mChoseItem)
                }
            }
        }
    }

    fun getCurrentMarketIndex() = mChoseItem

    fun getSelectedMarket() = mListMarket.getOrNull(mChoseItem)

    override fun getItemCount(): Int = mListMarket.size

    fun setList(list: ArrayList<MarketModel>) {
        mListMarket = list
        notifyDataSetChanged()
    }

    fun setOnclickItemListener(callback: (MarketModel, Int) -> Unit) {
        mCallBack = callback
    }

    fun setProductSelection(product: String) {
        // A product of "nyse" would match a market named "NYSE"; when nothing matches, the
        // selection and the callback stay as they are.
        val indexSelected = mListMarket.indexOfFirst { item -> item.market.equals(product, true) }
        if (indexSelected >= 0) {
            mChoseItem = indexSelected
            // Every row is redrawn, so the row that was selected before loses its highlight.
            notifyDataSetChanged()
            mCallBack?.invoke(mListMarket[indexSelected], indexSelected)
        }
    }

    inner class MarketViewHolder(var itemBinding: ItemMarketStockTextviewBinding) : RecyclerView.ViewHolder(itemBinding.root)
}
