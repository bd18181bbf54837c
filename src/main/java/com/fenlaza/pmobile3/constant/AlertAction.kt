/*
 * Buy or sell side of an alert, as a one-letter code.
 */
package com.fenlaza.pmobile3.constant

enum class AlertAction(val action: String) {
    BUY("B"),
    SELL("S")
}
