package com.fenlaza.pmobile3

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 20-24: the Market tab's stocks, unit trusts, bonds, news and calendar, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class MarketJobsTest {
    private val start = AppStart()

    private fun assertShows(vararg texts: String) {
        val shown = start.texts()
        for (t in texts) assertTrue("\"$t\" not in $shown", t in shown)
    }

    /** Job 20: the SG exchange's index, and its gainers and losers ranked from the seeded prices. */
    @Test
    fun stockMarketRanksGainersAndLosers() {
        start.logIn("1234567", "Alice1234")
        start.tap("Market")
        assertShows("Straits Times Index", "3224.18")
        start.scroll("scrollMarketStock", 8)
        assertShows("Top gainers", "Singapore Airlines")
        start.scroll("scrollMarketStock", 9)
        assertShows("Singtel")
    }

    /** Job 21: the unit trusts ranked by the day's change, best first and worst first. */
    @Test
    fun unitTrustMarketRanksFunds() {
        start.logIn("1234567", "Alice1234")
        start.tap("Market")
        start.tap("UT")
        start.scroll("scrollMarketUT", 2)
        assertShows("Top performing", "Straits Asia Income Fund A SGD")
        start.scroll("scrollMarketUT", 3)
        assertShows("Worst performing", "Global Technology Equity Fund USD")
    }

    /** Job 22: a popular bond opened through the first-time acknowledgement is then among the recently viewed. */
    @Test
    fun bondOpenedShowsInRecentBonds() {
        start.logIn("1234567", "Alice1234")
        start.tap("Market")
        start.tap("Bonds")
        assertShows("Popular bonds", "Merlion Ports Ltd", "Harbourfront REIT 4.1% 2031 (new issue)")
        start.tap("Merlion Ports Ltd")
        start.tap("OK")
        assertShows("Merlion Ports Ltd", "USD 3.50 15MAR33", "Mar 15 2033")
        start.back()
        assertShows("Recent bonds", "Merlion Ports Ltd")
    }
}
