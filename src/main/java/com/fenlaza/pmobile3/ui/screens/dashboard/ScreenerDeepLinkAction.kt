/*
 * Handles a screener deep link by opening the Me tab and handing the screen name to the profile
 * fragment.
 */
package com.fenlaza.pmobile3.ui.screens.dashboard

import com.fenlaza.pmobile3.constant.DashBoardMenuPortal
import com.fenlaza.pmobile3.ui.screens.profiles.ProfileScreen

internal class ScreenerDeepLinkAction(
    private val screen: DashBoardScreen,
    private val screenName: String,
) : () -> Unit {
    override fun invoke() {
        screen.toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
        // When the screener is disabled, or the Me slot holds another fragment type, only the tab
        // switch happens.
        if (screen.profileViewModel.isEnableScreener) {
            val meFragment = screen.mListFragment[DashBoardMenuPortal.ME_SCREEN.position]
            if (meFragment is ProfileScreen) {
                meFragment.onHandleScreenerDeeplink(screenName)
            }
        }
    }
}
