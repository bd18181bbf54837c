package com.fenlaza.pmobile3.model.responseapimodel

import com.fenlaza.pmobile3.constant.TypeDate

/**
 * A date of the order list: its text, its kind (today's orders, subscription orders, or a past
 * date from the server, which has none) and the address of its order history.
 */
data class Date(
    val display: String? = null,
    val typeDate: TypeDate? = null,
    val historyURI: String? = null
)
