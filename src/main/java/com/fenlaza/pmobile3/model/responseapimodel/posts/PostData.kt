package com.fenlaza.pmobile3.model.responseapimodel.posts

data class PostData(
    val response: String = "",
    val totalPage: Int? = null
)
