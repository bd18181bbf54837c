package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One fund of a regular savings plan instruction.
 */
@Parcelize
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
) : Parcelable
