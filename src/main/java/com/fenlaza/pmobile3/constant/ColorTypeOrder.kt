/*
 * Five colour names with no attached value, matched by name only.
 */
package com.fenlaza.pmobile3.constant

enum class ColorTypeOrder {
    BLACK,
    GRAY,
    GREEN,
    RED,
    WHITE
}
