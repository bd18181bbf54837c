package com.fenlaza.pmobile3.app

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.facebook.FacebookSdk
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.marketo.Marketo
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.ThemeApp
import com.fenlaza.pmobile3.digitalassetewallet.util.DownloadCompletedReceiver
import com.fenlaza.pmobile3.extensions.fragment.currentFragment
import com.fenlaza.pmobile3.extensions.restartApp
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.local.SessionPrefData
import com.fenlaza.pmobile3.model.DeepLinkCustomModel
import com.fenlaza.pmobile3.ui.common.AuthenticationViewCallback
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.customview.DialogW8Form
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.screens.dashboard.DashBoardScreen
import com.fenlaza.pmobile3.ui.screens.discover.tabGroups.FileDownloadService
import com.fenlaza.pmobile3.utils.MamboManager
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.IOException

class MainActivity : AppCompatActivity() {

    companion object {
        /**
         * These three extras together decide in isNoNeedHandleAppsflyer whether an intent differs
         * from the previous one.
         */
        const val NAME_SCREEN_TO_DEEP_LINK_RESULT_KEY = "NAME_SCREEN_TO_DEEP_LINK_RESULT_KEY"
        const val RAW_DATA_TO_DEEP_LINK_RESULT_KEY = "RAW_DATA_TO_DEEP_LINK_RESULT_KEY"
        const val ERROR_TO_DEEP_LINK_RESULT_KEY = "ERROR_TO_DEEP_LINK_RESULT_KEY"
    }

    private var mOldIntent: Intent? = null
    private var isFirstOpenApp = true
    private var mIntentFilter: IntentFilter? = null
    private var downloadReceiver: DownloadCompletedReceiver? = null
    private val listApiSensitiveError = ArrayList<(() -> Unit)?>()
    private lateinit var mReceiver: BroadcastReceiver
    private lateinit var updateUserStatusReceiver: BroadcastReceiver
    private lateinit var digitalAssetReceiver: BroadcastReceiver

    val marketoSdk: Marketo by lazy { Marketo.getInstance(this) }

    private fun registerUserStatus() {
        // Not exported, so only this app's own broadcasts reach updateUserStatusReceiver.
        val filter = IntentFilter(MA_RECEIVER_UPDATE_USER_STATUS_INTENT_FILTER)
        ContextCompat.registerReceiver(
            this,
            updateUserStatusReceiver,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED,
        )
    }

    override fun onResume() {
        super.onResume()
        onHandleAppsflyer(mOldIntent, intent)
        mIntentFilter?.let {
            // Only senders holding this permission can reach mReceiver, even though it is
            // exported.
            ContextCompat.registerReceiver(
                this,
                mReceiver,
                it,
                "permission.notification.order.alert.BONDS",
                null,
                ContextCompat.RECEIVER_EXPORTED
            )
        }

        // LocalBroadcastManager keeps one record per registerReceiver call, so registering again
        // would deliver each broadcast twice. Unregistering first is a no-op when nothing is
        // registered. It covers onPause followed by onResume without an onStop in between.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(sessionTimeoutReceiver)
        LocalBroadcastManager.getInstance(this).registerReceiver(
            sessionTimeoutReceiver,
            IntentFilter(
                MA_RECEIVER_SEND_SESSION_TIMEOUT_INTENT_FILTER
            )
        )

        LocalBroadcastManager.getInstance(this).unregisterReceiver(digitalAssetReceiver)
        LocalBroadcastManager.getInstance(this).registerReceiver(
            digitalAssetReceiver,
            IntentFilter(
                DIGITAL_ASSET_RECEIVER_INTENT_FILTER
            )
        )

        // A new receiver is created on every resume and unregistered in onPause.
        // ACTION_DOWNLOAD_COMPLETE is sent by the system DownloadManager, so the receiver must be
        // exported.
        downloadReceiver = DownloadCompletedReceiver()
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        ContextCompat.registerReceiver(this, downloadReceiver, filter, ContextCompat.RECEIVER_EXPORTED)
        downloadReceiver?.setOnStatusDownloadFile {
            // Statuses other than success and failure are only logged.
            when (it) {
                DownloadManager.STATUS_SUCCESSFUL -> {
                    Timber.d("Download Success!: $it")
                    val message = getString(R.string.downloadNFTMediaSuccess)
                    showCustomToast(message)
                }

                DownloadManager.STATUS_FAILED -> {
                    Timber.d("Download Fail!: $it")
                    val message = getString(R.string.downloadNFTMediaFailed)
                    showCustomToast(message, true)
                }

                else -> {
                    Timber.d("Download Media File: $it")
                }
            }
        }
        handleSessionTimeout()
    }

