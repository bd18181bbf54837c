/*
 * Opens the dashboard's Me tab, then posts an empty fragment result under a fixed key; nothing is
 * posted without an activity.
 */
package com.fenlaza.pmobile3.ui.screens.dashboard

import androidx.core.os.bundleOf
import com.fenlaza.pmobile3.constant.DashBoardMenuPortal

internal fun notifyDigitalAssetResult(screen: DashBoardScreen) {
    screen.toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
    screen.activity?.supportFragmentManager?.setFragmentResult(
        "KEY_APPSFLYER_DIGITAL_ASSET",
        bundleOf(),
    )
}
