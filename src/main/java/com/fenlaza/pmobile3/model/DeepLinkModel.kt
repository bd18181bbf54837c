/*
 * A deep link: its product access type, screen name and raw data.
 */
package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.constant.ProductAccessType

data class DeepLinkModel(
    val type: ProductAccessType? = null,
    val screenName: String? = null,
    val rawData: String? = null
)
