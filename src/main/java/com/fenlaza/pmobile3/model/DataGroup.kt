package com.fenlaza.pmobile3.model

import com.google.gson.annotations.SerializedName

/** One page of community groups, with the total number of groups. */
data class DataGroup(
    @SerializedName("response")
    val response: List<ResponseGroup>? = null,
    @SerializedName("totalGroup")
    val totalGroup: Int = 0
)
