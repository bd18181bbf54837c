/*
 * Names four trailing stop states: normal, min, max and out of range.
 */
package com.fenlaza.pmobile3.constant

enum class StateTrailingStop {
    NORMAL, MIN, MAX, OUT_OF_RANGE
}
