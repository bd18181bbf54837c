package com.fenlaza.pmobile3

import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.CounterDetailScreen
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 12-19: the dashboard's tabs, home, global search and the watchlists, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class DashboardWatchlistJobsTest {
    private val start = AppStart()

    /** Job 16: the groups' counters with the stand-in's prices, the world indices, a group from the drawer, a counter's detail. */
    @Test
    fun watchlistShowsPricesSwitchesGroupsAndOpensCounter() {
        val main = start.logIn("1234567", "Alice1234")
        val all = start.texts()
        assertTrue(all.containsAll(listOf("STI", "3224.18", "Singtel", "2.38", "-1.24%", "DBS Group Holdings", "35.42")))
        start.click("btnWatchListMenu")
        start.tap("My Watchlist", 2)
        val group = start.texts()
        assertTrue(group.containsAll(listOf("DBS Group Holdings", "Apple Inc", "191.24")))
        assertFalse(group.contains("Singtel"))
        start.tap("Apple Inc")
        assertNotNull(start.fragment(main, CounterDetailScreen::class.java))
    }

    /** Job 17: a counter of "All" added to another group through the group picker, read back, then removed from it. */
    @Test
    fun counterAddedToGroupThenRemoved() {
        start.logIn("1234567", "Alice1234")
        start.click("btnWatchListMenu")
        start.click("imgEditMenu")
        start.tap("Singtel")
        start.tap("Add to")
        start.tap("My Watchlist")
        start.tap("Confirm")
        start.click("imageBack")
        start.tap("My Watchlist")
        assertTrue(start.texts().contains("Singtel"))
        start.click("btnWatchListMenu")
        start.click("imgEditMenu", 2)
        start.tap("Singtel")
        start.tap("Delete")
        start.tap("Confirm")
        start.click("imageBack")
        start.tap("My Watchlist")
        assertFalse(start.texts().contains("Singtel"))
    }
}
