package com.fenlaza.pmobile3.constant

/** The app theme by the name ThemeApp gives (ThemeApp.toString()). */
enum class ThemeType(val value: String) {
    LIGHT("Light"),
    DARK("Dark")
}
