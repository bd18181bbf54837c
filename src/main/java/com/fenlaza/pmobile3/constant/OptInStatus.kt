/*
 * Holds the single opt-in flag value "Y" as a string.
 */
package com.fenlaza.pmobile3.constant

enum class OptInStatus(val value: String) {
    OPTIN_STATUS("Y")
}
