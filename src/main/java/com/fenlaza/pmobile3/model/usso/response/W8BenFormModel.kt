package com.fenlaza.pmobile3.model.usso.response

data class W8BenFormModel(
    val url: String? = null
)
