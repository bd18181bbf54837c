/*
 * Reloads the user's streak check-in data after a response, but only when the general app setting
 * enables round 2 gamification; the response itself is ignored.
 */
package com.fenlaza.pmobile3.ui.screens.dashboard

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.local.getSettingGeneralApp

internal class StreakCheckInRefreshAction(
    private val screen: DashBoardScreen,
) : (BaseResponseModel?) -> Unit {
    override fun invoke(model: BaseResponseModel?) {
        if (screen.getSettingGeneralApp().isOnRound2Gamification) {
            screen.mStreakCheckInViewModel.getUsersStreakCheckIn()
        }
    }
}
