/*
 * Wraps the AppsFlyer SDK to start tracking, route deep links and log analytics events, and copies
 * each event to Firebase. Deep links reach the SDK through performOnDeepLinking. The listener
 * registered by onSubscribeForDeepLink checks the click event with isKeyRight and isScreenRight
 * before calling the success callback. Event helpers build a value map and pass it to sendEvent.
 * sendEvent strips the "freemium_" prefix for AppsFlyer but gives Firebase the unchanged name.
 * logAppsflyerLogin sets the customer user id, then hashes the identifiers in sendAppsflyerEvent.
 */
package com.fenlaza.pmobile3.appsflyer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.appsflyer.AppsFlyerLib
import com.appsflyer.AppsFlyerProperties
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.appsflyer.deeplink.DeepLinkResult
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.extensions.hashSha256
import com.fenlaza.pmobile3.extensions.isEmailValid
import com.fenlaza.pmobile3.extensions.isPhoneValid
import com.fenlaza.pmobile3.extensions.lowerCase
import com.fenlaza.pmobile3.firebase.FirebaseExt
import com.fenlaza.pmobile3.utils.convertToSha1
import org.json.JSONObject
import timber.log.Timber
import java.util.HashMap

object AppsflyerManager {

    /**
     * Only ever assigned this object, so it is either null or the object itself.
     */
    private var instance: AppsflyerManager? = null
    /**
     * Fetched once when the object is initialised. Every call goes through ?. so a null SDK
     * instance turns each call into a no-op.
     */
    private val appsflyer: AppsFlyerLib? =
            AppsFlyerLib.getInstance()
    private const val ONELINK_URL_PRODUCT = "poems.onelink.me"
    const val DEEP_LINK_TAG = "appsflyer"
    private const val ONELINK_URL_UAT = "tdt-asia.onelink.me"
    const val FLAVOR_UAT = "uat"
    const val FLAVOR_DEV = "dev"

    /**
     * Lazily stores and returns the object itself, so the result is never null.
     */
    fun getInstance(): AppsflyerManager? {
        if (instance == null) synchronized(AppsflyerManager::class.java) {
            if (instance == null) instance = this
        }
        return instance
    }

    fun getOneLinkUrl(): String{
        return ONELINK_URL_PRODUCT
    }

    /**
     * Returns silently when either the context or its application context is null. The SDK only
     * ever receives the application context.
     */
    fun performOnDeepLinking(intent: Intent, context: Context?) {
        context ?: return
        val applicationContext = context.applicationContext ?: return
        appsflyer?.performOnDeepLinking(intent, applicationContext.applicationContext)
    }

    /**
     * Needs an activity because start and push-data handling are both called with it.
     * setResolveDeepLinkURLs lets the SDK resolve links wrapped by the two listed domains.
     */
    fun initAppsflyer(activity: AppCompatActivity) {
        appsflyer?.start(activity)
        appsflyer?.sendPushNotificationData(activity)
        appsflyer?.setResolveDeepLinkURLs("facebook.com", "google.com")
    }

    fun onSubscribeForDeepLink(
            callbackDeeplinkSuccess: ((screenName: String, deepLinkValueString: String) -> Unit),
            callbackDeeplinkError: ((DeepLinkResult.Error) -> Unit)
    ) {
        // Status mapping: FOUND with a valid click event and a known screen calls success with the
        // screen name and the whole click event as a JSON string. FOUND with an invalid event
        // gives UNEXPECTED, NOT_FOUND gives TIMEOUT, and any other status forwards the SDK's own
        // error.
        appsflyer?.subscribeForDeepLink { deepLinkResult: DeepLinkResult ->
            when (deepLinkResult.status) {
                DeepLinkResult.Status.FOUND -> {
                    Timber.tag(DEEP_LINK_TAG).d("Deep link found")
                    val jsonMap = deepLinkResult.deepLink.clickEvent
                    if (jsonMap == null || !isKeyRight(jsonMap)) {
                        callbackDeeplinkError.invoke(DeepLinkResult.Error.UNEXPECTED)
                    } else {
                        // isKeyRight returning true already proves this key exists, so getString
                        // does not fail on a missing key here.
                        val screenName =
                                jsonMap.getString(AppsFlyerKey.SCREEN_NAME.value)
                        if (isScreenRight(screenName)) {
                            callbackDeeplinkSuccess.invoke(screenName, jsonMap.toString())
                        } else {
                            callbackDeeplinkError.invoke(DeepLinkResult.Error.UNEXPECTED)
                        }
                    }
                }
                DeepLinkResult.Status.NOT_FOUND -> {
                    Timber.tag(DEEP_LINK_TAG).d("Deep link not found")
                    callbackDeeplinkError.invoke(DeepLinkResult.Error.TIMEOUT)
                }
                else -> {
                    val dlError = deepLinkResult.error
                    callbackDeeplinkError.invoke(dlError!!)
                }
            }
        }
    }

