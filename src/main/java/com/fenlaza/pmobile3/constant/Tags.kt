/*
 * Holds a single tag whose string value is welcomegift.
 */
package com.fenlaza.pmobile3.constant

enum class Tags(val value: String) {
    WELCOME_GIFT("welcomegift")
}
