/*
 * Holds one counter's quote and metadata as a serializable model that Gson fills in, taking either
 * "counterID" or "counterId" as the key. Its derived properties combine these fields with config
 * flags from AppDataManager and PrefData to decide on subscription, premarket and unit-share
 * display. The market last-done, change and percent properties send reads and writes to either the
 * extMarket* or the premarket* fields, chosen by a flag captured when the instance is built.
 * getCounter turns the model into a CounterDetail, with special symbol handling for CFD indexes
 * and funds.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.extensions.getSymbolCFDIndex
import com.fenlaza.pmobile3.extensions.isCdfIndex
import com.fenlaza.pmobile3.local.PrefData
import unnamed.AppDataManager
import java.io.Serializable

data class CounterInformationModel(
        var ask: String? = null,
        var bVolK: String? = null,
        var bid: String? = null,
        val cfdContractInfo: ContractInfoModel? = null,
        var change: String? = null,
        var changePercent: String? = null,
        val code: Int? = null,
        val counterName: String? = null,
        val cpf: Boolean? = null,
        var delayIndicator: String? = null,
        val fiftyTwoWkHigh: String? = null,
        val fiftyTwoWkLow: String? = null,
        var high: String? = null,
        var lastDone: String? = null,
        val lastDoneDate: String? = null,
        var low: String? = null,
        var market: String? = null,
        val msg: String? = null,
        var open: String? = null,
        var pmpTopic: String? = null,
        var prevClose: String? = null,
        val product: String? = null,
        val productIcon: String? = null,
        val remark: String? = null,
        val remarkDesc: String? = null,
        var sVolK: String? = null,
        var symbol: String? = null,
        var exchangeDisplay: String? = null,
        var volK: String? = null,
        val closingAuctionPrice: String? = null,
        val lotSize: String? = null,
        val fxSpreadSize: String? = null,
        val decimalPosition: String? = null,
        val upDown: String? = null,
        val currency: String? = null,
        val securityType: String? = null,
        val ipoPrice: String? = null,
        val extMarket: Int = 0,
        var extMarketLastDone: String? = null,
        var extMarketChange: String? = null,
        var extMarketChangePercent: String? = null,
        val highlightPosition: Int? = null,
        val highlightLength: Int? = null,
        val options: Boolean? = false,
        var optindex: String = "",
        val isPreMarket: Boolean? = null,
        var premarketLastDone: String? = null,
        var premarketChange: String? = null,
        var premarketChangePercent: String? = null,
        var showPriceSubscription: Boolean? = false,
        @SerializedName(value = "counterID", alternate = ["counterId"]) var counterID: String? = null,
        var listHistoryChart: ArrayList<HistoryChartPMPModel>? = null,
        var interestRate: Double = 0.0,
        var symbolWithSfx: String? = null,
        val isUnitShare: Boolean? = false,
        val unitSharePmpTopic: String? = null,
        val unitShareInfo: UnitShareInfo? = null,
        val isUnitShareEnabled: Boolean? = false,
        val isFractional: Boolean? = false
) : Serializable {

    // Read once when the model is created; decides which extended-market fields are used
    private val isUSExtMarketEnable: Boolean = AppDataManager.enableConfigSettings()

    val isDelayIndicator: Boolean
        get() {
            // A "*" anywhere in delayIndicator marks the quote as delayed; a null indicator counts
            // as not delayed.
            return delayIndicator?.contains("*") ?: false
        }

    fun isShowSubscription(): Boolean {
        // Elvis binds tighter than &&, so a null showPriceSubscription becomes false before the
        // preference is checked; both must be true.
        return showPriceSubscription ?: false && PrefData.isEnableMarketDataCounterDetail
    }

    fun isShowPremarket(): Boolean {
        // This local shadows the creation-time field, so this check reads the current config on
        // every call.
        val isUSExtMarketEnable: Boolean =  AppDataManager.enableConfigSettings()
        val isFeatureUsPremarketEnable: Boolean = AppDataManager.enableConfigUSPremarket()
        // Any one of three cases qualifies: extended market enabled and the counter outside RTH,
        // the older premarket feature with isPreMarket true, or a premarket CFD. Example: ext
        // enabled and extMarket equal to PRE gives true, unless the unit-share feature is on,
        // which always forces false.
        return ((isUSExtMarketEnable && !isRTHMarket) ||
                (!isUSExtMarketEnable && isFeatureUsPremarketEnable && isPreMarket == true) || isPremarketCFD) && !isFeatureUnitShareEnable()
    }

    val productName: String?
        get() {
            // The three listed product flags map to their own icon; any other product, including
            // null, falls back to productIcon.
            return when (product) {
                ProductFlag.CFD_DMA.nameID.product -> ProductFlag.CFD_DMA.nameID.icon
                ProductFlag.RED_FX.nameID.product -> ProductFlag.RED_FX.nameID.icon
                ProductFlag.MINI_FX.nameID.product -> ProductFlag.MINI_FX.nameID.icon
                else -> productIcon
            }
        }

    val mainFeedCode: String
        get() {
            // Prefers the suffixed symbol, then the plain symbol, and yields an empty string when
            // both are null.
            return symbolWithSfx ?: symbol ?: ""
        }

    private val isUT: Boolean get() = this.product == ProductFlag.FUNDS.nameID.product
    // Renames the JVM getter so it does not clash with the getCounter() function, which has the
    // same JVM signature.
    @get:JvmName("counterProperty")
    val counter: CounterDetail
        get() = getCounter()

    fun getCounter(): CounterDetail {
        var sharedExchangeDisplay: String? = this.exchangeDisplay
        val sharedSymbol: String? = when {
            // CFD index counters take a symbol derived from counterID rather than the symbol
            // field.
            this.counterID.isCdfIndex() -> getSymbolCFDIndex(this.counterID)
            isUT -> {
                // Funds show their symbol in place of the exchange
                sharedExchangeDisplay = this.symbol
                // A fund's symbol has already moved into exchangeDisplay, so the detail carries no
                // separate symbol.
                null
            }
            else -> {
                this.symbol
            }
        }
        // isFavorite is set to true on every detail built here.
        return CounterDetail(
                counterID = this.counterID,
                symbol = sharedSymbol,
                exchangeDisplay = sharedExchangeDisplay,
                name = this.counterName,
                productIcon = this.productIcon,
                isFavorite = true
        )
    }

    // Null in either flag counts as disabled; both must be exactly true.
    fun isFeatureUnitShareEnable() = isUnitShare == true && isUnitShareEnabled == true

    /** Decimal places of the alert price inputs: the counter's decimalPosition, else 4. */
    fun numberDecimalAlertPrice(): Int = decimalPosition?.toIntOrNull() ?: 4

    // A premarket CFD also requires extMarket to be PRE, so this is true only for PRE counters.
    val isPreMarket_2: Boolean get() = CounterMarket.PRE.type == extMarket || isPremarketCFD
    val isPostMarket: Boolean get() = CounterMarket.POST.type == extMarket
    private val isRTHMarket: Boolean get() = CounterMarket.RTH.type == extMarket
    val isFractionalEnable: Boolean
        get() {
            return AppDataManager.isConfigFractionalSharesEnable() && isFractional == true
        }
    val isPremarketCFD: Boolean
        get() {
            // Needs both the premarket-CFD config and a PRE market state.
            return AppDataManager.isConfigPremarketCFDEnable() && (CounterMarket.PRE.type == extMarket)
        }

    var marketLastDone: String?
        get() = if (isUSExtMarketEnable){
            extMarketLastDone
        }else{
            premarketLastDone
        }
        set(value) {
            setMarketLastDoneValue(value)
        }

    var marketChange: String?
        get() = if (isUSExtMarketEnable){
            extMarketChange
        }else{
            premarketChange
        }
        set(value) {
            setMarketChangeValue(value)
        }

    var marketChangePercent: String?
        get() = if (isUSExtMarketEnable){
            extMarketChangePercent
        }else{
            premarketChangePercent
        }
        set(value) {
            setMarketChangePercentValue(value)
        }

    // Writes the same field that marketLastDone reads, since both branch on the creation-time
    // flag.
    private fun setMarketLastDoneValue(value: String?) {
        if (isUSExtMarketEnable){
            extMarketLastDone = value
        }else{
            premarketLastDone = value
        }
    }

    private fun setMarketChangeValue(value: String?) {
        if (isUSExtMarketEnable){
            extMarketChange = value
        }else{
            premarketChange = value
        }
    }

    private fun setMarketChangePercentValue(value: String?) {
        if (isUSExtMarketEnable){
            extMarketChangePercent = value
        }else{
            premarketChangePercent = value
        }
    }
}
