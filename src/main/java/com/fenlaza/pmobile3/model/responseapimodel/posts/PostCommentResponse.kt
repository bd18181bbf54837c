package com.fenlaza.pmobile3.model.responseapimodel.posts

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The comment just posted or updated. */
data class PostCommentResponse(
    @SerializedName("comment")
    val comment: CommentModel? = null
) : BaseResponseModel()
