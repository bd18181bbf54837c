package com.fenlaza.pmobile3.model.responseapimodel.posts

data class LocalImage(
    var index: Boolean = false,
    var isSelected: Boolean? = null,
    val uri: Boolean? = null
)
