/*
 * Lists the four states a reward can be in.
 */
package com.fenlaza.pmobile3.constant

enum class TypeReward {
    NOT_YET_REDEEMED,
    REDEEMED,
    EXPIRED,
    UNAVAILABLE
}
