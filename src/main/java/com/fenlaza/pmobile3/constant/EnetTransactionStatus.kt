/*
 * Pairs each transaction outcome with the upper-case status string it carries.
 */
package com.fenlaza.pmobile3.constant

enum class EnetTransactionStatus(val status: String) {
    ENET_TRANSACTION_SUCCESS("SUCCESS"),
    ENET_TRANSACTION_FAIL("FAIL"),
    ENET_TRANSACTION_CANCEL("CANCEL")
}
