package com.fenlaza.pmobile3.model.responseapimodel

/**
 * A row of the market depth table: the buy and sell prices of one level with their volumes and,
 * where the market shows them, the number of orders on each side.
 */
data class MarketDepth(
    var buy: String? = null,
    var buyVol: String? = null,
    var sell: String? = null,
    var sellVol: String? = null,
    var ordersLeft: String? = null,
    var ordersRight: String? = null
) {
    companion object {
        /**
         * A row with no values yet, filled later by price updates.
         */
        fun empty() = MarketDepth()
    }
}
