package com.fenlaza.pmobile3

import android.webkit.WebView
import android.widget.TextView
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs 45-52: the Trade tab (account opening, positions, orders, cash) and the account details. */
@RunWith(RobolectricTestRunner::class)
class TradeTabAccountJobsTest {
    private val start = AppStart()

    private fun assertShows(vararg texts: String) {
        val shown = start.texts()
        for (t in texts) assertTrue("\"$t\" not in $shown", t in shown)
    }

    /** The last-updated line reads as a date (16 Dec 2026 06:31 AM), not the answer's raw form. */
    private fun assertLastUpdatedRead() {
        val line = start.find<TextView>("tvLastUpdateDetail").text.toString()
        assertTrue(line, Regex("Last updated \\d{2} [A-Za-z]+ \\d{4} \\d{2}:\\d{2} [AP]M").matches(line))
    }

    /** Job 45: a user with no trading account is offered to open one; Open account opens the form in the browser. */
    @Test
    fun userWithoutAccountIsOfferedToOpenOne() {
        start.launch()
        start.click("btnLogin")
        start.click("rdTab2")
        start.type("textInputAccount", "ben@example.com")
        start.type("ctContentPassWord", "Ben12345")
        start.click("buttonPlaceholder")
        start.tap("Trade")
        assertShows("Account opening", "Open account")
        start.tap("Open account")
        val form = start.leftTheApp.last().data.toString()
        assertTrue(form, form.startsWith("https://www.example.com/open-account?userID=U10002"))
    }

    /** Job 45: a pending account sees its opening status. */
    @Test
    fun pendingAccountSeesItsStatus() {
        start.logIn("7654321", "Chloe1234")
        start.tap("Trade")
        assertShows("Account opening", start.activity().getString(R.string.accountIsCreatedLabel))
    }

    /** Job 46: today's positions from the day's fills, the holdings valued at the last price, a holding's detail. */
    @Test
    fun positionsAndHoldingDetail() {
        start.logIn("1234567", "Alice1234")
        start.tap("Trade")
        start.scroll("nestedScroll", 17)
        // Intraday: Singtel 600 at 2.38 and Singapore Airlines 200 at 6.60.
        assertShows("Stocks", "Singtel", "Singapore Airlines", "2,748.00 SGD")
        start.tap("Holding")
        start.tap("DBS Group Holdings")
        // 1000 D05 bought at 33.50, now 35.42.
        assertShows("SGX: D05", "1000", "35420.00", "+1920.00", "Buy", "Sell")
    }

    /** Job 46: the other product tabs' positions from their fills (unit trusts, futures, CFD), and a CFD position's detail. */
    @Test
    fun productTabsPositionsAndCfdDetail() {
        start.logIn("1234567", "Alice1234")
        start.tap("Trade")
        start.tap("Unit Trusts")
        start.scroll("nestedScroll", 17)
        // 8000 units of SGAIF bought at 1.20, NAV 1.2345.
        assertShows("SGD", "9876.00 SGD", "+276.00 (2.87)")
        start.tap("Futures FX")
        start.scroll("nestedScroll", 17)
        start.tap("FUT")
        assertShows("E-mini S&P 500 Dec 2026", "FTSE China A50 Dec 2026", "-3")
        start.tap("CFD")
        start.scroll("nestedScroll", 17)
        start.tap("DBS Group Holdings CFD")
        // 500 D05 CFD bought at 34.10, now 35.42.
        assertShows("Contract value", "17710.00", "+660.00", "Long")
    }

