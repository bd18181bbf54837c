package com.fenlaza.pmobile3.model.responseapimodel

data class FinancialSummaryModel(
    val currency: String? = null,
    val annualBalanceSheet: String = "",
    val annualFinancialStatement: String = "",
    val finalcialSummary: String = "",
    val quarterFinancialStatement: String? = null,
    val quarterBalanceSheet: String? = null,
    val annualCashFlow: String? = null,
    val quarterCashFlow: String? = null,
    val annualRatioAndOtherData: String? = null,
    val quarterRatioAndOtherData: String? = null
) : BaseResponseModel()
