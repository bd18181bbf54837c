/*
 * One transaction row held as display strings, with only the balance carried forward as a nullable
 * number.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.transactionHistory

data class TranHisRoboItemUiModel(
    val tranDate: String?,
    val prDate: String?,
    val description: String?,
    val debit: String?,
    val credit: String?,
    val balFwd: Double?
)
