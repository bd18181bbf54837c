package com.fenlaza.pmobile3.model.responseapimodel.euducation

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/** The product tags to filter articles and seminars by. */
data class FilterArticlesResponse(
    val products: List<TagsCustomModel>? = null
) : BaseResponseModel()
