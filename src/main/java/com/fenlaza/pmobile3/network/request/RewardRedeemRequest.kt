package com.fenlaza.pmobile3.network.request

import com.google.gson.annotations.SerializedName

/**
 * Redeems an owned reward coupon.
 */
data class RewardRedeemRequest(
    @SerializedName("id") val id: String?,
    @SerializedName("type") val type: String?
) : BaseGamificationPartMapRequest()
