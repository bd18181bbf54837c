/*
 * Custom alert thresholds for price, change and volume, held as strings. isEmptyAlertDetail counts
 * a whitespace-only value the same as null.
 */
package com.fenlaza.pmobile3.model

data class AlertCustomModel(
    val priceAbove: String? = null,
    val priceBelow: String? = null,
    val changeAbove: String? = null,
    val changeBelow: String? = null,
    val volume: String? = null
) {
    /** True when no alert value is filled in. */
    fun isEmptyAlertDetail(): Boolean = priceAbove.isNullOrBlank() && priceBelow.isNullOrBlank() &&
        changeAbove.isNullOrBlank() && changeBelow.isNullOrBlank() && volume.isNullOrBlank()
}
