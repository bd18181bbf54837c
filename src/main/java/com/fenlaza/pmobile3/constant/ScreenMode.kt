/*
 * Maps the light and dark screen modes to lowercase string values.
 */
package com.fenlaza.pmobile3.constant

enum class ScreenMode(val value: String) {
    LIGHT_MODE("light"),
    DARK_MODE("dark")
}
