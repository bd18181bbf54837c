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
    fun x_stockMarketRanksGainersAndLosers() {
        start.logIn("1234567", "Alice1234")
        start.tap("Market")
        assertShows("Straits Times Index", "3224.18")
        start.scroll("scrollMarketStock", 8)
        assertShows("Top gainers", "Singapore Airlines")
        start.scroll("scrollMarketStock", 9)
        assertShows("Singtel")
    }

    @Test
    fun debug() {
        start.logIn("1234567", "Alice1234")
        start.tap("Market")
        start.tap("UT")
        start.tap("All")
        fun walk(v: android.view.View, d: Int) {
            val name = try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" }
            println("  ".repeat(d) + v.javaClass.simpleName + " #" + name + " vis=" + v.visibility + " y=" + v.top + " h=" + v.height + " " + ((v as? android.widget.TextView)?.text ?: ""))
            if (v is android.view.ViewGroup && d < 40) for (i in 0 until v.childCount) walk(v.getChildAt(i), d + 1)
        }
        walk(start.find<android.view.View>("scrollMarketUT"), 0)
    }
}
