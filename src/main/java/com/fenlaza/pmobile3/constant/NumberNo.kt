/*
 * Named small integers. There is no FOUR, so FIVE follows THREE.
 */
package com.fenlaza.pmobile3.constant

enum class NumberNo(val value: Int) {
    ZERO(0),
    ONE(1),
    TWO(2),
    THREE(3),
    FIVE(5)
}
