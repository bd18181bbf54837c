/*
 * Maps each login method to the single-digit code string that stands for it.
 */
package com.fenlaza.pmobile3.constant

enum class LoginType(val value: String) {
    EMAIL_LOGIN("1"),
    MOBILE_LOGIN("2"),
    ACCOUNT_LOGIN("3")
}
