/*
 * Reloads account-opening data, then switches the home screen to the orders tab if a tab switcher
 * is set.
 */
package com.fenlaza.pmobile3.ui.screens.home

import com.fenlaza.pmobile3.adapter.home.ItemHomeType
import com.fenlaza.pmobile3.model.HomeModel

internal class OpenAccountPendingAction(private val homeScreen: HomeScreen) : () -> Unit {
    override fun invoke() {
        homeScreen.mTradeViewModel.getAccountOpening()
        homeScreen.switchTab?.invoke(HomeModel(ItemHomeType.ORDERS, false, null, null, false))
    }
}
