package com.fenlaza.pmobile3.model.usso.response

/**
 * Where the W-8BEN form is filled in.
 */
data class W8BenFormModel(
    val url: String = ""
)
