package com.fenlaza.pmobile3

import android.view.View
import android.webkit.WebView
import com.fenlaza.pmobile3.ui.customview.preview_image.PreviewMultipleImageView
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.counterdetailtab.fullchart.ChartPhillipScreen
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 25-33: a counter's detail of each product, and price alerts, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class CounterDetailJobsTest {
    private val start = AppStart()

    /** From the Market tab's top gainers to Singapore Airlines' detail. */
    private fun openStock() {
        start.logIn("1234567", "Alice1234")
        start.tap("Market")
        start.scroll("scrollMarketStock", 8)
        start.tap("Singapore Airlines")
    }

    private fun assertShows(vararg texts: String) {
        val shown = start.texts()
        for (t in texts) assertTrue("\"$t\" not in $shown", t in shown)
    }

    /** Job 25: the counter's header, its price and the market depth computed from its bid and ask. */
    @Test
    fun stockCounterShowsQuotesAndDepth() {
        openStock()
        assertShows("Singapore Airlines", "SGX: C6L", "Quotes")
        start.scroll("nsvContainerQuoteCounter", 3)
        // Levels a tick apart from the best bid of 6.59 and the best ask of 6.60.
        assertShows("6.59", "6.58", "6.61")
    }

    /**
     * Job 26: the mini chart's page is given the chart server's address for the counter with the
     * stand-in's token; the page's expand button (its bridge to the app, which Robolectric runs no
     * page to press) opens the full-screen chart, whose screenshot button hands the snapshot's
     * address to a new post; posted with the snapshot as its image, it heads the Follow feed.
     */
    @Test
    fun chartExpandsAndItsScreenshotIsPosted() {
        val main = start.logIn("1234567", "Alice1234")
        start.tap("Market")
        start.scroll("scrollMarketStock", 8)
        start.tap("Singapore Airlines")
        val chart = start.find<WebView>("wvMiniChart")
        val url = shadowOf(chart).lastLoadedUrl.orEmpty()
        // the chart server's address, which the PMP settings give: the stand-in's chart page
        assertTrue(url, url.startsWith(AppStart.server.baseUrl() + "chart?") && "C6L" in url && "SGX" in url)
        start.click("ivExpandTradingView")
        val full = start.view<WebView>(start.fragment(main, ChartPhillipScreen::class.java)!!, R.id.webViewCharPhillip)
        assertTrue(shadowOf(full).lastLoadedUrl.orEmpty().contains("C6L") && start.find<View>("frgFullChart").height > 0)
        start.js("Android", "returnScreenShoot", AppStart.server.baseUrl() + "chart/snapshot/C6L")
        start.type("edtWritePost", "SIA holding the 6.60 line")
        start.click("btnPostComment")
        start.back()
        start.tap("Community")
        start.tap("Follow")
        assertShows("alice_tan", "SIA holding the 6.60 line")
        val images = start.find<PreviewMultipleImageView>("layoutImages").listData
        assertTrue("$images", images.any { "$it".endsWith("/trading_view.png") })
    }

    /** Job 27: the analytics tab's market value from the last price, and the revenue split by business. */
    @Test
    fun stockAnalyticsShowsValueAndSegments() {
        openStock()
        start.tap("Stock analytics")
        assertShows("Market capitalization (SGD)", "19,621.8M", "52-week high (SGD)")
        start.scroll("scrollViewStockAnalyst", 1)
        assertShows("Passenger flights", "15,400.0M", "81.0")
    }

    /**
     * Job 28: the counter's research reports, newest first; one opened shows its rating and the
     * upside to its target. The community posts that tag the counter; one opens.
     */
    @Test
    fun researchReportOpensWithItsTarget() {
        openStock()
        start.tap("News")
        assertShows("Singapore Airlines: load factors hold up into the year end", "Singapore Airlines: first-half results beat on cargo")
        start.tap("Singapore Airlines: load factors hold up into the year end")
        assertShows("Singapore Airlines (C6L)", "ACCUMULATE", "7.20", "9.1% to target")
        start.back()
        start.tap("Comments")
        start.click("tvNumComment")
        assertShows("eve_invests", "Holiday loads look strong for \$Singapore Airlines this month.")
        // the post opened on its own: the other post that tags the counter is left behind
        assertFalse(start.texts().contains("Fuel costs keep easing, good for \$Singapore Airlines margins."))
    }

    /** Job 29: a CFD found through the search: its header and the bid and ask of its quotes. */
    @Test
    fun cfdCounterShowsItsQuotes() {
        start.logIn("1234567", "Alice1234")
        start.click("ivSearchTopNavBar")
        start.type("edtSearch", "D05")
        start.tap("DBS Group Holdings CFD")
        assertShows("CFD", "DBS Group Holdings CFD", "SGX: D05", "35.40", "35.44")
        // An index CFD's general info: its margin requirement from the contract's margin rate.
        start.back()
        start.type("edtSearch", "SG30")
        start.tap("Singapore 30 Index CFD")
        start.scroll("nsvContainerQuoteCounter", 16)
        assertShows("Margin requirement", "10%", "Trade allowed", "Long and short")
        // A currency pair's CFD: its quote to the pip and its spread counted in pips.
        start.back()
        start.type("edtSearch", "EURUSD")
        start.tap("EUR/USD CFD")
        assertShows("1.0847", "1.0849", "Spread", "2.0")
    }

    /** Job 30: a fund from the UT tab's top performers: its NAV change and its minimum investment. */
    @Test
    fun fundDetailShowsNavAndMinimum() {
        start.logIn("1234567", "Alice1234")
        start.tap("Market")
        start.tap("UT")
        start.scroll("scrollMarketUT", 2)
        start.tap("Straits Asia Income Fund A SGD")
        assertShows("Straits Asia Income Fund A SGD", "SGAIF", "Overview", "1.11", "SGD 1000")
        // its returns by period, under Performance
        start.tap("Performance")
        assertShows("1W", "0.85", "3Y", "11.80")
    }

    /** Job 31: a new-issue bond from the bonds tab, after the first-time acknowledgement. */
    @Test
    fun newIssueBondShowsItsTerms() {
        start.logIn("1234567", "Alice1234")
        start.tap("Market")
        start.tap("Bonds")
        start.tap("Harbourfront REIT 4.1% 2031 (new issue)")
        start.tap("OK")
        assertShows("New issue: Harbourfront REIT 4.1% 2031 (new issue)", "Product code", "NI2701", "Coupon guidance")
    }

    /** Job 32: an FX-margin pair found through the search: its bid, ask and spread in pips, then its FX news, newest first. */
    @Test
    fun fxPairShowsQuotesAndNews() {
        start.logIn("1234567", "Alice1234")
        start.click("ivSearchTopNavBar")
        start.type("edtSearch", "EUR")
        start.tap("EUR/USD")
        assertShows("FX", "EUR/USD", "1.0847", "1.0849", "2")
        start.tap("News")
        assertShows("Euro firms as ECB minutes point to a longer pause", "2026-12-14 16:20", "2026-12-14 09:05")
    }

    /**
     * Job 32: a futures contract found through the search opens the futures detail, without the stock's
     * analytics; its depth page shows the feed's levels a tick (0.25) apart from the best bid and ask.
     */
    @Test
    fun futuresContractShowsItsQuotes() {
        start.logIn("1234567", "Alice1234")
        start.click("ivSearchTopNavBar")
        start.type("edtSearch", "E-mini")
        start.tap("E-mini S&P 500 Dec 2026")
        assertShows("FUT", "CME:ESZ26", "5,224.25", "5,224.75", "Trade")
        assertTrue("Stock analytics" !in start.texts())
        // The depth header opens the futures depth alone, without the stock's time and sales.
        start.click("iclMarketDepthCounterDetail")
        assertShows("Market depth", "5224.25", "5224.75", "5224", "5225", "5223.75", "5225.25")
        assertTrue("Time and sale" !in start.texts())
    }

    /** Job 33: a +5% and a -10% alert set from the quotes tab are listed among the price alerts not reached. */
    @Test
    fun priceAlertSetShowsInAlerts() {
        openStock()
        start.scroll("nsvContainerQuoteCounter", 1)
        start.tap("+5%")
        start.tap("-10%")
        start.tap("View price alerts")
        start.back()
        assertShows("Singapore Airlines", "Change (%)>=5.00", "Change (%)<=10.00")
    }

    /** Job 33's own check: a zero target price is refused with the app's message; a valid one is set, as the stand-in says. */
    @Test
    fun zeroAlertPriceIsRefused() {
        openStock()
        start.scroll("nsvContainerQuoteCounter", 1)
        start.tap("CUSTOM")
        start.type("edtTargetCounter", "0")
        start.scroll("scrollCouterDetailAlert", 10)
        start.click("tvTrade")
        assertShows(start.app.getString(R.string.priceTargetHighEmptyLabel))
        start.tap("OK")
        start.type("edtTargetCounter", "7.00")
        start.click("tvTrade")
        assertShows("Set alert", "Alerts set for Singapore Airlines (SGX: C6L).")
        assertTrue(start.texts().toString(), start.texts().any { it.startsWith("Disclaimer: Alerts follow") })
    }
}
