/*
 * Reports a validation response's errors, msg and code to onNonSuccess, each null when the body is
 * null.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import com.fenlaza.pmobile3.config.SESSION_EXPIRED_CODE
import com.fenlaza.pmobile3.model.ValidateOrderModel
import retrofit2.Response

internal class ValidateOrderResponseHandler(private val onNonSuccess: ((List<String>?, String?, Int?) -> Unit)?) : (Response<ValidateOrderModel>) -> Unit {
    override fun invoke(it: Response<ValidateOrderModel>) {
        // Session expiry is skipped here, so onNonSuccess never sees SESSION_EXPIRED_CODE.
        if (it.body()?.code == SESSION_EXPIRED_CODE) return
        onNonSuccess?.invoke(it.body()?.errors, it.body()?.msg, it.body()?.code)
    }
}
