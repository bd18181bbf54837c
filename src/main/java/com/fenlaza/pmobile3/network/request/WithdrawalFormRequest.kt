package com.fenlaza.pmobile3.network.request

import com.google.gson.annotations.SerializedName

/**
 * Request của Form rút tiền
 */
data class WithdrawalFormRequest(
        @SerializedName("theme") val theme: String,
        @SerializedName("accType") val accType: String? = null,
        @SerializedName("wdType") val wdType: String? = null,
        @SerializedName("wdRewardId") val wdRewardId: String? = null,
        @SerializedName("wdRewardDesc") val wdRewardDesc: String? = null,
        @SerializedName("wdCurrCode") val wdCurrCode: String? = null,
        @SerializedName("wdAmount") val wdAmount: String? = null,
        @SerializedName("resourceID") val resourceID: String? = null,
) : BaseMapRequest()
