package com.fenlaza.pmobile3.local

import com.fenlaza.pmobile3.app.AppApplication

/**
 * Marks a user who signed up on this device, for the trade tooltips.
 */
object PrefTradeTooltip {
    private const val KEY_USER_SIGN_UP = "KEY_USER_SIGN_UP"

    fun saveUserSignUp(isSignUp: Boolean) =
        PrefUtil.getInstance(AppApplication.instance).putValue(KEY_USER_SIGN_UP, isSignUp)

}
