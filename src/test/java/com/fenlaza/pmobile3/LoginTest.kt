/*
 * Signs in with a valid account number and password, then checks that navigation is on the
 * dashboard destination and that the dashboard's pager shows the watchlist page.
 */
package com.fenlaza.pmobile3

import androidx.viewpager2.widget.ViewPager2
import com.fenlaza.pmobile3.constant.DashBoardMenuPortal
import com.fenlaza.pmobile3.ui.screens.dashboard.DashBoardScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 3: log in with password on the account tab, against the API stand-in: a good password. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val start = AppStart()

    @Test
    fun goodPasswordReachesDashboardOnWatchlistTab() {
        val main = start.logIn("1234567", "Alice1234")
        assertEquals(R.id.dashBoardScreen, start.nav(main).currentDestination!!.id)
        val dashboard = start.fragment(main, DashBoardScreen::class.java)!!
        // The pager's current item index must equal the watchlist entry's position, so the
        // dashboard opened on that tab rather than another page.
        assertEquals(DashBoardMenuPortal.WATCHLIST_SCREEN.position, start.view<ViewPager2>(dashboard, R.id.pagerDashBoard).currentItem)
    }
}
