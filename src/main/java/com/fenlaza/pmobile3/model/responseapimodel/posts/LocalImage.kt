package com.fenlaza.pmobile3.model.responseapimodel.posts

data class LocalImage(
    var index: String = "",
    var isSelected: Boolean? = null,
    val uri: String? = null
)
