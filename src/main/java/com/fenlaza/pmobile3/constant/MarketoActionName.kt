/*
 * Holds the short action identifiers for Me, Trade, Community and Market screens. Most are fixed
 * strings, but one is a format pattern.
 */
package com.fenlaza.pmobile3.constant

enum class MarketoActionName(val actionName: String) {
    ME("MeTab"),
    WATCHLIST("WatchList"),
    MARKET("Market"),
    TRADE_READY("TradeRobo_Ready"),
    TRADE_NEW_PORTFOLIO("TradeRobo_NewPort"),
    TRADE_PREVIEW_PORTFOLIO("TradeRobo_SSA-PrevP"),
    TRADE_SBP_GIRO("Trade_SBP_GIRO"),
    TRADE_UT_GIRO("Trade_UT_GIRO"),
    ME_ACTIVATION("Me_CFDActivation"),
    COMMUNITY_BEGIN("Comm_Begin"),
    COMMUNITY_SEMINARS("Comm_Seminar"),
    /**
     * This value is a template: it has to go through String.format with a group name before use.
     * For example, with "Tech" it becomes "CommGrp_Tech"; sent raw, it contains a literal "%s".
     */
    COMMUNITY_GROUPS("CommGrp_%s"),
    ME_PAYNOW("Me_PayNow"),
    ME_ENETS("Me_Enets"),
    ME_DEPOSIT("Me_Deposit"),
    ME_CURRENCY_CONVERSION("CurrencyConversion"),
    ME_WITHDRAWAL("Me_Withdrawal"),
    ME_ACCEPT_PROCEED("Me_Accept_ROBONew"),
    ME_W8BEN("Me_W8Ben")
}
