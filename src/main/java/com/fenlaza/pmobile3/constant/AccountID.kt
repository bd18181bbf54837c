package com.fenlaza.pmobile3.constant

/**
 * Account type ids stored under KEY_ACCOUNT_ID (upper case).
 */
enum class AccountID(val value: String) {
    CASH_TRADING("T"),
    CASH_PLUS("C+"),
    MARGIN("M"),
    PREPAID("CC"),
    SHARE_FINANCING("V"),
    F_ACCOUNT("F")
}
