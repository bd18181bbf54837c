package com.fenlaza.pmobile3.model.responseapimodel

data class Date(
    val display: String? = null
)
