/*
 * Passes the resend response to the screen, which decides whether to start a phone call for it.
 */
package com.fenlaza.pmobile3.ui.screens.auth.base

import com.fenlaza.pmobile3.model.responseapimodel.phase1.OtpSendModel

internal class AuthOtpClickResendStartCall(
    private val fragment: AuthOtpScreen
) : Function1<OtpSendModel, Unit> {
    override fun invoke(model: OtpSendModel) {
        fragment.startPhoneCallIfNeed(model)
    }
}
