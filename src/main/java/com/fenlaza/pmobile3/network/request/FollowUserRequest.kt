package com.fenlaza.pmobile3.network.request

import com.google.gson.annotations.SerializedName

/**
 * Follows or unfollows a user; followType is a FollowUser value.
 */
data class FollowUserRequest(
    @SerializedName("followType") val followType: Int,
    @SerializedName("targetUserId") val targetUserId: String?
) : BaseMapRequest()
