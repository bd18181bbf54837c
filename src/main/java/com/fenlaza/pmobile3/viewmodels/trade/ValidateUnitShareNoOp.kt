/*
 * Supplies a function that accepts a Retrofit call paired with its callback and does nothing with
 * either.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import com.fenlaza.pmobile3.model.ValidateOrderModel
import retrofit2.Call
import retrofit2.Callback

internal object ValidateUnitShareNoOp : (Pair<Call<ValidateOrderModel>, Callback<ValidateOrderModel>>) -> Unit {
    override fun invoke(it: Pair<Call<ValidateOrderModel>, Callback<ValidateOrderModel>>) {
        // NOP
    }
}
