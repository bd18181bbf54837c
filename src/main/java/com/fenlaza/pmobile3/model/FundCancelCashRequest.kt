/*
 * Request body whose fields Gson serializes under the keys FormType and ProcessNo.
 */
package com.fenlaza.pmobile3.model

import com.google.gson.annotations.SerializedName

data class FundCancelCashRequest(
    @SerializedName("FormType")
    val formType: String?,
    @SerializedName("ProcessNo")
    val processNo: Int?
)
