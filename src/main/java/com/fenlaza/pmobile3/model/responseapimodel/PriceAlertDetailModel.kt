package com.fenlaza.pmobile3.model.responseapimodel

import com.google.gson.annotations.SerializedName

/** The price alerts set on one counter. */
data class PriceAlertDetailModel(
    @SerializedName("alerts")
    val alerts: ArrayList<Alert>? = null
) : BaseResponseModel()
