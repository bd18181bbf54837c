/*
 * Bond order detail response that is also Parcelable, so it can go into a Parcel or Bundle.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TradeOrderDetailBondsModel(
    val bondOrderInfoResult: BondOrderInfoResult? = null,
    val amendURI: String? = null,
    val withdrawURI: String? = null,
    val passwordRequire: Boolean? = null,
    val status: String? = null
) : BaseResponseModel(), Parcelable
