/*
 * A fixed title and data pair, plus text and value that may change.
 */
package com.fenlaza.pmobile3.model

data class BaseModifyModel(
    val title: String? = null,
    val data: String? = null,
    var text: String? = null,
    var value: String? = null
)
