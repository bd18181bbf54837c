/*
 * Web chart options; only fullscreen, given as its lower-case text.
 */
package com.fenlaza.pmobile3.constant

enum class ChartPMPWebView(val value: String) {
    FULL_SCREEN("fullscreen")
}
