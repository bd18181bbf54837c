/*
 * Generic options API envelope: code and msg from the base, plus a typed data payload.
 */
package com.fenlaza.pmobile3.model.usso

import com.google.gson.annotations.SerializedName

data class USSODataResponse<T>(
    @SerializedName("data")
    val data: T? = null
) : USSOBaseResponse()
