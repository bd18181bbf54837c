package com.fenlaza.pmobile3.model

import com.google.gson.annotations.SerializedName

/**
 * An FX invest (or online withdrawal) transaction of the transaction history.
 */
data class FxInvest(
    @SerializedName("symbol")
    val symbol: String? = null,
    @SerializedName("price")
    val price: String? = null,
    @SerializedName("orderSide")
    val orderSide: String? = null,
    @SerializedName("orderStatus")
    val orderStatus: String? = null,
    @SerializedName("orderDetailURI")
    val orderDetailURI: String? = null
) {
    /**
     * The status the list sorts by; an order without one sorts first.
     */
    fun getOrderStatusByKey(): String = orderStatus.orEmpty()
}
