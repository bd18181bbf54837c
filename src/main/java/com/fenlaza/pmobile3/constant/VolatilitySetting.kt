/*
 * Volatility filter levels, each with an upper-case value and a capitalised display name.
 */
package com.fenlaza.pmobile3.constant

enum class VolatilitySetting(val value: String, val nameDisplay: String) {
    ALL("ALL", "All"),
    HIGH("HIGH", "High"),
    MEDIUM("MEDIUM", "Medium"),
    LOW("LOW", "Low")
}
