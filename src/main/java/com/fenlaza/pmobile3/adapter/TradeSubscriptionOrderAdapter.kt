/*
 * Lists subscription orders in a RecyclerView, one row per SubscriptionOrderBondsModel. setList
 * swaps in the caller's list and clearData empties that same list object, and both then redraw
 * every row. Binding goes through initViewsWithData, which fills the icon, name, issue date and
 * three cells for status, nominal amount and allocated amount. It uses setValue to turn null or
 * empty text into a dash. Taps go to whatever callback is set at the moment of the tap.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.databinding.ItemTradeSubscriptionProductBinding
import com.fenlaza.pmobile3.extensions.formatDecimalBO
import com.fenlaza.pmobile3.extensions.getColorResourcesByName
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.setBackGroundProductIcon
import com.fenlaza.pmobile3.extensions.setOneTimeClickListener
import com.fenlaza.pmobile3.extensions.upperCase
import com.fenlaza.pmobile3.model.SubscriptionOrderBondsModel
import com.fenlaza.pmobile3.utils.convertToDate

class TradeSubscriptionOrderAdapter :
    RecyclerView.Adapter<TradeSubscriptionOrderAdapter.TradeSubscriptionOrderViewHolder>() {

    private var mListTradeSubscriptionOrder: ArrayList<SubscriptionOrderBondsModel> = ArrayList()
    private var mCallback: ((SubscriptionOrderBondsModel) -> Unit)? = null

    fun setList(list: ArrayList<SubscriptionOrderBondsModel>) {
        mListTradeSubscriptionOrder = list
        notifyDataSetChanged()
    }

    fun setCallback(callback: (SubscriptionOrderBondsModel) -> Unit) {
        mCallback = callback
    }

    fun clearData(){
        // setList stores the passed list by reference, so this also empties the caller's list.
        mListTradeSubscriptionOrder.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TradeSubscriptionOrderViewHolder {

        return TradeSubscriptionOrderViewHolder(
            ItemTradeSubscriptionProductBinding.inflate(
                (parent.context as Activity).layoutInflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: TradeSubscriptionOrderViewHolder, position: Int) {
        val item = mListTradeSubscriptionOrder[position]
        holder.itemBinding.initViewsWithData(item)
    }

    private fun ItemTradeSubscriptionProductBinding.initViewsWithData(
        data: SubscriptionOrderBondsModel
    ) {
        cvProductSymbol.setBackGroundProductIcon(data.productIcon.toString())
        tvProductName.text = data.newIssueName.toString().setValue()
        tvProductCounter.text = data.productIcon
        // A non-empty issueDate is passed to convertToDate with the yyyy-MM-dd'T'HH:mm:ss source
        // pattern and the ddMMMyy target pattern, and the result is upper-cased. A null or empty
        // date shows the perpLabel string instead.
        tvSymbolDisplay.text =
            if (data.issueDate.isNotNullOrEmpty()) {
                data.issueDate?.convertToDate("yyyy-MM-dd\'T\'HH:mm:ss", "ddMMMyy")?.upperCase()
            } else {
                root.context.getString(R.string.perpLabel)
            }

        layoutTradeItemFirst.apply {
            tvTitle.maxLines = 3
            // A colour equal to the blackColorLabel string is swapped for regularColorLabel before
            // the name is resolved to a colour resource. Any other value is looked up as given.
            var colorGroup = if (data.color == root.context.getString(R.string.blackColorLabel)) {
                root.context.getString(R.string.regularColorLabel)
            } else {
                data.color
            }
            tvTitle.setTextColor(root.context.getColorResourcesByName(colorGroup))
            tvTitle.text = data.status.toString().setValue()
            tvContent.visibility = View.GONE
        }
        layoutTradeItemSecond.apply {
            // A null amount becomes a dash through setValue before formatDecimalBO applies the
            // ORDER_STATUS and NOMINAL_AMOUNT rules.
            tvTitle.text = data.nominalAmount?.toPlainString().setValue().formatDecimalBO(moduleDecimal = ModuleDecimal.ORDER_STATUS,
                fieldDecimal = FieldDecimal.NOMINAL_AMOUNT)
            tvContent.visibility = View.GONE
        }
        layoutTradeItemThird.apply {
            // The allocated amount uses the same NOMINAL_AMOUNT field rules as the nominal amount.
            tvTitle.text = data.allocatedAmount?.toPlainString().setValue().formatDecimalBO(moduleDecimal = ModuleDecimal.ORDER_STATUS,
                fieldDecimal = FieldDecimal.NOMINAL_AMOUNT)
            tvContent.visibility = View.GONE
        }

        // This is set again on every bind, so a recycled row passes on the item it currently
        // shows.
        root.setOneTimeClickListener {
            mCallback?.invoke(data)
        }
    }

    /**
     * Returns the string itself when it is neither null nor empty, and a dash otherwise.
     */
    private fun String?.setValue(): String {
        return if (this.isNotNullOrEmpty()) this.toString() else "-"
    }

    override fun getItemCount(): Int {
        return mListTradeSubscriptionOrder.size
    }

    inner class TradeSubscriptionOrderViewHolder(itemBinding: ItemTradeSubscriptionProductBinding) : ViewHolder(
        itemBinding.root
    ) {
        var itemBinding: ItemTradeSubscriptionProductBinding = itemBinding
    }

}
