package com.fenlaza.pmobile3

import android.view.View
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Jobs 86-97: rewards and gamification, the Me tab, its settings and log out. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MeRewardsJobsTest {
    private val start = AppStart()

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
}
