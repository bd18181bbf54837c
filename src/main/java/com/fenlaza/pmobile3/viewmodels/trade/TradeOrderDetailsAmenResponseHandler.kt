/*
 * Turns an order-submit response into a message callback: onFinish gets the body's msg, or an
 * empty string when msg is null.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import com.fenlaza.pmobile3.model.responseapimodel.OrderDetailSubmitResponse

import retrofit2.Response

class TradeOrderDetailsAmenResponseHandler(
    private val onFinish: ((msg: String) -> Unit)?
) : (Response<OrderDetailSubmitResponse>) -> Unit {
    override fun invoke(response: Response<OrderDetailSubmitResponse>) {
        val result = response.body()
        // Retrofit gives a null body for unsuccessful or empty responses, and then no callback
        // runs at all.
        if (result != null && onFinish != null) {
            onFinish(result.msg.orEmpty())
        }
    }
}
