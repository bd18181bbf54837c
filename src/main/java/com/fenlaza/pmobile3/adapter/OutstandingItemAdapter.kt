/*
 * Shows outstanding positions in a RecyclerView as expandable cards. Each top-level item is either
 * a due-date group or a fee group, and tapping its header toggles a nested section built by
 * inflating child views straight into container views rather than using nested adapters. In a
 * due-date group, each currency subtotal row can also expand to show one row per instrument.
 * Expansion flags live on the model objects, so rebinding restores what was open. sortType and
 * isStockState are read only at bind time, so a change shows after the next bind, such as the one
 * setList triggers.
 */
package com.fenlaza.pmobile3.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.OutStandingSortType
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.ItemAmountUnsettledBinding
import com.fenlaza.pmobile3.databinding.ItemAmountUnsettledStockBinding
import com.fenlaza.pmobile3.databinding.ItemHeaderNameAmountDueBinding
import com.fenlaza.pmobile3.databinding.ItemHeaderNameAmountDueStockBinding
import com.fenlaza.pmobile3.databinding.ItemHeaderOutstandingBinding
import com.fenlaza.pmobile3.databinding.ItemSubTotalOutstandingBinding
import com.fenlaza.pmobile3.databinding.ItemSubTotalStockNameBinding
import com.fenlaza.pmobile3.databinding.LayoutCustodyFeeBinding
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.extensions.ifBlankOrNull
import com.fenlaza.pmobile3.extensions.setBackGroundProductIcon
import com.fenlaza.pmobile3.extensions.setOneTimeClickListener
import com.fenlaza.pmobile3.extensions.setOnSafeClick
import com.fenlaza.pmobile3.extensions.setRightDrawable
import com.fenlaza.pmobile3.extensions.setTextAmountColor
import com.fenlaza.pmobile3.model.ConTraFee
import com.fenlaza.pmobile3.model.ContraFeeGroup
import com.fenlaza.pmobile3.model.DueDateDetailModel
import com.fenlaza.pmobile3.model.DueDateModel
import com.fenlaza.pmobile3.model.OutstandingPositionBaseModel
import com.fenlaza.pmobile3.model.UnsettledPositionItemModel
import com.fenlaza.pmobile3.utils.convertToDateStr

class OutstandingItemAdapter : RecyclerView.Adapter<OutstandingItemAdapter.OutstandingItemVH>() {
    /**
     * Backing list. Only setList replaces its contents.
     */
    private val datas: ArrayList<OutstandingPositionBaseModel> = arrayListOf()
    /**
     * When STOCK_NAME, each subtotal row hides its tappable header and appends a stock-name
     * summary row under its counter rows.
     */
    var sortType : OutStandingSortType? = null
    private var mOnClickItemListener: ((UnsettledPositionItemModel) -> Unit)? = null
    /**
     * Only true selects the stock layouts and model-supplied colors. Null and false both use the
     * plain layouts and sign-based coloring.
     */
    var isStockState: Boolean? = null
    /**
     * Called with the fee group whose row was tapped. If it is unset, the tap does nothing.
     */
    var onContraFeeItemClick: ((ContraFeeGroup) -> Unit)? = null

    fun setOnClickItemListener(listener: (UnsettledPositionItemModel) -> Unit) {
        mOnClickItemListener = listener
    }

    /**
     * Clears the list, copies the new items in and calls notifyDataSetChanged without diffing, so
     * every visible holder rebinds and rebuilds its nested views.
     */
    fun setList(list: List<OutstandingPositionBaseModel>) {
        datas.clear()
        datas.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * The single holder type for both due-date and fee items. The nested content is built inside
     * bind.
     */
    inner class OutstandingItemVH(val binding: ItemHeaderOutstandingBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: OutstandingPositionBaseModel) {
            binding.bindHeader(data)

            binding.tvAmount.setExpandDrawable(data.isExpand)
            binding.setExpandContentHeader(data)
            // The listener is set again on every bind, so it always toggles the item currently
            // bound. It refreshes the arrow and nested content in place without notifying the
            // adapter.
            binding.ctDueDate.setOnClickListener {
                data.toggleExpand()
                binding.tvAmount.setExpandDrawable(data.isExpand)
                binding.setExpandContentHeader(data)
            }
        }
    }

