/*
 * Hosts the navigation host and serves as the shared hub that screens call into for a blocking
 * progress overlay, session-timeout re-authentication, AppsFlyer deep links, push-notification
 * routing, permission results, camera and file pickers, theme and language. Launch and new intents
 * flow through initNotification. On each onResume, onHandleAppsflyer picks a destination and
 * routes it through findNavController, whose choice of controller depends on the stored login
 * state. A session timeout arrives by local broadcast or from the idle check in onResume; the
 * failed API calls wait in listApiSensitiveError and are replayed once the password or biometric
 * dialog reactivates the session. Receivers are registered in onCreate and onResume and released
 * in onPause, onStop and onDestroy, so any new receiver must keep that pairing.
 */
package com.fenlaza.pmobile3.app

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.fenlaza.pmobile3.digitalassetewallet.util.DigitalAssetKeyBundle.KEY_DIGITAL_ASSET_FROM_NOTIFICATION
import com.fenlaza.pmobile3.digitalassetewallet.util.DigitalAssetKeyResultListenerFragment.KEY_FROM_NOTIFICATION_GO_TO_DIGITAL_ASSET
import com.marketo.Marketo
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.ACTION_NOTIFICATION_ORDER_ALERT_BONDS
import com.fenlaza.pmobile3.constant.KEY_ASK_FOR_POP_UP_MARKETO
import com.fenlaza.pmobile3.constant.KEY_FIRST_INSTALL
import com.fenlaza.pmobile3.constant.KEY_MUST_SHOW_SESSION_TIMEOUT
import com.fenlaza.pmobile3.constant.KEY_NAV_TO_FORGOT_PASS_ACCOUNT
import com.fenlaza.pmobile3.constant.LoginWhere
import com.fenlaza.pmobile3.databinding.ActivityMainBinding
import com.fenlaza.pmobile3.digitalassetewallet.ui.screen.createdigitalasset.CreatingDigitalAssetScreen
import com.fenlaza.pmobile3.digitalassetewallet.util.DownloadCompletedReceiver
import com.fenlaza.pmobile3.extensions.fragment.currentFragment
import com.fenlaza.pmobile3.extensions.getAlertDialog
import com.fenlaza.pmobile3.local.KEY_ACCEPT_ACKNOWLEDGEMENT
import com.fenlaza.pmobile3.local.KEY_IS_SHOW_SCREEN_PREVIEW
import com.fenlaza.pmobile3.local.KEY_LIST_URL
import com.fenlaza.pmobile3.local.KEY_PRODUCT_ACCESS
import com.fenlaza.pmobile3.local.KEY_SETTING_CONFIG
import com.fenlaza.pmobile3.local.SessionPrefData
import com.fenlaza.pmobile3.model.BaseNotificationModel
import com.fenlaza.pmobile3.model.CountryCodeModel
import com.fenlaza.pmobile3.model.NotificationModel
import com.fenlaza.pmobile3.ui.common.DialogShowPasswordSessionTimeout
import com.fenlaza.pmobile3.ui.common.passwordtyping.PasswordTypingDialog
import com.fenlaza.pmobile3.ui.screens.promo.PromoLandingPageDialog
import com.fenlaza.pmobile3.utils.CommonUtils
import com.fenlaza.pmobile3.viewmodels.MainViewModel
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TabTradePositionsViewModel
import kotlinx.coroutines.Job
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.fenlaza.pmobile3.constant.DashBoardMenuPortal
import com.fenlaza.pmobile3.extensions.applyStatusBarColor
import com.fenlaza.pmobile3.extensions.getPassWordWithPolicy
import com.fenlaza.pmobile3.extensions.isNetworkAvailable
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.firebase.PlayReferrerExt
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.getSettingGeneralApp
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
import com.fenlaza.pmobile3.utils.DrUtils
import com.fenlaza.pmobile3.utils.EncryptUtil
import com.fenlaza.pmobile3.utils.LoggerException
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.facebook.FacebookSdk
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.fenlaza.pmobile3.constant.MODEL_NOTIFICATION_KEY
import com.fenlaza.pmobile3.constant.PERMISSION_NOTIFICATION_ORDER_ALERT_BONDS
import com.fenlaza.pmobile3.constant.ThemeApp
import com.fenlaza.pmobile3.extensions.restartApp
import com.fenlaza.pmobile3.model.DeepLinkCustomModel
import com.fenlaza.pmobile3.ui.common.AuthenticationViewCallback
import com.fenlaza.pmobile3.ui.customview.DialogW8Form
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.screens.dashboard.DashBoardScreen
import com.fenlaza.pmobile3.ui.screens.discover.tabGroups.FileDownloadService
import com.fenlaza.pmobile3.utils.MamboManager
import android.app.DownloadManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.IOException
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import com.fenlaza.pmobile3.appsflyer.AppsFlyerValue
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.ui.screens.auth.start.StartPageScreen
import com.fenlaza.pmobile3.ui.screens.discover.tabCommunity.WritePostScreen
import com.fenlaza.pmobile3.ui.screens.globalsearch.GlobalSearchScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController as findNavControllerById
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.constant.NotificationType
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.local.PrefApp
import com.fenlaza.pmobile3.local.PrefUtil
import android.content.pm.ActivityInfo
import androidx.navigation.Navigation
import com.fenlaza.pmobile3.constant.Notification
import com.fenlaza.pmobile3.ui.common.DialogNotificationOrderAlert
import com.fenlaza.pmobile3.ui.common.showDialogNotification
import com.fenlaza.pmobile3.ui.screens.auth.login.LoginScreen
import android.Manifest
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.KeyEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.fragment.NavHostFragment
import com.fenlaza.pmobile3.digitalassetewallet.ui.screen.DigitalAssetsWalletScreen
import com.fenlaza.pmobile3.local.saveContestDataList
import com.fenlaza.pmobile3.model.responseapimodel.Announcement
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.ui.screens.auth.PoemsDigitalTokenIntroScreen
import com.fenlaza.pmobile3.ui.screens.auth.PoemsTokenScreen
import com.fenlaza.pmobile3.ui.screens.auth.SetupProcessTokenScreen
import com.fenlaza.pmobile3.ui.screens.auth.base.AuthOtpScreen
import com.fenlaza.pmobile3.ui.screens.auth.forgotpw.ResetPasswordScreen
import com.fenlaza.pmobile3.ui.screens.auth.resetpw.ResetPwCodeScreen
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.PostDetailScreen
import com.fenlaza.pmobile3.ui.screens.profiles.alerts.AlertScreen
import com.fenlaza.pmobile3.ui.screens.profiles.screener.filterallinstrument.FilterScreenerScreen
import com.fenlaza.pmobile3.ui.screens.profiles.screener.screenertab.ScreenerGeneralScreen
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.StartAccountSetupDetailScreen
import com.fenlaza.pmobile3.utils.event.KeyBackPressUtils
import android.content.res.Configuration
import android.os.Parcel
import android.provider.MediaStore
import android.provider.Settings
import android.view.WindowInsetsController
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.content.contentValuesOf
import com.fenlaza.pmobile3.constant.LanguageApp
import com.fenlaza.pmobile3.extensions.getLinkFromStringObject
import com.fenlaza.pmobile3.extensions.navigateBackWithAnim
import com.fenlaza.pmobile3.extensions.navigateToCounterDetailBonds
import com.fenlaza.pmobile3.extensions.dialog.showDialogCommonTwoOption
import com.fenlaza.pmobile3.model.responseapimodel.extractProductType
import com.fenlaza.pmobile3.model.responseapimodel.posts.TagContent
import com.fenlaza.pmobile3.ui.customview.socialtextview.model.LinkedType
import com.fenlaza.pmobile3.ui.screens.auth.login.account.AccountInfoTab
import com.fenlaza.pmobile3.ui.screens.discover.search.PostSearchScreen
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.CounterDetailScreen
import com.fenlaza.pmobile3.utils.LocaleUtils
import com.fenlaza.pmobile3.viewmodels.login.AppActivity
import com.fenlaza.pmobile3.utils.formatDateStr
import java.util.Date
import java.util.Locale

/**
 * The public vars and callback setters hold state that other code sets and this class reads later.
 * For example, mCallBackGetPermissionGrandPicture runs from onRequestPermissionsResult and
 * mLoginFromWhere feeds goToForgotPassword. These values last as long as the activity instance,
 * not a single screen, so stale callbacks can fire for a later request with the same code.
 */
class MainActivity : AppCompatActivity(), AppActivity {
    private lateinit var binding: ActivityMainBinding
    private var isShowBonds: Boolean = false
    /**
     * The setters flip these flags. While either is true, a successful end of re-authentication in
     * confirmSessionTimeout also reports success to tabTradePositionsViewModel.
     */
    private var inOrderFragment: Boolean = false
    private var inPositionFragment: Boolean = false
    /**
     * Holds the exit confirmation from showDialogBackPress so that the promo, sign-up and login
     * flows and onDestroy can dismiss it.
     */
    private var exitsDialog: Dialog? = null
    var mCallback: (() -> Unit)? = null
    var mIsFromResetPw = false
    var mIsFromSettingScreen = false
    var mIsClickManageToken: Boolean = false
    var mIsClickActiveToken: Boolean = false
    var mIsFromLoginScreen = false
    var mPreLogin: Boolean = true
    /**
     * mLoginFromWhere and mAccountBeforeLogin are passed as ARG_INITIAL_POS and
     * KEY_NAV_TO_FORGOT_PASS_ACCOUNT when goToForgotPassword moves to the forgot screen inside the
     * home graph.
     */
    var mLoginFromWhere: Int = LoginWhere.ACCOUNT_LOGIN.value
    var mAccountBeforeLogin: String = ""
    private val viewModels: MainViewModel by viewModels()
    private val appsflyerManager = AppsflyerManager.getInstance()
    /**
     * Makes applyThemeApp act once per activity instance. Either branch sets it to false, so a
     * later call returns at once; changeThemeApp does not check it.
     */
    private var isFirstOpenApp = true // lần đầu mở app
    /**
     * Throttles performDeeplink: a tap sets this to false and a posted runnable sets it back to
     * true 5 seconds later, so repeated taps in that window are ignored.
     */
    private var isFirstClickDeeplink = true
    /**
     * Set to a bundle of screen name and raw data by onSetDeeplinkSuccess, and to null by
     * onSetDeeplinkError; read back through getBundleAppsflyer.
     */
    var mBundleAppsflyer: Bundle? = null
    /**
     * Set from the session-timeout broadcast; when true, canShowSessionTimeoutDialog allows the
     * dialog even if the current BaseFragment does not.
     */
    var isMustShowSessionTimeout: Boolean = false
    var isFromLoginScreen: Boolean = false
    /**
     * When non-null, callBackPressed runs this instead of the per-screen handling in
     * handleOldBackPressed.
     */
    var mOnBackPressListener: (() -> Unit)? = null
    /**
     * Set by getUriAndCreateImageFile to the MediaStore entry the camera writes into, and read
     * when the camera result returns.
     */
    private var mImageUri: Uri? = null
    /**
     * Photos taken accumulate here across camera launches; this class only adds to it, so callers
     * own clearing it.
     */
    var mListUriMyPhoto: ArrayList<Uri> = ArrayList()

    /**
     * Resolved lazily on first use, which must come after setContentView in onCreate.
     */
    private val progressView: View by lazy { findViewById<View>(R.id.layoutProgress) }

    /**
     * A single dialog instance is reused; showNoInternetDialog checks isShowing so repeated
     * failures do not stack dialogs.
     */
    private val noInternetDialog by lazy {
        getAlertDialog(getString(R.string.noInternetMess), isCancelable = true)
    }

