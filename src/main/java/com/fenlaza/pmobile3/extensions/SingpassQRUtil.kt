/*
 * Recognizes Singpass QR links and opens them. A link qualifies with an intent or https scheme,
 * one of three known hosts and exactly one path segment from a fixed set; the String overloads
 * parse and delegate. Intent-scheme links launch their parsed intent, and https links go to
 * Singpass Mobile when it is installed; otherwise the intent's browser fallback URL is loaded into
 * the WebView.
 */
package com.fenlaza.pmobile3.extensions

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.WebView

object SingpassQRUtil {
    const val HTTPS_SCHEME = "https"
    const val INTENT_SCHEME = "intent"
    const val TRIGGER_URL = "app.singpass.gov.sg"
    const val LEGACY_TRIGGER_URL = "singpassmobile.sg"
    const val LEGACY_WWW_TRIGGER_URL = "www.singpassmobile.sg"
    /**
     * Matched against the single path segment after lowercasing, so QRLogin and qrlogin both
     * qualify.
     */
    val REQUIRED_PATH_PARAMS = arrayOf("qrlogin", "sgverify", "docsign", "txnsign")
    /**
     * Extra name read from an intent-scheme link to find the fallback page.
     */
    const val CHROME_INTENT_FALLBACK_URL = "browser_fallback_url"

    fun isSingpassQrCode(uri: Uri): Boolean {
        val scheme = uri.scheme
        val paths = uri.pathSegments
        val host = uri.host

        if (scheme.isNullOrBlank() || paths.isNullOrEmpty() || (
                    host.isNullOrBlank())
        ) {
            return false
        }
        // Only support 1 layer
        if (paths.count() > 1) {
            return false
        }
        val path = paths.first()
        // All three checks must hold; scheme and host compare case-insensitively, so HTTPS with an
        // upper-case host still passes.
        return (scheme.equals(INTENT_SCHEME, ignoreCase = true) || scheme.equals(
            HTTPS_SCHEME,
            ignoreCase = true,
        )) &&
                (host.equals(LEGACY_TRIGGER_URL, ignoreCase = true) ||
                        host.equals(LEGACY_WWW_TRIGGER_URL, ignoreCase = true) ||
                        host.equals(TRIGGER_URL, ignoreCase = true)) &&
                (REQUIRED_PATH_PARAMS.contains(path.lowercase()))
    }

    fun isSingpassQrCode(url: String): Boolean {
        val uri = Uri.parse(url)
        return isSingpassQrCode(uri)
    }

    fun handleSingpassQrCode(uri: Uri, context: Context, view: WebView?): Boolean {
        val packageManager = context.packageManager
        var intent: Intent?
        // For intent scheme
        if (uri.scheme.equals(INTENT_SCHEME, ignoreCase = true)) {
            try {
                // A malformed intent link throws here and the catch returns false. Adding the
                // browsable category and clearing component and selector keep the parsed intent
                // from naming an explicit target.
                intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.component = null
                intent.selector = null
                // Open the intent if an activity can handle it, otherwise load the fallback URL
                return if (packageManager.resolveActivity(intent, 0) != null) {
                    context.startActivity(intent)
                    true
                } else {
                    loadFallBackUrl(intent, view)
                }
            } catch (ex: Exception) {
                return false
            }
        } else {
            // For https scheme
            intent = Intent(Intent.ACTION_VIEW, uri)
            // An https link opens only when some activity resolves and an enabled Singpass Mobile
            // activity is among the matches; the intent is then restricted to that package.
            if (packageManager.resolveActivity(intent, 0) != null) {
                return if (checkSingPassMobileInstalled(
                        packageManager = packageManager,
                        intent = intent,
                    )
                ) {
                    intent.setPackage("sg.ndi.sp")
                    context.startActivity(intent)
                    true
                } else {
                    loadFallBackUrl(intent, view)
                }
            } else {
                // This intent was built without extras, so the fallback lookup finds nothing and
                // false is returned.
                return loadFallBackUrl(intent, view)
            }
        }
    }

    //region SingPassMobile Checking
    @Suppress("NestedBlockDepth")
    private fun checkSingPassMobileInstalled(
        packageManager: PackageManager,
        intent: Intent,
    ): Boolean {
        var isSingPassMobileInstalled = false
        // Stops at the first enabled activity from the sg.ndi.sp package; an empty match list
        // yields false.
        val packageList = packageManager.queryIntentActivities(intent, 0)
        if (packageList.isNotEmpty()) {
            for (info in packageList) {
                if (info.activityInfo.packageName.equals("sg.ndi.sp", ignoreCase = true) &&
                    info.activityInfo.enabled
                ) {
                    isSingPassMobileInstalled = true
                    break
                }
            }
        }
        return isSingPassMobileInstalled
    }

    /**
     * Returns true only after loading a non-null fallback URL; a null intent, null WebView or
     * absent extra gives false.
     */
    private fun loadFallBackUrl(intent: Intent?, view: WebView?): Boolean {
        intent?.let { qrIntent ->
            view?.let { webView ->
                val fallBackUrl = qrIntent.getStringExtra(
                    CHROME_INTENT_FALLBACK_URL,
                )
                fallBackUrl?.let {
                    webView.loadUrl(it)
                    return true
                }
            }
        }
        return false
    }

    fun handleSingpassQrCode(url: String, context: Context, view: WebView?): Boolean {
        val uri = Uri.parse(url)
        return handleSingpassQrCode(uri, context, view)
    }
    //endregion
}
