package com.fenlaza.pmobile3.model.responseapimodel

data class NewsHeadline(
    val title: String? = null
)
