package com.fenlaza.pmobile3.network.request

import com.google.gson.annotations.SerializedName

/**
 * The community profile fields to change; null fields are left as they are.
 */
data class UpdateUserProfileRequest(
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("nickname") val nickname: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("email") val email: String? = null
) : BaseMapRequest()
