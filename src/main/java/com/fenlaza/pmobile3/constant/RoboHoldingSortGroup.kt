package com.fenlaza.pmobile3.constant

/** Sortable columns of the robo holdings; index is the column's position in the header. */
enum class RoboHoldingSortGroup(val index: Int) {
    CATEGORY(0),
    VALUE(1),
    PORT_PERCENT(2)
}
