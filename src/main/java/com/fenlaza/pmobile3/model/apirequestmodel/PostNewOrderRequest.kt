/*
 * Holds the fields for placing a new order as one immutable value, with price, quantity and other
 * order details all carried as text alongside an auth token.
 */
package com.fenlaza.pmobile3.model.apirequestmodel

import com.fenlaza.pmobile3.config.OS_VERSION_PHASE1
import com.fenlaza.pmobile3.utils.LocaleUtils

data class PostNewOrderRequest(
        val authToken: String,
        val action: String,
        val clearingClient: String,
        val currency: String,
        val dynamicTags: String,
        val instrument: String,
        val limitPrice: String,
        val orderQty: String,
        val orderType: String,
        val payment: String,
        val position: String,
        val tradingClient: String,
        val validity: String,

        val osVersion: String = OS_VERSION_PHASE1,
        val language: Int = LocaleUtils.LANGUAGE
)
