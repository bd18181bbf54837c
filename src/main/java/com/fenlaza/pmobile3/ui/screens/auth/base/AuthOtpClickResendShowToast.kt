/*
 * After a resend succeeds, shows the sent-OTP toast and replaces the screen's auth token with the
 * one returned.
 */
package com.fenlaza.pmobile3.ui.screens.auth.base

import com.fenlaza.pmobile3.model.responseapimodel.phase1.OtpSendModel

internal class AuthOtpClickResendShowToast(
    private val fragment: AuthOtpScreen
) : Function1<OtpSendModel, Unit> {
    override fun invoke(otpSendModel: OtpSendModel) {
        fragment.showToastSentOTP()
        fragment.mAuthToken = otpSendModel.authToken.toString()
    }
}
