package com.fenlaza.pmobile3

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenlaza.pmobile3.ui.screens.auth.login.account.LoginAccountScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job 3: log in with password on the account tab, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val start = AppStart()

    @Test
    fun wrongPasswordStaysOnLoginAndShowsTheServersMessage() {
        val main = start.launch()
        main.findViewById<View>(R.id.btnLogin)!!.performClick()
        start.settle()
        val tab = start.fragment(main, LoginAccountScreen::class.java)!!
        start.view<TextView>(tab, R.id.edtInputAccount).text = "1234567"
        start.view<TextView>(tab, R.id.ctContentPassWord).text = "Wrong1234"
        start.view<View>(tab, R.id.buttonPlaceholder).performClick()
        start.settle()
        assertEquals(R.id.loginScreen, start.nav(main).currentDestination!!.id)
        fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else listOfNotNull((v as? TextView)?.text?.toString())
        val shown = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { texts(it.window!!.decorView) }
        assertTrue(shown.toString(), "Invalid login ID or password." in shown)
    }
}
