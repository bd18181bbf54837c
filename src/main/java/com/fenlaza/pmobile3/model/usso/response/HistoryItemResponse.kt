/*
 * Holds one transfer history entry as Gson reads it from the JSON "data" array, keyed by the
 * SerializedName values. Every field is nullable because a key may be missing from the payload.
 * HistoryListResponse later maps each entry into a HistoryItemModel whose fields are never null.
 */
package com.fenlaza.pmobile3.model.usso.response

import com.google.gson.annotations.SerializedName

/**
 * Only cancellable (false) and processNo (0) have non-null defaults; the others default to null,
 * and the later mapping step still handles null for every field.
 */
data class HistoryItemResponse(
    @SerializedName("companyCode")
    val companyCode: String? = null,
    @SerializedName("exchCd")
    val exchCd: String? = null,
    @SerializedName("marketCd")
    val marketCd: String? = null,
    @SerializedName("processDateTime")
    val processDateTime: String? = null,
    @SerializedName("processDateTimeString")
    val processDateTimeString: String? = null,
    @SerializedName("quantity")
    val quantity: Int? = null,
    @SerializedName("stockCd")
    val stockCd: String? = null,
    @SerializedName("submissionDateTime")
    val submissionDateTime: String? = null,
    @SerializedName("submissionDateTimeString")
    val submissionDateTimeString: String? = null,
    @SerializedName("transferStatusCd")
    val transferStatusCd: String? = null,
    @SerializedName("transferStatusDesc")
    val transferStatusDesc: String? = null,
    @SerializedName("transferType")
    val transferType: String? = null,
    @SerializedName("instrumentName")
    val instrumentName: String? = null,
    @SerializedName("productIcon")
    val productIcon: String? = null,
    @SerializedName("cancellable")
    val cancellable: Boolean? = false,
    @SerializedName("processNo")
    val processNo: Int? = 0
)
