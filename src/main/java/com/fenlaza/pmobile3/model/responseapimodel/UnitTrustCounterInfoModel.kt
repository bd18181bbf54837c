/*
 * Holds one unit trust counter entry: API response fields plus transient screen state such as
 * selection, deletion and change flags, passed between Android components as a Parcelable.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcelable
import com.google.gson.Gson
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the primary constructor properties, so a new field
 * must go there to be parcelled.
 */
@Parcelize
data class UnitTrustCounterInfoModel(
    var msg: String? = null,
    var code: Int? = null,
    var bidPrice: String? = null,

    var dealingDate: String? = null,
    var counterID: String? = null,
    var name: String? = null,
    var fundCode: String? = null,
    var existingAmout: String? = null,
    var existingFrequency: String? = null,

    var existingFundSource: TextValueModel? = null,
    var rspFundInfo: RspFundInfoModel? = null,

    // Transient fields are left out of the Gson output but still parcelled
    @Transient var existingFundCurrency: String? = null,
    @Transient var newFrequency: String? = null,
    @Transient var newAmount: String? = null,

    @Transient var isShowDetail: Boolean = false,
    @Transient var isDeleted: Boolean = false,
    @Transient var isExistingType: Boolean = false,
    @Transient var isDownloadedInfo: Boolean = false,
    @Transient var fundSourceSelected: TextValueModel? = null,

    @Transient var isChangeInfo: Boolean = false
) : Parcelable {

    /**
     * Serialises with a fresh Gson each call, so the string shows only the non-transient fields.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
