/*
 * Holds the fixed strings and numbers the network layer shares: HTTP method names, result codes,
 * page sizes, and the parameter names used as request keys. Every member is a compile-time
 * constant, so its value is inlined wherever it is used.
 */
package com.fenlaza.pmobile3.network.helper

object ApiConstant {

    const val METHOD_POST = "POST"
    const val METHOD_GET = "GET"

    /**
     * Numeric result codes that response handling compares against.
     */
    const val CODE_SUCCESS = 1
    const val CODE_NEED_UPDATE_APP = -2
    const val CODE_NON_SUCCESS_APP = -1
    const val DEFAULT_CATEGORY_MARKET_JOURNAL = "Investment Ideas"

    // pagination
    const val PAGE_SIZE = 30
    const val PAGE_SIZE_50 = 50
    const val PAGE_SIZE_1000 = 1000
    const val PAGE_SIZE_DEFAULT = 10
    const val PAGE_SIZE_LIST_INVITE = 100
    const val PAGE_SIZE_FOR_SCREENER = 20

    // key request

    const val KEY_CLIENT_ID = "clientID"
    const val KEY_USER_ID = "userid"
    const val KEY_COUNTER_ID = "counterID"
    const val KEY_ORDER_TYOE = "orderType"
    const val KEY_TRIGGER_PRICE_TYPE = "triggerPriceType"
    const val KEY_ACTION_ORDER = "action"
    const val KEY_QUANTITY = "quantity"
    const val KEY_LIMIT_PRICE = "limitPrice"
    const val KEY_VALIDITY = "validity"
    const val KEY_PAYMENT = "payment"
    const val KEY_OPEN_CLOSE = "openClose"
    const val KEY_GTD = "gtd"
    const val KEY_LANGUAGE = "language"
    const val KEY_AMOUNT_IN = "amountIn"

    const val KEY_SETTLEMENT = "settlementCurrency"

    // trigger order
    const val KEY_TRIGGER_PRICE = "triggerPrice"
    const val KEY_EST_SHARES = "estShares"

    // key request two phase

    const val KEY_PAGE = "page"
    const val KEY_PAGE_SIZE = "pageSize"
    const val KEY_USED_FORCE = "usedForceKey"

    // fractional order
    const val KEY_FRACTIONAL_QUANTITY = "fracQuantity"
    const val KEY_FRACTIONAL_AMOUNT = "fracAmount"
    /**
     * Sort-direction values sent as plain strings.
     */
    const val TYPE_SORT_ASC = "ASC"
    const val TYPE_SORT_DESC = "DESC"
}
