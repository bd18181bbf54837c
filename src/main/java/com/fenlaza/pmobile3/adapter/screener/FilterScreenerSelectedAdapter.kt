/*
 * An adapter for a flat list of selected chips, each with a delete button. setData swaps in a
 * whole list and redraws every row, while removeItem drops a single entry and animates only that
 * row. A delete tap only reports the item through onClickDeleteCallBack, so rows change only when
 * the owner calls removeItem or setData.
 */
package com.fenlaza.pmobile3.adapter.screener

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemFilterScreenerSelectedBinding
import com.fenlaza.pmobile3.model.FlowLayoutItemModel

class FilterScreenerSelectedAdapter :
    RecyclerView.Adapter<FilterScreenerSelectedAdapter.ViewHolder>() {
    var listData: List<FlowLayoutItemModel> = arrayListOf()

    var onClickDeleteCallBack: ((item: FlowLayoutItemModel) -> Unit) = { _ -> }

    fun setData(list: List<FlowLayoutItemModel>) {
        listData = list
        // The whole list may have changed, so every row is redrawn.
        notifyDataSetChanged()
    }

    /** Drops a chip the user deleted. */
    fun removeItem(item: FlowLayoutItemModel) {
        // indexOf matches by equals, so when entries are duplicated only the first match is
        // removed.
        val index = listData.indexOf(item)
        // An item that is not in the list is ignored, and no notification is sent.
        if (index < 0) return
        // This builds a new list instead of changing the one given to setData. For example,
        // removing B from [A, B, C] gives index 1, the list [A, C] and notifyItemRemoved(1).
        listData = listData.filterIndexed { i, _ -> i != index }
        notifyItemRemoved(index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = listData[position]
        holder.bindView(item)
        // The listener is set again on every bind, so a recycled holder reports the item it
        // currently shows.
        holder.mBinding.imvDelete.setOnClickListener {
            onClickDeleteCallBack(item)
        }
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    class ViewHolder(val mBinding: ItemFilterScreenerSelectedBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                val itemBinding =
                    ItemFilterScreenerSelectedBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                return ViewHolder(
                    itemBinding
                )
            }
        }

        fun bindView(item: FlowLayoutItemModel) {
            mBinding.tvContent.text = item.name
        }

    }
}
