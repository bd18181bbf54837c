/*
 * Two-way split of account types, with no data beyond the names.
 */
package com.fenlaza.pmobile3.constant

enum class AccountTypeLevel {
    LEDGER,
    NON_LEDGER,
}
