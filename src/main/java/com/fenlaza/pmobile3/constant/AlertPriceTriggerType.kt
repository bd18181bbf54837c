/*
 * Whether a price alert has triggered or not yet.
 */
package com.fenlaza.pmobile3.constant

enum class AlertPriceTriggerType {
    TRIGGERED,
    UN_TRIGGERED
}
