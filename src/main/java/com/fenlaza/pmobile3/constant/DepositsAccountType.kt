/*
 * Cash or SRS account kinds, with upper-case text values.
 */
package com.fenlaza.pmobile3.constant

enum class DepositsAccountType(val value: String) {
    CASH_ACCOUNT_TYPE("CASH"),
    SRS_ACCOUNT_TYPE("SRS")
}
