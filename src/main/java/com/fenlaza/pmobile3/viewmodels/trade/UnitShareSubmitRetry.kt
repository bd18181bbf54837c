/*
 * Calls the view model's unitShareSubmit with the captured context and onFinish, so each
 * invocation repeats that request.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import android.content.Context

internal class UnitShareSubmitRetry(
    private val viewModel: TradeTicketViewModel,
    private val context: Context,
    private val onFinish: ((String) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        viewModel.unitShareSubmit(context, onFinish)
    }
}
