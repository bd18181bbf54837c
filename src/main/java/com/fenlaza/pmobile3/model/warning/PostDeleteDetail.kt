/*
 * Gson model holding a post's id, text, raw creation-time string, reason strings, attached
 * resources, author, shared post and group; getPostedDate formats createDate for display.
 */
package com.fenlaza.pmobile3.model.warning

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.model.responseapimodel.posts.AuthorModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.ResourceModel

data class PostDeleteDetail(
    @SerializedName("post_id")
    val postId: String?,
    @SerializedName("content")
    val content: String?,
    @SerializedName("create_date")
    val createDate: String?,
    @SerializedName("reasons")
    val reasons: List<String>?,

    @SerializedName("resource")
    var resources: ArrayList<ResourceModel>? = null,
    @SerializedName("author")
    val author: AuthorModel? = null,
    @SerializedName("share")
    val share: PostModel? = null,
    @SerializedName("group")
    val group: GroupData?
) {

}
