package com.fenlaza.pmobile3.adapter.utils

import android.app.Activity
import android.content.res.Configuration
import androidx.appcompat.app.AlertDialog
import com.fenlaza.pmobile3.R
import java.lang.ref.WeakReference
import java.util.UUID

/**
 * Stand-in for the hosted captcha service, which can't be had here: instead of the service's
 * challenge it asks the user to confirm in a plain dialog. OK hands a fresh one-time token to
 * onSuccess, Cancel calls onError. The screens call initCaptCha before each validation and
 * dismiss or release the dialog with the lifecycle calls below.
 */
object CaptchaUtils {

    private var activityRef: WeakReference<Activity>? = null
    private var dialog: AlertDialog? = null

    fun initCaptCha(activity: Activity) {
        dismissCaptcha()
        activityRef = WeakReference(activity)
    }

    fun onValidateWithCaptcha(onSuccess: (String?) -> Unit, onError: () -> Unit) {
        val activity = activityRef?.get() ?: return
        if (activity.isFinishing) return
        dialog?.dismiss()
        dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.commonAppName)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                dialog = null
                onSuccess(UUID.randomUUID().toString())
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onError() }
            .show()
    }

    fun dismissCaptcha() {
        dialog?.dismiss()
        dialog = null
    }

    fun onConfigurationChangedCaptcha(newConfig: Configuration) {
        // The dialog follows its activity through a configuration change; nothing is rebuilt.
        if (activityRef?.get() == null) dialog = null
    }

    fun onDestroyCaptcha() {
        dismissCaptcha()
        activityRef = null
    }
}
