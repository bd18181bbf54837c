/*
 * Holds extension builders that turn unit-trust and stock account-detail models into label/amount
 * rows for display. Unlike the CFD builders, a null receiver or missing field shows as "-" rather
 * than "0", and no row passes any argument after the amount.
 */
package com.fenlaza.pmobile3.viewmodels.accountdetails

import androidx.lifecycle.ViewModel
import android.content.Context
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.model.AmountModel
import com.fenlaza.pmobile3.model.responseapimodel.AccountDetail
import com.fenlaza.pmobile3.model.responseapimodel.AccountDetailUnitTrustDataModel

class FundViewModel : ViewModel()

/**
 * Four rows in fixed order: total cost, market value, unrealized P/L and its percentage.
 */
fun AccountDetailUnitTrustDataModel?.toAmountFundModelsTop(context: Context) = listOf(
    AmountModel(context.getString(R.string.totalCostLAbel), this?.totalCost ?: "-"),
    AmountModel(context.getString(R.string.marketValueLabel), this?.marketValue ?: "-"),
    AmountModel(context.getString(R.string.unrealizedTitleLabel), this?.unrealizedPL ?: "-"),
    AmountModel(context.getString(R.string.unrealizedPercent), this?.gainLossPct ?: "-")
)

/**
 * Eight rows in fixed order. A null AccountDetail gives eight "-" amounts, so the layout keeps
 * every row.
 */
fun AccountDetail?.toAmountStockFundModelsTop(context: Context) = listOf(
    AmountModel(context.getString(R.string.collateralValue), this?.collateralValue ?: "-"),
    AmountModel(context.getString(R.string.cashCallLabel), this?.cashCall ?: "-"),
    AmountModel(context.getString(R.string.marginCallLabel), this?.marginCall ?: "-"),
    AmountModel(context.getString(R.string.marginRatioLabel), this?.marginRatio ?: "-"),
    AmountModel(context.getString(R.string.creditLimitLabel), this?.creditLimit ?: "-"),
    AmountModel(context.getString(R.string.purchaseALabel), this?.purchaseA ?: "-"),
    AmountModel(context.getString(R.string.purchaseBLabel), this?.purchaseB ?: "-"),
    AmountModel(context.getString(R.string.purchaseCLabel), this?.purchaseC ?: "-")
)
