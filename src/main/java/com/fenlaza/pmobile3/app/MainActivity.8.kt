package com.fenlaza.pmobile3.app

import android.Manifest
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.view.WindowInsetsController
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.contentValuesOf
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.LanguageApp
import com.fenlaza.pmobile3.constant.LoginWhere
import com.fenlaza.pmobile3.constant.ThemeApp
import com.fenlaza.pmobile3.extensions.getLinkFromStringObject
import com.fenlaza.pmobile3.extensions.navigateBackWithAnim
import com.fenlaza.pmobile3.extensions.navigateToCounterDetailBonds
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.restartApp
import com.fenlaza.pmobile3.extensions.dialog.showDialogCommonTwoOption
import com.fenlaza.pmobile3.extensions.fragment.currentFragment
import com.fenlaza.pmobile3.firebase.PlayReferrerExt
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.local.saveContestDataList
import com.fenlaza.pmobile3.model.responseapimodel.extractProductType
import com.fenlaza.pmobile3.model.responseapimodel.posts.TagContent
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.customview.socialtextview.model.LinkedType
import com.fenlaza.pmobile3.ui.screens.auth.login.account.AccountInfoTab
import com.fenlaza.pmobile3.ui.screens.discover.search.PostSearchScreen
import com.fenlaza.pmobile3.ui.screens.promo.PromoLandingPageDialog
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.CounterDetailScreen
import com.fenlaza.pmobile3.utils.CommonUtils
import com.fenlaza.pmobile3.utils.LocaleUtils
import com.fenlaza.pmobile3.utils.LoggerException
import com.fenlaza.pmobile3.utils.formatDateStr
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Job

class MainActivity : AppCompatActivity() {

    private lateinit var updateUserStatusReceiver: BroadcastReceiver

    private var isFirstClickDeeplink: Boolean = true

    private lateinit var startForResultOfCamera: ActivityResultLauncher<Intent>

    private val appsflyerManager: AppsflyerManager? = AppsflyerManager

