package com.fenlaza.pmobile3

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.fenlaza.pmobile3.constant.DashBoardMenuPortal
import com.fenlaza.pmobile3.ui.screens.home.HomeScreen
import com.fenlaza.pmobile3.ui.screens.market.CalendarDetailScreen
import com.fenlaza.pmobile3.ui.screens.market.MarketScreen
import com.fenlaza.pmobile3.ui.screens.profiles.ProfileScreen
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.CounterDetailScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Jobs 12-19: the dashboard's tabs, home, global search and the watchlists, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class DashboardWatchlistJobsTest {
    private val start = AppStart()

    /**
     * The watchlist's groups drawer, opened by its button: the drawer slides in as frames are
     * drawn, as a device draws them (the host draws none by itself).
     */
    private fun openGroups() {
        start.click("btnWatchListMenu")
        repeat(30) {
            val root = start.top()
            root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        start.settle()
    }

    /** Job 16: the groups' counters with the stand-in's prices, the world indices, a group from the drawer, a counter's detail. */
    @Test
    fun watchlistShowsPricesSwitchesGroupsAndOpensCounter() {
        val main = start.logIn("1234567", "Alice1234")
        val all = start.texts()
        assertTrue(all.containsAll(listOf("STI", "3224.18", "Singtel", "2.38", "-1.24%", "DBS Group Holdings", "35.42")))
        // the stand-in disables the home page for this account: the bottom bar has no Home
        assertFalse(all.toString(), "Home" in all)
        openGroups()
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
        openGroups()
        start.click("imgEditMenu")
        start.click("cbSettingEdit", 2)
        start.tap("Add to")
        // the picker is wide enough to read its rows and its buttons (not squeezed to its title's width)
        assertTrue(start.find<View>("containerAddToGroup").width * 2 > start.activity().window.decorView.width)
        start.tap("My Watchlist")
        start.tap("Confirm")
        start.click("imageBack")
        start.tap("My Watchlist")
        assertTrue(start.texts().contains("Singtel"))
        openGroups()
        start.click("imgEditMenu", 2)
        start.click("cbSettingEdit", 4)
        start.tap("Delete")
        start.tap("Confirm")
        assertFalse(start.texts().contains("Singtel"))
        start.click("imageBack")
        start.tap("My Watchlist")
        assertFalse(start.texts().contains("Singtel"))
    }

    /** Job 18: a group created from the groups drawer, renamed and deleted in its editor; the tabs follow. */
    @Test
    fun groupCreatedRenamedAndDeleted() {
        start.logIn("1234567", "Alice1234")
        openGroups()
        start.tap("Create group")
        start.type("edtInputNewGroup", "Tech")
        start.tap("Confirm")
        assertTrue(start.texts().contains("Tech"))
        openGroups()
        start.click("imgEditMenu", 3)
        start.tap("Rename")
        start.type("edtInputNewGroup", "Tech Stocks")
        start.tap("Confirm")
        assertTrue(start.texts().contains("Tech Stocks"))
        start.tap("Delete group")
        start.tap("Confirm")
        assertTrue(start.texts().contains("My Watchlist"))
        assertFalse(start.texts().any { it.startsWith("Tech") })
    }

    /** The group name is checked before it is sent: an empty one keeps the dialog open with its message. */
    @Test
    fun emptyGroupNameIsRefused() {
        start.logIn("1234567", "Alice1234")
        openGroups()
        start.tap("Create group")
        start.tap("Confirm")
        assertTrue(start.texts().containsAll(listOf("Create group", "Enter group name")))
    }

    /** Job 15: a counter found by the search, starred into the watchlist, its result opening its detail. */
    @Test
    fun searchFindsCounterAddsItAndOpensIt() {
        val main = start.logIn("1234567", "Alice1234")
        start.click("ivSearchTopNavBar")
        start.type("edtSearch", "Coca")
        assertTrue(start.texts().containsAll(listOf("Coca-Cola Co", "NYSE:KO")))
        assertFalse(start.texts().contains("Singtel"))
        start.click("ivFavoriteCompany")
        start.tap("Coca-Cola Co")
        assertNotNull(start.fragment(main, CounterDetailScreen::class.java))
        start.back()
        start.click("btnBackSearchGlobal")
        assertTrue(start.texts().containsAll(listOf("Coca-Cola Co", "59.45")))
    }

    /**
     * Job 13: an account given the home page opens on it: the greeting and the account's portfolio
     * (3,000 Singtel at 2.38), the running promotions lower down; the orders widget's arrow opens the Trade tab.
     */
    @Test
    fun homeShowsPortfolioAndOrdersWidgetOpensTrade() {
        start.logIn("2345678", "Alice1234")
        val pager = start.find<ViewPager2>("pagerDashBoard")
        assertEquals(DashBoardMenuPortal.HOME_SCREEN.position, pager.currentItem)
        assertTrue(start.texts().containsAll(listOf("Welcome back, Alice Tan!", "$7140.00", "EQ")))
        start.scroll("recyclerViewData", 6)
        assertTrue(start.texts().containsAll(listOf("Zero commission on SG stocks", "US shares welcome pack")))
        // the seminars' start as the seminar list shows it; the posts' tags by their titles, under their authors
        assertTrue(start.texts().toString(), start.texts().any { Regex("\\d{2} [A-Z]{3} \\d{4}, 19:00").matches(it) })
        start.scroll("recyclerViewData", 8)
        start.scroll("recyclerViewData", 7)
        assertTrue(start.texts().toString(), "dan_trader" in start.texts() && start.texts().any { "as @eve_invests called it: \$Tencent Holdings" in it })
        start.scroll("recyclerViewData", 2)
        start.click("ivMoveDetail")
        assertEquals(DashBoardMenuPortal.TRADE_SCREEN.position, pager.currentItem)
    }

    /** Job 13: one of today's events tapped in the home calendar opens its detail. */
    @Test
    fun homeCalendarEventOpensItsDetail() {
        val main = start.logIn("2345678", "Alice1234")
        start.scroll("recyclerViewData", 4)
        start.tap("Singapore core inflation")
        assertNotNull(start.fragment(main, CalendarDetailScreen::class.java))
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("Singapore core inflation", "2.1%")))
    }

    /** Job 13: a home row's list scrolled sideways keeps its place when Home is left for another tab and its rows are bound again. */
    @Test
    fun homeRowKeepsItsScrollAfterAnotherTab() {
        start.logIn("2345678", "Alice1234")
        fun seminars() = start.shown().filterIsInstance<RecyclerView>().first { rv ->
            rv.id == start.id("recyclerData") && generateSequence(rv.parent as View) { it.parent as? View }
                .firstNotNullOf { it.findViewById<TextView>(start.id("tvTitleChildHome")) }.text == "Seminars"
        }
        start.scroll("recyclerViewData", 6)
        seminars().smoothScrollBy(300, 0)
        start.settle()
        val offset = seminars().computeHorizontalScrollOffset()
        assertTrue(offset > 0)
        start.click("item_watch_list")
        start.click("item_home")
        start.scroll("recyclerViewData", 6)
        assertEquals(offset, seminars().computeHorizontalScrollOffset())
    }

    /**
     * Home's open account, at the password step an account not yet opened takes: the password typed
     * again gets the account-opening form's address, opened in a Custom Tab.
     */
    @Test
    fun homeOpenAccountOpensTheForm() {
        val activity = start.logIn("2345678", "Alice1234")
        start.fragment(activity, HomeScreen::class.java)!!.checkOpenAccountPassword()
        start.type("edtPassWord", "Alice1234")
        start.click("btnPositive")
        val form = start.leftTheApp.lastOrNull()?.dataString.orEmpty()
        assertTrue(form, form.endsWith("open-account?userID=U10001&lang=en"))
    }

    /**
     * Job 14: Orders dragged above Watchlist and switched off: the home page drops it and the
     * stand-in keeps both choices, read back in the settings; reset to default brings it back.
     */
    @Test
    fun homeWidgetMovedHiddenThenReset() {
        val widgets = setOf("My portfolio", "Watchlist", "Orders")
        start.logIn("2345678", "Alice1234")
        start.click("iv_settings")
        assertEquals(listOf("My portfolio", "Watchlist", "Orders"), start.texts().filter { it in widgets })
        start.drag("rvWidget", 2, 1)
        start.click("cbSettingItem", 2)
        start.click("btnBack")
        start.scroll("recyclerViewData", 2)
        assertTrue(start.texts().contains("Latest news"))
        start.click("iv_settings")
        assertEquals(listOf("My portfolio", "Orders", "Watchlist"), start.texts().filter { it in widgets })
        assertFalse(start.find<CheckBox>("cbSettingItem", 2).isChecked)
        start.click("btnReset")
        start.tap("Confirm")
        assertEquals(listOf("My portfolio", "Watchlist", "Orders"), start.texts().filter { it in widgets })
        assertTrue(start.find<CheckBox>("cbSettingItem", 3).isChecked)
    }

    /** Job 19: an index switched off in the indices setting leaves the strip; the others keep their own prices. */
    @Test
    fun indexSwitchedOffLeavesTheStrip() {
        start.logIn("1234567", "Alice1234")
        start.scroll("rvTopCounterWorldIndices", 3)
        start.click("tvEditIndices")
        start.click("cbSettingItem", 2)
        start.click("btnBack")
        assertTrue(start.texts().containsAll(listOf("STI", "3224.18", "DJI", "38905.66")))
        assertFalse(start.texts().contains("HSI"))
    }

    /**
     * Job 19: the watchlist's settings from the groups drawer: pre- and post-market prices switched on
     * (the stand-in keeps it) and a column switched off (the app keeps it), both read back on a new visit.
     */
    @Test
    fun displayAndColumnSettingsAreKept() {
        start.logIn("1234567", "Alice1234")
        openGroups()
        start.click("imvSettingWatchList")
        assertTrue(start.texts().containsAll(listOf("Show news in the watchlist", "Show pre- and post-market prices")))
        start.click("btnToggle", 2)
        start.tap("Columns")
        start.click("cbSettingItem", 3)
        start.click("btnBack")
        openGroups()
        start.click("imvSettingWatchList")
        assertTrue(start.find<CompoundButton>("btnToggle", 2).isChecked)
        start.tap("Columns")
        assertFalse(start.find<CheckBox>("cbSettingItem", 3).isChecked)
    }

    /** Job 12: the bottom bar's tabs open their screens. */
    @Test
    fun bottomTabsOpenTheirScreens() {
        val main = start.logIn("1234567", "Alice1234")
        val pager = start.find<ViewPager2>("pagerDashBoard")
        start.tap("Market")
        assertEquals(DashBoardMenuPortal.MARKET_SCREEN.position, pager.currentItem)
        assertNotNull(start.fragment(main, MarketScreen::class.java))
        start.tap("Me")
        assertEquals(DashBoardMenuPortal.ME_SCREEN.position, pager.currentItem)
        assertNotNull(start.fragment(main, ProfileScreen::class.java))
        start.tap("Watchlist")
        assertEquals(DashBoardMenuPortal.WATCHLIST_SCREEN.position, pager.currentItem)
        assertTrue(start.texts().contains("DBS Group Holdings"))
    }
}
