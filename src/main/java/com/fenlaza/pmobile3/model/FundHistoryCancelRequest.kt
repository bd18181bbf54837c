package com.fenlaza.pmobile3.model

data class FundHistoryCancelRequest(
    val password: String? = null,
    val currentProduct: String? = null,
    val wdProcessNos: String? = null,
    val ccProcessNos: String? = null,
    val currentDate: String? = null
)
