package com.fenlaza.pmobile3.model.robo

import com.fenlaza.pmobile3.network.request.BaseMapRequest
import com.google.gson.annotations.SerializedName

/** The query of a robo account's transaction history. */
data class TransactionHistoryRoboRequestModel(
    @SerializedName("bina")
    val bina: String? = null,
    @SerializedName("accountNo")
    val accountNo: String? = null,
    @SerializedName("fromDate")
    val fromDate: String? = null,
    @SerializedName("currCD")
    val currCD: String? = null
) : BaseMapRequest()
