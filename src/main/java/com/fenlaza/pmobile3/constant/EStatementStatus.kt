/*
 * E-statement statuses, each status text identical to its constant name.
 */
package com.fenlaza.pmobile3.constant

enum class EStatementStatus(val status: String) {
    EMAIL("EMAIL"),
    DOWNLOAD("DOWNLOAD"),
    LINKED_ACCOUNT("LINKED_ACCOUNT"),
    NOT_AVAILABLE("NOT_AVAILABLE")
}
