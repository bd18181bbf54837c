package com.fenlaza.pmobile3.model.responseapimodel.phase1

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The e-mail OTP step result: the token for the next step. */
data class OTPEmailModel(
    @SerializedName("authToken")
    val authToken: String? = null
) : BaseResponseModel()
