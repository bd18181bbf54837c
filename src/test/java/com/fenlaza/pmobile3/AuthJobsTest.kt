package com.fenlaza.pmobile3

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import apistub.AuthApi
import com.airbnb.lottie.LottieAnimationView
import com.fenlaza.pmobile3.utils.EncryptUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 2-9 and 11: before sign-in, every way in, and the gates after it. */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {
    private val start = AppStart()

    /** This test's activities go, so that their receivers don't answer the next test's broadcasts. */
    @After
    fun finish() = start.close()

    /**
     * A user's tap on the link [text] inside [view] (a clickable span, as the banners have): the
     * host's text layout can't place a touch on it, so the link's own click runs, as a tap does.
     */
    private fun tapLink(view: TextView, text: String) {
        val at = view.text.indexOf(text)
        val link = (view.text as Spanned).getSpans(at, at + text.length, ClickableSpan::class.java)
            .single { (view.text as Spanned).getSpanStart(it) == at }
        link.onClick(view)
        start.settle()
    }

    /** The views of the dialogs shown (the host's window list finds them in a class's first test only). */
    private fun dialogViews(): List<View> {
        fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf()
        return ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { views(it.window!!.decorView) }
    }

    private fun dialogTexts(): List<String> = dialogViews().mapNotNull { (it as? TextView)?.text?.toString() }

    /** Taps the dialog button showing [text]. */
    private fun tapDialog(text: String) {
        dialogViews().lastOrNull { (it as? TextView)?.text?.toString() == text }?.performClick() ?: error("no \"$text\" in ${dialogTexts()}")
        start.settle()
    }

    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tvToastText)?.text?.toString()

    /** Job 2: each of the carousel's four pages shows its animation; Log in leads on. */
    @Test
    fun carouselPagesShowAndLogInLeadsOn() {
        val main = start.launch()
        for (page in 0..3) {
            start.scroll("vpContent", page)
            assertNotNull("page $page", start.find<LottieAnimationView>("lottie").composition)
        }
        start.click("btnLogin")
        assertEquals(R.id.loginScreen, start.nav(main).currentDestination!!.id)
        // the build's version, the one that the app sends the API's update gates
        assertTrue(start.texts().toString(), "v3.3.31" in start.texts())
        // the terms link opens the presession's page of the stand-in in the web view
        tapLink(start.find("tvTerms"), main.getString(R.string.termsAndConditionsLabel))
        val terms = org.robolectric.Shadows.shadowOf(start.find<android.webkit.WebView>("webViewBase")).lastLoadedUrl
        assertTrue(terms.toString(), terms.orEmpty().endsWith("/global/onefa/terms"))
    }

    /** Job 8: the login screen's announcement banner opens the announcement's text. */
    @Test
    fun announcementBannerOpensTheAnnouncement() {
        val main = start.launch()
        start.click("btnLogin")
        val banner = start.find<TextView>("tvContentIntroduce")
        assertTrue(banner.text.toString(), "Scheduled maintenance" in banner.text)
        tapLink(banner, main.getString(R.string.learnMoreAnnouncementLabel))
        assertEquals(R.id.detailAnnouncementScreen, start.nav(main).currentDestination!!.id)
        assertTrue(start.texts().toString(), "Scheduled maintenance" in start.texts())
    }

    /** Job 9: support before sign-in shows the hotlines and sends the contact-us form. */
    @Test
    fun supportShowsHotlinesAndSendsTheContactForm() {
        start.launch()
        start.click("btnLogin")
        start.click("btnMessage")
        start.click("rdCallHotline")
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("+65 5550 1555", "+65 5550 1225", "+65 5550 1233")))
        start.type("edtCallHotlineField", "How do I open a joint account?")
        start.find<TextView>("edtCallHotlineField", 2).text = "Dan Koh"
        start.find<TextView>("edtCallHotlineField", 3).text = "dan@example.com"
        start.click("tvCallHotlineSubmit")
        assertEquals(start.app.getString(R.string.yourMessageIsSubmittedSuccessfully), toast())
    }

    /** Job 4: biometric login registered from the login screen with the password; after sign-out the sensor alone signs in. */
    @Test
    fun biometricLoginRegistersAndSignsInNextTime() {
        val main = start.launch()
        start.click("btnLogin")
        start.click("btnLoginTouchId")
        start.click("cbTermAndCondition")
        start.click("btnActiveTouchId")
        start.type("edtInputAccount", "1234567")
        start.type("ctContentPassWord", "Alice1234")
        start.click("buttonPlaceholder")
        assertTrue(start.texts().toString(), main.getString(R.string.touchIdSuccessMessage) in start.texts())
        start.click("btnOkDialog")
        start.tap("Me")
        start.click("btnSetting")
        start.click("btnLogout")
        start.tap("OK")
        start.click("btnLoginTouchId")
        // the user's finger on the device's sensor
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        start.settle()
        // signing out started the app's activity anew
        assertEquals(R.id.dashBoardScreen, start.nav(start.activity() as AppCompatActivity).currentDestination!!.id)
    }

    /**
     * Job 7: a user who must have the digital token sets it up at sign-in with the e-mailed code (a
     * wrong one gets the API's message); signing in again, the token's code is checked by the API.
     */
    @Test
    fun digitalTokenSetUpAtSignInIsAskedNextTime() {
        start.launch()
        start.click("btnLogin")
        start.type("edtInputAccount", "5550001")
        start.type("ctContentPassWord", "Eva12345")
        start.click("buttonPlaceholder")
        start.click("btnSetUpNowProcess")
        start.click("tvAgree")
        start.click("rdEmail")
        // the greyed arrow waits for the six digits; back from the code's screen stays on the choice
        start.click("btnRightArrow")
        assertEquals(start.texts().toString(), "MainActivity", start.topName())
        assertEquals(R.id.poemsDigitalTokenEnterCodeScreen, start.nav(start.activity() as AppCompatActivity).currentDestination!!.id)
        start.back()
        assertEquals(R.id.poemDigitalTokenSelectEmailMobileScreen, start.nav(start.activity() as AppCompatActivity).currentDestination!!.id)
        start.click("rdEmail")
        start.type("edtAutoFillCode", "000000")
        start.click("btnRightArrow")
        assertTrue(start.texts().toString(), "The verification code is invalid or has expired." in start.texts())
        start.click("btnOkDialog")
        start.type("edtAutoFillCode", AuthApi.otpSentTo(AppStart.server, "eva@example.com"))
        start.click("btnRightArrow")
        // the check mark's animation runs on a timer of the app's own
        start.waitOnScreen(3)
        start.tap("Me")
        start.click("btnSetting")
        start.click("btnLogout")
        start.tap("OK")
        start.type("edtInputAccount", "5550001")
        start.type("ctContentPassWord", "Eva12345")
        start.click("buttonPlaceholder")
        assertEquals(R.id.dashBoardScreen, start.nav(start.activity() as AppCompatActivity).currentDestination!!.id)
    }

    /**
     * Job 4 from the settings: biometric login turned on under account and security (the terms must
     * be accepted first), with the password; the switch then shows it on. Turned off again, it
     * stays off when the screen is opened anew.
     */
    @Test
    fun biometricLoginTurnedOnInTheSettings() {
        val main = start.logIn("1234567", "Alice1234")
        start.tap("Me")
        start.click("btnSetting")
        start.tap("Account and security")
        start.click("btnAbortSw", 6)
        start.tap("OK")
        start.click("btnActiveTouchId")
        assertTrue(start.texts().toString(), main.getString(R.string.notifyAcceptTearm) in start.texts())
        start.tap("OK")
        start.click("cbTermAndCondition")
        start.click("btnActiveTouchId")
        start.type("edtInputAccount", "1234567")
        start.type("ctContentPassWord", "Alice1234")
        start.click("buttonPlaceholder")
        assertTrue(start.texts().toString(), main.getString(R.string.touchIdSuccessMessage) in start.texts())
        start.click("btnOkDialog")
        assertTrue(start.find<ViewGroup>("containerEnableBiometric").findViewById<CompoundButton>(R.id.swItemCommon)!!.isChecked)
        start.click("btnAbortSw", 6)
        start.tap("OK")
        start.back()
        start.tap("Account and security")
        assertFalse(start.find<ViewGroup>("containerEnableBiometric").findViewById<CompoundButton>(R.id.swItemCommon)!!.isChecked)
    }

    /** Job 3: the e-mail tab signs in with the password. */
    @Test
    fun emailTabLogsIn() {
        val main = start.launch()
        start.click("btnLogin")
        start.click("rdTab2")
        start.type("textInputAccount", "alice@example.com")
        start.type("ctContentPassWord", "Alice1234")
        // the password is typed behind dots
        assertTrue(start.find<TextView>("ctContentPassWord").transformationMethod is android.text.method.PasswordTransformationMethod)
        start.click("buttonPlaceholder")
        assertEquals(R.id.dashBoardScreen, start.nav(main).currentDestination!!.id)
    }

    /** Job 3: the mobile tab signs in with the code sent by SMS; a wrong code gets the API's message. */
    @Test
    fun mobileTabLogsInWithTheSmsCode() {
        val main = start.launch()
        start.click("btnLogin")
        start.click("rdTab1")
        start.type("edtPhone", "91234567")
        start.click("buttonPlaceholder")
        tapDialog(main.getString(android.R.string.ok))
        start.type("edtAutoFillCode", "000000")
        start.click("btnNext")
        assertTrue(dialogTexts().toString(), "The verification code is invalid or has expired." in dialogTexts())
        tapDialog(main.getString(android.R.string.ok))
        start.type("edtAutoFillCode", AuthApi.otpSentTo(AppStart.server, "+65 91234567"))
        start.click("btnNext")
        assertEquals(R.id.dashBoardScreen, start.nav(main).currentDestination!!.id)
    }

    /** Job 3: a first login on the mobile tab, with a number that no user has: the SMS code, then a password to set. */
    @Test
    fun firstMobileLoginSetsAPassword() {
        val main = start.launch()
        start.click("btnLogin")
        start.click("rdTab1")
        start.type("edtPhone", "90001111")
        start.click("buttonPlaceholder")
        tapDialog(main.getString(android.R.string.ok))
        start.type("edtAutoFillCode", AuthApi.otpSentTo(AppStart.server, "+65 90001111"))
        start.click("btnNext")
        assertEquals(R.id.signUpSetPasswordScreen, start.nav(main).currentDestination!!.id)
        start.type("edtPassWord", "Eli12345")
        start.type("edtConfirmPassWord", "Eli12345")
        start.click("btnContinue")
        assertTrue(start.texts().toString(), "Open account" in start.texts())
        // the offer's page, the stand-in's landing page AOP
        val page = org.robolectric.Shadows.shadowOf(start.find<android.webkit.WebView>("webView")).lastLoadDataWithBaseURL?.data
        assertTrue(page.toString(), page.orEmpty().contains("Open a trading account"))
    }

    /** Job 6: forgot password by e-mail: the mailed code, a new password; the old one then fails, the new one signs in. */
    @Test
    fun forgotPasswordByEmailSetsANewPassword() {
        val main = start.launch()
        start.click("btnLogin")
        start.click("rdTab2")
        start.click("tvForgotPassLoginEmailScreen")
        start.type("edtEmail", "ben@example.com")
        start.click("btnResetPassword")
        tapDialog(main.getString(android.R.string.ok))
        start.type("edtAutoFillCode", AuthApi.otpSentTo(AppStart.server, "ben@example.com"))
        start.click("btnNext")
        start.type("edtPassWord", "Benreset99")
        start.type("edtConfirmPassWord", "Benreset98")
        start.click("btnContinue")
        assertTrue(dialogTexts().toString(), main.getString(R.string.comparePasswordLabel) in dialogTexts())
        tapDialog(main.getString(R.string.btnOk))
        start.type("edtConfirmPassWord", "Benreset99")
        start.click("btnContinue")
        tapDialog(main.getString(R.string.btnOk))
        assertEquals(R.id.loginScreen, start.nav(main).currentDestination!!.id)
        start.click("rdTab2")
        start.type("textInputAccount", "ben@example.com")
        start.type("ctContentPassWord", "Ben12345")
        start.click("buttonPlaceholder")
        assertTrue(dialogTexts().toString(), "Invalid login ID or password." in dialogTexts())
        tapDialog(main.getString(android.R.string.ok))
        start.type("ctContentPassWord", "Benreset99")
        start.click("buttonPlaceholder")
        assertEquals(R.id.dashBoardScreen, start.nav(main).currentDestination!!.id)
    }

    /** Job 6: forgot password by e-mail for a user with a trading account: the identity questions, the mailed code, then the new password's note and her accounts. */
    @Test
    fun forgotPasswordByEmailWithAnAccountNotesItsAccounts() {
        val main = start.launch()
        start.click("btnLogin")
        start.click("rdTab2")
        start.click("tvForgotPassLoginEmailScreen")
        start.type("edtEmail", "alice@example.com")
        start.click("btnResetPassword")
        tapDialog(main.getString(android.R.string.ok))
        start.type("edtAnswer", "567A", 1)
        start.type("edtAnswer", "238801", 2)
        start.type("edtAnswer", "Lim", 3)
        start.click("btnContinue")
        tapDialog(main.getString(android.R.string.ok))
        start.type("edtAutoFillCode", AuthApi.otpSentTo(AppStart.server, "alice@example.com"))
        start.click("btnNext")
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("Your new password also works with your email and mobile.", "1234567", "2345678")))
    }

    /** Job 6: forgot password by mobile: the texted code, a new password; the mobile tab then signs in with it. */
    @Test
    fun forgotPasswordByMobileSetsANewPassword() {
        val main = start.launch()
        start.click("btnLogin")
        start.click("rdTab1")
        start.click("tvForgotPassword")
        start.type("edtPhone", "98765432")
        start.click("btnResetPassword")
        tapDialog(main.getString(android.R.string.ok))
        start.type("edtAutoFillCode", AuthApi.otpSentTo(AppStart.server, "+65 98765432"))
        start.click("btnNext")
        start.type("edtPassWord", "Benmobile77")
        start.type("edtConfirmPassWord", "Benmobile77")
        start.click("btnContinue")
        tapDialog(main.getString(R.string.btnOk))
        start.click("rdTab1")
        start.click("tvLoginWithPassWord")
        start.type("edtPhone", "98765432")
        start.type("iclInputPassword", "Benmobile77")
        // the password is typed behind dots
        assertTrue(start.find<TextView>("iclInputPassword").transformationMethod is android.text.method.PasswordTransformationMethod)
        start.click("buttonPlaceholder")
        assertEquals(R.id.dashBoardScreen, start.nav(main).currentDestination!!.id)
    }

    /** Job 5: sign up by mobile on the sign-up screen's mobile tab: the texted code, a password; the new user goes on. */
    @Test
    fun signUpByMobileSetsAPassword() {
        val main = start.launch()
        start.click("tvDoNotHaveAccount")
        start.click("rdTab1")
        start.type("edtPhone", "90002222")
        start.click("btnSignUp")
        tapDialog(main.getString(android.R.string.ok))
        start.type("edtAutoFillCode", AuthApi.otpSentTo(AppStart.server, "+65 90002222"))
        start.click("btnNext")
        start.type("edtPassWord", "Finn1234")
        start.type("edtConfirmPassWord", "Finn1234")
        start.click("btnContinue")
        assertEquals(R.id.setUpOpenAccountScreen, start.nav(main).currentDestination!!.id)
    }

    /** Job 6: forgot password by account number: the identity questions (a wrong answer asked again), the mailed code, a new password that then signs in. */
    @Test
    fun forgotPasswordByAccountAnswersTheIdentityQuestions() {
        val main = start.launch()
        start.click("btnLogin")
        start.click("tvForgotPassLoginAccountScreen")
        start.type("edtAccountNo", "7654321")
        start.click("btnResetPassword")
        start.type("edtAnswer", "812C", 1)
        start.type("edtAnswer", "560123", 2)
        start.type("edtAnswer", "Tan", 3)
        start.click("btnContinue")
        tapDialog(main.getString(android.R.string.ok))
        // a wrong answer: the dialog's title and message, then only that question is asked again
        val alert = { id: Int -> dialogViews().last { it.id == id }.let { (it as TextView).text.toString() } }
        assertEquals("Check your answers" to "Your answer is wrong. Please try again.", alert(R.id.tvTitleAlert) to alert(R.id.tvMessageAlert))
        tapDialog(main.getString(R.string.okLabel))
        start.type("edtAnswer", "Wong", 1)
        start.click("btnContinue")
        tapDialog(main.getString(android.R.string.ok))
        start.type("edtAutoFillCode", AuthApi.otpSentTo(AppStart.server, "chloe@example.com"))
        start.click("btnNext")
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("Set a new password to log in to these accounts:", "7654321")))
        start.type("edtPassWord", "Chloenew55")
        start.type("edtConfirmPassWord", "Chloenew55")
        start.click("btnContinue")
        start.type("edtInputAccount", "7654321")
        start.type("ctContentPassWord", "Chloenew55")
        start.click("buttonPlaceholder")
        assertEquals(R.id.dashBoardScreen, start.nav(main).currentDestination!!.id)
    }

    /** Job 5: sign up by e-mail with the mailed code, set a password, pick a market: the new user's dashboard. */
    @Test
    fun signUpByEmailReachesTheDashboard() {
        val main = start.launch()
        start.click("tvDoNotHaveAccount")
        start.type("edtEmail", "dan@example.com")
        start.click("btnSignUp")
        tapDialog(main.getString(android.R.string.ok))
        start.type("edtAutoFillCode", AuthApi.otpSentTo(AppStart.server, "dan@example.com"))
        start.click("btnNext")
        start.type("edtPassWord", "Danpass123")
        start.type("edtConfirmPassWord", "Danpass123")
        start.click("btnContinue")
        start.click("btnSkip")
        start.tap("Hong Kong")
        start.click("btnNext")
        assertEquals(R.id.dashBoardScreen, start.nav(main).currentDestination!!.id)
        assertTrue(start.texts().toString(), "Open an account" in start.texts())
    }

    /** Job 11: after the session times out, the password opens it again; a wrong one gets the API's message. */
    @Test
    fun sessionTimeoutAsksThePasswordAgain() {
        start.logIn("1234567", "Alice1234")
        AuthApi.idle(AppStart.server, EncryptUtil.decryptData(start.app, "SESSION_ID")!!, 31)
        start.tap("Trade")
        assertTrue(start.topName(), "DialogShowPasswordSessionTimeout" in start.topName())
        start.type("editInputPassword", "Alice9999")
        start.click("btnOk")
        assertTrue(start.texts().toString(), "Invalid login ID or password." in start.texts())
        start.type("editInputPassword", "Alice1234")
        start.click("btnOk")
        // the Trade tab's call that timed out is made again: the tab shows the account's trading
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("Stocks", "Buying power", "*******4567")))
        start.click("item_market")
        assertTrue(start.texts().toString(), "Straits Times Index" in start.texts())
    }

    /** Job 11: a suspended user is refused with the API's message. */
    @Test
    fun suspendedUserIsRefused() {
        start.launch()
        start.click("btnLogin")
        start.type("edtInputAccount", "8888888")
        start.type("ctContentPassWord", "Dora1234")
        start.click("buttonPlaceholder")
        assertTrue(start.texts().toString(), "Your account has been suspended. Please contact our customer service." in start.texts())
    }

    /** Job 3: an account number longer than seven digits is sent as typed and refused by the API. */
    @Test
    fun longAccountNumberIsRefused() {
        start.launch()
        start.click("btnLogin")
        start.type("edtInputAccount", "12345678")
        start.type("ctContentPassWord", "Alice1234")
        start.click("buttonPlaceholder")
        assertTrue(start.texts().toString(), "Invalid login ID or password." in start.texts())
    }

    /** Job 11: an app below the stand-in's minimum version must update (no 'later'). */
    @Test
    fun oldAppMustUpdate() {
        try {
            AuthApi.appVersions(AppStart.server, "9.0.0", "9.0.0")
            start.launch()
            start.click("btnLogin")
            assertTrue(start.texts().toString(), "Update now" in start.texts() && "Update later" !in start.texts())
        } finally {
            AuthApi.appVersions(AppStart.server, "3.0.0", "3.3.31")
        }
    }

    /** Job 11: an app below the latest version signs in and may update later; the choice is stored. */
    @Test
    fun appBelowTheLatestMayUpdateLater() {
        try {
            AuthApi.appVersions(AppStart.server, "3.0.0", "3.4.0")
            start.logIn("1234567", "Alice1234")
            start.click("btnUpdateLater")
            assertEquals("3.4.0", AuthApi.updateLaterOf(AppStart.server, "U10001"))
        } finally {
            AuthApi.appVersions(AppStart.server, "3.0.0", "3.3.31")
        }
    }
}
