/*
 * Holds the quote of one option contract as Gson reads it. Every field is nullable, so an absent
 * JSON key stays null and the screen must decide what to show for it. Prices, sizes, greeks and
 * volumes arrive as Double, and contractSize as Int. getType is the only logic here: it turns the
 * optionType code into a localized label by matching it against OptionType.
 */
package com.fenlaza.pmobile3.model.usso.response

import android.content.Context
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.OptionType
import com.fenlaza.pmobile3.model.usso.model.ItemTypeUSSOModel
import com.google.gson.annotations.SerializedName

/** The latest prices and greeks of one option contract. */
data class PriceCounterInfoModel(
    @SerializedName("bidSize") val bidSize: Double? = null,
    @SerializedName("askSize") val askSize: Double? = null,
    @SerializedName("bidPrice") val bidPrice: Double? = null,
    @SerializedName("askPrice") val askPrice: Double? = null,
    @SerializedName("lastDone") val lastDone: Double? = null,
    @SerializedName("change") val change: Double? = null,
    @SerializedName("perChange") val perChange: Double? = null,
    @SerializedName("orderType") val orderType: List<ItemTypeUSSOModel?>? = null,
    @SerializedName("strikePrice") val strikePrice: Double? = null,
    @SerializedName("expiryDateFormat") val expiryDateFormat: String? = null,
    @SerializedName("dayHigh") val dayHigh: Double? = null,
    @SerializedName("dayLow") val dayLow: Double? = null,
    @SerializedName("closingPrice") val closingPrice: Double? = null,
    @SerializedName("openPrice") val openPrice: Double? = null,
    @SerializedName("iv") val iv: Double? = null,
    @SerializedName("gamma") val gamma: Double? = null,
    @SerializedName("delta") val delta: Double? = null,
    @SerializedName("vega") val vega: Double? = null,
    @SerializedName("theta") val theta: Double? = null,
    @SerializedName("rho") val rho: Double? = null,
    @SerializedName("openInterest") val openInterest: Double? = null,
    @SerializedName("cummVol") val cummVol: Double? = null,
    @SerializedName("contractSize") val contractSize: Int? = null,
    @SerializedName("feedCode") val feedCode: String? = null,
    @SerializedName("pmpTopic") val pmpTopic: String? = null,
    @SerializedName("optionType") val optionType: String? = null
) {
    /**
     * "Call" or "Put" for the option's type; empty when it is neither.
     */
    fun getType(context: Context): String = when (optionType) {
        // optionType is compared by equality with each OptionType's charValue. A code in another
        // case or with surrounding spaces matches neither, so it falls through to the empty
        // string.
        OptionType.CALL.charValue -> context.getString(R.string.callLabel)
        // A null optionType also matches neither branch and gives the empty string, the same as an
        // unknown code.
        OptionType.PUT.charValue -> context.getString(R.string.putLabel)
        else -> ""
    }
}
