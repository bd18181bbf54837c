/*
 * An account's available cash and credit left, both empty strings by default.
 */
package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class TradeCFDLimitBalanceModel(
    val availCash: String = "",
    val creditLeft: String = ""
) : BaseResponseModel()
