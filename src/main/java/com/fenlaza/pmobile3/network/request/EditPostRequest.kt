package com.fenlaza.pmobile3.network.request

import com.google.gson.Gson
import com.fenlaza.pmobile3.model.responseapimodel.posts.TagPeople

/**
 * An edit of a post, sent as multipart parts by FollowViewModel.preparePartMap: the tagged people
 * go as JSON (updateTagPeople), the topic name as topic, removed resources as a list of ids.
 */
data class EditPostRequest(
    val groupId: String,
    val postId: String,
    val privacy: String?,
    val topicName: String,
    val resourceIdDelete: String? = null,
    val content: String? = null,
    val tagPeople: List<TagPeople>? = null
) {
    val topic: String
        get() = topicName

    val updateTagPeople: String?
        get() = tagPeople?.let { Gson().toJson(it) }
}
