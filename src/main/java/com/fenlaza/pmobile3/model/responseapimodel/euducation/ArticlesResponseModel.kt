package com.fenlaza.pmobile3.model.responseapimodel.euducation

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/** A page of education articles or guides. */
data class ArticlesResponseModel(
    val data: ArticlesData? = null
) : BaseResponseModel() {
    data class ArticlesData(
        val listPost: List<ArticlesPostModel>? = null
    )
}
