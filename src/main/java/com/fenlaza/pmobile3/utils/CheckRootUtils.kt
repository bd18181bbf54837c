/*
 * Guesses whether the device is rooted with three checks tried in order, stopping at the first
 * hit: test-keys in the build tags, known su binary paths, then asking which for su.
 */
package com.fenlaza.pmobile3.utils

import android.os.Build
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

object CheckRootUtils {

    val PATHS = arrayOf(
        "/system/app/Superuser.apk",
        "/sbin/su",
        "/system/bin/su",
        "/system/xbin/su",
        "/data/local/xbin/su",
        "/data/local/bin/su",
        "/system/sd/xbin/su",
        "/system/bin/failsafe/su",
        "/data/local/su",
        "/su/bin/su"
    )

    val TEST_KEYS_STRING = "test-keys"
    val FOLDER_WHICH = "/system/xbin/which"
    val SU_STRING = "su"

    fun isDeviceRooted(): Boolean {
        return checkRootMethod1() || checkRootMethod2() || checkRootMethod3()
    }

    private fun checkRootMethod1(): Boolean {
        val buildTags = Build.TAGS
        return (buildTags != null && buildTags.contains(TEST_KEYS_STRING))
    }

    private fun checkRootMethod2(): Boolean {
        for (path in PATHS) {
            if (File(path).exists()) return true
        }
        return false
    }

    private fun checkRootMethod3(): Boolean {
        var process: Process? = null
        return try {
            // which prints a path when su is on PATH, so any output line counts as rooted. Any
            // thrown error, such as a missing which, counts as not rooted.
            process = Runtime.getRuntime().exec(arrayOf(FOLDER_WHICH, SU_STRING))
            val inputString = BufferedReader(InputStreamReader(process!!.inputStream))
            inputString.readLine() != null
        } catch (t: Throwable) {
            false
        } finally {
            // The process is destroyed whether the check succeeded or threw.
            process?.destroy()
        }
    }
}
