/*
 * One page of posts from the server, plus the total page count; either may be absent.
 */
package com.fenlaza.pmobile3.model.responseapimodel.posts

data class PostData(
    val response: List<PostModel>? = null,
    val totalPage: Int? = null
)
