package com.fenlaza.pmobile3.model.screener.request

import com.google.gson.annotations.SerializedName

/**
 * A filter of a screener request: the values (a list of names, a number or a text) and the code
 * of the filter they are for.
 */
data class FilterValueReq(
    @SerializedName("filterValueMobiles")
    val filterValueMobiles: Any?,
    @SerializedName("filterCodeMobile")
    val filterCodeMobile: String?
)
