/*
 * Holds the parent comment ID, sub-comment ID and paging values that Gson writes under the
 * annotated JSON keys.
 */
package com.fenlaza.pmobile3.network.request

import com.google.gson.annotations.SerializedName

data class GetSubChildCommentsRequest(
    @SerializedName("commentId")
    val commentId: String,


    @SerializedName("subCommentId")
    val subCommentId: String,

    @SerializedName("page")
    val page: Int,

    @SerializedName("pageSize")
    val pageSize: Int = 1000,


    ) : BaseMapRequest()
