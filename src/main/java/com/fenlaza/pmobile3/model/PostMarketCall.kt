package com.fenlaza.pmobile3.model

data class PostMarketCall(
    val position: String? = null,
    val id: String? = null,
    val postMeta: List<String>? = null
)
