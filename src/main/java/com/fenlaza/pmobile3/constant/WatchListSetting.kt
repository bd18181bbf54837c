/*
 * Watchlist setting keys, each string equal to its entry name.
 */
package com.fenlaza.pmobile3.constant

enum class WatchListSetting(val settingKey: String) {
    SHOW_NEWS_STREAM("SHOW_NEWS_STREAM"),
    SHOW_PRE_AND_POST_MARKET("SHOW_PRE_AND_POST_MARKET")
}
