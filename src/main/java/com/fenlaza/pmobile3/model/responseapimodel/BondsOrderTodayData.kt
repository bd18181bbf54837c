package com.fenlaza.pmobile3.model.responseapimodel

/** Today's bond orders: the records, whose stockDetail are the orders. */
data class BondsOrderTodayData(val records: BondsOrderTodayRecords? = null)

data class BondsOrderTodayRecords(val stockDetail: List<OrderStatusDetailModel>? = null)
