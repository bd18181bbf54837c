/*
 * Binds order-history rows in a RecyclerView, where each row comes from an untyped list and is
 * either an OrderHistoryDetailModel or a BondOrderHistoryResults. Callers set up the adapter
 * through setType, setAction and the productFlag property, then pass data with setList. setList
 * also stores the market, product, exchange and amountIn values and refreshes every row.
 * onBindViewHolder checks each item's runtime type. Detail models get a layout mode chosen by
 * dataType and a quantity chosen by productFlag, order status or action, while bond results get a
 * fixed layout and status-code lookups for color and nominal amount. Counterparty names become
 * tappable text that reports a tooltip position through onShowTooltipListener.
 */
package com.fenlaza.pmobile3.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.Exchange
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.constant.OrderDetailType
import com.fenlaza.pmobile3.constant.ProductDecimal
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.StatusOrderHistoryBonds
import com.fenlaza.pmobile3.databinding.ItemOrderHistoryBinding
import com.fenlaza.pmobile3.extensions.convertZeroToEmpty
import com.fenlaza.pmobile3.extensions.formatAmount
import com.fenlaza.pmobile3.extensions.formatDecimal
import com.fenlaza.pmobile3.extensions.formatDecimalBO
import com.fenlaza.pmobile3.extensions.getTextNullDefault
import com.fenlaza.pmobile3.extensions.ifBlankOrNull
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.model.responseapimodel.BondOrderHistoryResults
import com.fenlaza.pmobile3.model.responseapimodel.OrderHistoryDetailModel
import com.fenlaza.pmobile3.utils.convertToDate
import java.util.Locale

/**
 * productFlag selects the time field, the quantity rule and counterparty visibility for detail
 * rows, and action decides whether fund rows show an amount or a quantity.
 */
