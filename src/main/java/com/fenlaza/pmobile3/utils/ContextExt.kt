/*
 * Extension helpers that take a Context or fragment to open URLs in the Play Store, a browser or a
 * Chrome custom tab, copy text to the clipboard, build label lists from string resources and react
 * to streak check-in results. The custom tab helpers work asynchronously: binding to the service
 * returns at once, and the tab is launched later from the connection callback. Failures are logged
 * or swallowed rather than thrown.
 */
package com.fenlaza.pmobile3.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.MainActivity
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.viewmodels.profile.gamification.StreakCheckInViewModel
import timber.log.Timber

/**
 * Returns false for a null url, or when startActivity throws, for example when no activity handles
 * the intent within that package.
 */
fun Context.moveToPlayStore(url: String?): Boolean {
    url ?: return false
    return try {
        startActivity(
            Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse(url))
                .setPackage("com.android.vending")
        )
        true
    } catch (e: Exception) {
        Timber.e(e)
        false
    }
}

fun Context.openBrowser(url: String?) {
    if (url.isNullOrBlank()) return

    // A null or blank url returns early; exceptions are logged and not rethrown.
    try {
        val intent = Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse(url))
        // Only launched when the context is the main activity
        (this as? MainActivity)?.startActivity(intent)
    } catch (e: Exception) {
        Timber.e(e)
    }
}

/**
 * The return value of bindCustomTabsService is ignored, so when binding does not succeed no tab
 * opens and the caller is not told.
 */
fun Context.openWithCustomTab(url: String) {
    val packageName = "com.android.chrome"

    CustomTabsClient.bindCustomTabsService(this, packageName,
        object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(
                name: ComponentName,
                client: CustomTabsClient
            ) {
                val customTabsIntent = CustomTabsIntent.Builder().build()

                // Warms up the browser before the launch; zero is passed as the flags argument.
                client.warmup(0L)

                customTabsIntent.launchUrl(
                    this@openWithCustomTab,
                    Uri.parse(url)
                )

                // Unbinds as soon as the tab is launched, so this overload holds no connection
                // afterwards.
                this@openWithCustomTab.unbindService(this)
            }

            override fun onServiceDisconnected(name: ComponentName) {
            }
        }
    )
}

/**
 * Like the overload above, but attaches a session whose callback reports navigation events. This
 * overload never calls unbindService, so the connection stays bound after launch.
 */
fun Context.openWithCustomTab(
    url: String,
    onTabHidden: () -> Unit
) {
    val packageName = "com.android.chrome"

    CustomTabsClient.bindCustomTabsService(this, packageName,
        object : CustomTabsServiceConnection() {

            override fun onCustomTabsServiceConnected(
                componentName: ComponentName,
                client: CustomTabsClient
            ) {
                val builder = CustomTabsIntent.Builder()

                val callback = object : CustomTabsCallback() {
                    override fun onNavigationEvent(
                        navigationEvent: Int,
                        extras: Bundle?
                    ) {
                        // TAB_HIDDEN comes from CustomTabsCallback; every other navigation event
                        // is ignored.
                        if (navigationEvent == TAB_HIDDEN) {
                            onTabHidden()
                        }
                    }
                }

                // newSession can return null; the tab then launches without a session, and
                // onTabHidden never fires.
                val session = client.newSession(callback)

                session?.let { builder.setSession(it) }

                val customTabsIntent = builder.build()
                client.warmup(0L)

                customTabsIntent.launchUrl(
                    this@openWithCustomTab,
                    Uri.parse(url)
                )
            }

            override fun onServiceDisconnected(name: ComponentName) {}
        }
    )
}

/**
 * Nullable receiver: a null context or null text copies nothing. The label falls back to "text"
 * when it is null.
 */
fun Context?.copyToClipboard(text: String?, label: String? = null) {
    this ?: return
    text ?: return

    with(
        applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    ) {
        val clip = ClipData.newPlainText(label ?: "text", text)
        this?.setPrimaryClip(clip)
    }
}

/**
 * Returns 14 labels in the fixed order of the resource ids below.
 */
fun Context.getListStringTitleOutStanding(): ArrayList<String> {
    return arrayListOf(
        getString(R.string.fundSourceLabel),
        getString(R.string.dueDateLabel),
        getString(R.string.fundCurrencyLabel),
        getString(R.string.giroLabel),
        getString(R.string.epsLabel),
        getString(R.string.bankLabel),
        getString(R.string.bankAccountLabel),
        getString(R.string.outstandingNumberofDaysLabel),
        getString(R.string.settlementDateLabel),
        getString(R.string.investmentTypeLabel),
        getString(R.string.transactionTypeLabel),
        getString(R.string.orderSourceLabel),
        getString(R.string.orderStatusLabel),
        getString(R.string.settlementAmountLabel)
    )
}

/**
 * Both observers use viewLifecycleOwner, so this must be called while the fragment's view exists.
 * The check-in observer's success handler does nothing.
 */
fun BaseFragment.initStreakCheckInObserver(viewModels: StreakCheckInViewModel) {
    viewModels.mStreakCheckInLiveData.observe(viewLifecycleOwner) { response ->
        response.handleSuccessResult {
        }
    }

    viewModels.mStreakNotificationLiveData.observe(viewLifecycleOwner) { response ->
        response.handleSuccessResult {
            it?.coins?.let { coins ->
                if (coins > 0) {
                    val message = getString(
                        R.string.coinsEarnedForCheckInLabel,
                        coins.toString()
                    )

                    // The toast appears only while the fragment has an activity, but the date
                    // below is saved either way.
                    activity?.let { activity ->
                        activity.showCustomToast(
                            message,
                            true,
                            R.drawable.icon_coins
                        )
                    }

                    PrefUser.saveDateStreakCheckIn(getDateToday())
                }
            }
        }
    }
}