    /**
     * Works as a counter of open progress requests: showProgress pushes a timestamp and
     * dismissProgress pops one. The overlay is hidden only when the list becomes empty.
     */
    private val mListApiShowDialog = ArrayList<Long>()

    /**
     * Invoked with the whole accumulated photo list first and a list holding only the new photo
     * second.
     */
    private var mCallbackTakePhoto: ((ArrayList<Uri>, ArrayList<Uri>) -> Unit)? = null
    /**
     * Receives the document URI picked in createAndSaveFile, only when the picker returns
     * RESULT_OK.
     */
    private var mCallbackSaveFile: ((Uri?) -> Unit)? = null //user chọn file
    var mCallBackGetPermissionGrandPicture: (() -> Unit)? = null  //get permisstion và next tiếp
    /**
     * Run by onRequestPermissionsResult when request code 12345 is granted.
     */
    private var mAOPPermissionCallback: (() -> Unit)? = null
    // Callback
    var mCallBackCodeModel: ((CountryCodeModel) -> Unit)? = null // nhập mã quốc gia
    /**
     * Starts as CommonUtils' default country; other code reads and replaces it.
     */
    var countryCodeModel: CountryCodeModel = CommonUtils.getDefaultCountryModel()

    /**
     * Number dialed by callPhone. It is set by setPhoneNumber or callHotline, and it must be
     * non-empty for the phone-permission result to dial.
     */
    private var phoneNumber = ""
    /**
     * These three fields are filled by initNotification and reset by clearNoticationData.
     * mNotificationData is also replaced by setDataNotification to keep a pending target across
     * the login screen.
     */
    private var mNotifyTypeNotification: String? = null
    private var mKeyID: String? = null
    private var mNotificationData: BaseNotificationModel? = null
    /**
     * Used only by goToLoginScreen. Each call overwrites both fields, so onDestroy can remove only
     * the last runnable posted.
     */
    private var mNotificationHandler: Handler? = null
    private var mNotificationRunnable: Runnable? = null

    var mCallBackCameraFromWebView: (() -> Unit)? = null // xin permission camera để chụp hình

    /**
     * mIsComeFromNewIntent forces onHandleAppsflyer to run even when the extras match mOldIntent.
     * onNewIntent and performDeeplink set it, and onHandleAppsflyer clears it.
     */
    private var mIsComeFromNewIntent: Boolean = false
    private var mOldIntent: Intent? = null
    /**
     * Used only by onShowWatchListTab. Each call replaces both fields, and onDestroy removes the
     * latest runnable.
     */
    private var mHandler: Handler? = null
    private var mRunnable: Runnable? = null

