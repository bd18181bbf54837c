package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketsg

import com.google.android.material.tabs.TabLayout
import com.fenlaza.pmobile3.constant.OrderTypeTradeTicket
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tabmarketorder.TabMarketOrderScreen

class TabSelectedListener(private val screen: TradeTicketSGScreen) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        screen.mTradeTicketViewModel.tabOrderIndexState = tab.position
        // Both limit price keys are cleared on every tab change, so a price never carries over to
        // another tab.
        screen.orderTabViewModel.state.limitPrice = null // reset limit price key khi chuuyeern tab
        screen.orderTabViewModel.state.unitShareLimitPrice = null // reset unit share limit price key khi chuuyeern tab
        /** Handel reset value fractional trên tab limit/market
         * Case 1: chuyển tab lịnh limit lúc này không đụng vào giá trị fractional >> Chuyển tab market cũng không reset lại fractional
         * Case 2: chuyển tab lịnh market lúc này không đụng vào giá trị fractional >> Chuyển tab limit cũng không reset lại fractional
         * Case 3: nhập giá trị fractional xong rồi đổi sang tab khác. Lúc này các tab (MARKET/LIMIT) khác giá trị fractional cũng reset lại giá trị ban đầu
         */
        if (screen.mTradeTicketViewModel.isTradeSupportFractional()) {
            // Tabs that are not TabMarketOrderScreen skip both the fractional reset and the
            // quantity clear.
            val fragment = screen.mListFragment[tab.position] as? TabMarketOrderScreen
            fragment?.run {
                if (orderType == OrderTypeTradeTicket.LIMIT_ORDER.type || orderType == OrderTypeTradeTicket.MARKET_ORDER.type) {
                    this.resetFractionalQuantity()
                } else if (screen.lastOrderType == OrderTypeTradeTicket.LIMIT_ORDER.type || screen.lastOrderType == OrderTypeTradeTicket.MARKET_ORDER.type) {
                    screen.orderTabViewModel.state.quantity = ""
                }
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.run {
            (screen.mListFragment[position] as? TabMarketOrderScreen)?.let {
                // Records the leaving tab's order type for the fractional check in onTabSelected.
                screen.lastOrderType = it.orderType
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}

}