    /**
     * Converts a due date from "dd-MMM-yyyy" to "dd MMM yyyy" and puts the due label in front. A
     * group with no due date shows stockName instead, or "-" if that is blank or null. Fee groups
     * show the fees label.
     */
    private fun ItemHeaderOutstandingBinding.bindHeader(data: OutstandingPositionBaseModel) {
        if (data is DueDateModel) {
            data.dueDate?.let {
                tvDueDate.text = "${root.resources.getString(R.string.dueLabelString)} ${
                    it.convertToDateStr(
                        "dd-MMM-yyyy",
                        "dd MMM yyyy"
                    )
                }"
            } ?: kotlin.run {
                tvDueDate.text = data.stockName.ifBlankOrNull { "-" }
            }
        } else if (data is ConTraFee){
            tvDueDate.text = root.resources.getString(R.string.fees)
        }
    }

    /**
     * Picks the nested builder that matches the runtime type of the model.
     */
    private fun ItemHeaderOutstandingBinding.setExpandContentHeader(data: OutstandingPositionBaseModel) {
        if (data is DueDateModel) {
            setExpandSubTotal(data)
        } else if (data is ConTraFee){
            setExpandContra(data)
        }
    }

    private fun ItemHeaderOutstandingBinding.setExpandContra(data: ConTraFee) {
        llSubtotal.visibility = if (data.isExpand) VISIBLE else GONE
        // Collapsing only hides the section and keeps its children. Expanding always discards them
        // and inflates fresh ones. A collapsed but empty container is still filled, only hidden.
        if (data.isExpand || llSubtotal.childCount == 0) {
            llSubtotal.removeAllViews()
            // Reuses the stock header layout and relabels its price and quantity slots as the
            // details and currency column titles.
            ItemHeaderNameAmountDueStockBinding.inflate(
                LayoutInflater.from(root.context), llSubtotal, false
            ).apply {
                tvPrice.text = root.resources.getString(R.string.detailsLabel)
                tvQuantity.text = root.resources.getString(R.string.currencyLabel)
            }.also {
                llSubtotal.addView(it.root)
            }

            // Adds one row per fee group. A null list leaves only the header row.
            data.osContraFeeGroups?.forEach { contraGroup ->
                LayoutCustodyFeeBinding.inflate(
                    LayoutInflater.from(root.context), llSubtotal, false
                ).apply {
                    // Underlines the tvView label through its Paint.
                    tvView.paint?.isUnderlineText = true
                    tvCurrency.text = contraGroup.currency.ifBlankOrNull { "-" }
                    tvSettleAmt.text = contraGroup.settlementAmount.ifBlankOrNull { "-" }
                    tvCustodyFee.text = contraGroup.contraFeeName.ifBlankOrNull { "-" }
                    root.setOnSafeClick {
                        onContraFeeItemClick?.invoke(contraGroup)
                    }
                }.also {
                    llSubtotal.addView(it.root)
                }
            }
        }
    }

    private fun ItemHeaderOutstandingBinding.setExpandSubTotal(data: DueDateModel) {
        llSubtotal.visibility = if (data.isExpand) VISIBLE else GONE
        if (data.isExpand || llSubtotal.childCount == 0) {
            llSubtotal.removeAllViews()
            // Adds one subtotal row per currency detail. A null list leaves the section empty.
            data.list?.forEach {
                val viewItem = ItemSubTotalOutstandingBinding.inflate(
                    LayoutInflater.from(root.context), llSubtotal, false
                )
                viewItem.tvSubTotal.text = getSubtotalText(viewItem.root.context, it.currency)

                // Set subtotal color
                if (isStockState == true){
                    // The stock layouts take the color from the model's subTotalColor instead of
                    // working it out from the number.
                    it.subTotalColor.setTextAmountColor(viewItem.tvCurrency)
                } else {
                    // Resolves to the private String overload, which colors by sign. For example,
                    // "-12.5" gets the negative color.
                    viewItem.tvCurrency.setTextColor(it.subTotal)
                }

                viewItem.tvCurrency.setExpandDrawable(it.isExpand)
                // Order matters: setExpandCounter first clears and refills the counter container,
                // then addCounterSubtotal appends the stock-name summary after the instrument
                // rows.
                viewItem.setExpandCounter(it)
                viewItem.addCounterSubtotal(data, it)
                viewItem.tvCurrency.text = "${it.subTotal} ${it.currency}"
                // Flips only this currency detail's flag, then repeats the same three steps as the
                // initial bind.
                viewItem.ctSubTotal.setOnClickListener { _ ->
                    it.isExpand = !it.isExpand
                    viewItem.setExpandCounter(it)
                    viewItem.tvCurrency.setExpandDrawable(it.isExpand)
                    viewItem.addCounterSubtotal(data, it)
                }
                llSubtotal.addView(viewItem.root)
            }
        }
    }

    /**
     * Shows ctSubTotal by default. In STOCK_NAME mode it hides it and appends a summary row with
     * the group's totalQuantity and this currency's subtotal. The summary falls back to "-" when
     * either value is blank or null.
     */
    private fun ItemSubTotalOutstandingBinding.addCounterSubtotal(
        data: DueDateModel,
        it: DueDateDetailModel,
    ) {
        ctSubTotal.visibility = VISIBLE
        if (sortType == OutStandingSortType.STOCK_NAME) {
            ctSubTotal.visibility = GONE
            ItemSubTotalStockNameBinding.inflate(
                LayoutInflater.from(root.context), llOutstandingCounter, false
            ).apply {
                tvName.text = getSubtotalText(root.context, it.currency)
                tvQuantity.text = data.totalQuantity.ifBlankOrNull { "-" }
                tvPrice.text = it.subTotal.ifBlankOrNull { "-" }
                if (isStockState == true){
                    it.subTotalColor.setTextAmountColor(tvPrice)
                } else {
                    tvPrice.setTextColor(it.subTotal)
                }
            }.also {
                llOutstandingCounter.addView(it.root)
            }
        }
    }

    /**
     * Uses the same rebuild rule as the top-level sections: rebuild when expanded or empty,
     * otherwise only hide.
     */
    private fun ItemSubTotalOutstandingBinding.setExpandCounter(data: DueDateDetailModel) {
        llOutstandingCounter.visibility = if (data.isExpand) VISIBLE else GONE
        if (data.isExpand || llOutstandingCounter.childCount == 0) {
            llOutstandingCounter.removeAllViews()
            var stockHeader: ItemHeaderNameAmountDueStockBinding? =
                ItemHeaderNameAmountDueStockBinding.inflate(
                    LayoutInflater.from(root.context),
                    llOutstandingCounter,
                    false
                )

            // The stock header is always inflated, but clearing it here makes the elvis below fall
            // through to the plain header layout.
            if (isStockState != true) {
                stockHeader = null
            }

            val headerView: ViewBinding = stockHeader
                ?: ItemHeaderNameAmountDueBinding.inflate(
                    LayoutInflater.from(root.context),
                    llOutstandingCounter,
                    false
                )

            llOutstandingCounter.addView(headerView.root)

            data.list?.forEach { amountUnsettledItemModel ->
                if (isStockState == true) {
                    ItemAmountUnsettledStockBinding.inflate(
                        LayoutInflater.from(root.context), llOutstandingCounter, false
                    ).apply {
                        // The key is the productIcon text only when it equals the ETF flag's icon.
                        // Otherwise it is product.toString(), which for a null product is the text
                        // "null".
                        cvProductSymbol.setBackGroundProductIcon(
                            amountUnsettledItemModel.productIcon.toString()
                                .takeIf { amountUnsettledItemModel.productIcon == ProductFlag.ETF.nameID.icon }
                                ?: amountUnsettledItemModel.product.toString()
                        )

                        tvStockAmount.text = amountUnsettledItemModel.productIcon
                        tvNameCurrency.text = amountUnsettledItemModel.name
                        tvSettleAmt.text = amountUnsettledItemModel.amountDue
                        // Only null falls back to "-". Blank strings are shown as they are.
                        tvPrice.text = amountUnsettledItemModel.price ?: "-"
                        tvQuantity.text = amountUnsettledItemModel.quantity ?: "-"

                        // The amount takes its color from the model's amountDueColor, not from its
                        // sign.
                        amountUnsettledItemModel.amountDueColor.setTextAmountColor(tvSettleAmt)

                        // Passes the tapped instrument model to the listener set through
                        // setOnClickItemListener. Nothing happens if none was set.
                        root.setOneTimeClickListener {
                            mOnClickItemListener?.invoke(
                                amountUnsettledItemModel
                            )
                        }
                    }.also {
                        llOutstandingCounter.addView(it.root)
                    }
                } else {
                    // The plain variant shows only name, icon text and amount due, with no price
                    // or quantity.
                    ItemAmountUnsettledBinding.inflate(
                        LayoutInflater.from(root.context), llOutstandingCounter, false
                    ).apply {
                        cvProductSymbol.setBackGroundProductIcon(
                            amountUnsettledItemModel.productIcon.toString()
                                .takeIf { amountUnsettledItemModel.productIcon == ProductFlag.ETF.nameID.icon }
                                ?: amountUnsettledItemModel.product.toString()
                        )

                        tvStockAmount.text = amountUnsettledItemModel.productIcon
                        tvNameCurrency.text = amountUnsettledItemModel.name
                        tvAmountCurrency.text = amountUnsettledItemModel.amountDue

                        amountUnsettledItemModel.amountDueColor.setTextAmountColor(tvAmountCurrency)

                        root.setOneTimeClickListener {
                            mOnClickItemListener?.invoke(
                                amountUnsettledItemModel
                            )
                        }
                    }.also {
                        llOutstandingCounter.addView(it.root)
                    }
                }
            }
        }
    }

    /**
     * Builds the subtotal label followed by the currency in brackets, for example "<label> (USD)".
     * A null currency appears as "(null)" because of the string template.
     */
    private fun getSubtotalText(context: Context, currency: String?): String {
        return "${context.resources.getString(R.string.subtotalLabel)} ($currency)"
    }

    /**
     * Up arrow when expanded, down arrow when collapsed.
     */
    private fun TextView.setExpandDrawable(isExpand: Boolean) {
        setRightDrawable(
            if (isExpand) R.drawable.ic_sm_arrow_up else R.drawable.ic_sm_arrow_down
        )
    }

    /**
     * Parses the text and picks positive, negative or regular color. Zero, and any parsed value
     * for which neither comparison holds, gets the regular color.
     */
    private fun TextView.setTextColor(data: String?) {
        val price = data.convertStringToDouble()
        val textColor = when {
            price > 0.0 -> R.color.colorPositive
            price < 0.0 -> R.color.colorNegative
            else -> R.color.colorRegular
        }
        this.setTextColor(ContextCompat.getColor(context, textColor))
    }

    /**
     * Only one view type exists. The item kind is worked out later, in bind, from the model's
     * runtime type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OutstandingItemVH {
        return OutstandingItemVH(
            ItemHeaderOutstandingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: OutstandingItemVH, position: Int) {
        // Binding rebuilds nested views from the model's expansion flags, so recycled holders show
        // the state of the new item.
        holder.bind(datas[position])
    }

    /**
     * Row count equals the number of top-level groups. Nested rows are not counted as separate
     * adapter items.
     */
    override fun getItemCount(): Int = datas.size

}
