/*
 * Green or red debit colours, each value its own name.
 */
package com.fenlaza.pmobile3.constant

enum class DebitColor(val color: String) {
    GREEN("GREEN"),
    RED("RED")
}
