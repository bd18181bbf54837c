package com.fenlaza.pmobile3.network.request

import com.google.gson.annotations.SerializedName

/**
 * Names the reward whose shop or inventory detail is read.
 */
data class RewardDetailShopRequest(
    @SerializedName("key") val key: String?
) : BaseMapRequest()
