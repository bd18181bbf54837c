/*
 * Runs the optional onFailure when a validate order call fails; the call and callback pair passed
 * in is unused.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import com.fenlaza.pmobile3.model.ValidateOrderModel
import retrofit2.Call
import retrofit2.Callback

internal class ValidateOrderCallFailureHandler(private val onFailure: (() -> Unit)?) : (Pair<Call<ValidateOrderModel>, Callback<ValidateOrderModel>>) -> Unit {
    override fun invoke(it: Pair<Call<ValidateOrderModel>, Callback<ValidateOrderModel>>) {
        onFailure?.invoke()
    }
}
