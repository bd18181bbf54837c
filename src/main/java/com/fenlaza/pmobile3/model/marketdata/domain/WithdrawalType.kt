/*
 * Enum of withdrawal types, each carrying a two-letter code string in value.
 */
package com.fenlaza.pmobile3.model.marketdata.domain

enum class WithdrawalType(val value: String) {
    DEPOSIT_TO_BANK("DP"),
    DEPOSIT_CHEQUE("DC"),
    CLIENT_TO_CHEQUE("CP"),
    TELEGRAPHIC_TRANSFER("TT"),
    TRANSFER_INTO_ACCOUNT("TA"),
    MARKET_DATA_REWARD("RP"),
    PAY_NOW("PN")
}
