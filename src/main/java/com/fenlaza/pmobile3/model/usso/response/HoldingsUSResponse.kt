package com.fenlaza.pmobile3.model.usso.response

import com.fenlaza.pmobile3.model.usso.USSOBaseResponse

data class HoldingsUSResponse(
    val msg: String? = null,
    val historyList: Boolean = false,
    val historyItemModel: String? = null,
    val passwordRequire: Boolean? = null
) : USSOBaseResponse()
