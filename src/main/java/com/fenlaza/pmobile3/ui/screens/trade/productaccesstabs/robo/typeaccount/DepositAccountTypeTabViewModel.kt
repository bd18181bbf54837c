package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.typeaccount

import androidx.lifecycle.ViewModel

/**
 * View model of DepositAccountTypeTabScreen; the tab state itself lives in the shared
 * TradeRoboDepositFunViewModel.
 */
class DepositAccountTypeTabViewModel : ViewModel()
