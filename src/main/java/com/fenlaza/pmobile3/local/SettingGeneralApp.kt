/*
 * Reads and writes general app settings through a shared PrefUtil store: font size, theme,
 * language, session timeout, and several login and gamification flags. The theme and language
 * getters fall back to device state when nothing usable is stored (system night mode, or the
 * default Locale when the stored language is AUTO). They then save the resolved value, so later
 * reads return it. onAttach turns the chosen language into a new Context with that locale and a
 * font scale capped at FONT_SIZE_MAX. The property forms at the end wrap the get/set functions,
 * with @JvmName keeping their JVM method names distinct.
 */
package com.fenlaza.pmobile3.local

import android.content.Context
import android.content.res.Configuration

import com.fenlaza.pmobile3.constant.FrontSize
import com.fenlaza.pmobile3.constant.KEY_THEME_APP
import com.fenlaza.pmobile3.constant.LanguageApp
import com.fenlaza.pmobile3.constant.LanguageString
import com.fenlaza.pmobile3.constant.RetryEnableGamification
import com.fenlaza.pmobile3.constant.SessionTimeout
import com.fenlaza.pmobile3.constant.ThemeApp

import java.util.Locale

class SettingGeneralApp(private val context: Context) {

    /**
     * Every getter and setter in this class reads or writes through this one PrefUtil instance.
     */
    private val pref = PrefUtil.getInstance(context)

    companion object {
        // Upper bound for the system font scale in the configuration built by updateResources. For
        // example, a scale of 1.5 becomes 1.33, while 1.15 is left as it is.
        const val FONT_SIZE_MAX = 1.33f
    }

    /**
     * Stored as the enum's front value. When nothing is stored, FrontSize.REGULAR.front is used,
     * and getOrDefault maps the stored value back to an enum entry.
     */
    var font: FrontSize
        get() = FrontSize.getOrDefault(pref.getValue(KEY_FONT, FrontSize.REGULAR.front))
        set(value) = pref.putValue(KEY_FONT, value.front)

