package com.fenlaza.pmobile3.model.usso.response

data class RDSStatusModel(
    val statusAccount: Boolean? = null,
    val counterName: String? = null,
    val rdsInd: Boolean? = null,
    val optionsMsg: String = "",
    val rdscontent: String? = null,
    val subAccNo: String? = null
)
