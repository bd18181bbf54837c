package com.fenlaza.pmobile3.network.request

import com.google.gson.annotations.SerializedName

/**
 * Names the community user (station id) whose profile or wall is read.
 */
data class UserProfileRequest(
    @SerializedName("cqUserId") val cqUserId: String?
) : BaseMapRequest()
