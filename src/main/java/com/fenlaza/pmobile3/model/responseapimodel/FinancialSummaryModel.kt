package com.fenlaza.pmobile3.model.responseapimodel

data class FinancialSummaryModel(
    val currency: String? = null,
    val code: Int? = null
) : BaseResponseModel()
