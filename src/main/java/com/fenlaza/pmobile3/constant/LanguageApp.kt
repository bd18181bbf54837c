/*
 * Lists the languages the app can run in, each with a display name, a Locale, a stored integer
 * code and a localized label. The integer code is what gets persisted and is turned back into an
 * entry through getOrDefault.
 */
package com.fenlaza.pmobile3.constant

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.AppApplication
import java.util.Locale

enum class LanguageApp(val languageName: String, val locale: Locale, val valueOfLanguage: Int, val realName: String) {
    /**
     * All four fields are computed once, when the enum class first loads. So AUTO keeps the
     * default Locale from that moment, and AppApplication.instance must already be set before
     * LanguageApp is first touched.
     */
    AUTO("auto", Locale.getDefault(), 0, AppApplication.instance.getString(R.string.englishLanguageLabel)),
    ENGLISH("English", Locale.ENGLISH, 1, AppApplication.instance.getString(R.string.englishLanguageLabel)),
    CHINESE_SIMPLIFIED("Chinese", Locale.SIMPLIFIED_CHINESE, 2, AppApplication.instance.getString(R.string.chineseLanguageLabel)),
    JAPANESE("Japanese", Locale.JAPAN, 3, AppApplication.instance.getString(R.string.japaneseLanguageLabel)),
    /**
     * This entry shares languageName "Chinese" with CHINESE_SIMPLIFIED, so only locale,
     * valueOfLanguage and realName tell the two apart.
     */
    CHINESE_TRADITIONAL("Chinese", Locale.TRADITIONAL_CHINESE, 4, AppApplication.instance.getString(R.string.chineseTWLanguageLabel));

    companion object {
        /**
         * Scans the entries for a matching code, so 0 gives AUTO and 4 gives CHINESE_TRADITIONAL.
         * An unknown code such as 7 falls back to ENGLISH, not AUTO.
         */
        fun getOrDefault(valueLanguage: Int): LanguageApp {
            for (languageApp in LanguageApp.values()) {
                if (languageApp.valueOfLanguage == valueLanguage) {
                    return languageApp
                }
            }
            return ENGLISH
        }
    }
}
