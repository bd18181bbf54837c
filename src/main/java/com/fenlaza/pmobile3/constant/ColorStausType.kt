/*
 * Status colours by name, each color string matching its constant.
 */
package com.fenlaza.pmobile3.constant

enum class ColorStausType(val color: String) {
    BLACK("BLACK"),
    GRAY("GRAY"),
    GREEN("GREEN"),
    RED("RED"),
    WHITE("WHITE")
}
