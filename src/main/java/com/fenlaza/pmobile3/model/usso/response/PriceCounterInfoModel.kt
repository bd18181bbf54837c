package com.fenlaza.pmobile3.model.usso.response

import android.content.Context
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.OptionType

import com.fenlaza.pmobile3.model.usso.model.ItemTypeUSSOModel

data class PriceCounterInfoModel(
    val bidSize: String? = null,
    val askSize: String? = null,
    val bidPrice: String? = null,
    val askPrice: String? = null,
    val lastDone: String? = null,
    val change: String? = null,
    val perChange: String? = null,
    val orderType: List<ItemTypeUSSOModel?>? = null,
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
    val pmpTopic: String? = null,
    val optionType: String? = null
) {
    /**
     * "Call" or "Put" for the option's type; empty when it is neither.
     */
    fun getType(context: Context): String = when (optionType) {
        OptionType.CALL.charValue -> context.getString(R.string.callLabel)
        OptionType.PUT.charValue -> context.getString(R.string.putLabel)
        else -> ""
    }
}
