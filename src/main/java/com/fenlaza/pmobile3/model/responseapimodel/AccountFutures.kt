/*
 * Response envelope around a single nullable AccountFuturesData, read through data.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class AccountFutures(
    val data: AccountFuturesData? = null
) : BaseResponseModel()
