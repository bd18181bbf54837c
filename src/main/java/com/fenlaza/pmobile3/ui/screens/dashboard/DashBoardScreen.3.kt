package com.fenlaza.pmobile3.ui.screens.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.home.ItemHomeType
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.appsflyer.AppsFlyerValue
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.AccountID
import com.fenlaza.pmobile3.constant.DashBoardMenuPortal
import com.fenlaza.pmobile3.constant.FirstNavigation
import com.fenlaza.pmobile3.constant.TradeSubTab
import com.fenlaza.pmobile3.databinding.FragmentDashBoardScreenBinding
import com.fenlaza.pmobile3.extensions.isFractionalShareEnabled
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.upperCase
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.local.SessionPrefData
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.discover.DiscoverScreen
import com.fenlaza.pmobile3.ui.screens.home.HomeScreen
import com.fenlaza.pmobile3.ui.screens.market.MarketScreen
import com.fenlaza.pmobile3.ui.screens.profiles.ProfileScreen
import com.fenlaza.pmobile3.ui.screens.trade.accountopening.CheckAccountTradeScreen
import com.fenlaza.pmobile3.ui.screens.watchlists.WatchListScreen
import timber.log.Timber

class DashBoardScreen : BaseFragment() {

    private var binding: FragmentDashBoardScreenBinding? = null

    private var mIsHandlerAppsflyerDefault = false

    // 0: home, 1: watchlist, 2: market, 3: trade, 4: discover, 5: profile
    var mListFragment: ArrayList<BaseFragment>? = null

    companion object {
        @JvmStatic
        fun newInstance(): DashBoardScreen {
            return DashBoardScreen()
        }

        const val COMMUNITY = "Community"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let {
            SessionPrefData.setLoginState(it, true)
        }
        initNewSessionData()

        /*
        * Call PMPSetting
        */
        getMPMPSettingViewModel().getPMPSetting()
        getSettingViewModel().getClientSetting(null, true)
        getSettingViewModel().getHomeDisable()
        saveHasLogin()
        AppApplication.setLogined(true)
        // Order must match the index map above. For example, index 3 is the Trade tab.
        mListFragment = arrayListOf(
            HomeScreen().apply {
                setSwitchTab {
                    when (it.type) {
                        ItemHomeType.WATCH_LIST -> {
                            moveWatchList()
                        }

                        ItemHomeType.SEMINAR -> {
                            moveSeminar()
                        }

                        ItemHomeType.COMMUNITY -> {
                            moveToCommunity()
                        }
                        ItemHomeType.EDUCATION -> {
                            moveEducation()
                        }
                        ItemHomeType.PROMOTION -> {
                            movePromotion()
                        }
                        ItemHomeType.LATEST_NEWS -> {
                            moveLatestNews()
                        }
                        ItemHomeType.ORDERS -> {
                            moveOrder(TradeSubTab.ORDERS.position)
                        }
                        else -> {}
                    }
                }
            }, // Home
            WatchListScreen(),
            MarketScreen(), // Market
            CheckAccountTradeScreen(), // Trade
            DiscoverScreen(), // Discover
            ProfileScreen(), // Me
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDashBoardScreenBinding.inflate(layoutInflater)
        return binding?.root
    }

    private fun saveHasLogin() {
        PrefUser.saveLogin()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListener()
        initScreenWithOrientation()
        showShimmerLoadingHome(true)
        setUpBottomNavigation()
        initObserver()
        suggestEnableAlert()
        registerListenerFragmentResult()

        handleNavigateByNotification()

        // Deep link values come from the arguments, or else from the pending Appsflyer bundle
        val nameScreenToDeepLink: String? = arguments?.getString("NAME_SCREEN_TO_DEEP_LINK_RESULT_KEY", "")
            ?: getMainActivity()?.bundleAppsflyer?.getString("NAME_SCREEN_TO_DEEP_LINK_RESULT_KEY", "")
        // Bundle.getString with a default returns "" rather than null when the key is missing, so
        // the Appsflyer bundle is read only when there are no arguments at all.
        val rawData: String? = arguments?.getString("RAW_DATA_TO_DEEP_LINK_RESULT_KEY", "")
            ?: getMainActivity()?.bundleAppsflyer?.getString("RAW_DATA_TO_DEEP_LINK_RESULT_KEY", "")
        if (arguments?.getBoolean("GO_TO_TAB_TRADE") == true) {
            // Reset before navigating so a recreated view does not jump to the Trade tab a second
            // time.
            arguments?.putBoolean("GO_TO_TAB_TRADE", false)
            toNavigationMenu(DashBoardMenuPortal.TRADE_SCREEN)
        }
        // Cleared after both reads so the pending Appsflyer bundle is consumed once and not
        // replayed when the view is created again.
        getMainActivity()?.bundleAppsflyer = null
        val hasValue = nameScreenToDeepLink.isNotNullOrEmpty()
        // Records whether a deep-link screen name arrived with this view.
        mIsHandlerAppsflyerDefault = hasValue
        Timber.tag("APPSFLYER").d("onHandleNavigateAppsflyer: onViewCreated")
        onHandleNavigateAppsflyer(nameScreenToDeepLink, rawData)

        val deeplink = arguments?.getString("KEY_PERFORM_DEEPLINK", "") ?: ""
        if (deeplink.isNotNullOrEmpty()) {
            getMainActivity()?.performDeeplink(deeplink)
            // Removed after use so the same deep link is performed only once per arguments bundle.
            arguments?.remove("KEY_PERFORM_DEEPLINK")
        }
        PrefUtil.getInstance().removeKey("PRODUCT_ITEM_SEARCH")
        initFirstNavigationValue()
    }

    private fun initFirstNavigationValue() {
        // The stored value moves from NONE to YES on the first dashboard visit, then to NO on
        // every visit after that.
        if (PrefUtil.getInstance()
                .getValue("KEY_LOG_FIRST_NAVIGATION", FirstNavigation.NONE.value) == FirstNavigation.NONE.value
        ) {
            PrefUtil.getInstance().putValue("KEY_LOG_FIRST_NAVIGATION", FirstNavigation.YES.value)
        } else {
            PrefUtil.getInstance().putValue("KEY_LOG_FIRST_NAVIGATION", FirstNavigation.NO.value)
        }
    }

    private fun initListener() {
        binding?.viewBottom?.setOnClickListener {
            actionOpacity()
        }
        binding?.viewTop?.setOnClickListener {
            actionOpacity()
        }
        // Tied to viewLifecycleOwner, so these listeners are dropped when the view is destroyed
        // and registered again in the next onViewCreated.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "KEY_NOTIFY_SIGN_UP", viewLifecycleOwner
        ) { _, _ ->
            toNavigationMenu(DashBoardMenuPortal.TRADE_SCREEN)
        }

        activity?.supportFragmentManager?.setFragmentResultListener("KEY_BOTTOM_NAV_ITEM", viewLifecycleOwner) { _, bundle ->
            when (bundle.getString("KEY_BOTTOM_NAV_ITEM")) {
                "Me" -> {
                    toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
                }
            }
        }
    }

