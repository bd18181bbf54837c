/*
 * A CFD position's detail: the contract, prices, margin, profit and loss, and disclaimers, all as
 * text. totalPL is non-null and defaults to an empty string, while every other field defaults to
 * null.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PositionCFDDetailModel(
    val market: String? = null,
    val counterID: String? = null,
    val totalPL: String = "",
    val contractValue: String? = null,
    val entryPrice: String? = null,
    val rolloverPrice: String? = null,
    val unrealizedFC: String? = null,
    val maintenanceMargin: String? = null,
    val currency: String? = null,
    val direction: String? = null,
    val tradedDate: String? = null,
    val expiryDate: String? = null,
    val contractNo: String? = null,
    val name: String? = null,
    val product: String? = null,
    val qty: String? = null,
    val markToMarket: String? = null,
    val unrealizedPL: String? = null,
    val disclaimers: List<String>? = null
) : BaseResponseModel(), Parcelable
