package com.fenlaza.pmobile3.model.responseapimodel

import com.google.gson.annotations.SerializedName

/** The share builder plan holdings, with the total market value and ledger balance. */
data class SbpHoldingModel(
    @SerializedName("totalmarketValue")
    val totalmarketValue: String? = null,
    @SerializedName("ledgerBalance")
    val ledgerBalance: String? = null,
    @SerializedName("list")
    val list: List<SbpHolding>? = null
) : BaseResponseModel()
