package com.fenlaza.pmobile3.ui.screens.dashboard

import android.content.res.Configuration
import android.os.Handler
import androidx.core.os.bundleOf
import com.fenlaza.pmobile3.constant.DashBoardMenuPortal
import com.fenlaza.pmobile3.constant.LanguageApp
import com.fenlaza.pmobile3.constant.PageTradeStatus
import com.fenlaza.pmobile3.databinding.FragmentDashBoardScreenBinding
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.ClientSettingModel
import com.fenlaza.pmobile3.model.customer_portal.EnableHomeModel
import com.fenlaza.pmobile3.model.responseapimodel.ResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.AccountOpeningResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.UserStatusModel
import com.fenlaza.pmobile3.network.factory.response.Resource
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.ui.screens.discover.DiscoverScreen
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.showDialogWarningRegister

class DashBoardScreen : BaseFragment() {

    private var binding: FragmentDashBoardScreenBinding? = null

    var marketDataScreenName: String? = null
    private var navigateToTradeTab: Boolean = false
    private var isRequestToHandleDeeplinkToSmartParkIntro = false

    private var mHandler: Handler? = null
    private var mRunnable: Runnable? = null

    private lateinit var mListFragment: ArrayList<BaseFragment>

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        initScreenWithOrientation()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onDestroy() {
        // Pending callbacks are removed before the handler is dropped so the runnable cannot run
        // after the fragment is destroyed.
        mRunnable?.let { mHandler?.removeCallbacks(it) }
        mHandler = null

        super.onDestroy()
    }

    private fun handleHomeDisable(event: EnableHomeModel?) {
        // True only when the event exists and homeDisabled is explicitly false, so a null event or
        // null flag hides the home tab.
        val disable = event?.homeDisabled == false
        binding?.bottomNavDashBoard?.hideHomeMenu(!disable)
        settingViewModel.setHideHomeTab(!disable)

        val isWatchListSelected = selectedMenuTab()
        if (isWatchListSelected) {
            // if the last tab was home and home is hidden -> navigate to watchlist
            val lastScreenPosition = settingViewModel.currentMenuTab?.value
            when (lastScreenPosition) {
                DashBoardMenuPortal.HOME_SCREEN -> {
                    // The home tab stays selected while it is shown and is replaced by the
                    // watchlist only when hidden.
                    if (!disable) {
                        toNavigationMenu(DashBoardMenuPortal.WATCHLIST_SCREEN)
                    }
                }
                else -> lastScreenPosition?.let { toNavigationMenu(it) }
            }
        } else if (!isWatchListSelected) {
            if (!navigateToTradeTab) {
                // Without a pending trade request, this opens home when it is visible and the
                // watchlist otherwise.
                toNavigationMenu(if (!disable) DashBoardMenuPortal.WATCHLIST_SCREEN else DashBoardMenuPortal.HOME_SCREEN)
            } else {
                toNavigationMenu(DashBoardMenuPortal.TRADE_SCREEN)
                // The trade request is consumed once, so later home-visibility updates fall back
                // to the default tab.
                navigateToTradeTab = false
            }
        }
    }

    private fun handleAccountOpening(resource: Resource<AccountOpeningResponseModel>?) {
        val c = this.context ?: return
        handleSuccessResult(resource) { response ->
            val tradeNumber = PrefUser.getAccountNo()
            val mOpenAccount =
                response?.accounts?.firstOrNull { it.accountNo.equals(tradeNumber ?: "", true) }?.accountStatus
                    ?: ""
            /* Open account status */
            mDashBoardViewModel.mOpenAccount.value = mOpenAccount
            mDashBoardViewModel.mListOpenAccounts.value = response?.accounts
            mDashBoardViewModel.setPendingOrReject(
                mOpenAccount.equals(PageTradeStatus.STATUS_PENDING.status, true)
                        || mOpenAccount.equals(PageTradeStatus.STATUS_REJECTED.status, true)
            )
            // The user is an account holder only with an approved status and a non-empty stored
            // account number.
            PrefUser.setAccountHolder(
                mDashBoardViewModel.mOpenAccount.value.equals(PageTradeStatus.STATUS_APPROVAL.status, true)
                        && PrefUser.getAccountNo().isNotNullOrEmpty()
            )

            PrefData.setStatusTradePage(c, mOpenAccount)
            if (isRequestToHandleDeeplinkToSmartParkIntro) {
                handleDeeplinkToSmartParkIntro()
            }
            // The market-data deep link is handled once, then cleared.
            if (marketDataScreenName?.contains("marketData") == true) {
                handleDeepLinkToMarketData(marketDataScreenName)
                marketDataScreenName = null
            }
        }
    }

    private fun handleClientSetting(resource: Resource<ClientSettingModel>?) {
        handleSuccessResult(resource) { response ->
            mainActivity?.let { m ->
                var mLanguage = LanguageApp.ENGLISH
                // Null, non-numeric or unknown language values keep English.
                when (response?.language?.value?.toIntOrNull()) {
                    LanguageApp.JAPANESE.valueOfLanguage -> mLanguage = LanguageApp.JAPANESE
                    LanguageApp.CHINESE_SIMPLIFIED.valueOfLanguage -> mLanguage =
                        LanguageApp.CHINESE_SIMPLIFIED
                    LanguageApp.CHINESE_TRADITIONAL.valueOfLanguage -> mLanguage =
                        LanguageApp.CHINESE_TRADITIONAL
                }
                m.applyLanguage(mLanguage)
            }
        }
    }

    private fun handleCallHomeDone(isDone: Boolean) {
        if (isDone) {
            showShimmerLoadingHome(false)
        }
    }

    private fun handleMessageUpdateGroup(resource: Resource<ResponseModel?>?) {
        // Tells the watchlist listener a group changed before showing the server message.
        handleResult(resource, callbackSuccess = { msg ->
            activity?.let { activity ->
                activity.supportFragmentManager.setFragmentResult(
                    "KEY_WATCH_LIST_REQUEST",
                    bundleOf(
                        "IS_ADD_COUNTERS_GROUP" to true
                    )
                )
            }
            msg?.let { response -> activity?.let { showAlertDialog(it, "${response.msg}") } }
        })
    }

    private fun handleNavigatorToGroup(resource: Triple<Boolean, String, UserStatusModel>?) {
        // The warning appears only when registration is explicitly false, and navigation to the
        // community tab happens either way.
        if (resource?.third?.isRegistered == false) {
            showDialogWarningRegister()
        }
        (mListFragment[DashBoardMenuPortal.COMMUNITY_SCREEN.position] as? DiscoverScreen)
            .apply {
                // If that slot is not a DiscoverScreen, the tab reset is skipped.
                this?.setSelectionCommunityTab(0)
            }
        toNavigationMenu(DashBoardMenuPortal.COMMUNITY_SCREEN)
    }

    companion object {
        /**
         * Creates a new instance of this fragment.
         *
         * @return A new instance of fragment DashBoardScreen.
         */
        @JvmStatic
        fun newInstance() = DashBoardScreen()
    }
}
