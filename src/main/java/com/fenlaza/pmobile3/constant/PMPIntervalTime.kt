/*
 * Chart interval codes for the price feed; DAILY carries "D".
 */
package com.fenlaza.pmobile3.constant

enum class PMPIntervalTime(val value: String) {
    DAILY("D")
}
