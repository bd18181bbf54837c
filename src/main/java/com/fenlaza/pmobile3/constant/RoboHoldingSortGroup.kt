package com.fenlaza.pmobile3.constant

enum class RoboHoldingSortGroup {
    CATEGORY,
    VALUE,
    PORT_PERCENT
}
