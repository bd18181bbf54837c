/*
 * Converts a string, or any value's toString, to Double, giving 0.0 when it is not numeric.
 */
package com.fenlaza.pmobile3.utils

fun String.handleToDouble(): Double {
    return try {
        toDouble()
    } catch (e: NumberFormatException) {
        0.0
    }
}

fun Any.handleToDouble(): Double {
    return try {
        toString().toDouble()
    } catch (ex: NumberFormatException) {
        0.0
    }
}
