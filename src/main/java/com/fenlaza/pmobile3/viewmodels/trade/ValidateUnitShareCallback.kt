/*
 * Forwards a validation response body to an optional handler, unless the body carries the
 * session-expired code.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import com.fenlaza.pmobile3.config.SESSION_EXPIRED_CODE
import com.fenlaza.pmobile3.model.ValidateOrderModel
import retrofit2.Response

internal class ValidateUnitShareCallback(
    private val onNonSuccess: ((ValidateOrderModel?) -> Unit)?
) : (Response<ValidateOrderModel>) -> Unit {

    override fun invoke(resp: Response<ValidateOrderModel>) {
        if (resp.body()?.code == SESSION_EXPIRED_CODE) {
            return
        }
        // Runs for any other code, and passes null when the response has no body.
        onNonSuccess?.invoke(resp.body())
    }
}
