/*
 * A key/value meta entry of a market call; sortPosition defaults to -1.
 */
package com.fenlaza.pmobile3.model

data class PostMetaMarketCall(
    var sortPosition: Int = -1,
    val key: String? = null,
    val value: String? = null
)
