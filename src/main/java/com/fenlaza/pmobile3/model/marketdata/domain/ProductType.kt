/*
 * Two product types, each carrying its single-letter string value.
 */
package com.fenlaza.pmobile3.model.marketdata.domain

enum class ProductType(val value: String) {
    S("S"),
    L("L")
}
