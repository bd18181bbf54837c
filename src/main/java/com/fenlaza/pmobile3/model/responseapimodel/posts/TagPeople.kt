package com.fenlaza.pmobile3.model.responseapimodel.posts

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A user tagged in a post.
 */
@Parcelize
data class TagPeople(
    @SerializedName("tagId")
    val tagId: String? = null,
    @SerializedName("tagName")
    val tagName: String? = null,
    @SerializedName("tagAvatar")
    val tagAvatar: String? = null
) : Parcelable
