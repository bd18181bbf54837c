/*
 * Fetches today's orders for a product, sorts them by time, and publishes the result to
 * mListItemOrderHistoryLiveData through collectToResource. STOCK and CFD call a separate service
 * method and also get error and success callbacks. All other flags get only a retry callback.
 */
package com.fenlaza.pmobile3.viewmodels.details

import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource

import kotlinx.coroutines.flow.map

/**
 * Loads today's orders for [productFlag]; STOCK and CFD use their own endpoint.
 */
internal suspend fun AccountDetailOrderViewModel.loadTodayOrder(productFlag: ProductFlag) {
    // This trace key is the same string passed as keyLogPerformance in both branches below, so all
    // three copies must stay identical.
    FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][trade]/global/order/today")
    // The two branches differ only in the service method and the callbacks they register, so a
    // change to one may need to be copied to the other.
    when (productFlag) {
        // Both branches send productFlag.nameID.product as text in the product argument.
        ProductFlag.STOCK, ProductFlag.CFD -> BuildClientPhase1.getTradeService(isUseSessionID = true)
            .getOrderTodayOfSTAndCFD(
                product = productFlag.nameID.product.toString()
            )
            .map { sortListByTimeOrder(it.orders.orEmpty()) }
            .collectToResource(
                liveData = mListItemOrderHistoryLiveData,
                keyLogPerformance = "[api_loading][trade]/global/order/today",
                doOnError = TodayOrderSessionCallback(this),
                onRecallApi = TodayOrderRetry(this, productFlag),
                doOnSuccess = TodayOrderListCallback(this)
            )

        else -> BuildClientPhase1.getTradeService(isUseSessionID = true)
            .getOrderToday(
                product = productFlag.nameID.product.toString()
            )
            .map { sortListByTimeOrder(it.orders.orEmpty()) }
            .collectToResource(
                liveData = mListItemOrderHistoryLiveData,
                keyLogPerformance = "[api_loading][trade]/global/order/today",
                onRecallApi = TodayOrderRetryAlt(this, productFlag)
            )
    }
}
