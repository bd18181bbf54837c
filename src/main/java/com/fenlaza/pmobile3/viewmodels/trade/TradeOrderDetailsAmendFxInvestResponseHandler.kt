/*
 * Ignores the response's status and body and only runs the optional closeDialog if one was
 * supplied.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import com.fenlaza.pmobile3.model.responseapimodel.OrderDetailSubmitResponse

import retrofit2.Response

class TradeOrderDetailsAmendFxInvestResponseHandler(
    private val closeDialog: (() -> Unit)?
) :
    (Response<OrderDetailSubmitResponse>) -> Unit {
    override fun invoke(it: Response<OrderDetailSubmitResponse>) {
        closeDialog?.invoke()
    }
}