    // broadcast check time session time out
    private val sessionTimeoutReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Reads whether the dialog must show even on non-sensitive screens, then hands
        // confirmSessionTimeout the recall lambda found under KEY_SEND_SESSION_TIMEOUT. A missing
        // or non-matching extra gives null, and the timeout is still queued.
        override fun onReceive(context: Context?, intent: Intent?) {
            isMustShowSessionTimeout =
                intent?.getBooleanExtra(KEY_MUST_SHOW_SESSION_TIMEOUT, false) ?: false
            confirmSessionTimeout(
                intent?.getSerializableExtra("KEY_SEND_SESSION_TIMEOUT") as? (() -> Unit)
            )
        }
    }

    // order alert for bonds sent as a broadcast
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Receives the bonds order-alert broadcast. It reads the model with the typed getter on
        // API 33 and above and a cast below that, and returns if no NotificationModel is present.
        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.action == ACTION_NOTIFICATION_ORDER_ALERT_BONDS) {
                val model = if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra(MODEL_NOTIFICATION_KEY, NotificationModel::class.java)
                } else {
                    intent.getParcelableExtra<Parcelable>(MODEL_NOTIFICATION_KEY) as? NotificationModel
                } ?: return

                // launchWhenResumed holds the fragment result until the activity is resumed, so a
                // broadcast that arrives while paused is delivered on return rather than to a
                // stopped UI.
                lifecycleScope.launchWhenResumed {
                    supportFragmentManager.setFragmentResult(
                        ORDER_ALERT_MODEL_ARG, bundleOf(ORDER_ALERT_MODEL_ARG to model)
                    )
                }
            }
        }
    }

    // nhận vào callback validate get user status khi vào app
    private val updateUserStatusReceiver = object : BroadcastReceiver() {
        // Any broadcast on the user-status action makes MainViewModel fetch the user status again;
        // other actions are ignored.
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                MA_RECEIVER_UPDATE_USER_STATUS_INTENT_FILTER -> {
                    viewModels.getUserStatus()
                }
            }
        }
    }

    /**
     * Forwards a digital-asset notification from a local broadcast only while
     * CreatingDigitalAssetScreen is the current fragment; on any other screen the broadcast is
     * dropped.
     */
    private val digitalAssetReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The untyped getter is used on every API level. An extra of another Parcelable type
            // fails the is-check below and ends handling.
            val modelNotification: Parcelable? =
                intent?.getParcelableExtra(MODEL_NOTIFICATION_KEY)

            val data = if (modelNotification is NotificationModel) {
                modelNotification
            } else {
                null
            }

            data ?: return

            when (currentFragment()) {
                is CreatingDigitalAssetScreen -> {
                    supportFragmentManager.setFragmentResult(
                        KEY_FROM_NOTIFICATION_GO_TO_DIGITAL_ASSET, bundleOf(
                            KEY_DIGITAL_ASSET_FROM_NOTIFICATION to data
                        )
                    )
                }
            }
        }
    }

    /**
     * Built in onCreate with the bonds order-alert action and used to register mReceiver on every
     * onResume.
     */
    var mIntentFilter: IntentFilter? = null

    /**
     * One dialog instance serves every timeout. Its callbacks are wired once in
     * setCallbackViewAuthenticationPassword, and the isAdded checks in show and hide keep it from
     * being added twice.
     */
    private val mDialogCheckSessionTime by lazy {
        DialogShowPasswordSessionTimeout()
    }

    private val passwordTypingDialog by lazy {
        PasswordTypingDialog()
    }

    /**
     * Holds a deep link's screen name (first) and raw data (second). handlePreSessionSuccess
     * replays it through onSetDeeplinkSuccess after re-authentication when the first value is
     * non-empty.
     */
    var mAppsflyerPending: Pair<String?, String?> = Pair(null, null)

    /**
     * A new instance is made and registered in each onResume and unregistered in onPause.
     */
    private var downloadReceiver: DownloadCompletedReceiver? = null

    private val mamboViewModels: MamboViewModel by viewModels()

    /**
     * API calls that failed on an expired session wait here. recallSensitiveApiError runs them all
     * after reactivation, and onCancel drops them.
     */
    private val listApiSensitiveError = ArrayList<() -> Unit>()

    private val tabTradePositionsViewModel: TabTradePositionsViewModel by viewModels()

    /**
     * onRequestPermissionsResult matches the literal values 42, 100, 1001, 1005 and 1006 rather
     * than these names, so changing a constant here alone would break the match.
     */
    companion object {
        const val REQUEST_CODE_PERMISSION_CAMERA = 42
        const val MY_CAMERA_PERMISSION_CODE = 100
        const val REQUEST_CODE_PERMISSION_WRITE = 1005
        const val REQUEST_CODE_PERMISSION_PHONE = 1001
        private const val MAX_BUNDLE_SIZE = 512000
        const val ORDER_ALERT_MODEL_ARG = "ORDER_ALERT_MODEL_ARG"

        // dialog show session time out
        const val DIALOG_SHOW_SESSION_TIME_OUT = "DIALOG_SHOW_SESSION_TIME_OUT"

        // permission check callback
        const val PERMISSION_CALLBACK_CONSTANT = 1006

        //Order alert
        // Order Alert Dialog Bonds
        const val KEY_ORDER_ALERT_LOGIN_SCREEN = "KEY_ORDER_ALERT_LOGIN_SCREEN"
        // These three keys name the deep-link extras that onHandleAppsflyer reads from the intent
        // and removes; createBundle reuses the first two.
        const val NAME_SCREEN_TO_DEEP_LINK_RESULT_KEY = "NAME_SCREEN_TO_DEEP_LINK_RESULT_KEY"
        const val RAW_DATA_TO_DEEP_LINK_RESULT_KEY = "RAW_DATA_TO_DEEP_LINK_RESULT_KEY"
        const val ERROR_TO_DEEP_LINK_RESULT_KEY = "ERROR_TO_DEEP_LINK_RESULT_KEY"
        // Chosen as keyTrackEvent in getNotificationModel: COUNTER_ID for order and price alerts,
        // IS_ALERT otherwise.
        private const val PARAMS_IS_ALERT = "IS_ALERT"
        private const val PARAMS_COUNTER_ID = "COUNTER_ID"
        const val KEY_REWARD_FROM_NOTIFICATION = "KEY_REWARD_FROM_NOTIFICATION"
        const val KEY_IS_FROM_ALERT_ORDER_NOTIFICATION_BONDS = "KEY_IS_FROM_ALERT_ORDER_NOTIFICATION_BONDS"
        const val KEY_GO_TO_TRADE_SCREEN_BONDS = "KEY_GO_TO_TRADE_SCREEN_BONDS"
    }

    private var promoDialog: PromoLandingPageDialog? = null
    /**
     * The delayed promo-dialog dismissal. A new back press cancels the previous one, and onDestroy
     * cancels it.
     */
    private var job: Job? = null

    /**
     * Built lazily from the application context on first use in initMarketo.
     */
    val marketoSdk by lazy { Marketo.getInstance(applicationContext) }

    /**
     * On RESULT_OK the photo is already written to mImageUri by the camera app, so only the URI is
     * recorded and reported; a cancelled capture reports nothing.
     */
    private val startForResultOfCamera =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val listUri = arrayListOf(mImageUri) as ArrayList<Uri>
                mListUriMyPhoto.addAll(listUri)
                mCallbackTakePhoto?.invoke(mListUriMyPhoto, listUri)
            }
        }

    /**
     * Passes the picked document's URI to mCallbackSaveFile; a cancelled picker invokes nothing.
     */
    private val startForResultFile =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val data: Intent? = it.data
                mCallbackSaveFile?.invoke(data?.data)
            }
        }

    /**
     * True after onLogout stored the session-timeout logout flag before restarting;
     * clearDataOnLogoutSessionTimeout resets it once the saved deep link is restored.
     */
    private fun onLogoutWithSessionTimeout(): Boolean =
        SessionPrefData.getLogoutStateSessionTimeout(this)

    /**
     * The dialog may show when the current screen is a BaseFragment that allows it, or when a
     * broadcast forced it; a non-BaseFragment screen counts as not allowing it.
     */
    private fun canShowSessionTimeoutDialog(): Boolean {
        val fragment = currentFragment() as? BaseFragment
        return fragment?.canShowDialogSessionTimeout() == true || isMustShowSessionTimeout
    }

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        // The steps run in order: inflate and set the content, start SDKs, route a notification
        // from the launch intent, reset saved tab and currency indexes, build the order-alert
        // filter, wire the auth dialog callbacks, then observe download events and register the
        // user-status receiver.
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        appsflyerManager?.initAppsflyer(this)

        LoggerException.sendLogs()
        initMarketo()
        // Handles a notification that launched the activity; onNewIntent repeats this for later
        // taps while the activity exists.
        initNotification(intent)
        viewModels.readContestData(this)

        PlayReferrerExt.checkInstallReferrer()

        // Applies the stored theme before observers run; applyThemeApp does nothing on later calls
        // in this instance.
        applyThemeApp(getSettingGeneralApp(this).theme)

        PrefData.mIndexTabPosition = 0
        // Must exist before onResume, which registers mReceiver with it.
        mIntentFilter = IntentFilter().apply { addAction(ACTION_NOTIFICATION_ORDER_ALERT_BONDS) }

        PrefData.saveIndexCurrency = 0
        PrefData.saveIndexMonth = 0
        PrefData.indexTransactionHistory = 0

        // Wired before any timeout can open the dialog, so confirm, cancel and logout always reach
        // this activity.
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

    /**
     * Re-runs the timeout check without queuing another call, for when a screen that allows the
     * dialog becomes current while calls are still pending.
     */
    fun checkShowDialogSessionTimeout() {
        if (canShowSessionTimeoutDialog() && listApiSensitiveError.isNotEmpty()) {
            confirmSessionTimeout(null, true)
        }

    }

    /**
     * True when failed sensitive calls are pending and the current tab is not watchlist, market,
     * community or me. For example, with one pending call and a null tab the result is true, since
     * null is not in the list.
     */
    fun isShowDialogSensitive(currentMenuTab: DashBoardMenuPortal?): Boolean {
        val pageSuspended = arrayListOf(
            DashBoardMenuPortal.WATCHLIST_SCREEN,
            DashBoardMenuPortal.MARKET_SCREEN,
            DashBoardMenuPortal.COMMUNITY_SCREEN,
            DashBoardMenuPortal.ME_SCREEN
        )
        return listApiSensitiveError.isNotEmpty() && currentMenuTab !in pageSuspended
    }

    /**
     * Runs every queued call and then empties the queue. A call that fails again while this runs
     * goes back in through confirmSessionTimeout, is then cleared, and only the dialog it raises
     * remains.
     */
    private fun recallSensitiveApiError() {
        listApiSensitiveError.forEach { it.invoke() }
        listApiSensitiveError.clear()
    }

    /**
     * Queues onRecallApi unless isRecheck is set; a null onRecallApi still queues a no-op. The
     * dialog opens only once, while isExpied is false: it sets the flag, and the end callback
     * clears it, reports success to the trade positions view model when a trade screen is shown,
     * and closes the dialog when the end was not from background or timeout.
     */
    fun confirmSessionTimeout(
        onRecallApi: (() -> Unit)?,
        isRecheck: Boolean = false
    ) {
        if (!isRecheck) {
            listApiSensitiveError.add { onRecallApi?.invoke() }
        }
        // A second timeout that arrives while the dialog is open only adds its call to the queue,
        // because isExpied is already true.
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

    /**
     * Reactivates the session on the server. A typed password is encrypted with the password
     * policy applied; an empty or null one uses the stored Touch ID token and type. On success it
     * loads the disaster-recovery API list, then handlePreSessionSuccess replays the queued calls.
     */
    private fun activeSessionId(password: String? = null) {
        var isTouchEnable = false
        var touchIDType: String? = null
        // Offline, the auth dialog is closed as if confirmed and the no-internet dialog shows; the
        // queued calls stay pending.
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
            // If encryption yields null, no request is sent and the dialog stays open.
            encryptedPassword?.let {
                lifecycleScope.launch {
                    // Errors go to handlerShowDialogError; on success the disaster-recovery
                    // setting is fetched before the queued calls are replayed.
                    BuildClientPhase1.getAuthenticationService(this@MainActivity, true, true, true)
                        .activateSessionId(it, touchIDType?.toInt(), isTouchEnable)
                        .collectToResource(
                            doOnThrowableError = { error -> handlerShowDialogError(error) }
                        ) { getDisasterRecoverySetting(this@MainActivity) }
                }
            }
        }
    }

    /**
     * Stores the returned API list, or an empty list when the body or list is null, before success
     * handling. Only the success callback is given, so handlePreSessionSuccess runs only when this
     * request succeeds.
     */
    private fun getDisasterRecoverySetting(context: Context) {
        BuildClient.getSettingsService(context).getDisasterRecoverySetting()
            .enqueueWithLog(context, { response ->
                DrUtils.saveDisasterRecoveryApiList(response.body()?.apiList ?: emptyList())
                handlePreSessionSuccess()
            })
    }

    /**
     * Runs in this order: replay the queued calls, reset the idle timer, close the dialog, then
     * open any deep link that was held during the timeout.
     */
    private fun handlePreSessionSuccess() {
        recallSensitiveApiError()
        SessionPrefData.saveLastTime(System.currentTimeMillis())
        mDialogCheckSessionTime.onConfirmPasswordSuccess()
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
     * Maps the activation error to a reaction: an invalid session gets the logout alert, a
     * required update gets the update dialog, a suspended account gets the suspension dialog, and
     * anything else shows the message inline in the password dialog.
     */
    private fun handlerShowDialogError(baseResponseModel: Throwable?) {
        when (baseResponseModel) {
            is SessionInvalidException -> mDialogCheckSessionTime.showDialogAlertLogoutSessionTimeOut()
            is NeedUpdateAppException -> UpdateAppDialogFragment.newInstance(true).showDialog()
            is SuspendedAccountException ->
                SuspendedAccountDialogFragment.newInstance(baseResponseModel.message).showDialog()
            else -> mDialogCheckSessionTime.onChangeVisibilityAlertPasswordValid(
                true,
                messageError = baseResponseModel?.message
            )
        }
    }

    /**
     * Hides the password dialog while the system prompt is shown. An authentication error brings
     * the password dialog back; success reactivates the session with the Touch ID token.
     */
    private fun showBiometricAuthentication() {
        hideViewAuthentication()
        val onAuthenticationError: (Int) -> Unit = { showViewAuthentication() }
        BiometricPromptUtils.showBiometricPrompt(this, onAuthenticationError) {
            activeSessionId()
        }
    }

    /**
     * Only dismisses when the dialog is added, which avoids an exception from dismissing a
     * detached fragment.
     */
    private fun hideViewAuthentication() {
        if (mDialogCheckSessionTime.isAdded) {
            mDialogCheckSessionTime.dismiss()
        }
    }

    /**
     * Shows the dialog only when the current screen allows it and it is not already added. The
     * IllegalStateException that FragmentManager throws when showing after state is saved is
     * caught and logged.
     */
    private fun showViewAuthentication() {
        try {
            if (canShowSessionTimeoutDialog() && !mDialogCheckSessionTime.isAdded) {
                mDialogCheckSessionTime.show(supportFragmentManager, DIALOG_SHOW_SESSION_TIME_OUT)
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Also flags on AppApplication that the network dialog is showing.
     */
    fun showNoInternetDialog() {
        if (!noInternetDialog.isShowing) {
            AppApplication.setShowingNetworkDialog(true)
            noInternetDialog.show()
        }
    }

    fun setCameraPermissionCallback(callback: () -> Unit) {
        this.mCallBackCameraFromWebView = callback
    }

    /**
     * Each call adds one entry and blocks touches on the window, so taps cannot reach screens
     * while a request runs. All work is posted to the UI thread, so it can be called from any
     * thread.
     */
    fun showProgress() {
        runOnUiThread {
            progressView.visibility = View.VISIBLE
            mListApiShowDialog.add(System.currentTimeMillis())
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
            window.applyStatusBarColor()
        }
    }

    /**
     * Removes one entry. For example, after two showProgress calls one dismissProgress leaves the
     * overlay up and the second hides it; extra dismiss calls on an empty list do nothing.
     */
    fun dismissProgress() {
        runOnUiThread {
            mListApiShowDialog.removeLastOrNull()
            if (mListApiShowDialog.isNullOrEmpty()) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                window.applyStatusBarColor()
                progressView.visibility = View.GONE
            }
        }
    }

    /**
     * Hides the overlay and unblocks touches regardless of how many showProgress calls are open;
     * the deep-link callbacks use it.
     */
    fun clearProgress() {
        runOnUiThread {
            mListApiShowDialog.clear()
            if (mListApiShowDialog.isNullOrEmpty()) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                window.applyStatusBarColor()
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

    /**
     * Registered once in onCreate as not exported, so only broadcasts from this app reach it;
     * onDestroy unregisters it.
     */
    private fun registerUserStatus() {
        val filter = IntentFilter(MA_RECEIVER_UPDATE_USER_STATUS_INTENT_FILTER)
        ContextCompat.registerReceiver(
            this,
            updateUserStatusReceiver,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED,
        )
    }

    /**
     * Each resume runs the deep-link check, registers the receivers, and finally runs the idle
     * session-timeout check.
     */
    override fun onResume() {
        super.onResume()
        // Compares against mOldIntent so that the same deep-link extras are not handled twice on
        // ordinary resumes.
        onHandleAppsflyer(mOldIntent, intent)
        mIntentFilter?.let {
            // Exported, but senders must hold PERMISSION_NOTIFICATION_ORDER_ALERT_BONDS.
            ContextCompat.registerReceiver(
                this,
                mReceiver,
                it,
                PERMISSION_NOTIFICATION_ORDER_ALERT_BONDS,
                null,
                ContextCompat.RECEIVER_EXPORTED
            )
        }

        // The local receivers are unregistered first so repeated resumes never register them
        // twice; onStop unregisters them too.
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

        // Reports the status of DownloadManager downloads as toasts: success and failure get
        // messages, and other statuses are only logged.
        downloadReceiver = DownloadCompletedReceiver()
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        ContextCompat.registerReceiver(this, downloadReceiver, filter, ContextCompat.RECEIVER_EXPORTED)
        downloadReceiver?.onStatusDownloadFile = {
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
        // Runs after the receivers are registered, so the timeout it may raise can be handled
        // while resumed.
        handleSessionTimeout()
    }

    /**
     * Observers are bound to this activity's lifecycle and show a toast for file download success
     * or failure; a Mambo update refreshes activity after sign-up.
     */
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

    /**
     * Reads the advertising ID off the main thread. When the user limited ad tracking, Facebook
     * auto-init and advertiser-ID collection are turned off; the SDK is fully initialized either
     * way. Only I/O and Play-services errors are caught; in those cases the Facebook settings are
     * left untouched.
     */
    private fun setupAdsOnMeta() {
        val context = this
        lifecycleScope.launch {
            try {
                val adInfo = withContext(Dispatchers.IO) {
                    val advertisingIdClient = AdvertisingIdClient(context)
                    advertisingIdClient.start()
                    val id = advertisingIdClient.info
                    advertisingIdClient.finish()
                    id
                }
                val adTrackingEnabled = !adInfo.isLimitAdTrackingEnabled()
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
     * Walks fragments shown as menu-visible, depth first through child managers, and raises the
     * timeout on the first one marked sensitive. The return ends only the current level; a match
     * found in a nested call lets the outer loop go on, and a repeat is held back by isExpied.
     */
    fun showDialogConfirmSessionTimeOut(fragments: List<Fragment>) {
        val visibleFragments = fragments.filter {
            it.isMenuVisible
        }
        for (visibleFragment in visibleFragments) {
            if ((visibleFragment as? BaseFragment)?.isSensitivePage == true) {
                confirmSessionTimeout(null)
                return
            }
            if (visibleFragment.childFragmentManager.fragments.isNotEmpty()) {
                showDialogConfirmSessionTimeOut(visibleFragment.childFragmentManager.fragments)
            }
        }
    }

    /**
     * Fires only when logged in and idle longer than timeSetting. For example, with a last time of
     * 1,000, a setting of 300,000 and now at 400,000, the gap is 399,000 > 300,000, so the timer
     * resets and sensitive screens raise the dialog.
     */
    private fun handleSessionTimeout() {
        if (SessionPrefData.checkLoginState(this)
            && System.currentTimeMillis() - SessionPrefData.lastTime > SessionPrefData.timeSetting
        ) {
            // The timer resets before the check, so a resume on a non-sensitive screen also starts
            // a new idle period without any dialog.
            SessionPrefData.saveLastTime(System.currentTimeMillis())
            showDialogConfirmSessionTimeOut(this@MainActivity.supportFragmentManager.fragments)
        }
    }

    /**
     * Pairs with the registration in onResume. The catch covers the case where registration did
     * not happen, as unregisterReceiver throws for an unknown receiver.
     */
    override fun onPause() {
        super.onPause()
        try {
            unregisterReceiver(downloadReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Session-timeout and digital-asset broadcasts are not handled while the activity is stopped.
     */
    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(sessionTimeoutReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(digitalAssetReceiver)
    }

    /**
     * Confirm sends a non-empty password to activeSessionId. Cancel drops the pending calls and
     * returns to the dashboard watchlist. Logout stores the session-timeout flag, restarts the app
     * and clears the saved watchlist groups.
     */
    private fun setCallbackViewAuthenticationPassword() {
        mDialogCheckSessionTime.setCallback(object : AuthenticationViewCallback {
            override fun onConfirmPassword(password: String) {
                // An empty password only shows the inline validation alert; no request is sent.
                if (password.isEmpty()) {
                    mDialogCheckSessionTime.onChangeVisibilityAlertPasswordValid(true, true)
                } else {
                    activeSessionId(password)
                }
            }

            // Any dialogs on the current screen are closed. If not on the dashboard, the stack is
            // popped back to it, keeping it; the watchlist tab is selected after 500 ms either
            // way.
            override fun onCancel() {
                dismissAllDialog(getCurrentFragmentInScreen())
                if (currentFragment() is DashBoardScreen) {
                    onShowWatchListTab()
                } else {
                    findNavController()?.popBackStack(R.id.dashBoardScreen, false)
                    onShowWatchListTab()
                }
                listApiSensitiveError.clear()
                mDialogCheckSessionTime.onConfirmPasswordSuccess()
            }

            // The flag saved here makes onHandleAppsflyer restore the deep link saved before the
            // timeout on the next start.
            override fun onLogout() {
                DialogW8Form.resetShowPopup()
                SessionPrefData.saveLogoutStateSessionTimeout(this@MainActivity, true)
                this@MainActivity.restartApp()
                PrefData.clearAllGroupWLData()
            }
        })
    }

    /**
     * Light turns night mode off; every other theme value turns it on.
     */
    private fun applyThemeApp(theme: ThemeApp) {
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

    /**
     * Initializes the Marketo SDK with the native edition and the account and key values given
     * here.
     */
    private fun initMarketo() {
        val edition = "native"
        val accountId = "YOUR_MARKETO_MUNCHKIN_ID"
        val secretKey = "YOUR_MARKETO_SECRET_KEY"
        marketoSdk.initializeSDK(edition, accountId, secretKey)
    }

    /**
     * Clears the logout flag and the stored deep link once onHandleAppsflyer has read them, so
     * they are used only once.
     */
    private fun clearDataOnLogoutSessionTimeout() {
        DialogW8Form.resetShowPopup()
        SessionPrefData.saveLogoutStateSessionTimeout(this@MainActivity, false)
        PrefData.saveDeepLinkDataCustom(DeepLinkCustomModel())
    }

    /**
     * True when all three deep-link extras equal those of oldIntent, with null equal to null. For
     * example, with oldIntent null and no extras on the current intent, all six values are null
     * and the result is true.
     */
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

        return (oldNameScreen == nameScreen) && (oldRawData == rawData) && (oldError == error)
    }

    /**
     * Skips equal extras unless a new intent arrived. Otherwise it records this intent as handled,
     * resolves the deep link from the intent or from the data saved before a timeout logout, and
     * routes to error handling, direct navigation or an AppsFlyer subscription. The three extras
     * are then removed, so the next ordinary resume compares equal nulls and does nothing.
     */
    private fun onHandleAppsflyer(mOldIntent: Intent?, intent: Intent) {
        if (isNoNeedHandleAppsflyer(mOldIntent, intent)) {
            if (mIsComeFromNewIntent.not()) {
                return
            }
        }
        this.mOldIntent = intent
        this.mIsComeFromNewIntent = false
        var afScreenName = intent.getStringExtra(NAME_SCREEN_TO_DEEP_LINK_RESULT_KEY)
        var afRawData = intent.getStringExtra(RAW_DATA_TO_DEEP_LINK_RESULT_KEY)
        var afDeepLinkError = intent.getStringExtra(ERROR_TO_DEEP_LINK_RESULT_KEY)
        val isHaveDataDeepLink = afScreenName.isNotNullOrEmpty() &&
            afRawData.isNotNullOrEmpty()
        val currentFragment = this.currentFragment()
        // The data restored here replaces whatever the intent carried, even when the intent held
        // its own deep link.
        if (onLogoutWithSessionTimeout()) {
            // Restore the deep link data saved before the session timed out
            val deepLinkCustomModel = PrefData.getDeepLinkDataCustom()
            afRawData = deepLinkCustomModel?.afRawData
            afScreenName = deepLinkCustomModel?.afScreenName
            afDeepLinkError = deepLinkCustomModel?.afDeepLinkError
            clearDataOnLogoutSessionTimeout()
        } else if (isHaveDataDeepLink) {
            // Saved only when both screen name and raw data are present, so it can be restored
            // after a logout caused by a session timeout.
            PrefData.saveDeepLinkDataCustom(
                DeepLinkCustomModel(afScreenName, afRawData, afDeepLinkError)
            )
        }

        // An error wins over any screen name. On WritePostScreen the screen handles its own back
        // first and then runs the error routing.
        if (afDeepLinkError.isNotNullOrEmpty()) {
            if (currentFragment is WritePostScreen) {
                currentFragment.handleOnBackPressFromAppsFlyer {
                    this.onSetDeeplinkError(afDeepLinkError, true)
                }
            } else {
                this.onSetDeeplinkError(afDeepLinkError, true)
            }
        } else {
            // WritePostScreen and GlobalSearchScreen get to run their back handling before
            // navigation, and the deep link then runs from their callback.
            if (afScreenName.isNotNullOrEmpty() || afRawData.isNotNullOrEmpty()) {
                Timber.tag("APPSFLYER").d("NAME_SCREEN_TO_DEEP_LINK_RESULT_KEY intent: $afScreenName")
                Timber.tag("APPSFLYER").d("RAW_DATA_TO_DEEP_LINK_RESULT_KEY intent: $afRawData")

                if (currentFragment is WritePostScreen) {
                    currentFragment.handleOnBackPressFromAppsFlyer {
                        onSetDeeplinkSuccess(afScreenName, afRawData)
                    }
                } else if (currentFragment is GlobalSearchScreen) {
                    currentFragment.handleOnBackPressFromAppsFlyerGlobalSearch {
                        onSetDeeplinkSuccess(afScreenName, afRawData)
                    }
                } else {
                    onSetDeeplinkSuccess(afScreenName, afRawData)
                }
            } else
                appsflyerManager?.onSubscribeForDeepLink({ screenName, rawData ->
                    clearProgress()
                    // Reached when neither the intent nor the restored data carry an error, screen
                    // name or raw data. The values then come from the AppsFlyer subscription
                    // callback, which first clears the progress overlay that performDeeplink may
                    // have shown.
                    afScreenName = screenName
                    afRawData = rawData

                    Timber.tag("APPSFLYER").d("NAME_SCREEN_TO_DEEP_LINK_RESULT_KEY intent: $afScreenName")
                    Timber.tag("APPSFLYER").d("RAW_DATA_TO_DEEP_LINK_RESULT_KEY intent: $afRawData")

                    if (currentFragment is WritePostScreen) {
                        currentFragment.handleOnBackPressFromAppsFlyer {
                            onSetDeeplinkSuccess(afScreenName, afRawData)
                        }
                    } else if (currentFragment is GlobalSearchScreen) {
                        currentFragment.handleOnBackPressFromAppsFlyerGlobalSearch {
                            onSetDeeplinkSuccess(afScreenName, afRawData)
                        }
                    } else {
                        onSetDeeplinkSuccess(afScreenName, afRawData)
                    }
                }, {
                    clearProgress()
                    // A subscription failure is routed as a non-splash error, passing the name of
                    // the error value.
                    onSetDeeplinkError(it.name, false)
                })
        }

        // Removing the extras makes the intent compare equal on later resumes, so the link is not
        // replayed.
        intent.removeExtra(NAME_SCREEN_TO_DEEP_LINK_RESULT_KEY)
        intent.removeExtra(RAW_DATA_TO_DEEP_LINK_RESULT_KEY)
        intent.removeExtra(ERROR_TO_DEEP_LINK_RESULT_KEY)
    }

    fun setBundleAppsflyer(bundle: Bundle?) {
        mBundleAppsflyer = bundle
    }

    fun getBundleAppsflyer(): Bundle? {
        return mBundleAppsflyer
    }

    private fun getCurrentFragmentInScreen(): Fragment? {
        val fragmentInScreen =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment
        return fragmentInScreen
    }

    private fun dismissAllDialog(fragment: Fragment?) {
        try {
            val listFragment = fragment?.childFragmentManager?.fragments
            if (listFragment.isNullOrEmpty()) return

            listFragment.forEach {
                if (it is BaseFragment) {
                    it.dismissDialogFromAppsFlyers()
                } else if (it is DialogFragment) {
                    it.dismiss()
                }
                dismissAllDialog(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sign-up and login links take you to the dashboard watchlist when already signed in, or to
     * the matching auth screen otherwise. Any other link is stored as the appsflyer bundle: the
     * ads landing page opens the promo dialog, and the rest go to the dashboard with the bundle or
     * to the pre-login flow.
     */
    internal fun onSetDeeplinkSuccess(afScreenName: String?, afRawData: String?) {
        if (afScreenName == AppsFlyerValue.SIGNUP_MOBILE.value ||
            afScreenName == AppsFlyerValue.SIGNUP_EMAIL.value ||
            afScreenName == AppsFlyerValue.LOGIN_EMAIL.value ||
            afScreenName == AppsFlyerValue.LOGIN_MOBILE.value ||
            afScreenName == AppsFlyerValue.LOGIN_ACCOUNT.value
        ) {
            if (onLoginDone()) {
                val currentFragmentId = this.currentFragment() as? DashBoardScreen
                if (currentFragmentId != null) {
                    currentFragmentId.toNavigationMenu(DashBoardMenuPortal.WATCHLIST_SCREEN)
                } else {
                    // Off the dashboard, the bundle is stored before navigating so that the
                    // dashboard can read it through getBundleAppsflyer.
                    setBundleAppsflyer(createBundle(afScreenName, afRawData))
                    findNavController()?.navigateWithAnim(R.id.dashBoardScreen)
                }
            } else {
                onHandleBeforeLogin(afScreenName)
            }
        } else {
            val isShowLandingPage = afScreenName == AppsFlyerValue.ADS_LANDING_PAGE.value
            val data = createBundle(afScreenName, afRawData)
            setBundleAppsflyer(data)

            if (isShowLandingPage) {
                onShowPromoLandingPage(afRawData)
            } else {
                if (onLoginDone()) {
                    handleDeeplinkAfterLogin(data)
                } else {
                    onHandleBeforeLogin(afScreenName)
                }
            }
        }
    }

    /**
     * Raw data may be null; the key is then present with a null value.
     */
    private fun createBundle(afScreenName: String?, afRawData: String?): Bundle {
        return Bundle().apply {
            putString(NAME_SCREEN_TO_DEEP_LINK_RESULT_KEY, afScreenName)
            putString(RAW_DATA_TO_DEEP_LINK_RESULT_KEY, afRawData)
        }
    }

    /**
     * Any previous promo dialog is destroyed before the new one is built. Back, sign-up, login and
     * open-account taps are routed to this activity. After showing, dialogs on the current screen
     * and the exit dialog are closed.
     */
    fun onShowPromoLandingPage(afRawData: String? = null) {
        if (promoDialog != null) {
            promoDialog?.onDestroy()
        }
        promoDialog = PromoLandingPageDialog().apply {
            this.setRawData(afRawData)
            this.setOnBackClickListener {
                onHandleClickBackInPromoDialog()
            }
            this.setOnSignUpClickedListener {
                onGoToSignUpScreen()
            }
            this.setOnLoginClickListener {
                onGoToLoginScreen()
            }
            this.setOnOpenAccountClickedListener {
                navigateLink(it)
            }
            this.show(supportFragmentManager, null)
        }

        dismissAllDialog(getCurrentFragmentInScreen())
        exitsDialog?.dismiss()
    }

    /**
     * A signed-out user is returned to the start page. The promo dialog is dismissed 500 ms later
     * on a job that replaces any earlier one, so repeated taps leave one pending dismissal.
     */
    private fun onHandleClickBackInPromoDialog(){
        if (onLoginDone().not()) {
            onBackToStartPageScreen()
        }

        job?.cancel()
        job = CoroutineScope(Dispatchers.Main).launch {
            delay(500L)
            promoDialog?.dismiss()
        }
    }

    fun isShowBonds(): Boolean = isShowBonds

    fun setShowBonds(isShow: Boolean) {
        isShowBonds = isShow
    }

    /**
     * A logout goes back to the start page; otherwise this is a plain back press.
     */
    override fun onBackButtonPress(isLogout: Boolean) {
        // Pops back to the start page on logout, and otherwise runs the usual back handling.
        if (isLogout) onBackToStartPageScreen() else onBackPressed()
    }

    /**
     * Pops to the start page while keeping it; does nothing when it is already shown.
     */
    private fun onBackToStartPageScreen() {
        val currentFragment: Fragment? = currentFragment()
        if (currentFragment !is StartPageScreen) {
            findNavController(R.id.nav_host_fragment)
                .popBackStack(R.id.startPageScreen, false)
        }
    }

    /**
     * The navigation is skipped when sign-up is already the current destination, so no duplicate
     * screen is stacked.
     */
    private fun onGoToSignUpScreen() {
        exitsDialog?.dismiss()
        dismissAllDialog(getCurrentFragmentInScreen())
        val isHaveFragment = findNavController()?.currentDestination?.id == R.id.signUpScreen
        if (isHaveFragment.not()) {
            this.onBackToStartPageScreen()
            this.findNavController()?.navigateWithAnim(R.id.signUpScreen)
        }
    }

    /**
     * Closes the exit dialog and the screen's dialogs. Unless login is already current, it resets
     * to the start page and opens login on top.
     */
    private fun onGoToLoginScreen() {
        exitsDialog?.dismiss()
        val currentFragment = getCurrentFragmentInScreen()
        dismissAllDialog(currentFragment)

        val isLoginSceneBefore =
            findNavController()?.currentDestination?.id == R.id.loginScreen

        if (!isLoginSceneBefore) {
            onBackToStartPageScreen()
            // show login screen
            findNavController()?.navigateWithAnim(
                R.id.loginScreen
            )
        }
    }

    /**
     * Closes dialogs on the current screen first, so the dashboard opens with the deep-link bundle
     * unobstructed.
     */
    private fun handleDeeplinkAfterLogin(bundle: Bundle?) {
        val currentFragment = getCurrentFragmentInScreen()
        dismissAllDialog(currentFragment)
        findNavController()?.navigateWithAnim(R.id.dashBoardScreen, bundle = bundle)
    }

    /**
     * Sign-up links open sign-up and login links open login, each on top of the start page and
     * tagged with the screen name. Any other link, when login is not shown, resets to the start
     * page and opens login only if this is not the first launch after install, so a first launch
     * stays on the start page.
     */
    private fun onHandleBeforeLogin(afScreenName: String?) {
        if (afScreenName == AppsFlyerValue.SIGNUP_MOBILE.value || afScreenName == AppsFlyerValue.SIGNUP_EMAIL.value) {
            onBackToStartPageScreen()
            findNavController()?.navigateWithAnim(
                R.id.signUpScreen, bundle = bundleOf(
                    "KEY_NAV_TO_SIGNUP" to afScreenName
                )
            )
        } else if (afScreenName == AppsFlyerValue.LOGIN_EMAIL.value ||
            afScreenName == AppsFlyerValue.LOGIN_MOBILE.value ||
            afScreenName == AppsFlyerValue.LOGIN_ACCOUNT.value
        ) {
            onBackToStartPageScreen()
            findNavController()?.navigateWithAnim(
                R.id.loginScreen, bundle = bundleOf(
                    "KEY_NAV_TO_LOGIN" to afScreenName
                )
            )
        } else {
            val isLoginScene =
                findNavController()?.currentDestination?.id == R.id.loginScreen

            if (!isLoginScene) {
                if (currentFragment() !is StartPageScreen) {
                    findNavControllerById(R.id.nav_host_fragment).popBackStack(R.id.startPageScreen, false)
                }

                if (!PrefApp.isFirstTimeOpenAppAfterInstall()) {
                    // NOT FIRST TIME AND NOT IN LOGIN SCENE
                    findNavController()?.navigateWithAnim(
                        R.id.loginScreen, bundle = bundleOf(
                            "KEY_NAV_TO_LOGIN" to afScreenName
                        )
                    )
                }

            }
        }
    }

    /**
     * Handling depends on login state. A signed-out user with screen preview enabled (default
     * true) gets the home graph reset. Otherwise, a signed-in user or a splash error returns to
     * the dashboard watchlist, and signed-in users also get the invalid-link screen. A signed-out
     * user not on login is finally sent to login.
     */
    private fun onSetDeeplinkError(afDeepLinkError: String?, errorFromSplash: Boolean) {
        setBundleAppsflyer(null)
        Timber.d("afDeepLinkError: $afDeepLinkError")

        if (!onLoginDone() && PrefUtil.getInstance(this)
                .getValue(KEY_IS_SHOW_SCREEN_PREVIEW, true)
        ) {
            // Resetting the graph discards the back stack, and the method returns without showing
            // an error screen.
            findNavController()?.setGraph(R.navigation.nav_graph_home)
            return
        }

        if (onLoginDone() || errorFromSplash) {
            findNavController()?.popBackStack(R.id.dashBoardScreen, false)
            //Show default screen(Watch list screen) in Dashboard
            onShowWatchListTab()

            if (onLoginDone()){
                val navOptions = NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .build()
                // Single-top keeps repeated invalid links from stacking copies of the invalid-link
                // screen.
                findNavController()?.navigate(R.id.invalidLinkScreen, null, navOptions)
            }
        }

        if (!onLoginDone()) {
            val isLoginScene =
                findNavController()?.currentDestination?.id == R.id.loginScreen

            if (!isLoginScene) {
                if (currentFragment() !is StartPageScreen) {
                    findNavControllerById(R.id.nav_host_fragment).popBackStack(R.id.startPageScreen, false)
                }
                findNavController()?.navigateWithAnim(
                    R.id.loginScreen,
                    bundle = bundleOf(),
                    R.id.signUpScreen
                )
            }
        }
    }

    /**
     * The 500 ms delay lets a preceding popBackStack settle so that the current fragment is the
     * dashboard; if it is not by then, nothing happens.
     */
    private fun onShowWatchListTab() {
        mHandler = Handler(mainLooper)
        mRunnable = Runnable {
            val dashBoardScreen = (currentFragment() as? DashBoardScreen)
            dashBoardScreen?.toNavigationMenu(
                DashBoardMenuPortal.WATCHLIST_SCREEN
            )

        }
        mRunnable?.let {
            mHandler?.postDelayed(it, 500)
        }
    }

    /**
     * Used when signed out: takes the first child of the nav host's child manager and returns its
     * controller, or null if there is none.
     */
    private fun findNavControllerHost(): NavController? {
        val fragment = supportFragmentManager.findFragmentById(
            R.id.nav_host_fragment
        )
        val navHostFragment =
            fragment?.childFragmentManager?.fragments?.getOrNull(0)

        return navHostFragment?.findNavController()
    }

    /**
     * Used when signed in, so navigation goes through the current fragment's own controller.
     */
    private fun findNavControllerDashBoard(): NavController? {
        return currentFragment()?.findNavController()
    }

    fun onLoginDone(): Boolean {
        return SessionPrefData.checkLoginState(this@MainActivity)
    }

    /**
     * The choice of controller follows the stored login state, so callers get null when no
     * suitable fragment exists and their ?. calls do nothing.
     */
    fun findNavController(): NavController? {
        return if (onLoginDone()) {
            findNavControllerDashBoard()
        } else {
            findNavControllerHost()
        }
    }

    fun setCallbackSaveFile(callbackSaveFile: ((Uri?) -> Unit)) {
        mCallbackSaveFile = callbackSaveFile
    }

    /**
     * Sets the flag before replacing the intent, so the next onResume handles its deep-link extras
     * even if they match the previous ones; notification routing runs at once.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        mIsComeFromNewIntent = true
        setIntent(intent)
        intent?.let {
            initNotification(it)
        }
    }

    fun getNotification(): BaseNotificationModel? {
        return mNotificationData
    }

    fun getKeyID(): String? {
        return mKeyID
    }

    fun getNotifyType(): String? {
        return mNotifyTypeNotification
    }

    /**
     * Reads the extra twice with the same getter: once for the null check and once for the
     * comparison with a default-constructed model.
     */
    private fun isNeedHandleNotification(intent: Intent?): Boolean {
        val modelTmp = if (Build.VERSION.SDK_INT >= 33) {
            intent?.getParcelableExtra(
                MODEL_NOTIFICATION_KEY,
                NotificationModel::class.java
            )
        } else {
            intent?.getParcelableExtra<Parcelable>(
                MODEL_NOTIFICATION_KEY
            ) as? NotificationModel
        }

        // A model holding only default values carries no notification
        return modelTmp != null && (if (Build.VERSION.SDK_INT >= 33) {
            intent?.getParcelableExtra(
                MODEL_NOTIFICATION_KEY,
                NotificationModel::class.java
            )
        } else {
            intent?.getParcelableExtra<Parcelable>(
                MODEL_NOTIFICATION_KEY
            ) as? NotificationModel
        }) != NotificationModel()
    }

    /**
     * Always returns a model; with no extra, every field is null. The numeric type is parsed from
     * notifyType. For example, when the type matches ORDER_ALERT or PRICE_ALERT, the action reads
     * the trade label, keyTrackEvent is COUNTER_ID and valueTrackEvent is false; any other type
     * gives the learn-more label, IS_ALERT and true.
     */
    fun getNotificationModel(intent: Intent): BaseNotificationModel {
        val model = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(
                MODEL_NOTIFICATION_KEY,
                NotificationModel::class.java
            )
        } else {
            intent.getParcelableExtra<Parcelable>(
                MODEL_NOTIFICATION_KEY
            ) as? NotificationModel
        }

        val notifyType = model?.notifyType
        val type = if (model != null && notifyType != null) {
            notifyType.convertStringToNumber().toInt()
        } else {
            null
        }

        val hasCounterId =
            type == NotificationType.ORDER_ALERT.type ||
                    type == NotificationType.PRICE_ALERT.type

        return BaseNotificationModel(
            notificationKey = model?.keyID,
            title = model?.title,
            message = model?.message,
            navigateID = NotificationType.getNavigateID(type, model?.counterId),
            counterId = model?.counterId,
            textAction = getString(
                if (hasCounterId) R.string.tradeLabel else R.string.learnMoreLabel
            ),
            keyTrackEvent = if (hasCounterId) PARAMS_COUNTER_ID else PARAMS_IS_ALERT,
            valueTrackEvent = !hasCounterId,
            productKey = model?.productKey,
            notifyType = type,
            postId = model?.postId,
            groupId = model?.groupId,
            progressKey = model?.screenName,
            screenCode = model?.code,
            awardId = model?.awardedId,
            screenlink = model?.screenlink,
            notificationType = model?.notificationType,
            notiType = model?.notiType,
            warningNotiId = model?.warningNotiId,
            reason = model?.reason,
            status = model?.notiTime,
            notiId = model?.notiId,
            isAlreadySentAppeal = model?.isAlreadySentAppeal ?: false
        )
    }

    /**
     * Routes a notification from the intent. It returns early without a NotificationModel or when
     * it holds only defaults. Comment, reward and screen-link notifications and digital-asset
     * notifications are navigated at once. Otherwise a bonds order alert opens its popup, a
     * corporate action opens that screen, and everything else shows the generic popup.
     */
    private fun initNotification(intent: Intent) {
        mNotificationData = getNotificationModel(intent)
        val model = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(
                MODEL_NOTIFICATION_KEY,
                NotificationModel::class.java
            )
        } else {
            intent.getParcelableExtra<Parcelable>(
                MODEL_NOTIFICATION_KEY
            ) as? NotificationModel
        }

        if (model == null) return

        if (mNotificationData != null) {
            if (!isNeedHandleNotification(intent)) return

            mKeyID = mNotificationData?.notificationKey
            mNotifyTypeNotification = mNotificationData?.notifyType.toString()

            if (isCommentPostOrReward()) {
                onNavigateWithNotification(mNotificationData!!)
                return
            } else {
                if (mNotificationData?.notifyType == NotificationType.DIGITAL_ASSET.type) {
                    onNavigateToDigitalAssetScreen(mNotificationData)
                    return
                }
            }
        }

        // Only an order alert whose product key equals the bonds product id exactly
        // (case-sensitive) gets the bonds popup.
        if (
            model.notifyType != null &&
            model.notifyType!!.convertStringToNumber().toInt() == NotificationType.ORDER_ALERT.type &&
            model.productKey.equals(ProductFlag.BONDS.nameID.product, false)
        ) {
            showPopupNotifyOrderAlertBonds(model)
        } else if (model.notifyType.equals(
                NotificationType.DIGITAL_ASSET.type.toString(),
                false
            )
        ) {
            onNavigateToDigitalAssetScreen(mNotificationData)
        } else if (model.notifyType.equals(
                NotificationType.CORPORATE_ACTION.type.toString(),
                false
            )
        ) {
            onNavigateToCorporateActionScreen()
        } else {
            showPopupNotification(mNotificationData)
        }
    }

    /**
     * True for comment-post or reward types, or whenever a screen link is present, whatever the
     * type.
     */
    private fun isCommentPostOrReward(): Boolean {
        return (mNotificationData?.notifyType == NotificationType.COMMENT_POST.type ||
                mNotificationData?.notifyType == NotificationType.REWARD_SCREEN.type) ||
                mNotificationData?.screenlink.isNotNullOrEmpty()
    }

    /**
     * Signed in on the dashboard, the order of checks is: screen link, then warning group, then
     * suspension group, then reward or comment. The data is cleared only after this routing.
     */
    private fun onNavigateWithNotification(notificationModel: BaseNotificationModel?) {
        if (onLoginDone()) {
            val isDashBoard = this.currentFragment() is DashBoardScreen
            if (isDashBoard) {
                //Deeplink
                if (notificationModel?.screenlink != null && notificationModel.screenlink.isNotNullOrEmpty()) {
                    performDeeplink(notificationModel.screenlink)
                } else {
                    if (Notification.typeGroupWarning.contains(mNotificationData?.notiType)) {
                        findNavController()?.navigateWithAnim(
                            R.id.toWarning,
                            bundleOf(
                                "key_notify_id" to mNotificationData?.warningNotiId,
                                "key_notify_type" to mNotificationData?.notiType,
                                "key_reason" to mNotificationData?.reason,
                                "key_already_send_appeal" to mNotificationData?.isAlreadySentAppeal,
                                "key_notify_time" to mNotificationData?.notiTime
                            )
                        )
                    } else if (Notification.typeGroupSuspension.contains(mNotificationData?.notiType)) {
                        findNavController()?.navigateWithAnim(
                            R.id.toSuspension,
                            bundleOf(
                                "key_notify_type" to mNotificationData?.notiType,
                                "key_already_send_appeal" to mNotificationData?.isAlreadySentAppeal
                            )
                        )
                    } else {
                        when (true) {
                            (notificationModel?.notifyType == NotificationType.REWARD_SCREEN.type) -> {
                                gotoRewardScreen(notificationModel)
                            }

                            (notificationModel?.notifyType == NotificationType.COMMENT_POST.type) -> {
                                navigateToDetailPostScreen(notificationModel)
                            }

                            else -> {
                                //do nothing.
                            }
                        }
                    }
                }
                clearNoticationData()
            } else {
                // Signed in but elsewhere, the stack pops to the dashboard and the notification
                // data is kept.
                findNavController()?.popBackStack(R.id.dashBoardScreen, false)
            }
        } else {
            goToLoginScreen()
        }
    }

    /**
     * Selects the me tab first so the reward screen opens from it, carrying the whole notification
     * model.
     */
    private fun gotoRewardScreen(notificationModel: BaseNotificationModel?) {
        (this.currentFragment() as? DashBoardScreen)?.toNavigationMenu(
            DashBoardMenuPortal.ME_SCREEN
        )
        findNavController()?.navigateWithAnim(
            R.id.toMyRewardScreen,
            bundleOf(KEY_REWARD_FROM_NOTIFICATION to notificationModel)
        )
    }

    /**
     * Signed out, the user is sent to login and the notification data is kept.
     */
    private fun onNavigateToDigitalAssetScreen(notificationModel: BaseNotificationModel?) {
        if (onLoginDone()) {
            gotoDigitalAssetScreen(notificationModel)
            clearNoticationData()
        } else {
            goToLoginScreen()
        }
    }

    /**
     * Navigation waits until the activity is resumed, so a notification handled from onCreate or
     * onNewIntent navigates once the UI is active.
     */
    private fun gotoDigitalAssetScreen(notificationModel: BaseNotificationModel?) {
        lifecycleScope.launchWhenResumed {
            findNavController()?.navigateWithAnim(
                R.id.toDigitalAssetNotificationDetailScreen,
                bundleOf(KEY_DIGITAL_ASSET_FROM_NOTIFICATION to notificationModel)
            )
        }
    }

    /**
     * Selects the me bottom tab through a fragment result and asks the dashboard to deep-link to
     * corporate-action election; off the dashboard only the fragment result is sent.
     */
    private fun onNavigateToCorporateActionScreen() {
        if (onLoginDone()) {
            this@MainActivity.supportFragmentManager.setFragmentResult(
                "KEY_BOTTOM_NAV_ITEM",
                bundleOf("KEY_BOTTOM_NAV_ITEM" to "Me")
            )
            (this.currentFragment() as? DashBoardScreen)?.deepLinkToCorporateAction(
                AppsFlyerValue.ME_CORPORATEACTION_ELECTION.value
            )
            clearNoticationData()
        } else {
            goToLoginScreen()
        }
    }

    /**
     * Does nothing when login is already shown. Otherwise, after 500 ms it pops to the start page
     * and then opens login; both runnables use the same delay and run in posting order.
     */
    private fun goToLoginScreen() {
        if (this.currentFragment() !is LoginScreen) {
            mNotificationHandler = Handler(mainLooper)
            mNotificationRunnable = Runnable {
                if (this.currentFragment() !is StartPageScreen) {
                    findNavController(R.id.nav_host_fragment)?.popBackStack(R.id.startPageScreen, false)
                }
            }
            mNotificationHandler?.postDelayed(mNotificationRunnable ?: return, 500L)
            mNotificationHandler = Handler(mainLooper)
            mNotificationRunnable = Runnable {
                findNavController(R.id.nav_host_fragment)?.navigate(R.id.loginScreen)
            }

            mNotificationHandler?.postDelayed(mNotificationRunnable ?: return, 500L)
        }
    }

    /**
     * Any earlier dialog with the same tag is dismissed first, so only one order-alert popup
     * exists. Both buttons close every order-alert dialog and clear the notification data;
     * view-detail also locks the screen to portrait and routes the model.
     */
    fun showPopupNotifyOrderAlertBonds(model: NotificationModel) {
        supportFragmentManager.findFragmentByTag("NOTIFICATION_DIALOG")?.let {
            (it as DialogNotificationOrderAlert).dismiss()
        }

        val dialog = DialogNotificationOrderAlert.newInstance(
            model
        )

        dialog.setOnCancel {
            dismissAllDialogOderAlert()
            clearNoticationData()
        }

        dialog.setOnViewDetail {
            dismissAllDialogOderAlert()
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            handleClickEventViewDetail(it)
            clearNoticationData()
        }

        dialog.show(this@MainActivity.supportFragmentManager, "NOTIFICATION_DIALOG")
    }

    /**
     * Dismisses every DialogNotificationOrderAlert in the activity's fragment manager, including
     * any not found by tag.
     */
    private fun dismissAllDialogOderAlert() {
        supportFragmentManager.fragments?.filter {
            it is DialogNotificationOrderAlert
        }?.map {
            (it as DialogNotificationOrderAlert).dismiss()
        }
    }

    /**
     * Routes on the nav host's current destination. Login and start page receive the model under
     * KEY_ORDER_ALERT_LOGIN_SCREEN for after sign-in; the dashboard receives the bonds trade
     * result directly; any other screen sets that result and then pops back to the dashboard.
     */
    private fun handleClickEventViewDetail(model: NotificationModel) {
        when (Navigation.findNavController(this@MainActivity, R.id.nav_host_fragment).currentDestination?.id) {
            R.id.loginScreen -> {
                // Destination is LoginScreen
                supportFragmentManager.setFragmentResult(
                    KEY_ORDER_ALERT_LOGIN_SCREEN,
                    bundleOf(ORDER_ALERT_MODEL_ARG to model)
                )
            }
            R.id.dashBoardScreen -> {
                // Destination is dashboard
                // setFragmentResult for navigate to detail Bonds screen.
                setFragmentResultBondsInfo(model)
            }
            R.id.startPageScreen -> {
                // Destination is StartPageScreen
                supportFragmentManager.setFragmentResult(
                    KEY_ORDER_ALERT_LOGIN_SCREEN,
                    bundleOf(ORDER_ALERT_MODEL_ARG to model)
                )
            }
            else -> {
                navigateToTradeOrderBonds(model)
            }
        }
    }

    /**
     * The result is set before popping so that it is waiting when the dashboard becomes current.
     */
    private fun navigateToTradeOrderBonds(model: NotificationModel) {
        setFragmentResultBondsInfo(model)
        findNavController(R.id.nav_host_fragment).popBackStack(R.id.dashBoardScreen, false)
    }

    private fun setFragmentResultBondsInfo(model: NotificationModel) {
        supportFragmentManager.setFragmentResult(
            KEY_GO_TO_TRADE_SCREEN_BONDS,
            bundleOf(
                KEY_IS_FROM_ALERT_ORDER_NOTIFICATION_BONDS to model
            )
        )
    }

    /**
     * The fields are cleared at once. Two seconds later, mNotificationData as it is then (normally
     * null) is written over the intent's notification extra, so re-running initNotification on
     * this intent finds no model and returns early.
     */
    fun clearNoticationData() {
        mNotificationData = null
        mNotifyTypeNotification = null
        mKeyID = null

        Handler(mainLooper).postDelayed({
            this@MainActivity.intent.putExtra(
                MODEL_NOTIFICATION_KEY, mNotificationData as Parcelable?
            )
        }, 2000)
    }

    /**
     * The negative button clears the data and keeps only the product key, flagged to open trade
     * first when the popup was on the login screen or when the caller asked for it. The positive
     * button navigates through navigateByNotification.
     */
    private fun showPopupNotification(notificationModel: BaseNotificationModel?, isFirstNavigateToTrade: Boolean = false) {
        // isHandleByDialog is set only when logged in and the model is non-null.
        if (SessionPrefData.checkLoginState(this) && notificationModel != null) {
            notificationModel.isHandleByDialog = true
        }
        showDialogNotification(
            dialogTitle = notificationModel?.notificationTitle,
            positiveButtonText = notificationModel?.buttonText,
            negativeButtonText = this.getString(R.string.okLabel),
            message = notificationModel?.notificationMessage,
            negativeCallback = {
                // handle notification
                val currentFragment = Navigation
                    .findNavController(this, R.id.nav_host_fragment).currentDestination
                val isTrade = currentFragment?.id == R.id.loginScreen
                val navigateToTrade = isFirstNavigateToTrade || isTrade
                clearNoticationData()
                setDataNotification(
                    productKey = notificationModel?.productKey,
                    isFirstNavigateToTrade = navigateToTrade
                )
            },
            positiveCallback = {
                navigateByNotification(notificationModel)
                // Signed out, the target that navigateByNotification stored waits for the login.
                if (SessionPrefData.checkLoginState(this)) clearNoticationData()
            }
        )
    }

    /**
     * Needs a notification key; without one nothing happens and the data is not cleared.
     */
    private fun navigateByNotification(notificationModel: BaseNotificationModel?) {

        notificationModel?.notificationKey?.let {

            val navController =
                (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment)?.navController

            // On the order-success screen the tap only goes back, using the activity's default
            // back rather than callBackPressed.
            if (navController?.currentDestination?.id == R.id.orderSuccessfullyScreen) {
                super.onBackPressed()
                return
            }

            // Signed out, announcements open directly; any other type is stored through
            // setDataNotification and login opens, unless it is already current, so the target can
            // be used after sign-in.
            if (!SessionPrefData.checkLoginState(this)) {
                if (notificationModel.notifyType == NotificationType.ANNOUNCEMENT.type) {
                    navController?.navigateWithAnim(
                        R.id.detailAnnouncementScreen,
                        bundleOf("ANNOUNCEMENT" to Announcement(notificationKey = it, titlePost = notificationModel.notificationTitle, contentPost = notificationModel.notificationMessage))
                    )
                    clearNoticationData()
                    return
                }
                setDataNotification(
                    navigateID = notificationModel.navigateID,
                    counterID = notificationModel.counterID,
                    productKey = notificationModel.productKey,
                    postID = notificationModel.postId,
                    groupID = notificationModel.groupId,
                )

                if (navController?.currentDestination != null && navController.currentDestination?.id == R.id.loginScreen) {
                    return
                }

                navController?.navigateWithAnim(R.id.loginScreen, null, R.id.loginScreen)
                return
            }

            // Signed in, account alerts and announcements each have their own screen. Any other
            // type navigates to navigateID with the alert flag or key under bundleTag, using an
            // empty key when bundleTag is null.
            if (notificationModel.notifyType == NotificationType.ACCOUNT_ALERT.type) {
                navigateToAccountAlertScreen(notificationModel)
                clearNoticationData()
                return
            }
            if (notificationModel.notifyType == NotificationType.ANNOUNCEMENT.type) {
                navController?.navigateWithAnim(
                    R.id.detailAnnouncement,
                    bundleOf("ANNOUNCEMENT" to Announcement(notificationKey = it, titlePost = notificationModel.notificationTitle, contentPost = notificationModel.notificationMessage))
                )
                clearNoticationData()
                return
            }

            notificationModel.navigateID?.let { navigateID ->
                navController?.navigate(
                    navigateID,
                    bundleOf(
                        (notificationModel.bundleTag
                            ?: "") to (notificationModel.isAlert ?: notificationModel.notificationKey),
                        "CounterID" to notificationModel.counterID
                    )
                )
            }

            clearNoticationData()
        }
    }

    /**
     * Switches the dashboard to the community tab. It returns when the post shown is the same one;
     * otherwise it opens the post by postId, or failing that the group by groupId. With neither,
     * only the tab changes.
     */
    private fun navigateToDetailPostScreen(notificationModel: BaseNotificationModel) {

        val followScreen = currentFragment()
        if (followScreen is DashBoardScreen) followScreen.toNavigationMenu(DashBoardMenuPortal.COMMUNITY_SCREEN)

        // If current screen is detail post screen
        if (notificationModel.postId == (currentFragment()
                ?.takeIf { it is PostDetailScreen }
                ?.run { this as PostDetailScreen }?.postId)
        ) {
            return
        }

        when {
            notificationModel.postId.isNotNullOrEmpty() -> findNavController()?.navigate(
                R.id.toFollowComment,
                bundleOf("ARG_POST" to notificationModel.createPostModel())
            )
            notificationModel.groupId.isNotNullOrEmpty() -> findNavController()?.navigate(
                R.id.toShowInGroup,
                bundleOf("ARG_GROUP_ID" to notificationModel.groupId)
            )
        }
    }

    /**
     * Opens the alert screen on tab index 2 for the notification's product; nothing happens when
     * there is no current fragment.
     */
    private fun navigateToAccountAlertScreen(notificationModel: BaseNotificationModel) {

        currentFragment()?.let {
            AlertScreen.openFragment(
                it,
                bundleOf(
                    "ARG_TAB_SELECTION" to 2,
                    "ARG_PRODUCT_TYPE" to notificationModel.productKey,
                )
            )
        }

    }

    /**
     * use for navigating notification
     */
    private fun setDataNotification(
        navigateID: Int? = null,
        counterID: String? = null,
        productKey: String? = null,
        postID: String? = null,
        groupID: String? = null,
        isFirstNavigateToTrade: Boolean = false
    ) {
        // Replaces the whole notification model, so fields other than these six are dropped.
        this.mNotificationData = BaseNotificationModel(
            navigateID = navigateID,
            counterID = counterID,
            productKey = productKey,
            isFirstNavigateToTrade = isFirstNavigateToTrade,
            postId = postID,
            groupId = groupID
        )
    }

    /**
     * Read-only view of mNotificationData, holding either the routed notification or the pending
     * target set by setDataNotification.
     */
    val notificationData get() = mNotificationData

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Check if request was granted
        if (grantResults.isNotEmpty() && permissions.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Only the first permission and first result are checked, and callbacks run only on
            // grant. The phone request also needs CALL_PHONE and a stored number; storage needs
            // WRITE_EXTERNAL_STORAGE; picture needs READ_EXTERNAL_STORAGE; camera 100 reopens
            // openCamera, which now launches the camera.
            when (requestCode) {

                1001 -> { // REQUEST PHONE
                    if (permissions[0] == Manifest.permission.CALL_PHONE && !TextUtils.isEmpty(
                            phoneNumber
                        )
                    ) {
                        callPhone()
                    }
                }

                1005 -> // STORAGE
                    if (permissions[0] == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                        mCallback?.invoke()
                    }

                12345 -> { // GET AOP
                    mAOPPermissionCallback?.invoke()
                }

                42 -> { // GET PICTURE
                    if (permissions[0] == Manifest.permission.READ_EXTERNAL_STORAGE) {
                        mCallBackGetPermissionGrandPicture?.invoke()
                    }
                }
                100 -> { // CAMERA
                    openCamera()
                }
                1006 -> { // CAMERA FROM WEBVIEW
                    mCallBackCameraFromWebView?.invoke()
                }
            }
        }
        // Calling super passes the result on, as the platform does by default.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the overridden startActivity
     * drops the intent when no app can handle it.
     */
    fun callPhone() {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
    }

    /**
     * Opens the system create-document picker titled with fileName; the chosen URI reaches the
     * callback set by setCallbackSaveFile.
     */
    fun createAndSaveFile(fileName: String, type: String? = null) {
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            if (type != null) {
                this.type = type
            }
            putExtra(Intent.EXTRA_TITLE, fileName)
        }

        startForResultFile.launch(intent)
    }

    fun callHotline(numberPhone: String) {
        setPhoneNumber(numberPhone)
        callPhone()
    }

    fun setPhoneNumber(numberPhone: String) {
        phoneNumber = numberPhone
    }

    /**
     * Every startActivity call from this activity is dropped silently when the intent is null or
     * no activity resolves it, so callers get no error in either case.
     */
    override fun startActivity(intent: Intent?) {
        intent ?: return
        if (intent.resolveActivity(packageManager) != null) {
            super.startActivity(intent)
        }
    }

    /**
     * The back key goes to super only when the registered listener returns true, or when no
     * listener is registered; a false return consumes the key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            (KeyBackPressUtils.onKeyDownBackPress?.setOnKeyDownBackPressListener()
                ?: true) && super.onKeyDown(keyCode, event)
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * A screen that disables back blocks everything. Otherwise a set mOnBackPressListener replaces
     * the per-screen handling.
     */
    fun callBackPressed() {
        if (isDisableBackButton()) return

        if (mOnBackPressListener == null) {
            handleOldBackPressed()
        } else mOnBackPressListener?.invoke()
    }

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("callBackPressed()")
    )
    override fun onBackPressed() {
        callBackPressed()
    }

    /**
     * Token setup screens go back only when opened from settings, and otherwise reset to the home
     * graph. The dashboard and start page ask before exiting. Screens with their own back logic
     * handle it themselves, and any other screen goes back unless the global listener returns
     * false.
     */
    private fun handleOldBackPressed() {
        when (val currentFrag = currentFragment()) {
            is PoemsTokenScreen, is PoemsDigitalTokenIntroScreen, is SetupProcessTokenScreen -> {
                if (mIsFromSettingScreen) {
                    super.onBackPressed()
                } else {
                    Navigation.findNavController(this, R.id.nav_host_fragment)
                        .setGraph(R.navigation.nav_graph_home)
                }
            }
            is DashBoardScreen, is StartPageScreen -> {
                showDialogBackPress()
            }
            is ResetPasswordScreen -> { // BACK FROM FORGOT PW SCREEN
                currentFrag.backToLoginScreen()
                return
            }
            is ScreenerGeneralScreen -> {
                currentFrag.handleBackPressed()
                return
            }
            is AuthOtpScreen -> {
                if (!currentFrag.checkBackToLoginScreen()) {
                    super.onBackPressed()
                }
                return
            }
            is StartAccountSetupDetailScreen -> {
                currentFrag.handleBackPressed()
                return
            }
            is ResetPwCodeScreen -> {
                currentFrag.backToLoginScreen()
                return
            }
            is FilterScreenerScreen -> {
                currentFrag.onClickBack()
                return
            }
            is DigitalAssetsWalletScreen -> {
                currentFrag.onBackPressedDashBroad()
                return
            }
            else -> if (KeyBackPressUtils.onBackPressed?.setOnBackPressedListener() != false) {
                super.onBackPressed()
            }
        }
    }

    /**
     * True only when the primary navigation fragment is a BaseFragment whose disableBackPressed
     * returns true.
     */
    private fun isDisableBackButton(): Boolean {
        ((supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment)
            ?.childFragmentManager
            ?.primaryNavigationFragment as? BaseFragment)
            ?.run {
                if (this.disableBackPressed()) return true
            }

        return false
    }

    /**
     * Drops the stored URL list and settings config and saves an empty contest list, so they are
     * loaded again.
     */
    fun resetSession() {
        PrefUtil.getInstance(this).removeKey(KEY_LIST_URL)
        PrefUtil.getInstance(this).removeKey(KEY_SETTING_CONFIG)
        saveContestDataList(emptyList())
    }

    /**
     * Confirming resets the exception logger and finishes every activity in the task.
     */
    private fun showDialogBackPress() {
        exitsDialog =
            showAlertDialog(
                getString(R.string.textExitAppContent),
                isShowNegativeBtn = true,
                callBack = {
                    LoggerException.reset()
                    finishAffinity()
                }
            )
    }
    /**
     * isPermissionCamera is true when the permission is not granted. In that case either a dialog
     * leads to app settings, when a rationale is due, or the permission is requested with code
     * 100; once granted, the camera opens writing to a new MediaStore entry.
     */
    fun openCamera() {
        if (isPermissionCamera()) {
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
     * Returns true when CAMERA is not yet granted.
     */
    private fun isPermissionCamera() = ContextCompat.checkSelfPermission(this,
        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED

    /**
     * Inserts an image row named after the current time, for example 20240101120000.jpg, under
     * Pictures/My Images on Android 10 and above. The returned URI, which may be null if the
     * insert fails, is also stored in mImageUri for the camera result.
     */
    private fun getUriAndCreateImageFile(): Uri? {
        val collection =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            else
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        val dateNow = Date().formatDateStr("yyyyMMddHHmmss")

        return contentValuesOf().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "$dateNow.jpg")

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/My Images/")
            }
        }.let { contentVal ->
            collection?.let { contentResolver.insert(it, contentVal) }
        }.apply {
            mImageUri = this
        }

    }

    /**
     * Forwards to the current screen only when it is a BaseFragment.
     */
    fun showServerDown() {
        (currentFragment() as? BaseFragment)?.showServerDown()
    }

    /**
     * Inside the home graph it opens forgot-password with the login origin and account. Otherwise
     * it restarts the app using the login type and value stored from the previous sign-in.
     */
    fun goToForgotPassword() {
        Navigation.findNavController(this, R.id.nav_host_fragment).let { navController ->
            if (navController.graph.id == R.id.nav_graph_home) {
                navController.navigateWithAnim(
                    R.id.moveToForgot,
                    bundleOf(
                        "ARG_INITIAL_POS" to mLoginFromWhere,
                        KEY_NAV_TO_FORGOT_PASS_ACCOUNT to mAccountBeforeLogin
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

    /**
     * Restarts the app unless the login screen is already shown.
     */
    fun suspendedAccountGoToLogin() {
        if (Navigation.findNavController(this, R.id.nav_host_fragment).currentDestination?.id != R.id.loginScreen) {
            restartApp()
        }
    }

    /**
     * Dispatches a tapped link in post text: mentions open the account, counters open counter
     * detail with a product type taken from the id, hashtags open search, and URLs or hyperlinks
     * go through navigateLink. Other types are ignored.
     */
    fun handleHyperlinkClick(
        linkType: LinkedType,
        matchedText: String,
        tag: TagContent?,
        fragment: Fragment
    ) {
        when (linkType) {
            LinkedType.MENTION -> {
                val userId = tag?.id
                // A mention's id is the user's community id, as a post author's is.
                AccountInfoTab.navigateFrom(
                    fragment,
                    cqStationId = userId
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
                getLinkFromStringObject(matchedText)?.let { navigateLink(it) }
            }
            else -> {
                //nothing
            }
        }
    }

    /**
     * AppsFlyer links show the progress overlay, which the deep-link callbacks clear. Every link
     * is then handed to the dashboard by navigating back to it with KEY_PERFORM_DEEPLINK.
     */
    fun navigateLink(matchedText: String) {

        if (isAppsflyerDeeplink(matchedText)) {
            showProgress()
        }

        findNavController()?.navigateBackWithAnim(
            R.id.dashBoardScreen,
            bundleOf("KEY_PERFORM_DEEPLINK" to matchedText))
    }

    /**
     * Only the exact text Dark selects dark; any other value selects light. The choice is saved in
     * the general settings.
     */
    fun changeThemeApp(theme: String) {
        if (theme == "Dark") {
            turnOnNightTheme()
            getSettingGeneralApp().theme = ThemeApp.Dark
        } else {
            turnOffNightTheme()
            getSettingGeneralApp().theme = ThemeApp.Light
        }
    }

    /**
     * Light mode also sets dark status-bar icons, through the insets controller from Android 11
     * and the legacy flag before that.
     */
    private fun turnOffNightTheme() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window?.decorView?.windowInsetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            window?.decorView?.apply {
                systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    /**
     * Night mode clears the light-status-bar appearance, so the icons are light.
     */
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

    /**
     * True when the text contains the OneLink URL or the second fixed host; performDeeplink uses
     * the same test.
     */
    fun isAppsflyerDeeplink(matchText: String): Boolean {
        return (matchText.contains(AppsflyerManager.getOneLinkUrl()) || matchText.contains("app.trading.example"))
    }

    /**
     * AppsFlyer links are resolved by the SDK, and then onHandleAppsflyer runs with a bare VIEW
     * intent. Because that intent has no extras and the new-intent flag is set, it takes the
     * subscription branch. Any other link opens the support screen with the URL as its entry.
     */
    fun performDeeplink(matchText: String) {

        when {
            (matchText.contains(AppsflyerManager.getOneLinkUrl()) || matchText.contains("app.trading.example")) -> {
                if (isFirstClickDeeplink) {
                    try {
                        showProgress()

                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse(matchText)
                        }

                        // Load link appsflyer
                        appsflyerManager?.performOnDeepLinking(intent, applicationContext)
                        // The flag is needed because a bare intent compares equal to the
                        // already-stripped mOldIntent, and without it onHandleAppsflyer would
                        // return at once.
                        mIsComeFromNewIntent = true
                        onHandleAppsflyer(mOldIntent, intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        clearProgress()
                    }

                    // Set after the try, so a failed attempt also blocks repeats for the same 5
                    // seconds.
                    isFirstClickDeeplink = false

                    //Avoid multiple click
                    Handler(mainLooper).postDelayed({
                        isFirstClickDeeplink = true
                    }, 5000)
                }
            }
            else -> {
                findNavController()?.navigateWithAnim(
                    R.id.supportScreen,
                    bundleOf("KEY_TITLE_AND_URL" to arrayListOf(matchText, "")), )
            }
        }
    }

    /**
     * Applies the stored language again before super, so a system configuration change does not
     * replace the chosen locale.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        applyLanguage(getSettingGeneralApp().language)
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Opens this app's page in system settings; NEW_TASK starts it in its own task.
     */
    fun openAppSettings() {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", packageName, null)
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * True only when Touch ID data is stored and its type and value both match the current login
     * data; otherwise the password dialog is used.
     */
    private fun isMatchedBiometric(): Boolean {
        val touchIdData = PrefUser.getLoginDataTouchID()
        val loginData = PrefUser.getLoginData()
        return touchIdData != null && loginData.touchIDType == touchIdData.touchIDType && loginData.touchIDValue == touchIdData.touchIDValue
    }

    /**
     * The callbacks are set on the dialog before it or the biometric prompt shows, so the outcome
     * of either path reaches confirmSessionTimeout.
     */
    private fun showDialogAuthentication(
        callbackConfirmEnd: ((isBackgroundOrTimeOut: Boolean) -> Unit)? = null,
        callbackConfirmSuccess: ((forgotPass: String?) -> Unit)? = null
    ) {
        mDialogCheckSessionTime.setCallbackConfirmSuccess(callbackConfirmSuccess)
        mDialogCheckSessionTime.setCallbackConfirmEnd(callbackConfirmEnd)
        if (isMatchedBiometric()) {
            showBiometricAuthentication()
        } else {
            showViewAuthentication()
        }
    }

    /**
     * Registers on the activity's fragment manager, scoped to the fragment's lifecycle. The
     * acknowledgement result then opens bonds counter detail with its COUNTER_ID, or an empty id
     * when missing.
     */
    fun navigateToCounterDetailBonds(fragment: Fragment) {
        supportFragmentManager.setFragmentResultListener(
            KEY_ACCEPT_ACKNOWLEDGEMENT,
            fragment
        ) { _, bundle ->
            fragment.navigateToCounterDetailBonds(bundle.getString("COUNTER_ID", ""))
        }
    }

    /**
     * Saves the language, sets the default locale and updates the resources. It then reads
     * language_code from the updated resources as an integer for LocaleUtils, so that resource
     * must hold a number in every locale.
     */
    fun applyLanguage(languageApp: LanguageApp, callback : (()->Unit)? = null) {
        getSettingGeneralApp().apply {
            language = languageApp
        }

        val locale: Locale = languageApp.locale
        val config = resources.configuration
        Locale.setDefault(locale)
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)

        val language = getString(R.string.language_code).toInt()
        LocaleUtils.LANGUAGE = language

        callback?.invoke()
    }

    /**
     * Wraps the base context through the saved settings before attachment, so resources load in
     * the stored language from the start.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(AppApplication.instance.getSettingGeneralApp().onAttach(newBase))
    }

    /**
     * The size check runs after super, so it measures the state the fragments and views have
     * written.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        checkBundleSize(outState)
    }

    // Drops the saved state when it grows past 500 KB
    private fun checkBundleSize(outState : Bundle) {
        // The size is measured by writing the bundle into a Parcel that is always recycled. A
        // failed write counts as 0 and keeps the state. Above 512000 bytes everything is cleared,
        // since a saved state that large can fail the binder transaction.
        val parcel = Parcel.obtain()
        val bundleSize: Long = try {
            parcel.writeBundle(outState)
            parcel.dataSize().toLong()
        } catch (e: Exception) {
            0L
        } finally {
            parcel.recycle()
        }
        if (bundleSize > 512000L) {
            outState.clear()
        }
    }

    /**
     * Requests storage access with code 1005 only when it is missing; on a grant,
     * onRequestPermissionsResult runs mCallback.
     */
    fun requestStoragePermissionGranted(){
        val WRITE_EXTERNAL_STORAGE_PERMISSION =
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        val granted = checkSelfPermission(WRITE_EXTERNAL_STORAGE_PERMISSION) == PackageManager.PERMISSION_GRANTED
        if (!granted) {
            ActivityCompat.requestPermissions(this, arrayOf(WRITE_EXTERNAL_STORAGE_PERMISSION), 1005)
        }
    }

    /**
     * Stops the logger and referrer client, removes the latest posted runnables, and unregisters
     * the receivers registered in onCreate and onResume. It then cancels the promo job and closes
     * the dialogs. After super, it clears the settings config, first-install, Marketo-popup and
     * product-access keys and the contest data.
     */
    override fun onDestroy() {
        LoggerException.cancelJobLogger()
        PlayReferrerExt.close()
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
        PrefUtil.getInstance(this).removeKey(KEY_SETTING_CONFIG)
        PrefUtil.getInstance(this).removeKey(KEY_FIRST_INSTALL)
        PrefUtil.getInstance(this).removeKey(KEY_ASK_FOR_POP_UP_MARKETO)
        PrefUtil.getInstance(this).removeKey(KEY_PRODUCT_ACCESS)
        saveContestDataList(listOf())
    }
}

/**
 * Action for updateUserStatusReceiver; broadcasts must come from this app because the receiver is
 * not exported.
 */
private const val MA_RECEIVER_UPDATE_USER_STATUS_INTENT_FILTER = "action_update_user_status"

/**
 * This text is both the local broadcast action and the extra key under which
 * sessionTimeoutReceiver looks for the recall lambda.
 */
private const val MA_RECEIVER_SEND_SESSION_TIMEOUT_INTENT_FILTER = "KEY_SEND_SESSION_TIMEOUT"

/**
 * Local broadcast action for digitalAssetReceiver.
 */
private const val DIGITAL_ASSET_RECEIVER_INTENT_FILTER = "notification digital asset"
