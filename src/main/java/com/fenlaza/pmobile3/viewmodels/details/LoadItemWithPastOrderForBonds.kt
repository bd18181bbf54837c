/*
 * Fetches the bond order history for one history URI and publishes the resulting order lists into
 * mListItemOrderHistoryLiveData through collectToResource. A performance trace is started first,
 * under the same key that collectToResource receives. The retry callback rebuilds the request
 * through getItemWithPastOrderForBonds with the same URI.
 */
package com.fenlaza.pmobile3.viewmodels.details

import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.responseapimodel.OrderStatusDetailModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource
import kotlinx.coroutines.flow.flow

suspend fun AccountDetailOrderViewModel.loadItemWithPastOrderForBonds(urlHistoryDate: String) {
    // Same string as the keyLogPerformance below.
    FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][trade_tab_bond]/[historyURI]")
    BuildClientPhase1.getTradeService()
        .getItemWithOrderDateForBonds(
            query = urlHistoryDate
        )
        .let { upstream ->
            // Turns each history response into its order list (empty when the response has none)
            flow<ArrayList<OrderStatusDetailModel>> {
                // When a response has a null orders field, an empty list is still emitted rather
                // than skipped.
                upstream.collect(ItemWithPastOrderForBondsCollector(this))
            }
        }
        .collectToResource(
            this.mListItemOrderHistoryLiveData, keyLogPerformance = "[api_loading][trade_tab_bond]/[historyURI]",
            onRecallApi = { getItemWithPastOrderForBonds(urlHistoryDate) }
        )
}
