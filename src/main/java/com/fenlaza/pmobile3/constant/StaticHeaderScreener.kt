/*
 * Fixed screener column headers; Name is the only one listed.
 */
package com.fenlaza.pmobile3.constant

enum class StaticHeaderScreener(val nameHeader: String) {
    NAME("Name")
}
