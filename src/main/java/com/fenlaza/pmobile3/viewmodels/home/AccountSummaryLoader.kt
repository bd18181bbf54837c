/*
 * Requests the account summary for a currency from the customer portal service. The outcome
 * reaches the view model through separate success, non-success and failure handlers, each wrapping
 * the same model. load is not suspending: it enqueues the call and returns, and the handlers run
 * later.
 */
package com.fenlaza.pmobile3.viewmodels.home

import android.content.Context

import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.enqueueWithLog

class AccountSummaryLoader(
    private val context: Context,
    private val currency: String,
    private val model: HomeViewModel,
) {
    fun load() {
        // The trace name matches keyLogPerformance below, so keep both strings identical when
        // renaming either.
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][homePage]/customerportal/portfolio/accountsummary")
        // Popups are off. onRecallApi gets AccountSummaryRetry with the
        // same context and currency.
        BuildClient.getCustomerPortalService(context).getAccountSummary(currency).enqueueWithLog(
            context = context,
            onSuccess = AccountSummarySuccess(model),
            onNonSuccess = AccountSummaryError(model),
            onFailure = AccountSummaryFailure(model),
            isShowAlertDialog = false,
            keyLogPerformance = "[api_loading][homePage]/customerportal/portfolio/accountsummary",
            onRecallApi = AccountSummaryRetry(model, context, currency),
        )
    }
}
