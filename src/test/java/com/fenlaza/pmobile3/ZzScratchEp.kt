package com.fenlaza.pmobile3

import android.app.NotificationManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZzScratchEp {
    private val start = AppStart()

    @Test
    fun t() {
        val main = start.logIn("1234567", "Alice1234")
        start.tap("Me")
        start.scroll("rvContainerProfile", 3)
        start.tap("Digital asset wallet")
        start.click("cbPrivacyPolicy")
        start.click("cbTermsOfService")
        start.click("buttonCreateWallet")
        println("TEXTS0 " + start.texts() + " " + start.topName() + " " + start.nav(main).currentDestination)
        start.push("NotifyType" to "12", "payload" to "{\"notificationType\":\"NFT_RECEIVED\",\"notiId\":\"2\"}", "title" to "NFT received", "message" to "Harbour Lights #1 and #2 have arrived")
        println("TEXTS1 " + start.texts() + " " + start.topName())
        shadowOf(start.app.getSystemService(NotificationManager::class.java)).allNotifications.last().contentIntent.send()
        start.settle()
        println("TEXTS2 " + start.texts() + " " + start.topName() + " " + start.nav(main).currentDestination)
    }
}