    /*
    * Action hide opacity
    */
    private fun actionOpacity() {
        binding?.vOpacity?.visibility = View.GONE
        // Tells the HIDE_GROUP listener the group is no longer shown, together with hiding the
        // overlay.
        activity?.supportFragmentManager?.setFragmentResult("HIDE_GROUP", bundleOf("KEY_HIDE_GROUP" to false))
    }

    private fun onHandleNavigateAppsflyer(screenName: String?, rawData: String?) {
        // Nothing to handle when both the screen name and the raw data are empty.
        if (screenName.isNullOrEmpty() && rawData.isNullOrEmpty()) return
        // Navigate now unless the activity reports the sensitive dialog for the current tab. A
        // null activity also takes this path. Otherwise the pair is parked in mAppsflyerPending
        // for later.
        if (getMainActivity()?.isShowDialogSensitive(getSettingViewModel().currentMenuTab?.value) != true) {
            getMainActivity()?.mAppsflyerPending = null to null
            onNavigatorWithAppsflyer(screenName, rawData)
            return
        }
        getMainActivity()?.mAppsflyerPending = screenName to rawData
    }

    private fun haveAccessToBankAccount(): Boolean {
        // Both conditions must hold: a default account number is stored, and the account ID,
        // compared in upper case, is not the F account.
        return PrefUtil.getInstance().getValue("KEY_HAVE_DEFAULT_ACCOUNT_NO", "").isNotEmpty()
            && PrefUtil.getInstance().getValue("KEY_ACCOUNT_ID", "").upperCase() != AccountID.F_ACCOUNT.value
    }

    private fun isDeepLinkOutSideDashBoard(screenName: String?): Boolean {
        // These sign-up and login screens are reached from outside the dashboard.
        return screenName == AppsFlyerValue.SIGNUP_MOBILE.value
            || screenName == AppsFlyerValue.SIGNUP_EMAIL.value
            || screenName == AppsFlyerValue.LOGIN_EMAIL.value
            || screenName == AppsFlyerValue.LOGIN_MOBILE.value
            || screenName == AppsFlyerValue.LOGIN_ACCOUNT.value
    }

    private fun deeplinkToFractionalShare(screenName: String?) {
        // The opt-in screen opens only when fractional shares are enabled and an account number
        // exists. Otherwise a FRACTIONAL_SHARE_OPT_IN result is sent instead.
        if (activity?.isFractionalShareEnabled() == true && PrefUser.getAccountNo().isNotNullOrEmpty()) {
            if (screenName == AppsFlyerValue.MARKET_STOCK_US_FRACTIONAL_OPT_IN.value) {
                AppsflyerManager.sendEvent(context, "market_overview_fractional_opt_in", hashMapOf())
            } else if (screenName == AppsFlyerValue.ME_FRACTIONAL_OPT_IN.value) {
                AppsflyerManager.sendEvent(context, "me_fractional_opt_in", hashMapOf())
            }
            findNavController().navigate(R.id.fractionalShareOptInScreen)
        } else {
            activity?.supportFragmentManager?.setFragmentResult("FRACTIONAL_SHARE_OPT_IN", bundleOf())
        }
    }

}
