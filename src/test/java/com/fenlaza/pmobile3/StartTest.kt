package com.fenlaza.pmobile3

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 1 and 2: the launcher hands over to MainActivity's start page, and Log in opens the login screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val start = AppStart()

    @Test
    fun launcherShowsStartPageAndLogInOpensLoginScreen() {
        val main = start.launch()
        assertEquals("com.fenlaza.pmobile3.app.MainActivity", main.javaClass.name)
        val nav = start.nav(main)
        assertEquals(R.id.startPageScreen, nav.currentDestination!!.id)
        main.findViewById<android.view.View>(R.id.btnLogin)!!.performClick()
        start.settle()
        assertEquals(R.id.loginScreen, nav.currentDestination!!.id)
    }
}
