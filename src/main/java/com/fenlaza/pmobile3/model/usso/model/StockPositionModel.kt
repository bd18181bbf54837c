/*
 * One stock holding: name, holding code, exchange quantity, counter id and nameTransferIn as
 * strings, with lastPrice and qty as numbers.
 */
package com.fenlaza.pmobile3.model.usso.model

data class StockPositionModel(
    val stockName: String? = null,
    val stockCodeHoldings: String? = null,
    val qtyExchange: String? = null,
    val counterId: String? = null,
    val nameTransferIn: String? = null,
    val lastPrice: Double? = null,
    val qty: Double? = null
)
