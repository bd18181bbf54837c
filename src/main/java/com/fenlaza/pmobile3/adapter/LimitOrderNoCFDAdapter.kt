/*
 * Lists limit orders as single text rows and reports a tapped row to a host callback. The host
 * supplies the orders through setList, the highlighted order number through setItemSelected and
 * the click handler through setCallBack. onBindViewHolder builds each row's label and colours it
 * by comparing the row's order number with the selection.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemLimitOrderNoCfdBinding
import com.fenlaza.pmobile3.model.Order

class LimitOrderNoCFDAdapter : RecyclerView.Adapter<LimitOrderNoCFDAdapter.LimitOrderNoViewHolder>() {

    /**
     * Because this is lateinit, setCallBack must be called before any row is tapped, or the click
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mCallBack: (String, String) -> Unit

    fun setCallBack(callback: (String, String) -> Unit) {
        this.mCallBack = callback
    }

    inner class LimitOrderNoViewHolder(val itemBinding: ItemLimitOrderNoCfdBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    private var mListLimitOrder = arrayListOf<Order>()
    private var itemSelected = ""

    fun setList(list: ArrayList<Order>) {
        // Keeps the caller's list instance instead of copying it.
        this.mListLimitOrder = list
        notifyDataSetChanged()
    }

    fun setItemSelected(item: String) {
        // Does not notify the adapter, so the highlight changes only on rows bound after this
        // call.
        this.itemSelected = item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LimitOrderNoViewHolder {
        return LimitOrderNoViewHolder(ItemLimitOrderNoCfdBinding.inflate((parent.context as Activity).layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: LimitOrderNoViewHolder, position: Int) {
        val order = mListLimitOrder[position]
        holder.itemBinding.apply {
            root.setBackgroundColor(
                    ContextCompat.getColor(
                            root.context,
                            R.color.colorDragOverBackground
                    )
            )
            // For orderNo 12, action Buy, companyName ABC, qty 100 and price 1.5, the label reads
            // 12 - Buy ABC 100 @ 1.5, and the same string is passed to the callback.
            val text = "${order.orderNo} - ${order.action} ${order.companyName} ${order.qty} @ ${order.price}"
            tvLimitOrderNoCFD.text = text
            tvLimitOrderNoCFD.setTextColor(
                    ContextCompat.getColor(
                            tvLimitOrderNoCFD.context,
                            if (itemSelected == order.orderNo) R.color.colorSecondary else R.color.colorRegular
                    )
            )

            root.setOnClickListener {
                // A null order number is reported as an empty string.
                mCallBack(
                    text,
                    order.orderNo ?: ""
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return mListLimitOrder.size
    }
}
