/*
 * Reacts to a streak check-in result by showing a coins-earned toast and recording today as the
 * streak check-in date.
 */
package com.fenlaza.pmobile3.ui.screens.profiles

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.responseapimodel.StreakCheckInModel
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.utils.getDateToday
import kotlin.jvm.internal.Lambda

class StreakCheckInObserver(private val screen: ProfileScreen) : Lambda<Unit>(1), (StreakCheckInModel?) -> Unit {
    override fun invoke(streakCheckInModel: StreakCheckInModel?) {
        val coin = streakCheckInModel?.coins
        // Null, zero or negative coins show no toast and save no date; 5 coins shows the label
        // filled with "5".
        if (coin != null && coin > 0) {
            val message = screen.getString(R.string.coinsEarnedForCheckInLabel, coin.toString())
            screen.activity?.showCustomToast(message, true, R.drawable.icon_coins)
            PrefUser.saveDateStreakCheckIn(getDateToday())
        }
    }
}
