/*
 * Gates app start-up: a rooted device gets a non-cancelable alert whose dismissal closes the task,
 * while any other device continues start-up. Otherwise the activity applies the saved theme,
 * passes the launch intent to SplashViewModel for deep-link handling, and waits for onNextLiveData
 * to emit true. Then it saves the device id and opens MainActivity, carrying notification and
 * deep-link extras. A splash analytics event is posted with a 200 ms delay only for launcher
 * starts.
 */
package com.fenlaza.pmobile3.app

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.MODEL_NOTIFICATION_KEY
import com.fenlaza.pmobile3.firebase.FirebaseExt
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.utils.CheckRootUtils
import com.fenlaza.pmobile3.viewmodels.login.LoginViewModel
import com.fenlaza.pmobile3.viewmodels.login.SplashViewModel

class SplashActivity : AppCompatActivity() {

    private val mSplashViewModel: SplashViewModel by viewModels()
    private val mLoginViewModel: LoginViewModel by viewModels()
    private var isBlockTracking: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (CheckRootUtils.isDeviceRooted()) {
            showAlertDialog(
                getString(R.string.isRootDevice),
                isCancelable = false,
                onDismiss = {
                    finishAndRemoveTask()
                }
            )
        } else {
            // Launcher starts post the runnable, so deep-link or notification launches skip the
            // splash_screen event.
            val isComeFormDeepLink = isComeFromDeepLink()
            if (!isComeFormDeepLink) {
                handler.postDelayed(runnable, 200)
            }
            mSplashViewModel.applyThemeApp(getSettingGeneralApp(this).theme)
            mSplashViewModel.onHandleDeepLink(intent, this)
            initObsever()
        }


    }

    /**
     * True whenever the intent lacks the launcher category, so any non-launcher start, not only
     * links, counts here.
     */
    private fun isComeFromDeepLink() = !intent.hasCategory(CATEGORY_LAUNCHER)

    val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Sets isBlockTracking after the first run, so repeated posts log the event at most once.
     */
    val runnable: Runnable = Runnable {
        if (!isBlockTracking)
            FirebaseExt.logEvent("splash_screen")
        isBlockTracking = true
    }

    /**
     * MainActivity starts only inside the saveDeviceIdToLocal callback, after the notification is
     * read from the original intent.
     */
    private fun initObsever() {
        mSplashViewModel.onNextLiveData.observe(this) {
            if (it == true) {
                val modelNotification = mSplashViewModel.getNotificationIfNeed(intent)
                mLoginViewModel.saveDeviceIdToLocal(this) {
                    val intent = Intent(this, MainActivity::class.java)
                    intent.putExtra(MODEL_NOTIFICATION_KEY, modelNotification)
                    intent.putExtra(
                        NAME_SCREEN_TO_DEEP_LINK_RESULT_KEY,
                        mSplashViewModel.afScreenName
                    )
                    intent.putExtra(
                        RAW_DATA_TO_DEEP_LINK_RESULT_KEY,
                        mSplashViewModel.afRawData
                    )
                    intent.putExtra(
                        ERROR_TO_DEEP_LINK_RESULT_KEY,
                        mSplashViewModel.afDeepLinkError
                    )
                    // If MainActivity is already in the task, activities above it are cleared and
                    // that instance receives this intent.
                    intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(intent)
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        isBlockTracking = false
        // Removes a pending post so the event cannot fire within 200 ms after the activity is
        // gone.
        handler.removeCallbacks(runnable)
    }

    companion object {
        const val CATEGORY_LAUNCHER = "android.intent.category.LAUNCHER"
        const val NAME_SCREEN_TO_DEEP_LINK_RESULT_KEY = "NAME_SCREEN_TO_DEEP_LINK_RESULT_KEY"
        const val RAW_DATA_TO_DEEP_LINK_RESULT_KEY = "RAW_DATA_TO_DEEP_LINK_RESULT_KEY"
        const val ERROR_TO_DEEP_LINK_RESULT_KEY = "ERROR_TO_DEEP_LINK_RESULT_KEY"
    }
}
