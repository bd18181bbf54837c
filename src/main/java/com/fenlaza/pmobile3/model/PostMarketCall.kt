package com.fenlaza.pmobile3.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** One market call post (daily morning / weekly call); postMeta holds its key/value meta. */
@Parcelize
data class PostMarketCall(
    @SerializedName("position")
    val position: Int? = null,
    @SerializedName("postTitle")
    val postTitle: String = "",
    @SerializedName("postDate")
    val postDate: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("postMeta")
    val postMeta: List<PostMetaArticles>? = null
) : Parcelable
