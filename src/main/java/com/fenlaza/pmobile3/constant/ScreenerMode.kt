/*
 * Screener display modes: general list, detail or search.
 */
package com.fenlaza.pmobile3.constant

enum class ScreenerMode {
    MODE_GENERAL,
    MODE_DETAIL,
    MODE_SEARCH
}
