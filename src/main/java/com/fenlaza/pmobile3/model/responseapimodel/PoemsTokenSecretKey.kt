package com.fenlaza.pmobile3.model.responseapimodel

/** The encrypted secret key the digital token's codes are generated from. */
data class PoemsTokenSecretKey(val secretKey: String? = null) : BaseResponseModel()
