/*
 * Supplies the submit result's code on demand, or null when no submit data was given.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketsg

import com.fenlaza.pmobile3.model.SubmitModel

internal class HandleConfirmDialogCodeProvider(
    private val submitData: SubmitModel?
) : Function0<Int?> {

    override fun invoke(): Int? = submitData?.code
}
