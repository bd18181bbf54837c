package com.fenlaza.pmobile3.constant

/**
 * The screener list tabs: the house screeners and the user's own saved ones. screenerType is the
 * screenerType code of the multiscreener requests; value is the tab title.
 */
enum class ScreenerTab(val index: Int, val screenerType: String, val value: String) {
    POEMS_SCREENER(0, "HOUSE", "House screeners"),
    MY_SCREENER(1, "USER", "My saved screeners");

    companion object {
        fun get(index: Int): ScreenerTab = values().firstOrNull { it.index == index } ?: POEMS_SCREENER
    }
}
