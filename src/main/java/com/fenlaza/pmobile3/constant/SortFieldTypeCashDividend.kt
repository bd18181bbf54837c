/*
 * Names four cash dividend sort keys: company, amount, process date and quantity.
 */
package com.fenlaza.pmobile3.constant

enum class SortFieldTypeCashDividend {
    COMPANY, AMOUNT, PROCESS_DATE, QUANTITY
}
