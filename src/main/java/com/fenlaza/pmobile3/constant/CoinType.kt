/*
 * Coin or coupon kinds, each value the same as its name.
 */
package com.fenlaza.pmobile3.constant

enum class CoinType(val value: String) {
    COIN("COIN"),
    COUPON("COUPON")
}
