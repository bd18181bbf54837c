/*
 * Submit response: password flag, giro URL, status and bank, SBP status, counter list and total;
 * description defaults to empty.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class TradeSbpSubmitModel(
    val passwordRequire: Boolean? = null,
    val giroURL: String? = null,
    val giroStatus: String? = null,
    val description: String = "",
    val sbpStatus: String? = null,
    val giroBank: String? = null,
    val list: List<CounterSbp>? = null,
    val total: String? = null
) : BaseResponseModel()
