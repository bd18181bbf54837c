/*
 * Shows a system biometric prompt over an activity and passes its outcome to optional callbacks.
 * showBiometricPrompt builds the prompt with its callback and the dialog text, then posts
 * authenticate to the main looper. Only errors and successes are forwarded; single failed attempts
 * are not.
 */
package com.fenlaza.pmobile3.utils

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.fenlaza.pmobile3.R

object BiometricPromptUtils {
    private fun createBiometricPrompt(
        activity: Context,
        onAuthenticationError: ((errCode: Int) -> Unit)? = null,
        processSuccess: (BiometricPrompt.AuthenticationResult) -> Unit
    ): BiometricPrompt {

        // Callbacks arrive on the main thread, so UI work inside them needs no thread switch.
        val executor = ContextCompat.getMainExecutor(activity)
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                onAuthenticationError?.invoke(errorCode)
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                processSuccess(result)
            }
        }
        // The cast needs a FragmentActivity, and any other Context throws ClassCastException here.
        return BiometricPrompt(activity as FragmentActivity, executor, callback)
    }

    private fun createPromptInfo(activity: Context): BiometricPrompt.PromptInfo =
        BiometricPrompt.PromptInfo.Builder().apply {
            setTitle(activity.getString(R.string.confirmPoemsTouchIDString))
            setNegativeButtonText(activity.getString(R.string.cancelString))
            // The negative button text is required unless a device credential fallback is allowed.
            // With confirmation off, a passive biometric can succeed without an extra tap.
            setConfirmationRequired(false)
        }.build()

    fun showBiometricPrompt(
        activity: Activity?,
        onAuthenticationError: ((errCode: Int) -> Unit)? = null,
        onAuthenticationSuccess: (() -> Unit)? = null
    ) {
        // A null activity shows no prompt and calls neither callback.
        activity?.let {
            val biometricPrompt = createBiometricPrompt(it, onAuthenticationError) {
                onAuthenticationSuccess?.invoke()
            }
            val promptInfo = createPromptInfo(it)
            // Runs authenticate on a later main-loop turn instead of within the caller's current
            // call.
            Handler(Looper.getMainLooper()).post {
                biometricPrompt.authenticate(promptInfo)
            }
        }
    }
}
