/*
 * Collects relative endpoint paths as compile-time string constants, plus a table that turns
 * concrete request paths into masked forms for logging. Paths carry no leading slash and no host.
 * Each map key is an anchored regex. Its variable segments are digits only for \\d+ or any single
 * segment for [^/]+, and they appear as [param] in the value. The map is a HashMap, so if two keys
 * could match one path, which one is found first depends on iteration order.
 */
package com.fenlaza.pmobile3.utils

/**
 * Two keys use a negative lookahead to leave one fixed segment unmasked: st/news/headlines/tech
 * maps to st/news/headlines/[param], but st/news/headlines/all matches no key, and
 * bo/counter/newissue/ads stays out the same way. Because [^/]+ stops at a slash, bo/order/abc
 * matches bo/order/[param], while bo/order/subscription/x matches only its own longer key.
 */
object UrlLogApiException {
    const val GET_CONTRACT_DETAIL = "usso/portfolio/accounts/contractdetail"
    const val GET_EXPIRY_DATE = "usso/price/counter/expiredDates"
    const val GET_COUNTER_PRICE_LIST = "usso/price/counter/pricelistbystrike"
    const val GET_COMMODITY_LIST = "usso/price/counter/commodityList"
    const val GET_INTEREST_RATE = "usso/price/counter/interestrate"
    const val POST_TRADE_VALIDATE = "usso/trade/validate"
    const val POST_NEW_ORDER = "usso/trade/submit"
    const val GET_ACCOUNT_POSITION_LIST = "usso/portfolio/accounts/positions"
    const val GET_ACCOUNT_BALANCE = "usso/portfolio/accounts/balance"
    const val GET_TRADE_INFO = "usso/trade/info"
    const val GET_PRICE_COUNTER_INFO = "usso/price/counter/info"
    /**
     * Sits under global/options rather than usso, like the W8BEN and RDS paths below.
     */
    const val GET_ACCOUNT_STATUS = "global/options/status/account"
    const val GET_ORDER_TODAY = "usso/order/today"
    const val GET_PAST_ORDERS = "usso/order/pastOrders"
    const val GET_ORDER_HISTORY_DATES = "usso/order/history/dates"
    /**
     * Ends with a slash because an order id is appended, as in usso/order/details/A1. The map
     * masks that path to usso/order/details/[param], and it is the only constant here whose full
     * paths the map covers.
     */
    const val GET_ORDER_DETAIL_WITH_ORDER_ID = "usso/order/details/"
    const val POST_WITHDRAW_ORDER = "usso/trade/withdraw"
    const val GET_STOCK_POSITION = "usso/portfolio/accounts/stockpositions"
    /**
     * Transfer-in, transfer-out and the st/opt withdrawal each have a validate path and a submit
     * path that differ only in the last segment.
     */
    const val POST_TRANSFER_IN_VALIDATION = "st/opt/onlineforms/transferin/validate"
    const val POST_TRANSFER_IN_SUBMISSION = "st/opt/onlineforms/transferin/submit"
    const val POST_WITHDRAWAL_VALIDATE_STOCK_TO_OPTION = "st/opt/onlineforms/withdrawal/validate"
    const val POST_WITHDRAWAL_OPT_SUBACCOUNT = "st/opt/onlineforms/withdrawalinfo"
    const val POST_WITHDRAWAL_SUBMISSION_STOCK_TO_OPTION =
        "st/opt/onlineforms/withdrawal/submit"
    const val GET_W8BEN_FORM = "global/options/w8BenForm"
    const val GET_RDS_STATUS = "global/options/rds/status"
    const val POST_RDS_ACKNOWLEDGE = "global/options/rds/acknowledge"
    const val POST_RWS_ACKNOWLEDGE = "global/rws/submitacknowledgeform"
    const val POST_TRANSFER_OUT_SUBMISSION = "st/opt/onlineforms/transferout/submit"
    const val POST_TRANSFER_OUT_VALIDATION = "st/opt/onlineforms/transferout/validate"


    const val POST_HISTORY_DATE = "st/opt/onlineforms/stocktransfer/history"

