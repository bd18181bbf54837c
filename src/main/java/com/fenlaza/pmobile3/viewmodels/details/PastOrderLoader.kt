/*
 * Starts a performance trace, then asks the trade service for past order dates, picking the
 * endpoint by product: stock and CFD use one call and every other value, including null, uses
 * another. collectToResource then runs the request and routes its outcomes to callback objects
 * bound to this view model. Each retry callback is built with the same context and product, so a
 * recall repeats the same request.
 */
package com.fenlaza.pmobile3.viewmodels.details

import android.content.Context
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource

internal suspend fun AccountDetailOrderViewModel.loadPastOrder(
    product: String?,
    onLoading: (Boolean) -> Unit,
    doOnThrowableError: ((Throwable) -> Unit)?,
    context: Context?
) {
    // The trace name matches the keyLogPerformance string passed below. Keep the two identical.
    FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][trade]/global/order/history/dates")

    // Only the stock and CFD product strings take the first branch; a null product falls through
    // to the else branch.
    when (product) {
        ProductFlag.STOCK.nameID.product, ProductFlag.CFD.nameID.product -> {
            BuildClientPhase1.getTradeService().getPastOrderDateOfSTAndCFD(product ?: "All").collectToResource(
                keyLogPerformance = "[api_loading][trade]/global/order/history/dates",
                onLoading = onLoading,
                doOnThrowableError = doOnThrowableError,
                doOnNonSuccess = PastOrderSessionCallback(this),
                doOnError = PastOrderDatesSuccess(this),
                onRecallApi = PastOrderRetry(this, context, product),
                doOnSuccess = PastOrderDatesError(this, context, product)
            )
        }
        else -> {
            // A null product is sent as "All". This branch passes no doOnNonSuccess or doOnError
            // handler.
            BuildClientPhase1.getTradeService().getPastOrderDate(product ?: "All").collectToResource(
                keyLogPerformance = "[api_loading][trade]/global/order/history/dates",
                onLoading = onLoading,
                doOnThrowableError = doOnThrowableError,
                onRecallApi = PastOrderRetryAlt(this, context, product),
                doOnSuccess = PastOrderDatesAlt(this, context, product)
            )
        }
    }
}
