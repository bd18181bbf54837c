/*
 * Order actions and outcomes as codes, together with the colour chosen for each action.
 */
package com.fenlaza.pmobile3.constant

import com.fenlaza.pmobile3.R

enum class OrderDetailType(val type: String) {
    BUY("B"),
    SELL("S"),
    NEW_PLAN("NEW PLAN"),
    CHANGE_TO("CHANGE TO"),
    CHANGE_FROM("CHANGE FROM"),
    STOP_PLAN("STOP PLAN"),
    RSP_MONTHLY("RSP MONTHLY"),
    SWITCH_OUT("SWITCH OUT"),
    SWITCH_IN("SWITCH IN"),
    REJECTED("REJECTED"),
    DONE("DONE");

    companion object {
        /**
         * Colour of an order action: buys positive, sells negative.
         */
        fun getColor(action: String?): Int = when (action?.uppercase()) {
            // The action is upper-cased before matching, so "b" or "new plan" match too. For
            // example, "done" becomes DONE and gets the positive colour.
            BUY.type, NEW_PLAN.type, CHANGE_TO.type, SWITCH_IN.type, DONE.type -> R.color.colorPositive
            // A null action stays null after upper-casing and matches no branch. The same is true
            // of RSP_MONTHLY, CHANGE_FROM and any unknown code, so all of these fall to the
            // regular colour.
            SELL.type, STOP_PLAN.type, SWITCH_OUT.type, REJECTED.type -> R.color.colorNegative
            else -> R.color.colorRegular
        }
    }
}
