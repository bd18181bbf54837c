package com.fenlaza.pmobile3.viewmodels.trade

import android.content.Context
import com.fenlaza.pmobile3.extensions.isMainAPIError
import com.fenlaza.pmobile3.model.TradeModifyFX
import com.fenlaza.pmobile3.model.responseapimodel.ValidateOrderFX
import com.fenlaza.pmobile3.network.showOtherAPIError
import com.fenlaza.pmobile3.ui.common.dialogConfirmFuturesFx
import retrofit2.Response

/**
 * Handles the [ValidateOrderFX] response of an order validation and asks the user to confirm
 * the order when the server requires it.
 */
internal class ValidateOrderFXCallback(
    private val context: Context,
    private val model: TradeTicketViewModel,
    private val function: (TradeModifyFX) -> Unit
) : (Response<ValidateOrderFX>) -> Unit {
    override fun invoke(it: Response<ValidateOrderFX>) {
        val code = it.body()?.code
        // Only -333 asks for confirmation here; -335 goes on to the error checks below, unlike the
        // FT callback.
        if (code == -333) {
            // User have to confirm the trade
            model.mAuthToken = it.body()?.data
            context.dialogConfirmFuturesFx(
                it.body()?.msg.toString(),
                ValidateOrderFXConfirmAction(function, model)
            )
        } else if (code != null && code.isMainAPIError()) {
            // NOP
        } else {
            // A null body also lands here, as does any code that isMainAPIError does not accept.
            context.showOtherAPIError(it)
        }
    }
}
