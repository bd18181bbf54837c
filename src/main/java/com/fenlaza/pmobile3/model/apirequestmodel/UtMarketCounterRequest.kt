/*
 * A ranking query for market counters, whose five values are strings that default to empty.
 */
package com.fenlaza.pmobile3.model.apirequestmodel

data class UtMarketCounterRequest(
    val accountType: String = "",
    val rankOption: String = "",
    val rankType: String = "",
    val top: String = "",
    val assets: String = ""
)
