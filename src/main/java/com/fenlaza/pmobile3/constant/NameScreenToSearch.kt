/*
 * Names the screen a search was opened from; each string equals its constant name.
 */
package com.fenlaza.pmobile3.constant

enum class NameScreenToSearch(val nameScreen: String) {
    TRADE_TICKET("TRADE_TICKET"),
    COUNTER_DETAIL("COUNTER_DETAIL"),
    WATCHLIST("WATCHLIST"),
    SEARCH("SEARCH")
}
