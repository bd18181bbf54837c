package com.fenlaza.pmobile3.constant

/** Ids of the futures withdrawal actions (TradeWithdrawActionDataModel.id). */
@Suppress("EnumEntryName")
enum class WithdrawFeatureType(val type: Int) {
    REMITTANCE_BANK(1),
    INTERNAL_TRANSFER_WITHIN_PHILLIP_FUTURES(2),
    INTERNAL_TRANSFER_WITHIN_PHILLIP_Group(3)
}
