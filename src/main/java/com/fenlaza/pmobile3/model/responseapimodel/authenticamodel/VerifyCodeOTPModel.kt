/*
 * Holds the OTP check's result: email, authToken, userID, accountList and handPhone; Parcelize
 * makes it Parcelable, and it is also Serializable, so either form of Intent extra can carry it.
 */
package com.fenlaza.pmobile3.model.responseapimodel.authenticamodel

import android.os.Parcelable
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class VerifyCodeOTPModel(
    val email: String? = null,
    val authToken: String? = null,
    val userID: String? = null,
    val accountList: ArrayList<String>? = null,
    val handPhone: String? = null
) : BaseResponseModel(), Parcelable, Serializable
