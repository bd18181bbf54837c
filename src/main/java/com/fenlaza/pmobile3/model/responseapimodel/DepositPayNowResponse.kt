package com.fenlaza.pmobile3.model.responseapimodel

import com.google.gson.annotations.SerializedName

/** The PayNow deposit accounts. */
data class DepositPayNowResponse(
    @SerializedName("transferToAccts")
    val transferToAccts: List<TransftoAcctsModel>? = null
) : BaseResponseModel()
