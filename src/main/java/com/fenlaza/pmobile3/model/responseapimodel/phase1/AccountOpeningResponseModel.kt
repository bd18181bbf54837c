/*
 * Parses an account-opening reply into a URL and a list of Account entries.
 */
package com.fenlaza.pmobile3.model.responseapimodel.phase1

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/**
 * Either field is null when the reply omits it.
 */
@Keep
data class AccountOpeningResponseModel(
    @SerializedName("aopURL")
    val aopURL: String? = null,
    @SerializedName("accounts")
    val accounts: List<Account>? = null
): BaseResponseModel()
