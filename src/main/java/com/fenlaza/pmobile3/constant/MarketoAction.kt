/*
 * Describes navigation events by three strings: an action identifier, a readable description and
 * an action type. Every entry takes its type from MarketoActionKey.NAVIGATION, so all of them
 * report the type "Navigation". Only the actionName and description strings vary from entry to
 * entry.
 */
package com.fenlaza.pmobile3.constant

enum class MarketoAction(
    val actionName: String,
    val description: String,
    val actionType: String
) {
    TRADE_UT_CAST("Trade_UT_Cash", "Trade - UT - Cash", MarketoActionKey.NAVIGATION.action),
    /**
     * Several descriptions here contain double spaces, such as "Trade - UT -  Orders". They
     * therefore do not equal the similar single-spaced texts in MarketoActionKey, and a plain
     * string comparison between the two enums will fail.
     */
    TRADE_UT_ORDERS("Trade_UT_Orders", "Trade - UT -  Orders", MarketoActionKey.NAVIGATION.action),
    TRADE_STOCK_CASH("Trade_S_Cash", "Trade - Stock - Cash", MarketoActionKey.NAVIGATION.action),
    TRADE_STOCK_ORDERS("Trade_S_Orders", "Trade - Stock - Orders", MarketoActionKey.NAVIGATION.action),
    TRADE_STOCK_POSITION_HOLDING("Trade_S_Holdings", "Trade - Stock -  Positions - Holdings", MarketoActionKey.NAVIGATION.action),
    TRADE_STOCK_POSITION_INTRADAY("Trade_S_Intraday", "Trade - Stock -  Positions - Intraday", MarketoActionKey.NAVIGATION.action),
    TRADE_ACCOUNT_OPENING("Trade_AcctOpening", "Trade - Account Opening", MarketoActionKey.NAVIGATION.action),
    COMMUNITY_FOLLOW("Comm_Follow","Community - Follow",MarketoActionKey.NAVIGATION.action),
    COMMUNITY_IDEAS("Comm_Ideas","Community - Ideas",MarketoActionKey.NAVIGATION.action),
    COMMUNITY_EDUCATION("Comm_Education","Community - Education",MarketoActionKey.NAVIGATION.action),
    COMMUNITY_GROUP("Comm_Groups","Community - Groups",MarketoActionKey.NAVIGATION.action),
    TAB_HOME("Home","Home",MarketoActionKey.NAVIGATION.action),
    /**
     * MARKET_US_USAH is the only entry whose description does not use the "Area - Sub" pattern
     * shared by the Trade and Community entries.
     */
    MARKET_US_USAH("Market_US_USAH","Market - US - USAH",MarketoActionKey.NAVIGATION.action)
}
