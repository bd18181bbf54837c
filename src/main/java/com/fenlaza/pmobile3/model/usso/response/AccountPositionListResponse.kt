package com.fenlaza.pmobile3.model.usso.response

import com.fenlaza.pmobile3.model.usso.USSOBaseResponse
import com.fenlaza.pmobile3.model.usso.model.AccountPositionItemModel

/** The options account's positions. */
data class AccountPositionListResponse(val data: List<AccountPositionItemModel>? = null) : USSOBaseResponse()
