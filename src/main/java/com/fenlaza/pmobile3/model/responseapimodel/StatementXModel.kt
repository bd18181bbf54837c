package com.fenlaza.pmobile3.model.responseapimodel

data class StatementXModel(
    val displayName: String? = null,
    val fileName: String? = null,
    val filePath: String? = null,
    val accountNo: String? = null
)
