package com.fenlaza.pmobile3.viewmodels.details

import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.responseapimodel.OrderStatusDetailModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource
import kotlinx.coroutines.flow.flow

/**
 * Loads the orders for one history URI and product into mListItemOrderHistoryLiveData. onRecallApi
 * retries through getItemWithPastOrder with the same two arguments.
 */
suspend fun AccountDetailOrderViewModel.loadItemWithPastOrder(
    urlHistoryDate: String,
    product: ProductFlag
) {

    // Same string as the keyLogPerformance passed to collectToResource below.
    FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][trade]/[historyURI]")
    BuildClientPhase1.getTradeService()
        .getItemWithOrderDate(
            query = urlHistoryDate,
            product = product.nameID.product.toString()
        )
        .let { upstream ->
            // Turns each history response into its order list (empty when the response has none)
            flow<ArrayList<OrderStatusDetailModel>> {
                // Each upstream value becomes exactly one emitted list.
                upstream.collect(ItemWithPastOrderCollector(this))
            }
        }
        .collectToResource(
            this.mListItemOrderHistoryLiveData, keyLogPerformance = "[api_loading][trade]/[historyURI]",
            onRecallApi = { getItemWithPastOrder(urlHistoryDate, product) }
        )
}
