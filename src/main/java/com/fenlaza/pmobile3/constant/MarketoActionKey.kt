/*
 * Holds the free-text labels used as action types or descriptions. Only NAVIGATION is referenced
 * by MarketoAction here; the other entries are plain values for callers to pick.
 */
package com.fenlaza.pmobile3.constant

enum class MarketoActionKey (val action: String) {
    FIRST_NAVIGATION("FirstNavigation"),
    TRADE("Trade"),
    NAVIGATION("Navigation"),
    COMMUNITY("Community"),
    ARTICLES("Articles"),
    JOINED_GROUP("JoinedGroup"),
    HAVE_JOINED("Have joined"),
    /**
     * The label contains an apostrophe, so it has to be escaped wherever it is placed inside
     * quoted text.
     */
    HAVE_NOT_JOINED("Haven't joined"),
    MARKET("Market"),
    ACCOUNT_OPENING("Account Opening"),
    NEW_USER("New User"),
    TRADE_STOCK_POSITION_INTRADAY("Trade - Stock - Positions - Intraday"),
    TRADE_STOCK_POSITION_HOLDING("Trade - Stock - Positions - Holdings"),
    TRADE_STOCK_CASH("Trade - Stock - Cash"),
    TRADE_UT_CASH("Trade - UT - Cash"),
    TRADE_STOCK_ORDERS("Trade - Stock - Orders"),
    TRADE_UT_ORDERS("Trade - UT - Orders"),
    ROBO_I_AM_READY("Robo - I am ready"),
    ROBO_NEW_PORTFOLIO("Robo - New Portfolio"),
    ROBO_PORTFOLIO("Robo - Portfolio"),
    RSP_SBP_GIRO_FORM("RSP SBP - GIRO Form"),
    RSP_UT_GIRO_FORM("RSP UT - GIRO Form"),
    CFD_ACTIVATION("CFD Activation"),
    COMMUNITY_BEGIN("Community - Begin"),
    COMMUNITY_SEMINARS("Community - Seminars"),
    DEPOSIT_PAYNOW("Deposit - PayNow"),
    DEPOSIT_ENETS("Deposit - eNets"),
    ME_DEPOSIT("Me - Deposit"),
    ME_CONVERT_CURRENCY("Me - ConvertCurrency"),
    ME_WITHDRAWAL("Me - Withdrawal"),
    /**
     * This label contains a comma, so any format that splits on commas would cut it into two
     * values.
     */
    ROBO_NEW_PORTFOLIO_PROCEED("Robo - New Portfolio, Proceed"),
    FORMS_W8BEN("Forms - W8Ben")
}
