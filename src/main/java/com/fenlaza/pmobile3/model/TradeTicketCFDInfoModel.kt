/*
 * Holds a trade ticket's quote, account and order-type data as nullable fields and derives display
 * choices from it. Session lookups start from the order type list: a search by order type name
 * drives the fill-during visibility check, while the fund-source conversion reads only the limit
 * order type's sessions, taking index 0 as RTH and index 1 as pre-market. Warning text is chosen
 * from the two counter flags and AppDataManager content, prefixed with a stylesheet link tag.
 */
package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.constant.OTP_MARKET
import com.fenlaza.pmobile3.constant.OrderTypeTradeTicketCFD
import unnamed.AppDataManager

data class TradeTicketCFDInfoModel(
        val actions: List<Action?>? = null,
        val ask: String? = null,
        val availCash: String? = null,
        val bid: String? = null,
        val bidSize: List<BidSize?>? = null,
        val code: String? = null,
        val companyCode: String? = null,
        val companyName: String? = null,
        val counterID: String? = null,
        val creditLimit: String? = null,
        val currency: String? = null,
        val decimalPosition: String? = null,
        val exchange: String? = null,
        val lotSize: String? = null,
        val msg: String? = null,
        val multiplier: String? = null,
        val orderTypes: List<OrderType>? = null,
        val passwordRequire: Boolean? = null,
        val requireMargin: String? = null,
        val twoFARequire: String? = null,
        val lastDone: String? = null,
        val market: String? = null,
        val fxQuantityMultiplierMini: String? = null,
        var isOptExtMarket: Int? = null,
        val extMarket: Int? = null,
        val isPTPCounter: Boolean? = false,
        val isPTDCounter: Boolean? = false
        ) {

    /**
     * The first order type whose name matches wins; the result is null when the list is missing or
     * nothing matches.
     */
    private fun getEligibleTradingSession(orderTypes: String): List<TradingSession?>? {
        return this.orderTypes?.firstOrNull {
            it.orderType == orderTypes
        }?.eligibleTradingSession
    }

    fun isVisibleFillDuring(orderTypes: String): Boolean {
        val eligibleTradingSession = getEligibleTradingSession(orderTypes)
        var numEligibleTradingSession = 0
        if (eligibleTradingSession != null) {
            numEligibleTradingSession = eligibleTradingSession.size
        }
        // The fill-during choice shows only with two or more sessions; a missing list counts as
        // zero, so one session gives false.
        return numEligibleTradingSession > 1
    }

    fun getEligibleTradingSessionType(eligibleTradingSessionType: Int?, orderTypes: String): Int? {
        // Returns null when the fill-during choice is hidden and passes the given value through
        // unchanged otherwise.
        return if (!isVisibleFillDuring(orderTypes)) {
            null
        } else eligibleTradingSessionType
    }

    fun isShowGDTDayValidity(): Boolean {
        // A null isOptExtMarket matches neither view type, so the GTD validity is hidden.
        return isOptExtMarket == OTP_MARKET.NOT_OTP_RDS.viewType.toInt() || isOptExtMarket == OTP_MARKET.JOINT_ACCOUNT.viewType.toInt()
    }

    fun getFillDuringRTH(): FundSource? {
        // The choice is by position, so this works only if the limit sessions list RTH first and
        // pre-market second; getOrNull returns null when the list is shorter.
        return toArrayFundSource().getOrNull(0)
    }

    fun getFillDuringPreMarket(): FundSource? {
        return toArrayFundSource().getOrNull(1)
    }

    // Trading sessions of the limit order type, as fund sources
    fun toArrayFundSource(): ArrayList<FundSource> {
        // Needs a limit order type with a session list; otherwise the chain yields null and an
        // empty list is returned.
        return (orderTypes?.firstOrNull { it.orderType == OrderTypeTradeTicketCFD.LIMIT_ORDER.type }?.eligibleTradingSession?.toListFillDuring()) ?: ArrayList()
    }

    /**
     * Each flag must be an exact true or false; a null flag fails every comparison, so it falls
     * into none of the three cases.
     */
    private fun isPTPCounter(): Boolean {
        return isPTPCounter == true && isPTDCounter == false
    }

    private fun isPTDCounter(): Boolean {
        return isPTPCounter == false && isPTDCounter == true
    }

    private fun isVisiblePTPAndPTD(): Boolean {
        return isPTPCounter == true && isPTDCounter == true
    }

    fun getPTPPTDWarning(): String? {
        // Both flags true gives both contents joined by a line break; exactly one true with the
        // other false gives only that content.
        return if (isVisiblePTPAndPTD()) {
            "<link rel=\"stylesheet\" type=\"text/css\" href=\"css/dialogConfirmWarning.css\"/>" + AppDataManager.PTPContent + "<br>" + AppDataManager.PTDContent
        } else if (isPTPCounter()) {
            "<link rel=\"stylesheet\" type=\"text/css\" href=\"css/dialogConfirmWarning.css\"/>" + AppDataManager.PTPContent
        } else if (isPTDCounter()) {
            "<link rel=\"stylesheet\" type=\"text/css\" href=\"css/dialogConfirmWarning.css\"/>" + AppDataManager.PTDContent
        } else {
            // Reached when neither flag is true, or when one is true and the other is null.
            null
        }
    }

    private fun List<TradingSession?>.toListFillDuring(): ArrayList<FundSource> {
        val list = ArrayList<FundSource>()
        for (session in this) {
            // A null session still adds an entry, with a null display and the type text "null",
            // because toString on a null Int? gives "null".
            list.add(FundSource(session?.eligibleTradingSessionDisplay, session?.eligibleTradingSessionType.toString()))
        }
        return list
    }


    // The warning, also read under this name by the CFD confirmation dialog.
    @get:JvmName("getPTPPTDWarningText")
    val PTPPTDWarning: String?
        get() = getPTPPTDWarning()
}
