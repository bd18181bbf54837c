package com.fenlaza.pmobile3.model.responseapimodel

data class Counter(
    val name: String? = null,
    val productIcon: String? = null,
    val market: String? = null
)
