/*
 * Wraps one page of posts; isRefreshing is a var, so it can be changed after construction.
 */
package com.fenlaza.pmobile3.model.responseapimodel.posts

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class PostResponse(
    val data: PostData? = null,
    var isRefreshing: Boolean? = null
) : BaseResponseModel()
