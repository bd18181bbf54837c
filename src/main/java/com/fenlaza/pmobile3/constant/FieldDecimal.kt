/*
 * Names the field keys under which decimal rules are looked up, so each string must match a key in
 * that JSON file exactly.
 */
package com.fenlaza.pmobile3.constant

/**
 * Field keys of decimalFormat/decimal_format.json.
 */
enum class FieldDecimal(val field: String) {
    PRICE("price"),
    PRICE_CHANGE("price_change"),
    NOMINAL_AMOUNT("nominal_amount"),
    CHANGE_PERCENT("change_percent"),
    INVESTMENT_AMOUNT("investment_amount"),
    VOLUME_K("volume_k"),
    TOTALS("totals")
}
