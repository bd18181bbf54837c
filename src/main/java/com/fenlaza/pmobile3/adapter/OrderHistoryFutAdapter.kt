/*
 * Lists order history entries in a RecyclerView. setList replaces the list and a product flag
 * together and redraws everything. Each row shows a status text colored from a hex code, plus
 * time, price, message, quantity and trigger price. The remaining-quantity field appears only when
 * the shared flag equals FUTURE_FX's product id.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.ItemOrderHistoryFutBinding
import com.fenlaza.pmobile3.extensions.setColorFromHexCode
import com.fenlaza.pmobile3.extensions.setTextWithData
import com.fenlaza.pmobile3.model.responseapimodel.OrderHistoryDetailModel

class OrderHistoryFutAdapter :
    RecyclerView.Adapter<OrderHistoryFutAdapter.OrderHistoryFutViewHolder>() {

    /**
     * This flag stays null until setList is called. While it is null, no row shows the remaining
     * quantity.
     */
    private var mProductFlag: String? = null
    private var mListOrderHistory = ArrayList<OrderHistoryDetailModel>()

    /**
     * The given list is stored by reference. Later changes made to it by the caller reach the rows
     * without any notification.
     */
    fun setList(list: ArrayList<OrderHistoryDetailModel>, productFlag: String?) {
        this.mListOrderHistory = list
        this.mProductFlag = productFlag
        notifyDataSetChanged()
    }

    inner class OrderHistoryFutViewHolder(var itemBinding: ItemOrderHistoryFutBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OrderHistoryFutViewHolder {
        /**
         * The cast needs the RecyclerView's context to be an Activity; any other context throws a
         * ClassCastException.
         */
        val inflate =
            ItemOrderHistoryFutBinding.inflate((parent.context as Activity).layoutInflater, parent, false)
        return OrderHistoryFutViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: OrderHistoryFutViewHolder, position: Int) {
        val data = mListOrderHistory[position]
        holder.itemBinding.apply {
            tvOrderReceived.text = data.statusDesc
            tvOrderReceived.setColorFromHexCode(data.statusColorFX)
            tvOrderStatusValue.setTextWithData(data.transactionDateTimeFT)
            tvPrice.setTextWithData(data.price)
            tvMessage.setTextWithData(data.message)
            tvQuantity.setTextWithData(data.qty)
            tvTriggerPrice.setTextWithData(data.triggerPrice)

            // Visibility is set in both branches because holders are recycled. Skipping the else
            // branch would leave a shown field on rows that should hide it.
            if (mProductFlag == ProductFlag.FUTURE_FX.nameID.product) {
                tvRemaining.visibility = View.VISIBLE
                tvRemaining.setTextWithData(data.remainingQuantity)
            } else {
                tvRemaining.visibility = View.GONE
            }
        }
    }

    override fun getItemCount(): Int = mListOrderHistory.size
}
