package com.fenlaza.pmobile3.ui.screens.dashboard

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.os.bundleOf
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.appsflyer.AppsFlyerKey
import com.fenlaza.pmobile3.appsflyer.AppsFlyerValue
import com.fenlaza.pmobile3.constant.DashBoardMenuPortal
import com.fenlaza.pmobile3.constant.Notification
import com.fenlaza.pmobile3.constant.NotificationType
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.UtScreen
import com.fenlaza.pmobile3.constant.getNavCounterDetail
import com.fenlaza.pmobile3.databinding.FragmentDashBoardScreenBinding
import com.fenlaza.pmobile3.extensions.*
import com.fenlaza.pmobile3.extensions.fragment.currentFragment
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.getCurrentCounterStock
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.PostDetailScreen
import com.fenlaza.pmobile3.ui.screens.profiles.alerts.AlertScreen
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.CounterDetailScreen
import com.fenlaza.pmobile3.ui.screens.watchlists.settings.ColumnSettingScreen
import org.json.JSONObject

class DashBoardScreen : BaseFragment() {

    private var mIsHandlerAppsflyerDefault: Boolean = false
    private var mKeyID: String? = null
    private var mNotifyTypeNotification: String? = null
    private var binding: FragmentDashBoardScreenBinding? = null

    private fun goToCounterDetail(rawData: String?, tab: String?){
        val screenName = tab
        var isHandleAppsFlyer = false

        // Articles take their ids from the view model and skip counter id parsing altogether.
        if (tab == AppsFlyerValue.COUNTER_DETAIL_ARTICLES.value) {
            val articleId = mAppsflyerViewModel.onGetArticleId()
            onClickMarketTopItem(
                mAppsflyerViewModel.onGetId(),
                articleId = articleId
            )
            return
        }

        // handle deep link to particular counter
        val idParam = formatUnderlinedInCounterID(rawData?.let { jsonRawData ->
            val jsonObject = JSONObject(jsonRawData)
            // JSONObject throws JSONException on malformed text. A null rawData passes null on to
            // formatUnderlinedInCounterID.
            getStringValue(
                jsonObject,
                key = AppsFlyerKey.ID.value,
                listKeys = arrayOf(AppsFlyerValue.COUNTER_ID.value)
            )
        })

        // Pops back to the dashboard only when a counter detail screen already shows the same
        // counter, so the new detail replaces it instead of stacking. A null activity gives a null
        // fragment and skips this.
        activity?.let { currentFragment(it) }.let {
            if (it !is CounterDetailScreen) return@let

            val counterID = activity?.let { activity -> getCurrentCounterStock(activity) }?.counterID
            if (counterID != null && counterID == idParam) {
                 findNavController().popBackStack(R.id.dashBoardScreen, false)
            }
        }

        val product = getProduct(idParam)
        val validScreenName = UtScreen.values().any { it.screenName == screenName }
        val isFundProduct = product == ProductFlag.FUNDS.nameID.product

        // The tab is kept only for a non-fund counter whose tab is not a UtScreen name, or a fund
        // counter whose tab is one. For example, a fund counter with an unknown tab falls to the
        // else branch and opens no counter detail.
        when {
            !isFundProduct && !validScreenName -> {
                screenName
            }
            isFundProduct && validScreenName -> {
                screenName
            }
            else -> {
                isHandleAppsFlyer = true
                // default for appsflyer
                if (!mIsHandlerAppsflyerDefault) {
                    val navOpts = NavOptions
                        .Builder()
                        .setLaunchSingleTop(true)
                        .build()
                    findNavController().navigate(
                        resId = R.id.invalidLinkScreen,
                        args = null,
                        navOptions = navOpts
                    )
                }
                null
            }
        }.let {
            // Set only by the else branch, so its null result never reaches the counter detail
            // navigation.
            if (isHandleAppsFlyer) return@let

            val navId = getNavCounterDetail(product)
            val bundleArgs = bundleOf(
                "COUNTER_DETAIL_ID_ARG" to idParam,
                "COUNTER_DETAIL_PRODUCT" to product,
                "COUNTER_DETAIL_MARKET" to getMarket(idParam),
                "COUNTER_DETAIL_TAB" to it
            )

            findNavController().navigateWithAnim(navId, bundleArgs)

            getMainActivity()?.dismissProgress()
        }
    }
    private fun handleNavigateByNotification() {
        // Key id and type are copied before the early return, so they are updated even when
        // nothing is navigated.
        this.mKeyID = getMainActivity()?.keyID
        this.mNotifyTypeNotification = getMainActivity()?.notifyType

        val notificationData = getMainActivity()?.notificationData
        // Returning here leaves the notification data uncleared.
        if (notificationData == null || notificationData.isHandleByDialog) {
            return
        }

        if (mKeyID != null) {
            // toInt throws NumberFormatException when the stored type is not numeric.
            val notifyType = mNotifyTypeNotification?.toInt()
            when {
                notifyType == NotificationType.ANNOUNCEMENT.type -> {
                    val navId = R.id.toMeAlert
                    val bundle = bundleOf("IS_ALERT" to false)
                    findNavController().navigateWithAnim(navId, bundle)
                }
                notifyType == NotificationType.ORDER_ALERT.type || notifyType == NotificationType.PRICE_ALERT.type-> {

                    val navId = notificationData.navigateID
                    val bundle = bundleOf("COUNTER_ID" to mKeyID)

                    if (navId != null) {
                        findNavController().navigateWithAnim(navId, bundle)
                    }
                }
                notifyType == NotificationType.ACCOUNT_ALERT.type -> {
                    val bundle = bundleOf(
                        "ARG_TAB_SELECTION" to 2,
                        "ARG_PRODUCT_TYPE" to notificationData.productKey
                    )
                    AlertScreen.openFragment(this, bundle)
                }
            }
        }

        // Runs independently of the alert branch above, so one notification can both open an alert
        // and switch the trade tab.
        if (notificationData.isFirstNavigateToTrade) {
            ProductFlag.getTradeWithProductKey(notificationData.productKey)?.let {
                setCurrentItemWithViewPager(it)
            }
        }

        // Order matters: the reward type is checked before the generic screenlink test, so reward
        // links still open the Me tab through their own branch.
        if (notificationData.notifyType == NotificationType.COMMENT_POST.type) {
            toNavigationMenu(DashBoardMenuPortal.COMMUNITY_SCREEN)

            // The first match wins: warning, then suspension, then post, then group.
            when {
                Notification.typeGroupWarning.contains(notificationData.notiType) -> {
                    val navId = R.id.toWarning
                    findNavController().navigateWithAnim(
                        navId,
                        bundleOf(
                            "key_notify_id" to notificationData.warningNotiId,
                            "key_notify_type" to notificationData.notiType,
                            "key_already_send_appeal" to notificationData.isAlreadySentAppeal,
                            "key_reason" to notificationData.reason,
                            "key_notify_time" to notificationData.notiTime
                        )
                    )
                }
                Notification.typeGroupSuspension.contains(notificationData.notiType) -> {
                    val navId = R.id.toSuspension
                    findNavController().navigateWithAnim(
                        navId,
                        bundleOf("key_notify_type" to notificationData.notiType, "key_already_send_appeal" to notificationData.isAlreadySentAppeal)
                    )
                }
                notificationData.postId.isNotNullOrEmpty() -> {
                    PostDetailScreen.navigateFrom(this, notificationData.createPostModel())
                }
                notificationData.groupId.isNotNullOrEmpty() -> {
                    val navId = R.id.fragmentScreenInGroup
                    findNavController().navigateWithAnim(
                        navId,
                        bundleOf("ARG_GROUP_ID" to notificationData.groupId)
                    )
                }
            }
        } else if (notificationData.notifyType == NotificationType.REWARD_SCREEN.type) {
            toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
            if (notificationData.screenlink.isNotNullOrEmpty()) {
                getMainActivity()?.performDeeplink(notificationData.screenlink ?: "")
            } else {
                val navId = R.id.toMyRewardScreen
                val bundle = bundleOf(
                    "KEY_REWARD_FROM_NOTIFICATION" to getMainActivity()?.notificationData
                )

                findNavController().navigateWithAnim(navId, bundle)
            }
        } else if (notificationData.screenlink.isNotNullOrEmpty()) {
            toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
            getMainActivity()?.performDeeplink(notificationData.screenlink ?: "")
        } else if (notificationData.notifyType == NotificationType.CORPORATE_ACTION.type) {
            deepLinkToCorporateAction(AppsFlyerValue.ME_CORPORATEACTION_ELECTION.value)
            getMainActivity()?.clearNoticationData()
        }

        // Cleared on every path past the early return, after all branches have read the data.
        getMainActivity()?.clearNoticationData()
    }

