package com.fenlaza.pmobile3.local

import com.fenlaza.pmobile3.app.AppApplication

/**
 * Flags of the install: first opening, install referrer checked, and the last sign-in kind
 * ("login" or "sign_up") reported to gamification.
 */
object PrefApp {
    private const val KEY_FIRST_TIME_OPEN_APP = "KEY_FIRST_TIME_OPEN_APP"
    private const val KEY_LOGIN_STATUS_APP = "KEY_LOGIN_STATUS_APP"

    private val pref get() = PrefUtil.getInstance(AppApplication.instance)

    fun isFirstTimeOpenAppAfterInstall(): Boolean = pref.getValue(KEY_FIRST_TIME_OPEN_APP, true)

    fun setFirstTimeOpenAppAfterInstall(isFirstTime: Boolean) =
        pref.putValue(KEY_FIRST_TIME_OPEN_APP, isFirstTime)

    fun isCheckedReferrer(): Boolean = pref.getValue(KEY_CHECKED_INSTALL_REFERRED, false)

    fun setCheckedReferrer() = pref.putValue(KEY_CHECKED_INSTALL_REFERRED, true)

    /**
     * Callers name the value either status or loginState.
     */
    fun saveLoginStatus(status: String? = null, loginState: String? = null) {
        (status ?: loginState)?.let { pref.putValue(KEY_LOGIN_STATUS_APP, it) }
    }

    fun getLoginStatus(): String = pref.getValue(KEY_LOGIN_STATUS_APP, "")
}