    /**
     * Needs an exact match against AppsFlyerScreenName.mListScreenName.
     */
    private fun isScreenRight(screenName: String): Boolean {
        return AppsFlyerScreenName.mListScreenName.contains(screenName)
    }

    /**
     * Used to check invalid deep link
     */
    private fun isKeyRight(jsonMap: JSONObject): Boolean {
        // Indexing a JSONObject throws when the key is absent. A link without a screen name
        // therefore lands in the outer catch and returns false. A screen name containing the
        // COUNTER_DETAIL value but no id key fails in the inner catch.
        try {
            val screenName = jsonMap[AppsFlyerKey.SCREEN_NAME.value]
            if (screenName is CharSequence && screenName.contains(AppsFlyerValue.COUNTER_DETAIL.value)) {
                try {
                    // A counter detail link must carry an id
                    jsonMap[AppsFlyerKey.ID.value]
                } catch (e: Exception) {
                    e.printStackTrace()
                    return false
                }
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Sends at most one parameter, built by prepareParameter.
     */
    fun onSendEventTracking(
        context: Context?,
        eventName: String,
        key: String?,
        value: Any?
    ) {
        return sendEvent(
            context,
            eventName,
            prepareParameter(
                key,
                value
            )
        )
    }

    /**
     * Returns an empty map when the key is null or empty or the value is null. For example,
     * ("price", 5) gives {price=5} and (null, 5) gives {}.
     */
    fun prepareParameter(
        eventName: String?,
        eventValue: Any?
    ): HashMap<String, Any> {
        val eventValues = HashMap<String, Any>()
        if (eventName == null || eventName.isEmpty() || eventValue == null) {
            return eventValues
        }
        eventValues[eventName] = eventValue
        return eventValues
    }

    fun sendEvent(
            context: Context?,
            eventName: String,
            eventValues: Map<String, Any>,
            callbackError: ((errorCode: Int, errorDesc: String) -> Unit)? = null,
            callbackSuccess: (() -> Unit)? = null
    ) {
        if (context != null) {
            // Every "freemium_" occurrence is removed, so "freemium_watchlist_follow" reaches
            // AppsFlyer as "watchlist_follow". "freemium_user_Login" is the one name kept intact.
            val name = if(eventName == "freemium_user_Login") eventName else eventName.replace("freemium_", "")

            // The callbacks fire only from this AppsFlyer request. With a null context neither
            // callback ever runs.
            appsflyer?.logEvent(context, name, eventValues, object : AppsFlyerRequestListener {
                override fun onSuccess() {
                    callbackSuccess?.invoke()
                }

                override fun onError(errorCode: Int, errorDesc: String) {
                    callbackError?.invoke(errorCode, errorDesc)
                }
            })
        }

        // Runs even when context is null, so Firebase still gets the original event name with
        // every value converted via toString.
        val bundle = Bundle()
        eventValues.forEach {
            bundle.putString(it.key, it.value.toString())
        }

        FirebaseExt.logEvent(eventName, bundle)
    }


    fun sendAppsflyerDeleteCounterEvent( context: Context?, counterName: String?) {
        context?.let {
            val eventValues = HashMap<String, Any>()
            eventValues["counter_name"] = counterName ?: ""
            // A null counter name is logged as an empty string rather than dropped.
            sendEvent(context, "freemium_watchlist_delete", eventValues)
        }
    }

    fun sendAppsflyerAddCounterEvent(context: Context?, counterName: String?) {
        context?.let {
            val eventValues = HashMap<String, Any>()
            eventValues["counter_name"] = counterName ?: ""
            sendEvent(context, "freemium_watchlist_follow", eventValues)
        }
    }

    fun sendAppsflyerBookmarkEvent(context: Context?, postId: String?) {
        context?.let {
            val eventValues = HashMap<String, Any>()
            eventValues["post_id"] = postId ?: ""
            // After prefix stripping, both calls send "community_post_bookmark" to AppsFlyer,
            // while Firebase receives two distinct names. The same pairing appears in the
            // community helpers below.
            sendEvent(context, "community_post_bookmark", eventValues)
            sendEvent(context, "freemium_community_post_bookmark", eventValues)
        }
    }

    fun sendAppsflyerMorningNoteEvent(context: Context?, id: String?) {
        context?.let {
            val eventValues = HashMap<String, Any>()
            eventValues["daily_morning_note_id"] = id ?: ""
            sendEvent(context, "community_ideas_banner", eventValues)
            sendEvent(context, "freemium_community_ideas_banner", eventValues)
        }
    }

    fun sendAppsflyerMarketJournalEvent(context: Context?, id: String?) {
        context?.let {
            val eventValues = HashMap<String, Any>()
            eventValues["market_journal_id"] = id ?: ""
            sendEvent(context, "community_ideas_banner", eventValues)
            sendEvent(context, "freemium_community_ideas_banner", eventValues)
        }
    }

    fun sendAppsflyerThematicPortfolioEvent(context: Context?) {
        context?.let {
            // Separate empty maps, so both events carry no parameters and Firebase gets an empty
            // bundle.
            sendEvent(context, "community_ideas_thematic_portfolio", HashMap())
            sendEvent(context, "freemium_community_ideas_thematic_portfolio", HashMap())
        }
    }

    /**
     * Unlike the counter helpers, there is no null-context guard. A null context skips AppsFlyer
     * but still logs to Firebase.
     */
    fun senAppsflyerJoinGroupEvent(context: Context?, groupName: String) {
        val eventValues = HashMap<String, Any>()
        eventValues["group_name"] = groupName
        sendEvent(context, "community_group_join", eventValues)
        sendEvent(context, "freemium_community_group_join", eventValues)
    }

    fun senAppsflyerGlobalSearchEvent(context: Context?, eventName: String, searchKey: String) {
        val eventValues = HashMap<String, Any>()
        eventValues["search_key"] = searchKey
        sendEvent(context, eventName, eventValues)
    }

    fun sendAppsflyerAOPEvent(context: Context?, eventName: String, json: String) {
        context?.let {
            // Stays null if the JSON fails to parse, so a malformed string sends nothing. Values
            // are copied with opt, keeping nested JSON types as they are.
            var eventValues: HashMap<String, Any>? = null
            try {
                val jsonObject = JSONObject(json)
                eventValues = HashMap()
                val keys = jsonObject.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    eventValues[key] = jsonObject.opt(key)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            eventValues?.let { sendEvent(context, eventName, it) }
        }
    }

    fun sendAppsflyerEvent(
            keyID: String?,
            accNo: String?,
            mid: String? = null,
            eid: String? = null,
            context: Context = AppApplication.getInstance()
    ) {
        // user_id is sent raw. mid is SHA-256 hashed, and eid is lowercased before hashing so
        // different email casings give the same hash. The login event is sent only when at least
        // one of these three keys was added.
        val eventValues = HashMap<String, Any>()
        keyID?.let { eventValues["user_id"] = it }
        if (!mid.isNullOrEmpty()) {
            eventValues["mid"] = mid.hashSha256()
        }
        if (!eid.isNullOrEmpty()) {
            eventValues["eid"] = eid.lowerCase().hashSha256()
        }
        if (eventValues.size > 0) {
            sendEvent(context, "login", eventValues)
        }
        // The account number is SHA-1 hashed into pid and sent under "freemium_user_Login", which
        // sendEvent does not rename.
        if (accNo != null) {
            val pidValues = HashMap<String, Any>()
            pidValues["pid"] = accNo.convertToSha1()
            sendEvent(context, "freemium_user_Login", pidValues)
        }
    }

    fun logAppsflyerLogin(keyId: String?, accountNo: String?) {
        AppsFlyerProperties.getInstance().getString("AppUserId")
        // Sets the customer user id before any login event is sent.
        AppsFlyerLib.getInstance().setCustomerUserId(keyId)
        // A phone number account carries a "?" that is stripped before validation
        val phone = if (accountNo?.replace("?", "").isPhoneValid()
                && accountNo != null && accountNo.contains("?")) accountNo.replace("?", "") else null
        // A valid email is passed as eid, so it is lowercased and hashed downstream.
        val email = if (accountNo.isEmailValid()) accountNo else null
        // The raw accountNo is also passed, so a pid event follows whenever it is non-null, even
        // if it is neither a phone nor an email.
        sendAppsflyerEvent(keyId, accountNo, phone, email)
    }

}
