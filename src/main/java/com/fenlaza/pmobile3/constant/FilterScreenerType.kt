/*
 * Separates the basic screener filter set from the advanced one.
 */
package com.fenlaza.pmobile3.constant

enum class FilterScreenerType {
    BASIC,
    ADVANCED
}
