/*
 * A handler for a Call and Callback pair that ignores both values and only runs the optional
 * closeDialog, doing nothing when none was given.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import com.fenlaza.pmobile3.model.responseapimodel.OrderDetailSubmitResponse

import retrofit2.Call
import retrofit2.Callback

class TradeOrderDetailsAmendFxInvestPairHandler(
    private val closeDialog: (() -> Unit)?
) : (Pair<Call<OrderDetailSubmitResponse>, Callback<OrderDetailSubmitResponse>>) -> Unit {
    override fun invoke(it: Pair<Call<OrderDetailSubmitResponse>, Callback<OrderDetailSubmitResponse>>) {
        closeDialog?.invoke()
    }
}
