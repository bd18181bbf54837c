/*
 * Holds the counter fields that quote tabs receive and is Serializable so it fits into arguments.
 * The @JvmField annotation exposes the properties as plain Java fields, which stops Kotlin from
 * generating getters. The explicit get methods therefore supply getCounterID() and the other
 * getters without clashing. mapperToCounterInfoBundle is the path that builds a bundle from a
 * CounterInformationModel.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import java.io.Serializable

/**
 * The part of a counter's information that its quote tabs get in their arguments.
 */
data class CounterInfoBundle(
    @JvmField val counterID: String? = null,
    @JvmField val product: String? = null,
    @JvmField val market: String? = null,
    @JvmField val productIcon: String? = null,
    @JvmField val delayIndicator: String? = null,
    @JvmField val exchange: String? = null,
    @JvmField val pmpTopic: String? = null
) : Serializable {
    fun getCounterID(): String? = counterID

    fun getMarket(): String? = market

    fun getProduct(): String? = product

    fun getDelayIndicator(): String? = delayIndicator

    fun getExchange(): String? = exchange

    fun getPmpTopic(): String? = pmpTopic

    fun getProductIcon(): String? = productIcon
}

/**
 * exchange is copied from exchangeDisplay, not from an exchange field, so the bundle carries the
 * display form of the exchange.
 */
fun mapperToCounterInfoBundle(model: CounterInformationModel): CounterInfoBundle =
    CounterInfoBundle(
        counterID = model.counterID,
        product = model.product,
        market = model.market,
        productIcon = model.productIcon,
        delayIndicator = model.delayIndicator,
        exchange = model.exchangeDisplay,
        pmpTopic = model.pmpTopic
    )
