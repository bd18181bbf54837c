package com.fenlaza.pmobile3.model.usso.response

import com.google.gson.annotations.SerializedName

/**
 * A past options order as the server sends it.
 */
data class PastOrdersItemResponse(
    @SerializedName("contractCode")
    val contractCode: String? = null,
    @SerializedName("market")
    val market: String? = null,
    @SerializedName("symbol")
    val symbol: String? = null,
    @SerializedName("exchange")
    val exchange: String? = null,
    @SerializedName("action")
    val action: String? = null,
    @SerializedName("openClose")
    val openClose: String? = null,
    @SerializedName("openCloseDesc")
    val openCloseDesc: String? = null,
    @SerializedName("orderType")
    val orderType: String? = null,
    @SerializedName("orderNo")
    val orderNo: String? = null,
    @SerializedName("submittedPrice")
    val submittedPrice: String? = null,
    @SerializedName("submittedQty")
    val submittedQty: String? = null,
    @SerializedName("executedQty")
    val executedQty: String? = null,
    @SerializedName("orderStatusDesc")
    val orderStatusDesc: String? = null,
    @SerializedName("statusColor")
    val statusColor: String? = null
) {
    /**
     * Missing values become empty text.
     */
    fun convertToDomainModel() = PastOrdersItemModel(
        contractCode = contractCode.orEmpty(),
        market = market.orEmpty(),
        symbol = symbol.orEmpty(),
        exchange = exchange.orEmpty(),
        action = action.orEmpty(),
        openClose = openClose.orEmpty(),
        openCloseDesc = openCloseDesc.orEmpty(),
        orderType = orderType.orEmpty(),
        orderNo = orderNo.orEmpty(),
        submittedPrice = submittedPrice.orEmpty(),
        submittedQty = submittedQty.orEmpty(),
        executedQty = executedQty.orEmpty(),
        orderStatusDesc = orderStatusDesc.orEmpty(),
        statusColor = statusColor.orEmpty()
    )
}
