/*
 * Keeps the signed-in user's session values, each under a fixed key, with AppApplication.instance
 * as the default context. Most values go through EncryptUtil's encryptData, decryptData and
 * removeData calls. The login flag, the account-holder flag and the streak date go through the
 * shared PrefUtil instance instead. Structured values are turned into JSON text before storing,
 * via JsonHelper for the TouchIDLoginModel values and Gson for the community profile, and are
 * parsed back on read. The streak-date key is built from the saved user id, so saveUserId has to
 * run before the streak date is saved or read.
 */
package com.fenlaza.pmobile3.local

import android.content.Context
import com.google.gson.Gson
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.model.TouchIDLoginModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.DataUserProfile
import com.fenlaza.pmobile3.network.JsonHelper
import com.fenlaza.pmobile3.utils.EncryptUtil

object PrefUser {
    private const val KEY_USER_ID = "KEY_USER_ID"
    private const val KEY_TEMP_PASS = "KEY_TEMP_PASS"
    private const val KEY_HAS_LOGIN = "KEY_HAS_LOGIN"
    private const val KEY_CLIENT_ID = "KEY_CLIENT_ID"
    private const val KEY_ID = "KEY_ID"
    private const val ACCOUNT_NO_TOUCH_ID = "ACCOUNT_NO_TOUCH_ID"
    private const val PRE_LOGIN_DATA_TOUCH_ID_TEMP = "PRE_LOGIN_DATA_TOUCH_ID_TEMP"
    private const val PROFILECOMMUMNITY = "PROFILE_COMMUMNITY"
    private const val SUGGEST_ENABLE_NOTIFICATION = "SUGGEST_ENABLE_NOTIFICATION"
    private const val KEY_TOKEN_MARKETO = "KEY_TOKEN_MARKETO"
    private const val KEY_STREAKS_CHECK_IN = "KEY_STREAK_CHECK_IN"

    /**
     * Key of the signed-in state (SessionPrefData); removed on logout.
     */
    const val LOG_IN_STATUS = KEY_STATUS_LOGIN

    /**
     * User id
     */
    fun saveUserId(userId: String,  context: Context = AppApplication.instance) {
        EncryptUtil.encryptData(context, KEY_USER_ID, userId)
    }

    /**
     * Returns "" instead of null when nothing is stored, so callers cannot tell an unset id from
     * an empty one.
     */
    fun getUserId (context: Context = AppApplication.instance) = EncryptUtil.decryptData(context, KEY_USER_ID) ?: ""

    fun saveTempPw(pw: String) {
        EncryptUtil.encryptData(AppApplication.instance, KEY_TEMP_PASS, pw)
    }

    fun getTempPw() = EncryptUtil.decryptData(AppApplication.instance, KEY_TEMP_PASS) ?: ""

    /**
     * Stored through plain PrefUtil rather than EncryptUtil, and nothing in this object clears it.
     */
    fun saveLogin() {
        PrefUtil.getInstance(AppApplication.instance).putValue(KEY_HAS_LOGIN, true)
    }

    /**
     * Reads false until saveLogin has run.
     */
    fun getIsLogin(): Boolean = PrefUtil.getInstance(AppApplication.instance).getValue(KEY_HAS_LOGIN, false)

    fun removeTempPw() {
        EncryptUtil.removeData(AppApplication.instance, KEY_TEMP_PASS)
    }

    fun saveAccountNo(accountNo: String?, context: Context = AppApplication.instance) {
        EncryptUtil.encryptData(context, "ACCOUNT_NO_SESSION", accountNo)
    }

    fun getAccountNo(context: Context = AppApplication.instance): String? {
        val result = EncryptUtil.decryptData(context,"ACCOUNT_NO_SESSION")

        // Both a missing and a blank value come back as null, so a stored "  " reads as null;
        // getClientId and getKeyId use the same rule.
        return result?.let { if (it.isBlank()) null else result }
    }
    fun saveClientId(clientId: String, context: Context = AppApplication.instance) {
        EncryptUtil.encryptData(context, KEY_CLIENT_ID, clientId)
    }

    fun getClientId(context: Context = AppApplication.instance): String? {
        val result = EncryptUtil.decryptData(context,KEY_CLIENT_ID)

        return result?.let { if (it.isBlank()) null else result }
    }

    fun saveKeyId(keyId: String?, context: Context = AppApplication.instance) {
        EncryptUtil.encryptData(context, KEY_ID, keyId)
    }

    fun getKeyId(context: Context = AppApplication.instance): String? {
        val result = EncryptUtil.decryptData(context, KEY_ID)

        return result?.let { if (it.isBlank()) null else result }
    }

