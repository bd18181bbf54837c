package com.fenlaza.pmobile3

import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Jobs 2-9 and 11: before sign-in, every way in, and the gates after it. */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {
    private val start = AppStart()

    /** A user's tap on the link [text] inside [view] (a clickable span, as the banners have). */
    private fun tapLink(view: TextView, text: String) {
        val at = view.text.indexOf(text) + 1
        val link = (view.text as Spanned).getSpans(at, at, ClickableSpan::class.java)
        assertTrue("no link \"$text\" in ${view.text}", link.isNotEmpty())
        val line = view.layout.getLineForOffset(at)
        val x = view.totalPaddingLeft + view.layout.getPrimaryHorizontal(at) + 1
        val y = view.totalPaddingTop + (view.layout.getLineTop(line) + view.layout.getLineBottom(line)) / 2f
        println("DBG at=$at x=$x y=$y off=${view.layout.getOffsetForHorizontal(line, x - view.totalPaddingLeft)} mm=${view.movementMethod} en=${view.isEnabled} w=${view.width} h=${view.height} cls=${view.text.javaClass} spans=${(view.text as Spanned).getSpans(0, view.text.length, ClickableSpan::class.java).size}")
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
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
    }

    /** Job 8: the login screen's announcement banner opens the announcement's text. */
    @Test
    fun announcementBannerOpensTheAnnouncement() {
        val main = start.launch()
        start.click("btnLogin")
        val banner = start.find<TextView>("tvContentIntroduce")
        start.shown().filter { it.id == R.id.tvContentIntroduce }.forEach { val r = android.graphics.Rect(); it.getGlobalVisibleRect(r); println("DBG cand w=${it.width} h=${it.height} r=$r lines=${(it as TextView).lineCount} t=${it.text}") }
        assertTrue(banner.text.toString(), "Scheduled maintenance" in banner.text)
        tapLink(banner, main.getString(R.string.learnMoreAnnouncementLabel))
        println("DBG dest " + start.nav(main).currentDestination + " texts " + start.texts())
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
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("+65 6531 1555", "+65 6531 1225", "+65 6531 1233")))
        start.type("edtCallHotlineField", "How do I open a joint account?")
        start.find<TextView>("edtCallHotlineField", 2).text = "Dan Koh"
        start.find<TextView>("edtCallHotlineField", 3).text = "dan@example.com"
        start.click("tvCallHotlineSubmit")
        assertEquals(start.app.getString(R.string.yourMessageIsSubmittedSuccessfully), toast())
    }
}
