package com.fenlaza.pmobile3.model.responseapimodel

import com.google.gson.annotations.SerializedName

/**
 * The unit-trust transaction history: the currencies (one group each, in this order) and all
 * transactions, with the time they were last updated; isExpand is the initial open state of the groups.
 */
data class TransactionHistoryCashPlusUTModel(
    @SerializedName("currencies")
    val currencies: List<String>? = null,
    @SerializedName("transHistory")
    val transHistory: List<TransHistoryModelUT>? = null,
    @SerializedName("lastUpdated")
    val lastUpdated: String? = null,
    val isExpand: Boolean = false
) : BaseResponseModel()
