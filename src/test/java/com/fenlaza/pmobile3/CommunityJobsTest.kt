package com.fenlaza.pmobile3

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.fenlaza.pmobile3.extensions.restartApp
import com.fenlaza.pmobile3.utils.PermissionUtils
import com.fenlaza.pmobile3.utils.distanceToNowLong
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Jobs 67-77: the Community tab against the API stand-in (Alice has a seeded community profile). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommunityJobsTest {
    private val start = AppStart()

    /** The next test starts signed out on a clean screen: the app's own restart, then its activities go. */
    @After
    fun finish() {
        start.activity().restartApp()
        start.settle()
        start.activities.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    private fun count(id: String) = start.find<TextView>(id).text.toString().toInt()

    private fun logInAlice() {
        start.logIn("1234567", "Alice1234")
        start.tap("Community")
    }

    /** Job 67: Chloe, with no profile yet, creates one from the Community tab; her first post carries its name, her profile its bio. */
    @Test
    fun createProfileThenPostUnderItsName() {
        start.logIn("7654321", "Chloe1234")
        start.tap("Community")
        start.click("btnBegin")
        // the picker cancelled sets no picture, so Close leaves the untouched screen at once
        shadowOf(start.app).grantPermissions(*PermissionUtils.readImagesPermission)
        start.click("iclNotHaveAvatar")
        val picker = shadowOf(start.activity()).nextStartedActivityForResult
        shadowOf(start.activity()).receiveResult(picker.intent, Activity.RESULT_CANCELED, null)
        start.click("tvCloseCreateCommunityProfile")
        start.click("btnBegin")
        start.type("edtUsername", "chloe_ng")
        start.type("edtDescription", "New to investing")
        start.click("cbAgreeToTheTnC")
        start.click("btnCreateProfile")
        start.tap("Follow")
        assertTrue(start.texts().contains("Nothing followed yet"))
        start.tap("Write post")
        start.tap("Post on your wall")
        start.type("edtWritePost", "Hello from Chloe")
        start.click("btnPostComment")
        assertEquals("chloe_ng", start.find<TextView>("tvNameWithGroupName").text.toString())
        // her profile keeps the bio typed on the create screen
        start.click("btnAccountInfo")
        assertEquals("New to investing", start.find<TextView>("tvTittleUser").text.toString())
    }

    /** Job 67's own check: editing the profile, a user name of three characters or fewer is refused. */
    @Test
    fun shortUserNameIsRefusedOnEdit() {
        logInAlice()
        start.click("btnAccountInfo")
        start.click("tvEditProfile")
        start.type("edtNameUser", "al")
        // the app's own check: a name of three characters or fewer greys Save out
        assertFalse(start.find<View>("btnSave").isEnabled)
    }

    /** Job 68: the following feed; its share sheet lists the ways to share, a like counts at once and a bookmarked post offers its removal; job 73: the user's Bookmarks list it. */
    @Test
    fun likeAndBookmarkAPostInTheFeed() {
        logInAlice()
        start.click("imgMenuPost")
        start.tap("Bookmark")
        start.tap("Follow")
        // the share sheet lists its ways to share
        start.click("imgShare")
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("Share via", "Copy link")))
        // Share via hands the post's text to the system's chooser
        start.tap("Share via")
        val shared = start.leftTheApp.lastOrNull()?.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
        val text = shared?.getStringExtra(Intent.EXTRA_TEXT).orEmpty()
        assertTrue(text, text.startsWith(start.find<TextView>("tvContent").text.toString().substringBefore('@')))
        val likes = count("cbNumFavorite")
        start.click("cbNumFavorite")
        assertEquals(likes + 1, count("cbNumFavorite"))
        val post = start.find<TextView>("tvContent").text.toString()
        start.click("imgMenuPost")
        start.tap("Bookmark")
        start.click("imgMenuPost")
        assertTrue(start.texts().contains(start.app.getString(R.string.removeBookmarkLabel)))
        start.back()
        start.click("btnAccountInfo")
        start.tap("Bookmarks")
        assertEquals(post, start.find<TextView>("tvContent").text.toString())
        // removing the one bookmark leaves the other post listed
        start.click("imgMenuPost")
        start.tap(start.app.getString(R.string.removeBookmarkLabel))
        assertNotEquals(post, start.find<TextView>("tvContent").text.toString())
        // back on the feed, the removal is not told a second time
        ShadowToast.reset()
        start.back()
        assertEquals(0, ShadowToast.shownToastCount())
    }

    /** Job 69: a post written on the user's wall heads the feed. */
    @Test
    fun writtenPostShowsInTheFeed() {
        logInAlice()
        start.tap("Follow")
        start.tap("Write post")
        start.tap("Post on your wall")
        start.type("edtWritePost", "Buying more D05 today")
        start.click("btnPostComment")
        assertEquals("Buying more D05 today", start.find<TextView>("tvContent").text.toString())
    }

    /** Job 70: a comment on a post from the feed lists under it and counts once on the post, also after it is edited (listed as edited), there and back in the feed; a reply lists under its comment, also on screen when a long post is reopened. */
    @Test
    fun commentOnAPost() {
        // the groups' feed: its first post has a comment already
        logInAlice()
        start.click("llCommentAndNumber")
        val comments = count("tvNumComment")
        start.type("edtPostComment", "Volume looks strong")
        start.click("btn_send_comment")
        assertEquals(comments + 1, count("tvNumComment"))
        assertEquals("Volume looks strong", start.find<TextView>("tvContentComment").text.toString())
        // edited, it is still counted once when the post comes back
        start.click("btnEdit")
        start.tap("Edit comment")
        start.type("edtEditComment", "Volume looks weak")
        start.click("btnUpdateComment")
        assertEquals(comments + 1, count("tvNumComment"))
        assertEquals("Volume looks weak", start.find<TextView>("tvContentComment").text.toString())
        start.back()
        assertEquals(comments + 1, count("tvNumComment"))
        // reopened, the post lists the comment as the stand-in keeps it, the newest first
        start.click("llCommentAndNumber")
        assertEquals("Volume looks weak", start.find<TextView>("tvContentComment").text.toString())
        // a reply lists under its comment, also once the post is opened again
        start.click("tvNumOfComment")
        start.type("edtPostComment", "Agreed on the yield")
        start.click("btn_send_comment")
        start.back()
        start.click("llCommentAndNumber")
        assertTrue(start.texts().toString(), "Agreed on the yield" in start.texts())
        // a longer post, reopened from its count, scrolls to its comments: the reply is on screen under its comment
        start.back()
        start.tap("Follow")
        start.click("llCommentAndNumber")
        start.type("edtPostComment", "Second look at HK")
        start.click("btn_send_comment")
        start.click("tvNumOfComment")
        start.type("edtPostComment", "Me too")
        start.click("btn_send_comment")
        start.back()
        start.click("llCommentAndNumber")
        assertTrue(start.texts().toString(), "Me too" in start.texts())
    }

    /** Job 70: a comment's menu open when the device turns closes, and the post stays on screen (its actions can't be rebuilt). */
    @Test
    fun commentMenuClosesWhenTheDeviceTurns() {
        logInAlice()
        start.click("llCommentAndNumber")
        start.click("btnEdit")
        assertTrue(start.topName(), "EditCommentOptionDialog" in start.topName())
        start.activities.last().recreate()
        start.settle()
        assertEquals("MainActivity", start.topName())
        assertTrue(start.texts().toString(), start.find<TextView>("tvContentComment").isShown)
    }

    /** Job 71: a group joined from Browse group is then among the groups the user joined; left from its menu, it is gone from them. */
    @Test
    fun joinAGroupFromBrowse() {
        logInAlice()
        start.click("tvBrowseOthersGroup")
        start.scroll("rvYourGroup", 1)
        start.tap("Join")
        start.tap("Groups you joined")
        assertTrue(start.texts().containsAll(listOf("SG Dividend Stocks", "US Tech Watch")))
        start.tap("US Tech Watch")
        start.click("ivNotifyTopNavBar")
        start.tap("Leave group")
        start.tap("Confirm")
        val texts = start.texts()
        assertTrue("SG Dividend Stocks" in texts && "US Tech Watch" !in texts)
    }

    /** Job 73: unfollowing the author of a group post, whose profile then counts one follower less. */
    @Test
    fun unfollowAnAuthorFromTheirProfile() {
        logInAlice()
        start.click("imgAvatar")
        val followers = count("tvValueFollowers")
        assertEquals("Following", start.find<TextView>("tvFollowStatus").text.toString())
        start.click("tvFollowStatus")
        start.back()
        start.click("imgAvatar")
        assertEquals("Follow", start.find<TextView>("tvFollowStatus").text.toString())
        assertEquals(followers - 1, count("tvValueFollowers"))
    }

    /** Job 77: a post reported for spam from its menu; the app confirms it. */
    @Test
    fun reportAPostForSpam() {
        logInAlice()
        start.tap("Follow")
        start.click("imgMenuPost")
        start.tap("Report post")
        start.tap("Spam")
        assertEquals(start.app.getString(R.string.reasonForReportPostLabel), start.find<TextView>("tvReason").text.toString())
        start.click("tvReportPost")
        val toast = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tvToastText)?.text?.toString()
        assertEquals(start.app.getString(R.string.postReportedLabel), toast)
    }

    /** Job 72: a group opened from the Groups tab shows its name and its member count; joined and public, no private panel. */
    @Test
    fun openAGroupFromTheGroupsTab() {
        logInAlice()
        start.tap("SG Dividend Stocks")
        assertEquals("SG Dividend Stocks", start.find<TextView>("tvGroupName").text.toString())
        assertEquals("2 members", start.find<TextView>("tvSumMember").text.toString())
        assertFalse(start.app.getString(R.string.privateVisibleGroupMessageLabel) in start.texts())
        // a group made five minutes ago reads its age in minutes
        val made = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT") }
            .format(Date(System.currentTimeMillis() - 5 * 60_000))
        assertEquals("5 min ago", made.distanceToNowLong(start.app))
    }

    /** Job 72: Alice invites ben_lim into her group; signed in, Ben finds the invite there and accepts it. */
    @Test
    fun invitedUserAcceptsTheInvite() {
        logInAlice()
        start.tap("SG Dividend Stocks")
        start.click("tvInvite")
        assertEquals(listOf("dan_trader", "ben_lim"), start.texts().filter { it.endsWith("_trader") || it.endsWith("_lim") })
        start.tap("Invite", 2)
        assertEquals(listOf("Invite", "Sent"), (1..2).map { start.find<TextView>("tvFollowStatus", it).text.toString() })
        start.back()
        start.back()
        start.tap("Me")
        start.click("btnSetting")
        start.click("btnLogout")
        start.tap("OK")
        start.click("rdTab2")
        start.type("textInputAccount", "ben@example.com")
        start.type("ctContentPassWord", "Ben12345")
        start.click("buttonPlaceholder")
        start.tap("Community")
        start.tap("SG Dividend Stocks")
        start.click("btnAccept")
        assertEquals("3 members", start.find<TextView>("tvSumMember").text.toString())
        assertFalse(start.texts().toString(), "Accept" in start.texts())
    }

    /** Job 74: the community search from the Community tab finds posts and groups by a word, and people by name. */
    @Test
    fun searchPostsGroupsAndPeople() {
        logInAlice()
        start.click("ivDiscoverSearch")
        start.type("edtSearch", "dividend")
        assertTrue(start.texts().contains("DBS dividend of 0.54 goes ex next week. Still my favourite bank."))
        start.tap("Groups")
        assertTrue(start.texts().contains("SG Dividend Stocks"))
        start.type("edtSearch", "eve")
        start.tap("Users")
        assertTrue(start.texts().contains("eve_invests"))
    }

    /** Job 76: Education's seminars list the next event first; opening it shows the event's page. */
    @Test
    fun openAnUpcomingSeminar() {
        logInAlice()
        start.tap("Education")
        assertTrue(start.texts().containsAll(listOf("Reading a company's annual report", "Grace Lee")))
        // the stand-in's seminar four weeks from today, 19:00 to 20:30, in the app's own form
        val day = java.time.LocalDate.now().plusDays(28).format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.ENGLISH))
        assertEquals("${day.uppercase()}, 19:00 - 20:30", start.find<TextView>("tvTimeUpcoming").text.toString())
        // with All selected the list under the tags holds every seminar
        assertEquals(listOf("Reading a company's annual report", "Options for beginners"),
            start.shown(start.find("rvPostSeminars")).filter { it.id == R.id.tvTitlePosts }.map { (it as TextView).text.toString() })
        start.tap("Reading a company's annual report")
        assertEquals("https://www.example.com/seminars/annual-report", start.find<WebView>("wvEvent").url)
    }

    /** Job 76: an article opened from Education's Articles page shows its text and counts the reader's view. */
    @Test
    fun readAnArticle() {
        logInAlice()
        start.tap("Education")
        start.tap("Articles")
        start.tap("Covered calls explained")
        assertEquals("18", start.find<TextView>("tvViewCount").text.toString())
        val page = shadowOf(start.find<WebView>("wedViewContentArticles")).lastLoadDataWithBaseURL.data
        assertTrue(page.contains("caps the gain at the strike price"))
    }

    /**
     * Job 75: Ideas recommends the counter of the analysts' buy call with the largest upside; its heart adds it
     * to the watchlist; the calls are listed, there and on the Analyst call page, and one opens with its target.
     */
    @Test
    fun ideasRecommendTheAnalystsBuyCalls() {
        logInAlice()
        start.tap("Ideas")
        assertEquals("Singapore Airlines", start.find<TextView>("tvCounterNameDiscoverItem").text.toString())
        assertEquals(start.app.getString(R.string.analystCall), start.find<TextView>("tvAnalystCall").text.toString())
        start.click("ivIdeasCardFavorite")
        start.tap("Watchlist")
        assertTrue(start.texts().contains("SGX: C6L"))
        start.tap("Community")
        start.scroll("nestedScrollView", 6)
        assertTrue(start.texts().containsAll(listOf("Singapore Airlines: travel demand holds up", "Analyst Grace Lee")))
        start.tap("Singapore Airlines: travel demand holds up")
        assertEquals("Singapore Airlines (C6L)", start.find<TextView>("tvTitleAnalystCallDetails").text.toString())
        assertEquals("7.60", start.find<TextView>("tvValueTarget").text.toString())
        // the Analyst call page lists the calls
        start.back()
        start.click("tvAnalystCall")
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("Singapore Airlines", "Coca-Cola Co")))
    }

    /** Job 77: Alice's suspension, opened from its notification, takes her appeal; the stand-in keeps it, so the suspension then shows it submitted. */
    @Test
    fun appealASuspensionFromItsNotification() {
        start.logIn("1234567", "Alice1234")
        start.tap("Me")
        start.tap("Notification centre")
        start.tap("Community activities")
        start.tap("2 days ago")
        assertEquals(start.app.getString(R.string.suspensionNotificationsn19), start.find<TextView>("tvWarning").text.toString())
        start.click("tvSubmit")
        // Submit stays off until a reason is typed: nothing is sent
        start.click("btnSubmit")
        assertEquals("MainActivity", start.topName())
        start.type("edtReason", "My posts were my own research")
        start.click("btnSubmit")
        start.click("ivBack")
        start.back()
        start.back()
        start.tap("Community activities")
        start.tap("2 days ago")
        start.click("tvSubmit")
        assertEquals(start.app.getString(R.string.submitted_account_title), start.find<TextView>("tvHeader").text.toString())
    }

    /** Job 77: the warning of Alice's group post that the moderators took down, opened from its notification. */
    @Test
    fun removedPostWarningFromItsNotification() {
        start.logIn("1234567", "Alice1234")
        start.tap("Me")
        start.tap("Notification centre")
        start.tap("Community activities")
        start.scroll("rvListDetailNotification", 5)
        start.tap("An admin of SG Dividend Stocks removed your post: Spam or misleading claims")
        assertEquals(start.app.getString(R.string.warningTitlesn4sn5), start.find<TextView>("tvWarning").text.toString())
        assertTrue(start.texts().containsAll(listOf("Removed for: Spam or misleading claims",
            "DM me for my sure-win DBS signals, 30% a month guaranteed!")))
    }
}
