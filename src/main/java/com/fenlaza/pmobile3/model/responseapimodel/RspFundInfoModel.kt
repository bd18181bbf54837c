package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcelable
import com.fenlaza.pmobile3.model.DividendOptionModel
import kotlinx.parcelize.Parcelize

/**
 * What a fund offers for a regular savings plan (RSP): its currency, fund manager, plan limits,
 * the sources of money it accepts (with the one picked) and its dividend options.
 */
@Parcelize
data class RspFundInfoModel(
    var fundCurrency: String? = null,
    var fmName: String? = null,
    var minIniInvAmt: String? = null,
    var fundSavingPlan: FundSavingPlanModel? = null,
    var fundSources: ArrayList<TextValueModel>? = null,
    var selectedFundSourcePos: Int = 0,
    var dividendOption: List<DividendOptionModel>? = null
) : Parcelable
