package com.fenlaza.pmobile3.model.usso.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CounterOptionsItemModel(
    var expiredDate: String = "",
    var strikePrice: Double = 0.0,
    var hasCalculateIvDeltaGamma: Boolean? = null,
    var askPrice: Double? = null,
    var bidPrice: Double? = null,
    var iv: Int? = null,
    var gamma: Double? = null,
    var gammaDisplay: String? = null,
    var delta: Double? = null,
    var deltaDisplay: String? = null,
    var vega: Double? = null,
    var vegaDisplay: String? = null,
    var theta: Double? = null,
    var thetaDisplay: String? = null,
    var rho: Boolean? = null,
    var rhoDisplay: String? = null,
    var lastDoneDisplay: String? = null,
    var bidPriceDisplay: String? = null,
    var bidPriceLast: String? = null,
    var bidSizeDisplay: String? = null,
    var bidSize: Double? = null,
    var bidSizeLast: String? = null,
    var askPriceDisplay: String? = null,
    var askPriceLast: String? = null,
    var askSizeDisplay: String? = null,
    var askSize: Double? = null,
    var askSizeLast: String? = null,
    var cummVolDisplay: String? = null,
    var openInterestDisplay: String? = null,
    var dayHighDisplay: String? = null,
    var dayLowDisplay: String? = null,
    var changeDisplay: String? = null,
    var perChangeDisplay: String? = null,
    var closingPriceDisplay: String? = null,
    var contractCode: String = "",
    var lastDone: Boolean? = null,
    var change: Double? = null,
    var perChange: Boolean? = null,
    val cummVol: Boolean? = null,
    val openInterest: Boolean? = null,
    val dayHigh: Boolean? = null,
    val dayLow: Boolean? = null,
    val closingPrice: Boolean? = null,
    var counterName: String? = null,
    val statusAccount: Boolean? = null,
    var product: String? = null,
    var counterId: String? = null,
    var cp: Int? = null,
    var priceAccess: String? = null,
    var pmpTopic: String? = null,
    var market: String? = null,
    var delayIndicator: String? = null,
    var interestRate: Double? = null,
    var feedCode: String? = null,
    var optionType: String? = null,
    var mainFeedCode: String? = null,
    val priceAccessBoolean: Boolean? = null,
    val priceMode: Int? = null,
    var contractSize: Int? = null,
    var subAccountNo: String? = null
) : Parcelable {
    /**
     * The price feed topic, also written under this name by the option detail screen.
     */
    @get:JvmName("getPMPTopicValue")
    var PMPTopic: String?
        get() = pmpTopic
        set(value) {
            pmpTopic = value
        }

    fun getPMPTopic(): String = pmpTopic.orEmpty()
}
