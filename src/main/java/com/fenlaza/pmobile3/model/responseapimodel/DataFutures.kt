/*
 * A counter entry like DataFX but with marginCurrency and without tick size or highlight span; the
 * delay indicator comes both as Boolean isDelayIndicator and as string delayIndicator.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class DataFutures(
    val name: String? = null,
    val productIcon: String? = null,
    val product: String? = null,
    val counterId: String? = null,
    val symbol: String? = null,
    val exchageDisplay: String? = null,
    val isDelayIndicator: Boolean? = null,
    val counter: CounterDetail? = null,
    val price: Price? = null,
    val pmpTopic: String? = null,
    val market: String? = null,
    val exchange: String? = null,
    val delayIndicator: String? = null,
    val marginCurrency: String? = null
)
