/*
 * Lists options orders as rows showing contract, market:symbol, side, status, price, order type
 * and filled against total quantity, and a click hands the row's model to onClick. setList
 * replaces the rows and sets isToday, which chooses the descriptive order type text over the raw
 * code. clearListData empties the rows but leaves isToday as it was.
 */
package com.fenlaza.pmobile3.adapter.usso

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemOptionsOrdersBinding
import com.fenlaza.pmobile3.extensions.click
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.extensions.convertStringToNumberToLong
import com.fenlaza.pmobile3.extensions.getColorResourcesByNameWithSingleLanguage
import com.fenlaza.pmobile3.model.usso.response.OrderItemModel
import com.fenlaza.pmobile3.utils.decimalForceTwoDigits
import com.fenlaza.pmobile3.utils.formatByPattern

class OptionsOrderAdapter : RecyclerView.Adapter<OptionsOrderAdapter.OptionsOrderViewHolder>() {

    private var isToday = false
    private var mListOptionsOrder = arrayListOf<OrderItemModel>()
    /**
     * Set by the caller; while it is null, taps on rows do nothing.
     */
    var onClick : ((OrderItemModel) -> Unit)? = null
    inner class OptionsOrderViewHolder(var itemBinding : ItemOptionsOrdersBinding)
        : RecyclerView.ViewHolder(itemBinding.root){

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionsOrderViewHolder {
        val itemBinding = ItemOptionsOrdersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionsOrderViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: OptionsOrderViewHolder, position: Int) {
        val model = mListOptionsOrder[position]
        val context = holder.itemBinding.root.context
        holder.itemBinding.run {

            tvContract1.text = model.contractCode
            tvContract3.text =  model.market + ":" + model.symbol
            tvSellOrBuy.text = model.actionString

            tvSellOrBuy.setTextColor(
                ContextCompat.getColor(
                    root.context,
                    model.colorActionText
                )
            )

            // A status colour of BLACK is swapped for the regularColorLabel string before the
            // name-based colour lookup; any other value is looked up as sent.
            val colorRemark = if(model.statusColor == "BLACK") root.context.getString(com.fenlaza.pmobile3.R.string.regularColorLabel) else model.statusColor

            tvStatus.setTextColor(context.getColorResourcesByNameWithSingleLanguage(colorRemark))

            // The submitted price string is converted to a number and shown with two forced
            // decimal places.
            tvPrice.text = decimalForceTwoDigits(model.submittedPrice.convertStringToDouble())
            tvStatus.text = model.orderStatusDesc
            tvLimit.text = if(isToday) model.orderTypeDesc else model.orderType
            // Quantities are grouped by thousands, e.g. 12500 becomes 12,500.
            tvFilled.text = model.executedQty.convertStringToNumberToLong().formatByPattern("#,###")
            tvTotal.text = model.submittedQty.convertStringToNumberToLong().formatByPattern("#,###")

            root.click {
                onClick?.invoke(model)
            }
        }
    }

    /**
     * _isToday defaults to false, so callers that omit it show the raw orderType.
     */
    fun setList(list : List<OrderItemModel>, _isToday : Boolean = false){
        isToday = _isToday
        mListOptionsOrder.clear()
        mListOptionsOrder.addAll(list)
        notifyDataSetChanged()
    }

    fun clearListData(){
        mListOptionsOrder.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mListOptionsOrder.size
    }

}
