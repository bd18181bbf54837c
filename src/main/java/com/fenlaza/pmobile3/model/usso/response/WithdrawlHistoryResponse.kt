package com.fenlaza.pmobile3.model.usso.response

import com.fenlaza.pmobile3.model.usso.USSOBaseResponse

data class WithdrawlHistoryResponse(
    val passwordRequire: Boolean? = null,
    val listHistoryItemModel: List<com.fenlaza.pmobile3.model.HistoryItemModel>? = null
) : USSOBaseResponse()
