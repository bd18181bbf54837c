/*
 * Shows the child orders of a position as RecyclerView rows, each reusing the trade product item
 * layout. A caller passes the list with setList, which redraws every row. A click callback can be
 * set with setCallback at any time, because the callback field is read only when a row is tapped.
 * onBindViewHolder fills three title/content cells per row and sends the rollover price through
 * formatDecimalAcctHoldings, so a null result shows as a dash.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.viewbinding.ViewBinding
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.databinding.ItemTradeProductBinding
import com.fenlaza.pmobile3.extensions.formatDecimal
import com.fenlaza.pmobile3.extensions.formatDecimalCFD
import com.fenlaza.pmobile3.extensions.setTextColorByDataAndSign
import com.fenlaza.pmobile3.model.responseapimodel.SubListModel

class TradePositionOrderChildAdapter :
    RecyclerView.Adapter<TradePositionOrderChildAdapter.TradePositionOrderChildViewHolder>() {

    private var mListTradeChildHolder: ArrayList<SubListModel> = ArrayList()
    private var mCallback: ((SubListModel) -> Unit)? = null
    private var mProduct: String? = null

    fun setList(list: ArrayList<SubListModel>, product: String? = null) {
        // The list is kept by reference, not copied, so changes the caller later makes to it
        // appear after the next redraw.
        mListTradeChildHolder = list
        mProduct = product
        notifyDataSetChanged()
    }

    fun setCallback(callbackClickItem: (SubListModel) -> Unit) {
        mCallback = callbackClickItem
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TradePositionOrderChildViewHolder {

        // parent.context must be an Activity, because its layoutInflater is reached through a
        // cast.
        return TradePositionOrderChildViewHolder(
            ItemTradeProductBinding.inflate(
                (parent.context as Activity).layoutInflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: TradePositionOrderChildViewHolder, position: Int) {
        val childData = mListTradeChildHolder[position]
        // The holder stores a plain ViewBinding, so it is cast back here. onCreateViewHolder only
        // ever builds holders with an ItemTradeProductBinding.
        val viewBinding = holder.itemViewBinding as ItemTradeProductBinding
        viewBinding.apply {
            cvProductSymbol.visibility = View.GONE
            tvProductName.text = childData.name
            tvSymbolDisplay.text = root.context.getString(R.string.childOrdersLabel)
            layoutTradeItemFirst.apply {
                tvTitle.text = childData.qty
                tvContent.text = childData.contractValue.formatDecimal(maxDecimal = 10)
            }
            layoutTradeItemSecond.apply {
                tvTitle.text = childData.markToMarket
                tvContent.text = childData.rolloverPrice
                    .formatDecimalAcctHoldings(childData.market)
            }
            layoutTradeItemThird.apply {
                // The third cell shows only unrealizedPL, coloured by its data and sign, and its
                // content line is hidden.
                tvTitle.setTextColorByDataAndSign(childData.unrealizedPL)
                tvContent.visibility = View.GONE
            }
        }
        // The listener is replaced on every bind, so a recycled row reports the item it now shows.
        viewBinding.root.setOnClickListener {
            mCallback?.invoke(childData)
        }

    }

    /**
     * Formats with the ACCOUNT_MANAGER_HOLDING decimal rules for the given market, using PRICE by
     * default. It falls back to a dash when formatDecimalCFD returns null.
     */
    private fun String?.formatDecimalAcctHoldings(
        market: String?,
        fieldDecimal: FieldDecimal = FieldDecimal.PRICE
    ): String {
        return this.formatDecimalCFD(
            moduleDecimal = ModuleDecimal.ACCOUNT_MANAGER_HOLDING,
            market = market,
            fieldDecimal = fieldDecimal
        ) ?: "-"
    }

    override fun getItemCount(): Int {
        return mListTradeChildHolder.size
    }

    inner class TradePositionOrderChildViewHolder(itemViewBinding: ViewBinding) : ViewHolder(
        itemViewBinding.root
    ) {
        var itemViewBinding: ViewBinding = itemViewBinding
    }

}
