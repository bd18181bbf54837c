/*
 * An article list entry in which viewCount alone may be reassigned after creation.
 */
package com.fenlaza.pmobile3.model

data class ArticlesBondsModel(
    val title: String? = null,
    val thumbnail: String? = null,
    val creationDate: String? = null,
    val articleId: String? = null,
    var viewCount: String? = null
)
