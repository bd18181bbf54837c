package com.fenlaza.pmobile3.model.responseapimodel.posts

open class PostData(
    val response: Boolean = false,
    val totalPage: Int? = null
)
