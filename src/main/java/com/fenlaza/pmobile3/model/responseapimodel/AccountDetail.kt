package com.fenlaza.pmobile3.model.responseapimodel

data class AccountDetail(
    val currency: String? = null
)
