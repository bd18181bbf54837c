package com.fenlaza.pmobile3.model.responseapimodel

/**
 * Both lists default to empty when a constructor argument is omitted.
 */
data class PricesOfCountersModel(
    val priceListExtMarkets: List<Price> = emptyList(),
    val priceList: List<Price> = emptyList()
) : BaseResponseModel()