    /** Job 46: the bonds tab's intraday positions and holdings from the bond fills, valued at the last price per 100 of face, and a bond's detail. */
    @Test
    fun bondHoldingsAndDetail() {
        start.logIn("1234567", "Alice1234")
        start.tap("Trade")
        start.tap("Bonds")
        start.scroll("nestedScroll", 17)
        // Today: 2000 of SGB30 bought at 101.40 and 200000 of MPA33 at 97.80, now 101.25 and 97.60.
        assertShows("Government of Singapore", "2025.00", "-3.00")
        // the rows stand under their control bar: the second one is scrolled to
        start.scroll("llSubDetail", 2)
        assertShows("Merlion Ports Ltd", "195200.00", "-400.00")
        start.tap("Holding")
        // 10000 of SGB30 bought at 100.40 and today's 2000 at 101.40, now 101.25.
        assertShows("12150.00 SGD", "Singapore Govt 2.875% 2030", "12000", "101.250")
        start.tap("Singapore Govt 2.875% 2030")
        assertShows("Nominal amount", "12000", "Market value", "12150.00", "82.00", "Buy", "Sell")
    }

    /** Job 47: today's orders (Singapore Airlines' limit order on top, then Singtel's filled sells) and the past days that have orders. */
    @Test
    fun ordersOfTodayAndPastDays() {
        start.logIn("1234567", "Alice1234")
        start.tap("Trade")
        start.scroll("nestedScroll", 11)
        start.tap("Orders")
        start.scroll("nestedScroll", 17)
        assertShows("Singapore Airlines", "SGX: C6L", "Limit")
        // a filled sell: all of its 200 filled
        start.scroll("rvContainerTradeOrder", 2)
        assertTrue(start.texts().toString(), java.util.Collections.indexOfSubList(start.texts(), listOf("Filled", "Limit", "200", "200")) >= 0)
        start.tap(start.activity().getString(R.string.todaysOrders))
        val day = DateTimeFormatter.ofPattern("dd/MM/yyyy")
        assertShows(LocalDate.now().minusDays(3).format(day), LocalDate.now().minusDays(8).format(day))
    }

    /** Job 47: the bonds tab's past days with bond orders; a day's orders (MPA33 bought 40 days ago at 96.80); the subscription orders. */
    @Test
    fun bondOrdersOfPastDays() {
        start.logIn("1234567", "Alice1234")
        start.tap("Trade")
        start.tap("Bonds")
        start.scroll("nestedScroll", 11)
        start.tap("Orders")
        start.scroll("nestedScroll", 17)
        start.tap(start.activity().getString(R.string.todaysOrders))
        val day = DateTimeFormatter.ofPattern("dd/MM/yyyy")
        assertShows(LocalDate.now().minusDays(12).format(day), LocalDate.now().minusDays(40).format(day))
        start.pick(LocalDate.now().minusDays(40).format(day))
        assertShows("Merlion Ports 3.5% 2033", "USD 3.5 15MAR33", "96.800", "Singapore Govt 2.875% 2030")
        // the new-issue subscriptions, newest first: 250,000 of the Harbourfront issue waits for its allotment
        start.tap(LocalDate.now().minusDays(40).format(day))
        start.pick(start.activity().getString(R.string.subscriptionOrderLabel))
        assertShows("Harbourfront REIT 4.1% 2031 (new issue)", "Pending allotment", "250,000")
    }

