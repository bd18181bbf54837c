/*
 * Click handler that does nothing, usable wherever a (View) -> Unit is required.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tabmarketorder

import android.view.View

internal object AddItemChildTradeTicketCallback : (View) -> Unit {
    override fun invoke(it: View) {
        // No action on click
    }
}
