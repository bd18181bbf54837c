package com.fenlaza.pmobile3.model.usso.response

data class WithdrawalOptSubAccountsModel(
    val currency: String = "",
    val withdrawalOptTypeInfo: String? = null,
    val withdrawalAccountInfo: String? = null
)
