/*
 * Page-change callback for the trade ticket pager that keeps the order tab view model in step with
 * the selected page. It records the order type of a market or limit tab, reloads state, then
 * updates the screen.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketsg

import androidx.viewpager2.widget.ViewPager2
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tabmarketorder.TabMarketOrderScreen
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketsg.tabticket.TabLimitScreen

class PageChangeListener(private val screen: TradeTicketSGScreen) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)

        // The cast requires every entry of mListFragment to be a BaseFragment. Other fragment
        // kinds leave currentOrderTab unchanged but still trigger the reload.
        when (val currentFragment = screen.mListFragment[position] as BaseFragment) {
            is TabMarketOrderScreen -> {
                screen.orderTabViewModel.currentOrderTab = currentFragment.orderType
            }

            is TabLimitScreen -> {
                screen.orderTabViewModel.currentOrderTab = currentFragment.orderType
            }
        }
        screen.orderTabViewModel.reloadState()
        screen.changeStatePalace()
    }
}