class OrderHistoryItemAdapter(
    var productFlag: ProductFlag = ProductFlag.STOCK,
    private var action: String = OrderDetailType.BUY.type
) : RecyclerView.Adapter<OrderHistoryItemAdapter.OrderHistoryItemViewHolder>() {

    /**
     * Star-projected so one adapter can hold either row model; it stays uninitialized until
     * setList receives a non-null list, which getItemCount guards against.
     */
    private lateinit var mListOrderHistory: ArrayList<*>
    /**
     * Forwarded to the model's quantity getters for fractional lists; it is null until setList
     * supplies it.
     */
    private var amountIn: Int? = null
    private var mMarket: String? = null
    private var mProduct: String? = null
    private var isFromFractional = false
    private var exchange: String? = null
    /**
     * Starts at 2, which matches neither DATA_STATUS_TYPE nor DATA_DETAIL_TYPE, so detail rows use
     * the full layout in the else branch until setType changes it.
     */
    private var dataType: Int = 2

    /**
     * Receives the tapped counterparty view, its tooltip text and the horizontal center of that
     * view on screen; with no listener set, taps do nothing.
     */
    var onShowTooltipListener: ((view: View, content: String, xPos: Int) -> Unit)? = null

    companion object {
        /**
         * Guideline fraction used for bond rows; detail rows use their own literal fractions.
         */
        const val BOND_GUIDELINE_PERCENT: Float = 0.38f
        const val DATA_STATUS_TYPE = 0
        const val DATA_DETAIL_TYPE = 1
        private const val DEFAULT_COUNT = 0
    }

    fun setList(
        list: ArrayList<*>?, market: String? = null, product: String? = null,
        exchange: String? = null, amountIn: Int? = null, isFromFractional: Boolean = false
    ) {
        // A null list keeps the list already stored, but the settings below are still overwritten,
        // with null or false when omitted.
        list?.let { mListOrderHistory = it }
        this.mMarket = market
        this.mProduct = product
        this.exchange = exchange
        this.amountIn = amountIn
        this.isFromFractional = isFromFractional
        notifyDataSetChanged()
    }

    fun setType(type: Int) {
        // Does not refresh the list, so a new type only shows once rows are rebound, for example
        // by the next setList.
        this.dataType = type
    }

    inner class OrderHistoryItemViewHolder(var itemBinding: ItemOrderHistoryBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHistoryItemViewHolder {
        val binding =
            ItemOrderHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderHistoryItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderHistoryItemViewHolder, position: Int) {
        val itemData = mListOrderHistory[position]
        holder.itemBinding.apply {
            if (itemData is OrderHistoryDetailModel) {
                // dataType decides which parts of a detail row are visible and where the guideline
                // splits it.
                when (dataType) {
                    DATA_STATUS_TYPE -> {
                        // Status-only mode moves the guideline to the far edge and hides the
                        // detail areas and the counterparty.
                        guideLine.setGuidelinePercent(1f)
                        hsvDetail.visibility = View.GONE
                        llDetail.visibility = View.GONE
                        tvCounterParty.visibility = View.GONE
                    }
                    DATA_DETAIL_TYPE -> {
                        llDetail.visibility = View.GONE
                        guideLine.setGuidelinePercent(0f)
                        val paddingParam =
                            root.context.resources.getDimension(R.dimen.dp16).toInt()
                        // setPadding takes left, top, right and bottom, so this gives 16dp at the
                        // top and right and none at the left and bottom.
                        root.setPadding(0, paddingParam, paddingParam, 0)
                        llStatus.visibility = View.GONE
                        tvCounterParty.visibility = View.GONE
                        hsvDetail.visibility = View.VISIBLE
                        // Show the default label only when there is no message
                        tvOrderMessage.text =
                            root.context.getString(R.string.defaultEmptyLabel)
                                .takeIf { itemData.message.isNullOrBlank() } ?: itemData.message
                        tvOrderPriceValueFI.text = itemData.price
                        // Detail mode always uses the product-based quantity, even when the list
                        // is fractional.
                        tvOrderQtyTotalValueFI.text =
                            getStockQtyByProduct(itemData)
                    }
                    else -> {
                        llDetail.visibility = View.VISIBLE
                        hsvDetail.visibility = View.GONE
                        llStatus.visibility = View.VISIBLE
                        // Counterparty is shown only for non-CFD products on SGX. A STOCK row on
                        // SGX gets the column with a split of 0.34, while a CFD row on SGX, or any
                        // row on another exchange, hides it and uses 0.42.
                        if (!(productFlag != ProductFlag.CFD && productFlag != ProductFlag.CFD_DMA && exchange == Exchange.SGX.exchangeTypeModel)) {
                            counterPartyContainer.visibility = View.GONE
                            guideLine.setGuidelinePercent(0.42f)
                        } else {
                            counterPartyContainer.visibility = View.VISIBLE
                            guideLine.setGuidelinePercent(0.34f)
                        }
                    }
                }
                // getColorStatus() is passed to ContextCompat.getColor, so it must be a color resource
                // id, not a color value.
                tvOrderReceived.apply {
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            itemData.getColorStatus()
                        )
                    )
                    text = itemData.statusDesc
                }
                // CFD and STOCK rows prefer timeDisplay and other products prefer
                // transactionDateTimeFT; each then falls back to time and finally to a dash.
                tvOrderStatusValue.text =
                    when (productFlag) {
                        ProductFlag.CFD, ProductFlag.STOCK -> itemData.timeDisplay ?: itemData.time ?: "-"
                        else -> itemData.transactionDateTimeFT ?: itemData.time ?: "-"
                    }
                tvOrderPriceValue.text =
                    itemData.price.ifBlankOrNull { "-" }.formatDecimal(
                        ProductDecimal.mappingProduct(mProduct),
                        ModuleDecimal.ORDER_STATUS,
                        mMarket,
                        FieldDecimal.PRICE
                    )
                // Fractional lists pick a quantity by order status, and all other lists pick it by
                // product.
                tvOrderQtyTotalValue.text =
                    if (isFromFractional) getFractionalAmountByStatus(itemData)
                    else getStockQtyByProduct(itemData)

                // The dash compared below means there is no name, and it is shown as plain text;
                // any real name becomes a tappable span.
                getTextNullDefault(itemData.counterPartyName).run {
                    if (this == "-") {
                        tvCounterParty.text = this
                    } else {
                        val spannableString = SpannableStringBuilder(this)
                        val noUnderLineClickSpan: ClickableSpan =
                            object : ClickableSpan() {
                                override fun onClick(p0: View) {
                                    // The screen x of the tapped view's left edge plus half its
                                    // measured width gives its center, so a view at x 120 that is
                                    // 200 wide reports 220.
                                    val location = IntArray(2)
                                    p0.getLocationOnScreen(location)
                                    val xPos = location[0]
                                    onShowTooltipListener?.invoke(
                                        p0,
                                        itemData.counterPartyTooltip ?: "",
                                        xPos + p0.measuredWidth / 2
                                    )
                                }
                            }
                        val noUnderLineColorSpan =
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    root.context,
                                    R.color.colorRegular
                                )
                            )

                        // Both spans cover the whole name, from index 0 to its length, and the
                        // color span paints it with colorRegular.
                        spannableString.setSpan(
                            noUnderLineClickSpan,
                            DATA_STATUS_TYPE,
                            this.length,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        spannableString.setSpan(
                            noUnderLineColorSpan,
                            DATA_STATUS_TYPE,
                            this.length,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        tvCounterParty.text = spannableString
                    }
                }
                // LinkMovementMethod routes taps on the text to the ClickableSpan; without it,
                // onClick is never called.
                tvCounterParty.movementMethod = LinkMovementMethod.getInstance()
            } else if (itemData is BondOrderHistoryResults) {
                // Bond rows never show a counterparty and always use the same split.
                counterPartyContainer.visibility = View.GONE
                guideLine.setGuidelinePercent(BOND_GUIDELINE_PERCENT)

                tvOrderReceived.text = itemData.status
                // A null statusCode is passed as an empty string so the color lookup still
                // receives a String.
                tvOrderReceived.setTextColor(
                    ContextCompat.getColor(
                        tvOrderReceived.context,
                        getStatusColor(itemData.statusCode.orEmpty())
                    )
                )

                // The submitted timestamp is reformatted from a date-T-time pattern to day, short
                // month, year and 12-hour time with an AM/PM marker, and a dash is shown when it
                // is absent.
                if (itemData.submittedDate.isNotNullOrEmpty()) {
                    tvOrderStatusValue.text =
                        itemData.submittedDate?.convertToDate(
                            "yyyy-MM-dd'T'HH:mm:ss",
                            "dd MMM yyyy, hh:mm aa"
                        )
                } else {
                    tvOrderStatusValue.text = "-"
                }
                // Bond prices are formatted with no market, unlike detail rows, which pass
                // mMarket.
                tvOrderPriceValue.text =
                    itemData.price.formatDecimal(
                        ProductDecimal.mappingProduct(mProduct),
                        ModuleDecimal.ORDER_STATUS,
                        null,
                        FieldDecimal.PRICE
                    )

                // The nominal amount is first chosen by bond status and then formatted as a bond
                // value.
                tvOrderQtyTotalValue.text =
                    getNominalAmountValue(itemData).formatDecimalBO(
                        ModuleDecimal.ORDER_STATUS,
                        fieldDecimal = FieldDecimal.NOMINAL_AMOUNT
                    )
            }
        }
    }

    /**
     * Received orders show the submitted quantity, and orders ended by withdrawal, rejection or
     * expiry show the remaining quantity. Every other status falls back to fsQty, and amountIn is
     * forwarded to both model getters.
     */
    private fun getFractionalAmountByStatus(itemData: OrderHistoryDetailModel): String? {
        val status = itemData.status
        return when {
            status == OrderHistoryDetailModel.Companion.OrderHistoryStatus.RECEIVED.value -> {
                itemData.getSubmittedQuantityBasedOnAmountIn(amountIn)
            }
            status == OrderHistoryDetailModel.Companion.OrderHistoryStatus.WITHDRAWN.value ||
                    status == OrderHistoryDetailModel.Companion.OrderHistoryStatus.REJECTED.value ||
                    status == OrderHistoryDetailModel.Companion.OrderHistoryStatus.PARTIALLY_WITHDRAWN.value ||
                    status == OrderHistoryDetailModel.Companion.OrderHistoryStatus.PARTIALLY_REJECT.value ||
                    status == OrderHistoryDetailModel.Companion.OrderHistoryStatus.PENDING_WITHDRAWN.value ||
                    status == OrderHistoryDetailModel.Companion.OrderHistoryStatus.ORDER_EXPIRED.value -> {
                itemData.getRemainingQuantityBasedOnAmountIn(amountIn)
            }
            else -> {
                itemData.fsQty
            }
        }
    }

    /**
     * Equity, CFD, ETF and FX rows show qty, or a dash when it is blank; fund rows defer to
     * getValueHistoryUT, and any other product shows triggerPrice.
     */
    private fun getStockQtyByProduct(itemData: OrderHistoryDetailModel): String? {
        return when (productFlag) {
            ProductFlag.CFD, ProductFlag.STOCK, ProductFlag.CFD_DMA, ProductFlag.ETF ->
                itemData.qty.ifBlankOrNull { "-" }
            ProductFlag.FX_INVEST -> itemData.qty.ifBlankOrNull { "-" }
            ProductFlag.FUNDS, ProductFlag.FUNDS_RSP -> {
                getValueHistoryUT(itemData)
            }
            else -> itemData.triggerPrice
        }
    }

    /**
     * Picks the bond quantity that matches the status: the remaining quantity while the order is
     * received or expired, the withdrawn quantity for withdrawals and rejections, and the executed
     * quantity when done. Codes not listed, such as WORKING_ORDER and PARTIAL_DONE, give a dash.
     */
    private fun getNominalAmountValue(data: BondOrderHistoryResults): String {
        return when (data.statusCode) {
            StatusOrderHistoryBonds.RECEIVED_NEW.statusCode, // Received
            StatusOrderHistoryBonds.RECEIVED.statusCode, // Received
            StatusOrderHistoryBonds.RECEIVED_REQUOTE_ACCEPTED.statusCode, // Received
            StatusOrderHistoryBonds.RECEIVED_ACCEPTED.statusCode, // Received
            StatusOrderHistoryBonds.EXPIRED.statusCode,
            StatusOrderHistoryBonds.RECEIVED_REQUOTE_PENDING_AMEND.statusCode
            -> data.qtyRemain.toString() // Show qty_remain if Received, Received - Requota Accepted, Received - Accepted, Expired
            StatusOrderHistoryBonds.WITHDRAWN.statusCode, // Withdrawn
            StatusOrderHistoryBonds.PENDING_WITHDRAW.statusCode, // Pending Withdraw
            StatusOrderHistoryBonds.REJECTED.statusCode // Rejected
            -> data.qtyWithdraw.toString() // Show qty_withdrawn if Withdrawn, Pending Withdrawn & Rejected
            StatusOrderHistoryBonds.DONE.statusCode // Done
            -> data.execQty.toString() // Show exec_qty if Completed
            else -> {
                "-"
            }
        }
    }

    /**
     * Maps a bond status code to the color resource on the matching StatusOrderHistoryBonds entry.
     * The result goes to ContextCompat.getColor, so it must be a resource id, and unknown codes
     * get colorRegular.
     */
    private fun getStatusColor(statusColor: String): Int {
        return when (statusColor) {
            StatusOrderHistoryBonds.WITHDRAWN.statusCode -> {
                StatusOrderHistoryBonds.WITHDRAWN.color
            }
            StatusOrderHistoryBonds.EXPIRED.statusCode -> {
                StatusOrderHistoryBonds.EXPIRED.color
            }
            StatusOrderHistoryBonds.REJECTED.statusCode -> {
                StatusOrderHistoryBonds.REJECTED.color
            }
            StatusOrderHistoryBonds.RECEIVED.statusCode -> {
                StatusOrderHistoryBonds.RECEIVED.color
            }
            StatusOrderHistoryBonds.RECEIVED_REQUOTE_ACCEPTED.statusCode -> {
                StatusOrderHistoryBonds.RECEIVED_REQUOTE_ACCEPTED.color
            }
            StatusOrderHistoryBonds.RECEIVED_NEW.statusCode -> {
                StatusOrderHistoryBonds.RECEIVED_NEW.color
            }
            StatusOrderHistoryBonds.RECEIVED_ACCEPTED.statusCode -> {
                StatusOrderHistoryBonds.RECEIVED_ACCEPTED.color
            }
            StatusOrderHistoryBonds.WORKING_ORDER.statusCode -> {
                StatusOrderHistoryBonds.WORKING_ORDER.color
            }
            StatusOrderHistoryBonds.DONE.statusCode -> {
                StatusOrderHistoryBonds.DONE.color
            }
            StatusOrderHistoryBonds.PARTIAL_DONE.statusCode -> {
                StatusOrderHistoryBonds.PARTIAL_DONE.color
            }
            StatusOrderHistoryBonds.PENDING_WITHDRAW.statusCode -> {
                StatusOrderHistoryBonds.PENDING_WITHDRAW.color
            }
            StatusOrderHistoryBonds.RECEIVED_REQUOTE_PENDING_AMEND.statusCode -> {
                StatusOrderHistoryBonds.RECEIVED_REQUOTE_PENDING_AMEND.color
            }
            else -> {
                R.color.colorRegular
            }
        }
    }

    /**
     * Fund rows under buy-type actions show the amount formatted as money, while other actions
     * show the quantity with zero converted to empty text. The action is uppercased with
     * Locale.ROOT before matching, so locale-specific casing rules do not apply.
     */
    private fun getValueHistoryUT(data: OrderHistoryDetailModel): String? {
        return when (action.uppercase(Locale.ROOT)) {
            OrderDetailType.BUY.type, OrderDetailType.NEW_PLAN.type, OrderDetailType.CHANGE_TO.type, OrderDetailType.STOP_PLAN.type, OrderDetailType.CHANGE_FROM.type-> {
                getTextNullDefault(data.amount).formatAmount()
            }
            else -> {
                getTextNullDefault(data.qty).convertZeroToEmpty()
            }
        }
    }

    fun setAction(act: String?){
        // A null action resets to BUY, the same as the constructor default; like setType, this
        // does not refresh the rows.
        action = act ?: OrderDetailType.BUY.type
    }

    override fun getItemCount(): Int {
        // Reports zero items until a list has been set, so RecyclerView never binds a row or reads
        // the lateinit list before then.
        return if (::mListOrderHistory.isInitialized) mListOrderHistory.size else DEFAULT_COUNT
    }
}
