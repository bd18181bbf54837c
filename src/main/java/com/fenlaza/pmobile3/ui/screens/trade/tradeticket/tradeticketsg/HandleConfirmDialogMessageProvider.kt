/*
 * Supplies the submit result's message text on demand, or null when there is no submit data.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketsg

import com.fenlaza.pmobile3.model.SubmitModel

internal class HandleConfirmDialogMessageProvider(
    private val submitData: SubmitModel?
) : Function0<String?> {

    override fun invoke(): String? = submitData?.msg
}
