package com.fenlaza.pmobile3.model.responseapimodel

/** The dates the CFD account detail can be shown for. */
data class AccountDetailDateModel(val historyDates: List<String>? = null) : BaseResponseModel()
