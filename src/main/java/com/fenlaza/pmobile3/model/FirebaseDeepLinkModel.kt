package com.fenlaza.pmobile3.model

import com.google.gson.annotations.SerializedName

/**
 * The "deeplink" JSON carried by a push notification or a launch intent.
 */
data class FirebaseDeepLinkModel(
    @SerializedName("screenName")
    val screenName: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("awardedId")
    val awardedId: String? = null
)
