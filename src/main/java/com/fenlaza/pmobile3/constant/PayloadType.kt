/*
 * Names of the display changes a payload can request, such as rotating the screen or toggling the
 * chart.
 */
package com.fenlaza.pmobile3.constant

enum class PayloadType {
    ROTATE_SCREEN,
    SHOW_OR_HIDE_CHART,
    SHOW_OR_HIDE_SWITCH_MODE,
    SHOW_PRE_MARKET_SETTING,
    SWITCH_PCT_CHANGE_VS_CHANGE
}
