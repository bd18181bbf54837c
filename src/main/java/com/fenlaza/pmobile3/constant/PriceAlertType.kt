/*
 * Price alert fields with two-letter codes: last done, change percent and volume in thousands.
 */
package com.fenlaza.pmobile3.constant

enum class PriceAlertType(val field: String) {
    LAST_DONE("LD"),
    CHANGE_PERCENT("PC"),
    VOLUME_K("VK")
}
