package com.fenlaza.pmobile3.viewmodels.trade

import android.content.Context
import com.fenlaza.pmobile3.extensions.isMainAPIError
import com.fenlaza.pmobile3.model.TradeTicketModifyFutures
import com.fenlaza.pmobile3.model.responseapimodel.FTTradeValidataResponse
import com.fenlaza.pmobile3.network.showOtherAPIError
import com.fenlaza.pmobile3.ui.common.dialogConfirmFuturesFx
import retrofit2.Response

/**
 * Handles the [FTTradeValidataResponse] of an order validation and asks the user to confirm
 * the order when the server requires it.
 */
internal class ValidateOrderFTCallback(
    private val context: Context,
    private val model: TradeTicketViewModel,
    private val function: (TradeTicketModifyFutures) -> Unit
) : (Response<FTTradeValidataResponse>) -> Unit {
    override fun invoke(it: Response<FTTradeValidataResponse>) {
        val code = it.body()?.code
        // Either -335 or -333 opens the confirm dialog; the FX and FXMN callbacks each react to
        // only one of these two codes.
        if (code == -335 || code == -333) {
            // User have to confirm the trade
            model.mAuthToken = it.body()?.data
            // mAuthToken is set before the dialog opens, and a missing data value resets it to
            // null.
            context.dialogConfirmFuturesFx(
                it.body()?.msg.toString(),
                ValidateOrderFTConfirmAction(function, model)
            )
        } else if (code != null && code.isMainAPIError()) {
            // NOP
        } else {
            // A null body also lands here, as does any code that isMainAPIError does not accept.
            context.showOtherAPIError(it)
        }
    }
}
