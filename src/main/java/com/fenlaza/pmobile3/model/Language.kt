package com.fenlaza.pmobile3.model

data class Language(
    val languageName: String? = null,
    var value: String? = null
)
