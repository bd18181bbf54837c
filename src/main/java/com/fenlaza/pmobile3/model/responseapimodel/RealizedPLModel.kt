/*
 * A realized profit and loss response. disclaimers and updatedDate default to empty values, while
 * realizeProfit defaults to null.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class RealizedPLModel(
    val disclaimers: List<DisclaimerModel> = emptyList(),
    val updatedDate: String = "",
    val realizeProfit: List<RealizeProfitModel>? = null
) : BaseResponseModel()
