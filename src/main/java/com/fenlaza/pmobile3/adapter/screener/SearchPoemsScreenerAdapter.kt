/*
 * Shows POEMS screener search results with the same row layout and holder pattern as the other
 * search adapter. Rows are read from the loading adapter's itemList and each one shows a name, a
 * product label, a background and a symbol line. The fallback for the symbol uses symbolDisplay
 * rather than symbol, and the background is set from product rather than through ScreenerUtils.
 * Row taps go to onItemClick with the item and its bind-time position.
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

class SearchPoemsScreenerAdapter(layoutManager: RecyclerView.LayoutManager) : NewLoadingAdapter<FilteredItemModel>(layoutManager) {
    private var data : List<FilteredItemModel> = listOf()
    var onItemClick: ((FilteredItemModel,Int) -> Unit)? = null
    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is SearchFilteredScreenerHolder) {
            // The cast assumes every entry in itemList at a bound position is a FilteredItemModel.
            val item = itemList[position] as FilteredItemModel

            holder.binding.apply {

                root.setOnClickListener {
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
                // A productIcon equal to the ETF icon is itself used as the background key, and
                // otherwise product is used. When product is null nothing is set, so a recycled
                // card keeps whatever background it had before.
                item.product?.let { cardCounterProduct.setBackGroundProductIcon(if (item.productIcon == ProductFlag.ETF.nameID.icon) item.productIcon.toString() else it) }
                //Lấy symbol nếu null thì truyền code
                val symbolDisplay = if (item.symbolDisplay.isNullOrEmpty()) item.code else item.symbolDisplay

                // Here symbolDisplay is both the preferred text and a separate argument, so an
                // item with an empty symbolDisplay shows its code while the raw empty value is
                // still passed.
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
