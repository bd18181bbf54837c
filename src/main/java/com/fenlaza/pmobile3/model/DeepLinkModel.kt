package com.fenlaza.pmobile3.model

data class DeepLinkModel(
    val type: String? = null,
    val rawData: String? = null,
    val screenName: String? = null
)
