package com.fenlaza.pmobile3.model.responseapimodel.posts

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class PostResponse(
    val data: Boolean? = null,
    var isRefreshing: Boolean? = null
) : BaseResponseModel()
