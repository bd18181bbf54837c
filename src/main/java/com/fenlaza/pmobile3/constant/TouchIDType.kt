/*
 * Identifier kinds coded as strings: account number is "1", user id is "2".
 */
package com.fenlaza.pmobile3.constant

enum class TouchIDType(val value: String) {
    ACCOUNT_NO_TYPE("1"),
    USER_ID_TYPE("2")
}
