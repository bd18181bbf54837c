package com.fenlaza.pmobile3.model

data class AccountRoboModel(
    var isSelected: Boolean? = null,
    val accNo: String? = null,
    val approveStatus: String? = null,
    val fundSource: String? = null
)
