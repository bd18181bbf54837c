package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TradeOrderDetailBondsModel(
    val bondOrderInfoResult: String? = null,
    val amendURI: String? = null,
    val withdrawURI: String? = null,
    val passwordRequire: Boolean? = null
) : BaseResponseModel(), Parcelable
