package com.fenlaza.pmobile3.model.responseapimodel

/** The currencies of the CFD account detail. */
data class AccountDetailCurrencyModel(val currencyList: List<AccountDetailCurrency>? = null) : BaseResponseModel()
