package com.fenlaza.pmobile3.model

data class PostMetaMarketCall(
    var sortPosition: Int? = null,
    val key: String? = null
)
