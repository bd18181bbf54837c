package com.fenlaza.pmobile3.model

import com.google.gson.annotations.SerializedName

/** An open limit order offered for selection: "orderNo - action companyName qty @ price". */
data class Order(
    @SerializedName("orderNo")
    val orderNo: String? = null,
    @SerializedName("action")
    val action: String? = null,
    @SerializedName("companyName")
    val companyName: String? = null,
    @SerializedName("qty")
    val qty: String? = null,
    @SerializedName("price")
    val price: String? = null
)
