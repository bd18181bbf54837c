package com.fenlaza.pmobile3.model.responseapimodel

import com.google.gson.annotations.SerializedName

/** One unit-trust transaction; numbers are display text, currency groups the rows. */
data class TransHistoryModelUT(
    @SerializedName("fundName") val fundName: String? = null,
    @SerializedName("transactionDate") val transactionDate: String? = null,
    @SerializedName("action") val action: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("unit") val unit: String? = null,
    @SerializedName("price") val price: String? = null,
    @SerializedName("investedAmount") val investedAmount: String? = null,
    @SerializedName("salesProceeds") val salesProceeds: String? = null,
    @SerializedName("currency") val currency: String? = null
)
