/*
 * Result of submitting an order, with password and 2FA requirement flags and an optional trade
 * result.
 */
package com.fenlaza.pmobile3.model

data class SubmitModel(
    val authToken: String,
    val code: Int,
    val errors: List<Any>,
    val exceedAmt: Any,
    val msg: String,
    val orderDetailsURI: String,
    val orderNo: Int,
    val passwordRequire: Boolean,
    val twoFARequire: Boolean,
    val warnings: List<Any>,
    val tradeOrderResult: TradeOrderResultModel? = null
)
