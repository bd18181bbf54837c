package com.fenlaza.pmobile3.model

import android.os.Parcelable
import com.fenlaza.pmobile3.model.responseapimodel.FundSavingPlanModel
import kotlinx.parcelize.Parcelize

/** What a fund's regular savings plan takes: currency, first amount, plan, fund sources and dividend options. */
@Parcelize
data class TradeFundRspInfoModel(
    val fundCurrency: String? = null,
    val minIniInvAmt: String? = null,
    val fundSavingPlan: FundSavingPlanModel? = null,
    val fundSources: List<FundSource>? = null,
    val dividendOption: List<DividendOptionModel>? = null
) : Parcelable
