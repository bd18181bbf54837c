/*
 * Hands the validation body to onNonSuccess, then saves its authToken on the view model, which
 * becomes null when the body is null.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import com.fenlaza.pmobile3.model.ValidateOrderModel
import retrofit2.Response

internal class ValidateOrderResultHandler(
    private val onNonSuccess: ((ValidateOrderModel?) -> Unit)?,
    private val viewModel: TradeTicketViewModel
) : (Response<ValidateOrderModel>) -> Unit {
    override fun invoke(it: Response<ValidateOrderModel>) {
        onNonSuccess?.invoke(it.body())
        viewModel.mAuthToken = it.body()?.authToken
    }
}
