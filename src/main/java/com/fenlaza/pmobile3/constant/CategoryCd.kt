/*
 * Pairs five user categories with their string codes; one code contains a space.
 */
package com.fenlaza.pmobile3.constant

enum class CategoryCd(val value: String) {
    TRADING_REPRESENTATIVE("TR"),
    NORMAL("Normal"),
    VERIFIED_USER("Verified"),
    PHILLIP_CAPITAL_STAFF("Staff"),
    VERIFIED_PARTY("Verified party"),
}
