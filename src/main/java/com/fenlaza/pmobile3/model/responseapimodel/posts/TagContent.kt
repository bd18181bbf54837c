/*
 * Holds one tag read from JSON by Gson. positionStart and positionEnd are transient, so Gson skips
 * them and they stay at -1 until set.
 */
package com.fenlaza.pmobile3.model.responseapimodel.posts

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.constant.TagType

data class TagContent(
    @SerializedName("title")
    val title: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("isBlock")
    val isBlock: String?,
    @Transient
    var positionStart: Int = -1,
    @Transient
    var positionEnd: Int = -1
) {
    companion object {
        fun hashtag(tag: String) = TagContent(tag, "", TagType.TOPIC.value.toString(), "")
    }

    /**
     * Only the exact string "true" counts; null or any other text gives false.
     */
    val block: Boolean
        get() = isBlock == "true"
}
