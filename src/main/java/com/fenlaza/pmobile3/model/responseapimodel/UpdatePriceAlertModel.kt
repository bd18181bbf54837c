/*
 * Response returning the updated alert list and an optional disclaimer.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class UpdatePriceAlertModel(
    val alerts: List<Alert>? = null,
    val disclaimer: String? = null
) : BaseResponseModel()
