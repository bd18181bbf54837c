/*
 * RSP states, each carrying a lower-case code, from open through terminated.
 */
package com.fenlaza.pmobile3.constant

enum class StateRSP(val type: String) {
    STATE_OPEN("open"),
    STATE_ACTIVE("active"),
    STATE_INACTIVE("inactive"),
    STATE_PENDING("pending"),
    STATE_SUSPENDED("suspended"),
    STATE_TERMINATED("terminated")
}
