/*
 * Holds one market item's quote, fund and bond fields as nullable strings, filled from JSON by
 * Gson and then updated in place by price adapters through the JVM-renamed accessors below. Those
 * accessors and the fractional property read and write the same backing properties as the Kotlin
 * accessors, so either path sees the other's writes. convertToPMPFieldsResponse turns the current
 * state into a PMPFieldsResponse with placeholders for missing values. Two boolean checks derive
 * display flags from the delay indicator and from the app-wide fractional-shares setting.
 */
package com.fenlaza.pmobile3.model

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.model.responseapimodel.PMPFieldsResponse
import unnamed.AppDataManager

open class MarketTopItemModel(
    open var ask: String? = null,
    val asset: String? = null,
    open var bVolK: String? = null,
    open var bid: String? = null,
    open var change: String? = null,
    open var changePercent: String? = null,
    open var counterID: String? = null,
    open var counterName: String? = null,

    val currency: String? = null,
    open val delayIndiciator: String? = null,
    open val exchange: String? = null,

    open var high: String? = null,
    open var lastDone: String? = null,
    open var low: String? = null,

    open val market: String? = null,
    val minInvestment: String? = null,
    val oneYearAnnReturn: String? = null,

    val oneYearReturn: String? = null,
    open var open: String? = null,
    var pmpTopic: String? = null,
    open var prevClose: String? = null,
    open val product: String? = null,

    open val productIcon: String? = null,
    open var sVolK: String? = null,
    val serviceCharge: String? = null,
    val subInvestment: String? = null,
    open var symbol: String? = null,

    val threeYearAnnReturn: String? = null,
    val threeYearReturn: String? = null,
    open var volK: String? = null,
    open var isFavourite: Boolean = false,
    @SerializedName(value = "tac", alternate = ["41"])
    val tac: String? = null,
    val premarketLastDone: String? = null,
    val premarketChange: String? = null,
    val premarketChangePercent: String? = null,

    @Transient
    var hashMapPmpPrices: HashMap<String, String>? = null,

    @Transient
    var originIndex: Int = 0,

    // BOND
    val couponRate: String? = null,
    val maturityDate: String? = null,
    val callDate: String? = null,
    val bidYield: String? = null,
    val offerYield: String? = null,

    // FRACTIONAL
    var isFractional: Boolean? = false
) {

    // The price adapters write the fractional flag under this name.
    @set:JvmName("updateFractional")
    var fractional: Boolean?
        get() = isFractional
        set(value) {
            // Null is accepted here, and isFractionalEnable then treats the item as not
            // fractional.
            isFractional = value
        }

    // The price fields read and written as Java-style accessors, as the price adapters do. Their
    // JVM names differ from the properties' own accessors.
    @JvmName("lastDoneText")
    fun getLastDone(): String? = lastDone

    @JvmName("updateLastDone")
    fun setLastDone(value: String?) {
        // This writes the same lastDone property the Kotlin accessor uses, so later reads and
        // conversions see the update.
        lastDone = value
    }

    @JvmName("changeText")
    fun getChange(): String? = change

    @JvmName("updateChange")
    fun setChange(value: String?) {
        change = value
    }

    @JvmName("changePercentText")
    fun getChangePercent(): String? = changePercent

    @JvmName("updateChangePercent")
    fun setChangePercent(value: String?) {
        changePercent = value
    }

    @JvmName("updateCounterName")
    fun setCounterName(value: String?) {
        counterName = value
    }

    @JvmName("updateSymbol")
    fun setSymbol(value: String?) {
        symbol = value
    }

    @JvmName("marketText")
    fun getMarket(): String? = market


    fun convertToPMPFieldsResponse(): PMPFieldsResponse {
        // Arguments are positional and must follow the PMPFieldsResponse constructor order. Quote
        // fields fall back to "-", but the premarket fields fall back to "" and the sixteenth
        // argument is always "", so a missing premarket quote shows empty rather than a dash.
        // counterName fills both the first and the twentieth argument.
        return PMPFieldsResponse(
            counterName ?: "-",
            lastDone ?: "-",
            change ?: "-",
            changePercent ?: "-",
            ask ?: "-",
            bVolK ?: "-",
            bid ?: "-",
            sVolK ?: "-",
            volK ?: "-",
            tac ?: "-",
            open ?: "-",
            high ?: "-",
            low ?: "-",
            prevClose ?: "-",
            premarketLastDone ?: "",
            "",
            premarketChange ?: "",
            premarketChangePercent ?: "",
            currency ?: "-",
            counterName ?: "-",
            asset ?: "-",
            oneYearAnnReturn ?: "-",
            threeYearAnnReturn ?: "-",
            minInvestment ?: "-",
            subInvestment ?: "-",
            maturityDate ?: "-",
            callDate ?: "-",
            bidYield ?: "-",
            offerYield ?: "-",
        )
    }

    fun isDelayIndicator(): Boolean {
        // A "*" anywhere in the value counts. For example, "D*" gives true, while null or "D"
        // gives false.
        return delayIndiciator?.contains("*") == true
    }

    fun isFractionalEnable(): Boolean {
        // Both the global config and this item's flag must be true. A null flag counts as false.
        return AppDataManager.isConfigFractionalSharesEnable() && isFractional == true
    }
}
