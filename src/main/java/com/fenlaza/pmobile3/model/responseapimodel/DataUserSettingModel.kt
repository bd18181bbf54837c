package com.fenlaza.pmobile3.model.responseapimodel

import com.google.gson.annotations.SerializedName

/**
 * The community notifications the user has switched on.
 */
data class DataUserSettingModel(
    @SerializedName("isAllNotify")
    val isAllNotify: Boolean = false,
    @SerializedName("isEventNotify")
    val isEventNotify: Boolean = false,
    @SerializedName("isDirectMessageNotify")
    val isDirectMessageNotify: Boolean = false,
    @SerializedName("isGroupMessageNotify")
    val isGroupMessageNotify: Boolean = false,
    @SerializedName("isPostNotify")
    val isPostNotify: Boolean = false,
    @SerializedName("isTagNotify")
    val isTagNotify: Boolean = false,
    @SerializedName("isCommentNotify")
    val isCommentNotify: Boolean = false
) {
    /**
     * The settings as the fields of the update request.
     */
    fun toMap(): HashMap<String, Any> = hashMapOf(
        "isAllNotify" to isAllNotify,
        "isEventNotify" to isEventNotify,
        "isDirectMessageNotify" to isDirectMessageNotify,
        "isGroupMessageNotify" to isGroupMessageNotify,
        "isPostNotify" to isPostNotify,
        "isTagNotify" to isTagNotify,
        "isCommentNotify" to isCommentNotify
    )
}
