/*
 * Six account categories as a plain enum with no data attached.
 */
package com.fenlaza.pmobile3.constant

enum class AccountAlertType {
    ST,
    EQ,
    UT,
    CFD,
    CFDDMA,
    FUTURE
}
