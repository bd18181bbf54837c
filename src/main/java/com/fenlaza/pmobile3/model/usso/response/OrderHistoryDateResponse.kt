package com.fenlaza.pmobile3.model.usso.response

import com.fenlaza.pmobile3.model.usso.USSOBaseResponse

/** The dates that have past orders. */
data class OrderHistoryDateResponse(val data: List<DateItemModel>? = null) : USSOBaseResponse()
