/*
 * Signs in with a wrong password, then checks that navigation stays on the login destination and
 * that a visible dialog shows the server's rejection text.
 */
package com.fenlaza.pmobile3

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job 3, a wrong password (its own class: the app keeps the signed-in state of a good login in statics). */
@RunWith(RobolectricTestRunner::class)
class LoginWrongPasswordTest {
    private val start = AppStart()

    @Test
    fun wrongPasswordStaysOnLoginAndShowsTheServersMessage() {
        val main = start.logIn("1234567", "Wrong1234")
        assertEquals(R.id.loginScreen, start.nav(main).currentDestination!!.id)
        // Collects every TextView's text under a view, depth-first through ViewGroups; any other
        // leaf adds nothing.
        fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else listOfNotNull((v as? TextView)?.text?.toString())
        val shown = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { texts(it.window!!.decorView) }
        // The collected list doubles as the failure message, so a miss prints every dialog text
        // found.
        assertTrue(shown.toString(), "Invalid login ID or password." in shown)
    }
}
