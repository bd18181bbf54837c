/*
 * Unwraps a comments page in two levels: the "data" object, then its "responses" list of
 * CommentModel, each of them nullable.
 */
package com.fenlaza.pmobile3.model.responseapimodel.posts

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** One page of a post's comments. */
data class CommentResponse(
    @SerializedName("data")
    val data: CommentResponseData? = null
) : BaseResponseModel()

data class CommentResponseData(
    @SerializedName("responses")
    val responses: List<CommentModel>? = null
)