    fun saveLoginDataTouchID(loginData: TouchIDLoginModel?,  context: Context = AppApplication.instance) {
        val s = JsonHelper.saveObject(loginData)
        EncryptUtil.encryptData(context, ACCOUNT_NO_TOUCH_ID, s)
    }

    /**
     * May return null, unlike getLoginData, which falls back to a default model.
     */
    fun getLoginDataTouchID(context: Context = AppApplication.instance): TouchIDLoginModel? {
        val result = EncryptUtil.decryptData(context,ACCOUNT_NO_TOUCH_ID)
        return JsonHelper.getObject(result, TouchIDLoginModel::class.java)
    }

    /**
     * Uses a different key from saveLoginDataTouchID, so the two TouchIDLoginModel copies are
     * saved and read independently of each other.
     */
    fun saveLoginData(loginData: TouchIDLoginModel?, context: Context = AppApplication.instance) {
        val s = JsonHelper.saveObject(loginData)
        EncryptUtil.encryptData(context, PRE_LOGIN_DATA_TOUCH_ID_TEMP, s)
    }

    fun getLoginData(context: Context = AppApplication.instance): TouchIDLoginModel {
        val result = EncryptUtil.decryptData(context, PRE_LOGIN_DATA_TOUCH_ID_TEMP)

        // Never returns null: when nothing can be parsed, a freshly built TouchIDLoginModel is
        // returned.
        return JsonHelper.getObject(result, TouchIDLoginModel::class.java) ?: TouchIDLoginModel()
    }

    fun saveProfileCommunity(profile: DataUserProfile?, context: Context = AppApplication.instance) {
        // Gson writes a null profile as the text "null", which getProfileCommunity parses back to
        // null.
        val s = Gson().toJson(profile)
        EncryptUtil.encryptData(context, PROFILECOMMUMNITY, s ?: "")
    }

    fun getProfileCommunity(context: Context = AppApplication.instance): DataUserProfile? {
        val str = EncryptUtil.decryptData(context,PROFILECOMMUMNITY) ?: ""

        // Only an empty or missing string skips parsing; any other stored text is handed to
        // Gson.fromJson.
        return if(str.isNotEmpty()) Gson().fromJson(str, DataUserProfile::class.java) else null
    }

    fun saveUserIdSuggestAlert(accountNo: String?, context: Context = AppApplication.instance) {
        EncryptUtil.encryptData(context, SUGGEST_ENABLE_NOTIFICATION, accountNo)
    }

    /**
     * Returns "" when no value is stored under this key.
     */
    fun getUserIdSuggestAlert(context: Context = AppApplication.instance): String = EncryptUtil.decryptData(context, SUGGEST_ENABLE_NOTIFICATION) ?: ""

    fun saveTokenMarketo(token: String, context: Context = AppApplication.instance) {
        EncryptUtil.encryptData(context, KEY_TOKEN_MARKETO, token)
    }

    fun getTokenMarketo(context: Context = AppApplication.instance): String = EncryptUtil.decryptData(context, KEY_TOKEN_MARKETO) ?: ""

    /**
     * Streak check-in date, stored per user id
     */
    fun saveDateStreakCheckIn(date: String = "") {
        // The key is the constant's text plus the current user id, so id "42" gives
        // "KEY_STREAK_CHECK_IN42". With no saved id, getUserId yields "" and the bare constant is
        // used. Calling with no argument stores "", which reads the same as never set.
        PrefUtil.getInstance(AppApplication.instance).putValue(KEY_STREAKS_CHECK_IN + getUserId(), date)
    }
    /**
     * Uses the same user-id-based key as the save, so after the user id changes, the date saved
     * under the old id is no longer read.
     */
    fun getDateStreakCheckIn(): String = PrefUtil.getInstance(AppApplication.instance).getValue(KEY_STREAKS_CHECK_IN + getUserId(), "")

    private val KEY_ACCOUNT_HOLDER_OR_NOT = "KEY_ACCOUNT_HOLDER_OR_NOT"

    /**
     * A plain PrefUtil flag that reads false until it is set.
     */
    var isAccountHolder: Boolean
        get() = PrefUtil.getInstance(AppApplication.instance.applicationContext).getValue(KEY_ACCOUNT_HOLDER_OR_NOT, false)
        set(value) = PrefUtil.getInstance(AppApplication.instance.applicationContext).putValue(KEY_ACCOUNT_HOLDER_OR_NOT, value)

    val dateStreakCheckIn: String
        /**
         * JvmName is needed because the property's default JVM getter name would clash with the
         * getDateStreakCheckIn() function.
         */
        @JvmName("dateStreakCheckInProp") get() = getDateStreakCheckIn()
}
