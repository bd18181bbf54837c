/*
 * Copies an account status result's price access value into the dashboard view model.
 */
package com.fenlaza.pmobile3.ui.screens.dashboard

import com.fenlaza.pmobile3.model.usso.response.StatusAccountModel

internal class PriceAccessAction(
    private val screen: DashBoardScreen,
) : (StatusAccountModel?, String?) -> Unit {
    override fun invoke(data: StatusAccountModel?, message: String?) {
        // A null result sets the value to null, and the message is ignored.
        screen.mDashBoardViewModel.mPriceAccess.value = data?.priceAccessValue
    }
}
