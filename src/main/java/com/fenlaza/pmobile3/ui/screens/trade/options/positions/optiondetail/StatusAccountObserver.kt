package com.fenlaza.pmobile3.ui.screens.trade.options.positions.optiondetail

import android.view.View
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.model.usso.response.RDSStatusModel

/** Observer callback when USSO account status is updated. Updates footer and refreshes price delay/rates. */
internal class StatusAccountObserver(private val screen: OptionDetailScreen) :
    (RDSStatusModel?, String?) -> Unit {
    override fun invoke(data: RDSStatusModel?, error: String?) {
        // A null model counts as an inactive account and takes the activation branch; the error
        // string is never read.
        if (data?.statusAccount == true) {
            screen.binding?.lnFooterTrade?.tvTrade?.text =
                screen.getString(R.string.tradeLabel)
            // Price rates are initialised for the active account.
            screen.initPmpConnectionsRatesSO(true)
        } else {
            screen.binding?.lnFooterTrade?.tvTrade?.text =
                screen.getString(R.string.activationLabel)
            screen.binding?.tvPriceDelay?.visibility = View.VISIBLE
            screen.initPmpConnectionsRatesSO(false)
        }
    }
}
