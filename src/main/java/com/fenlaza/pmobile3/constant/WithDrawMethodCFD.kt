/*
 * CFD withdrawal methods, each carried as a short code such as "DB".
 */
package com.fenlaza.pmobile3.constant

enum class WithDrawMethodCFD(val method: String) {
    DEPOSIT_BANK("DB"),
    QUICK_CHECQUE_DEPOSIT("QCD"),
    CLIENT_COLLECT_CHEQUE("CCC"),
    TRANSFER_ACCOUNT("TA")
}
