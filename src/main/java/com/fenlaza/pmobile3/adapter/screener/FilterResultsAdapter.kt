/*
 * A RecyclerView adapter that shows one row per filter group, with the group title and a wrapping
 * flow of removable chips. onCreateViewHolder inflates the row, and onBindViewHolder hands the
 * group and its row position to the holder, which fills the title and rebuilds the chips. Chip
 * deletes and section taps are reported through the two callbacks, which are no-ops until the
 * owner assigns them.
 */
package com.fenlaza.pmobile3.adapter.screener

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nex3z.flowlayout.FlowLayout
import com.fenlaza.pmobile3.databinding.ItemFilterResultsBinding
import com.fenlaza.pmobile3.databinding.ItemFlowFilterResultBinding
import com.fenlaza.pmobile3.model.FlowLayoutItemModel
import com.fenlaza.pmobile3.model.screener.FilterGroupResultModel

class FilterResultsAdapter(private val mList: ArrayList<FilterGroupResultModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onClickDeleteCallBack: ((item: FlowLayoutItemModel, position: Int) -> Unit) = { _: FlowLayoutItemModel, _: Int ->}
    var onClickExpandCallBack: ((position: Int) -> Unit) = { _: Int ->}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemFilterResultsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterResultsHolder(binding)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is looked up by the holder's bindingAdapterPosition, and that same value is
        // passed on as the row position reported by both callbacks.
        val item = mList[holder.bindingAdapterPosition]
        if (holder is FilterResultsHolder){
            holder.bindData(item, holder.bindingAdapterPosition)
        }
    }


    /**
     * This is an inner class so that its click listeners can reach the adapter's callback
     * properties.
     */
    inner class FilterResultsHolder(private val binding: ItemFilterResultsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(data: FilterGroupResultModel, position: Int) {
            with(binding) {
                txtTitle.text = data.filterName
                setDataList(flFilter, data.listTag, position)
                sectorView.setOnClickListener {
                    onClickExpandCallBack(position)
                }
            }
        }

        private fun setDataList(layout: FlowLayout, filterList: ArrayList<FlowLayoutItemModel>, position: Int) {
            // Recycled holders still hold chips from their previous group, so clearing them first
            // stops chips from piling up across binds.
            layout.removeAllViews()
            val listView = ArrayList<ItemFlowFilterResultBinding>()
            filterList.forEach { obj ->
                val itemBinding = ItemFlowFilterResultBinding.inflate(LayoutInflater.from(layout.context))
                itemBinding.tvContent.text = obj.name
                itemBinding.imvDelete.setOnClickListener {
                    // The chip view is removed at once, but mList is not changed here. The group
                    // data still holds the tag until the owner updates it.
                    layout.removeView(itemBinding.root)
                    onClickDeleteCallBack(obj, position)
                }
                listView.add(itemBinding)
                layout.addView(itemBinding.root)
            }
        }
    }
}
