/*
 * Two switch states, each carrying its own name as its string value.
 */
package com.fenlaza.pmobile3.constant

enum class StatusSwitchCompat(val value: String) {
    ON("ON"),
    OFF("OFF")
}
