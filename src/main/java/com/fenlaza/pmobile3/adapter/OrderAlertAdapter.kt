/*
 * Renders order alerts in a RecyclerView and reports taps through onItemClick, which receives the
 * tapped OrderAlert and does nothing while unset. Replacing items redraws every row. Each alert
 * carries color resource ids: colorAction tints the action label and the price, and colorOrder
 * tints the status. The product badge color comes from ProductFlag. The price is formatted with
 * decimal rules keyed by product, the order-alerts module, the market extracted from counterID,
 * and the price field.
 */
package com.fenlaza.pmobile3.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.constant.ProductDecimal
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.ItemAlertOrderBinding
import com.fenlaza.pmobile3.extensions.formatDecimal
import com.fenlaza.pmobile3.extensions.ifBlankOrNull
import com.fenlaza.pmobile3.extensions.getMarketOrderDisplay
import com.fenlaza.pmobile3.extensions.removeBreakLineAndSpaces
import com.fenlaza.pmobile3.model.responseapimodel.OrderAlert
import com.fenlaza.pmobile3.model.responseapimodel.extractMarket

class OrderAlertAdapter : RecyclerView.Adapter<OrderAlertAdapter.PriceAlertViewHolder>() {
    /**
     * It is read at tap time, not at bind time, so assigning it later still applies to rows that
     * are already bound.
     */
    var onItemClick: ((OrderAlert) -> Unit)? = null
    var items: List<OrderAlert> = ArrayList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inner class PriceAlertViewHolder(val binding: ItemAlertOrderBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceAlertViewHolder {
        return PriceAlertViewHolder(
            ItemAlertOrderBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: PriceAlertViewHolder, position: Int) {
        val item = items[position]
        // The listener is replaced on each bind, so a recycled row reports the alert now at this
        // position.
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(item)
        }

        with(holder) {
            // colorAction is a color resource id. It is resolved once here and reused for both the
            // action label and the price text.
            val action = ContextCompat.getColor(itemView.context, item.colorAction)
            binding.apply {
                // A bonds alert with a null or empty order type shows "-". Every other alert,
                // including a non-bond one with no order type, passes orderType to
                // getMarketOrderDisplay.
                tvLimitOrderAlert.text = if (
                    item.orderType.isNullOrEmpty() &&
                    item.product == ProductFlag.BONDS.nameID.product
                )
                    "-"
                else
                    item.orderType.getMarketOrderDisplay(root.context)
                tvProductCounter.text = item.productIcon?.removeBreakLineAndSpaces()
                // An alert whose productIcon equals the ETF icon value is colored by that icon.
                // All other alerts are colored by their product.
                cvProductSymbol.setCardBackgroundColor(
                    ContextCompat.getColor(
                        itemView.rootView.context,
                        ProductFlag.getColorOf(
                            if (item.productIcon == ProductFlag.ETF.nameID.icon) item.productIcon
                            else item.product
                        )
                    )
                )
                tvCounterNameAlert.text = item.counterName
                tvOrderActionLabelAlert.apply {
                    text = item.action
                    setTextColor(action)
                }
                tvOrderActionAlert.apply {
                    // ifBlankOrNull supplies "-" as the fallback value before formatDecimal
                    // applies the product, module, market and field rules.
                    text = item.price.ifBlankOrNull { "-" }.formatDecimal(
                        ProductDecimal.mappingProduct(item.product),
                        ModuleDecimal.ORDER_ALERTS,
                        item.counterID.extractMarket(),
                        FieldDecimal.PRICE
                    )
                    setTextColor(action)
                }
                tvQuantityStatusAlert.text = item.quantity
                tvOrderStatusAlert.apply {
                    text = item.orderStatus
                    // colorOrder is resolved through the status view's own context, unlike
                    // colorAction, which uses the item view's context.
                    setTextColor(ContextCompat.getColor(context, item.colorOrder))
                }
                tvReceivedTimeBuyAlert.text = item.timeDate
                tvReceivedTimeHourBuyAlert.text = item.timeHour
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
