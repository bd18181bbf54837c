/*
 * Holds the state of one incoming AppsFlyer deep link: its screen name, an optional flow tag, the
 * raw JSON payload, a CTA link and an error flag. onReceiveData stores the screen name and
 * payload, and each id getter parses the stored payload again on every call to read one key.
 * getLinkUrlAOPCustom copies every payload key into a URL and then clears the payload. Any id
 * reads therefore have to happen before it is called. Each clearing method resets a different
 * subset of fields.
 */
package com.fenlaza.pmobile3.viewmodels.appsflyer

import android.net.Uri
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.appsflyer.AppsFlyerKey
import com.fenlaza.pmobile3.appsflyer.AppsFlyerValue
import com.fenlaza.pmobile3.constant.LanguageApp
import com.fenlaza.pmobile3.constant.LanguageString
import com.fenlaza.pmobile3.extensions.getStringValue
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import org.json.JSONException
import org.json.JSONObject

class AppsflyerViewModel : ViewModel() {
    private var screenName: String? = null
    private var flow: String? = null
    /**
     * Publicly settable, so callers can replace the payload directly without going through
     * onReceiveData.
     */
    var rawData: String? = null

    /**
     * Only onClearData resets this flag. onClearScreenNameAndFlow and onClearRawData leave it set.
     */
    private var isErrorLink = false
    private var ctaLink: String? = null

    fun onSetFlow(flow: String) {
        this.flow = flow
    }

    fun onReceiveData(screenName: String?, rawData: String?) {
        this.screenName = screenName
        this.rawData = rawData
    }

    /**
     * Leaves rawData, ctaLink and the error flag as they are, so the payload getters still return
     * values after this call.
     */
    fun onClearScreenNameAndFlow() {
        screenName = null
        flow = null
    }

    fun onClearRawData() {
        rawData = null
    }

    /**
     * True only when the screen name matches the GAOP trade value and the flow set through
     * onSetFlow is "sign_up". If either field is null, the result is false.
     */
    fun isDeeplinkGAOP(): Boolean {
        return screenName == AppsFlyerValue.TRADE_GAOP.value && flow == "sign_up"
    }

    /**
     * Each top-level payload key becomes a query parameter on aopURL, and lang is appended last.
     * For example, the payload {"a":"1","b":"2"} adds a=1 and b=2, followed by lang=<language
     * code>.
     */
    fun getLinkUrlAOPCustom(aopURL: String?): String {
        val uri: Uri = Uri.parse(aopURL)
        val builder = uri.buildUpon()
        try {
            // A payload that cannot be parsed, including a null one, throws here. The catch then
            // adds no payload keys, so the URL keeps only its own parameters plus lang.
            val jsonObject = JSONObject(rawData ?: "")
            val rootKey: Iterator<String> = jsonObject.keys()
            while (rootKey.hasNext()) {
                val key = rootKey.next()
                val value = jsonObject.getStringValue(key)
                builder.appendQueryParameter(key, value)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val data = builder.appendQueryParameter("lang", getStringLanguage()).toString()
        // The payload is consumed here, so any onGet... call made after this returns null.
        onClearRawData()
        return data
    }

    private fun getStringLanguage(): String {
        // Both Chinese variants map to a single Chinese code. Every language other than Japanese
        // falls back to English.
        return when (getSettingGeneralApp(AppApplication.instance).language) {
            LanguageApp.CHINESE_SIMPLIFIED, LanguageApp.CHINESE_TRADITIONAL -> LanguageString.CHINESE.text
            LanguageApp.JAPANESE -> LanguageString.JAPANESE.text
            else -> LanguageString.ENGLISH.text
        }
    }

    /**
     * Leaves flow set. Only onClearScreenNameAndFlow resets it.
     */
    fun onClearData() {
        this.screenName = null
        this.rawData = null
        this.isErrorLink = false
        ctaLink = null
    }

    /**
     * A null payload yields null without parsing. Invalid JSON is logged and also yields null. The
     * getters below follow the same pattern.
     */
    fun onGetId(): String? {
        return rawData?.let {
            try {
                JSONObject(it).getStringValue(AppsFlyerKey.ID.value)
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            }
        }
    }

    fun onGetArticleId(): String? {
        return rawData?.let {
            try {
                JSONObject(it).getStringValue(AppsFlyerKey.ARTICLE_ID.value)
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            }
        }
    }

    fun onGetContentURI(): String? {
        return rawData?.let {
            try {
                JSONObject(it).getStringValue(AppsFlyerKey.CONTENT_URI.value)
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            }
        }
    }

    fun onGetAnalystCallID(): String? {
        return rawData?.let {
            try {
                JSONObject(it).getStringValue(AppsFlyerKey.ANALYST_CALL_ID.value)
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * The key name comes from AppsFlyerValue rather than AppsFlyerKey.
     */
    fun onGetDigitalAssetNFTDropId(): String? {
        return rawData?.let {
            try {
                JSONObject(it).getStringValue(AppsFlyerValue.DIGITAL_ASSET_NFT_ID.value)
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            }
        }
    }

    fun onGetScreenName(): String? {
        return screenName
    }

    fun onGetCategory(): String? {
        return rawData?.let {
            try {
                JSONObject(it).getStringValue(AppsFlyerKey.CATEGORY.value)
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            }
        }
    }

    fun onGetGroupId(): String? {
        return rawData?.let {
            try {
                JSONObject(it).getStringValue(AppsFlyerKey.GROUP_ID.value)
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            }
        }
    }

    fun onGetPostId(): String? {
        return rawData?.let {
            try {
                JSONObject(it).getStringValue(AppsFlyerKey.POST_ID.value)
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Catches any Exception and returns null without logging, unlike the getters that catch only
     * JSONException.
     */
    fun getQuestTaskId(): String? {
        return try {
            rawData?.let {
                JSONObject(it).getStringValue(AppsFlyerKey.QUEST_TASK_ID.value)
            }
        } catch (e: Exception) {
            null
        }
    }

    fun getQuestTaskTitle(): String? {
        return try {
            rawData?.let {
                JSONObject(it).getStringValue(AppsFlyerKey.QUEST_TASK_TITLE.value)
            }
        } catch (e: Exception) {
            null
        }
    }

    fun onGetScreenerId(): String? {
        return rawData?.let {
            try {
                JSONObject(it).getStringValue(AppsFlyerValue.ME_SCREENER_ID.value)
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Reads from the rawData argument, which shadows the field. Called with no argument, it
     * returns null instead of reading the stored payload.
     */
    fun getPromoId(rawData: String? = null): String? {
        return rawData?.let {
            try {
                JSONObject(it).getStringValue(AppsFlyerKey.PROMOTION_ID.value)
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            }
        }
    }

    fun setCTADeepLink(link: String?) {
        ctaLink = link
    }

    /**
     * Returns an empty string when no CTA link has been set or after onClearData.
     */
    fun getCTADeepLink(): String {
        return ctaLink ?: ""
    }

    /**
     * Marks that the AppsFlyer link could not be processed.
     */
    fun setErrorLink() {
        isErrorLink = true
    }

    /**
     * Returns true if the AppsFlyer link could not be processed.
     */
    fun getErrorLink() = isErrorLink

    /**
     * Matches on the screen name alone. The flow is not checked.
     */
    fun isNotificationInboxAnnouncements(): Boolean {
        return screenName == AppsFlyerValue.ME_NOTIFICATION_ANNOUNCEMENTS.value
    }
}
