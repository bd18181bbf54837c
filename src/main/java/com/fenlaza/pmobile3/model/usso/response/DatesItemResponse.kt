/*
 * Gson-mapped form of a history date entry whose JSON fields may be absent; convertToDomainModel
 * turns it into a non-null DateItemModel.
 */
package com.fenlaza.pmobile3.model.usso.response

import com.google.gson.annotations.SerializedName

data class DatesItemResponse(
    @SerializedName("historyURI")
    val historyURI: String? = null,
    @SerializedName("display")
    val display: String? = null,
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("monthPastOrder")
    val monthPastOrder: Boolean? = null
){

    /**
     * Missing strings become empty, and a missing monthPastOrder becomes false.
     */
    fun convertToDomainModel(): DateItemModel {
        return DateItemModel(
            historyURI = this.historyURI ?: "",
            display = this.display ?: "",
            date = this.date ?: "",
            monthPastOrder = this.monthPastOrder ?: false
        )
    }
}
