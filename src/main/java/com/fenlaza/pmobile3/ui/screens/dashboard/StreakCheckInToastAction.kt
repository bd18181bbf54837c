/*
 * After a streak check-in, shows a coins toast and saves today's check-in date, but only when the
 * result reports a positive coin count.
 */
package com.fenlaza.pmobile3.ui.screens.dashboard

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.responseapimodel.StreakCheckInModel
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.utils.dateToday

internal class StreakCheckInToastAction(
    private val screen: DashBoardScreen,
) : (StreakCheckInModel?) -> Unit {
    override fun invoke(model: StreakCheckInModel?) {
        val coins = model?.coins
        // Null, zero or negative coins skip both steps; for example, coins 0 shows nothing and
        // saves nothing.
        if (coins != null && coins > 0) {
            val message = screen.getString(R.string.coinsEarnedForCheckInLabel, coins.toString())
            // Without an attached activity the toast is skipped, yet the date below is still
            // saved.
            screen.activity?.let {
                showCustomToast(
                    it,
                    message,
                    true,
                    R.drawable.icon_coins,
                )
            }
            PrefUser.saveDateStreakCheckIn(dateToday)
        }
    }
}
