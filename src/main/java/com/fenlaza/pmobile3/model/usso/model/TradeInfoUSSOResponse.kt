/*
 * Options API envelope whose data is the order ticket's choices, alongside code and msg.
 */
package com.fenlaza.pmobile3.model.usso.model

import com.fenlaza.pmobile3.model.usso.USSOBaseResponse
import com.google.gson.annotations.SerializedName

data class TradeInfoUSSOResponse(
    @SerializedName("data")
    val data: TradeInfoUSSOModel? = null
) : USSOBaseResponse()
