package com.fenlaza.pmobile3.model.robo

data class TransactionHistoryRoboRequestModel(
    val bina: String? = null,
    val accountNo: String? = null,
    val fromDate: String? = null,
    val currCD: String? = null
)
