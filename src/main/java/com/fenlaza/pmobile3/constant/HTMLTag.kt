package com.fenlaza.pmobile3.constant

/**
 * Selectors of a page's description, in the order they are tried.
 */
enum class HTMLTag(val value: String) {
    DESCRIPTION1("meta[name=description]"),
    DESCRIPTION2("meta[property=og:description]"),
    DESCRIPTION3("meta[name=twitter:description]")
}
