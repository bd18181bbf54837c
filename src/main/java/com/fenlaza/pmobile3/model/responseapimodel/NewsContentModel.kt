package com.fenlaza.pmobile3.model.responseapimodel

data class NewsContentModel(
    val title: String? = null,
    val date: String? = null,
    val source: Boolean = false,
    val content: String? = null,
    val contentType: Boolean? = null
) : BaseResponseModel()
