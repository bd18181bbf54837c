package com.fenlaza.pmobile3.model.responseapimodel.authenticamodel

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The reset-password step result: the token for the next step and the account found. */
data class ResetPassWordModel(
    @SerializedName("authToken")
    val authToken: String? = null,
    @SerializedName("userID")
    val userID: String? = null,
    @SerializedName("accountNo")
    val accountNo: String? = null,
    @SerializedName("hasPhillipAcct")
    val hasPhillipAcct: Boolean? = null
) : BaseResponseModel()
