/*
 * Bond order history statuses, each with its status code and the colour resource it is shown in.
 */
package com.fenlaza.pmobile3.constant

import com.fenlaza.pmobile3.R

enum class StatusOrderHistoryBonds(val statusCode: String, val color: Int) {
    /**
     * Done and partially done orders share the positive colour.
     */
    DONE("DONE", R.color.colorPositive),
    PARTIAL_DONE("PARTIAL_DONE", R.color.colorPositive),
    EXPIRED("EXPIRED", R.color.colorSubText),
    /**
     * A pending withdrawal gets the negative colour, like REJECTED, rather than the sub-text
     * colour of WITHDRAWN.
     */
    PENDING_WITHDRAW("PENDING_WITHDRAW", R.color.colorNegative),
    /**
     * Every RECEIVED variant and WORKING_ORDER share the highlight colour.
     */
    RECEIVED("RECEIVED", R.color.colorHighLight),
    RECEIVED_NEW("RECEIVED_NEW", R.color.colorHighLight),
    RECEIVED_ACCEPTED("RECEIVED_ACCEPTED", R.color.colorHighLight),
    RECEIVED_REQUOTE_ACCEPTED("RECEIVED_REQUOTE_ACCEPTED", R.color.colorHighLight),
    RECEIVED_REQUOTE_PENDING_AMEND("RECEIVED_REQUOTE_PENDING_AMEND", R.color.colorHighLight),
    WORKING_ORDER("WORKING_ORDER", R.color.colorHighLight),
    WITHDRAWN("WITHDRAWN", R.color.colorSubText),
    REJECTED("REJECTED", R.color.colorNegative)
}
