/*
 * Wraps a USSO history reply: a passwordRequire flag plus the raw entries taken from the JSON
 * "data" key. The historyItemModel property turns those entries into HistoryItemModel values for
 * callers, so they never deal with nulls.
 */
package com.fenlaza.pmobile3.model.usso.response

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.model.usso.USSOBaseResponse

data class HistoryListResponse(
    @SerializedName("passwordRequire")
    val passwordRequire: Boolean,
    @SerializedName("data")
    val historyList: List<HistoryItemResponse>? = null
) : USSOBaseResponse() {
    /**
     * The list is rebuilt on every read, since a getter is not cached; a null historyList gives an
     * empty list, never null.
     */
    val historyItemModel get() = historyList?.map {
        // Null strings become "" and a null quantity or processNo becomes 0; cancellable is true
        // only when the field is exactly true, so null maps to false.
        HistoryItemModel(
            companyCode = it.companyCode.orEmpty(),
            exchCd = it.exchCd.orEmpty(),
            marketCd = it.marketCd.orEmpty(),
            processDateTime = it.processDateTime.orEmpty(),
            processDateTimeString = it.processDateTimeString.orEmpty(),
            quantity = it.quantity ?: 0,
            stockCd = it.stockCd.orEmpty(),
            submissionDateTime = it.submissionDateTime.orEmpty(),
            submissionDateTimeString = it.submissionDateTimeString.orEmpty(),
            transferStatusCd = it.transferStatusCd.orEmpty(),
            transferStatusDesc = it.transferStatusDesc.orEmpty(),
            transferType = it.transferType.orEmpty(),
            instrumentName = it.instrumentName.orEmpty(),
            productIcon = it.productIcon.orEmpty(),
            cancellable = it.cancellable == true,
            processNo = it.processNo ?: 0
        )
    } ?: emptyList()
}
