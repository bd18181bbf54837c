/*
 * Forwards an account status result to the dashboard screen's status check; the message argument
 * is ignored.
 */
package com.fenlaza.pmobile3.ui.screens.dashboard

import com.fenlaza.pmobile3.model.usso.response.RDSStatusModel

internal class CheckUssoAccountStatusAction(
    private val screen: DashBoardScreen,
) : (RDSStatusModel?, String?) -> Unit {
    override fun invoke(data: RDSStatusModel?, message: String?) {
        screen.checkUssoAccountStatus(data)
    }
}
