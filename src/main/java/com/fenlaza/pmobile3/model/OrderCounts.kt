package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/** The home screen's order widget: the account's orders counted by status. */
class OrderCounts(val data: List<StockDetail>? = null) : BaseResponseModel()
