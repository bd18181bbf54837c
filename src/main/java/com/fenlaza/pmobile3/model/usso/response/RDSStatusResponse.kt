/*
 * Reads the options account's RDS state from the server. convertToDomainModel turns it into
 * RDSStatusModel, replacing each null with false or empty text so screens need no null checks.
 */
package com.fenlaza.pmobile3.model.usso.response

import com.fenlaza.pmobile3.model.usso.USSOBaseResponse
import com.google.gson.annotations.SerializedName

/**
 * The six fields map one to one, by name, onto RDSStatusModel. Adding a field needs the same
 * change here, in the model and in convertToDomainModel.
 */
data class RDSStatusResponse(
    @SerializedName("statusAccount")
    val statusAccount: Boolean? = null,
    @SerializedName("rdsInd")
    val rdsInd: Boolean? = null,
    @SerializedName("optionsMsg")
    val optionsMsg: String? = null,
    @SerializedName("rdscontent")
    val rdscontent: String? = null,
    @SerializedName("subAccNo")
    val subAccNo: String? = null,
    @SerializedName("counterName")
    val counterName: String? = null
) : USSOBaseResponse() {
    /**
     * Missing values become empty text, false or 0.
     */
    fun convertToDomainModel() = RDSStatusModel(
        statusAccount = statusAccount ?: false,
        rdsInd = rdsInd ?: false,
        optionsMsg = optionsMsg ?: "",
        rdscontent = rdscontent ?: "",
        subAccNo = subAccNo ?: "",
        counterName = counterName ?: ""
    )
}
