/*
 * Shows an order's details as name/value rows. The value is coloured blue only on the row whose
 * name matches the settlement currency label, and other values keep the layout's own colour.
 */
package com.fenlaza.pmobile3.adapter.usso

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemIpoOrderDetailBinding
import com.fenlaza.pmobile3.model.usso.model.IpoDataModel

class OptionsOderDetailBottomSheetAdapter : RecyclerView.Adapter<OptionsOderDetailBottomSheetAdapter.OptionsOrdersViewHolder>() {

    private var listDataModel = arrayListOf<IpoDataModel>()

    inner class OptionsOrdersViewHolder(var itemBinding : ItemIpoOrderDetailBinding)
        : RecyclerView.ViewHolder(itemBinding.root){
        // Captured from the freshly inflated view before any bind, so a recycled holder that
        // showed the settlement row in blue can be restored to the original colours.
        val defaultValueColors = itemBinding.tvValueOrders.textColors

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionsOrdersViewHolder {
        val itemBinding = ItemIpoOrderDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionsOrdersViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: OptionsOrdersViewHolder, position: Int) {
        val model = listDataModel[position]
        holder.itemBinding.run {
            tvNameOrders.text = model.name
            tvValueOrders.text = model.value
            // Rows are matched by comparing the name to the localized label text, so the match
            // follows the current language.
            if(model.name == root.context.getString(R.string.settlementCCYLabel)){
                tvValueOrders.setTextColor(
                    ContextCompat.getColor(root.context,R.color.blue3A87FF)
                )
            } else {
                tvValueOrders.setTextColor(holder.defaultValueColors)
            }
        }
    }

    override fun getItemCount(): Int {
        return listDataModel.size
    }

    fun setList(data : List<IpoDataModel>){
        listDataModel.clear()
        listDataModel.addAll(data)
        notifyDataSetChanged()
    }
}
