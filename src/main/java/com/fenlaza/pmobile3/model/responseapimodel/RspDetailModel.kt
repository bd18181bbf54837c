package com.fenlaza.pmobile3.model.responseapimodel

import com.google.gson.annotations.SerializedName

/**
 * One fund of a regular savings plan instruction.
 */
data class RspDetailModel(
    @SerializedName("fundname")
    val fundname: String? = null,
    @SerializedName("mgrCd")
    val mgrCd: String? = null,
    @SerializedName("fundCode")
    val fundCode: String? = null,
    @SerializedName("frequency")
    val frequency: String? = null,
    @SerializedName("fundsource")
    val fundsource: String? = null,
    @SerializedName("asapAmount")
    val asapAmount: String? = null,
    @SerializedName("currencyCode")
    val currencyCode: String? = null
)
