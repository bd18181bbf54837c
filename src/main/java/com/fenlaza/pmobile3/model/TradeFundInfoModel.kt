/*
 * A fund's trading information, covering buy, sell, switch and rspFundInfo details, available cash
 * and allowed actions, which can be passed between screens as a Parcelable.
 */
package com.fenlaza.pmobile3.model

import android.os.Parcelable
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class TradeFundInfoModel(
    val passwordRequire: String? = null,
    val buyInfo: BuyInfo? = null,
    val availableCash: String? = null,
    val rspFundInfo: TradeFundRspInfoModel? = null,
    val counterID: String? = null,
    val fundCode: String? = null,
    val actions: List<Action>? = null,
    val sellInfoList: List<SellInfoList>? = null,
    val switchInfoList: List<SellInfoList>? = null,
    val actualListDocument: String? = null,
    val list: String? = null
) : BaseResponseModel(), Parcelable
