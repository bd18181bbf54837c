package com.fenlaza.pmobile3.model.robo

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The robo account transaction history; the screen groups the entries by currency (currCd). */
data class TransactionHistoryRoboResponse(
    @SerializedName("data")
    val data: TransactionHistoryRoboData? = null
) : BaseResponseModel()

data class TransactionHistoryRoboData(
    @SerializedName("txHistory")
    val txHistory: List<TransactionHistoryRoboItem>? = null
)

/** One transaction: dates as sent by the server, debit/credit as display text, balFwd the balance after it. */
data class TransactionHistoryRoboItem(
    @SerializedName("currCd")
    val currCd: String? = null,
    @SerializedName("transDate")
    val transDate: String? = null,
    @SerializedName("prDate")
    val prDate: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("debit")
    val debit: String? = null,
    @SerializedName("credit")
    val credit: String? = null,
    @SerializedName("balFwd")
    val balFwd: Double? = null
)
