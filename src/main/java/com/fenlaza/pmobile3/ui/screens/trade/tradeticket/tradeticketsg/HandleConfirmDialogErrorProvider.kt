/*
 * Supplies the first entry of the submit result's error list on demand.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketsg

import com.fenlaza.pmobile3.model.SubmitModel

internal class HandleConfirmDialogErrorProvider(
    private val submitData: SubmitModel?
) : Function0<String?> {

    override fun invoke(): String? {
        val errors = submitData?.errors
        return if (errors != null) {
            // An empty list, or a first entry that is not a String, yields null instead of
            // throwing.
            errors.firstOrNull() as? String
        } else {
            null
        }
    }
}
