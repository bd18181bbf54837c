package com.fenlaza.pmobile3.model.usso.response

/** The kind of an options withdrawal. */
data class WithdrawalOptTypeInfo(
    val withdrawalOptType: Int? = null
)
