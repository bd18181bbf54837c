/*
 * Shows screener search results as rows in a list that supports loading, with each row's data
 * taken from the base adapter's itemList. Binding a row fills the company name, a short product
 * label, a card background chosen by ScreenerUtils and a symbol line built by
 * setSymbolCounterSearchScreener. Tapping a row hands the item and its position to onItemClick,
 * which the caller assigns; while it is null, taps do nothing.
 */
package com.fenlaza.pmobile3.adapter.screener

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.SearchFilteredScreenerItemBinding
import com.fenlaza.pmobile3.extensions.setBackGroundProductIcon
import com.fenlaza.pmobile3.extensions.setSymbolCounterSearchScreener
import com.fenlaza.pmobile3.extensions.loading.NewLoadingAdapter
import com.fenlaza.pmobile3.model.screener.FilteredItemModel
import com.fenlaza.pmobile3.ui.common.ScreenerUtils

class SearchMyScreenerAdapter(layoutManager : RecyclerView.LayoutManager): NewLoadingAdapter<FilteredItemModel>(layoutManager) {
    private var data : List<FilteredItemModel> = listOf()
    var onItemClick: ((FilteredItemModel,Int) -> Unit)? = null
    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only rows whose holder is SearchFilteredScreenerHolder are filled; any other holder type
        // is left untouched.
        if(holder is SearchFilteredScreenerHolder) {
            val item = itemList[position] as FilteredItemModel
            holder.binding.apply {
                root.setOnClickListener {
                    // The position passed is the one captured when this row was last bound.
                    onItemClick?.invoke(item,position)
                }
                tvNameCompany.text = item.nameDisplay
                tvProductIcon.text =
                    when (item.productIcon) {
                        ProductFlag.CFD_DMA.nameID.product -> ProductFlag.CFD_DMA.nameID.icon
                        ProductFlag.RED_FX.nameID.product -> ProductFlag.RED_FX.nameID.icon
                        ProductFlag.MINI_FX.nameID.product -> ProductFlag.MINI_FX.nameID.icon
                        else -> item.productIcon
                    }
                // The background comes from the whole item through ScreenerUtils, not from the raw
                // productIcon string.
                cardCounterProduct.setBackGroundProductIcon(ScreenerUtils.getProductIconForScreener(item))

                // An item whose symbol is null or "" falls back to its code, so the symbol line is
                // not left blank.
                val symbolDisplay = if (item.symbol.isNullOrEmpty()) item.code else item.symbol


                // Both the computed fallback and the raw symbolDisplay are passed, and the
                // extension decides how to combine them with the product, counter and exchange.
                tvSymbolDisplay.setSymbolCounterSearchScreener(
                    item.product,
                    item.counterID,
                    symbolDisplay,
                    item.exchangeDisplay,
                    item.symbolDisplay
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SearchFilteredScreenerHolder.create(parent)
    }

    private class SearchFilteredScreenerHolder(var binding: SearchFilteredScreenerItemBinding) : RecyclerView.ViewHolder(binding.root)
    {
        companion object {
            fun create(parent: ViewGroup): SearchFilteredScreenerHolder {
                val binding = SearchFilteredScreenerItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return SearchFilteredScreenerHolder(binding)
            }
        }
    }

}
