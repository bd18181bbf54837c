/*
 * Turns app actions into Firebase Analytics events. Most log* helpers build an event name by
 * prefixing the caller's event string and delegate to the vararg logEvent, which debug-logs the
 * pairs and sends them as a Bundle. The Bundle overload and the campaign and login helpers call
 * FirebaseAnalytics.getInstance with AppApplication.instance instead, so they depend on that
 * instance.
 */
package com.fenlaza.pmobile3.firebase

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.utils.convertToSha1
import timber.log.Timber

object FirebaseExt {
    fun logEvent(eventName: String, vararg params: Pair<String, String>) {
        Timber.d("Firebase log event: $eventName, params = ${params.joinToString { "(${it.first}, ${it.second})" }}")
        // bundleOf stores each pair as a string entry; with a duplicate key the last value wins.
        Firebase.analytics.logEvent(eventName, bundleOf(*params))
    }

    fun logEvent(eventName: String, params: Bundle) {
        // params.get is used only to build the debug string, and the bundle is passed on
        // unchanged.
        Timber.d("Firebase log event: $eventName, params = ${params.keySet().joinToString { "($it, ${params.get(it)})" }}")
        FirebaseAnalytics.getInstance(AppApplication.instance).logEvent(eventName, params)
    }

    fun logCampaignEvent(param: UtmParam) {
        val bundle = bundleOf(
            "source" to param.source,
            "campaign" to param.campaign,
            "medium" to param.medium
        )
        // The same bundle is logged under both campaign_details and app_open, so each campaign hit
        // produces two events.
        FirebaseAnalytics.getInstance(AppApplication.instance).apply {
            logEvent("campaign_details", bundle)
            logEvent("app_open", bundle)
        }

    }

    fun logLogInEvent(accountNo: String) {
        // The raw account number is not sent here; both the user_id parameter and the analytics
        // user ID receive the convertToSha1 result.
        val accountHash = accountNo.convertToSha1()
        FirebaseExt.logEvent("login", "user_id" to accountHash)
        FirebaseAnalytics.getInstance(AppApplication.instance).setUserId(accountHash)
    }

    fun logSignupEvent(event: String) {
        // With no params the event carries an empty bundle.
        logEvent(event)
    }

    fun logTradeEvent() {
        logEvent("registeredUsers_AOP")
    }

    fun logWatchListEvent(event: String, vararg params: Pair<String, String>) {
        // Each watchlist action is recorded twice, e.g. event "add" gives watchlist_add and
        // freemium_watchlist_add.
        logEvent("watchlist_$event", *params)
        logEvent("freemium_watchlist_$event", *params)
    }

    fun logCounterDetailEvent(event: String, vararg params: Pair<String, String>) {
        logEvent("counter_$event", *params)
    }

    fun logTradeStockEvent(event: String, vararg params: Pair<String, String>) {
        logEvent("trade_stpos_$event", *params)
    }

    fun logTradeUTEvent(event: String, vararg params: Pair<String, String>) {
        logEvent("trade_ut_$event", *params)
    }

    fun logTradeCFDEvent(event: String, vararg params: Pair<String, String>) {
        logEvent("trade_cfd_$event", *params)
    }

    fun logTradeBondsEvent(event: String, vararg params: Pair<String, String>) {
        logEvent("trade_bondpos_$event", *params)
    }

    fun logCustomerPortalEvent(event: String, vararg params: Pair<String, String>) {
        // Example: event "login" becomes HP_login.
        logEvent("HP_$event", *params)
    }

    fun logTradeRoboEvent(event: String, vararg params: Pair<String, String>) {
        // Unlike the other trade helpers, the event name is used without a prefix.
        logEvent(event, *params)
    }
}
