/*
 * Names a market data product by its product group string.
 */
package com.fenlaza.pmobile3.model.marketdata.domain

enum class MarketDataProduct(val productGroup: String) {
    L2_NON_PRO("59")
}
