/*
 * Feeds screener result rows into a RecyclerView, each wrapped with a selection flag that drives a
 * heart icon. setData replaces the rows and addData appends a page; both mark a row selected when
 * its counterID appears in the screener watchlist ids read from PrefData. Clicks go out through
 * the two callbacks. Selection changes are pushed back through updateStatusItem, selectAll or
 * unSelectAll, which notify with PAYLOAD_LIKE_OR_UNLIKE so that only the heart is redrawn.
 */
package com.fenlaza.pmobile3.adapter.screener

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.ItemContentStaticColumnScreenerBinding
import com.fenlaza.pmobile3.extensions.setBackGroundProductIcon
import com.fenlaza.pmobile3.extensions.setTextSymbolCounter
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.model.screener.FilteredItemModel

class DetailFilterScreenerAdapter : RecyclerView.Adapter<DetailFilterScreenerAdapter.FilterScreenerVH>() {
    /**
     * Backing list for all positions; the view holders index it directly with
     * bindingAdapterPosition.
     */
    private var data = mutableListOf<FilterScreenerVHData>()

    var onItemClick: ((FilteredItemModel, position: Int) -> Unit)? = null
    var onFavoriteClick: ((FilterScreenerVHData, position: Int) -> Unit)? = null

    companion object {
        /**
         * Payload tag for partial rebinds that update only the heart's selected state.
         */
        val PAYLOAD_LIKE_OR_UNLIKE = "PAYLOAD_LIKE_OR_UNLIKE"
    }

    /**
     * A null list leaves the current rows unchanged and sends no notification; a non-null list,
     * even an empty one, replaces everything.
     */
    fun setData(list: List<FilteredItemModel>?) {
        list?.let {
            val favoriteList = PrefData.getCounterIdsOfWLAllFromScreener()
            data = list.map {
                FilterScreenerVHData(it).apply {
                    // A row is selected only when its counterID equals an id in the saved list;
                    // otherwise isSelect keeps its default of false.
                    val isFavorite = favoriteList.find { counter -> counter == it.counterID } != null
                    if (isFavorite) {
                        isSelect = true
                    }
                }
            }.toMutableList()
            this.notifyDataSetChanged()
        }
    }

    fun addData(list: List<FilteredItemModel>?) {
        list?.let {
            val oldSize = data.size
            val newSize = list.size + oldSize
            val favoriteList = PrefData.getCounterIdsOfWLAllFromScreener()
            data.addAll(list.map {
                FilterScreenerVHData(it).apply {
                    val isFavorite = favoriteList.find { counter -> counter == it.counterID } != null
                    if (isFavorite) {
                        isSelect = true
                    }
                }
            })
            // With 20 existing rows and 10 new ones, newSize is 30, so 10 rows are reported as
            // inserted starting at position 20.
            this.notifyItemRangeInserted(oldSize, newSize - oldSize)
        }
    }


