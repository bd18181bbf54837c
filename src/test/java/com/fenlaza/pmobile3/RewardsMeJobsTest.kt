package com.fenlaza.pmobile3

import android.content.res.Configuration
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import apistub.AuthApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Jobs 86-97: rewards and gamification, the Me tab, its settings and log out. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RewardsMeJobsTest {
    private val start = AppStart()

    @After
    fun finish() = start.close()

    /** Job 86: Alice's reward swiped to redeem at the store is kept redeemed by the stand-in: it leaves my rewards for the history. */
    @Test
    fun swipedRewardIsRedeemed() {
        start.logIn("1234567", "Alice1234")
        start.tap("Me")
        start.tap("Reward")
        start.tap("5 dollar coffee voucher")
        start.tap("Redeem at store")
        start.swipe("layLockMain")
        start.waitOnScreen(1)
        start.back()
        assertTrue(start.texts().toString(), "5 dollar coffee voucher" !in start.texts() && "Movie ticket" in start.texts())
        start.click("ivHistoryRewards")
        assertTrue(start.texts().toString(), "5 dollar coffee voucher" in start.texts())
    }

    /** Job 86, round 2: Faye claims a shop reward with her coins; back on the rewards it is in her rewards too and the coins fell. */
    @Test
    fun claimedShopRewardJoinsMyRewards() {
        start.logIn("6060606", "Faye1234")
        start.tap("Me")
        start.tap("Reward")
        val coins = start.find<TextView>("tvTotalCoins").text.toString().toInt()
        assertEquals(start.texts().toString(), 1, start.texts().count { it == "Grab ride voucher" })
        start.tap("Grab ride voucher")
        start.swipe("layLockMain")
        start.waitOnScreen(1)
        assertTrue(start.texts().toString(), "Redeem" in start.texts())
        start.back()
        // The shop's and my rewards' rows.
        assertEquals(start.texts().toString(), 2, start.texts().count { it == "Grab ride voucher" })
        assertEquals(coins - 40, start.find<TextView>("tvTotalCoins").text.toString().toInt())
    }

    /** Job 97: the gear, Log out and its OK end the session; the app starts again on its login screen. */
    @Test
    fun logOutReturnsToStartPage() {
        start.logIn("1234567", "Alice1234")
        start.tap("Me")
        start.click("btnSetting")
        start.click("btnLogout")
        start.tap("OK")
        assertTrue(start.texts().toString(), start.find<View>("edtInputAccount").isShown && "Login with account no" in start.texts())
    }

    /** Job 91: the Me page lists the accounts; switching to the second one shows it there, and its switch dialog only once (not again on Back from Smart Park). */
    @Test
    fun switchAccountShowsTheOtherAccount() {
        start.logIn("1234567", "Alice1234")
        start.tap("Me")
        assertEquals("1234567", start.find<TextView>("tvAccountNo").text.toString())
        start.click("tvSwitchAccount")
        start.tap("2345678 - Margin")
        start.tap("OK")
        assertTrue(start.texts().toString(), start.find<TextView>("tvAccountNo").text.startsWith("2345678"))
        start.scroll("layoutProfileR1", 18)
        start.tap("View returns")
        start.back()
        assertTrue(start.texts().toString(), "Account switched" !in start.texts() && "View returns" in start.texts())
    }

    /** Job 92: the language chosen in the general settings is kept by the stand-in and shown; the dark theme is applied. */
    @Test
    fun generalSettingsKeepLanguageAndTheme() {
        start.logIn("1234567", "Alice1234")
        start.tap("Me")
        start.click("btnSetting")
        start.tap("General")
        start.tap("Language")
        start.tap("Japanese")
        start.back()
        assertEquals("Japanese", start.find<TextView>("tvValueLanguage").text.toString())
        start.tap("Theme")
        start.tap("Dark")
        start.back()
        assertEquals("Dark", start.find<TextView>("tvValueTheme").text.toString())
        assertEquals(Configuration.UI_MODE_NIGHT_YES, start.activity().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        // the screen is drawn in the dark colours of values-night: its background and its texts
        val screen = android.graphics.Bitmap.createBitmap(start.top().width, start.top().height, android.graphics.Bitmap.Config.ARGB_8888)
        start.top().draw(android.graphics.Canvas(screen))
        assertEquals(start.activity().getColor(R.color.colorMainBackground), screen.getPixel(screen.width / 2, screen.height * 3 / 4))
        assertEquals(start.activity().getColor(R.color.colorHighLight), start.find<TextView>("tvValueTheme").currentTextColor)
    }

    /** Job 96: the support card's help shows the hotlines and the signed-in account's broker. */
    @Test
    fun helpShowsHotlinesAndBroker() {
        start.logIn("1234567", "Alice1234")
        start.tap("Me")
        start.tap("Support")
        start.tap("Call hot line")
        assertTrue(start.texts().toString(), "+65 5550 1555" in start.texts() && "+65 5550 1225" in start.texts())
        start.tap("Call broker")
        assertTrue(start.texts().toString(), "R123" in start.texts())
    }

    /** Job 90: the promotions card opens the promotion page at the URL that the API gave at sign-in. */
    @Test
    fun promotionsLoadTheApisPage() {
        start.logIn("1234567", "Alice1234")
        start.tap("Me")
        start.tap("Promotions")
        assertEquals("https://www.example.com/promotion", shadowOf(start.activity().findViewById<WebView>(start.id("wvPromotion"))).lastLoadedUrl)
    }

    /** Ben, on round 2 of the gamification, signs in on the e-mail tab (the dashboard checks him in for the day). */
    private fun logInBen() {
        start.launch()
        start.click("btnLogin")
        start.click("rdTab2")
        start.type("textInputAccount", "ben@example.com")
        start.type("ctContentPassWord", "Ben12345")
        start.click("buttonPlaceholder")
    }

    /** Job 87: a round-2 user's coins on the Me page open the coin history, whose entries sum to the balance. */
    @Test
    fun coinHistoryAddsUpToTheBalance() {
        logInBen()
        start.tap("Me")
        start.click("tvValueCoin")
        assertTrue(start.texts().toString(), listOf("Welcome bonus", "+100", "Redeemed: Coffee voucher", "-30").all { it in start.texts() })
        // The seed's 130 coins and today's check-in.
        assertEquals("140", start.find<TextView>("tvValueCoin").text.toString())
    }

    /**
     * Job 88: the dashboard's daily check-in shows in the task centre: today's task done, the coins
     * paid once, the day's quote; the Me page's hint of the four open tasks is gone once they were seen.
     */
    @Test
    fun taskCentreShowsTodaysCheckIn() {
        logInBen()
        start.tap("Me")
        val hint = { start.find<View>("iclTaskCentre").findViewById<TextView>(start.id("tvTotalNotificationUnread"))!! }
        assertEquals("4", hint().text.toString())
        start.tap("Task centre")
        // the quests' pager holds the stand-in's quests
        assertTrue(start.texts().toString(), listOf("Day 7", "Check in today", "100%", "140", "Know your order types").all { it in start.texts() })
        // the stand-in's quests have no image of their own: their rows show the fallback icon
        val icons = start.shown().filter { it.id == start.id("ivIcon") }.map { (it as ImageView).drawable }
        assertTrue(icons.toString(), icons.isNotEmpty() && null !in icons)
        assertTrue(start.find<TextView>("tvAuthor").text.toString() in listOf("Mark Twain", "Benjamin Franklin"))
        start.click("ivIconDailyTask")
        assertEquals("Today's tasks pay 15 coins in all; new ones start at midnight.", start.find<TextView>("tvToolTip").text.toString())
        // a tap beside the tooltip (on the user's name) closes it
        val at = IntArray(2).also { start.find<View>("tvUserName").getLocationInWindow(it) }
        for (a in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) start.activity().window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, at[0] + 4f, at[1] + 4f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(start.texts().toString(), "Today's tasks pay 15 coins in all; new ones start at midnight." in start.texts())
        start.back()
        assertFalse(hint().isShown)
    }

    /** Job 93: Chloe changes her password under account and security; after logging out the new one logs her in. */
    @Test
    fun changedPasswordLogsIn() {
        start.logIn("7654321", "Chloe1234")
        changePassword("Chloe1234", "Chloe5678")
        start.back()
        start.click("btnLogout")
        start.tap("OK")
        start.type("edtInputAccount", "7654321")
        start.type("ctContentPassWord", "Chloe5678")
        start.click("buttonPlaceholder")
        assertTrue(start.texts().toString(), "Me" in start.texts() && "Watchlist" in start.texts())
    }

    /** Job 93's check: a wrong current password changes nothing and shows the API's message. */
    @Test
    fun wrongCurrentPasswordIsRefused() {
        start.logIn("1234567", "Alice1234")
        changePassword("Wrong1234", "Alice5678")
        assertTrue(start.texts().toString(), "Invalid login ID or password." in start.texts())
        start.tap("OK")
        // under the form, the note over her accounts, which the stand-in lists
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("Your new password also works with your email and mobile.", "1234567", "2345678")))
    }

    /** Job 94: the login email changes after the password and the code sent to the new address; the stand-in keeps it. */
    @Test
    fun loginEmailChangesWithTheCodeSent() {
        start.logIn("1234567", "Alice1234")
        start.tap("Me")
        start.click("btnSetting")
        start.tap("Account and security")
        start.tap("Change email")
        start.type("ctContentPassWord", "Alice1234")
        start.click("btnContinue")
        start.type("edtInputEmail", "alice.tan@example.com")
        start.click("btnContinue")
        start.type("edtAutoFillCode", AuthApi.otpSentTo(AppStart.server, "alice.tan@example.com"))
        start.click("btnNext")
        start.tap("Change email")
        start.type("ctContentPassWord", "Alice1234")
        start.click("btnContinue")
        assertEquals("alice.tan@example.com", start.find<TextView>("edtInputEmail").text.toString())
    }

    /**
     * Job 95: the digital token set up from the Me page's row shows this device's code for the
     * account, the one the stand-in computes from the token's secret; managing it, the device is
     * removed.
     */
    @Test
    fun digitalTokenSetUpFromMeThenRemoved() {
        start.logIn("1234567", "Alice1234")
        start.tap("Me")
        start.tap("Digital token")
        start.tap("Active token")
        start.click("btnSetUpNowProcess")
        start.click("tvAgree")
        val email = start.find<TextView>("tvEmail").text.toString()
        start.click("rdEmail")
        start.type("edtAutoFillCode", AuthApi.otpSentTo(AppStart.server, email))
        start.click("btnRightArrow")
        // the check mark's animation runs on a timer of the app's own
        start.waitOnScreen(3)
        assertEquals("1234567", start.find<TextView>("tvAccountNoLinked").text.toString())
        val code = start.find<TextView>("tvOtp").text.toString().replace(" ", "")
        assertTrue(code, AuthApi.takesTokenCode(AppStart.server, "1234567", code))
        start.back()
        start.tap("Manage token")
        start.click("ivDeleteTwoFA")
        assertFalse(AuthApi.takesTokenCode(AppStart.server, "1234567", code))
    }

    private fun changePassword(current: String, new: String) {
        start.tap("Me")
        start.click("btnSetting")
        start.tap("Account and security")
        start.tap("Change password")
        start.type("edtCurrentPassword", current)
        start.type("edtNewPassword", new)
        start.type("edtNewPasswordConfirm", new)
        start.click("tvSubmit")
    }

    /**
     * Job 89: a quest's quiz answered right passes (the stand-in checks the answers) and completes
     * its task, and on the Me page the quiz milestone.
     */
    @Test
    fun passedQuizCompletesTheQuestTask() {
        start.logIn("6060606", "Faye1234")
        start.tap("Me")
        start.tap("Account")
        start.tap("Know your order types")
        assertEquals("0/2", start.find<TextView>("tvPercentTotal").text.toString())
        start.tap("Go")
        start.click("tvGo")
        start.tap("Start")
        start.tap("A. A market order")
        start.tap("Next")
        start.tap("B. A limit order")
        start.tap("Finish")
        assertTrue(start.texts().toString(), "You scored 2/2. Well done!" in start.texts())
        assertFalse(start.texts().toString(), "Try again" in start.texts())
        start.click("vClose")
        // The quiz's task is done: one of two, its 50 coins no longer to earn.
        assertEquals("1/2", start.find<TextView>("tvPercentTotal").text.toString())
        assertEquals("10", start.find<TextView>("tvCoinTotal").text.toString())
        // its row shows it done: the other task alone still reads a percent
        assertEquals(listOf("0%"), start.texts().filter { it.endsWith("%") })
        start.back()
        start.back()
        start.scroll("rvMilestone", 1)
        assertTrue(start.texts().toString(), listOf("Quiz whiz", "Completed").all { it in start.texts() })
    }
}
