/*
 * The result of a bond trade calculation: price, yield, trade amount, accrued interest and
 * settlement amount.
 */
package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class TradeBondCalculateModel(
    var price: String = "",
    var yield: String = "",
    val tradeAmt: String = "",
    val accruedInterest: String = "",
    val settlementAmt: String = ""
) : BaseResponseModel()
