package com.fenlaza.pmobile3.viewmodels.login

import android.content.Context
import com.fenlaza.pmobile3.utils.EncryptUtil
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Creates the device id once (a random UUID) and keeps it encrypted under "DEVICE_ID", which
 * Context.getDeviceID and the request headers read. The callback runs on the main thread.
 */
suspend fun saveDeviceIdToLocalWork(context: Context, callback: () -> Unit) {
    if (EncryptUtil.decryptData(context, "DEVICE_ID").isNullOrEmpty()) {
        EncryptUtil.encryptData(context, "DEVICE_ID", UUID.randomUUID().toString())
    }
    withContext(Dispatchers.Main) { callback() }
}
