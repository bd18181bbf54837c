/*
 * Green or red amount colours, each value its own name.
 */
package com.fenlaza.pmobile3.constant

enum class AmountColor(val value: String) {
    GREEN("GREEN"),
    RED("RED")
}
