/*
 * Holds the reply to an OTP send, with the fields of BaseResponseModel added on.
 */
package com.fenlaza.pmobile3.model.responseapimodel.phase1

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/**
 * Every field is nullable, so callers must null-check each one before using it.
 */
data class OtpSendModel(
    val authToken: String?,
    val expiryMsg: String?,
    val isEmailVerified: Boolean?,
    val isMobileNoVerified: Boolean?,
    val otpMsg: String?,
    val userID: String?,
    val hotline: String?
) : BaseResponseModel()
