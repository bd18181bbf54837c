/*
 * Carries a comment report: the post, group and comment IDs, plus the action, report type, level
 * and reason, all as JSON fields.
 */
package com.fenlaza.pmobile3.network.request

import com.google.gson.annotations.SerializedName

/**
 * Not a data class, so it has no generated equals, copy or toString.
 */
class ReportCommentRequest(
    @SerializedName("postId")
    val postId: String,
    @SerializedName("groupId")
    val groupId: String,

    @SerializedName("commentId")
    val commentId: String,

    @SerializedName("subCommentId")
    val subCommentId: String,

    @SerializedName("secondSubCommentId")
    val secondSubCommentId: String? = null,

    @SerializedName("action")
    val action: String,

    @SerializedName("reportType")
    val reportType: String,

    @SerializedName("reportLevel")
    val reportLevel: String,

    @SerializedName("reason")
    val reason: String,


    ) : BaseMapRequest()
