/*
 * Names the screen modules under which decimal rules are looked up. Each string must match a key
 * in that file exactly. The same file is also keyed by the ProductDecimal and FieldDecimal
 * strings.
 */
package com.fenlaza.pmobile3.constant

/**
 * Module keys of decimalFormat/decimal_format.json.
 */
enum class ModuleDecimal(val module: String) {
    COUNTER_DETAIL("counter_detail"),
    TRADE_SCREEN("trade_screen"),
    ORDER_STATUS("order_status"),
    TOP_MOVER("top_mover"),
    ACCOUNT_MANAGER_HOLDING("account_manager_holding"),
    WATCH_LIST("watch_list"),
    TRANSACTION_HISTORY("transaction_history"),
    TIME_AND_SALE("time_and_sale"),
    SET_PRICE_ALERT("set_price_alert"),
    ORDER_ALERTS("order_alerts"),
    MARKET_DEPTH("market_depth"),
    MAIN_ALERTS_SCREEN("main_alerts_screen"),
    HEAT_MAP("heat_map")
}
