package com.fenlaza.pmobile3.model.usso.response

import com.fenlaza.pmobile3.model.usso.USSOBaseResponse

/** The options account's orders of today. */
data class TodayOrderResponse(val data: List<OrderItemModel>? = null) : USSOBaseResponse()
