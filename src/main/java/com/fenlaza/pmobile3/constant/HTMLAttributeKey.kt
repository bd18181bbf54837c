/*
 * Attribute names read from HTML elements; content is the attribute that holds a meta tag's value.
 */
package com.fenlaza.pmobile3.constant

enum class HTMLAttributeKey(val value: String) {
    CONTENT("content")
}
