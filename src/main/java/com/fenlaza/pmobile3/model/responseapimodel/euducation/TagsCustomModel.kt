package com.fenlaza.pmobile3.model.responseapimodel.euducation

data class TagsCustomModel(
    var isSelected: Boolean? = null,
    val tagName: String? = null,
    val isTagAll: Boolean? = null
)
