/*
 * Forwards the point value of a received coin response to the profile screen's coin view; a null
 * response passes null.
 */
package com.fenlaza.pmobile3.ui.screens.profiles

import com.fenlaza.pmobile3.model.profileModel.UserCoinResponseModel
import kotlin.jvm.internal.Lambda

class CoinUserObserver(private val screen: ProfileScreen) : Lambda<Unit>(1), (UserCoinResponseModel?) -> Unit {
    override fun invoke(userCoinResponseModel: UserCoinResponseModel?) {
        screen.initViewCoinUser(userCoinResponseModel?.point)
    }
}
