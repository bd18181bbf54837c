package com.fenlaza.pmobile3.model.usso.response

import android.content.Context
import android.os.Parcelable
import androidx.core.content.ContextCompat
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.utils.CommonUtils
import com.fenlaza.pmobile3.utils.formatByPattern
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * One option contract row of the option chain. Prices come from the server and are then updated
 * by price-feed ticks; the *Display strings are what the rows show, the *Last values the previous
 * tick (to colour the move), and the greeks (iv in percent, delta, gamma, vega, theta, rho) are
 * computed on the device once bid and ask are known (hasCalculateIvDeltaGamma).
 */
@Parcelize
data class CounterOptionsItemModel(
    @SerializedName("expiredDate") var expiredDate: String = "",
    @SerializedName("strikePrice") var strikePrice: Double = 0.0,
    var hasCalculateIvDeltaGamma: Boolean = false,
    @SerializedName("askPrice") var askPrice: Double? = null,
    @SerializedName("bidPrice") var bidPrice: Double? = null,
    @SerializedName("iv") var iv: Double = 0.0,
    @SerializedName("gamma") var gamma: Double? = null,
    @SerializedName("gammaDisplay") var gammaDisplay: String? = null,
    @SerializedName("delta") var delta: Double? = null,
    @SerializedName("deltaDisplay") var deltaDisplay: String? = null,
    @SerializedName("vega") var vega: Double? = null,
    @SerializedName("vegaDisplay") var vegaDisplay: String? = null,
    @SerializedName("theta") var theta: Double? = null,
    @SerializedName("thetaDisplay") var thetaDisplay: String? = null,
    @SerializedName("rho") var rho: Double? = null,
    @SerializedName("rhoDisplay") var rhoDisplay: String? = null,
    @SerializedName("ivDisplay") var ivDisplay: String? = null,
    @SerializedName("lastDoneDisplay") var lastDoneDisplay: String? = null,
    @SerializedName("bidPriceDisplay") var bidPriceDisplay: String? = null,
    var bidPriceLast: Double? = null,
    var bidPriceColor: Int = R.color.colorRegular,
    @SerializedName("bidSizeDisplay") var bidSizeDisplay: String? = null,
    @SerializedName("bidSize") var bidSize: Double? = null,
    var bidSizeLast: Double? = null,
    var bidSizeColor: Int = R.color.colorRegular,
    @SerializedName("askPriceDisplay") var askPriceDisplay: String? = null,
    var askPriceLast: Double? = null,
    var askPriceColor: Int = R.color.colorRegular,
    @SerializedName("askSizeDisplay") var askSizeDisplay: String? = null,
    @SerializedName("askSize") var askSize: Double? = null,
    var askSizeLast: Double? = null,
    var askSizeColor: Int = R.color.colorRegular,
    @SerializedName("cummVolDisplay") var cummVolDisplay: String? = null,
    @SerializedName("openInterestDisplay") var openInterestDisplay: String? = null,
    @SerializedName("dayHighDisplay") var dayHighDisplay: String? = null,
    @SerializedName("dayLowDisplay") var dayLowDisplay: String? = null,
    @SerializedName("changeDisplay") var changeDisplay: String? = null,
    @SerializedName("perChangeDisplay") var perChangeDisplay: String? = null,
    @SerializedName("closingPriceDisplay") var closingPriceDisplay: String? = null,
    @SerializedName("contractCode") var contractCode: String = "",
    @SerializedName("lastDone") var lastDone: Double? = null,
    @SerializedName("change") var change: Double? = null,
    @SerializedName("perChange") var perChange: Double? = null,
    @SerializedName("cummVol") var cummVol: Double? = null,
    @SerializedName("openInterest") var openInterest: Double? = null,
    @SerializedName("dayHigh") var dayHigh: Double? = null,
    @SerializedName("dayLow") var dayLow: Double? = null,
    @SerializedName("closingPrice") var closingPrice: Double? = null,
    @SerializedName("counterName") var counterName: String? = null,
    @SerializedName("statusAccount") val statusAccount: Boolean? = null,
    @SerializedName("product") var product: String? = null,
    @SerializedName("counterId") var counterId: String? = null,
    /** Option side used by the pricing formulas (call / put code). */
    @SerializedName("cp") var cp: Int? = null,
    @SerializedName("priceAccess") var priceAccess: String? = null,
    @SerializedName("pmpTopic") var pmpTopic: String? = null,
    @SerializedName("market") var market: String? = null,
    @SerializedName("delayIndicator") var delayIndicator: String? = null,
    @SerializedName("interestRate") var interestRate: Double? = null,
    @SerializedName("feedCode") var feedCode: String? = null,
    @SerializedName("optionType") var optionType: String? = null,
    @SerializedName("mainFeedCode") var mainFeedCode: String? = null,
    @SerializedName("priceAccessBoolean") val priceAccessBoolean: Boolean? = null,
    @SerializedName("priceMode") val priceMode: Int? = null,
    @SerializedName("contractSize") var contractSize: Int? = null,
    var subAccountNo: String? = null
) : Parcelable {
    /**
     * The price feed topic, also written under this name by the option detail screen; empty when
     * there is none.
     */
    @IgnoredOnParcel
    @get:JvmName("getPMPTopicValue")
    @set:JvmName("setPMPTopicValue")
    var PMPTopic: String
        get() = pmpTopic.orEmpty()
        set(value) {
            pmpTopic = value
        }

    fun getPMPTopic(): String = pmpTopic.orEmpty()

    /** The net change with its sign, to 3 decimals ("-" when unknown). */
    val valueChange: String
        get() = change?.let {
            val text = formatByPattern(it, "#,##0.000")
            if (it > 0) "+$text" else text
        } ?: "-"

    /** The percent change with its sign, e.g. "+1.5%" ("-" when unknown). */
    val valueChangePercent: String
        get() = CommonUtils.convertPMPFieldWithSymbolWithPercent(perChange)

    /** The colour of the last price and change: positive, negative or regular by the change. */
    fun getTextColor(context: Context): Int = ContextCompat.getColor(
        context,
        when {
            (change ?: 0.0) > 0 -> R.color.colorPositive
            (change ?: 0.0) < 0 -> R.color.colorNegative
            else -> R.color.colorRegular
        }
    )
}
