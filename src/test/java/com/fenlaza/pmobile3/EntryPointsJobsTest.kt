package com.fenlaza.pmobile3

import android.webkit.WebView
import com.fenlaza.pmobile3.network.service.MyFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.robolectric.Robolectric
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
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

    @Test
    fun aPushReceivedInTheForegroundShowsItsTitleAndMessage() {
        start.logIn("1234567", "Alice1234")
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage.Builder("app@fcm")
            .setData(mapOf("NotifyType" to "1", "AnnouncementId" to "1", "title" to "Market closed",
                "message" to "SGX is closed on 25 Dec")).build())
        start.settle()
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("Market closed", "SGX is closed on 25 Dec")))
    }

    @Test
    fun j1ARootedDeviceIsStoppedAtTheSplash() {
        ShadowBuild.setTags("release-keys,test-keys")
        val splash = start.start(start.launcherIntent())
        assertTrue(start.texts().toString(), start.app.getString(R.string.isRootDevice) in start.texts())
        assertEquals(splash, start.activity())
    }
}