    /** Job 47: a past futures order (the futures tab's day 40 days ago) listed by its type, and its detail: symbol, status and history. */
    @Test
    fun futuresOrderDetail() {
        start.logIn("1234567", "Alice1234")
        start.tap("Trade")
        start.tap("Futures FX")
        start.scroll("nestedScroll", 11)
        start.tap("Orders")
        start.scroll("nestedScroll", 17)
        start.tap(start.activity().getString(R.string.todaysOrders))
        start.pick(LocalDate.now().minusDays(40).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")))
        assertShows("FTSE China A50 Dec 2026", "Limit")
        start.tap("FTSE China A50 Dec 2026")
        assertShows("SGX: CNZ26", "Done", "Executed price", "12600.00", "Order history", "Received")
    }

    /** Job 47: a queued EUR/USD CFD order of 2 lots (limit under the ask): its detail reads the limit to the pip and the quantity, its history the same. */
    @Test
    fun cfdOrderDetailReadsPriceAndQuantity() {
        start.logIn("1234567", "Alice1234")
        start.tap("Trade")
        start.scroll("nestedScroll", 15)
        start.click("tvTradeClick")
        start.type("edtSearch", "EUR/USD")
        start.tap("EUR/USD CFD")
        start.scroll("nestedScrollView", 8)
        start.type("edtTriggerPrice", "2")
        start.type("edtTriggerPrice", "1.0812", 2)
        start.click("tvPlaceBuySell")
        start.click("tvTradeTicketConfirm")
        start.scroll("nestedScroll", 11)
        start.tap("Orders")
        start.scroll("nestedScroll", 17)
        start.tap("EUR/USD CFD")
        val shown = start.texts()
        assertTrue(shown.toString(), java.util.Collections.indexOfSubList(shown, listOf("Price", "1.0812", "Qty", "2000")) >= 0)
        assertTrue(shown.toString(), java.util.Collections.indexOfSubList(shown, listOf("Order history", "1.0812", "2000", "Submitted")) >= 0)
    }

    private fun openQueuedOrder() {
        start.logIn("1234567", "Alice1234")
        start.tap("Trade")
        start.scroll("nestedScroll", 11)
        start.tap("Orders")
        start.scroll("nestedScroll", 17)
        start.tap("Queued")
    }

    /** Job 47: the queued order amended to 500, read back in its detail, then withdrawn: the list shows it cancelled. */
    @Test
    fun amendAndWithdrawAnOrder() {
        openQueuedOrder()
        start.click("tvOrderAmend")
        start.type("etRightLabel", "500", 2)
        start.click("etSubmitAmenWithdraw")
        start.tap("Queued")
        assertShows("Qty", "500")
        start.click("tvOrderWidthDraw")
        start.click("etSubmitAmenWithdraw")
        assertShows("Cancelled")
    }

    /** Job 47's own check: an amend that leaves the quantity as it is is refused with the app's message. */
    @Test
    fun amendWithTheSameQuantityIsRefused() {
        openQueuedOrder()
        start.click("tvOrderAmend")
        start.click("etSubmitAmenWithdraw")
        val toast = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tvToastText)?.text?.toString()
        assertEquals(start.activity().getString(R.string.msg_amend_quantity_not_changed), toast)
    }

    /** Job 48: the cash balance and buying power shown on request; the cash screen gets its live ledger page. */
    @Test
    fun cashBalanceAndLiveLedger() {
        start.logIn("1234567", "Alice1234")
        start.tap("Trade")
        start.click("ivHideOrShowBuyingPower")
        assertShows("50,000.00")
        start.tap("Cash")
        val url = shadowOf(start.activity().findViewById<WebView>(R.id.webViewCash)).lastLoadedUrl
        assertTrue(url, url.contains("global/portfolio/liveledger/page?product=EQ"))
    }

    /** Job 52: the month's realized P/L: today's two Singtel sells against the day's buy at 2.38. */
    @Test
    fun realizedProfitAndLossOfTheMonth() {
        start.logIn("1234567", "Alice1234")
        start.tap("Me")
        start.tap("Realized")
        assertShows("SGD", "8.00")
        assertLastUpdatedRead()
        start.click("containerTotal")
        assertShows("Singtel", "2.390", "2.410", "+2.00", "+6.00")
    }

    /** Job 50: the stock account's transactions of the month per currency; the SGD ledger's newest fill with its balance. */
    @Test
    fun transactionHistoryOfTheMonth() {
        start.logIn("1234567", "Alice1234")
        start.tap("Me")
        start.tap("Transaction history")
        assertShows("Stocks", "All currencies", "SGD")
        // Apple's USD fill of 8 days ago is of this month from the month's 9th day on.
        if (LocalDate.now().minusDays(8).monthValue == LocalDate.now().monthValue) assertShows("USD")
        start.click("clTransactionHistory")
        assertShows("Sold 200 Singtel @ 2.410", "482.00", "50,000.00")
    }

