package com.fenlaza.pmobile3.model.usso.model

import android.os.Parcelable
import com.fenlaza.pmobile3.model.Action
import com.fenlaza.pmobile3.model.usso.model.ItemTypeUSSOModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class TradeInfoUSSOModel(
    val orderType: List<ItemTypeUSSOModel?>? = null,
    val bidSize: String? = null,
    val askSize: String? = null,
    val bidPrice: String? = null,
    val askPrice: String? = null,
    val lastDone: String? = null,
    val change: String? = null,
    val perChange: String? = null,
    val payment: String? = null,
    val settlementCurrency: String? = null,
    val validity: String? = null,
    val action: List<Action>? = null,
    val passwordRequire: Boolean? = null,
    val strikePrice: String? = null,
    val expiryDateFormat: String? = null,
    val dayHigh: String? = null,
    val dayLow: String? = null,
    val closingPrice: String? = null,
    val openPrice: String? = null,
    val iv: String = "",
    val gamma: String = "",
    val delta: String = "",
    val vega: String = "",
    val theta: String = "",
    val rho: String = "",
    val openInterest: String? = null,
    val cummVol: String? = null,
    val contractSize: String? = null,
    val feedCode: String? = null,
    val pmpTopic: String? = null
) : Parcelable
