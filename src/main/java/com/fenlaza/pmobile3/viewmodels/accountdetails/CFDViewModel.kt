package com.fenlaza.pmobile3.viewmodels.accountdetails

import android.content.Context

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.model.AmountModel
import com.fenlaza.pmobile3.model.responseapimodel.AccountDetailCFDTopModel

/**
 * Always yields six entries in fixed order. A null receiver or null field shows "0". Margin call
 * and both P/L rows pass true.
 */
fun AccountDetailCFDTopModel?.toAmountModelsTop(context: Context): List<AmountModel> = listOf(
    AmountModel(context.getString(R.string.accDetailInitialMargin), this?.initialMargin ?: "0"),
    AmountModel(context.getString(R.string.accDetailMargincall), this?.marginCall ?: "0",
            true),
    AmountModel(context.getString(R.string.accDetailExposureLimit), this?.creditLimit ?: "0"),
    AmountModel(context.getString(R.string.accDetailRealizedPl), this?.realisedPL ?: "0",
            true),
    AmountModel(context.getString(R.string.accDetailUnrealizedPl), this?.unrealizedPL ?: "0",
            true),
    AmountModel(context.getString(R.string.accDetailExposureLimitLeft),
            this?.creditLeft ?: "0"))
