/*
 * Asks the home view model to load the account summary for the second argument.
 */
package com.fenlaza.pmobile3.ui.screens.home

internal class AccountSummaryRequestHandler(private val homeScreen: HomeScreen) :
    (String?, String?, Int?) -> Unit {
    override fun invoke(kvTenor: String?, it: String?, pos: Int?) {
        // A null value or a missing context skips the request.
        if (it == null) return
        val context = homeScreen.context ?: return
        homeScreen.viewModel.getAccountSummary(context, it)
    }
}
