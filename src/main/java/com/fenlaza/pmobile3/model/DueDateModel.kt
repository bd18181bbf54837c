package com.fenlaza.pmobile3.model

import com.google.gson.annotations.SerializedName

/**
 * The positions due on one date (or, sorted by stock, of one stock), with a subtotal per
 * currency.
 */
data class DueDateModel(
    @SerializedName("dueDate")
    val dueDate: String? = null,
    @SerializedName("stockName")
    val stockName: String? = null,
    @SerializedName("totalQuantity")
    val totalQuantity: String? = null,
    @SerializedName("list")
    val list: List<DueDateDetailModel>? = null
) : OutstandingPositionBaseModel()
