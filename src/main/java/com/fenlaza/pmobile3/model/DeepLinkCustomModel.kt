package com.fenlaza.pmobile3.model

/**
 * An Appsflyer deep link result kept across a session-timeout logout.
 */
data class DeepLinkCustomModel(
    val afScreenName: String? = null,
    val afRawData: String? = null,
    val afDeepLinkError: String? = null
)
