package com.fenlaza.pmobile3.constant

/**
 * Language codes sent in the support and account-opening links.
 */
enum class LanguageString(val text: String) {
    ENGLISH("en"),
    CHINESE("zh"),
    JAPANESE("ja")
}