    private var mImageUri: Uri? = null
    fun openCamera() {
        if (isPermissionCamera()) {
            // True after an earlier denial. The user is then sent to the app settings page instead
            // of being asked again.
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                showDialogCommonTwoOption(
                    getString(R.string.allowAccessToCameraLabel),
                    getString(R.string.goToSettingAndAllowAccessCameraLabel),
                    getString(R.string.cancel),
                    getString(R.string.goToSettingLabel)
                ) {
                    openAppSettings()
                }
            } else {
                // Ask the user for the camera permission
                requestPermissions(arrayOf(Manifest.permission.CAMERA), 100)
            }
        } else {
            // Permission granted: open the camera and save the photo to a new image file
            Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                putExtra(MediaStore.EXTRA_OUTPUT, getUriAndCreateImageFile())
                startForResultOfCamera.launch(this)
            }
        }
    }

    /**
     * True when the camera permission is NOT yet granted, so the branch above handles the
     * missing-permission case and the else branch opens the camera.
     */
    private fun isPermissionCamera() = ContextCompat.checkSelfPermission(this,
        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED

    private fun getUriAndCreateImageFile(): Uri? {
        val collection =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            else
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        // Second resolution: two photos taken in the same second get the same display name.
        val dateNow = Date().formatDateStr("yyyyMMddHHmmss")

        return contentValuesOf().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "$dateNow.jpg")

            // RELATIVE_PATH only exists from Android Q. Older versions use the default image
            // folder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/My Images/")
            }
        }.let { contentVal ->
            collection?.let { contentResolver.insert(it, contentVal) }
        }.apply {
            mImageUri = this
        }

    }

    fun showServerDown() {
        (currentFragment() as? BaseFragment)?.showServerDown()
    }

    fun goToForgotPassword() {
        Navigation.findNavController(this, R.id.nav_host_fragment).let { navController ->
            if (navController.graph.id == R.id.nav_graph_home) {
                navController.navigateWithAnim(
                    R.id.moveToForgot,
                    bundleOf(
                        "ARG_INITIAL_POS" to mLoginFromWhere,
                        "KEY_NAV_TO_FORGOT_PASS_ACCOUNT" to mAccountBeforeLogin
                    )
                )
            } else {
                this.restartApp(
                    CommonUtils.mapperLoginTypeToLoginWhere(PrefUser.getLoginData().touchIDType),
                    PrefUser.getLoginData().touchIDValue
                )
            }
        }
    }

    fun suspendedAccountGoToLogin() {
        // Already on the login screen means no restart is needed.
        if (Navigation.findNavController(this, R.id.nav_host_fragment).currentDestination?.id != R.id.loginScreen) {
            restartApp()
        }
    }

    fun handleHyperlinkClick(
        linkType: LinkedType,
        matchedText: String,
        tag: TagContent?,
        fragment: Fragment
    ) {
        when (linkType) {
            LinkedType.MENTION -> {
                val userId = tag?.id
                AccountInfoTab.navigateFrom(
                    fragment,
                    userId = userId
                )
            }
            LinkedType.COUNTER -> {
                CounterDetailScreen.navigateFrom(fragment, tag?.id, tag?.id?.extractProductType())
            }
            LinkedType.URL -> {
                navigateLink(matchedText)
            }
            LinkedType.HASHTAG -> {
                PostSearchScreen.navigateHashTagFrom(fragment, tag?.title)
            }
            LinkedType.HYPERLINK -> {
                // Nothing happens when no link can be extracted from the text.
                getLinkFromStringObject(matchedText)?.let { navigateLink(it) }
            }
            else -> {
                //nothing
            }
        }
    }

    fun navigateLink(matchedText: String) {

        // Only Appsflyer links get a progress indicator, which is cleared by whatever handles the
        // link.
        if (isAppsflyerDeeplink(matchedText)) {
            showProgress()
        }

        // The link goes back to the dashboard as a bundle argument, and the dashboard performs the
        // deeplink.
        findNavController()?.navigateBackWithAnim(
            R.id.dashBoardScreen,
            bundleOf("KEY_PERFORM_DEEPLINK" to matchedText))
    }

    fun changeThemeApp(theme: String) {
        // Any value other than exactly "Dark" selects the light theme.
        if (theme == "Dark") {
            turnOnNightTheme()
            getSettingGeneralApp().theme = ThemeApp.Dark
        } else {
            turnOffNightTheme()
            getSettingGeneralApp().theme = ThemeApp.Light
        }
    }

    private fun turnOffNightTheme() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The first argument is the value and the second the mask. Light status bars get dark
            // icons here, and passing 0 below clears the flag.
            window?.decorView?.windowInsetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            window?.decorView?.apply {
                // Assigning this replaces every other system UI visibility flag.
                systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    private fun turnOnNightTheme() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window?.decorView?.windowInsetsController?.setSystemBarsAppearance(
                0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            window?.decorView?.apply {
                systemUiVisibility = 0
            }
        }
    }

    fun isAppsflyerDeeplink(matchText: String): Boolean {
        return (matchText.contains(AppsflyerManager.oneLinkUrl) || matchText.contains("app.trading.example"))
    }

    fun performDeeplink(matchText: String) {

        when {
            (matchText.contains(AppsflyerManager.oneLinkUrl) || matchText.contains("app.trading.example")) -> {
                // Debounce: further taps are ignored for 5000 ms. The flag is reset on that timer
                // whether the link succeeded or threw.
                if (isFirstClickDeeplink) {
                    try {
                        showProgress()

                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse(matchText)
                        }

                        // Load link appsflyer
                        appsflyerManager?.performOnDeepLinking(intent, applicationContext)
                        // Set before onHandleAppsflyer runs, so that handler sees the link as
                        // coming from a new intent.
                        mIsComeFromNewIntent = true
                        onHandleAppsflyer(mOldIntent, intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // On any failure the progress shown above is cleared, so the spinner does
                        // not stay on screen.
                        clearProgress()
                    }

                    isFirstClickDeeplink = false

                    //Avoid multiple click
                    Handler(mainLooper).postDelayed({
                        isFirstClickDeeplink = true
                    }, 5000)
                }
            }
            else -> {
                // Any other link opens the support screen with a two-element list: the link and an
                // empty string.
                findNavController()?.navigateWithAnim(
                    R.id.supportScreen,
                    bundleOf("KEY_TITLE_AND_URL" to arrayListOf(matchText, "")), )
            }
        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        // The saved language is reapplied before super. A configuration change would otherwise
        // bring back the system locale.
        applyLanguage(getSettingGeneralApp().language)
        super.onConfigurationChanged(newConfig)
    }

    fun openAppSettings() {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", packageName, null)
        )
        // Needed so the settings screen can start as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    private fun isMatchedBiometric(): Boolean {
        val touchIdData = PrefUser.getLoginDataTouchID()
        val loginData = PrefUser.getLoginData()
        // Biometric is used only when stored touch-ID data exists and both its type and value
        // equal the current login data.
        return touchIdData != null && loginData.touchIDType == touchIdData.touchIDType && loginData.touchIDValue == touchIdData.touchIDValue
    }

    companion object

    private var mHandler: Handler? = null
    private var mRunnable: Runnable? = null
    private var mNotificationHandler: Handler? = null
    private var mNotificationRunnable: Runnable? = null
    private var mOldIntent: Intent? = null
    private var mIsComeFromNewIntent: Boolean = false
    private var mLoginFromWhere: Int = LoginWhere.ACCOUNT_LOGIN.value
    private var mAccountBeforeLogin: String = ""
    private lateinit var mReceiver: BroadcastReceiver
    private var exitsDialog: Dialog? = null
    private var job: Job? = null
    private var promoDialog: PromoLandingPageDialog? = null

    private fun showDialogAuthentication(
        callbackConfirmEnd: ((isBackgroundOrTimeOut: Boolean) -> Unit)? = null,
        callbackConfirmSuccess: ((forgotPass: String) -> Unit)? = null
    ) {
        // Callbacks are attached before either prompt is shown, so both paths report through them.
        getMDialogCheckSessionTime().callbackConfirmSuccess = callbackConfirmSuccess
        getMDialogCheckSessionTime().callbackConfirmEnd = callbackConfirmEnd
        if (isMatchedBiometric()) {
            showBiometricAuthentication()
        } else {
            showViewAuthentication()
        }
    }

    fun navigateToCounterDetailBonds(fragment: Fragment) {
        // The listener is tied to the fragment's lifecycle. A missing COUNTER_ID arrives as an
        // empty string.
        supportFragmentManager.setFragmentResultListener(
            "KEY_ACCEPT_ACKNOWLEDGEMENT",
            fragment
        ) { _, bundle ->
            fragment.navigateToCounterDetailBonds(bundle.getString("COUNTER_ID", ""))
        }
    }

    fun applyLanguage(languageApp: LanguageApp, callback : (()->Unit)? = null) {
        getSettingGeneralApp().apply {
            language = languageApp
        }

        val locale: Locale = languageApp.getLocale()
        val config = resources.configuration
        // Changes the default locale for the whole process, not only this activity.
        Locale.setDefault(locale)
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)

        // Read after the configuration update, so it reflects the new locale. The resource must
        // hold an integer string, or toInt throws.
        val language = getString(R.string.language_code).toInt()
        LocaleUtils.LANGUAGE = language

        callback?.invoke()
    }

    override fun attachBaseContext(newBase: Context) {
        // Every context this activity uses is wrapped with the saved language setting.
        super.attachBaseContext(AppApplication.instance.getSettingGeneralApp().onAttach(newBase))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Measured after super so the size includes the state that super has already written.
        checkBundleSize(outState)
    }

    // Drops the saved state when it grows past 500 KB
    private fun checkBundleSize(outState : Bundle) {
        val parcel = Parcel.obtain()
        val bundleSize: Long = try {
            parcel.writeBundle(outState)
            parcel.dataSize().toLong()
        } catch (e: Exception) {
            // If the bundle cannot be written, the size counts as 0 and the state is kept.
            0L
        } finally {
            // Runs on both paths, so the pooled parcel is always returned.
            parcel.recycle()
        }
        // 512000 bytes is 500 × 1024. A 600000-byte bundle is cleared entirely, so the activity
        // restores with no saved state rather than a partial one.
        if (bundleSize > 512000L) {
            outState.clear()
        }
    }

    fun requestStoragePermissionGranted(){
        val WRITE_EXTERNAL_STORAGE_PERMISSION =
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        val granted = checkSelfPermission(WRITE_EXTERNAL_STORAGE_PERMISSION) == PackageManager.PERMISSION_GRANTED
        if (!granted) {
            ActivityCompat.requestPermissions(this, arrayOf(WRITE_EXTERNAL_STORAGE_PERMISSION), 1005)
        }
    }

    override fun onDestroy() {
        LoggerException.cancelJobLogger()
        PlayReferrerExt.close()
        // Pending runnables are removed so they cannot fire after the activity is gone.
        mNotificationRunnable?.let { runnable ->
            mNotificationHandler?.removeCallbacks(runnable)
        }
        mNotificationHandler = null
        mRunnable?.let { runnable ->
            mHandler?.removeCallbacks(runnable)
        }
        mHandler = null
        unregisterReceiver(mReceiver)
        job?.cancel()
        promoDialog?.dismissAllowingStateLoss()
        promoDialog = null
        exitsDialog?.dismiss()
        exitsDialog = null
        unregisterReceiver(updateUserStatusReceiver)
        super.onDestroy()
        // These keys are cleared each time this activity is destroyed, and the contest list is
        // reset to empty.
        PrefUtil.getInstance(this).removeKey("KEY_SETTING_CONFIG")
        PrefUtil.getInstance(this).removeKey("KEY_FIRST_INSTALL")
        PrefUtil.getInstance(this).removeKey("KEY_ASK_FOR_POP_UP_MARKETO")
        PrefUtil.getInstance(this).removeKey("KEY_PRODUCT_ACCESS")
        saveContestDataList(this, listOf())
    }
}
