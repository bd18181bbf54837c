/*
 * Withdrawal types as upper-case strings; the two internal entries have values that differ from
 * their names.
 */
package com.fenlaza.pmobile3.constant

@Suppress("ClassName")
enum class WITHDRAWAL_TYPE(val type: String) {
    REMITTANCE_TO_BANK("REMITTANCE_TO_BANK"),
    FAST_TRANSFER("FAST_TRANSFER"),
    PHILLIP_FUTURE("INTERNAL_FUTURES"),
    PHILLIP_GROUP("INTERNAL_GROUP")
}
