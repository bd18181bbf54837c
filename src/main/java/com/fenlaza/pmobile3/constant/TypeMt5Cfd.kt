/*
 * Two view kinds whose values are the camel-case strings "summary" and "fundTransfer".
 */
package com.fenlaza.pmobile3.constant

enum class TypeMt5Cfd(val value: String) {
    SUMMARY("summary"),
    FUND_TRANSFER("fundTransfer")
}
