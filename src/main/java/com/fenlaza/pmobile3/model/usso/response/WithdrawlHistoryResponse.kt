/*
 * Holds passwordRequire and the withdrawal history list, read from the JSON key "history",
 * alongside the base response fields.
 */
package com.fenlaza.pmobile3.model.usso.response

import com.fenlaza.pmobile3.model.usso.USSOBaseResponse
import com.google.gson.annotations.SerializedName

data class WithdrawlHistoryResponse(
    val passwordRequire: Boolean? = null,
    @SerializedName("history")
    val listHistoryItemModel: List<com.fenlaza.pmobile3.model.HistoryItemModel>? = null
) : USSOBaseResponse()
