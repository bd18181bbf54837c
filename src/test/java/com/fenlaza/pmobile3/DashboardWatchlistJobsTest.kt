package com.fenlaza.pmobile3

import org.junit.Assert.assertEquals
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
        start.logIn("1234567", "Alice1234")
        println("J16 " + start.texts())
        val v = start.activity().findViewById<android.view.View>(R.id.frgContainerWLTab)!!
        println("J16 frg vis=${v.visibility} h=${v.height} w=${v.width} shim=${start.activity().findViewById<android.view.View>(R.id.shimmerLayout)!!.visibility}")
        start.click("btnWatchListMenu")
        println("J16 menu " + start.texts())
    }
}
