/*
 * Calls the view model's submitOrderHK with the context, modify model and onFinish fixed at
 * construction, so each invocation sends the same request.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import android.content.Context
import com.fenlaza.pmobile3.model.responseapimodel.TradeTicketModifyModel

internal class SubmitOrderHkRetry(
    private val viewModel: TradeTicketViewModel,
    private val context: Context,
    private val modifyModel: TradeTicketModifyModel,
    private val onFinish: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.submitOrderHK(context, modifyModel, onFinish)
    }
}
