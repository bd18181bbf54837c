package com.fenlaza.pmobile3.viewmodels.auth.start

import android.content.Context
import com.fenlaza.pmobile3.utils.EncryptUtil
import com.fenlaza.pmobile3.viewmodels.login.saveDeviceIdToLocalWork

suspend fun saveDeviceIdToLocalInBackground(context: Context, callback: () -> Unit) =
    saveDeviceIdToLocalWork(context, callback)

/**
 * Drops the values of the previous session before a new presession is requested.
 */
fun clearWorkSessionInBackground(context: Context) {
    listOf(
        "SESSION_ID", "PUBLIC_KEY_SESSION", "RANDOM_NO_SESSION",
        "ACCOUNT_NO_SESSION", "ACCOUNT_TYPE_SESSION", "PASSWORD_SESSION"
    ).forEach { EncryptUtil.removeData(context, it) }
}
