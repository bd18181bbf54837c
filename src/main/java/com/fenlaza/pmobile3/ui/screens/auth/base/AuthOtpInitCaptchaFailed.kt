/*
 * Counts failed captcha attempts in a shared IntRef. The fifth failure closes the captcha and
 * shows a try-again-later toast.
 */
package com.fenlaza.pmobile3.ui.screens.auth.base

import android.app.Activity
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.utils.CaptchaUtils
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import kotlin.jvm.internal.Ref

internal class AuthOtpInitCaptchaFailed(
    private val countFalseCaptcha: Ref.IntRef,
    private val fragment: AuthOtpScreen
) : Function0<Unit> {
    override fun invoke() {
        // The count lives in the shared IntRef, not in this object. From five onward, each further
        // failure repeats the dismiss and the toast.
        countFalseCaptcha.element++
        if (countFalseCaptcha.element >= 5) {
            CaptchaUtils.dismissCaptcha()
            showCustomToast(fragment.activity as Activity?, fragment.getString(R.string.plsTryAgainLaterLabel), true)
        }
    }
}
