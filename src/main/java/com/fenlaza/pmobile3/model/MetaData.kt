/*
 * Describes a web page by its url, title, description and images; every field defaults to an empty
 * string.
 */
package com.fenlaza.pmobile3.model

data class MetaData(
    val url: String = "",
    val pageTitle: String = "",
    val description: String = "",
    val thunbnail: String = "",
    val webIcon: String = "",
    val imageurl: String = ""
)
