package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A futures order as shown in its confirmation sheet, with its status history. */
@Parcelize
data class TradeOrderDetailFeatureDataModel(
    val name: String? = null,
    val product: String? = null,
    val submittedPrice: String? = null,
    val submittedQty: String? = null,
    val orderType: String? = null,
    val currency: String? = null,
    val expiry: String? = null,
    val orderHistory: List<OrderHistoryDetailModel>? = null
) : Parcelable
