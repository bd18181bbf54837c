package com.fenlaza.pmobile3

import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import com.fenlaza.pmobile3.network.service.MyFirebaseMessagingService
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Jobs 59-66: alerts, the notification centre, the inbox, corporate actions and the screener. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScratchJ60Tmp {
    private val start = AppStart()

    @After
    fun finish() = start.close()
    /** Job 60: with the messaging token that the host hands the app, an alert setting switched off is kept by the stand-in. */
    @Test
    fun alertSettingIsKeptForTheDevicesToken() {
        start.logIn("1234567", "Alice1234")
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onNewToken("device-token-1")
        start.tap("Me")
        start.click("btnSetting")
        start.tap("Notifications")
        start.tap("Alert")
        // the fifth switch: All, Price alerts, Price reached, Order alerts, Order filled
        start.click("switchInboxSetting", 5)
        start.back()
        start.tap("Alert")
        assertFalse(start.find<CompoundButton>("switchInboxSetting", 5).isChecked)
        assertTrue(start.texts().toString(), "Order filled" in start.texts() && start.find<CompoundButton>("switchInboxSetting", 6).isChecked)
    }
}
