package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.typeaccount

/**
 * The two sub tabs of the robo deposit account tab.
 */
enum class DepositAccountTypeSubTabType {
    DEPOSIT,
    WITHDRAW
}
