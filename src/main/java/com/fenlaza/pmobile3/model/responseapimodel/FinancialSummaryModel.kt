/*
 * A financial summary response made of paired annual and quarterly lists of balance sheet,
 * financial statement, cash flow and ratio rows, each row a FinancialSummaryItemModel.
 * finalcialSummary is non-null and defaults to an empty string, while every list defaults to null.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class FinancialSummaryModel(
    val currency: String? = null,
    val annualBalanceSheet: List<FinancialSummaryItemModel>? = null,
    val annualFinancialStatement: List<FinancialSummaryItemModel>? = null,
    val finalcialSummary: String = "",
    val quarterFinancialStatement: List<FinancialSummaryItemModel>? = null,
    val quarterBalanceSheet: List<FinancialSummaryItemModel>? = null,
    val annualCashFlow: List<FinancialSummaryItemModel>? = null,
    val quarterCashFlow: List<FinancialSummaryItemModel>? = null,
    val annualRatioAndOtherData: List<FinancialSummaryItemModel>? = null,
    val quarterRatioAndOtherData: List<FinancialSummaryItemModel>? = null
) : BaseResponseModel()
