/*
 * The response for one post: the post itself, with share, postId, path and second, each possibly
 * absent.
 */
package com.fenlaza.pmobile3.model.responseapimodel.posts

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class PostDetailResponse(
    val data: PostModel? = null,
    val share: String? = null,
    val postId: String? = null,
    val path: String? = null,
    val second: String? = null
) : BaseResponseModel()
