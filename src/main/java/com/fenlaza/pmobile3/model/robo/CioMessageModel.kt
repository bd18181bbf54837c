package com.fenlaza.pmobile3.model.robo

import com.google.gson.annotations.SerializedName

/** One CIO message: its text and the linked page's name; the click action is set by the screen. */
data class CioMessageModel(
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("urlName")
    val urlName: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @Transient
    var callBackWhenClickItem: (() -> Unit)? = null
)
