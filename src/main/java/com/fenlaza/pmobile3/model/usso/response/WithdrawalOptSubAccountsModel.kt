package com.fenlaza.pmobile3.model.usso.response

import com.fenlaza.pmobile3.model.usso.USSOBaseResponse

data class WithdrawalOptSubAccountsModel(
    val currency: String = "",
    val withdrawalOptTypeInfo: String? = null,
    val withdrawalAccountInfo: String? = null
) : USSOBaseResponse()
