/*
 * History entry parsed by Gson, which accepts either spelling of the cancellable key and skips the
 * transient isChecked.
 */
package com.fenlaza.pmobile3.model

import com.google.gson.annotations.SerializedName

data class HistoryItemModel(
    val adminRemark: String?,
    @SerializedName(value = "cancellable", alternate = ["cancelable"])
    val cancelable: Boolean?,
    val clientRemark: String?,
    val description: String?,
    val formType: String?,
    val processNo: String?,
    val status: String?,
    val time: String?,
    val remarks: String?,
    @Transient
    var isChecked: Boolean = false
) {
    /**
     * A null or non-numeric processNo becomes null, so "12a" gives a null ProcessNo.
     */
    fun convertToFundCancelCashRequest(): FundCancelCashRequest {
        return FundCancelCashRequest(formType, processNo?.toIntOrNull())
    }
}