    inner class FilterScreenerVH(val mBinding: ItemContentStaticColumnScreenerBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        init {
            mBinding.imvHeart.setOnClickListener {
                // The heart shows the stored flag here, not a toggled one; the flag is flipped
                // only when the caller later calls updateStatusItem.
                mBinding.imvHeart.isSelected = data[bindingAdapterPosition].isSelect
                onFavoriteClick?.invoke(data[bindingAdapterPosition], bindingAdapterPosition)
            }
            mBinding.root.setOnClickListener {
                onItemClick?.invoke(data[bindingAdapterPosition].getScreenerInfoRes(), bindingAdapterPosition)
            }
        }

        /**
         * Even positions use the table row color and odd positions the primary color, giving
         * alternating row stripes.
         */
        fun bindView(position: Int, dataItem: FilterScreenerVHData) {
            mBinding.root.setBackgroundColor(
                ContextCompat.getColor(
                    mBinding.root.context, if (position % 2 == 0) {
                        R.color.colorTableRowBg
                    } else {
                        R.color.colorPrimary
                    }
                )
            )
            mBinding.tvName.text = dataItem.getScreenerInfoRes().nameDisplay
            mBinding.tvMarket.text = dataItem.getScreenerInfoRes().market
            mBinding.tvProductIcon.text = dataItem.getScreenerInfoRes().productIcon
            // The symbol falls back to code when symbolDisplay is null or empty.
            val symbol = if (!dataItem.getScreenerInfoRes().symbolDisplay.isNullOrEmpty()) {
                dataItem.getScreenerInfoRes().symbolDisplay
            } else {
                dataItem.getScreenerInfoRes().code
            }
            mBinding.tvMarket.setTextSymbolCounter(
                product = dataItem.getScreenerInfoRes().product,
                counterID = dataItem.getScreenerInfoRes().counterID,
                symbol = symbol,
                symbolDisplay = dataItem.getScreenerInfoRes().symbolDisplay,
                exchangeDisplays = dataItem.getScreenerInfoRes().exchangeDisplay
            )
            // The product background is set only for rows with a product; an ETF-flagged icon text
            // is passed in place of the product value.
            dataItem.getScreenerInfoRes().product?.let {
                mBinding.cardCounterProduct.setBackGroundProductIcon(
                    if (dataItem.getScreenerInfoRes().productIcon == ProductFlag.ETF.nameID.icon) {
                        dataItem.getScreenerInfoRes().productIcon.toString()
                    } else it
                )
            }
            mBinding.imvHeart.isSelected = dataItem.isSelect
        }

        /**
         * Only the heart is refreshed for PAYLOAD_LIKE_OR_UNLIKE; any other first payload leaves
         * the row as it is.
         */
        fun bindView(position: Int, dataItem: FilterScreenerVHData, payloads: List<Any>) {
            when (payloads.firstOrNull()) {
                PAYLOAD_LIKE_OR_UNLIKE -> {
                    mBinding.imvHeart.isSelected = dataItem.isSelect
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterScreenerVH {
        return FilterScreenerVH(
            ItemContentStaticColumnScreenerBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: FilterScreenerVH, position: Int) {
        holder.bindView(position, data[position])
    }

    /**
     * An empty payload list means a full rebind, so it goes through the two-argument bind.
     */
    override fun onBindViewHolder(holder: FilterScreenerVH, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            holder.bindView(position, data[position], payloads)
        }
    }

    override fun getItemCount(): Int = data.size

    /**
     * When isSuccess is false the flag stays the same, but the notify still redraws the heart from
     * the stored state, which undoes the visual change made on click.
     */
    fun updateStatusItem(position: Int, isSuccess: Boolean = true) {
        if (isSuccess) data[position].isSelect = !data[position].isSelect
        this.notifyItemChanged(position, PAYLOAD_LIKE_OR_UNLIKE)
    }

    fun getSelectedItemList(): List<FilteredItemModel> {
        val list = mutableListOf<FilteredItemModel>()
        data.forEach { element ->
            if (element.isSelect) {
                list.add(element.getScreenerInfoRes())
            }
        }
        return list
    }

    fun getUnSelectedItemList(): List<FilteredItemModel> {
        val list = mutableListOf<FilteredItemModel>()
        data.forEach { element ->
            if (!element.isSelect) {
                list.add(element.getScreenerInfoRes())
            }
        }
        return list
    }

    /**
     * Only rows whose flag actually changes are notified, each with the heart-only payload.
     */
    fun selectAll() {
        data.forEachIndexed { index, filterScreenerVHData ->
            if (!filterScreenerVHData.isSelect) {
                filterScreenerVHData.isSelect = true
                this.notifyItemChanged(index, PAYLOAD_LIKE_OR_UNLIKE)
            }

        }
    }

    fun unSelectAll() {
        data.forEachIndexed { index, filterScreenerVHData ->
            if (filterScreenerVHData.isSelect) {
                filterScreenerVHData.isSelect = false
                this.notifyItemChanged(index, PAYLOAD_LIKE_OR_UNLIKE)
            }

        }
    }

    /**
     * Returns true for an empty list, because all holds vacuously.
     */
    fun isAllItemSelected(): Boolean {
        return data.all {
            it.isSelect
        }
    }


    /**
     * Pairs a FilteredItemModel with the mutable isSelect flag that the adapter reads and writes.
     */
    class FilterScreenerVHData(val data: FilteredItemModel) {
        var isSelect = false
        fun getScreenerInfoRes(): FilteredItemModel = data
    }
}
