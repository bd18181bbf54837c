/*
 * Groups purchase and sell balance limits as nullable strings that default to null.
 */
package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class PurchaseBalanceModel(
    val aFundBal: String? = null,
    val buyLimitBal: String? = null,
    val maxPurchaseBal: String? = null,
    val sellLimitBal: String? = null
) : BaseResponseModel()
