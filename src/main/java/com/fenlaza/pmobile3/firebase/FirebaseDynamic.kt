/*
 * Resolves a Firebase Dynamic Link from an incoming intent, pulls UTM campaign values out of it
 * and reports them to analytics before calling back. handleDynamicLink registers listeners tied to
 * the activity, and both its success and failure paths end in sendToFirebaseAnalytic, which
 * forwards a non-null UtmParam to FirebaseExt.logCampaignEvent. The extension functions on Uri,
 * Intent and Bundle share one rule: source and campaign are required, and medium defaults to an
 * empty string.
 */
package com.fenlaza.pmobile3.firebase

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import timber.log.Timber

object FirebaseDynamic {

    /**
     * The success listener also fires when the intent carries no dynamic link.
     * In that case the received [PendingDynamicLinkData] is null.
     */
    fun handleDynamicLink(intent: Intent, activity: Activity, onFinish: (Boolean) -> Unit) {
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener(activity) { pendingDynamicLinkData ->
                Timber.d("Dynamic link = ${pendingDynamicLinkData?.link}")
                // UTM params come from the link, then from its UTM bundle, then from the intent
                var utmParam = pendingDynamicLinkData?.link?.getUtmParams()

                if (utmParam == null) {
                    pendingDynamicLinkData?.extensions?.let { utmParam = it.getUtmParams() }
                    if (utmParam == null) {
                        utmParam = intent.getUtmParams()
                    }
                }

                utmParam.sendToFirebaseAnalytic()
                // The callback reports true only when a link was resolved, so UTM values found
                // only in the intent still give false.
                onFinish(pendingDynamicLinkData?.link != null)
            }
            .addOnFailureListener(activity) { e -> Timber.e(e)
                // On failure only the intent is searched, so campaign data in its URI or extras is
                // still logged.
                intent.getUtmParams().sendToFirebaseAnalytic()
                onFinish(false)
            }
    }

}

fun Uri?.getUtmParams(): UtmParam? {
    val source = this?.getQueryParamSafely("utm_source")
    val campaign = this?.getQueryParamSafely("utm_campaign")
    val medium = this?.getQueryParamSafely("utm_medium") ?: ""
    // Example: ?utm_source=a&utm_campaign=b gives UtmParam(a, b, ""), while a missing utm_campaign
    // gives null.
    return if (source != null && campaign != null) UtmParam(source, campaign, medium) else null
}

fun Uri.getQueryParamSafely(key: String = "utm_source"): String? {
    return try {
        getQueryParameter(key)
    } catch (e: Exception) {
        Timber.e(e)
        null
    }
}

fun Intent.getUtmParams(): UtmParam? {
    // The data URI wins, and extras are read only when the URI is null or lacks source or
    // campaign.
    data.getUtmParams()?.let { return it }
    val source = getStringExtra("utm_source")
    val campaign = getStringExtra("utm_campaign")
    val medium = getStringExtra("utm_medium") ?: ""
    return if (source != null && campaign != null) UtmParam(source, campaign, medium) else null
}

fun Bundle.getUtmParams(): UtmParam? {
    val source = getString("utm_source")
    val campaign = getString("utm_campaign")
    val medium = getString("utm_medium") ?: ""
    return if (source != null && campaign != null) UtmParam(source, campaign, medium) else null
}

fun UtmParam?.sendToFirebaseAnalytic() {
    this?.let {
        FirebaseExt.logCampaignEvent(it)
    }
}
