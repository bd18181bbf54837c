package com.fenlaza.pmobile3.model.responseapimodel

/** The dividends paid by a fund. */
data class CounterDividendFundResponse(val list: ArrayList<ItemDividendModel>? = null) : BaseResponseModel()
