package com.fenlaza.pmobile3

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Jobs 59-66: alerts, the notification centre, the inbox, corporate actions and the screener. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AlertsInboxScreenerJobsTest {
    private val start = AppStart()

    @After
    fun finish() = start.close()

    /** Job 62: the inbox lists the announcements and the latest updates; a message opens its detail. */
    @Test
    fun inboxShowsAnnouncementsAndMessages() {
        start.logIn("1234567", "Alice1234")
        start.tap("Me")
        start.tap("Notification centre")
        start.tap("Inbox")
        assertTrue(start.texts().toString(), "SGX trading hours on Christmas Eve" in start.texts() && "CFD margin changes" in start.texts())
        // each row under its time, as the app reads it from the stand-in ("15 hours ago", "4 days ago")
        val texts = start.texts()
        for (title in listOf("Scheduled maintenance", "New trading hours for US stocks")) {
            assertTrue(texts.toString(), texts.getOrElse(texts.indexOf(title) - 1) { "" }.endsWith(" ago"))
        }
        start.tap("Latest updates")
        // the message types as tabs: the account notices beside the trade confirmations
        start.tap("Account notices")
        assertTrue(start.texts().toString(), "Update your particulars" in start.texts())
        start.tap("Trade confirmations")
        start.tap("Bought 20 AAPL at 172.40")
        assertTrue(start.texts().toString(), "Bought 20 AAPL at 172.40" in start.texts() && "Your message" in start.texts())
    }

    /** Job 59: the notification centre's alerts, past their disclaimer, list the account's orders on the order tab. */
    @Test
    fun orderAlertsListTheAccountsOrders() {
        start.logIn("1234567", "Alice1234")
        start.tap("Me")
        start.tap("Notification centre")
        start.tap("Alert")
        start.back()
        start.tap("Order")
        assertTrue(start.texts().toString(), "C6L Singapore Airlines" in start.texts() && "Queued" in start.texts())
    }

    /** Job 59: a price alert already reached, once the price alerts are opened, is no longer counted unread on the Price tab. */
    @Test
    fun openedPriceAlertsAreNoLongerCounted() {
        start.logIn("1234567", "Alice1234")
        start.tap("Market")
        start.scroll("scrollMarketStock", 8)
        start.tap("Singapore Airlines")
        start.scroll("nsvContainerQuoteCounter", 1)
        start.tap("CUSTOM")
        start.type("edtTargetCounter", "6.00")
        start.scroll("scrollCouterDetailAlert", 10)
        start.click("tvTrade")
        // OK opens the price alerts, past their disclaimer; a tab change counts again
        start.tap("OK")
        start.back()
        start.tap("Order")
        start.tap("Price")
        assertEquals(start.texts().toString(), "Order", start.texts()[start.texts().indexOf("Price") + 1])
    }

    /** Job 61: the community activities list who did what, each opening its post; marking them read clears the unread badge. */
    @Test
    fun communityActivitiesMarkedReadClearTheBadge() {
        start.logIn("1234567", "Alice1234")
        start.tap("Me")
        start.tap("Notification centre")
        // the unread counts, as counts
        assertFalse(start.texts().toString(), start.texts().any { it.endsWith(".00") })
        start.tap("Community activities")
        assertTrue(start.texts().toString(), "chloe_ng commented on your post" in start.texts())
        start.tap("chloe_ng commented on your post")
        assertEquals("DBS results look strong this quarter.", start.find<TextView>("tvContent").text.toString())
        // with the comment that the activity tells of
        assertEquals("chloe_ng: Agreed, the dividend is up too. (1)", start.find<TextView>("tvUserComment").text.toString() + ": " +
            start.find<TextView>("tvContentComment").text + " (" + start.find<TextView>("tvNumComment").text + ")")
        start.back()
        // a group approval opens the post approved in the group
        start.tap("An admin approved your post in SG Dividend Stocks")
        assertEquals("REIT payouts held up well this year.", start.find<TextView>("tvContent").text.toString())
        start.back()
        assertTrue(start.find<View>("viewBadge").isShown)
        start.click("tvMarkAllRead")
        assertFalse(start.activity().findViewById<View>(start.id("viewBadge"))!!.isShown)
    }

    /** Job 61: a pull to refresh shows the community activities once, in place of those shown. */
    @Test
    fun communityActivitiesPulledToRefreshShowOnce() {
        start.logIn("1234567", "Alice1234")
        start.tap("Me")
        start.tap("Notification centre")
        start.tap("Community activities")
        val rows = { start.find<RecyclerView>("rvListDetailNotification").adapter!!.itemCount }
        val before = rows()
        val pull = start.find<SwipeRefreshLayout>("swipeRefreshLayout")
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(pull) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        start.settle()
        assertEquals(before, rows())
    }

    /** Job 63: the upcoming dividends of the instruments, and the cash dividends this month on Alice's holdings. */
    @Test
    fun corporateActionsShowUpcomingAndCashDividends() {
        start.logIn("1234567", "Alice1234")
        start.tap("Me")
        start.tap("Corporate action")
        assertTrue(start.texts().toString(), "DBS Group Holdings" in start.texts() && "0.54" in start.texts())
        start.scroll("rvActionTypes", 2)
        start.tap("Cash corporate action")
        // 1,000 DBS at 0.54 and 20 Apple at 0.25 USD; Singtel's dividend of four months ago is outside this month.
        assertTrue(start.texts().toString(), listOf("Apple Inc", "540.00", "6.75").all { it in start.texts() } && "Singtel" !in start.texts())
    }

    /** Job 63: a cash dividend found by the search opens its own details, not those of the row in its place in the whole list. */
    @Test
    fun searchedCashDividendOpensItsDetails() {
        start.logIn("1234567", "Alice1234")
        start.tap("Me")
        start.tap("Corporate action")
        start.scroll("rvActionTypes", 2)
        start.tap("Cash corporate action")
        start.click("ivSearch")
        start.type("edtSearch", "Apple")
        start.tap("Apple Inc")
        assertTrue(start.texts().toString(), listOf("Apple Inc", "AAPL", "5.00").all { it in start.texts() })
    }

    /** Job 60: a community notification switched off under the settings is kept by the stand-in and shown off again. */
    @Test
    fun communityNotificationSettingIsKept() {
        start.logIn("1234567", "Alice1234")
        start.tap("Me")
        start.click("btnSetting")
        start.tap("Notifications")
        start.tap("Community activities")
        start.click("swCommunitySetting", 2)
        start.back()
        start.tap("Community activities")
        assertTrue(start.find<CompoundButton>("swCommunitySetting", 1).isChecked)
        assertFalse(start.find<CompoundButton>("swCommunitySetting", 2).isChecked)
    }

    /** Job 65: a house screener lists the instruments that pass its filters; a result's heart adds it to the All watchlist, which the Watchlist tab then lists. */
    @Test
    fun houseScreenerResultGoesToTheWatchlist() {
        start.logIn("1234567", "Alice1234")
        start.tap("Me")
        start.tap("Screener")
        start.tap("Singapore stocks above 5")
        // SGX stocks at 5 or more: DBS (35.42) and Singapore Airlines (6.60), not Singtel (2.38).
        assertTrue(start.texts().toString(), "DBS Group Holdings" in start.texts() && "Singapore Airlines" in start.texts() && "Singtel" !in start.texts())
        assertFalse(start.find<View>("imvHeart", 2).isSelected)
        start.click("imvHeart", 2)
        assertEquals("Singapore Airlines added to All.", ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tvToastText)?.text?.toString())
        start.back()
        start.back()
        start.tap("Screener")
        start.tap("Singapore stocks above 5")
        assertTrue(start.find<View>("imvHeart", 2).isSelected)
        start.back()
        start.back()
        start.tap("Watchlist")
        assertTrue(start.texts().toString(), "Singapore Airlines" in start.texts())
    }

    /** Job 64: the election tab's page is the stand-in's election form; the page's bridge opens the election's PDF, which Download saves. */
    @Test
    fun electionFormBridgeOpensThePdf() {
        start.logIn("1234567", "Alice1234")
        start.tap("Me")
        start.tap("Corporate action")
        start.tap("Elective corporate action")
        val page = shadowOf(start.find<WebView>("webView"))
        assertTrue(page.lastLoadedUrl, page.lastLoadedUrl.contains("/global/corpaction/electionform?"))
        // What the page's script does when DBS's dividend election is submitted (Robolectric runs no page).
        start.js("corporate_action", "performClick", "EQ/SG/SGX/D05/3", "1234567", "C1234567", "DBS election.pdf")
        // Download asks the system's picker for a file under the election's name; the PDF the app kept goes into it
        start.click("btnDownload")
        val picker = shadowOf(start.activity()).nextStartedActivityForResult
        assertEquals("DBS election.pdf", picker.intent.getStringExtra(Intent.EXTRA_TITLE))
        val file = File.createTempFile("election", ".pdf").apply { deleteOnExit() }
        shadowOf(start.activity()).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        start.settle()
        val pdf = file.readText(Charsets.ISO_8859_1)
        assertTrue(pdf, pdf.startsWith("%PDF") && "Election EQ/SG/SGX/D05/3 DBS Group Holdings account 1234567" in pdf)
    }

    /** Job 66: a screener created over the Singapore market runs, is edited to add Hong Kong and is deleted; the stand-in keeps each change. */
    @Test
    fun customScreenerIsCreatedRunEditedAndDeleted() {
        start.logIn("1234567", "Alice1234")
        start.tap("Me")
        start.tap("Screener")
        start.tap("My saved screeners")
        start.tap("Create screener")
        start.tap("Market")
        start.tap("Singapore")
        start.tap("Result")
        start.click("tvDetailFilterScreenerSave")
        start.type("editTextName", "Singapore picks")
        start.tap("Save")
        start.tap("Singapore picks")
        // SGX stocks only: DBS and Singapore Airlines, no HSBC.
        assertTrue(start.texts().toString(), "DBS Group Holdings" in start.texts() && "HSBC Holdings" !in start.texts())
        start.click("tvDetailFilterScreenerEdit")
        start.tap("Market")
        start.tap("Hong Kong")
        start.tap("Result")
        start.scroll("rcvStaticColumn", 1)
        assertTrue(start.texts().toString(), "HSBC Holdings" in start.texts())
        start.click("tvDetailFilterScreenerSave")
        assertTrue(start.texts().toString(), "Singapore, Hong Kong" in start.texts())
        start.click("icEdit")
        start.click("cbScreenInfoDelete")
        start.click("imvDelete")
        start.tap("Confirm")
        assertFalse(start.texts().toString(), "Singapore picks" in start.texts())
    }

    /** Job 66's check: a screener saved without a name is refused with the app's message, and none is stored. */
    @Test
    fun screenerWithoutANameIsRefused() {
        start.logIn("1234567", "Alice1234")
        start.tap("Me")
        start.tap("Screener")
        start.tap("My saved screeners")
        start.tap("Create screener")
        start.tap("Result")
        start.click("tvDetailFilterScreenerSave")
        start.tap("Save")
        assertTrue(start.texts().toString(), "Enter a name." in start.texts() && "Save screener" in start.texts())
    }

    /** Job 60: with the messaging token that the host hands the app, an alert setting switched off is kept by the stand-in. */
    @Test
    fun alertSettingIsKeptForTheDevicesToken() {
        start.logIn("1234567", "Alice1234")
        start.token("device-token-1")
        start.tap("Me")
        start.click("btnSetting")
        start.tap("Notifications")
        start.tap("Alert")
        // the fifth switch: All, Price alerts, Price reached, Order alerts, Order filled
        start.click("switchInboxSetting", 5)
        start.back()
        start.tap("Alert")
        assertFalse(start.find<CompoundButton>("switchInboxSetting", 5).isChecked)
        assertTrue(start.texts().toString(), "Order filled" in start.texts() && start.find<CompoundButton>("switchInboxSetting", 6).isChecked)
    }
}
