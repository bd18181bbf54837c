package com.fenlaza.pmobile3.model.usso.response

data class OnlineFormsWithdrawlSubmitModel(
    val msg: String? = null
)
