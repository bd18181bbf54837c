/*
 * A news article's content response, in which source defaults to an empty string rather than null.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class NewsContentModel(
    val title: String? = null,
    val date: String? = null,
    val source: String = "",
    val content: String? = null,
    val contentType: String? = null
) : BaseResponseModel()
