package com.fenlaza.pmobile3.model

data class MetaData(
    val webIcon: String = "",
    val pageTitle: String = "",
    val url: String = "",
    val imageurl: String = "",
    val thunbnail: String = ""
)
