/*
 * Forwards the captcha answer string to the screen's resend-code action.
 */
package com.fenlaza.pmobile3.ui.screens.auth.base

internal class AuthOtpInitCaptchaSubmit(
    private val fragment: AuthOtpScreen
) : Function1<String, Unit> {
    override fun invoke(captchaModel: String) {
        fragment.clickResendCode(captchaModel)
    }
}
