/*
 * Pairs a key string with one article post, both nullable, beside BaseResponseModel's fields.
 */
package com.fenlaza.pmobile3.model.responseapimodel.euducation

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class ArticlesDetailResponseModel(
    val key: String? = null,
    val data: ArticlesPostModel? = null
) : BaseResponseModel()
