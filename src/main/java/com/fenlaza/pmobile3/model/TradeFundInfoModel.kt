package com.fenlaza.pmobile3.model

import android.os.Parcelable
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class TradeFundInfoModel(
    val passwordRequire: String? = null,
    val buyInfo: String? = null,
    val availableCash: String? = null,
    val rspFundInfo: String? = null,
    val counterID: String? = null,
    val sellInfoList: List<SellInfoList>? = null,
    val switchInfoList: String? = null,
    val actualListDocument: String? = null,
    val list: String? = null
) : BaseResponseModel(), Parcelable
