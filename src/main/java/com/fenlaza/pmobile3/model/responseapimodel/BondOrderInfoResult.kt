package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The bond order of an order detail: the bond, the order's state and its history. */
@Parcelize
data class BondOrderInfoResult(
    val issuerName: String? = null,
    val counterID: String? = null,
    val exchange: String? = null,
    val product: String? = null,
    val productIcon: String? = null,
    val counterCurrency: String? = null,
    val couponRate: String? = null,
    val maturityDate: String? = null,
    val status: String? = null,
    val statusColor: String? = null,
    val orderNo: String? = null,
    val side: String? = null,
    val settlementCurrency: String? = null,
    val orderPrice: String? = null,
    val orderQty: String? = null,
    val orderHistory: List<BondOrderHistoryResults>? = null
) : Parcelable
