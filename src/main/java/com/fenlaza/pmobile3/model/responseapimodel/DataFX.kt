/*
 * One counter entry: name, symbol, counterId, product, market, exchange, exchageDisplay and
 * pmpTopic, with a nested CounterDetail and Price, spTickSize, two delay indicators and a
 * highlight span given as start and length.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class DataFX(
    val name: String? = null,
    val product: String? = null,
    val symbol: String? = null,
    val productIcon: String? = null,
    val exchange: String? = null,
    val counterId: String? = null,
    val counter: CounterDetail? = null,
    val exchageDisplay: String? = null,
    val isDelayIndicator: Boolean? = null,
    val market: String? = null,
    val spTickSize: Double? = null,
    val price: Price? = null,
    val highlightStartPosition: Int? = null,
    val highlightLengthOfCharacters: Int? = null,
    val pmpTopic: String? = null,
    val delayIndicator: String? = null
)
