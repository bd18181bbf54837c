package com.fenlaza.pmobile3

import android.widget.TextView
import org.junit.Assert.assertFalse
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
        start.scroll("scrollMarketStock", 6)
        assertShows("Top gainers", "Singapore Airlines")
        start.scroll("scrollMarketStock", 7)
        assertShows("Top losers", "Singtel")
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
        assertShows("Recent bonds")
        assertTrue(start.shown(start.find("rcvRecentBonds")).any { (it as? TextView)?.text == "Merlion Ports Ltd" })
    }

    /** Job 23: a subject added in the news settings brings its articles into 'my news'; one opens with its source. */
    @Test
    fun newsSettingsChangeMyNews() {
        start.logIn("1234567", "Alice1234")
        start.tap("Market")
        start.tap("News")
        start.scroll("rvMarketMyNews", 3)
        assertShows("Apple's services revenue reaches a record in the quarter")
        start.click("ivMarketNewsSetting")
        start.tap("Subjects")
        start.click("cbMarketNewsSetting", 3)
        start.tap("Back")
        start.scroll("rvMarketMyNews", 3)
        start.tap("DBS sets record date for its final dividend")
        assertShows("Straits Desk")
    }

    /** Job 23: a comment posted on an Equities article is listed under it when the article opens again. */
    @Test
    fun commentOnNewsArticleListsBack() {
        val title = "Singapore Airlines lifts year-end capacity on strong bookings"
        start.logIn("1234567", "Alice1234")
        start.tap("Market")
        start.tap("News")
        start.tap("Equities")
        start.tap(title)
        start.click("tvPost")
        start.tap("Post on your wall")
        start.type("edtWritePost", "Capacity looks right for the holidays")
        start.click("btnPostComment")
        start.back()
        start.tap(title)
        assertShows("Straits Desk", "Capacity looks right for the holidays")
    }

    /** Job 24: today's events of the calendar; one opens with its forecast; a category unticked in the settings leaves the list. */
    @Test
    fun calendarSettingsFilterTodaysEvents() {
        start.logIn("1234567", "Alice1234")
        start.tap("Market")
        start.tap("Calendar")
        start.tap("Singapore core inflation")
        assertShows("Singapore core inflation", "2.1%", "2.2%")
        start.back()
        start.click("ivSettingMarketCalendar")
        start.click("cbMarketNewsSetting", 2)
        start.tap("Back")
        assertShows("US nonfarm payrolls")
        assertFalse("Singapore core inflation" in start.texts())
    }

    /** The Market tab's search checks what is typed: a symbol that no counter has shows the app's message. */
    @Test
    fun unknownSymbolFindsNoCounter() {
        start.logIn("1234567", "Alice1234")
        start.tap("Market")
        start.click("ivSearchTopNavBar")
        start.type("edtSearch", "QQQZZ")
        assertShows(start.app.getString(R.string.noDataCurrently))
    }
}
