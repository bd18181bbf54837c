package com.fenlaza.pmobile3

import android.app.DownloadManager
import android.app.NotificationManager
import android.view.View
import apistub.CommunityApi
import android.content.Intent
import android.widget.TextView
import android.webkit.WebView
import com.fenlaza.pmobile3.ui.imagepicker.FileUtils
import com.fenlaza.pmobile3.ui.screens.profiles.corporateaction.CorporateActionFragment
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketsg.TradeTicketSGScreen
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.fenlaza.pmobile3.constant.DashBoardMenuPortal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Jobs 1 and 10, and the app's entry points other than the launcher. */
@RunWith(RobolectricTestRunner::class)
class EntryPointsJobsTest {
    private val start = AppStart()

    @Test
    fun j10ACampaignLinkOpensThePromotionsLandingPage() {
        start.openLink("https://links.example.com/promo?screen_name=promo_landing_page&promotion_id=PROMO-SG-2026")
        val page = shadowOf(start.find<WebView>("wvPromo")).lastLoadDataWithBaseURL
        assertTrue(page.data, page.data.contains("Zero commission on SG stocks"))
        start.click("btnSignUp")
        assertEquals(R.id.signUpScreen, start.nav(start.activity() as AppCompatActivity).currentDestination!!.id)
    }

