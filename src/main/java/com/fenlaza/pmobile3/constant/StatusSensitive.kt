package com.fenlaza.pmobile3.constant

/**
 * screenMode of the API: sensitive calls ask for the password again.
 */
enum class StatusSensitive(val value: String) {
    MODE_API_SENSITIVE("S"),
    MODE_API_NON_SENSITIVE("N")
}
