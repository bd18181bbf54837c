package com.fenlaza.pmobile3.model

/** A row of a two-page info table: its title, the first page's value and the second page's. */
data class MultiPageInfo(
    val title: String? = null,
    val content: String? = null,
    val content1: String? = null
)
