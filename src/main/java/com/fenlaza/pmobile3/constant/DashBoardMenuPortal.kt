package com.fenlaza.pmobile3.constant

/**
 * The bottom menu tabs; position is the index of the tab's fragment in the dashboard.
 */
enum class DashBoardMenuPortal(val position: Int) {
    HOME_SCREEN(0),
    WATCHLIST_SCREEN(1),
    MARKET_SCREEN(2),
    TRADE_SCREEN(3),
    COMMUNITY_SCREEN(4),
    ME_SCREEN(5)
}
