/*
 * Lists commodity options with a single selection held in each item's isSelect flag. A tap on an
 * unselected row fires clickItem, clears the first selected item, selects the tapped one and
 * redraws all rows. getCommodityCode reads back the first selected item, or null when nothing is
 * selected or the list is empty.
 */
package com.fenlaza.pmobile3.adapter.usso

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemCounterOptionCommodityBinding
import com.fenlaza.pmobile3.extensions.click
import com.fenlaza.pmobile3.model.usso.response.CommodityItemModel

class CommodityAdapter : RecyclerView.Adapter<CommodityAdapter.TimeCounterViewHolder>() {

    /**
     * This is called before the flags change, so getCommodityCode inside the callback still
     * returns the previous selection.
     */
    var clickItem: ((CommodityItemModel) -> Unit)? = null

    private val listCommodity = ArrayList<CommodityItemModel>()

    inner class TimeCounterViewHolder(var itemBinding: ItemCounterOptionCommodityBinding) :
        RecyclerView.ViewHolder(itemBinding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeCounterViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding =
            ItemCounterOptionCommodityBinding.inflate(inflater, parent, false)
        return TimeCounterViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: TimeCounterViewHolder, position: Int) {
        val model = listCommodity[position]
        holder.itemView.click {
            if (!model.isSelect) {
                clickItem?.invoke(model)
                listCommodity.firstOrNull { it.isSelect }?.isSelect = false
                listCommodity[position].isSelect = true
                notifyDataSetChanged()
            }
        }
        holder.itemBinding.tvItemCommodity.text = model.commodityDisplay
        // Selection is shown both through the view's selected state and through the text color.
        holder.itemBinding.tvItemCommodity.isSelected = model.isSelect
        holder.itemBinding.tvItemCommodity.setTextColor(
            ContextCompat.getColor(
                holder.itemView.context, if (model.isSelect) R.color.colorPrimary
                else R.color.gray8E8E8E
            )
        )
    }

    override fun getItemCount(): Int {
        return listCommodity.size
    }

    fun setList(data: List<CommodityItemModel>) {
        // Clearing first makes each call replace the rows, and the selection comes from the flags
        // already set on the incoming items.
        listCommodity.clear()
        listCommodity.addAll(data)
        notifyDataSetChanged()
    }

    fun getCommodityCode(): CommodityItemModel? = listCommodity.firstOrNull { it.isSelect }
}
