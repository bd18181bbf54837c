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
import com.marketo.Marketo
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.LoginWhere
import com.fenlaza.pmobile3.databinding.ActivityMainBinding
import com.fenlaza.pmobile3.digitalassetewallet.ui.screen.createdigitalasset.CreatingDigitalAssetScreen
import com.fenlaza.pmobile3.digitalassetewallet.util.DownloadCompletedReceiver
import com.fenlaza.pmobile3.extensions.fragment.currentFragment
import com.fenlaza.pmobile3.extensions.getAlertDialog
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

class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding
    private var isShowBonds: Boolean = false
    private var inOrderFragment: Boolean = false
    private var inPositionFragment: Boolean = false
    private var exitsDialog: Dialog? = null
    var mCallback: (() -> Unit)? = null
    var mIsFromResetPw = false
    var mIsFromSettingScreen = false
    var mIsClickManageToken: Boolean = false
    var mIsClickActiveToken: Boolean = false
    var mIsFromLoginScreen = false
    var mPreLogin: Boolean = true
    var mLoginFromWhere: Int = LoginWhere.ACCOUNT_LOGIN.value
    var mAccountBeforeLogin: String = ""
    private val viewModels: MainViewModel by viewModels()
    private val appsflyerManager = AppsflyerManager.getInstance()
    private var isFirstOpenApp = true // lần đầu mở app
    private var isFirstClickDeeplink = true
    var mBundleAppsflyer: Bundle? = null
    var isMustShowSessionTimeout: Boolean = false
    var isFromLoginScreen: Boolean = false
    var mOnBackPressListener: (() -> Unit)? = null
    private var mImageUri: Uri? = null
    var mListUriMyPhoto: ArrayList<Uri> = ArrayList()

    /**
     * This is lazy so findViewById runs only after the layout is set. Touching it earlier gets
     * null into a non-null View and throws.
     */
    private val progressView: View by lazy { findViewById<View>(R.id.layoutProgress) }

    /**
     * The dialog is built on first use and then reused for every later no-internet message.
     */
    private val noInternetDialog by lazy {
        getAlertDialog(getString(R.string.noInternetMess), isCancelable = true)
    }

    private val mListApiShowDialog = ArrayList<Long>()

    private var mCallbackTakePhoto: ((ArrayList<Uri>, ArrayList<Uri>) -> Unit)? = null
    private var mCallbackSaveFile: ((Uri?) -> Unit)? = null //user chọn file
    var mCallBackGetPermissionGrandPicture: (() -> Unit)? = null  //get permisstion và next tiếp
    private var mAOPPermissionCallback: (() -> Unit)? = null
    var mCallBackCodeModel: ((CountryCodeModel) -> Unit)? = null // nhập mã quốc gia
    var countryCodeModel: CountryCodeModel = CommonUtils.getDefaultCountryModel()

    private var phoneNumber = ""
    private var mNotifyTypeNotification: String? = null
    private var mKeyID: String? = null
    private var mNotificationData: BaseNotificationModel? = null
    private var mNotificationHandler: Handler? = null
    private var mNotificationRunnable: Runnable? = null

    var mCallBackCameraFromWebView: (() -> Unit)? = null // xin permission camera để chụp hình

    private var mIsComeFromNewIntent: Boolean = false
    private var mOldIntent: Intent? = null
    private var mHandler: Handler? = null
    private var mRunnable: Runnable? = null

    // broadcast check time session time out
    private val sessionTimeoutReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or a missing extra counts as false.
            isMustShowSessionTimeout =
                intent?.getBooleanExtra("KEY_MUST_SHOW_SESSION_TIMEOUT", false) ?: false
            // If the extra is absent or is not a function, the safe cast gives null and
            // confirmSessionTimeout receives null.
            confirmSessionTimeout(
                intent?.getSerializableExtra("KEY_SEND_SESSION_TIMEOUT") as? (() -> Unit)
            )
        }
    }

    // order alert for bonds sent as a broadcast
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.action == "order alert bonds") {
                // Android 13 and later use the typed getParcelableExtra. Older versions read it
                // untyped and cast it. Either way, a broadcast without a NotificationModel ends
                // here.
                val model = if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra("modelNotification", NotificationModel::class.java)
                } else {
                    intent.getParcelableExtra<Parcelable>("modelNotification") as? NotificationModel
                } ?: return

                // The broadcast can arrive while the activity is paused. Posting the fragment
                // result only once the activity is resumed lets the listening fragment receive it.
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
        override fun onReceive(context: Context?, intent: Intent?) {
            // Any other action is ignored.
            when (intent?.action) {
                "action_update_user_status" -> {
                    viewModels.getUserStatus()
                }
            }
        }
    }

    private val digitalAssetReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val modelNotification: Parcelable? =
                intent?.getParcelableExtra("modelNotification")

            val data = if (modelNotification is NotificationModel) {
                modelNotification
            } else {
                null
            }

            // Intents without a NotificationModel under "modelNotification" are ignored.
            data ?: return

            // The notification is forwarded only while CreatingDigitalAssetScreen is the current
            // fragment, and is dropped otherwise.
            when (currentFragment()) {
                is CreatingDigitalAssetScreen -> {
                    supportFragmentManager.setFragmentResult(
                        "KEY_FROM_NOTIFICATION_GO_TO_DIGITAL_ASSET", bundleOf(
                            "key_digital_asset_from_notification" to data
                        )
                    )
                }
            }
        }
    }

    var mIntentFilter: IntentFilter? = null

    /**
     * One instance is kept and reused for every session timeout prompt.
     */
    private val mDialogCheckSessionTime by lazy {
        DialogShowPasswordSessionTimeout()
    }

    private val passwordTypingDialog by lazy {
        PasswordTypingDialog()
    }

    var mAppsflyerPending: Pair<String?, String?> = Pair(null, null)

    private var downloadReceiver: DownloadCompletedReceiver? = null

    private val mamboViewModels: MamboViewModel by viewModels()

    private val listApiSensitiveError = ArrayList<() -> Unit>()

    private val tabTradePositionsViewModel: TabTradePositionsViewModel by viewModels()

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
        const val KEY_ORDER_ALERT_LOGIN_SCREEN = "KEY_ORDER_ALERT_LOGIN_SCREEN"
    }

    private var promoDialog: PromoLandingPageDialog? = null
    private var job: Job? = null

    /**
     * The SDK is fetched on first use with the application context, so it does not hold this
     * activity.
     */
    private val marketoSdk by lazy { Marketo.getInstance(applicationContext) }

    /**
     * Result launchers must be registered before the activity is started, which a property
     * initializer guarantees.
     */
    private val startForResultOfCamera =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // This holds only the photo just taken, while mListUriMyPhoto keeps growing across
                // captures.
                val listUri = arrayListOf(mImageUri) as ArrayList<Uri>
                mListUriMyPhoto.addAll(listUri)
                // The callback receives every photo collected so far and then the newest one on
                // its own.
                mCallbackTakePhoto?.invoke(mListUriMyPhoto, listUri)
            }
        }

    private val startForResultFile =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // On cancel or failure the callback is not invoked, so callers see no result at all.
            if (it.resultCode == Activity.RESULT_OK) {
                val data: Intent? = it.data
                // The picked Uri may be null, for example when the result carries no data, and the
                // callback gets that null.
                mCallbackSaveFile?.invoke(data?.data)
            }
        }

    /**
     * The stored flag is re-read on every call rather than cached.
     */
    private fun onLogoutWithSessionTimeout(): Boolean =
        SessionPrefData.getLogoutStateSessionTimeout(this)
}
