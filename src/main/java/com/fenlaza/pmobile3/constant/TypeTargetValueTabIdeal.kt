/*
 * Maps each target-rating label to the exact text in type, including the hyphenated "NON-RATED".
 */
package com.fenlaza.pmobile3.constant

enum class TypeTargetValueTabIdeal(val type: String) {
    BUY_LABEL("BUY"),
    ACCUMULATE_LABEL("ACCUMULATE"),
    SELL_LABEL("SELL"),
    REDUCE_LABEL("REDUCE"),
    NON_RATED("NON-RATED")
}
