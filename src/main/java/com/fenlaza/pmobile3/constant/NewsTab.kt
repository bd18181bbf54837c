package com.fenlaza.pmobile3.constant

enum class NewsTab {
    MY_NEWS_TAB,
    EQUITIES_TAB,
    FUTURE_TAB
}
