package com.fenlaza.pmobile3.constant

enum class ScreenerTab(val index: Int) {
    POEMS_SCREENER(0),
    MY_SCREENER(1);

    companion object {
        fun get(index: Int): ScreenerTab = values().firstOrNull { it.index == index } ?: POEMS_SCREENER
    }
}
