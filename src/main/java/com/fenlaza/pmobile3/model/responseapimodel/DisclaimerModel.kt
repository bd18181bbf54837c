/*
 * Envelope carrying the disclaimer as a nullable list of strings.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class DisclaimerModel(
    val disclaimer: List<String>? = null
) : BaseResponseModel()
