/*
 * Light and dark themes as lower-case strings, unlike the capitalised values of ThemeType.
 */
package com.fenlaza.pmobile3.constant

enum class ThemeMt5Cfd(val value: String) {
    LIGHT("light"),
    DARK("dark")
}
