/*
 * A news headline: its title, publish time and the URI of its content.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class NewsHeadline(
    val title: String? = null,
    val publishedTime: String? = null,
    val contentURI: String? = null
)
