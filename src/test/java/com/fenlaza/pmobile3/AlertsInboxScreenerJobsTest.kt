package com.fenlaza.pmobile3

import android.view.View
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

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
        start.tap("Latest updates")
        start.tap("Bought 20 AAPL at 172.40")
        assertTrue(start.texts().toString(), "Bought 20 AAPL at 172.40" in start.texts() && "Your messages detail" in start.texts())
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

    /** Job 61: the community activities list who did what; marking them read clears the unread badge. */
    @Test
    fun communityActivitiesMarkedReadClearTheBadge() {
        start.logIn("1234567", "Alice1234")
        start.tap("Me")
        start.tap("Notification centre")
        start.tap("Community activities")
        assertTrue(start.texts().toString(), "chloe_ng commented on your post alice_tan" in start.texts())
        assertTrue(start.find<View>("viewBadge").isShown)
        start.click("tvMarkAllRead")
        assertFalse(start.activity().findViewById<View>(start.id("viewBadge"))!!.isShown)
    }
}
