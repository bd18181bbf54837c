/*
 * When run, this Runnable smoothly scrolls the dashboard pager to the position of the trade tab.
 */
package com.fenlaza.pmobile3.ui.screens.dashboard

import android.view.View
import com.fenlaza.pmobile3.constant.DashBoardMenuPortal
import com.fenlaza.pmobile3.databinding.FragmentDashBoardScreenBinding

class TradeTabPreDrawRunnable3(
    private val view: View,
    private val binding: FragmentDashBoardScreenBinding,
) : Runnable {
    override fun run() {
        binding.pagerDashBoard.setCurrentItem(DashBoardMenuPortal.TRADE_SCREEN.position, true)
    }
}
