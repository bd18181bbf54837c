/*
 * Applies the language from the fetched client settings to the main activity, then moves to the
 * dashboard; with no main activity only the move happens.
 */
package com.fenlaza.pmobile3.ui.screens.auth.base

import com.fenlaza.pmobile3.model.ClientSettingModel

internal class AuthOtpCallAuthenticateClientSetting(
    private val fragment: AuthOtpScreen
) : Function1<ClientSettingModel, Unit> {
    override fun invoke(it: ClientSettingModel) {
        fragment.mainActivity?.applyLanguage(fragment.getLanguageApp(it))
        fragment.moveToDashBoard()
    }
}
