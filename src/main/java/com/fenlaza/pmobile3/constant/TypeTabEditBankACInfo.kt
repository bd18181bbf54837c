package com.fenlaza.pmobile3.constant

/**
 * Tabs of the bank account screen, in tab order.
 */
enum class TypeTabEditBankACInfo(val value: Int) {
    CPF_OA_TAB(0),
    CPF_SA_TAB(1),
    SRS_TAB(2)
}
