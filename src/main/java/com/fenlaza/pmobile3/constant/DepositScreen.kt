/*
 * Deposit screen origin: not approved is 0, approved is 1.
 */
package com.fenlaza.pmobile3.constant

enum class DepositScreen(val type: Int) {
    FROM_DEPOSIT_NOT_APPROVED(0),
    FROM_DEPOSIT_APPROVED(1)
}
