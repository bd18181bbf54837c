/*
 * Reads the options account's readiness flags and texts from the server. convertToDomainModel
 * turns them into StatusAccountModel, replacing each null with false or empty text.
 */
package com.fenlaza.pmobile3.model.usso.response

import com.fenlaza.pmobile3.model.usso.USSOBaseResponse
import com.google.gson.annotations.SerializedName

/**
 * isCarActive sits before isShowProceed here but last in the model. convertToDomainModel passes
 * named arguments, so the order does not matter. A missing isCarActive key becomes false, the same
 * as an explicit false, so the model cannot tell the two cases apart.
 */
data class StatusAccountResponse(
    @SerializedName("isAllowedAcctType")
    val isAllowedAcctType: Boolean? = null,
    @SerializedName("isRwsActive")
    val isRwsActive: Boolean? = null,
    @SerializedName("rwscontent")
    val rwscontent: String? = null,
    @SerializedName("isW8BenActive")
    val isW8BenActive: Boolean? = null,
    @SerializedName("isEstatementStatusActive")
    val isEstatementStatusActive: Boolean? = null,
    @SerializedName("isCarActive")
    val isCarActive: Boolean? = null,
    @SerializedName("isShowProceed")
    val isShowProceed: Boolean? = null,
    @SerializedName("optionsMsg")
    val optionsMsg: String? = null,
    @SerializedName("priceAccessValue")
    val priceAccessValue: String? = null
) : USSOBaseResponse() {
    /**
     * Missing values become empty text, false or 0.
     */
    fun convertToDomainModel() = StatusAccountModel(
        isAllowedAcctType = isAllowedAcctType ?: false,
        isRwsActive = isRwsActive ?: false,
        rwscontent = rwscontent ?: "",
        isW8BenActive = isW8BenActive ?: false,
        isEstatementStatusActive = isEstatementStatusActive ?: false,
        isShowProceed = isShowProceed ?: false,
        optionsMsg = optionsMsg ?: "",
        priceAccessValue = priceAccessValue ?: "",
        isCarActive = isCarActive ?: false
    )
}
