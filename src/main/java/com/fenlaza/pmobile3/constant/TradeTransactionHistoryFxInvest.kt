/*
 * A single entry whose string value is exactly its own entry name.
 */
package com.fenlaza.pmobile3.constant

enum class TradeTransactionHistoryFxInvest(val action: String) {
    REMITTANCE_BANK("REMITTANCE_BANK")
}
