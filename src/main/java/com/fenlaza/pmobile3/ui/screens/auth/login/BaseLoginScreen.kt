/*
 * Gives login screens shared helpers for biometric sign-in, for routing after a two-factor check,
 * and for mapping the client language setting. checkShowBioMetric reports whether weak biometrics
 * can be used. navigateTouchId either starts Touch ID registration or shows the prompt, and in
 * both cases records the login type in the inherited mLoginData. handleTwoFANavigation turns a
 * step name into a navigation or an OTP request.
 */
package com.fenlaza.pmobile3.ui.screens.auth.login

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.LanguageApp
import com.fenlaza.pmobile3.constant.LoginType
import com.fenlaza.pmobile3.extensions.getOTPFromSecretKey
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.ClientSettingModel
import com.fenlaza.pmobile3.model.responseapimodel.PoemsTokenTwoFALinkModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.utils.BiometricPromptUtils
import com.fenlaza.pmobile3.viewmodels.auth.AuthenticateViewModel

abstract class BaseLoginScreen: BaseFragment() {

    /**
     * Returns false when the fragment is not attached, and for any status other than
     * BIOMETRIC_SUCCESS, such as no enrolled biometrics.
     */
    protected fun checkShowBioMetric(): Boolean {
        val biometricManager = BiometricManager.from(activity ?: return false)
        return when (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)) {
            BiometricManager.BIOMETRIC_SUCCESS -> true
            else -> false
        }
    }

    protected fun navigateTouchId(currentPos: Int) {
        // When no Touch ID login data is stored, the user goes to registration with the current
        // tab index; otherwise the prompt is shown and a success calls touchIdAuthenticate on the
        // parent, but only if the parent is a LoginScreen.
        if (PrefUser.getLoginDataTouchID() == null) {
            findNavController().navigateWithAnim(R.id.goToRegisterTouchID, bundleOf(
                "KEY_ACTIVE_REGISTER_CHECK_SCREEN" to "NO_LOGIN",
                "KEY_TYPE_LOGIN" to currentPos))
        } else {
            BiometricPromptUtils.showBiometricPrompt(
                mainActivity
            ) {
                (parentFragment as? LoginScreen)?.touchIdAuthenticate()
            }
        }
        // Runs right away in both branches, before the prompt returns any result.
        setTypeLogin(currentPos)
    }

    private fun setTypeLogin(currentPos: Int) {
        // Index 0 maps to account login and 1 to mobile login; any other value, such as 2 or -1,
        // maps to email login. copy keeps the other fields of mLoginData.
        mLoginData = mLoginData.copy(touchIDType = when (currentPos) {
            0 -> LoginType.ACCOUNT_LOGIN.value
            1 -> LoginType.MOBILE_LOGIN.value
            else -> LoginType.EMAIL_LOGIN.value
        })
    }

    fun handleTwoFANavigation(
        name: String?,
        model: PoemsTokenTwoFALinkModel,
        context: Context,
        authenticateViewModel: AuthenticateViewModel?
    ) {
        // A null or unknown name falls through to the empty else branch, so nothing happens.
        when (name) {
            "DASH_BOARD" -> {
                moveToDashBoard()
            }
            "SET_UP_TOKEN",
            "SET_UP_PROCESS" -> {
                findNavController().navigateWithAnim(
                    R.id.setUpToken,
                    bundleOf("BUNDLE_TWO_FA" to model)
                )
            }
            "POEMS_TOKEN" -> {
                findNavController().navigateWithAnim(
                    R.id.poemsTokenScreen,
                    bundleOf("BUNDLE_TWO_FA" to model)
                )
            }

            "AUTHENTICATE_TWO_FA" -> {
                // The OTP is made on the device from the stored secret key; nothing is sent when
                // authenticateViewModel is null.
                authenticateViewModel?.getAuthenticateTwoFAOtp(context.getOTPFromSecretKey())
            }
            "SET_UP_RECREATE_TOKEN" -> {
                // Goes to the same setUpToken destination as the set-up cases, with an extra flag
                // that marks this as a token re-creation.
                findNavController().navigateWithAnim(
                    R.id.setUpToken,
                    bundleOf("BUNDLE_TWO_FA" to model, "AGR_IS_RECREATE_TOKEN" to true)
                )
            }
            else -> {}
        }
    }
    fun getLanguageApp(it: ClientSettingModel): LanguageApp {
        // The setting value is parsed as an Int. A null value, a non-numeric value such as "abc",
        // or a number that matches no listed language all give ENGLISH.
        return it.language
            ?.value
            ?.toIntOrNull()
            ?.let { idLangValue ->
                when (idLangValue) {
                    LanguageApp.JAPANESE.valueOfLanguage -> LanguageApp.JAPANESE
                    LanguageApp.CHINESE_SIMPLIFIED.valueOfLanguage -> LanguageApp.CHINESE_SIMPLIFIED
                    LanguageApp.CHINESE_TRADITIONAL.valueOfLanguage -> LanguageApp.CHINESE_TRADITIONAL
                    else -> LanguageApp.ENGLISH
                }
            } ?: LanguageApp.ENGLISH
    }


}
