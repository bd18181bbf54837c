package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One FX invest order or fund withdrawal of the transaction history, as its detail dialogs show
 * it: the order, its status (with its colour), the withdrawal and its bank, the conversion, and
 * the order's history log.
 */
@Parcelize
data class TransactionHistoryFundWithdrawalData(
    val orderNo: String? = null,
    val symbol: String? = null,
    val name: String? = null,
    val action: String? = null,
    val orderType: String? = null,
    val orderTypeDescription: String? = null,
    val price: String? = null,
    val passwordRequired: Boolean? = null,
    val statusDescription: String? = null,
    val statusColor: String? = null,
    val amendURI: String? = null,
    val withdrawURI: String? = null,
    val unitMultiplier: String? = null,
    val noOfDecimalsDisplay: String? = null,
    val tradeType: String? = null,
    val transactionDateTime: String? = null,
    val fromCurrency: String? = null,
    val fromAmount: String? = null,
    val toCurrency: String? = null,
    val toAmount: String? = null,
    val withdrawalType: String? = null,
    val withdrawalTypeDescription: String? = null,
    val totalAmountWithdrawn: String? = null,
    val accountNo: String? = null,
    val bankName: String? = null,
    val beneficiary: String? = null,
    val swiftCode: String? = null,
    val otherInfo: String? = null,
    val historyLog: List<OrderHistoryDetailModel>? = null
) : Parcelable
