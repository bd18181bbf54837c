package com.fenlaza.pmobile3.model.responseapimodel

import android.content.Context
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An order as listed on the orders tabs. Quantities and prices come as text, as the API sends
 * them.
 */
@Parcelize
data class OrderStatusDetailModel(
    val orderNo: String? = null,
    val counterID: String? = null,
    val product: String? = null,
    val productIcon: String? = null,
    val market: String? = null,
    val exchange: String? = null,
    val symbol: String? = null,
    val name: String? = null,
    val nameByProduct: String? = null,
    val currency: String? = null,
    val counterCurrency: String? = null,
    val couponRate: String? = null,
    val maturityDate: String? = null,
    val action: String? = null,
    val orderType: String? = null,
    val status: String? = null,
    val orderStatusDesc: String? = null,
    val statusColor: String? = null,
    val orderDate: String? = null,
    val orderSource: Int? = null,
    val orderDetailsURI: String? = null,
    val price: String? = null,
    val submittedPrice: String? = null,
    val submittedQty: String? = null,
    val submittedQtyBaseOnAmountIn: String? = null,
    val executedQty: String? = null,
    val executedQtyBasedOnFractional: String? = null,
    val valueAmount: String? = null,
    val avgPrice: String? = null,
    val buyAvgPrice: String? = null,
    val sellAvgPrice: String? = null,
    val buyDoneQly: String? = null,
    val sellDoneQly: String? = null,
    val netQly: String? = null,
    val isSynOrder: Boolean? = null,
    val isTriggered: Boolean? = null,
    val isProductUT: Boolean = false,
    val isFromFractionalShare: Boolean = false,
    val lastUpdatedTime: String? = null,
    // The orders list's row type: 0 is a bond order, any other value a product order.
    val productType: Int = 1
) : Parcelable {
    /**
     * A fund order's amount with its currency, for example "SGD 1,000.00"; blank parts are left
     * out.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getValueCurrency(context: Context): String =
        listOf(currency, valueAmount).filterNot { it.isNullOrBlank() }.joinToString(" ")

    companion object {
        /**
         * How a fractional-share order's quantity was entered.
         */
        enum class AmountIn(val value: Int) {
            NOT_FRACTIONAL(0),
            DOLLAR_BASED(1),
            SHARE_BASED(2)
        }
    }
}
