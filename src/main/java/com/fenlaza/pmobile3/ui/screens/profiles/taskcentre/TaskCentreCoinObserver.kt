/*
 * Reacts to each coin response by storing its point on the screen, running the navigation check,
 * then showing the point value.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.taskcentre

import com.fenlaza.pmobile3.model.profileModel.UserCoinResponseModel

internal class TaskCentreCoinObserver(private val screen: TaskCentreScreen) :
    Function1<UserCoinResponseModel?, Unit> {

    override fun invoke(model: UserCoinResponseModel?) {
        // A null model also clears the point.
        screen.mCoinUserPoint = model?.point
        screen.mGamificationViewModel.onHandleNavigationIfNeed()
        screen.mBinding?.tvValueCoin?.text = screen.mCoinUserPoint?.pointValue
    }
}
