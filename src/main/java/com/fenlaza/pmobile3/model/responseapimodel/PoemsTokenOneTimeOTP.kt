package com.fenlaza.pmobile3.model.responseapimodel

/** The answer to a one-time OTP request of the digital token: the token for the next step. */
data class PoemsTokenOneTimeOTP(val authToken: String? = null) : BaseResponseModel()