    private fun suggestEnableAlert() {
        context?.let { context ->
            val userId = PrefUser.getUserIdSuggestAlert(context)
            val currentUserId = PrefUser.getUserId(context)
            if (userId != currentUserId) {
                mDashBoardViewModel.showPopUpAlert(context)
                PrefUser.saveUserIdSuggestAlert(currentUserId)
            }
        }
    }

    private fun initNewSessionData() {
        getMainActivity()?.mPreLogin = false
    }

    private fun initViews() {
        binding?.apply {
            // The drawer cannot be swiped open and only opens from code.
            dlDashBoard.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            dlDashBoard.addDrawerListener(object : DrawerLayout.DrawerListener {
                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

                override fun onDrawerOpened(drawerView: View) {}

                override fun onDrawerClosed(drawerView: View) {
                    val fragment = childFragmentManager.findFragmentById(R.id.dlContentDashBoard)
                    (fragment as? WatchListMenu)?.let {
                        val columnFragment =
                            childFragmentManager.findFragmentById(R.id.dlColumnSetting)
                        // update order of WL columns
                        (columnFragment as? ColumnSettingScreen)?.let { columnFragment ->
                            (activity?.application as? AppApplication)?.let {
                                // Columns are written and the activity-level result is posted only
                                // when the order changed.
                                if (columnFragment.mSettingStockItemAdapter.isChangeColumns) {
                                    mColumnSettingViewModel?.updateWatchListColumns(
                                        it,
                                        columnFragment.mSettingStockItemAdapter.getOrderedList()
                                    )
                                    activity?.supportFragmentManager?.setFragmentResult(
                                        "KEY_UPDATE_SEQUENCE_COLUMNS_GROUP",
                                        bundleOf("IS_CHANGE_COLUMNS_SUCCESS_ARG" to true)
                                    )
                                }
                            }

                            // Refers to the WatchListMenu and runs on every close with column
                            // settings present, whether or not the order changed.
                            it.updateSequenceWl()
                        }
                    }
                }

                override fun onDrawerStateChanged(newState: Int) {}
            })

        }
    }

    private fun showShimmerLoadingHome(isShowShimmer: Boolean) {
        binding?.apply {
            flMenuView.visibility = if (isShowShimmer) GONE else VISIBLE
            bottomNavDashBoard.visibility =
                if (isShowShimmer || !isPortTraitScreen(activity)) GONE else VISIBLE
            pagerDashBoard.visibility = if (isShowShimmer) GONE else VISIBLE
            shimmerLoadingFirst.visibility = if (isShowShimmer) VISIBLE else GONE
        }
    }

    fun hideMenuBar() {
        binding?.bottomNavDashBoard?.visibility = GONE
    }

    fun showMenuBar() {
        binding?.bottomNavDashBoard?.visibility = VISIBLE
    }
}
