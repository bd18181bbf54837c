package com.fenlaza.pmobile3.model.responseapimodel

/** The CFD account detail of one currency. */
data class AccountDetailCFDModel(val accountDetail: AccountDetailCFD? = null) : BaseResponseModel()
