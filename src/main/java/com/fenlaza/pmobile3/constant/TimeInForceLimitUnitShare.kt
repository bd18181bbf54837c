/*
 * Pairs each time-in-force choice with a label string resource and a string code, 0 or 4.
 */
package com.fenlaza.pmobile3.constant

import com.fenlaza.pmobile3.R

enum class TimeInForceLimitUnitShare(val mode: Int, val value: String) {
    DAY(R.string.dayTimeInForceLabel, "0"),
    FOK(R.string.fillOrKillTimeInForceLabel, "4")
}
