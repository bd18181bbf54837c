/*
 * Failure handler for unit share submit calls that ignores the call and callback pair and does
 * nothing.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import com.fenlaza.pmobile3.model.AllLimitBalanceModel
import retrofit2.Call
import retrofit2.Callback

internal object UnitShareSubmitCallIgnorer : (Pair<Call<AllLimitBalanceModel>, Callback<AllLimitBalanceModel>>) -> Unit {
    override fun invoke(it: Pair<Call<AllLimitBalanceModel>, Callback<AllLimitBalanceModel>>) {
    }
}
