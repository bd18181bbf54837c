/*
 * Fund trade actions, each value the same text as its name.
 */
package com.fenlaza.pmobile3.constant

enum class ActionTradeFund(val value: String) {
    BUY("BUY"),
    SELL("SELL"),
    SWITCH("SWITCH"),
    RSP("RSP")
}
