/*
 * Passes the response body's msg to onFinish, or an empty string when the body or msg is null.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import com.fenlaza.pmobile3.model.AllLimitBalanceModel
import retrofit2.Response

internal class UnitShareSubmitResponseHandler(private val onFinish: ((String) -> Unit)?) : (Response<AllLimitBalanceModel>) -> Unit {
    override fun invoke(it: Response<AllLimitBalanceModel>) {
        onFinish?.invoke(it.body()?.msg ?: "")
    }
}
