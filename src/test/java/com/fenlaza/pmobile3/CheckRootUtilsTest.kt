/*
 * Runs under Robolectric with the plain Android Application, not the app's own, and expects the
 * root check to report the emulated device as not rooted.
 */
package com.fenlaza.pmobile3

import com.fenlaza.pmobile3.utils.CheckRootUtils
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CheckRootUtilsTest {
    @Test
    fun emulatedDeviceIsNotRooted() {
        assertFalse(CheckRootUtils.isDeviceRooted())
    }
}
