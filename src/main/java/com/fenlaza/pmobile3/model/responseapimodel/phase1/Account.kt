/*
 * Carries one account's number and status, read from a JSON response by Gson.
 */
package com.fenlaza.pmobile3.model.responseapimodel.phase1

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/**
 * Both fields stay null when their keys are absent.
 */
@Keep
data class Account(
    @SerializedName("accountNo")
    val accountNo: String? = null,
    @SerializedName("accountStatus")
    val accountStatus: String? = null
): BaseResponseModel()
