package com.fenlaza.pmobile3.model.responseapimodel

data class EnetResponseCustomModel(
    val txnResp: String? = null,
    val isSuccess: Boolean? = null,
    val msg: String? = null,
    val merChangeName: String? = null,
    val merChangeRef: String? = null,
    val eNETRef: String? = null,
    val dateTime: String? = null
)
