package com.fenlaza.pmobile3.ui.screens.trade.options.positions.optiondetail

import com.fenlaza.pmobile3.config.CHECK_W8FORM_FIRST_TIME
import com.fenlaza.pmobile3.model.usso.model.TradeInfoUSSOModel
import com.fenlaza.pmobile3.network.ussoapi.ErrorMessage
import com.fenlaza.pmobile3.network.ussoapi.USSOResource

/** Error handler for trade info: shows W8Ben warning when code is -337 and reports it as handled; otherwise not handled. */
internal class W8BenWarningHandler(
    private val screen: OptionDetailScreen,
    private val resource: USSOResource<TradeInfoUSSOModel>,
) : (ErrorMessage?) -> Boolean {
    override fun invoke(errorMsg: ErrorMessage?): Boolean {
        // A null message never matches, so it falls through and reports the error as not handled.
        if (errorMsg?.code == CHECK_W8FORM_FIRST_TIME) {
            screen.checkToShowW8BenWarning(resource.data, errorMsg)
            // Returning true marks the error as handled.
            return true
        }
        return false
    }
}
