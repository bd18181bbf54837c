package com.fenlaza.pmobile3.model.usso.model

data class StockPositionModel(
    val counterId: String? = null,
    val qtyExchange: String? = null,
    val nameTransferIn: String? = null,
    val stockCodeHoldings: String? = null,
    val stockName: String? = null
)
