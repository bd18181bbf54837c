/*
 * Maps two setup form kinds to the integer codes 1 and 2.
 */
package com.fenlaza.pmobile3.constant

enum class AccountSetupFormURL(val value: Int) {
    MA(1),
    MA_SRS(2),
}
