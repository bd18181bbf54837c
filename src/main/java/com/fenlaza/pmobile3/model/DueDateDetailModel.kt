package com.fenlaza.pmobile3.model

import com.google.gson.annotations.SerializedName

/**
 * The positions of one currency within a due date, with their subtotal.
 */
data class DueDateDetailModel(
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("subTotal")
    val subTotal: String? = null,
    @SerializedName("subTotalColor")
    val subTotalColor: String? = null,
    @SerializedName("list")
    val list: List<UnsettledPositionItemModel>? = null
) : OutstandingPositionBaseModel()
