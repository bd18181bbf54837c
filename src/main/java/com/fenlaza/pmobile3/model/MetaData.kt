package com.fenlaza.pmobile3.model

data class MetaData(
    val webIcon: Boolean = false,
    val pageTitle: String = "",
    val url: String? = null,
    val imageurl: Boolean = false,
    val thunbnail: String = ""
)
