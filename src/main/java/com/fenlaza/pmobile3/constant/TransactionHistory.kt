/*
 * Sort keys of a transaction history: the description, debit and balance fields.
 */
package com.fenlaza.pmobile3.constant

enum class TransactionHistory(val action: String) {
    DESCRIPTION_SORT("description"),
    DEBIT_SORT("debit"),
    BALANCE_SORT("balance")
}
