/*
 * Chooses between a vertical list layout and a grid layout.
 */
package com.fenlaza.pmobile3.constant

enum class Layout {
    LAYOUT_VERTICAL,
    LAYOUT_GRID
}
