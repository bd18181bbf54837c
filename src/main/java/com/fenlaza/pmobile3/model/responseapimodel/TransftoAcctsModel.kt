package com.fenlaza.pmobile3.model.responseapimodel

data class TransftoAcctsModel(
    val formatAcct: String? = null
)
