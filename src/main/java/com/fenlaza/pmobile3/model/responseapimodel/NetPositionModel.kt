/*
 * One net position row: contract month and year, ids, symbol and exchange, with the
 * brought-forward, intraday and net figures kept as text.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class NetPositionModel(
    val month: String? = null,
    val orderID: String? = null,
    val transactionID: String? = null,
    val symbol: String? = null,
    val exchange: String? = null,
    val year: String? = null,
    val name: String? = null,
    val broughtForward: String? = null,
    val intraDay: String? = null,
    val netPosition: String? = null
)
