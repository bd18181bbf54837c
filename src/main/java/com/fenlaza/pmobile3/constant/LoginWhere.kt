package com.fenlaza.pmobile3.constant

/**
 * Login tab positions: email, mobile, account number.
 */
enum class LoginWhere(val value: Int) {
    EMAIL_LOGIN(0),
    MOBILE_LOGIN(1),
    ACCOUNT_LOGIN(2)
}
