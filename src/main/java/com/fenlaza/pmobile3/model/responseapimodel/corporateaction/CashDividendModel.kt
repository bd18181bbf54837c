package com.fenlaza.pmobile3.model.responseapimodel.corporateaction

data class CashDividendModel(
    val companyName: String? = null
)
