package com.fenlaza.pmobile3.model.responseapimodel

import com.google.gson.annotations.SerializedName

/** The eNETS payment result, with the merchant and eNETS references. */
data class EnetResponseCustomModel(
    @SerializedName("txnResp")
    val txnResp: TxnResp? = null,
    @SerializedName("isSuccess")
    val isSuccess: Boolean = false,
    @SerializedName("msg")
    val msg: String = "",
    @SerializedName("merChangeName")
    val merChangeName: String? = null,
    @SerializedName("merChangeRef")
    val merChangeRef: String? = null,
    @SerializedName("eNETRef")
    val eNETRef: String? = null,
    @SerializedName("dateTime")
    val dateTime: String = ""
) {
    /** The transaction response of eNETS. */
    data class TxnResp(
        @SerializedName("msg")
        val msg: Msg? = null
    )

    /** The eNETS status fields of a transaction. */
    data class Msg(
        @SerializedName("netsTxnStatus")
        val netsTxnStatus: String? = null,
        @SerializedName("stageRespCode")
        val stageRespCode: String? = null,
        @SerializedName("netsTxnMsg")
        val netsTxnMsg: String? = null,
        @SerializedName("currencyCode")
        val currencyCode: String? = null,
        @SerializedName("netsAmountDeducted")
        val netsAmountDeducted: Double? = null
    )
}
