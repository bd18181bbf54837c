package com.fenlaza.pmobile3.model.responseapimodel

import unnamed.AppDataManager

/**
 * Both lists default to empty when a constructor argument is omitted.
 */
data class PricesOfCountersModel(
    val priceListExtMarkets: List<Price> = emptyList(),
    val priceList: List<Price> = emptyList()
) : BaseResponseModel() {
    /** The prices of the list that the pricelist path serves: extended-market ones when enabled. */
    val info: List<Price>
        get() = if (AppDataManager.enableConfigSettings()) priceListExtMarkets else priceList
}
