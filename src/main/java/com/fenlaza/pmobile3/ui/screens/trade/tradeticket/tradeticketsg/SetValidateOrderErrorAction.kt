/*
 * Shows an alert dialog with the server connection error text and an OK button, using string
 * resources from the given activity.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketsg

import androidx.fragment.app.FragmentActivity
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.ui.common.showAlertDialog

internal class SetValidateOrderErrorAction(
    private val context: FragmentActivity
) : Function0<Unit> {
    override fun invoke() {
        context.showAlertDialog(
            context.getString(R.string.wrongConnectToServer),
            context.getString(R.string.okLabel)
        )
    }
}
