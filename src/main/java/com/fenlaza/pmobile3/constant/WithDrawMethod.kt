/*
 * Withdrawal methods, each with a short code such as "TT" and an index 0 to 3.
 */
package com.fenlaza.pmobile3.constant

enum class WithDrawMethod(val method: String, val value: Int) {
    TELEGRAPHIC_TRANSFER("TT", 0),
    QUICK_CHEQUE_DEPOSIT("QCD", 1),
    TRANSFER_TO_ANOTHER_ACCOUNT("TA", 2),
    POEMS_REWARDS("PR", 3)
}
