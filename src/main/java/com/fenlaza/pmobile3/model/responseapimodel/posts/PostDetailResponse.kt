package com.fenlaza.pmobile3.model.responseapimodel.posts

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.Data

data class PostDetailResponse(
    val data: Data? = null,
    val share: String? = null,
    val postId: String? = null,
    val path: String? = null,
    val second: String? = null
) : BaseResponseModel()
