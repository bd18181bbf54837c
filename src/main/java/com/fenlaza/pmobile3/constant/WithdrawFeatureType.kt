package com.fenlaza.pmobile3.constant

@Suppress("EnumEntryName")
enum class WithdrawFeatureType(val type: String) {
    REMITTANCE_BANK("REMITTANCE_BANK"),
    INTERNAL_TRANSFER_WITHIN_PHILLIP_FUTURES("INTERNAL_FUTURES"),
    INTERNAL_TRANSFER_WITHIN_PHILLIP_Group("INTERNAL_GROUP")
}
