/*
 * Shows a list of screener tooltips, each with a title and content. setData replaces the whole
 * list and redraws every row. A tap anywhere on a row calls the shared onClickRoot callback with
 * no item or position.
 */
package com.fenlaza.pmobile3.adapter.screener

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemTooltipFilterScreenerBinding
import com.fenlaza.pmobile3.model.screener.ToolTip

class TooltipAdapter  : RecyclerView.Adapter<TooltipAdapter.FilterInfoViewHolder>() {
    var onClickRoot: (() -> Unit)? = null
    private var dataList: List<ToolTip> = ArrayList()

    /**
     * The given list is kept by reference and every row is redrawn at once, so later changes show
     * only after another setData call.
     */
    fun setData(list: List<ToolTip>) {
        dataList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterInfoViewHolder {
        val binding =
            ItemTooltipFilterScreenerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterInfoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FilterInfoViewHolder, position: Int) {
        holder.bindData(data = dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Being inner, the holder reads the adapter's current onClickRoot at tap time, so it may be
     * assigned after rows exist.
     */
    inner class FilterInfoViewHolder(binding: ItemTooltipFilterScreenerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val mBinding: ItemTooltipFilterScreenerBinding = binding

        init {
            // The listener is attached once per holder rather than per bind, because the callback
            // takes no row data.
            binding.root.setOnClickListener {
                onClickRoot?.invoke()
            }
        }

        fun bindData(data: ToolTip) {
            mBinding.tvTitle.text = data.title
            mBinding.tooltipText.text = data.content
        }

    }

}
