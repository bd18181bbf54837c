package com.fenlaza.pmobile3.model.usso.response

/**
 * The options account's risk disclosure (RDS) state.
 */
data class RDSStatusModel(
    val statusAccount: Boolean = false,
    val rdsInd: Boolean = false,
    val optionsMsg: String = "",
    val rdscontent: String = "",
    val subAccNo: String = "",
    val counterName: String = ""
)
