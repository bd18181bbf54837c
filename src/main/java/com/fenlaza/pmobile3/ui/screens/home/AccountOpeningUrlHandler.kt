/*
 * Opens the response's account-opening URL in a custom tab, after getAOPLink combines it with the
 * app language, and hands OpenAccountPendingAction to the tab as its callback.
 */
package com.fenlaza.pmobile3.ui.screens.home

import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.model.responseapimodel.phase1.AccountOpeningResponseModel
import com.fenlaza.pmobile3.utils.openWithCustomTab

internal class AccountOpeningUrlHandler(private val homeScreen: HomeScreen) : (AccountOpeningResponseModel?) -> Unit {
    override fun invoke(it: AccountOpeningResponseModel?) {
        // Stops quietly when the screen has no context.
        val context = homeScreen.context ?: return
        context.openWithCustomTab(homeScreen.getAOPLink(it?.aopURL ?: "",
            getSettingGeneralApp(homeScreen).stringLanguage), OpenAccountPendingAction(homeScreen))
    }
}
