package com.fenlaza.pmobile3.app

import android.content.pm.ActivityInfo
import android.os.Handler
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsFlyerValue
import com.fenlaza.pmobile3.constant.DashBoardMenuPortal
import com.fenlaza.pmobile3.constant.Notification
import com.fenlaza.pmobile3.constant.NotificationType
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.fragment.currentFragment
import com.fenlaza.pmobile3.local.SessionPrefData
import com.fenlaza.pmobile3.model.BaseNotificationModel
import com.fenlaza.pmobile3.model.NotificationModel
import com.fenlaza.pmobile3.ui.common.DialogNotificationOrderAlert
import com.fenlaza.pmobile3.ui.common.showDialogNotification
import com.fenlaza.pmobile3.ui.screens.auth.login.LoginScreen
import com.fenlaza.pmobile3.ui.screens.auth.start.StartPageScreen
import com.fenlaza.pmobile3.ui.screens.dashboard.DashBoardScreen

class MainActivity : AppCompatActivity() {

    private var mNotificationData: BaseNotificationModel? = null
    private var mKeyID: String? = null

    private var mNotificationHandler: Handler? = null
    private var mNotificationRunnable: Runnable? = null

    private var mNotifyTypeNotification: String? = null

    companion object {
        const val KEY_REWARD_FROM_NOTIFICATION = "KEY_REWARD_FROM_NOTIFICATION"

        // Order Alert Dialog Bonds
        const val KEY_ORDER_ALERT_LOGIN_SCREEN = "KEY_ORDER_ALERT_LOGIN_SCREEN"
        const val KEY_IS_FROM_ALERT_ORDER_NOTIFICATION_BONDS = "KEY_IS_FROM_ALERT_ORDER_NOTIFICATION_BONDS"
        const val KEY_GO_TO_TRADE_SCREEN_BONDS = "KEY_GO_TO_TRADE_SCREEN_BONDS"
        const val ORDER_ALERT_MODEL_ARG = "ORDER_ALERT_MODEL_ARG"
    }

    private fun onNavigateWithNotification(notificationModel: BaseNotificationModel?) {
        if (onLoginDone()) {
            val isDashBoard = this.currentFragment() is DashBoardScreen
            if (isDashBoard) {
                //Deeplink
                if (notificationModel?.screenlink != null && notificationModel.screenlink.isNotNullOrEmpty()) {
                    performDeeplink(notificationModel.screenlink)
                } else {
                    // The warning and suspension checks read mNotificationData, not the
                    // notificationModel parameter, so they depend on the stored data.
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
                        // The first branch that evaluates to true wins; other types are ignored.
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
                // Data is cleared only after handling on the dashboard; in the other branch it is
                // kept while popping back to the dashboard.
                clearNoticationData()
            } else {
                findNavController()?.popBackStack(R.id.dashBoardScreen, false)
            }
        } else {
            goToLoginScreen()
        }
    }

    private fun gotoRewardScreen(notificationModel: BaseNotificationModel?) {
        (this.currentFragment() as? DashBoardScreen)?.toNavigationMenu(
            DashBoardMenuPortal.ME_SCREEN
        )
        findNavController()?.navigateWithAnim(
            R.id.toMyRewardScreen,
            bundleOf(KEY_REWARD_FROM_NOTIFICATION to notificationModel)
        )
    }

    private fun onNavigateToDigitalAssetScreen(notificationModel: BaseNotificationModel?) {
        if (onLoginDone()) {
            gotoDigitalAssetScreen(notificationModel)
            clearNoticationData()
        } else {
            goToLoginScreen()
        }
    }

    private fun gotoDigitalAssetScreen(notificationModel: BaseNotificationModel?) {
        // Navigation waits until the activity is resumed, so the caller's clearNoticationData runs
        // first; the model is captured by parameter and is unaffected.
        lifecycleScope.launchWhenResumed {
            findNavController()?.navigateWithAnim(
                R.id.toDigitalAssetNotificationDetailScreen,
                bundleOf("key_digital_asset_from_notification" to notificationModel)
            )
        }
    }

    private fun onNavigateToCorporateActionScreen() {
        if (onLoginDone()) {
            // The "Me" tab is selected through a fragment result under "KEY_BOTTOM_NAV_ITEM"
            // before the corporate action deeplink.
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

    private fun goToLoginScreen() {
        if (this.currentFragment() !is LoginScreen) {
            // Both runnables use the same delay on the main looper, so they run in post order: pop
            // back to the start page first, then open the login screen. The fields keep only the
            // second handler and runnable.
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

    fun showPopupNotifyOrderAlertBonds(model: NotificationModel) {
        // Any dialog already shown under this tag is dismissed so only one order alert is visible;
        // the tag is assumed to belong to DialogNotificationOrderAlert.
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
            // Portrait is forced before the detail is handled, so the destination screen opens in
            // portrait even if the alert was shown in landscape.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            handleClickEventViewDetail(it)
            clearNoticationData()
        }

        dialog.show(this@MainActivity.supportFragmentManager, "NOTIFICATION_DIALOG")
    }

    private fun dismissAllDialogOderAlert() {
        // map is used only for its side effect of dismissing each order alert dialog.
        supportFragmentManager.fragments?.filter {
            it is DialogNotificationOrderAlert
        }?.map {
            (it as DialogNotificationOrderAlert).dismiss()
        }
    }

    private fun handleClickEventViewDetail(model: NotificationModel) {
        when (Navigation.findNavController(this@MainActivity, R.id.nav_host_fragment).currentDestination?.id) {
            // The login and start page destinations receive the model under the same key,
            // KEY_ORDER_ALERT_LOGIN_SCREEN.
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
                // Any other destination sets the bonds result and then returns to the dashboard.
                navigateToTradeOrderBonds(model)
            }
        }
    }

    private fun navigateToTradeOrderBonds(model: NotificationModel) {
        // The result is set before popping; FragmentManager keeps the latest result per key until
        // a started listener for that key receives it.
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

    fun clearNoticationData() {
        mNotificationData = null
        mNotifyTypeNotification = null
        mKeyID = null

        // The delayed write reads mNotificationData when it runs, not now; since the field was
        // just nulled, it stores null under "modelNotification" unless the field is set again
        // within the 2000 ms.
        Handler(mainLooper).postDelayed({
            this@MainActivity.intent.putExtra(
                "modelNotification", mNotificationData as Parcelable?
            )
        }, 2000)
    }

    private fun showPopupNotification(notificationModel: BaseNotificationModel?, isFirstNavigateToTrade: Boolean = false) {
        // handleByDialog is set only when logged in and the model is non-null.
        if (SessionPrefData.checkLoginState(this) && notificationModel != null) {
            notificationModel.handleByDialog = true
        }
        showDialogNotification(
            context = this,
            title = notificationModel?.notificationTitle,
            content = notificationModel?.buttonText,
            messageButton = this.getString(R.string.okLabel),
            text = notificationModel?.notificationMessage,
            callBackMessageButton = {
                // handle notification
                val currentFragment = Navigation
                    .findNavController(this, R.id.nav_host_fragment).currentDestination
                val isTrade = currentFragment?.id == R.id.loginScreen
                val navigateToTrade = isFirstNavigateToTrade || isTrade
                setDataNotification(
                    productKey = notificationModel?.productKey,
                    fstPin = navigateToTrade
                )
                clearNoticationData()
            },
            callBackContentButton = {
                navigateByNotification(notificationModel)
                clearNoticationData()
            }
        )
    }
}
