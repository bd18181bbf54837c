package com.fenlaza.pmobile3.network.request

import com.google.gson.annotations.SerializedName

/**
 * Reports the user's activity status to the gamification service.
 */
data class MamboRequest(
    @SerializedName("status") val status: String?
) : BaseGamificationPartMapRequest()
