/*
 * Options account balance: portfolioValue, buyingPower and infixPlf as strings, at top level
 * beside code and msg.
 */
package com.fenlaza.pmobile3.model.usso.response

import com.fenlaza.pmobile3.model.usso.USSOBaseResponse

data class AccountBalanceItemResponse(
    val portfolioValue: String? = null,
    val buyingPower: String? = null,
    val infixPlf: String? = null
) : USSOBaseResponse()
