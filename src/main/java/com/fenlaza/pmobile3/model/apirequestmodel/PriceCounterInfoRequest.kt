/*
 * Bundles the fields of a price counter info request; osVersion and language take defaults from
 * app config and the current locale, so callers normally supply only the counter, feed and market
 * values.
 */
package com.fenlaza.pmobile3.model.apirequestmodel

import com.fenlaza.pmobile3.config.OS_VERSION_PHASE1
import com.fenlaza.pmobile3.utils.LocaleUtils

data class PriceCounterInfoRequest (
    val counterId: String,
    val cp: Int,
    val feedCode: String,
    val lastDone: String,
    val mainFeedCode: String,
    val priceAccess: String,
    val priceMode: Int,
    val optionType: Int,
    val market: String,
    val osVersion: String = OS_VERSION_PHASE1,
    val language: Int = LocaleUtils.LANGUAGE
)
