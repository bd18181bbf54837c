package com.fenlaza.pmobile3.model.responseapimodel

import com.google.gson.annotations.SerializedName

/**
 * The unit-trust transaction history: the currencies (one group each, in this order) and all
 * transactions; isExpand is the initial open state of the groups.
 */
data class TransactionHistoryCashPlusUTModel(
    @SerializedName("currencies")
    val currencies: List<String>? = null,
    @SerializedName("transHistory")
    val transHistory: List<TransHistoryModelUT>? = null,
    val isExpand: Boolean = false
) : BaseResponseModel()
