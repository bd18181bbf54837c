package com.fenlaza.pmobile3.app

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController as findNavControllerById
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsFlyerValue
import com.fenlaza.pmobile3.constant.DashBoardMenuPortal
import com.fenlaza.pmobile3.constant.NotificationType
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.fragment.currentFragment
import com.fenlaza.pmobile3.local.PrefApp
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.local.SessionPrefData
import com.fenlaza.pmobile3.model.BaseNotificationModel
import com.fenlaza.pmobile3.model.NotificationModel
import com.fenlaza.pmobile3.ui.screens.auth.start.StartPageScreen
import com.fenlaza.pmobile3.ui.screens.dashboard.DashBoardScreen
import timber.log.Timber

class MainActivity : AppCompatActivity() {

    private var mRunnable: Runnable? = null
    private var mHandler: Handler? = null
    private var exitsDialog: Dialog? = null
    private var mCallbackSaveFile: ((Uri) -> Unit?)? = null
    private var mIsComeFromNewIntent = false
    private var mKeyID: String? = null
    private var mNotificationData: BaseNotificationModel? = null
    private var mNotifyTypeNotification: String? = null

    private fun onGoToLoginScreen() {
        exitsDialog?.dismiss()
        val currentFragment = getCurrentFragmentInScreen()
        dismissAllDialog(currentFragment)

        // Navigation is skipped when the login screen is already the current destination.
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

    private fun handleDeeplinkAfterLogin(bundle: Bundle?) {
        val currentFragment = getCurrentFragmentInScreen()
        dismissAllDialog(currentFragment)
        findNavController()?.navigateWithAnim(R.id.dashBoardScreen, dataBundle = bundle)
    }

    private fun onHandleBeforeLogin(afScreenName: String?) {
        if (afScreenName == AppsFlyerValue.SIGNUP_MOBILE.value || afScreenName == AppsFlyerValue.SIGNUP_EMAIL.value) {
            onBackToStartPageScreen()
            findNavController()?.navigateWithAnim(
                R.id.signUpScreen, dataBundle = bundleOf(
                    "KEY_NAV_TO_SIGNUP" to afScreenName
                )
            )
        } else if (afScreenName == AppsFlyerValue.LOGIN_EMAIL.value ||
            afScreenName == AppsFlyerValue.LOGIN_MOBILE.value ||
            afScreenName == AppsFlyerValue.LOGIN_ACCOUNT.value
        ) {
            onBackToStartPageScreen()
            findNavController()?.navigateWithAnim(
                R.id.loginScreen, dataBundle = bundleOf(
                    "KEY_NAV_TO_LOGIN" to afScreenName
                )
            )
        } else {
            val isLoginScene =
                findNavController()?.currentDestination?.id == R.id.loginScreen

            if (!isLoginScene) {
                if (currentFragment(this) !is StartPageScreen) {
                    // This uses the activity-level nav host regardless of login state, unlike
                    // findNavController().
                    findNavControllerById(R.id.nav_host_fragment).popBackStack(R.id.startPageScreen, false)
                }

                // On the first open after install the user stays on the start page instead of
                // being sent to login.
                if (!PrefApp.isFirstTimeOpenAppAfterInstall()) {
                    // NOT FIRST TIME AND NOT IN LOGIN SCENE
                    findNavController()?.navigateWithAnim(
                        R.id.loginScreen, dataBundle = bundleOf(
                            "KEY_NAV_TO_LOGIN" to afScreenName
                        )
                    )
                }

            }
        }
    }

    private fun onSetDeeplinkError(afDeepLinkError: String?, errorFromSplash: Boolean) {
        setBundleAppsflyer(null)
        Timber.d("afDeepLinkError: $afDeepLinkError")

        // Before login, with the preview flag set (it defaults to true), the graph is replaced and
        // nothing else runs. setGraph navigates to the new start destination.
        if (!onLoginDone() && PrefUtil.getInstance(this)
                .getValue("KEY_IS_SHOW_SCREEN_PREVIEW", true)
        ) {
            findNavController()?.setGraph(R.navigation.nav_graph_home)
            return
        }


        if (onLoginDone() || errorFromSplash) {
            findNavController()?.popBackStack(R.id.dashBoardScreen, false)
            //Show default screen(Watch list screen) in Dashboard
            onShowWatchListTab()

            // The invalid-link screen is only shown to a logged-in user. Single top keeps repeated
            // errors from stacking copies of it.
            if (onLoginDone()){
                val navOptions = NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .build()
                findNavController()?.navigate(R.id.invalidLinkScreen, null, navOptions)
            }
        }

        if (!onLoginDone()) {
            val isLoginScene =
                findNavController()?.currentDestination?.id == R.id.loginScreen

            if (!isLoginScene) {
                // Pops to the start page without removing it, unless it is already showing, so
                // login opens on top of it.
                if (currentFragment(this) !is StartPageScreen) {
                    findNavControllerById(R.id.nav_host_fragment).popBackStack(R.id.startPageScreen, false)
                }
                findNavController()?.navigateWithAnim(
                    R.id.loginScreen,
                    dataBundle = bundleOf(),
                    R.id.signUpScreen
                )
            }
        }
    }

    /**
     * The tab switch runs 500 ms later on the main thread and only if the current fragment is then
     * a DashBoardScreen. Each call replaces mHandler and mRunnable but does not cancel one already
     * posted.
     */
    private fun onShowWatchListTab() {
        mHandler = Handler(mainLooper)
        mRunnable = Runnable {
            val dashBoardScreen = (currentFragment(this) as? DashBoardScreen)
            dashBoardScreen?.toNavigationMenu(
                DashBoardMenuPortal.WATCHLIST_SCREEN
            )

        }
        mRunnable?.let {
            mHandler?.postDelayed(it, 500)
        }
    }

    private fun findNavControllerHost(): NavController? {
        val fragment = supportFragmentManager.findFragmentById(
            R.id.nav_host_fragment
        )
        val navHostFragment =
            fragment?.childFragmentManager?.fragments?.getOrNull(0)

        return navHostFragment?.findNavController()
    }

    private fun findNavControllerDashBoard(): NavController? {
        return currentFragment(this)?.findNavController()
    }

    fun onLoginDone(): Boolean {
        return SessionPrefData.checkLoginState(this@MainActivity)
    }

    /**
     * The controller depends on login state: the current fragment's controller once logged in,
     * otherwise the host's first child. A null result makes every ?.-chained navigation call a
     * silent no-op.
     */
    fun findNavController(): NavController? {
        return if (onLoginDone()) {
            findNavControllerDashBoard()
        } else {
            findNavControllerHost()
        }
    }

    /**
     * A callback taking Uri? is stored as one taking Uri, so only non-null values can reach it
     * through this field.
     */
    fun setCallbackSaveFile(callbackSaveFile: ((Uri?) -> Unit)) {
        mCallbackSaveFile = callbackSaveFile
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes getIntent() return this newest intent from here on.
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

    private fun isNeedHandleNotification(intent: Intent?): Boolean {
        // From API 33 the typed getParcelableExtra is used. Below it, the untyped call plus a safe
        // cast gives null for a Parcelable of another class.
        val modelTmp = if (Build.VERSION.SDK_INT >= 33) {
            intent?.getParcelableExtra(
                "modelNotification",
                NotificationModel::class.java
            )
        } else {
            intent?.getParcelableExtra<Parcelable>(
                "modelNotification"
            ) as? NotificationModel
        }

        // A model holding only default values carries no notification
        return modelTmp != null && (if (Build.VERSION.SDK_INT >= 33) {
            intent?.getParcelableExtra(
                "modelNotification",
                NotificationModel::class.java
            )
        } else {
            intent?.getParcelableExtra<Parcelable>(
                "modelNotification"
            ) as? NotificationModel
        }) != NotificationModel()
    }

    fun getNotificationModel(intent: Intent): BaseNotificationModel {
        val model = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(
                "modelNotification",
                NotificationModel::class.java
            )
        } else {
            intent.getParcelableExtra<Parcelable>(
                "modelNotification"
            ) as? NotificationModel
        }

        val notifyType = model?.notifyType
        // type is null when there is no model or no notifyType, and getNavigateID then receives
        // null.
        val type = if (model != null && notifyType != null) {
            convertStringToNumber(notifyType).toInt()
        } else {
            null
        }

        // Order and price alerts get the trade label, track COUNTER_ID with false. Every other
        // type gets learn more and tracks IS_ALERT with true.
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

    private fun initNotification(intent: Intent) {
        // This is overwritten on every call, even when the intent has no notification extra, since
        // getNotificationModel then returns a model whose fields are all null. mKeyID and
        // mNotifyTypeNotification keep their earlier values in that case.
        mNotificationData = getNotificationModel(intent)
        val model = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(
                "modelNotification",
                NotificationModel::class.java
            )
        } else {
            intent.getParcelableExtra<Parcelable>(
                "modelNotification"
            ) as? NotificationModel
        }

        if (model == null) return

        // mNotificationData was just assigned a non-null value, so this branch is always entered.
        if (mNotificationData != null) {
            // A model equal to NotificationModel() holds only defaults and is not routed.
            if (!isNeedHandleNotification(intent)) return

            mKeyID = mNotificationData?.notificationKey
            // When notifyType is null this stores the string "null", not a null reference.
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

        // The product comparison is case-sensitive. equals on a nullable notifyType yields false
        // for null, so the later branches need no null check.
        if (
            model.notifyType != null &&
            convertStringToNumber(model.notifyType!!).toInt() == NotificationType.ORDER_ALERT.type &&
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

    private fun isCommentPostOrReward(): Boolean {
        return (mNotificationData?.notifyType == NotificationType.COMMENT_POST.type ||
                mNotificationData?.notifyType == NotificationType.REWARD_SCREEN.type) ||
                mNotificationData?.screenlink.isNotNullOrEmpty()
    }
    companion object {
        private const val PARAMS_IS_ALERT = "IS_ALERT"
        private const val PARAMS_COUNTER_ID = "COUNTER_ID"
    }
}
