package com.fenlaza.pmobile3

import android.webkit.WebView
import com.fenlaza.pmobile3.network.service.MyFirebaseMessagingService
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketsg.TradeTicketSGScreen
import com.google.firebase.messaging.RemoteMessage
import org.robolectric.Robolectric
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

/** Jobs 1 and 10, and the app's entry points other than the launcher. */
@RunWith(RobolectricTestRunner::class)
class EntryPointsJobsTest {
    private val start = AppStart()

    @Test
    fun j10ACampaignLinkOpensThePromotionsLandingPage() {
        start.openLink("https://poems.onelink.me/promo?screen_name=promo_landing_page&promotion_id=PROMO-SG-2026")
        val page = shadowOf(start.find<WebView>("wvPromo")).lastLoadDataWithBaseURL
        assertTrue(page.data, page.data.contains("Zero commission on SG stocks"))
        start.click("btnSignUp")
        assertEquals(R.id.signUpScreen, start.nav(start.activity() as AppCompatActivity).currentDestination!!.id)
    }

    /** The messaging service handed [data] as the host delivers a push. */
    private fun push(vararg data: Pair<String, String>) {
        Robolectric.setupService(MyFirebaseMessagingService::class.java)
            .onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf(*data)).build())
        start.settle()
    }

    @Test
    fun anAnnouncementPushInTheForegroundOpensTheAnnouncement() {
        start.logIn("1234567", "Alice1234")
        push("NotifyType" to "1", "AnnouncementId" to "2", "title" to "New trading hours",
            "message" to "US stocks in pre-market hours")
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("New trading hours", "US stocks in pre-market hours")))
        start.tap(start.app.getString(R.string.learnMoreLabel))
        // the announcement as the API has it
        assertTrue(start.texts().toString(), "New trading hours for US stocks" in start.texts())
    }

    @Test
    fun aPriceAlertPushSignedOutOpensTheTradeTicketAfterTheLogin() {
        start.launch()
        push("NotifyType" to "2", "CounterID" to "EQ/SG/SGX/D05", "title" to "Price alert",
            "message" to "D05 is above 35.00")
        start.tap(start.app.getString(R.string.tradeLabel))
        // the ticket waits for the login
        start.type("edtInputAccount", "1234567")
        start.type("ctContentPassWord", "Alice1234")
        start.click("buttonPlaceholder")
        assertNotNull(start.fragment(start.activity() as AppCompatActivity, TradeTicketSGScreen::class.java))
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("DBS Group Holdings", "SGX: D05")))
    }

    @Test
    fun aLinkToAScreenOfTheAccountOpensItAfterTheLogin() {
        start.openLink("https://poems.onelink.me/x?screen_name=me_deposit")
        start.click("btnLogin")
        start.type("edtInputAccount", "1234567")
        start.type("ctContentPassWord", "Alice1234")
        start.click("buttonPlaceholder")
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("Deposit", "Withdrawal", "Deposit form")))
    }

    @Test
    fun j1ARootedDeviceIsStoppedAtTheSplash() {
        ShadowBuild.setTags("release-keys,test-keys")
        val splash = start.start(start.launcherIntent())
        assertTrue(start.texts().toString(), start.app.getString(R.string.isRootDevice) in start.texts())
        assertEquals(splash, start.activity())
    }
}