    /** Job 51: the outstanding positions by due date: today's fills settle two weekdays on. */
    @Test
    fun outstandingPositionsByDueDate() {
        start.logIn("1234567", "Alice1234")
        start.tap("Me")
        start.tap("Outstanding positions")
        var due = LocalDate.now()
        repeat(2) { do due = due.plusDays(1) while (due.dayOfWeek.value > 5) }
        assertShows("All contracts", "Sort by due date", "Due " + due.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)))
        assertLastUpdatedRead()
    }

    /** Job 49: the stock account's details: its balances per currency from cash and holdings, then its realized tab. */
    @Test
    fun stockAccountDetails() {
        start.logIn("1234567", "Alice1234")
        start.tap("Trade")
        start.click("ivHideOrShowBuyingPower")
        start.tap("View detail")
        start.click("ivMoreAccountDetail")
        // Collateral: 1000 D05 at 35.42, 600 Singtel at 2.38 and 200 Singapore Airlines at 6.60.
        assertShows("Stocks", "Buying power", "50000.00", "Collateral value", "38168.00")
        start.tap("Realized")
        assertShows("SGD", "8.00")
    }

    /** Job 49: the CFD cash balance on the Trade tab; the CFD account's details: a month with no fills, the report day's SGD ledger from the stand-in's cash. */
    @Test
    fun cfdAccountDetails() {
        start.logIn("1234567", "Alice1234")
        start.tap("Trade")
        start.tap("CFD")
        start.click("ivHideOrShowBuyingPower")
        // the Trade tab's CFD cash and equity balances
        assertShows("Cash balance", "50000.00")
        start.tap("View detail")
        // this month's CFD fills: none (the seed's are 40 days old)
        assertShows(start.activity().getString(R.string.emptyTHLabel))
        start.tap("Account detail")
        assertShows("SGD", "Ledger b/f", "50000.00")
        assertEquals("50000.00", start.find<TextView>("tvAccountCashBalanceValue").text.toString())
    }

    /** Job 49: the futures/FX account's details: its USD balance and margin, and today's futures/FX withdrawals in its history. */
    @Test
    fun futuresFxAccountDetails() {
        start.logIn("1234567", "Alice1234")
        start.tap("Trade")
        start.tap("Futures FX")
        start.click("ivHideOrShowBuyingPower")
        start.tap("View detail")
        start.scroll("rvFundWithdrawal", 1)
        assertShows("Account balance", "20000.00", "USD", "800.00", "Pending", "SGD", "1500.00", "Completed")
    }

    /** Job 49: the unit-trust account's details per currency: the funds' cost, value and P/L (8000 SGAIF at 1.20, NAV 1.2345). */
    @Test
    fun unitTrustAccountDetails() {
        start.logIn("1234567", "Alice1234")
        start.tap("Trade")
        start.tap("Unit Trusts")
        start.click("ivHideOrShowBuyingPower")
        start.tap("View detail")
        start.click("ivMoreAccountDetail")
        assertShows("SGD", "Total cost", "9600.00", "Market value", "9876.00", "276.00")
    }

    /** Job 49: the bonds account's transactions of this month (today's fills) and of the month of the fills 40 days ago, at the price per 100 of face. */
    @Test
    fun bondsAccountTransactionHistory() {
        start.logIn("1234567", "Alice1234")
        start.tap("Trade")
        start.tap("Bonds")
        start.click("ivHideOrShowBuyingPower")
        start.tap("View detail")
        start.click("clTransactionHistory")
        assertShows("Bought 200000 Merlion Ports 3.5% 2033 @ 97.800")
        assertLastUpdatedRead()
        start.click("spinnerMonthTransaction")
        start.pick(LocalDate.now().minusDays(40).format(DateTimeFormatter.ofPattern("MMM yyyy", Locale.ENGLISH)))
        start.click("clTransactionHistory")
        assertShows("Bought 10000 Singapore Govt 2.875% 2030 @ 100.400", "10,040.00")
    }
}