    var theme: ThemeApp
        get() {
            // An empty string means no theme has been saved yet. Any other value is passed to
            // getThemeApp.
            val value = pref.getValue(KEY_THEME_APP, "")
            return if (value != "") {
                ThemeApp.getThemeApp(value)
            } else {
                // Keeps only the night bits of uiMode. Only UI_MODE_NIGHT_YES gives Dark; night-no
                // or undefined gives Light.
                val currentNightMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                val theme = if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
                    ThemeApp.Dark
                } else {
                    ThemeApp.Light
                }
                // Saves the detected theme, so later reads use it even if the system night mode
                // changes afterwards.
                this.theme = theme
                theme
            }
        }
        set(value) = pref.putValue(KEY_THEME_APP, value.name)

    var language: LanguageApp
        get() {
            // AUTO is the default, so a fresh install goes down the locale-detection branch.
            val value = pref.getValue(KEY_LANGUAGE, LanguageApp.AUTO.valueOfLanguage)
            return if (value == LanguageApp.AUTO.valueOfLanguage) {
                val language = Locale.getDefault()
                val checkLanguage = when (language.language) {
                    Locale.JAPANESE.language -> LanguageApp.JAPANESE
                    Locale.CHINESE.language -> {
                        // Only the script value "Hans" selects simplified Chinese. Any other
                        // script, including an empty one, selects CHINESE_TRADITIONAL.
                        if (language.script == "Hans") {
                            LanguageApp.CHINESE_SIMPLIFIED
                        } else {
                            LanguageApp.CHINESE_TRADITIONAL
                        }
                    }
                    else -> LanguageApp.ENGLISH
                }
                // Writes the detected language back, replacing AUTO, so detection runs only on the
                // first read.
                this.language = checkLanguage
                checkLanguage
            } else {
                LanguageApp.getOrDefault(value)
            }
        }
        set(value) = pref.putValue(KEY_LANGUAGE, value.valueOfLanguage)

    // Call when attach base
    fun onAttach(context: Context?): Context? {
        // Returns the context built by setLocale, or null when the given context is null.
        return setLocale(context)
    }

    // Set language for context
    private fun setLocale(context: Context?) : Context? {
        return updateResources(context, language.locale)
    }

    private fun updateResources(context: Context?, locale: Locale): Context? {
        // Changes the process-wide default Locale, not just this context's locale.
        Locale.setDefault(locale)

        // The locale and layout direction are set on this configuration, which is then passed to
        // createConfigurationContext.
        val configuration = context?.resources?.configuration
        configuration?.setLocale(locale)
        configuration?.setLayoutDirection(locale)

        // Caps the font scale only when it exceeds FONT_SIZE_MAX. Smaller scales keep their system
        // value.
        context?.resources?.configuration?.fontScale?.let { fontScale ->
            if (fontScale > FONT_SIZE_MAX) configuration?.fontScale = FONT_SIZE_MAX
        }

        // Null when the context or its configuration is null. Otherwise it returns a new Context
        // built from the adjusted configuration.
        return configuration?.let { context?.createConfigurationContext(it) }
    }

    @Suppress("DEPRECATION")
    private fun updateResourcesLegacy(context: Context?, locale: Locale): Context? {
        Locale.setDefault(locale)

        val resources = context?.resources
        val configuration = resources?.configuration
        configuration?.locale = locale
        configuration?.setLayoutDirection(locale)

        context?.resources?.configuration?.fontScale?.let { fontScale ->
            if (fontScale > FONT_SIZE_MAX) configuration?.fontScale = FONT_SIZE_MAX
        }

        resources?.updateConfiguration(configuration, resources.displayMetrics)
        return context
    }

    fun getStringLanguage() : String {
        // Reading language here can trigger auto-detection and save its result. Both Chinese
        // variants map to one CHINESE string, and every other language maps to English.
        return when(language) {
            LanguageApp.CHINESE_SIMPLIFIED,
            LanguageApp.CHINESE_TRADITIONAL -> LanguageString.CHINESE.text
            LanguageApp.JAPANESE -> LanguageString.JAPANESE.text
            else -> LanguageString.ENGLISH.text
        }
    }

    /**
     * Only the minutes value is stored, and getSessionTimeout maps it back to an enum entry.
     */
    fun setSessionTimeout(value: SessionTimeout) = pref.putValue(KEY_SESSION_TIMEOUT, value.minutes)

    fun getSessionTimeout() = SessionTimeout.getOrDefault(
        pref.getValue(
            KEY_SESSION_TIMEOUT,
            SessionTimeout.NO_SESSION_TIMEOUT.minutes
        )
    )

    fun setRememberAccountNoOnLogin(value: Boolean) =
        pref.putValue(KEY_REMEMBER_ACCOUNT_NO_LOGIN, value)

    fun isRememberAccountNoOnLogin() = pref.getValue(KEY_REMEMBER_ACCOUNT_NO_LOGIN, false)
    fun setP2UserActiveLogin(value: Boolean) =
        pref.putValue(KEY_P2_USER_ACTIVE_LOGIN, value)

    fun isP2UserActiveLogin() = pref.getValue(KEY_P2_USER_ACTIVE_LOGIN, false)

    fun setAskPasswordOnTrade(value: Boolean) =
        pref.putValue(KEY_ASK_PASSWORD_ON_TRADE, value)

    fun setOnRound2Gamification(value: Boolean) =
        pref.putValue(KEY_ON_ROUND_2_GAMIFICATION, value)

    fun setNeedRetryGetEnableRound2(value: Int) =
        pref.putValue(KEY_RETRY_GAMIFICATION_R2, value)

    /**
     * Returns the stored Int, not a Boolean. The default is RetryEnableGamification.NONE.value.
     */
    fun isNeedRetryGetEnableRound2() = pref.getValue(KEY_RETRY_GAMIFICATION_R2, RetryEnableGamification.NONE.value)

    fun isAskPasswordOnTrade() = pref.getValue(KEY_ASK_PASSWORD_ON_TRADE, false)

    fun isOnRound2Gamification() = pref.getValue(KEY_ON_ROUND_2_GAMIFICATION, false)

    // Property forms of the accessors above; callers use both forms.
    val sessionTimeout: SessionTimeout
        @JvmName("sessionTimeoutProp") get() = getSessionTimeout()

    val stringLanguage: String
        @JvmName("stringLanguageProp") get() = getStringLanguage()

    var isRememberAccountNoOnLogin: Boolean
        @JvmName("isRememberAccountNoOnLoginProp") get() = isRememberAccountNoOnLogin()
        @JvmName("setRememberAccountNoOnLoginProp") set(value) = setRememberAccountNoOnLogin(value)

    var isP2UserActiveLogin: Boolean
        @JvmName("isP2UserActiveLoginProp") get() = isP2UserActiveLogin()
        @JvmName("setP2UserActiveLoginProp") set(value) = setP2UserActiveLogin(value)

    /**
     * Reads and writes the same key as isP2UserActiveLogin; it is just a second name for it.
     */
    var p2UserActiveLogin: Boolean
        @JvmName("getP2UserActiveLoginProp") get() = isP2UserActiveLogin()
        @JvmName("setP2UserActiveLoginProp2") set(value) = setP2UserActiveLogin(value)

    var isOnRound2Gamification: Boolean
        @JvmName("isOnRound2GamificationProp") get() = isOnRound2Gamification()
        @JvmName("setOnRound2GamificationProp") set(value) = setOnRound2Gamification(value)

    /**
     * Another name for isOnRound2Gamification, backed by the same key.
     */
    var onRound2Gamification: Boolean
        @JvmName("getOnRound2GamificationProp") get() = isOnRound2Gamification()
        @JvmName("setOnRound2GamificationProp2") set(value) = setOnRound2Gamification(value)

    var isNeedRetryGetEnableRound2: Int
        @JvmName("isNeedRetryGetEnableRound2Prop") get() = isNeedRetryGetEnableRound2()
        @JvmName("setNeedRetryGetEnableRound2Prop") set(value) = setNeedRetryGetEnableRound2(value)

    /**
     * Another name for isNeedRetryGetEnableRound2, backed by the same key.
     */
    var needRetryGetEnableRound2: Int
        @JvmName("getNeedRetryGetEnableRound2Prop") get() = isNeedRetryGetEnableRound2()
        @JvmName("setNeedRetryGetEnableRound2Prop2") set(value) = setNeedRetryGetEnableRound2(value)
}
