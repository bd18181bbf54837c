/*
 * Handles a failed submit call by running the optional onFailure callback; the call and callback
 * pair it receives is ignored.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import com.fenlaza.pmobile3.model.SubmitModel
import retrofit2.Call
import retrofit2.Callback

internal class SubmitOrderCallFailureHandler(private val onFailure: (() -> Unit)?) : (Pair<Call<SubmitModel>, Callback<SubmitModel>>) -> Unit {
    override fun invoke(it: Pair<Call<SubmitModel>, Callback<SubmitModel>>) {
        onFailure?.invoke()
    }
}
