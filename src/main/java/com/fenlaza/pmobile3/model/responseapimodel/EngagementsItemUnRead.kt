package com.fenlaza.pmobile3.model.responseapimodel

import com.google.gson.annotations.SerializedName

data class EngagementsItemUnRead(
    @SerializedName("all")
    val allCount: Int,
    @SerializedName("tag")
    val tagCount: Int,
    @SerializedName("like")
    val likeCount: Int,
    @SerializedName("share")
    val shareCount: Int,
    @SerializedName("comment")
    val commentCount: Int,
    @SerializedName("follow")
    val followCount: Int,
) {
    /**
     * True only when every counter, allCount included, is zero. Any single nonzero count of any
     * kind makes this false.
     */
    fun isReadAll(): Boolean {
        return allCount == 0 && tagCount == 0 && likeCount == 0 && shareCount == 0 && commentCount == 0 && followCount == 0
    }
}
