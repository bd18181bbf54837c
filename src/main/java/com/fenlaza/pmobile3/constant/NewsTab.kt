/*
 * The news tabs in declaration order, from personal news to futures.
 */
package com.fenlaza.pmobile3.constant

enum class NewsTab {
    MY_NEWS_TAB,
    WATCH_LIST_TAB,
    EQUITIES_TAB,
    UT_TAB,
    FUTURE_TAB
}
