package com.fenlaza.pmobile3

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild

/** Jobs 1 and 10, and the app's entry points other than the launcher. */
@RunWith(RobolectricTestRunner::class)
class EntryPointsJobsTest {
    private val start = AppStart()

    @Test
    fun j1ARootedDeviceIsStoppedAtTheSplash() {
        ShadowBuild.setTags("release-keys,test-keys")
        val splash = start.start(start.launcherIntent())
        assertTrue(start.texts().toString(), start.app.getString(R.string.isRootDevice) in start.texts())
        assertEquals(splash, start.activity())
    }
}
