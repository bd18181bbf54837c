/*
 * Gson-mapped order-history item whose nine string fields stay null when absent from the JSON;
 * convertToDomainModel turns it into a non-null OrderHistoryItemModel.
 */
package com.fenlaza.pmobile3.model.usso.response

import com.google.gson.annotations.SerializedName

/**
 * Data model returned by USSO webservice for getting Order History
 */
data class OrderHistoryItemResponse(
    @SerializedName("price")
    val price: String? = null,
    @SerializedName("orderStatusDesc")
    val orderStatusDesc: String? = null,
    @SerializedName("qty")
    val qty: String? = null,
    @SerializedName("orderStatus")
    val orderStatus: String? = null,
    @SerializedName("time")
    val time: String? = null,
    @SerializedName("amendOrWithdrawQty")
    val amendOrWithdrawQty: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("remainingQty")
    val remainingQty: String? = null,
    @SerializedName("statusColor")
    val statusColor: String? = null
) {
    /**
     * Replaces each null with an empty string, so a response without message yields message = "".
     * Arguments are passed positionally in the model's constructor order, which differs from this
     * class's field order.
     */
    fun convertToDomainModel(): OrderHistoryItemModel {
        return OrderHistoryItemModel(
            this.amendOrWithdrawQty ?: "",
            this.message ?: "",
            this.orderStatus ?: "",
            this.orderStatusDesc ?: "",
            this.price ?: "",
            this.qty ?: "",
            this.remainingQty ?: "",
            this.time ?: "",
            this.statusColor ?: ""
        )
    }
}
