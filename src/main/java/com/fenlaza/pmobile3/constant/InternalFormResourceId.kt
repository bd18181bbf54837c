/*
 * Maps each internal form to a fixed numeric resource ID, kept as text (1001 to 1008) rather than
 * as a number.
 */
package com.fenlaza.pmobile3.constant

enum class InternalFormResourceId(val resourceID: String) {
    CHANGE_PASSWORD_FORM("1001"),
    LIVE_FX_CONVERSION_FORM("1002"),
    LIVE_LEDGER("1003"),
    US_OPTIONS("1004"),
    CA_FORM("1005"),
    OUTSTANDING_POSITION("1006"),
    E_GIRO_APPLICATION_FORM("1007"),
    E_GIRO_LINKAGE_LIST("1008")

}
