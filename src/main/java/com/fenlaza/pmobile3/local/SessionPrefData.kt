package com.fenlaza.pmobile3.local

import android.content.Context
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.utils.EncryptUtil
import com.fenlaza.pmobile3.utils.MINUTE_TO_MS

/**
 * The session: signed-in state, the presession id, and the session-timeout clock (last activity
 * and the allowed idle time, both in milliseconds).
 */
object SessionPrefData {
    private const val KEY_LAST_TIME = "KEY_SESSION_LAST_TIME"
    private const val KEY_TIME_SETTING = "KEY_SESSION_TIME_SETTING"
    private const val KEY_LOGOUT_SESSION_TIMEOUT = "KEY_LOGOUT_SESSION_TIMEOUT"
    private const val SESSION_ID = "SESSION_ID"

    private fun pref(context: Context = AppApplication.instance) = PrefUtil.getInstance(context)

    fun setLoginState(context: Context, isLogin: Boolean) =
        pref(context).putValue(KEY_STATUS_LOGIN, isLogin)

    fun checkLoginState(context: Context): Boolean = pref(context).getValue(KEY_STATUS_LOGIN, false)

    /**
     * The session id that the presession stored.
     */
    fun getSessionInfo(context: Context): String? = EncryptUtil.decryptData(context, SESSION_ID)

    fun saveLastTime(time: Long) = pref().putValue(KEY_LAST_TIME, time)

    /**
     * Time of the last request or resume; 0 before the first.
     */
    val lastTime: Long
        get() = pref().getValue(KEY_LAST_TIME, 0L)

    /**
     * Saves the server's session expiry, given in minutes.
     */
    fun saveTimeSetting(minutes: Long) = pref().putValue(KEY_TIME_SETTING, minutes * MINUTE_TO_MS)

    /**
     * Allowed idle time in milliseconds; without a server setting the session doesn't time out.
     */
    val timeSetting: Long
        get() = pref().getValue(KEY_TIME_SETTING, Long.MAX_VALUE)

    fun saveLogoutStateSessionTimeout(context: Context, isLogout: Boolean) =
        pref(context).putValue(KEY_LOGOUT_SESSION_TIMEOUT, isLogout)

    fun getLogoutStateSessionTimeout(context: Context): Boolean =
        pref(context).getValue(KEY_LOGOUT_SESSION_TIMEOUT, false)
}