    @Test
    fun anAnnouncementPushInTheForegroundOpensTheAnnouncement() {
        start.logIn("1234567", "Alice1234")
        start.push("NotifyType" to "1", "AnnouncementId" to "2", "title" to "New trading hours",
            "message" to "US stocks in pre-market hours")
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("New trading hours", "US stocks in pre-market hours")))
        start.tap(start.app.getString(R.string.learnMoreLabel))
        // the announcement as the API has it
        assertTrue(start.texts().toString(), "New trading hours for US stocks" in start.texts())
    }

    @Test
    fun anAccountAlertPushOpensTheAccountAlerts() {
        start.logIn("1234567", "Alice1234")
        start.push("NotifyType" to "4", "ProductKey" to "ST", "title" to "Account alert",
            "message" to "Your deposit of SGD 1,000.00 is credited")
        start.tap(start.app.getString(R.string.learnMoreLabel))
        // past the alerts' disclaimer: the account alerts by product, the stock account's margin status
        start.back()
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("Account", "Stock", "No margin call")))
    }

    /** The tap on the system notification that the last push posted (posted even in the foreground for these kinds). */
    @Test
    fun aCorporateActionPushsNotificationOpensTheCorporateActions() {
        start.logIn("1234567", "Alice1234")
        start.push("NotifyType" to "8", "title" to "Corporate action", "message" to "DBS rights issue: elect by 20 Dec")
        start.tapNotification()
        assertNotNull(start.fragment(start.activity() as AppCompatActivity, CorporateActionFragment::class.java))
    }

    @Test
    fun aCommentPushsNotificationOpensThePost() {
        start.logIn("1234567", "Alice1234")
        start.push("NotifyType" to "9", "postId" to "p1", "title" to "New comment", "message" to "Ben commented on a post")
        start.tapNotification()
        assertTrue(start.texts().toString(), "AAPL holding above 190 after earnings. Watching for a breakout." in start.texts())
    }

    @Test
    fun aPriceAlertPushSignedOutOpensTheTradeTicketAfterTheLogin() {
        start.launch()
        start.push("NotifyType" to "2", "CounterID" to "EQ/SG/SGX/D05", "title" to "Price alert",
            "message" to "D05 is above 35.00")
        start.tap(start.app.getString(R.string.tradeLabel))
        // the ticket waits for the login
        start.type("edtInputAccount", "1234567")
        start.type("ctContentPassWord", "Alice1234")
        start.click("buttonPlaceholder")
        assertNotNull(start.fragment(start.activity() as AppCompatActivity, TradeTicketSGScreen::class.java))
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("DBS Group Holdings", "SGX: D05")))
    }

    /** An account alert pushed at the login screen, closed with OK: the login lands on the Trade tab at that product. */
    @Test
    fun anAccountAlertClosedAtTheLoginOpensItsProductsTradeTabAfterTheLogin() {
        start.launch()
        start.click("btnLogin")
        start.push("NotifyType" to "4", "ProductKey" to "UT", "title" to "Account alert",
            "message" to "Your fund subscription is confirmed")
        start.tap(start.app.getString(R.string.okLabel))
        start.type("edtInputAccount", "1234567")
        start.type("ctContentPassWord", "Alice1234")
        start.click("buttonPlaceholder")
        assertEquals(DashBoardMenuPortal.TRADE_SCREEN.position, start.find<ViewPager2>("pagerDashBoard").currentItem)
        // Stocks, Unit Trusts, ...: the fund's tab
        assertEquals(1, start.find<ViewPager2>("viewPaperTrade").currentItem)
    }

    @Test
    fun aLinkToAScreenOfTheAccountOpensItAfterTheLogin() {
        start.openLink("https://links.example.com/x?screen_name=me_deposit")
        start.click("btnLogin")
        start.type("edtInputAccount", "1234567")
        start.type("ctContentPassWord", "Alice1234")
        start.click("buttonPlaceholder")
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("Deposit", "Withdrawal", "Deposit form")))
    }

    /** A link to a group that names one of its posts: the group opens, then the post's detail over it. */
    @Test
    fun aLinkToAGroupsPostOpensThePost() {
        start.openLink("https://links.example.com/x?screen_name=community_groups_detail&group_id=g2&post_id=p3")
        start.click("btnLogin")
        start.type("edtInputAccount", "1234567")
        start.type("ctContentPassWord", "Alice1234")
        start.click("buttonPlaceholder")
        assertTrue(start.texts().toString(), start.texts().any { it.startsWith("Tencent volume picking up") })
        assertNotNull(start.find<View>("edtPostComment"))
    }

    @Test
    fun anUnknownLinkOpensTheInvalidLinkScreen() {
        start.logIn("1234567", "Alice1234")
        start.openLink("https://links.example.com/x?screen_name=no_such_screen")
        assertTrue(start.texts().toString(), start.app.getString(R.string.thisLinkIsNotValid) in start.texts())
    }

    /** A tap on [link] in dan_trader's post on the Community tab's Follow feed. */
    private fun tapLinkInPost(link: String) {
        start.logIn("1234567", "Alice1234")
        start.tap("Community")
        start.tap("Follow")
        start.tapLink(link)
    }

    @Test
    fun aMentionInAPostOpensTheUsersProfile() {
        tapLinkInPost("@eve_invests")
        // her header (name, bio, followers: Alice and dan_trader) above her posts
        assertEquals("eve_invests", start.find<TextView>("tvNameUser").text.toString())
        assertEquals("2", start.find<TextView>("tvValueFollowers").text.toString())
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("Dividend hunter.",
            "DBS dividend of 0.54 goes ex next week. Still my favourite bank.")))
    }

    @Test
    fun aCounterInAPostOpensItsDetail() {
        tapLinkInPost("\$Tencent Holdings")
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("Tencent Holdings", "HKSE: 00700", "305.40", "305.60")))
    }

    @Test
    fun aHashtagInAPostSearchesThePosts() {
        tapLinkInPost("#HKtech")
        assertEquals(R.id.postSearch, start.nav(start.activity() as AppCompatActivity).currentDestination!!.id)
        assertTrue(start.texts().toString(), start.texts().any { it.startsWith("Tencent volume picking up") })
    }

    @Test
    fun aWebAddressInAPostOpensThePage() {
        tapLinkInPost("https://www.hkex.com.hk")
        assertEquals("https://www.hkex.com.hk", shadowOf(start.find<WebView>("webViewBase")).lastLoadedUrl)
    }

    /**
     * Me > Digital asset wallet; on the first visit (true) the terms are accepted and Alice's
     * wallet is being made (the stand-in keeps it for this class's later tests).
     */
    private fun openWallet(): Boolean {
        start.logIn("1234567", "Alice1234")
        start.tap("Me")
        start.scroll("rvContainerProfile", 3)
        start.tap("Digital asset wallet")
        if (runCatching { start.find<android.view.View>("cbPrivacyPolicy") }.isFailure) return false
        start.click("cbPrivacyPolicy")
        start.click("cbTermsOfService")
        start.click("buttonCreateWallet")
        return true
    }

    /**
     * An NFT's picture downloaded from its full-screen view: the system's DownloadManager, having
     * done the download, says so by its broadcast; the app's DownloadCompletedReceiver tells the user.
     */
    @Test
    fun anNftPictureDownloadIsReported() {
        if (openWallet()) start.type("btnBackToTokenWallet", "Back to token wallet")
        start.tap("City Birds")
        start.tap("#8")
        start.click("containerArtwork")
        start.click("optionButton")
        val downloads = shadowOf(start.app.getSystemService(DownloadManager::class.java))
        val id = (0L..9L).first { downloads.getRequest(it) != null }
        shadowOf(downloads.getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL)
        start.app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        start.settle()
        assertEquals(start.app.getString(R.string.downloadNFTMediaSuccess),
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tvToastText)!!.text.toString())
    }

    /**
     * A digital-asset push: while the new wallet is being made, MainActivity's receiver hands it to
     * that screen, which goes on to the wallet (where the wallet was made already, it is open); the
     * notification's tap opens the note's detail.
     */
    @Test
    fun aDigitalAssetPushOpensItsNote() {
        openWallet()
        start.push("NotifyType" to "12", "payload" to "{\"notificationType\":\"NFT_RECEIVED\",\"notiId\":\"2\"}",
            "title" to "NFT received", "message" to "Harbour Lights #1 and #2 have arrived")
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("Digital e-wallet", "Harbour Lights")))
        start.tapNotification()
        assertTrue(start.texts().toString(), "NFT received" in start.texts())
    }

    /** A digital-asset push whose payload has no note id is still posted. */
    @Test
    fun aDigitalAssetPushWithoutANoteIdIsPosted() {
        start.logIn("1234567", "Alice1234")
        start.push("NotifyType" to "12", "payload" to "{\"notificationType\":\"ACCOUNT_CREATED\"}",
            "title" to "Digital e-wallet", "message" to "Your digital e-wallet is ready")
        val posted = shadowOf(start.app.getSystemService(NotificationManager::class.java)).allNotifications.last()
        assertEquals("Your digital e-wallet is ready", shadowOf(posted).contentText)
    }

    /**
     * A bonds order alert is broadcast, not started: MainActivity's receiver shows its popup; Details opens the Trade
     * tab's bonds orders and there the order of the push's ClientId (1007: the stand-in's SGB30 buy filled today).
     */
    @Test
    fun aBondsOrderAlertPushShowsItsPopup() {
        start.logIn("1234567", "Alice1234")
        start.push("NotifyType" to "3", "ProductKey" to "BO", "CounterID" to "BO/SG/BO/SGB30", "ClientId" to "1007",
            "title" to "Order alert", "message" to "Your bond order is filled")
        assertTrue(start.topName(), "DialogNotificationOrderAlert" in start.topName())
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("Order alert", "Your bond order is filled")))
        start.tap("Details")
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("Singapore Govt 2.875% 2030", "1007", "Filled", "2000")))
    }

    /**
     * The moderators suspend Alice from the community: their push (SN15) is broadcast to MainActivity's
     * user-status receiver, which fetches her status again, and writing a post is turned off.
     */
    @Test
    fun aSuspensionPushTurnsOffWritingPosts() {
        start.logIn("1234567", "Alice1234")
        start.tap("Community")
        start.tap("Follow")
        assertTrue(start.find<View>("flPencil").isEnabled)
        CommunityApi.suspend("U10001", true)
        try {
            start.push("NotifyType" to "9", "notiType" to "SN15", "title" to "Community",
                "message" to "Your community profile is suspended.")
            assertFalse(start.find<View>("flPencil").isEnabled)
        } finally {
            CommunityApi.suspend("U10001", false)
        }
    }

    /** The suspension push's notification tapped: the warning tells why and when, from the push's own data. */
    @Test
    fun aSuspensionPushTappedShowsItsWarning() {
        start.logIn("1234567", "Alice1234")
        start.push("NotifyType" to "9", "notiType" to "SN15", "title" to "Community", "message" to "Your community profile is suspended.",
            "reason" to "Repeated spam in groups", "notiTime" to "2026-12-14 09:30:00")
        start.tapNotification()
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf(start.app.getString(R.string.profile_suspension),
            start.app.getString(R.string.warningTitlesn15), "Repeated spam in groups", "Warned on 2026-12-14 09:30:00")))
    }

    /** A post's file tapped: the download service that the app starts saves the stand-in's file and says it is done. */
    @Test
    fun aPostsFileIsDownloaded() {
        start.logIn("1234567", "Alice1234")
        start.tap("Community")
        start.tap("Follow")
        start.scroll("itemViewFile", 0)
        // the post's only file: no line offering more files
        assertFalse(start.texts().any { it.endsWith(start.app.getString(R.string.more_files)) })
        start.tap("hk-tech-volumes.csv")
        assertEquals(start.app.getString(R.string.file_success_download),
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tvToastText)!!.text.toString())
        assertTrue(File(FileUtils.getFileOutputDownload("hk-tech-volumes.csv")).readText().startsWith("Counter,Session,Volume"))
        // downloaded again: the stand-in sends the whole file, which takes the first copy's place
        start.tap("hk-tech-volumes.csv")
        assertEquals(51, File(FileUtils.getFileOutputDownload("hk-tech-volumes.csv")).length())
    }

    @Test
    fun j1ARootedDeviceIsStoppedAtTheSplash() {
        ShadowBuild.setTags("release-keys,test-keys")
        val splash = start.start(start.launcherIntent())
        assertTrue(start.texts().toString(), start.app.getString(R.string.isRootDevice) in start.texts())
        assertEquals(splash, start.activity())
    }
}
