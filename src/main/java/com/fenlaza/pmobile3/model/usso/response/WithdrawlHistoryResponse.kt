package com.fenlaza.pmobile3.model.usso.response

import com.fenlaza.pmobile3.model.usso.USSOBaseResponse

data class WithdrawlHistoryResponse(
    val passwordRequire: String? = null,
    val listHistoryItemModel: List<String>? = null
) : USSOBaseResponse()
