package com.fenlaza.pmobile3.model.responseapimodel.posts

data class Group(
    val groupId: String? = null
)
