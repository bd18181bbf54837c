/*
 * A singleton function that takes a Retrofit Call and Callback pair and ignores it, so every
 * caller shares one instance that has no effect.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import com.fenlaza.pmobile3.model.responseapimodel.OrderDetailSubmitResponse

import retrofit2.Call
import retrofit2.Callback

object TradeOrderDetailsAmenPairIgnore :
    (Pair<Call<OrderDetailSubmitResponse>, Callback<OrderDetailSubmitResponse>>) -> Unit {
    override fun invoke(it: Pair<Call<OrderDetailSubmitResponse>, Callback<OrderDetailSubmitResponse>>) {
        // Intentionally does nothing.
    }
}
