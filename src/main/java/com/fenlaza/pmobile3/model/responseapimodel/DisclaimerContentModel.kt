/*
 * Envelope carrying one nullable url string for the disclaimer content.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class DisclaimerContentModel(
    val url: String? = null
) : BaseResponseModel()