    const val GET_HOLDINGS_US = "st/opt/portfolio/holding"
    const val POST_TOKEN_GENERATE = "global/chart/generatetoken"
    const val EVENTS_LOG = "authentication/onefa/eventslog"

    /**
     * This v1 withdrawal pair sits under st/v1 rather than st/opt, so it is a separate pair of
     * paths from the two withdrawal constants above, not an alias.
     */
    const val POST_ONLINE_FORMS_WITHDRAWAL_VALIDATE = "st/v1/onlineforms/withdrawal/validate"
    const val POST_ONLINE_FORMS_WITHDRAWAL_SUBMIT = "st/v1/onlineforms/withdrawal/submit"

    /**
     * History and the two cancel paths share the st/v1/onlineforms prefix with the v1 withdrawal
     * pair.
     */
    const val POST_WITHDRAW_HISTORY = "st/v1/onlineforms/history"
    const val CANCEL_CASH = "st/v1/onlineforms/cancelcash"
    const val CANCEL_STOCK = "st/v1/onlineforms/cancelstock"

    // Maps path regexes to their log form with path parameters masked
    val PATTERN_MAP_PATH_URL = hashMapOf<String, String>(
        "^global/watchlist/\\d+\$" to "global/watchlist/[param]",
        "^global/watchlist/\\d+/add$" to "global/watchlist/[param]/add",
        "^global/watchlist/\\d+/rename$" to "global/watchlist/[param]/rename",
        "^global/watchlist/\\d+/remove$" to "global/watchlist/[param]/remove",
        "^global/watchlist/\\d+/delete$" to "global/watchlist/[param]/delete",
        "^global/watchlist/\\d+/updatesequence$" to "global/watchlist/[param]/updatesequence",
        "^global/watchlist/\\d+/shownews$" to "global/watchlist/[param]/shownews",
        "^NFX/watchlist/\\d+\$" to "NFX/watchlist/[param]",
        "^NFX/watchlist/add/\\d+\$" to "NFX/watchlist/add/[param]",
        "^NFX/watchlist/rename/\\d+\$" to "NFX/watchlist/rename/[param]",
        "^NFX/watchlist/remove/\\d+\$" to "NFX/watchlist/remove/[param]",
        "^NFX/watchlist/sort/\\d+\$" to "NFX/watchlist/sort/[param]",
        "^usso/order/details/[^/]+\$" to "usso/order/details/[param]",
        "^global/alert/prelogin/announcement/[^/]+\$" to "global/alert/prelogin/announcement/[param]",
        "^bo/article/[^/]+\$" to "bo/article/[param]",
        "^bo/order/subscription/[^/]+\$" to "bo/order/subscription/[param]",
        "^bo/trade/info/[^/]+\$" to "bo/trade/info/[param]",
        "^bo/trade/newissue/info/[^/]+\$" to "bo/trade/newissue/info/[param]",
        "^global/alert/announcement/\\d+\$" to "global/alert/announcement/[param]",
        "^authentication/onefa/password/policy/\\d+\$" to "authentication/onefa/password/policy/[param]",
        "^multiscreener/screener/\\d+\$" to "multiscreener/screener/[param]",
        "^st/counter/counterID/[^/]+/[^/]+\$" to "st/counter/counterID/[param]/[param]",
        "^NFX/conversion/[^/]+/[^/]+\$" to "NFX/conversion/[param]/[param]",
        "^FT/position/[^/]+/[^/]+/[^/]+\$" to "FT/position/[param]/[param]/[param]",
        "^FX/position/[^/]+/[^/]+/[^/]+\$" to "FX/position/[param]/[param]/[param]",
        "^FXMN/position/[^/]+/[^/]+/[^/]+\$" to "FXMN/position/[param]/[param]/[param]",
        "^st/news/headlines/(?!all\$)[^/]+\$" to "st/news/headlines/[param]",
        "^global/settings/options/[^/]+\$" to "global/settings/options/[param]",
        "^bo/order/[^/]+\$" to "bo/order/[param]",
        "^NFX/onlinewithdrawal/withdrawaltype/[^/]+\$" to "NFX/onlinewithdrawal/withdrawaltype/[param]",
        "^bo/counter/newissue/(?!ads\$)[^/]+\$" to "bo/counter/newissue/[param]"
    )

}