    private fun initObserver() {
        MamboManager.updateAllActivity.observe(this, {
            mamboViewModels.updateAllActivityAfterSignup()
        })
        FileDownloadService.downloadSuccessLiveData.observe(this, {
            val message = getString(R.string.file_success_download)
            this@MainActivity.showCustomToast(message, false)
        })
        FileDownloadService.downloadFailLiveData.observe(this, {
            val message = getString(R.string.file_faild_download)
            this@MainActivity.showCustomToast(
                message, true, R.drawable.ic_cancel_download
            )
        })
    }

    private fun setupAdsOnMeta() {
        val context = this
        // AdvertisingIdClient blocks, so the lookup runs on the IO dispatcher. If it throws, the
        // Facebook SDK calls below are skipped.
        lifecycleScope.launch {
            try {
                val adInfo = withContext(Dispatchers.IO) {
                    val advertisingIdClient = AdvertisingIdClient(context)
                    advertisingIdClient.start()
                    val id = advertisingIdClient.info
                    advertisingIdClient.finish()
                    id
                }
                val adTrackingEnabled = adInfo.isLimitAdTrackingEnabled()
                FacebookSdk.setAutoInitEnabled(adTrackingEnabled)
                FacebookSdk.fullyInitialize()
                FacebookSdk.setAdvertiserIDCollectionEnabled(adTrackingEnabled)
            } catch (exception: IOException) {
                exception.printStackTrace()
            } catch (e: GooglePlayServicesNotAvailableException) {
                e.printStackTrace()
            } catch (e: GooglePlayServicesRepairableException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Searches depth-first through fragments whose menu is visible. A sensitive page at this level
     * calls confirmSessionTimeout and stops this level's loop. Otherwise each visible fragment's
     * children are searched. If none is sensitive, nothing is shown.
     */
    fun showDialogConfirmSessionTimeOut(fragments: List<Fragment>) {
        val visibleFragments = fragments.filter {
            it.isMenuVisible
        }
        for (visibleFragment in visibleFragments) {
            if ((visibleFragment as? BaseFragment)?.isSensitivePage() == true) {
                confirmSessionTimeout(null)
                return
            }
            if (visibleFragment.childFragmentManager.fragments.isNotEmpty()) {
                showDialogConfirmSessionTimeOut(visibleFragment.childFragmentManager.fragments)
            }
        }
    }

    private fun handleSessionTimeout() {
        // Elapsed time and both stored values are in milliseconds. Example: lastTime 1,000,000,
        // now 1,400,000, timeSetting 300,000 gives 400,000 > 300,000, so the dialog check runs.
        // lastTime is reset first, so later resumes stay quiet until another timeSetting has
        // passed.
        if (SessionPrefData.checkLoginState(this)
            && System.currentTimeMillis() - SessionPrefData.lastTime > SessionPrefData.timeSetting
        ) {
            SessionPrefData.saveLastTime(System.currentTimeMillis())
            showDialogConfirmSessionTimeOut(this@MainActivity.supportFragmentManager.fragments)
        }
    }

    override fun onPause() {
        super.onPause()
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered.
        // This catch absorbs that case.
        try {
            unregisterReceiver(downloadReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(sessionTimeoutReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(digitalAssetReceiver)
    }

    private fun setCallbackViewAuthenticationPassword() {
        getMDialogCheckSessionTime().setCallback(object : AuthenticationViewCallback {
            override fun onConfirmPassword(password: String) {
                // An empty password only shows the validation alert and never reaches
                // activeSessionId.
                if (password.isEmpty()) {
                    getMDialogCheckSessionTime().onChangeVisibilityAlertPasswordValid(true, true)
                } else {
                    activeSessionId(password)
                }
            }

            override fun onCancel() {
                dismissAllDialog(getCurrentFragmentInScreen())
                if (currentFragment() is DashBoardScreen) {
                    onShowWatchListTab()
                } else {
                    findNavController()?.popBackStack(R.id.dashBoardScreen, false)
                    onShowWatchListTab()
                }
                // Leaving through cancel drops every queued sensitive-API callback.
                listApiSensitiveError.clear()
                getMDialogCheckSessionTime().onConfirmPasswordSuccess()
            }

            override fun onLogout() {
                DialogW8Form.resetShowPopup()
                SessionPrefData.saveLogoutStateSessionTimeout(this@MainActivity, true)
                this@MainActivity.restartApp()
                PrefData.clearAllGroupWLData()
            }
        })
    }

    private fun applyThemeApp(theme: ThemeApp) {
        // Only the first call applies a theme; later calls return at once. Light turns night mode
        // off, and every other value turns it on.
        if (!isFirstOpenApp) return
        when (theme) {
            ThemeApp.Light -> {
                isFirstOpenApp = false
                turnOffNightTheme()
            }
            else -> {
                isFirstOpenApp = false
                turnOnNightTheme()
            }
        }
    }

    private fun initMarketo() {
        val edition = "native"
        val accountId = "YOUR_MARKETO_MUNCHKIN_ID"
        val secretKey = "YOUR_MARKETO_SECRET_KEY"
        marketoSdk.initializeSDK(edition, accountId, secretKey)
    }

    private fun clearDataOnLogoutSessionTimeout() {
        DialogW8Form.resetShowPopup()
        // Clears the logout flag that onLogout sets to true.
        SessionPrefData.saveLogoutStateSessionTimeout(this@MainActivity, false)
        PrefData.saveDeepLinkDataCustom(DeepLinkCustomModel())
    }

    private fun isNoNeedHandleAppsflyer(
        oldIntent: Intent?,
        currentIntent: Intent
    ): Boolean {
        val oldNameScreen =
            oldIntent?.getStringExtra(NAME_SCREEN_TO_DEEP_LINK_RESULT_KEY)
        val oldRawData =
            oldIntent?.getStringExtra(RAW_DATA_TO_DEEP_LINK_RESULT_KEY)
        val oldError =
            oldIntent?.getStringExtra(ERROR_TO_DEEP_LINK_RESULT_KEY)

        val nameScreen =
            currentIntent.getStringExtra(NAME_SCREEN_TO_DEEP_LINK_RESULT_KEY)
        val rawData =
            currentIntent.getStringExtra(RAW_DATA_TO_DEEP_LINK_RESULT_KEY)
        val error =
            currentIntent.getStringExtra(ERROR_TO_DEEP_LINK_RESULT_KEY)

        // Null extras compare equal. A null oldIntent, or two intents with none of the three
        // extras, therefore count as unchanged and return true.
        return (oldNameScreen == nameScreen) && (oldRawData == rawData) && (oldError == error)
    }
}

private const val MA_RECEIVER_UPDATE_USER_STATUS_INTENT_FILTER = "action_update_user_status"

private const val MA_RECEIVER_SEND_SESSION_TIMEOUT_INTENT_FILTER = "KEY_SEND_SESSION_TIMEOUT"

private const val DIGITAL_ASSET_RECEIVER_INTENT_FILTER = "notification digital asset"
