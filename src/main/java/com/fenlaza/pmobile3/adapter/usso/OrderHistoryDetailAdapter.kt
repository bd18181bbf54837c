/*
 * Binds order history entries into ItemOrderHistoryBinding rows. setList copies the list and
 * redraws all rows. onBindViewHolder sets the visibility of the row's blocks, then writes status,
 * time, price and quantity, each passed through getTextNullDefault. The status text colour comes
 * from getColorResourcesByName, called on the row's context with the entry's statusColor.
 */
package com.fenlaza.pmobile3.adapter.usso

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemOrderHistoryBinding
import com.fenlaza.pmobile3.extensions.getColorResourcesByName
import com.fenlaza.pmobile3.extensions.getTextNullDefault
import com.fenlaza.pmobile3.model.responseapimodel.OrderHistoryModel

/**
 * The history of an option order in its detail sheet: per step its status, time, price and
 * quantity, in the row form of the order history of the other products.
 */
class OrderHistoryDetailAdapter : RecyclerView.Adapter<OrderHistoryDetailAdapter.OrderHistoryDetailViewHolder>() {
    private var mListOrderHistory: List<OrderHistoryModel> = arrayListOf()

    fun setList(list: List<OrderHistoryModel>) {
        mListOrderHistory = list.toList()
        notifyDataSetChanged()
    }

    inner class OrderHistoryDetailViewHolder(val itemBinding: ItemOrderHistoryBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHistoryDetailViewHolder {
        return OrderHistoryDetailViewHolder(
            ItemOrderHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: OrderHistoryDetailViewHolder, position: Int) {
        // Each bind reads the entry at the position from the copy that setList made.
        val item = mListOrderHistory[position]
        holder.itemBinding.apply {
            // Visibility is set on every bind, so a recycled row always hides the counterparty
            // block and shows the detail and status blocks, whatever its previous use.
            counterPartyContainer.visibility = View.GONE
            llDetail.visibility = View.VISIBLE
            llStatus.visibility = View.VISIBLE
            tvOrderReceived.text = getTextNullDefault(item.status)
            tvOrderReceived.setTextColor(root.context.getColorResourcesByName(item.statusColor))
            tvOrderStatusValue.text = getTextNullDefault(item.time)
            tvOrderPriceValue.text = getTextNullDefault(item.price)
            tvOrderQtyTotalValue.text = getTextNullDefault(item.qty)
        }
    }

    override fun getItemCount(): Int = mListOrderHistory.size
}
