/*
 * Gson fills this response with nullable fields, and convertToDomainModel turns it into a non-null
 * PastOrderModel.
 */
package com.fenlaza.pmobile3.model.usso.response

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.model.usso.USSOBaseResponse

/**
 * Class represents PastOrderResponse
 */
data class PastOrderResponse(
	@SerializedName("passwordRequire")
    val passwordRequire: Boolean? = null,

	@SerializedName("newOrderPMPTopic")
    val newOrderPMPTopic: String? = null,

	@SerializedName("orders")
    val orders: List<PastOrdersItemResponse>? = null,

	@SerializedName("twoFARequire")
    val twoFARequire: Boolean? = null,

	@SerializedName("totalPages")
    val totalPages: Int? = null
) : USSOBaseResponse() {

    /**
     * Each null flag becomes false, a null topic becomes an empty string and a null totalPages
     * becomes 0.
     */
    fun convertToDomainModel(): PastOrderModel {
        // Orders are converted one by one and then sorted by orderNo in descending natural order;
        // a null orders list gives an empty list.
        return PastOrderModel(
            passwordRequire = passwordRequire ?: false,
            newOrderPMPTopic = newOrderPMPTopic ?: "",
            twoFARequire = twoFARequire ?: false,
            totalPages = totalPages ?: 0,
            orders = orders?.map { item ->
                item.convertToDomainModel()
            }?.sortedByDescending { it.orderNo } ?: mutableListOf()
        )
    }
}
