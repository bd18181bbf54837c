package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.typeaccount.cash

import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.WithdrawalFormViewerScreen

/**
 * The withdrawal form download of a robo account is the withdrawal form viewer.
 */
typealias CashFormDownloadScreen = WithdrawalFormViewerScreen
