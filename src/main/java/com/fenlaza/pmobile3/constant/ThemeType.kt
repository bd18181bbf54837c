package com.fenlaza.pmobile3.constant

enum class ThemeType(val value: Int) {
    LIGHT(0),
    DARK(1)
}
