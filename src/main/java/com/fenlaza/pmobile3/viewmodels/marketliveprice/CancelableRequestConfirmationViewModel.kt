/*
 * Asks the market data service to cancel a product subscription and reports loading, success or
 * errors through the caller's callbacks. The request carries the product id as a string and the
 * request date, converted to a map, and the service's result stream is collected in
 * viewModelScope.
 */
package com.fenlaza.pmobile3.viewmodels.marketliveprice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.model.marketdata.dto.request.CancelSubscriptionRequestDTO
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource
import kotlinx.coroutines.launch

class CancelableRequestConfirmationViewModel : ViewModel() {

    fun cancelProduct(
        productId: Int,
        requestDate: String,
        onLoading: (Boolean) -> Unit,
        onSuccess: () -> Unit,
        onException: (Throwable) -> Unit
    ) {
        // Running in viewModelScope means the request is cancelled if the ViewModel is cleared
        // before it finishes.
        viewModelScope.launch {
            BuildClientPhase1.getMarketDataService()
                .cancelProduct(CancelSubscriptionRequestDTO(productId.toString(), requestDate).toMap())
                .collectToResource(
                    onLoading = { onLoading(it) },
                    exception = { onException(it) }
                ) { onSuccess() }
        }
    }
}
