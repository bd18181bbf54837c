package com.fenlaza.pmobile3.model.responseapimodel

import com.google.gson.annotations.SerializedName

/** The share builder plan transactions of one month, with the month's allocation total. */
data class SbpTransactionModel(
    @SerializedName("transactions")
    val transactions: List<SbpTransactionItemModel>? = null,
    @SerializedName("allocationTotal")
    val allocationTotal: String? = null
) : BaseResponseModel()

/** One share builder plan transaction. */
data class SbpTransactionItemModel(
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("companyName")
    val companyName: String? = null,
    @SerializedName("quantity")
    val quantity: String? = null,
    @SerializedName("amount")
    val amount: String? = null
)
