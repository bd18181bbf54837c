package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tabmarketorder

/**
 * A fill-during choice (its label and value) kept, as JSON under TabMarketOrderScreen.RDS_FILL_DURING,
 * until the risk disclosure form has been acknowledged.
 */
data class SelectFillDuringDialogState(
    val title: String = "",
    val value: String? = null
)
