package com.fenlaza.pmobile3

import apistub.TradeApi
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradetickethk.TradeTicketHKScreen
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 34-44: the trade tickets, reached from the Trade tab's search, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class TradeTicketJobsTest {
    private val start = AppStart()

    /** Signed in, Trade tab > Trade > the search for [keyword] > the row [name]: its product's ticket. */
    private fun openTicket(keyword: String, name: String) = start.logIn("1234567", "Alice1234").also {
        start.tap("Trade")
        start.scroll("nestedScroll", 15)
        start.click("tvTradeClick")
        start.type("edtSearch", keyword)
        start.tap(name)
    }

    /** Job 34: an SG limit order at the last price, confirmed, is queued by the broker and the app returns to the Trade tab. */
    @Test
    fun sgLimitOrderIsConfirmedAndBooked() {
        openTicket("D05", "DBS Group Holdings")
        start.scroll("scrollTradeTicket", 10)
        start.type("edtTriggerPrice", "100")
        start.click("tvPlaceBuySell")
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("DBS Group Holdings", "Buy", "100", "35.42")))
        start.click("tvTradeTicketConfirm")
        assertTrue(TradeApi.ordersOf(AppStart.server, "1234567").contains("B 100 EQ/SG/SGX/D05 @35.420 QUEUED"))
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("Stocks", "Account detail")))
    }

    /** Job 44: the Trade tab's search finds counters by name and opens the ticket of the counter's market. */
    @Test
    fun searchOpensTheTicketOfTheCountersMarket() {
        val main = openTicket("Holdings", "Tencent Holdings")
        assertNotNull(start.fragment(main, TradeTicketHKScreen::class.java))
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("Tencent Holdings", "HK: 00700", "305.60")))
    }

    /** Job 35: an HK order of a board lot at the ask, confirmed, fills with its amount in HKD. */
    @Test
    fun hkBoardLotOrderIsBooked() {
        openTicket("Tencent", "Tencent Holdings")
        start.scroll("scrollTradeTicketHK", 3)
        start.type("edtTriggerPrice", "100")
        start.click("tvPlaceBuySell")
        assertTrue(start.texts().toString(), start.texts().contains("30,560.00 HKD"))
        start.click("tvTradeTicketConfirm")
        assertTrue(TradeApi.ordersOf(AppStart.server, "1234567").contains("B 100 EQ/HK/HKSE/00700 @305.600 FILLED"))
    }

    /** Job 37: a CFD limit order at the ask shows its margin at the confirmation and fills. */
    @Test
    fun cfdLimitOrderShowsItsMarginAndFills() {
        openTicket("D05", "DBS Group Holdings CFD")
        start.scroll("nestedScrollView", 8)
        start.type("edtTriggerPrice", "100")
        start.click("tvPlaceBuySell")
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("DBS Group Holdings CFD", "3,544.00 SGD", "531.60 SGD")))
        start.click("tvTradeTicketConfirm")
        assertTrue(TradeApi.ordersOf(AppStart.server, "1234567").contains("B 100 CFD/SG/SGX/D05 @35.440 FILLED"))
    }

    /** A ticket placed without a quantity stays open with the app's message. */
    @Test
    fun orderWithoutQuantityShowsTheAppsMessage() {
        openTicket("D05", "DBS Group Holdings")
        start.scroll("scrollTradeTicket", 10)
        start.click("tvPlaceBuySell")
        assertTrue(start.texts().toString(), start.texts().contains("Please enter a quantity."))
    }
}
