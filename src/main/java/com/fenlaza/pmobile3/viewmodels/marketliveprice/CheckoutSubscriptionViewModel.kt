/*
 * Checks out a product subscription and hands the server's answer to the caller's callbacks. The
 * product id comes from the chosen service option, or else from the subscription itself. The pay
 * mode falls back to points when no payment method is set.
 */
package com.fenlaza.pmobile3.viewmodels.marketliveprice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.model.marketdata.domain.NewSubscription
import com.fenlaza.pmobile3.model.marketdata.domain.PaymentMethod
import com.fenlaza.pmobile3.model.responseapimodel.CheckOutSubscriptionResponse
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource
import kotlinx.coroutines.launch

class CheckoutSubscriptionViewModel : ViewModel() {

    fun checkoutSubscription(
        subscriptionMarket: NewSubscription,
        onSuccess: ((CheckOutSubscriptionResponse?) -> Unit)? = null,
        onFailure: (() -> Unit)? = null,
        onLoading: (Boolean) -> Unit,
        onException: (Throwable) -> Unit,
    ) {
        viewModelScope.launch {

            // If subscriptionInfoMap has an entry for serviceOptionSelected with a productId, that
            // id is used. If the map is null, the key is missing or that productId is null,
            // subscriptionMarket.productId is used as a string.
            val productId =
                (subscriptionMarket.subscriptionInfoMap?.get(subscriptionMarket.serviceOptionSelected))?.productId
                    ?: subscriptionMarket.productId.toString()

            BuildClientPhase1.getMarketDataService()
                .subscribeProduct(productId = productId.toString(), payMode = subscriptionMarket.paymentMethod?.value ?: PaymentMethod.POINT.value)
                .collectToResource(
                    onLoading = { onLoading(it) },
                    exception = { onException(it) }
                ) {
                    // A null response, or one whose isSuccess is not true, counts as failure. Both
                    // result callbacks are optional, so a missing one quietly drops that outcome.
                    if (it?.isSuccess == true) {
                        onSuccess?.invoke(it)
                    } else {
                        onFailure?.invoke()
                    }
                }
        }
    }
}
