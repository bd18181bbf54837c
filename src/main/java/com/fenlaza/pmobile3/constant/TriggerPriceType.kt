/*
 * Trigger price sources with a numeric code and a label; DEFAULT_TYPE (0) reuses the last-done
 * label.
 */
package com.fenlaza.pmobile3.constant

import com.fenlaza.pmobile3.R

enum class TriggerPriceType(val type: Int, val idNameValue: Int) {
    DEFAULT_TYPE(0, R.string.lastDoneLabel),
    LAST_DONE_TYPE(1, R.string.lastDoneLabel),
    BID_TYPE(2, R.string.BidLabel),
    ASK_TYPE(3, R.string.AskLabel)
}
