/*
 * Describes reposting a post from a group with a required topic; content, target group and privacy
 * default to empty strings.
 */
package com.fenlaza.pmobile3.network.request

import com.google.gson.annotations.SerializedName

data class RepostModelRequest(
    @SerializedName("postId")
    val postId: String,
    @SerializedName("groupId")
    val groupId: String,

    @SerializedName("content")
    val content: String? = "",


    @SerializedName("topic")
    val topic: String,


    @SerializedName("targetGroup")
    val targetGroup: String = "",

    @SerializedName("privacy")
    val privacy: String = ""

) : BaseMapRequest()
