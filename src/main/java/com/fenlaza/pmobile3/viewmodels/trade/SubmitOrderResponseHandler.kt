/*
 * Forwards a submit response's body, which may be null, to the optional onNonSuccess callback; the
 * HTTP status is not checked.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import com.fenlaza.pmobile3.model.SubmitModel
import retrofit2.Response

internal class SubmitOrderResponseHandler(private val onNonSuccess: ((SubmitModel?) -> Unit)?) : (Response<SubmitModel>) -> Unit {
    override fun invoke(it: Response<SubmitModel>) {
        onNonSuccess?.invoke(it.body())
    }
}
