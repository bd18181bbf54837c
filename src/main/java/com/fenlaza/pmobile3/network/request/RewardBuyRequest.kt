package com.fenlaza.pmobile3.network.request

import com.google.gson.annotations.SerializedName

/**
 * Buys the reward of the given key with coins.
 */
data class RewardBuyRequest(
    @SerializedName("key") val key: String
) : BaseGamificationPartMapRequest()
