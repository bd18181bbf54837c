/*
 * Clears the Appsflyer view model's data, then moves the dashboard to the trade tab.
 */
package com.fenlaza.pmobile3.ui.screens.dashboard

import com.fenlaza.pmobile3.constant.DashBoardMenuPortal

internal fun clearAppsflyerAndOpenTrade(screen: DashBoardScreen) {
    screen.mAppsflyerViewModel.onClearData()
    screen.toNavigationMenu(DashBoardMenuPortal.TRADE_SCREEN)
}
