/*
 * One article's detail: creation date, title, thumbnail and content. viewCount is the only field
 * that can be reassigned.
 */
package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class ArticlesBondsDetailModel(
    val creationDate: String? = null,
    val title: String? = null,
    val thumbnail: String? = null,
    val content: String? = null,
    var viewCount: String? = null
) : BaseResponseModel()
