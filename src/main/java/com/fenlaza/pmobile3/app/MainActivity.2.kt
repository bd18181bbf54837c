package com.fenlaza.pmobile3.app

import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.DashBoardMenuPortal
import com.fenlaza.pmobile3.databinding.ActivityMainBinding
import com.fenlaza.pmobile3.extensions.applyStatusBarColor
import com.fenlaza.pmobile3.extensions.getPassWordWithPolicy
import com.fenlaza.pmobile3.extensions.isNetworkAvailable
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.fragment.currentFragment
import com.fenlaza.pmobile3.firebase.PlayReferrerExt
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.SessionPrefData
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.model.CountryCodeModel
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.network.isExpied
import com.fenlaza.pmobile3.network.setExpied
import com.fenlaza.pmobile3.network.exception.NeedUpdateAppException
import com.fenlaza.pmobile3.network.exception.SessionInvalidException
import com.fenlaza.pmobile3.network.exception.SuspendedAccountException
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.dialog.SuspendedAccountDialogFragment
import com.fenlaza.pmobile3.ui.dialog.UpdateAppDialogFragment
import com.fenlaza.pmobile3.utils.BiometricPromptUtils
import com.fenlaza.pmobile3.utils.CommonUtils
import com.fenlaza.pmobile3.utils.DrUtils
import com.fenlaza.pmobile3.utils.EncryptUtil
import com.fenlaza.pmobile3.utils.LoggerException
import com.fenlaza.pmobile3.viewmodels.trade.TabTradePositionsViewModel
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    private var isMustShowSessionTimeout = false
    private var inPositionFragment = false
    private var inOrderFragment = false
    private val tabTradePositionsViewModel by lazy {
        ViewModelProvider(this)[TabTradePositionsViewModel::class.java]
    }

    // Callback
    private var mCallBackCodeModel: ((CountryCodeModel) -> Unit)? = null
    private var mCallbackTakePhoto: ((ArrayList<Uri>, ArrayList<Uri>) -> Unit)? = null
    private var mCallBackCameraFromWebView: (() -> Unit)? = null
    private var mCallBackGetPermissionGrandPicture: (() -> Unit)? = null
    private var mAOPPermissionCallback: (() -> Unit)? = null
    var isShowBonds = false

    private val appsflyerManager: AppsflyerManager? = null

    private var mIntentFilter: IntentFilter? = null

    /**
     * One timestamp per showProgress call still waiting for its dismissProgress.
     */
    private val mListApiShowDialog = arrayListOf<Long>()

    private var mAppsflyerPending: Pair<String, String> = Pair("", "")

    /**
     * Calls that failed on an expired session, waiting to be replayed after re-authentication.
     */
    private val listApiSensitiveError = arrayListOf<() -> Unit>()

    companion object

    /**
     * True when the current BaseFragment allows it, or when isMustShowSessionTimeout forces it.
     */
    private fun canShowSessionTimeoutDialog(): Boolean {
        val fragment = currentFragment() as? BaseFragment
        return fragment?.canShowDialogSessionTimeout() == true || isMustShowSessionTimeout
    }

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        appsflyerManager?.initAppsflyer(this)

        LoggerException.sendLogs()
        initMarketo()
        initNotification(intent)
        viewModels.readContestData(this)

        PlayReferrerExt.checkInstallReferrer()

        applyThemeApp(getSettingGeneralApp(this).theme)

        // Resets these saved indices each time the activity is created.
        PrefData.mIndexTabPosition = 0
        mIntentFilter = IntentFilter().apply { addAction("order alert bonds") }

        PrefData.saveIndexCurrency = 0
        PrefData.saveIndexMonth = 0
        PrefData.indexTransactionHistory = 0

        setCallbackViewAuthenticationPassword()

        initObserver()
        setupAdsOnMeta()

        registerUserStatus()
    }
    // endregion

    fun getInPositionFragment() = inPositionFragment
    fun setInPositionFragment(boolean: Boolean) {
        this.inPositionFragment = boolean
    }

    fun getInOrderFragment() = inOrderFragment
    fun setInOrderFragment(boolean: Boolean) {
        this.inOrderFragment = boolean
    }

    fun checkShowDialogSessionTimeout() {
        // Reopens the authentication dialog for calls still queued, passing isRecheck so nothing
        // new is added to the queue.
        if (canShowSessionTimeoutDialog() && listApiSensitiveError.isNotEmpty()) {
            confirmSessionTimeout(null, true)
        }

    }

    /**
     * The four listed tabs never show the dialog, even with calls queued.
     */
    fun isShowDialogSensitive(currentMenuTab: DashBoardMenuPortal): Boolean {
        val pageSuspended = arrayListOf(
            DashBoardMenuPortal.WATCHLIST_SCREEN,
            DashBoardMenuPortal.MARKET_SCREEN,
            DashBoardMenuPortal.COMMUNITY_SCREEN,
            DashBoardMenuPortal.ME_SCREEN
        )
        return listApiSensitiveError.isNotEmpty() && currentMenuTab !in pageSuspended
    }

    /**
     * Replays every queued call once, then empties the queue so a later success does not run them
     * again.
     */
    private fun recallSensitiveApiError() {
        listApiSensitiveError.forEach { it.invoke() }
        listApiSensitiveError.clear()
    }

    /**
     * Records the failed call for replay after re-authentication, except on a recheck, which only
     * reopens the dialog. The isExpied flag lets just one dialog open while several calls fail at
     * once, and it is cleared again when the dialog reports back.
     */
    fun confirmSessionTimeout(
        onRecallApi: (() -> Unit)?,
        isRecheck: Boolean = false
    ) {
        if (!isRecheck) {
            listApiSensitiveError.add { onRecallApi?.invoke() }
        }
        if (!isExpied() && canShowSessionTimeoutDialog()) {
            setExpied(true)
            showDialogAuthentication({
                setExpied(false)
                if (inPositionFragment || inOrderFragment) tabTradePositionsViewModel.isVerifySessionTimeoutSuccess(
                    true
                )
                if (!it) hideViewAuthentication()
            })
        }
    }

    private fun activeSessionId(password: String? = null) {
        var isTouchEnable = false
        var touchIDType: String? = null
        // With no network the password dialog is still closed, and the no-internet dialog is shown
        // in its place.
        if (!AppApplication.instance.isNetworkAvailable()) {
            mDialogCheckSessionTime.onConfirmPasswordSuccess()
            showNoInternetDialog()
        } else {
            val touchIDLoginModel = PrefUser.getLoginDataTouchID()
            // Without a typed password the session is activated with the stored Touch ID token
            val encryptedPassword = if (password.isNullOrEmpty()) {
                isTouchEnable = true
                touchIDType = CommonUtils.getTouchIdTypeActivateSession(touchIDLoginModel?.touchIDType)
                EncryptUtil.encryptPassWordTouchId(this, touchIDLoginModel?.touchIDToken)
            } else {
                EncryptUtil.encryptPassWord(this, getPassWordWithPolicy(password))
            }
            encryptedPassword?.let {
                lifecycleScope.launch {
                    BuildClientPhase1.getAuthenticationService(this@MainActivity, true, true, true)
                        .activateSessionId(it, touchIDType?.toInt(), isTouchEnable)
                        .collectToResource(
                            onError = { error -> handlerShowDialogError(error) }
                        ) { getDisasterRecoverySetting(this@MainActivity) }
                }
            }
        }
    }

    private fun getDisasterRecoverySetting(context: Context) {
        BuildClient.getSettingsService(context).getDisasterRecoverySetting()
            .enqueueWithLog(context, { response ->
                DrUtils.saveDisasterRecoveryApiList(response.body()?.apiList ?: emptyList())
                handlePreSessionSuccess()
            })
    }

    /**
     * Runs only after activation and the disaster recovery fetch both succeed. Queued calls are
     * replayed before the dialog closes, and any deferred deeplink resumes last.
     */
    private fun handlePreSessionSuccess() {
        recallSensitiveApiError()
        SessionPrefData.saveLastTime(System.currentTimeMillis())
        mDialogCheckSessionTime.onConfirmPasswordSuccess()
        // An empty first value means no deeplink is waiting.
        if (mAppsflyerPending.first.isNotNullOrEmpty()) {
            onSetDeeplinkSuccess(mAppsflyerPending.first, mAppsflyerPending.second)
        }
    }

    fun hiddenAuthDialog() {
        try {
            mDialogCheckSessionTime.dismiss()
        } catch (e: Exception) {
            // Dismissing may fail when the dialog is not attached; nothing to do then
        }
    }

    /**
     * Unknown errors, null included, show an inline message in the password dialog rather than a
     * separate dialog.
     */
    private fun handlerShowDialogError(baseResponseModel: Throwable?) {
        when (baseResponseModel) {
            is SessionInvalidException -> mDialogCheckSessionTime.showDialogAlertLogoutSessionTimeOut()
            is NeedUpdateAppException -> UpdateAppDialogFragment.newInstance(true).showDialog()
            is SuspendedAccountException ->
                SuspendedAccountDialogFragment.newInstance(baseResponseModel.message).showDialog()
            else -> mDialogCheckSessionTime.onChangeVisibilityAlertPasswordValid(
                true,
                message = baseResponseModel?.message
            )
        }
    }

    /**
     * Hides the password dialog so the prompt is not covered. Any prompt error brings the dialog
     * back, and success activates the session with no password, which takes the Touch ID path.
     */
    private fun showBiometricAuthentication() {
        hideViewAuthentication()
        val onAuthenticationError: (Int) -> Unit = { showViewAuthentication() }
        BiometricPromptUtils.showBiometricPrompt(this, onAuthenticationError) {
            activeSessionId()
        }
    }

    private fun hideViewAuthentication() {
        if (mDialogCheckSessionTime.isAdded) {
            mDialogCheckSessionTime.dismiss()
        }
    }

    private fun showViewAuthentication() {
        try {
            // The isAdded check keeps the same fragment from being shown twice.
            if (canShowSessionTimeoutDialog() && !mDialogCheckSessionTime.isAdded) {
                mDialogCheckSessionTime.show(supportFragmentManager, "DIALOG_SHOW_SESSION_TIME_OUT")
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    fun showNoInternetDialog() {
        // Sets the shared flag before showing, and an already visible dialog is not shown again.
        if (!noInternetDialog.isShowing) {
            AppApplication.setShowingNetworkDialog(true)
            noInternetDialog.show()
        }
    }

    fun setCameraPermissionCallback(callback: () -> Unit) {
        this.mCallBackCameraFromWebView = callback
    }

    /**
     * Each call pushes one entry and blocks touches. After two shows and one dismiss, one entry is
     * left and the screen stays blocked.
     */
    fun showProgress() {
        runOnUiThread {
            progressView.visibility = View.VISIBLE
            mListApiShowDialog.add(System.currentTimeMillis())
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
            applyStatusBarColor(window)
        }
    }

    fun dismissProgress() {
        runOnUiThread {
            // On an empty list this does nothing, so an extra dismiss is harmless.
            mListApiShowDialog.removeLastOrNull()
            if (mListApiShowDialog.isNullOrEmpty()) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                applyStatusBarColor(window)
                progressView.visibility = View.GONE
            }
        }
    }

    /**
     * Drops every pending entry at once, so touches are always restored whatever the count.
     */
    fun clearProgress() {
        runOnUiThread {
            mListApiShowDialog.clear()
            if (mListApiShowDialog.isNullOrEmpty()) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                applyStatusBarColor(window)
                progressView.visibility = View.GONE
            }
        }
    }

    fun setCallbackCountryCodeModel(callBack: (CountryCodeModel) -> Unit) {
        this.mCallBackCodeModel = callBack
    }

    fun setCallBackGetPermissionGrandPicture(callBack: () -> Unit) {
        this.mCallBackGetPermissionGrandPicture = callBack
    }

    fun setCallbackTakePhoto(callback: (ArrayList<Uri>, ArrayList<Uri>) -> Unit) {
        this.mCallbackTakePhoto = callback
    }

    fun setAOPPermissionCallback(callback: () -> Unit) {
        this.mAOPPermissionCallback = callback
    }

}
