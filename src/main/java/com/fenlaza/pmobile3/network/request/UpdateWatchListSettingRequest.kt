package com.fenlaza.pmobile3.network.request

import com.google.gson.annotations.SerializedName

/**
 * Turns one watchlist display setting on or off.
 */
data class UpdateWatchListSettingRequest(
    @SerializedName("settingKey") val settingKey: String?,
    @SerializedName("settingValue") val settingValue: Boolean?
) : BaseMapRequest()
