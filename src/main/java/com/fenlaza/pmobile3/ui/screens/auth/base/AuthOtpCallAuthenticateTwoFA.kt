/*
 * Chooses the next step once the 2FA link arrives after a successful authenticate. The branches
 * are checked in order. Required 2FA goes to the screen's 2FA handler. Otherwise, a link that
 * neither bypasses nor uses device OTP but asks for registration opens token setup. Anything else
 * loads client settings and then the dashboard.
 */
package com.fenlaza.pmobile3.ui.screens.auth.base

import android.content.Context
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.model.responseapimodel.PoemsTokenTwoFALinkModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.AuthenticateModel

internal class AuthOtpCallAuthenticateTwoFA(
    private val auth: AuthenticateModel,
    private val fragment: AuthOtpScreen,
    private val mContext: Context
) : Function2<String?, PoemsTokenTwoFALinkModel, Unit> {

    override  fun invoke(accountID: String?, twoFALink: PoemsTokenTwoFALinkModel) {
        // twoFARequired is nullable; a null value counts as not required.
        if (auth.twoFARequired == true) {
            fragment.handleTwoFANavigation(
                accountID,
                twoFALink,
                mContext,
                fragment.mAuthenticateViewModel
            )
        } else if (!twoFALink.bypass && !twoFALink.deviceOpt && twoFALink.showReg) {
            fragment.findNavController().navigateWithAnim(
                R.id.setUpToken, bundleOf("BUNDLE_TWO_FA" to twoFALink)
            )
        } else {
            fragment.mSettingViewModel.getClientSetting(
                onSuccess = AuthOtpCallAuthenticateClientSetting(fragment),
                onNonSuccess = AuthOtpCallAuthenticateMoveToDashboard(fragment)
            )
        }
    }
}
