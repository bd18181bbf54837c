/*
 * Shows trade summary rows, each given as a list of strings written in order into the TextView
 * children of the row's llContainerTradeSummary container.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.forEachIndexed
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.fenlaza.pmobile3.databinding.LayoutPriceDataCounterDetailBinding

class TradeSummaryItemAdapter :
    RecyclerView.Adapter<TradeSummaryItemAdapter.TradeSummaryItemViewHolder>() {

    private var mListTradeSummary = ArrayList<List<String>>()

    fun setList(list: List<List<String>>) {
        // Copies the rows into the adapter's own list, so later changes to the caller's outer list
        // do not reach the adapter.
        mListTradeSummary.apply {
            clear()
            addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): TradeSummaryItemAdapter.TradeSummaryItemViewHolder {
        return TradeSummaryItemViewHolder(
            LayoutPriceDataCounterDetailBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: TradeSummaryItemViewHolder, position: Int) {
        val item = mListTradeSummary[position]
        // Because forEachIndexed is inline, return exits onBindViewHolder at the first child with
        // no matching string. With 2 strings and 4 children, children 0 and 1 get text, while
        // children 2 and 3 keep what a recycled row left there. Extra strings are ignored, and
        // every child reached must be a TextView.
        holder.itemBinding.llContainerTradeSummary.forEachIndexed { index, view ->
            if(index in item.indices) (view as TextView).text = item[index]
            else return // Avoid handle over range case
        }
    }

    override fun getItemCount(): Int {
        return mListTradeSummary.size
    }

    inner class TradeSummaryItemViewHolder(itemBinding: LayoutPriceDataCounterDetailBinding) :
        ViewHolder(itemBinding.root) {
        var itemBinding: LayoutPriceDataCounterDetailBinding = itemBinding
    }

}
