package com.fenlaza.pmobile3.model.responseapimodel

/**
 * A counter id reads "PRODUCT/MARKET/..."; these give its product and market parts.
 */
fun String.extractProductType(): String? = split("/").getOrNull(0)

fun String?.extractMarket(): String? = this?.split("/")?.getOrNull(1)
