/*
 * Holds every argument of a submitOrder call, so each invocation sends the same order request
 * through the view model.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import android.content.Context
import com.fenlaza.pmobile3.model.SubmitModel

internal class SubmitOrderRetry(
    private val viewModel: TradeTicketViewModel,
    private val context: Context,
    private val counterId: String,
    private val action: Int,
    private val isPreMarket: Boolean,
    private val orderType: String,
    private val onNonSuccess: ((SubmitModel?) -> Unit)?,
    private val onFailure: (() -> Unit)?,
    private val onFinish: ((String) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        // onFinish is optional, so it is wrapped in a non-null lambda that skips it when absent.
        viewModel.submitOrder(context, counterId, action, isPreMarket, orderType, onNonSuccess, onFailure) { onFinish?.invoke(it) }
    }
}
