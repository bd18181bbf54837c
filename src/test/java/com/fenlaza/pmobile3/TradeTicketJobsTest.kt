package com.fenlaza.pmobile3

import android.view.View
import android.widget.TextView
import apistub.SavingsApi
import apistub.TradeApi
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketbonds.TradeTicketBondScreen
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfddma.TradeTicketCFDDMAScreen
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfdfx.TradeTicketCFDFX
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfdindex.TradeTicketCFDIndex
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradetickethk.TradeTicketHKScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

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
        assertEquals("1234567", start.find<TextView>("tvAccountNo").text.toString())
        start.type("edtTriggerPrice", "100")
        start.click("tvPlaceBuySell")
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("DBS Group Holdings", "Buy", "100", "35.42", "3,542.00 SGD")))
        start.click("tvTradeTicketConfirm")
        assertTrue(TradeApi.ordersOf(AppStart.server, "1234567").contains("B 100 EQ/SG/SGX/D05 @35.420 QUEUED"))
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("Stocks", "Account detail")))
    }

    /** Job 34: a US stop-limit order (trigger and limit price) is queued and read back in Trade > Orders. */
    @Test
    fun usStopLimitOrderIsQueuedAndListedInOrders() {
        openTicket("Apple", "Apple Inc")
        start.scroll("scrollTradeTicket", 9)
        start.tap("Stop Limit")
        start.scroll("iclTrigger", 0)
        start.type("edtTriggerPrice", "10", 1)
        start.type("edtTriggerPrice", "191.00", 3)
        start.click("tvPlaceBuySell")
        start.click("tvTradeTicketConfirm")
        assertTrue(TradeApi.ordersOf(AppStart.server, "1234567").contains("B 10 EQ/US/NASDAQ/AAPL @191.240 QUEUED"))
        start.scroll("nestedScroll", 11)
        start.tap("Orders")
        start.scroll("nestedScroll", 17)
        // Today's orders, newest first: the order heads the list, above the seed's orders of the day.
        val texts = start.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Apple Inc", "NASDAQ: AAPL", "SLO", "Queued")))
        assertTrue(texts.toString(), texts.indexOf("Apple Inc") < texts.indexOf("Singapore Airlines"))
    }

    /** Job 34: a US market sell of held shares, its tab scrolled into view, fills at the bid. */
    @Test
    fun usMarketSellFillsAtTheBid() {
        openTicket("Apple", "Apple Inc")
        start.scroll("scrollTradeTicket", 9)
        start.click("tvSell")
        start.scroll("tabLayoutTradeTicketSG", 3)
        start.tap("Market")
        start.scroll("iclQuantity", 0)
        start.type("edtTriggerPrice", "10")
        start.click("tvPlaceBuySell")
        start.click("tvTradeTicketConfirm")
        assertTrue(TradeApi.ordersOf(AppStart.server, "1234567").contains("S 10 EQ/US/NASDAQ/AAPL @191.220 FILLED"))
    }

    /** Job 34: an SG limit order good till the date picked in the calendar is queued with that date. */
    @Test
    fun sgGoodTillDateOrderKeepsItsDate() {
        openTicket("D05", "DBS Group Holdings")
        start.scroll("iclValidity", 1)
        start.tap("GTD")
        start.click("tvConfirmCalendar")
        start.scroll("iclQuantity", 0)
        start.type("edtTriggerPrice", "100", 1)
        start.type("edtTriggerPrice", "35.00", 2)
        // the gross value shows whole, on the line of its currency
        start.scroll("scrollTradeTicket", 13)
        val gross = start.find<TextView>("tvEstimatedGrossValueValue")
        val currency = start.find<TextView>("tvGrossCurrency")
        assertEquals(listOf("3500.00", "SGD", gross.top), listOf(gross.text.toString(), currency.text.toString(), (currency.parent as View).top))
        assertTrue(gross.paint.measureText("3500.00") <= gross.width - gross.totalPaddingLeft - gross.totalPaddingRight)
        start.click("tvPlaceBuySell")
        start.click("tvTradeTicketConfirm")
        val orders = TradeApi.ordersOf(AppStart.server, "1234567")
        assertTrue(orders.toString(), orders.any { it.startsWith("B 100 EQ/SG/SGX/D05 @35.000 QUEUED GTD ") })
    }

    /** Job 38: a futures limit order of one contract at the ask, confirmed, fills. */
    @Test
    fun futuresLimitOrderFills() {
        openTicket("E-mini", "E-mini S&P 500 Dec 2026")
        start.scroll("iclLimitPrice", 0)
        start.type("edtTriggerPrice", "5224.75", 2)
        start.click("tvPlaceBuySell")
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("5,224.75", "Limit", "Day", "1234567")))
        start.click("tvTradeTicketConfirm")
        assertTrue(TradeApi.ordersOf(AppStart.server, "1234567").contains("B 1 FUT/US/CME/ESZ26 @5224.750 FILLED"))
    }

    /** Job 39: an FX-margin limit buy of the default 100,000 units above the ask, confirmed, fills. */
    @Test
    fun fxMarginLimitOrderFills() {
        openTicket("EUR", "EUR/USD")
        start.scroll("iclLimitPrice", 0)
        start.type("edtTriggerPrice", "1.09", 2)
        start.click("tvPlaceBuySell")
        start.scroll("scrollView", 6)
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("EUR/USD", "BUY", "2,169.60 USD")))
        start.click("tvTradeTicketConfirm")
        val orders = TradeApi.ordersOf(AppStart.server, "1234567")
        assertTrue(orders.toString(), orders.contains("B 100000 FX/FX/FX/EURUSD @1.090 FILLED"))
    }

    /** Job 40: a unit-trust buy of 2,000 SGD in cash, declared and confirmed, waits for the next NAV. */
    @Test
    fun unitTrustBuyIsQueuedAtTheNextNav() {
        openTicket("Asia Balanced", "Asia Balanced Fund SGD")
        start.click("tvBuy")
        start.type("edtTriggerPrice", "2000")
        start.click("tvBuySell")
        // the confirmation's rows, each label over its value
        assertEquals("Pay out", start.texts().let { it[it.indexOf("Dividend option") + 1] })
        start.click("cbSendEmail")
        start.click("tvTradeTicketConfirm")
        // 2,000 less the 3% sales charge at the NAV 2.036: 952 units.
        val orders = TradeApi.ordersOf(AppStart.server, "1234567")
        assertTrue(orders.toString(), orders.contains("B 952 UT/SG/UT/ASBAL @2.036 QUEUED"))
    }

    /** Job 40: a sell of 10 of the 150 units held, declared and confirmed, waits for the next NAV. */
    @Test
    fun unitTrustSellIsQueuedAtTheNextNav() {
        openTicket("Global Tech", "Global Technology Equity Fund USD")
        start.click("tvSell")
        start.type("edtTriggerPrice", "10")
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("10 Units / -", "Available", "150.000")))
        start.click("tvBuySell")
        assertEquals("USD", start.texts().let { it[it.indexOf("Payment currency") + 1] })
        start.click("cbSendEmail")
        start.click("tvTradeTicketConfirm")
        val orders = TradeApi.ordersOf(AppStart.server, "1234567")
        assertTrue(orders.toString(), orders.contains("S 10 UT/SG/UT/GTECH @24.870 QUEUED"))
    }

    /** Job 40: a switch of 20 units into the fund found by the ticket's search: the units sold buy it, less a 1.5% switching charge. */
    @Test
    fun unitTrustSwitchSellsOneFundIntoAnother() {
        openTicket("Global Tech", "Global Technology Equity Fund USD")
        start.click("tvSWitch")
        start.type("edtTriggerPrice", "20")
        start.type("edtSearch", "Asia Balanced")
        start.scroll("rvSearchCounter", 0)
        start.tap("Asia Balanced Fund SGD")
        start.click("tvBuySell")
        assertEquals(listOf("24.87", "USD"), start.texts().let { listOf(it[it.indexOf("Indicative NAV") + 1], it[it.indexOf("Fund currency") + 1]) })
        start.click("cbSendEmail")
        start.click("tvTradeTicketConfirm")
        // 20 x 24.87 USD at 1.35 SGD, less 1.5%, at the NAV 2.036: 324 units
        val orders = TradeApi.ordersOf(AppStart.server, "1234567")
        assertTrue(orders.toString(), orders.containsAll(listOf("S 20 UT/SG/UT/GTECH @24.870 QUEUED", "B 324 UT/SG/UT/ASBAL @2.036 QUEUED")))
    }

    /** Job 40: the fund ticket's RSP option: 200 USD a month, confirmed, joins the account's regular savings plan. */
    @Test
    fun unitTrustRspAtCheckoutJoinsThePlan() {
        openTicket("Global Tech", "Global Technology Equity Fund USD")
        start.click("tvRSP")
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("Monthly", "Quarterly")))
        start.type("edtTriggerPrice", "200")
        start.click("tvBuySell")
        // the plan's sales charge is the fund's own (5.00%)
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("Sale charge", "5.0%", "RSP amount", "200")))
        // both declarations: the prospectus, and the GIRO debit
        start.click("cbSendEmail")
        start.scroll("layoutNote", 1)
        start.click("cbSendEmail", 2)
        start.click("tvTradeTicketConfirm")
        assertTrue(SavingsApi.planOf("1234567"), SavingsApi.planOf("1234567").endsWith(" GTECH MONTHLY 200 CASH"))
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("Stocks", "Account detail")))
    }

    /** Job 40's own check: the RSP confirmation's Confirm stays off until the declarations are ticked. */
    @Test
    fun unitTrustRspConfirmWaitsForTheDeclarations() {
        openTicket("Global Tech", "Global Technology Equity Fund USD")
        start.click("tvRSP")
        start.type("edtTriggerPrice", "200")
        start.click("tvBuySell")
        assertTrue(start.texts().toString(), "RSP amount" in start.texts() && !start.find<View>("tvTradeTicketConfirm").isEnabled)
    }

    /** Job 41: a buy added to the cash basket, its amount edited, then the basket checked out: the edited buy is booked. */
    @Test
    fun cashBasketBuyIsEditedAndCheckedOut() {
        openTicket("Asia Balanced", "Asia Balanced Fund SGD")
        start.click("tvBuy")
        start.type("edtTriggerPrice", "2000")
        start.click("tvAddToCash")
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("Cart", "Asia Balanced Fund SGD", "2000", "Check out")))
        start.click("ivTradeToggle")
        start.type("edtInstrustAmount", "3000")
        start.click("tvSave")
        assertTrue(start.texts().toString(), "3000" in start.texts())
        // the fund source column scrolls in from the right with its caption
        start.scroll("scTitle", 2)
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("Fund source", "CASH")))
        start.click("tvTradeClick")
        start.click("cbSendEmail")
        start.click("tvTradeTicketConfirm")
        // 3,000 less the 3% sales charge at the NAV 2.036: 1429 units.
        val orders = TradeApi.ordersOf(AppStart.server, "1234567")
        assertTrue(orders.toString(), orders.contains("B 1429 UT/SG/UT/ASBAL @2.036 QUEUED"))
        assertTrue(start.texts().toString(), start.texts().contains("Continue"))
    }

    /** Job 43: a new-issue bond from the Market tab's bonds: the first nominal amount offered, at the issue price, is subscribed. */
    @Test
    fun newIssueBondIsSubscribed() {
        start.logIn("1234567", "Alice1234")
        start.tap("Market")
        start.tap("Bonds")
        start.tap("Harbourfront REIT 4.1% 2031 (new issue)")
        start.tap("OK")
        start.click("tvButtonTrade")
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("250,000", "250,000.00 SGD", "100.00 SGD")))
        // the terms, then the risk disclosure below them
        start.scroll("iclAgreement2", 0)
        start.click("cbAgreeToTheAcknowledgement")
        start.click("cbAgreeToTheAcknowledgement", 2)
        start.click("tvSubscribe")
        start.click("tvTradeTicketConfirm")
        assertTrue(TradeApi.ordersOf(AppStart.server, "1234567").contains("B 250000 BO/SG/BO/NI2701 @100.000 QUEUED"))
    }

    /** Job 42: a bond bought from its detail: the first nominal amount at the offer, its yield worked out, confirmed, is dealt. */
    @Test
    fun bondBuyFromItsDetailIsDealt() {
        start.logIn("1234567", "Alice1234")
        start.tap("Market")
        start.tap("Bonds")
        start.scroll("rcvPopularBonds", 1)
        start.tap("Government of Singapore")
        start.tap("OK")
        start.click("tvButtonTrade")
        start.scroll("scrollTradeTicket", 5)
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("SGD 2.875 01SEP30", "101.40", "Indicative yield")))
        start.scroll("scrollTradeTicket", 9)
        // the settlement date, two days on, under its label
        val settles = LocalDate.now().plusDays(2).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH))
        assertEquals(settles, start.texts().let { it[it.indexOf("Settlement date") + 1] })
        start.click("cbAgreeToTheAcknowledgement")
        start.click("tvPlaceBuySell")
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("SGB30", "SGD", "1,000")))
        start.click("tvTradeTicketConfirm")
        assertTrue(TradeApi.ordersOf(AppStart.server, "1234567").contains("B 1000 BO/SG/BO/SGB30 @101.400 FILLED"))
    }

    /** Job 44: the Trade tab's search finds counters by name and opens the ticket of the counter's market. */
    @Test
    fun searchOpensTheTicketOfTheCountersMarket() {
        val main = openTicket("Holdings", "Tencent Holdings")
        assertNotNull(start.fragment(main, TradeTicketHKScreen::class.java))
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("Tencent Holdings", "HK: 00700", "305.60")))
    }

    /** Job 42: a bond found by the Trade tab's search opens, past its acknowledgement, the bond ticket at its offer. */
    @Test
    fun searchOpensTheBondTicket() {
        val main = openTicket("SGB30", "Singapore Govt 2.875% 2030")
        start.tap("OK")
        assertNotNull(start.fragment(main, TradeTicketBondScreen::class.java))
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("SGD 2.875 01SEP30", "101.40")))
    }

    /** Job 35: an HK order of a board lot at the ask, confirmed, fills with its amount in HKD; a confirmation open when the device turns closes, and is opened again. */
    @Test
    fun hkBoardLotOrderIsBooked() {
        openTicket("Tencent", "Tencent Holdings")
        start.scroll("scrollTradeTicketHK", 3)
        start.type("edtTriggerPrice", "100")
        start.click("tvPlaceBuySell")
        start.activities.last().recreate()
        start.settle()
        assertFalse(start.topName(), "DialogConfirmTBSHK" in start.topName())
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
        start.scroll("scrollView", 6)
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("DBS Group Holdings CFD", "3,544.00 SGD", "531.60 SGD")))
        start.click("tvTradeTicketConfirm")
        assertTrue(TradeApi.ordersOf(AppStart.server, "1234567").contains("B 100 CFD/SG/SGX/D05 @35.440 FILLED"))
    }

    /** Job 37: the counter chooses the DMA, index or FX CFD ticket; each books its buy (the FX one in lots of 1,000). */
    @Test
    fun dmaIndexAndFxCfdTicketsBookTheirOrders() {
        val main = start.logIn("1234567", "Alice1234")
        start.tap("Trade")
        val tickets = listOf(Triple("HSBC Holdings CFD DMA", TradeTicketCFDDMAScreen::class.java, "400"),
            Triple("Singapore 30 Index CFD", TradeTicketCFDIndex::class.java, "2"), Triple("EUR/USD CFD", TradeTicketCFDFX::class.java, "1"))
        for ((name, ticket, qty) in tickets) {
            start.scroll("nestedScroll", 15)
            start.click("tvTradeClick")
            start.type("edtSearch", name.substringBeforeLast(" "))
            start.tap(name)
            assertNotNull(name, start.fragment(main, ticket))
            start.scroll("nestedScrollView", 8)
            start.type("edtTriggerPrice", qty)
            start.click("tvPlaceBuySell")
            // The FX CFD's confirmation shows the limit price to the pip, as its counter and ticket do.
            if (ticket == TradeTicketCFDFX::class.java) assertTrue(start.texts().toString(), start.texts().containsAll(listOf("Limit price (USD)", "1.0849")))
            start.click("tvTradeTicketConfirm")
        }
        val orders = TradeApi.ordersOf(AppStart.server, "1234567")
        assertTrue(orders.toString(), orders.containsAll(listOf("B 400 CFD/HK/DMA/00005 @61.900 FILLED",
                "B 2 CFD/IDX/CFDIDX/SG30 @3421.000 FILLED", "B 1000 CFD/FX/CFDFX/EURUSD @1.085 FILLED")))
    }

    /** Signed in, DBS's detail from the top bar's search: its quotes' unit-share panel, opened, its depth in full and its trade button: the ticket's Unit Share tab. */
    private fun openUnitShareTicket() {
        start.logIn("1234567", "Alice1234")
        start.click("ivSearchTopNavBar")
        start.type("edtSearch", "D05")
        start.tap("DBS Group Holdings")
        start.scroll("nsvContainerQuoteCounter", 9)
        start.click("ivExpandUnitShare")
        start.scroll("nsvContainerQuoteCounter", 10)
        // The unit-share book: a price step wider than the board lots' 35.40 / 35.44.
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("35.39", "35.45")))
        start.click("tvShowMore")
        start.click("tvTradeSgxUnitShare")
        start.scroll("scrollTradeTicket", 10)
        start.type("edtTriggerPrice", "50")
    }

    /** Job 36: 50 unit shares of DBS at the last price, good for the day, confirmed, are queued in the unit-share book. */
    @Test
    fun sgUnitShareOrderIsBooked() {
        openUnitShareTicket()
        start.tap("Good for day")
        start.click("tvPlaceBuySell")
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("DBS Group Holdings", "Buy", "50", "35.42", "1,771.00 SGD")))
        start.click("tvTradeTicketConfirm")
        assertTrue(TradeApi.ordersOf(AppStart.server, "1234567").contains("B 50 EQ/SG/SGX/D05 @35.420 QUEUED"))
    }

    /** Job 36: a unit-share order placed without its time in force stays open with the app's message. */
    @Test
    fun unitShareOrderWithoutTimeInForceShowsTheAppsMessage() {
        openUnitShareTicket()
        start.click("tvPlaceBuySell")
        assertTrue(start.texts().toString(), start.texts().contains("No validity for unit shares"))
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
