/*
 * Shows global search results, one row per PositionModel with its product name. Under that name it
 * adds one inflated trade row per entry in the model's positions list. setList replaces the whole
 * list and redraws everything. Each bind rebuilds the nested rows in initUI, because a recycled
 * holder still carries the rows of the item it showed before.
 */
package com.fenlaza.pmobile3.adapter.phase1

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemPositionAndOrderGlobalSearchBinding
import com.fenlaza.pmobile3.databinding.ItemTradeProductBinding
import com.fenlaza.pmobile3.model.PositionModel

class SearchPositionAndOrderAdapter(isPosition: Boolean) :
    RecyclerView.Adapter<SearchPositionAndOrderAdapter.SearchPositionViewHolder>() {

    /**
     * Only setList replaces this list; the adapter never changes its contents.
     */
    private var mPositionsItem: List<PositionModel> = listOf()

    fun setList(listPositions: List<PositionModel>) {
        mPositionsItem = listPositions
        notifyDataSetChanged()
    }

    inner class SearchPositionViewHolder(val itemBinding: ItemPositionAndOrderGlobalSearchBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SearchPositionViewHolder {
        /**
         * The parent's context must be an Activity, or the cast throws ClassCastException.
         */
        val binding = ItemPositionAndOrderGlobalSearchBinding.inflate(
            LayoutInflater.from(parent.context as Activity),
            parent,
            false
        )
        return SearchPositionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchPositionViewHolder, position: Int) {
        // The outer row shows only the product name; the details for each position are built in
        // initUI.
        val itemHolder = mPositionsItem[position]
        holder.itemBinding.tvPositionProduct.text = itemHolder.product
        initUI(holder.itemBinding, itemHolder)
    }

    private fun initUI(
        item: ItemPositionAndOrderGlobalSearchBinding,
        data: PositionModel
    ) {
        // Rows left from an earlier bind of this recycled view are cleared first
        item.llPositionCounter.removeAllViews()
        if (item.llPositionCounter.childCount < MAX_CHILD_COUNT) {
            // With MAX_CHILD_COUNT at 1, rows are added only while llPositionCounter is empty, and
            // all of an item's positions go in one pass. Three positions give three children, and
            // the next bind of this holder clears them first. A null or empty list adds nothing.
            data.positions?.forEach {
                // The row is inflated without being attached to its parent, so the addView below
                // places each row exactly once.
                val positionItem = ItemTradeProductBinding.inflate(
                    LayoutInflater.from(item.root.context),
                    item.llPositionCounter, false
                )
                // Each position fills a name, a counter and a symbol, plus three title and content
                // pairs, one for each nested trade item layout.
                positionItem.tvProductName.text = it.productName
                positionItem.tvProductCounter.text = it.productCounter
                positionItem.tvSymbolDisplay.text = it.symbolDisplay
                positionItem.layoutTradeItemFirst.tvTitle.text = it.titleFirst
                positionItem.layoutTradeItemFirst.tvContent.text = it.contentFirst
                positionItem.layoutTradeItemSecond.tvTitle.text = it.titleSecond
                positionItem.layoutTradeItemSecond.tvContent.text = it.contentSecond
                positionItem.layoutTradeItemThird.tvTitle.text = it.titleThird
                positionItem.layoutTradeItemThird.tvContent.text = it.contentThird
                item.llPositionCounter.addView(positionItem.root)
            }
        }
    }

    override fun getItemCount(): Int {
        return mPositionsItem.size
    }

    companion object {
        const val MAX_CHILD_COUNT = 1
    }

}
