package com.fenlaza.pmobile3.model.usso.response

data class OnlineFormsWithdrawlValidateModel(
    val authToken: String? = null
)
