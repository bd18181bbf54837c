/*
 * Hosts the signed-in dashboard: a ViewPager2 of six tab fragments (home, watchlist, market,
 * trade, discover, me) driven by a bottom bar, plus a drawer locked closed that shows either the
 * watchlist group menu or the column settings. onCreate marks the session as logged in, starts the
 * settings requests and builds mListFragment. onViewCreated then attaches the pager, the observers
 * and the activity-level fragment-result listeners, and afterwards replays a pending notification,
 * an AppsFlyer deep link and a KEY_PERFORM_DEEPLINK argument. Deep links are routed by screen name
 * through onNavigatorWithAppsflyer and its handle* helpers, which pick a tab, call the tab
 * fragment instance directly or navigate in the nav graph. Most tab changes go through
 * toNavigationMenu, which keeps the pager, the bottom bar, settingViewModel.currentMenuTab and the
 * Marketo tab action in step; links that depend on account data are parked in fields and replayed
 * by handleAccountOpening and handleHomeDisable.
 */
package com.fenlaza.pmobile3.ui.screens.dashboard

import android.os.Handler
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.databinding.FragmentDashBoardScreenBinding
import com.fenlaza.pmobile3.digitalassetewallet.viewmodels.DigitalAssetWalletViewModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterDataModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.MainViewModel
import com.fenlaza.pmobile3.viewmodels.appsflyer.AppsflyerViewModel
import com.fenlaza.pmobile3.viewmodels.auth.account.profilescreen.AccountInfoTabViewModel
import com.fenlaza.pmobile3.viewmodels.common.PMPSettingViewModel
import com.fenlaza.pmobile3.viewmodels.dashboard.DashBoardViewModel
import com.fenlaza.pmobile3.viewmodels.discover.CommunityViewModel
import com.fenlaza.pmobile3.viewmodels.login.LoginViewModel
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import com.fenlaza.pmobile3.viewmodels.profile.ProfileViewModel
import com.fenlaza.pmobile3.viewmodels.profile.estatement.StatementViewModel
import com.fenlaza.pmobile3.viewmodels.profile.gamification.GamificationViewModel
import com.fenlaza.pmobile3.viewmodels.profile.gamification.StreakCheckInViewModel
import com.fenlaza.pmobile3.viewmodels.settings.SettingsViewModel
import com.fenlaza.pmobile3.viewmodels.trade.MarketoViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeAndAccountShareViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketShareViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeViewModel
import com.fenlaza.pmobile3.viewmodels.usso.USSOViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.funds.CounterDetailFundsVM
import com.fenlaza.pmobile3.viewmodels.watchlist.settings.ColumnSettingViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.watchlisttab.WatchListTabViewModel
import java.util.ArrayList
import kotlin.jvm.JvmStatic
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.adapter.ViewPagerCPAdapter
import com.fenlaza.pmobile3.constant.CalendarTab
import com.fenlaza.pmobile3.constant.DashBoardMenuPortal
import com.fenlaza.pmobile3.constant.KEY_LOG_FIRST_NAVIGATION
import com.fenlaza.pmobile3.constant.ProductAccessType
import com.fenlaza.pmobile3.constant.SETTING_CONFIG_LOADED
import com.fenlaza.pmobile3.constant.TradeSubTab
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.local.KEY_ACCEPT_ACKNOWLEDGEMENT
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_ID
import com.fenlaza.pmobile3.local.KEY_CLICK_OPEN_ACCOUNT_MARKET_DATA_MODULE
import com.fenlaza.pmobile3.local.KEY_FLOW_RSP_INACTIVE
import com.fenlaza.pmobile3.local.KEY_GO_TO_COMMUNITY_SCREEN
import com.fenlaza.pmobile3.local.KEY_GO_TO_GROUP_SCREEN
import com.fenlaza.pmobile3.local.KEY_GO_TO_TAB_PORTFOLIO
import com.fenlaza.pmobile3.local.KEY_GO_TO_TAB_TRADE
import com.fenlaza.pmobile3.local.KEY_GO_TO_TRADE_SCREEN
import com.fenlaza.pmobile3.local.KEY_GO_TO_WATCH_LIST_TAB
import com.fenlaza.pmobile3.local.KEY_HANDLE_DEEP_LINK
import com.fenlaza.pmobile3.local.KEY_HANDLE_DEEP_LINK_RAW_DATA
import com.fenlaza.pmobile3.local.KEY_HANDLE_DEEP_LINK_SCREEN_NAME
import com.fenlaza.pmobile3.local.KEY_HANDLE_DEEP_LINK_TO_TRANS_HISTORY_FUT_FX
import com.fenlaza.pmobile3.local.KEY_HANDLE_DEEP_LINK_TO_WITHDRAW_FUT_FX
import com.fenlaza.pmobile3.local.KEY_HAVE_DEFAULT_ACCOUNT_NO
import com.fenlaza.pmobile3.local.KEY_IS_FROM_SUBSCRIPTION_ORDER
import com.fenlaza.pmobile3.local.KEY_NOTIFY_SIGN_UP
import com.fenlaza.pmobile3.local.KEY_TO_TRADE_SCREEN_FROM_ALERT
import com.fenlaza.pmobile3.local.KEY_UPDATE_SEQUENCE_COLUMNS_GROUP
import com.fenlaza.pmobile3.local.KEY_WATCH_LIST_REQUEST
import com.fenlaza.pmobile3.local.PRODUCT_ITEM_SEARCH
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.ui.screens.discover.DiscoverScreen
import com.fenlaza.pmobile3.ui.screens.home.HomeScreen
import com.fenlaza.pmobile3.ui.screens.market.MarketScreen
import com.fenlaza.pmobile3.ui.screens.trade.accountopening.CheckAccountTradeScreen
import com.fenlaza.pmobile3.ui.screens.watchlists.WatchListScreen
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenlaza.pmobile3.adapter.home.ItemHomeType
import com.fenlaza.pmobile3.appsflyer.AppsFlyerValue
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.AccountID
import com.fenlaza.pmobile3.constant.FirstNavigation
import com.fenlaza.pmobile3.extensions.isFractionalShareEnabled
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.upperCase
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.local.SessionPrefData
import com.fenlaza.pmobile3.ui.screens.profiles.ProfileScreen
import timber.log.Timber
import androidx.core.view.doOnPreDraw
import com.fenlaza.pmobile3.extensions.formatUnderlinedInCounterID
import com.fenlaza.pmobile3.extensions.getStringValue
import com.fenlaza.pmobile3.model.DeepLinkModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import com.fenlaza.pmobile3.constant.PageTradeStatus
import com.fenlaza.pmobile3.model.usso.response.CounterOptionsItemModel
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavOptions
import com.fenlaza.pmobile3.appsflyer.AppsFlyerKey
import com.fenlaza.pmobile3.constant.Notification
import com.fenlaza.pmobile3.constant.NotificationType
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.UtScreen
import com.fenlaza.pmobile3.constant.getNavCounterDetail
import com.fenlaza.pmobile3.extensions.*
import com.fenlaza.pmobile3.extensions.fragment.currentFragment
import com.fenlaza.pmobile3.local.getCurrentCounterStock
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.PostDetailScreen
import com.fenlaza.pmobile3.ui.screens.profiles.alerts.AlertScreen
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.CounterDetailScreen
import com.fenlaza.pmobile3.ui.screens.watchlists.settings.ColumnSettingScreen
import com.fenlaza.pmobile3.extensions.getWindowWidth
import com.fenlaza.pmobile3.extensions.isPortTraitScreen
import com.fenlaza.pmobile3.extensions.fragment.setFragmentResultListenerExt
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.model.NotificationModel
import com.fenlaza.pmobile3.model.responseapimodel.WatchlistData
import com.fenlaza.pmobile3.ui.common.DiaLogAddGroup
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import androidx.viewpager2.widget.ViewPager2
import com.marketo.MarketoLead
import com.fenlaza.pmobile3.app.MainActivity
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.model.usso.response.RDSStatusModel
import com.fenlaza.pmobile3.extensions.getSettingsConfig
import com.fenlaza.pmobile3.ui.screens.discover.tabEducation.articles.ArticlesDetailScreen
import com.fenlaza.pmobile3.ui.screens.discover.tabEducation.articles.ArticlesEducationScreen
import com.fenlaza.pmobile3.ui.screens.discover.tabEducation.seminars.EventSeminarsEducationScreen
import org.json.JSONException
import unnamed.AppDataManager
import com.fenlaza.pmobile3.constant.TypeTabEditBankACInfo
import com.fenlaza.pmobile3.local.settingGeneralApp
import android.content.res.Configuration
import com.fenlaza.pmobile3.constant.LanguageApp
import com.fenlaza.pmobile3.model.ClientSettingModel
import com.fenlaza.pmobile3.model.customer_portal.EnableHomeModel
import com.fenlaza.pmobile3.model.responseapimodel.ResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.AccountOpeningResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.UserStatusModel
import com.fenlaza.pmobile3.network.factory.response.Resource
import com.fenlaza.pmobile3.network.helper.observeOnce
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.showDialogWarningRegister

/**
 * The view binding is dropped in onDestroyView while the fragment itself lives on, so every view
 * access below goes through binding?. and becomes a no-op once the view is gone. Listeners and
 * observers are tied to viewLifecycleOwner for the same reason.
 */
class DashBoardScreen : BaseFragment() {
    companion object{
        /**
         * Fractions of the window width used for the drawer menu panel: 0.8 in portrait, 0.4
         * otherwise. changeWidthMenuWatchList repeats these ratios as literals, so a change here
         * must also be made there.
         */
        const val SIZE_WIDTH_PORT_TRAIT = 0.8
        const val SIZE_WIDTH_NO_PORT_TRAIT = 0.4

        private const val INDEX_OF_GROUP_TAB = 0
        /**
         * Boolean key read from HIDE_DASHBOARD results: true shows the vOpacity overlay, while
         * false or a missing key hides it.
         */
        const val KEY_HIDE_DASHBOARD = "KEY_HIDE_DASHBOARD"
        /**
         * Key of the bundle that actionOpacity sends with the HIDE_GROUP result; the value it
         * sends there is false.
         */
        const val KEY_HIDE_GROUP = "KEY_HIDE_GROUP"
        /**
         * Serves as both the request key and the bundle key of the listener in initListener. Only
         * the value "Me" is acted on; any other value is ignored.
         */
        const val KEY_BOTTOM_NAV_ITEM = "KEY_BOTTOM_NAV_ITEM"
        /**
         * Argument holding a deeplink string. onViewCreated hands it to
         * mainActivity.performDeeplink once and then removes it, so recreating the view does not
         * fire it again.
         */
        const val KEY_PERFORM_DEEPLINK = "KEY_PERFORM_DEEPLINK"
        @JvmStatic
        fun newInstance(): DashBoardScreen {
            return DashBoardScreen()
        }

        const val TRADE = "Trade"
        const val COMMUNITY = "Community"
        const val MARKETS = "Markets"
        const val MARKETDATA = "marketData"
        const val WATCHLIST = "Watchlist"
        const val HOME = "Home"
        const val ME = "Me"
        const val VERB_VIEW_MAIN_PAGE = "view_main_page"
        /**
         * Boolean argument that makes onViewCreated open the trade tab. It is reset to false after
         * use, so a later view recreation does not switch tabs again.
         */
        const val GO_TO_TAB_TRADE = "GO_TO_TAB_TRADE"
        /**
         * Key under which setCurrentItemWithViewPager sends its target string inside the
         * KEY_GO_TO_TAB_TRADE result.
         */
        const val ARG_TO_TRADE_SCREEN = "ARG_TO_TRADE_SCREEN"
        /**
         * Request keys for the activity-level results that show or hide the dim overlay;
         * HIDE_DASHBOARD is listened to here and HIDE_GROUP is sent from actionOpacity.
         */
        const val HIDE_DASHBOARD = "HIDE_DASHBOARD"
        const val HIDE_GROUP = "HIDE_GROUP"
    }

    /**
     * Refreshed from PrefUser in loadData when a context is available.
     */
    private var mUserID: String? = null
    /**
     * Both values are copied from mainActivity at the start of handleNavigateByNotification,
     * before the early return. The type must be a numeric string whenever a key id is present,
     * because it is parsed with toInt.
     */
    private var mKeyID: String? = null
    private var mNotifyTypeNotification: String? = null
    /**
     * Set in onViewCreated to whether a non-empty deep-link screen name was found. When true,
     * goToCounterDetail does not open invalidLinkScreen for a rejected counter link.
     */
    var mIsHandlerAppsflyerDefault = false
    /**
     * When true, handleAccountOpening reruns handleDeeplinkToSmartParkIntro with no screen name,
     * so the key already held in bundleKeyDeeplinkSmartPark is reused.
     */
    private var isRequestToHandleDeeplinkToSmartParkIntro = false
    /**
     * Holds a market-data deep link for a user who is not yet an account holder.
     * handleAccountOpening replays it once account data arrives, provided it contains
     * "marketData", and then sets it back to null.
     */
    private var marketDataScreenName: String? = null
    /**
     * Set to true by the robo deep links. handleHomeDisable uses it when no tab has been recorded
     * yet, opening the trade tab instead of watchlist or home, and then sets it back to false.
     */
    private var navigateToTradeTab = false

    /**
     * Null until both are assigned; a caller reading them before then does nothing.
     */
    private var mHandler: Handler? = null
    private var mRunnable: Runnable? = null
    /**
     * Set in onCreateView and nulled in onDestroyView; the private setter keeps other classes from
     * replacing it.
     */
    var binding: FragmentDashBoardScreenBinding? = null
        private set

    // 0: home, 1: watchlist, 2: market, 3: trade, 4: discover, 5: profile
    internal lateinit var mListFragment: ArrayList<BaseFragment>
    var homeClicked : Boolean = false
    /**
     * Starts empty and keeps the last recognised SmartPark key until a new one replaces it.
     */
    private var bundleKeyDeeplinkSmartPark: String = ""
    /**
     * Scoped to the activity, so other fragments in the same activity share this instance and its
     * live data.
     */
    private val mCommunityViewModel by activityViewModels<CommunityViewModel>()
    /**
     * Scoped to the nav_graph_dash_board back-stack entry, so screens navigated to inside that
     * graph share the same instance as this dashboard.
     */
    internal val mDashBoardViewModel by navGraphViewModels<DashBoardViewModel>(R.id.nav_graph_dash_board)
    private val mTradeTicketShareViewModel by navGraphViewModels<TradeTicketShareViewModel>(R.id.nav_graph_dash_board)
    /**
     * The viewModels() delegates below are scoped to this fragment and are cleared when it is
     * destroyed.
     */
    private val counterDetailFundsVM: CounterDetailFundsVM by viewModels()
    private val ussoViewModel: USSOViewModel by viewModels()
    internal val mStreakCheckInViewModel : StreakCheckInViewModel by viewModels()
    private val mTradeViewModel: TradeViewModel by viewModels()
    private val mGamificationViewModel: GamificationViewModel by viewModels()
    private val mMamboViewModel: MamboViewModel by viewModels()
    /**
     * Activity-scoped; this is the instance whose currentMenuTab and isHideHomeTab describe the
     * tab state. mSettingViewModel further down is a separate fragment-scoped instance of the same
     * class.
     */
    private val settingViewModel: SettingsViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    private val mLoginVM: LoginViewModel by viewModels()
    internal val mAppsflyerViewModel: AppsflyerViewModel by activityViewModels()
    internal val profileViewModel: ProfileViewModel by viewModels()
    /**
     * Kept as one list instance: setListIndices refills it in place, and getListCounterIndices
     * hands out this same list.
     */
    private val mListCounterIndices: ArrayList<CounterDataModel> = arrayListOf()
    // Null while the fragment is detached or the application is not an AppApplication
    private val mColumnSettingViewModel by lazy {
        (activity?.application as? AppApplication)?.run {
            ColumnSettingViewModel(this)
        }
    }

    private val digitalAssetWalletViewModel by viewModels<DigitalAssetWalletViewModel>()

    /**
     * Built directly with its constructor, not through a ViewModelProvider, so it is a plain
     * object that lives only as long as this fragment instance.
     */
    private val mWatchListTabViewModel by lazy {
        WatchListTabViewModel(AppApplication.instance)
    }
    /**
     * A fragment-scoped SettingsViewModel, separate from settingViewModel. The robo deep links
     * post their DeepLinkModel to this instance, so only observers of this instance receive them.
     */
    private val mSettingViewModel by viewModels<SettingsViewModel>()
    /**
     * Created through the factory returned by mPMPSettingViewModelFactory() instead of the default
     * one.
     */
    private val mPMPSettingViewModel by viewModels<PMPSettingViewModel>{
        mPMPSettingViewModelFactory()
    }

    /**
     * Created lazily as a plain object. Its navigation event is observed in initObserver and feeds
     * setNavigate.
     */
    private val mEStatementViewModel by lazy {
        StatementViewModel()
    }
    internal val mAccountInfoVM: AccountInfoTabViewModel by activityViewModels()

    private val mMarketoViewModel: MarketoViewModel by activityViewModels()
    private val mTradeAndAccountShareViewModel by navGraphViewModels<TradeAndAccountShareViewModel>(R.id.nav_graph_dash_board)

    /**
     * Switches to the market tab first and then asks the MarketScreen instance in mListFragment to
     * select the calendar tab; if the cast fails, only the tab switch happens.
     */
    fun moveCalendar(tab: CalendarTab) {
        toNavigationMenu(DashBoardMenuPortal.MARKET_SCREEN)
        (mListFragment[DashBoardMenuPortal.MARKET_SCREEN.position] as? MarketScreen)?.moveCalendarTab(
            tab
        )
    }

    /**
     * Same pattern as moveCalendar, but selects the news tab of the market screen.
     */
    private fun moveLatestNews() {
        toNavigationMenu(DashBoardMenuPortal.MARKET_SCREEN)
        (mListFragment[DashBoardMenuPortal.MARKET_SCREEN.position] as? MarketScreen)?.moveNewsTab()
    }

    /**
     * The default selectTab of 1 is used by the home shortcut; switchToCommunityLiveData passes
     * its own value. The second setMoveTab argument is fixed at 0.
     */
    private fun moveToCommunity(selectTab: Int = 1) {
        toNavigationMenu(DashBoardMenuPortal.COMMUNITY_SCREEN)
        (mListFragment[DashBoardMenuPortal.COMMUNITY_SCREEN.position] as? DiscoverScreen)?.setMoveTab(
            selectTab, 0
        )
    }

    /**
     * Uses the same first setMoveTab argument (3) as moveSeminar and differs only in the second
     * one (1 here, 0 there).
     */
    private fun moveEducation() {
        toNavigationMenu(DashBoardMenuPortal.COMMUNITY_SCREEN)
        (mListFragment[DashBoardMenuPortal.COMMUNITY_SCREEN.position] as? DiscoverScreen)?.setMoveTab(
            3,
            1
        )
    }

    /**
     * Opens the promotion screen in the nav graph without changing the selected tab.
     */
    private fun movePromotion() {
        findNavController().navigateWithAnim(R.id.meActivityPromotionScreen)
    }

    /**
     * Switches to the watchlist tab and then asks WatchListScreen to show its all-watchlist tab.
     */
    private fun moveWatchList() {
        toNavigationMenu(DashBoardMenuPortal.WATCHLIST_SCREEN)
        (mListFragment[DashBoardMenuPortal.WATCHLIST_SCREEN.position] as? WatchListScreen)?.moveTabAllWatchList()
    }

    private fun moveSeminar() {
        toNavigationMenu(DashBoardMenuPortal.COMMUNITY_SCREEN)
        (mListFragment[DashBoardMenuPortal.COMMUNITY_SCREEN.position] as? DiscoverScreen)?.setMoveTab(
            3,
            0
        )
    }

    /**
     * Returns true unless the visible page's class simple name is one of the four listed. For
     * example, page 1 (WatchListScreen) gives false and page 3 (CheckAccountTradeScreen) gives
     * true. With no binding it returns false. The match is on simple class names, so renaming one
     * of these classes changes the result.
     */
    override fun canShowDialogSessionTimeout(): Boolean {
        val listScreenShowDialogSession = listOf<String>(
            "WatchListScreen",
            "MarketScreen",
            "DiscoverScreen",
            "ProfileScreen"
        )
        val position = binding?.pagerDashBoard?.currentItem ?: return false
        val adapter = binding?.pagerDashBoard?.adapter as? ViewPagerCPAdapter
        // If the adapter is not a ViewPagerCPAdapter, the name becomes "" and the method returns
        // true.
        val screenName = adapter?.getItem(position)?.let { it::class.java }?.simpleName ?: ""
        return !listScreenShowDialogSession.contains(screenName)
    }

    /**
     * Sends KEY_GO_TO_TAB_PORTFOLIO first unless the orders sub-tab is requested, then opens the
     * trade tab and passes the product type and sub-tab to CheckAccountTradeScreen.
     */
    fun moveOrder(subTab: Int = 0, type: ProductAccessType = ProductAccessType.STOCK) {
        if (subTab != TradeSubTab.ORDERS.position) {
            activity?.supportFragmentManager?.setFragmentResult(
                KEY_GO_TO_TAB_PORTFOLIO,
                bundleOf()
            )
        }
        toNavigationMenu(DashBoardMenuPortal.TRADE_SCREEN)
        (mListFragment[DashBoardMenuPortal.TRADE_SCREEN.position] as? CheckAccountTradeScreen)?.setSelectionTradeTab(
            type,
            subTab
        )
    }

    /**
     * Compares type against nameBinarySearch of CFD, FUTURE_FX and FUNDS. Any other value,
     * including null-like or unknown strings, falls back to STOCK. The sub-tab stays at its
     * default, so the portfolio result is sent unless that default equals the orders position.
     */
    fun moveOrderByProduct(type: String) {
        when (type) {
            ProductAccessType.CFD.nameBinarySearch -> {
                moveOrder(type = ProductAccessType.CFD)
            }

            ProductAccessType.FUTURE_FX.nameBinarySearch -> {
                moveOrder(type = ProductAccessType.FUTURE_FX)
            }

            ProductAccessType.FUNDS.nameBinarySearch -> {
                moveOrder(type = ProductAccessType.FUNDS)
            }

            else -> {
                moveOrder(type = ProductAccessType.STOCK)
            }
        }
    }

    /**
     * Matches exact upper-case literals, so "bonds" in lower case falls to STOCK. Every branch
     * opens the orders sub-tab, so moveOrder never sends the portfolio result from here.
     * mainViewModel.moveToOrderTab feeds this method.
     */
    fun moveOrderByType(type: String) {
        when (type) {
            "OPTIONS" -> {
                moveOrder(TradeSubTab.ORDERS.position, type = ProductAccessType.OPTIONS)
            }

            "FUTURE_FX" -> {
                moveOrder(TradeSubTab.ORDERS.position, type = ProductAccessType.FUTURE_FX)
            }

            "CFD" -> {
                moveOrder(TradeSubTab.ORDERS.position, type = ProductAccessType.CFD)
            }

            "BONDS" -> {
                moveOrder(TradeSubTab.ORDERS.position, type = ProductAccessType.BONDS)
            }

            "FUNDS" -> {
                moveOrder(TradeSubTab.ORDERS.position, type = ProductAccessType.FUNDS)
            }

            else -> {
                moveOrder(TradeSubTab.ORDERS.position, type = ProductAccessType.STOCK)
            }
        }
    }

    fun getListCounterIndices(): ArrayList<CounterDataModel> {
        return mListCounterIndices
    }

    /**
     * Opens the settings graph with the caller's bundle; naviToScreenLiveData does the same for
     * "WATCH_LIST_SETTING_SCREEN".
     */
    fun gotoColumnWlSetting(bundle: Bundle) {
        findNavController().navigateWithAnim(
            R.id.toSettingDashBoardGraph,
            bundle
        )
    }

    // utilities for Dashboard
    fun refreshDashBoardData() {
        // Only the watchlist and trade tabs reload here; the other tabs keep their data. The
        // drawer menu is refreshed afterwards through refreshMenuWL.
        mListFragment.forEach { fragment ->
            if (fragment is WatchListScreen || fragment is CheckAccountTradeScreen) {
                fragment.loadData()
            }
        }
        refreshMenuWL()
    }

    fun reloadHome() {
        // Waits until the fragment is resumed, then requests the client setting and asks
        // HomeScreen for its widgets. If the fragment never resumes, the block never runs.
        lifecycleScope.launchWhenResumed {
            settingViewModel.getClientSetting()
            (mListFragment[DashBoardMenuPortal.HOME_SCREEN.position] as? HomeScreen)?.let { homeScreen ->
                homeScreen.getWidget()
            }
        }
    }

    /**
     * Delegates to WatchListScreen; nothing happens if the cast fails.
     */
    fun loadGroupWlData() {
        (mListFragment[DashBoardMenuPortal.WATCHLIST_SCREEN.position] as? WatchListScreen)?.reloadGroupWl()
    }

    /**
     * Requests that need a context are skipped while the fragment is detached. The account-opening
     * and digital-asset requests are issued in either case. Their results arrive through the
     * observers set up in initObserver.
     */
    override fun loadData() {
        super.loadData()
        context?.let {
            mUserID = PrefUser.getUserId()
            mTradeViewModel.getProductAccess(it)
            mCommunityViewModel.getUserStatus(it, PrefUser.getUserId())
            mGamificationViewModel.getEnableGamificationRound2(it)
            // When the settings config has loaded, a SETTING_CONFIG_LOADED result is posted on the
            // activity's fragment manager so listeners there learn about it.
            mLoginVM.getSettingsConfig(it) {
                activity?.supportFragmentManager?.setFragmentResult(
                    SETTING_CONFIG_LOADED,
                    bundleOf()
                )
            }
        }

        mTradeViewModel.getAccountOpening()
        digitalAssetWalletViewModel.getDigitalAssetWalletEnableStatus()
    }

    /**
     * Runs before any view exists. It marks the session as logged in, clears the pre-login flag,
     * starts the PMP, client-setting and home-disable requests, saves the login and builds
     * mListFragment, which setUpBottomNavigation needs later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let {
            SessionPrefData.setLoginState(it, true)
        }
        initNewSessionData()

        /*
        * Call PMPSetting
        */
        mPMPSettingViewModel.getPMPSetting()
        settingViewModel.getClientSetting(null, true)
        settingViewModel.getHomeDisable()
        saveHasLogin()
        AppApplication.setLogined(true)
        // The order of this list must match DashBoardMenuPortal positions, because every helper
        // indexes it by menu.position.
        mListFragment = arrayListOf(
            HomeScreen().apply {
                // Home shortcuts call back here with an item; each handled type maps to a move*
                // helper, and unlisted types are ignored.
                switchTab = {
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
                            // Passes the orders position, so moveOrder skips the portfolio result
                            // for this shortcut.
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
        // Inflates with the fragment's own layoutInflater and no parent; the inflater and
        // container parameters are not used.
        binding = FragmentDashBoardScreenBinding.inflate(layoutInflater)
        return binding?.root
    }

    private fun saveHasLogin() {
        PrefUser.saveLogin()
    }

    /**
     * The order matters: views and listeners come first; the pager adapter is attached before the
     * observers and before notification and deep-link handling, since all of these switch pages
     * through toNavigationMenu. showShimmerLoadingHome(true) runs after initScreenWithOrientation,
     * so the bottom bar starts hidden until handleCallHomeDone ends the shimmer.
     */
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

        // Notification navigation is handled before any deep link, so a deep link processed later
        // in this method can move to a different tab afterwards.
        handleNavigateByNotification()

        // Deep link values come from the arguments, or else from the pending Appsflyer bundle
        val nameScreenToDeepLink: String? = arguments?.getString("NAME_SCREEN_TO_DEEP_LINK_RESULT_KEY", "")
            ?: mainActivity?.getBundleAppsflyer()?.getString("NAME_SCREEN_TO_DEEP_LINK_RESULT_KEY", "")
        // Bundle.getString with a default returns "" rather than null when the key is absent, so
        // the AppsFlyer bundle is read only when arguments itself is null.
        val rawData: String? = arguments?.getString("RAW_DATA_TO_DEEP_LINK_RESULT_KEY", "")
            ?: mainActivity?.getBundleAppsflyer()?.getString("RAW_DATA_TO_DEEP_LINK_RESULT_KEY", "")
        // The flag is cleared in place so that a later view recreation of this same fragment does
        // not jump to trade again.
        if (arguments?.getBoolean(GO_TO_TAB_TRADE) == true) {
            arguments?.putBoolean(GO_TO_TAB_TRADE, false)
            toNavigationMenu(DashBoardMenuPortal.TRADE_SCREEN)
        }
        // The pending AppsFlyer bundle is cleared after it has been read, so it is consumed once
        // whichever source supplied the values.
        mainActivity?.setBundleAppsflyer(null)
        val hasValue = nameScreenToDeepLink.isNotNullOrEmpty()
        // Records whether this view creation came with a deep link; goToCounterDetail checks it
        // before opening the invalid-link screen.
        mIsHandlerAppsflyerDefault = hasValue
        Timber.tag("APPSFLYER").d("onHandleNavigateAppsflyer: onViewCreated")
        onHandleNavigateAppsflyer(nameScreenToDeepLink, rawData)

        val deeplink = arguments?.getString(KEY_PERFORM_DEEPLINK, "") ?: ""
        if (deeplink.isNotNullOrEmpty()) {
            mainActivity?.performDeeplink(deeplink)
            arguments?.remove(KEY_PERFORM_DEEPLINK)
        }
        // Any stored product search item is cleared each time the dashboard view is created.
        PrefUtil.getInstance().removeKey(PRODUCT_ITEM_SEARCH)
        initFirstNavigationValue()
    }

    /**
     * A stored NONE (the default on first run) becomes YES; any other stored value becomes NO. For
     * example, the first view creation after install stores YES, and the next view creation stores
     * NO. The check runs on every onViewCreated.
     */
    private fun initFirstNavigationValue() {
        if (PrefUtil.getInstance()
                .getValue(KEY_LOG_FIRST_NAVIGATION, FirstNavigation.NONE.value) == FirstNavigation.NONE.value
        ) {
            PrefUtil.getInstance().putValue(KEY_LOG_FIRST_NAVIGATION, FirstNavigation.YES.value)
        } else {
            PrefUtil.getInstance().putValue(KEY_LOG_FIRST_NAVIGATION, FirstNavigation.NO.value)
        }
    }

    /**
     * Tapping either overlay view above or below the content hides the dim overlay, through
     * actionOpacity.
     */
    private fun initListener() {
        binding?.viewBottom?.setOnClickListener {
            actionOpacity()
        }
        binding?.viewTop?.setOnClickListener {
            actionOpacity()
        }
        // A KEY_NOTIFY_SIGN_UP result, from any fragment on the activity's manager, opens the
        // trade tab.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_NOTIFY_SIGN_UP, viewLifecycleOwner
        ) { _, _ ->
            toNavigationMenu(DashBoardMenuPortal.TRADE_SCREEN)
        }

        activity?.supportFragmentManager?.setFragmentResultListener(KEY_BOTTOM_NAV_ITEM, viewLifecycleOwner) { _, bundle ->
            when (bundle.getString(KEY_BOTTOM_NAV_ITEM)) {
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
        // Hides the overlay locally and tells listeners through HIDE_GROUP that the group view is
        // no longer shown.
        binding?.vOpacity?.visibility = View.GONE
        activity?.supportFragmentManager?.setFragmentResult(HIDE_GROUP, bundleOf(KEY_HIDE_GROUP to false))
    }

    /**
     * Returns when both values are empty. If mainActivity reports no sensitive dialog for the
     * current tab, or mainActivity is null, the link is routed now and the pending pair is
     * cleared. Otherwise the pair is parked in mAppsflyerPending and nothing is routed here.
     */
    private fun onHandleNavigateAppsflyer(screenName: String?, rawData: String?) {
        if (screenName.isNullOrEmpty() && rawData.isNullOrEmpty()) return
        if (mainActivity?.isShowDialogSensitive(settingViewModel.currentMenuTab?.value) != true) {
            mainActivity?.mAppsflyerPending = null to null
            onNavigatorWithAppsflyer(screenName.orEmpty(), rawData)
            return
        }
        mainActivity?.mAppsflyerPending = screenName to rawData
    }

    /**
     * Needs a non-empty default account number and an account id whose upper-cased form differs
     * from AccountID.F_ACCOUNT. The bank-account deep links switch to the Me tab either way, and
     * navigate only when this returns true.
     */
    private fun haveAccessToBankAccount(): Boolean {
        return PrefUtil.getInstance().getValue(KEY_HAVE_DEFAULT_ACCOUNT_NO, "").isNotEmpty()
            && PrefUtil.getInstance().getValue(KEY_ACCOUNT_ID, "").upperCase() != AccountID.F_ACCOUNT.value
    }

    /**
     * These sign-up and login screen names are answered by opening the watchlist tab and stopping
     * early.
     */
    private fun isDeepLinkOutSideDashBoard(screenName: String?): Boolean {
        return screenName == AppsFlyerValue.SIGNUP_MOBILE.value
            || screenName == AppsFlyerValue.SIGNUP_EMAIL.value
            || screenName == AppsFlyerValue.LOGIN_EMAIL.value
            || screenName == AppsFlyerValue.LOGIN_MOBILE.value
            || screenName == AppsFlyerValue.LOGIN_ACCOUNT.value
    }

    /**
     * With fractional shares enabled and an account number stored, the method logs an AppsFlyer
     * event named after the source screen and opens the opt-in screen. Otherwise it sends a
     * FRACTIONAL_SHARE_OPT_IN result and does not navigate.
     */
    private fun deeplinkToFractionalShare(screenName: String?) {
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

    // Routes an AppsFlyer deep link screen name to the matching tab, screen or navigation action.
    private fun onNavigatorWithAppsflyer(
        screenName: String,
        rawData: String?
    ) {
        // mAppsflyerViewModel receives the data before any routing, because later helpers read
        // values back from it: goToCounterDetail reads ids, onHandePromoLandingPage the CTA link,
        // and the quiz branch the task id and title.
        clearProgress()
        Timber.tag("APPSFLYER").d("onNavigatorWithAppsflyer: $screenName && $rawData")
        mAppsflyerViewModel.onReceiveData(screenName, rawData)

        // The early return skips handleDeepLinkOver and the removal of the deep-link argument keys
        // at the end of this method.
        if (isDeepLinkOutSideDashBoard(screenName)) {
            toNavigationMenu(DashBoardMenuPortal.WATCHLIST_SCREEN)
            return
        } else {
            // Market links wait until the fragment is resumed, then switch to the market tab and
            // post a KEY_HANDLE_DEEP_LINK result. That result carries the screen name, the raw
            // data and whether an account number exists, so the market screen can pick its own
            // sub-tab.
            if (screenName == AppsFlyerValue.MARKET_ST_JP.value
                || screenName == AppsFlyerValue.MARKET_UT.value
                || screenName == AppsFlyerValue.MARKET_ST_US_ASIAN_HOURS.value
                || screenName == AppsFlyerValue.MARKET_CALENDAR.value
                || screenName == AppsFlyerValue.MARKET_STOCK_SG.value
                || screenName == AppsFlyerValue.MARKET_STOCK_US.value
                || screenName == AppsFlyerValue.MARKET_STOCK_MY.value
                || screenName == AppsFlyerValue.MARKET_STOCK_HK.value
                || screenName == AppsFlyerValue.MARKET_STOCK_CN.value
                || screenName == AppsFlyerValue.MARKET_STOCK_ID.value
                || screenName == AppsFlyerValue.MARKET_STOCK_TH.value
                || screenName == AppsFlyerValue.MARKET_STOCK_AU.value
                || screenName == AppsFlyerValue.MARKET_BONDS_POPULAR_QUOTES.value
                || screenName == AppsFlyerValue.MARKET_BONDS_POPULAR_ARTICLES.value
                || screenName == AppsFlyerValue.MARKET_NEW.value
                || screenName == AppsFlyerValue.MARKET_STOCK_US_FRACTIONAL_OPT_IN.value
            ) {
                lifecycleScope.launchWhenResumed {
                    toNavigationMenu(DashBoardMenuPortal.MARKET_SCREEN)
                    activity?.supportFragmentManager?.setFragmentResult(
                        KEY_HANDLE_DEEP_LINK,
                        bundleOf(
                            KEY_HANDLE_DEEP_LINK_SCREEN_NAME to screenName,
                            KEY_HANDLE_DEEP_LINK_RAW_DATA to rawData,
                            "FRACTIONAL_SHARE_OPT_IN" to PrefUser.getAccountNo().isNotNullOrEmpty()
                        )
                    )
                    // The fractional opt-in market link also goes through the opt-in flow, after
                    // the market tab has been selected.
                    if (screenName == AppsFlyerValue.MARKET_STOCK_US_FRACTIONAL_OPT_IN.value) {
                        deeplinkToFractionalShare(screenName)
                    }

                }

            } else
                if (screenName == AppsFlyerValue.TRADE.value
                    || screenName == AppsFlyerValue.TRADE_GAOP.value
                    || screenName == AppsFlyerValue.TRADE_STOCK.value
                    || screenName == AppsFlyerValue.TRADE_BONDS.value
                    || screenName == AppsFlyerValue.FUTURE_FX_DASHBOARD.value
                    || screenName == AppsFlyerValue.TRADE_UT.value
                    || screenName == AppsFlyerValue.TRADE_SBP.value
                    || screenName == AppsFlyerValue.TRADE_UT_SBP.value
                ) {

                    // Plain trade links are resolved into a product selection in handleToTradeTab.
                    handleToTradeTab(screenName)
                } else

                    if (screenName == AppsFlyerValue.COMMUNITY_FOLLOW.value
                        || screenName == AppsFlyerValue.COMMUNITY_IDEA.value
                        || screenName == AppsFlyerValue.COMMUNITY_GROUP_DETAIL.value
                        || screenName == AppsFlyerValue.COMMUNITY_POST_DETAIL.value
                        || screenName == AppsFlyerValue.COMMUNITY_EDU_SEMINAR.value
                        || screenName == AppsFlyerValue.COMMUNITY_EDU_ARTICLES.value
                        || screenName == AppsFlyerValue.COMMUNITY_EDU_GUIDES.value
                        || screenName == AppsFlyerValue.COMMUNITY_GROUP_TAB.value
                        || screenName == AppsFlyerValue.COMMUNITY_IDEAS_DAILYMORNINGNOTE.value
                    ) {
                        // handleToCommunityTab may parse rawData as JSON; it catches only
                        // NumberFormatException.
                        handleToCommunityTab(rawData, screenName)
                    } else

                        if (screenName == AppsFlyerValue.ME_DEPOSIT_FUND.value
                            || screenName == AppsFlyerValue.ME_NOTIFICATION_CENTER.value
                            || screenName == AppsFlyerValue.ME_TRANSACTION_HISTORY.value
                            || screenName == AppsFlyerValue.ME_ENET_HISTORY.value
                            || screenName == AppsFlyerValue.ME_CONVERT_CURRENCY.value
                            || screenName == AppsFlyerValue.ME_PROMOTION.value
                            || screenName == AppsFlyerValue.ME_WITH_DRAWAL.value
                            || screenName == AppsFlyerValue.ME_OUT_STANDING_POSITION.value
                            || screenName == AppsFlyerValue.ME_REALISE_PL.value
                            || screenName == AppsFlyerValue.ME_CFD_ACTIVATION.value
                            || screenName == AppsFlyerValue.BANK_ACCOUNT_FORM.value
                            || screenName == AppsFlyerValue.BANK_ACCOUNT_FORM_CPF_OA.value
                            || screenName == AppsFlyerValue.BANK_ACCOUNT_FORM_CPF_SPA.value
                            || screenName == AppsFlyerValue.BANK_ACCOUNT_FORM_CPF_SRS.value
                            || screenName == AppsFlyerValue.FUTURE_FX_TRANSACTION_HISTORY.value
                            || screenName == AppsFlyerValue.FUTURE_FX_WITHDRAW.value
                            || screenName == AppsFlyerValue.OPTION_W8BEN.value
                            || screenName == AppsFlyerValue.ME_REWARDS.value
                            || screenName == AppsFlyerValue.ME_REWARDS_EXPIRED.value
                            || screenName == AppsFlyerValue.ME_REWARDS_REDEEMED.value
                            || screenName == AppsFlyerValue.ME_QUIZ.value
                            || screenName == AppsFlyerValue.ME.value
                            || screenName == AppsFlyerValue.ME_ESTATEMENTS.value
                            || screenName == AppsFlyerValue.ME_NOTIFICATION_ANNOUNCEMENTS.value
                            || screenName == AppsFlyerValue.ME_FRACTIONAL_OPT_IN.value
                            || screenName == AppsFlyerValue.ME_CORPORATEACTION.value
                            || screenName == AppsFlyerValue.ME_CORPORATEACTION_UPCOMING.value
                            || screenName == AppsFlyerValue.ME_CORPORATEACTION_ELECTION.value
                            || screenName == AppsFlyerValue.ME_CORPORATEACTION_CASHDIVIDENDS.value

                        ) {
                            // Every Me-tab link, including the corporate-action ones, goes through
                            // handleToMeTab.
                            handleToMeTab(rawData, screenName)
                        } else
                            if (
                                screenName == AppsFlyerValue.FUTURE_FX_TRADE.value ||
                                screenName == AppsFlyerValue.COUNTER_DETAIL_QUOTES.value ||
                                screenName == AppsFlyerValue.COUNTER_DETAIL_NEWS.value ||
                                screenName == AppsFlyerValue.COUNTER_DETAIL_ARTICLES.value ||
                                screenName == AppsFlyerValue.COUNTER_DETAIL_STOCK_ANALYTICS.value ||
                                screenName == AppsFlyerValue.COUNTER_DETAIL_OVERVIEW.value ||
                                screenName == AppsFlyerValue.COUNTER_DETAIL_DETAILS.value ||
                                screenName == AppsFlyerValue.COUNTER_DETAIL_PERFORMANCE.value ||
                                screenName == AppsFlyerValue.COUNTER_DETAIL_DIVIDEND.value ||
                                screenName == AppsFlyerValue.COUNTER_DETAIL_DOCUMENTS.value ||
                                screenName == AppsFlyerValue.COUNTER_DETAIL_CHARGES.value
                            ) {
                                // Counter-detail links are validated and opened in
                                // goToCounterDetail, which may instead show the invalid-link
                                // screen.
                                goToCounterDetail(rawData, screenName)

                            } else if (screenName == AppsFlyerValue.TRADE_ROBO_HOLDINGS.value) {
                                // Each robo link first pops back to the dashboard when a parent
                                // fragment manager is available. After a fixed 500 ms delay it
                                // posts a DeepLinkModel on the fragment-scoped mSettingViewModel,
                                // marks navigateToTradeTab and sets the pager to the trade page on
                                // the next pre-draw. The coroutine uses launch, not
                                // launchWhenResumed, so it also runs while the fragment is paused;
                                // binding?.let skips the work if the view is gone.
                                if (hasFragmentManager()) {
                                    findNavController().popBackStack(R.id.dashBoardScreen, false)
                                }
                                lifecycleScope.launch {
                                    delay(500)
                                    binding?.let {
                                        mSettingViewModel.deepLink.postValue(
                                            DeepLinkModel(
                                                ProductAccessType.ROBO,
                                                AppsFlyerValue.TRADE_ROBO_HOLDINGS.value,
                                                rawData
                                            )
                                        )
                                        navigateToTradeTab=true
                                        // This sets currentItem directly instead of calling
                                        // toNavigationMenu, so the bottom bar is updated only by
                                        // the onPageSelected callback, and currentMenuTab is not
                                        // written.
                                        it.pagerDashBoard.doOnPreDraw { _ ->
                                            it.pagerDashBoard.currentItem = DashBoardMenuPortal.TRADE_SCREEN.position
                                        }
                                    }
                                }

                            } else if (screenName == AppsFlyerValue.TRADE_ROBO_DEPOSITS.value) {
                                // Same pop, delay, post and page-switch sequence as the holdings
                                // link, with the deposits screen name in the DeepLinkModel.
                                if (hasFragmentManager()) {
                                    findNavController().popBackStack(R.id.dashBoardScreen, false)
                                }
                                lifecycleScope.launch {
                                    delay(500)
                                    binding?.let {
                                        mSettingViewModel.deepLink.postValue(
                                            DeepLinkModel(
                                                ProductAccessType.ROBO,
                                                AppsFlyerValue.TRADE_ROBO_DEPOSITS.value,
                                                rawData
                                            )
                                        )
                                        navigateToTradeTab=true
                                        it.pagerDashBoard.doOnPreDraw { _ ->
                                            it.pagerDashBoard.currentItem = DashBoardMenuPortal.TRADE_SCREEN.position
                                        }
                                    }
                                }

                            } else if (screenName == AppsFlyerValue.TRADE_LIVE_ACCOUNT_ROBO.value) {
                                // Same robo sequence as above, with the live-account screen name.
                                if (hasFragmentManager()) {
                                    findNavController().popBackStack(R.id.dashBoardScreen, false)
                                }
                                lifecycleScope.launch {
                                    delay(500)
                                    binding?.let {
                                        mSettingViewModel.deepLink.postValue(
                                            DeepLinkModel(
                                                ProductAccessType.ROBO,
                                                AppsFlyerValue.TRADE_LIVE_ACCOUNT_ROBO.value,
                                                rawData
                                            )
                                        )
                                        navigateToTradeTab=true
                                        it.pagerDashBoard.doOnPreDraw { _ ->
                                            it.pagerDashBoard.currentItem = DashBoardMenuPortal.TRADE_SCREEN.position
                                        }
                                    }
                                }

                            } else

                                if (screenName == AppsFlyerValue.TRADE_LIVE_ACCOUNT_ROBO_SIGUP.value) {
                                    // Same robo sequence as above, with the live-account sign-up
                                    // screen name.
                                    if (hasFragmentManager()) {
                                        findNavController().popBackStack(R.id.dashBoardScreen, false)
                                    }
                                    lifecycleScope.launch {
                                        delay(500)
                                        binding?.let {
                                            mSettingViewModel.deepLink.postValue(
                                                DeepLinkModel(
                                                    ProductAccessType.ROBO,
                                                    AppsFlyerValue.TRADE_LIVE_ACCOUNT_ROBO_SIGUP.value,
                                                    rawData
                                                )
                                            )
                                            navigateToTradeTab=true
                                            it.pagerDashBoard.doOnPreDraw { _ ->
                                                it.pagerDashBoard.currentItem = DashBoardMenuPortal.TRADE_SCREEN.position
                                            }
                                        }
                                    }

                                } else if (screenName == AppsFlyerValue.ROBO_AOP_DEPOSIT.value) {
                                    // Same robo sequence as above, with the AOP deposit screen
                                    // name.
                                    if (hasFragmentManager()) {
                                        findNavController().popBackStack(R.id.dashBoardScreen, false)
                                    }
                                    lifecycleScope.launch {
                                        delay(500)
                                        binding?.let {
                                            mSettingViewModel.deepLink.postValue(
                                                DeepLinkModel(
                                                    ProductAccessType.ROBO,
                                                    AppsFlyerValue.ROBO_AOP_DEPOSIT.value,
                                                    rawData
                                                )
                                            )
                                            navigateToTradeTab=true
                                            it.pagerDashBoard.doOnPreDraw { _ ->
                                                it.pagerDashBoard.currentItem = DashBoardMenuPortal.TRADE_SCREEN.position
                                            }
                                        }
                                    }

                                } else if (screenName == AppsFlyerValue.ROBO_SRS_DOWNLOAD.value) {
                                    // Same robo sequence as above, with the SRS download screen
                                    // name.
                                    if (hasFragmentManager()) {
                                        findNavController().popBackStack(R.id.dashBoardScreen, false)
                                    }
                                    lifecycleScope.launch {
                                        delay(500)
                                        binding?.let {
                                            mSettingViewModel.deepLink.postValue(
                                                DeepLinkModel(
                                                    ProductAccessType.ROBO,
                                                    AppsFlyerValue.ROBO_SRS_DOWNLOAD.value,
                                                    rawData
                                                )
                                            )
                                            navigateToTradeTab=true
                                            it.pagerDashBoard.doOnPreDraw { _ ->
                                                it.pagerDashBoard.currentItem = DashBoardMenuPortal.TRADE_SCREEN.position
                                            }
                                        }
                                    }

                                }
                                else if (screenName == AppsFlyerValue.WATCHLIST.value) {
                                    // Clears progress and opens the watchlist tab; no sub-tab is
                                    // chosen.
                                    clearProgress()
                                    toNavigationMenu(DashBoardMenuPortal.WATCHLIST_SCREEN)

                                } else
                                    if (screenName == AppsFlyerValue.TRADE_RSP_SBP_MYINVESTMENT.value) {
                                        // In this RSP/SBP group the tab switch comes before the
                                        // sub-tab selection, and screenName is passed along so the
                                        // trade screen can finish routing.
                                        clearProgress()
                                        toNavigationMenu(DashBoardMenuPortal.TRADE_SCREEN)
                                        (mListFragment[DashBoardMenuPortal.TRADE_SCREEN.position] as? CheckAccountTradeScreen)?.setSelectionTradeTab(
                                            ProductAccessType.RSP_SBP_UNIT_TRUST, subTabInd = 0, screenName = screenName
                                        )
                                    } else
                                        if (screenName == AppsFlyerValue.TRADE_RSP_SBP_INVESTMENT_INSTRUCTIONS.value) {
                                            // Differs from the next two branches only in the last
                                            // positional index (0 here, then 1 and 2).
                                            clearProgress()
                                            toNavigationMenu(DashBoardMenuPortal.TRADE_SCREEN)
                                            (mListFragment[DashBoardMenuPortal.TRADE_SCREEN.position] as? CheckAccountTradeScreen)?.setSelectionTradeTab(
                                                ProductAccessType.RSP_SBP_UNIT_TRUST, 0, 0, screenName = screenName
                                            )
                                        } else
                                            if (screenName == AppsFlyerValue.TRADE_RSP_SBP_TRANSACTION_HISTORY.value) {
                                                clearProgress()
                                                toNavigationMenu(DashBoardMenuPortal.TRADE_SCREEN)
                                                (mListFragment[DashBoardMenuPortal.TRADE_SCREEN.position] as? CheckAccountTradeScreen)?.setSelectionTradeTab(
                                                    ProductAccessType.RSP_SBP_UNIT_TRUST, 0, 1, screenName = screenName
                                                )
                                            } else
                                                if (screenName == AppsFlyerValue.TRADE_RSP_SBP_HOLDINGS.value) {
                                                    clearProgress()
                                                    toNavigationMenu(DashBoardMenuPortal.TRADE_SCREEN)
                                                    (mListFragment[DashBoardMenuPortal.TRADE_SCREEN.position] as? CheckAccountTradeScreen)?.setSelectionTradeTab(
                                                        ProductAccessType.RSP_SBP_UNIT_TRUST, 0, 2, screenName = screenName
                                                    )
                                                } else
                                                    if (screenName == AppsFlyerValue.TRADE_RSP_SBP_AMENDPLAN.value) {
                                                        // Uses the default indices of setSelectionTradeTab;
                                                        // only the product and the screen name are passed.
                                                        clearProgress()
                                                        toNavigationMenu(DashBoardMenuPortal.TRADE_SCREEN)
                                                        (mListFragment[DashBoardMenuPortal.TRADE_SCREEN.position] as? CheckAccountTradeScreen)?.setSelectionTradeTab(
                                                            ProductAccessType.RSP_SBP_UNIT_TRUST, screenName = screenName
                                                        )
                                                    } else

                                                        if (screenName == AppsFlyerValue.SMARTPARK_APPENDIX_EXCESSFUNDS.value
                                                            || screenName == AppsFlyerValue.SMARTPARK_OPTIN_AOP.value
                                                            || screenName == AppsFlyerValue.SMARTPARK_AOP.value
                                                        ) {
                                                            // All three SmartPark names share one handler, which
                                                            // turns the name into a bundle key.
                                                            handleDeeplinkToSmartParkIntro(screenName)

                                                        } else

                                                            if (screenName == AppsFlyerValue.DIGITAL_ASSET_MAIN.value
                                                                || screenName == AppsFlyerValue.DIGITAL_ASSET_NFT_DROP.value
                                                                || screenName == AppsFlyerValue.DIGITAL_ASSET_MAIN_NFT.value
                                                                || screenName == AppsFlyerValue.DIGITAL_ASSET_FAQ.value
                                                                || screenName == AppsFlyerValue.DIGITAL_ASSET_ADDRESS_QR_CODE.value
                                                            ) {
                                                                // The screen name is not passed on; every
                                                                // digital-asset link ends in the same account-status
                                                                // check.
                                                                handleDeeplinkToDigitalAsset()
                                                            } else

                                                                if (screenName == AppsFlyerValue.ME_TASK_CENTER.value
                                                                    || screenName == AppsFlyerValue.ME_TASK_CENTER_QUEST_LIST.value
                                                                    || screenName == AppsFlyerValue.ME_TASK_CENTER_QUEST_DETAIL.value
                                                                    || screenName == AppsFlyerValue.ME_TASK_CENTER_COIN_HISTORY.value
                                                                    || screenName == AppsFlyerValue.ME_TASK_CENTER_TC.value
                                                                ) {
                                                                    // Switches to Me and opens the task centre with both
                                                                    // the screen name and the raw data, which that
                                                                    // screen uses to pick its sub-page.
                                                                    toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
                                                                    findNavController().navigateWithAnim(
                                                                        R.id.toTaskCentreScreen, bundleOf(
                                                                            "KEY_SCREEN_NAME" to screenName,
                                                                            "KEY_RAWDATA" to rawData
                                                                        )
                                                                    )

                                                                } else
                                                                    if (screenName == AppsFlyerValue.OPTION_DASHBOARD.value) {
                                                                        // Waits until resumed, then selects options on the
                                                                        // trade screen before switching to the tab.
                                                                        lifecycleScope.launchWhenResumed {
                                                                            (mListFragment[DashBoardMenuPortal.TRADE_SCREEN.position] as? CheckAccountTradeScreen)?.setSelectionTradeTab(
                                                                                ProductAccessType.OPTIONS
                                                                            )
                                                                            toNavigationMenu(DashBoardMenuPortal.TRADE_SCREEN)
                                                                        }

                                                                    }
                                                                    else

                                                                        if (screenName == AppsFlyerValue.OPTION_ACTIVATION.value) {
                                                                            // Navigates first and switches the underlying tab to
                                                                            // Me afterwards, so going back leaves the user on
                                                                            // the Me tab.
                                                                            findNavController().navigateWithAnim(R.id.optionActivationScreen)
                                                                            toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
                                                                        } else
                                                                            if (screenName == AppsFlyerValue.OPTION_FORMS.value) {
                                                                                findNavController().navigateWithAnim(R.id.formsScreen)
                                                                                toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
                                                                            } else if (screenName == AppsFlyerValue.OPTION_RWS.value) {
                                                                                // Opens the forms screen with a DEEP_LINK_TARGET
                                                                                // extra; OPTION_W8BEN in handleToMeTab uses the same
                                                                                // screen with a different target.
                                                                                findNavController().navigateWithAnim(
                                                                                    R.id.formsScreen, bundleOf(
                                                                                        "DEEP_LINK_TARGET" to "DEEP_LINK_TO_RWS",
                                                                                    )
                                                                                )
                                                                                toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
                                                                            } else

                                                                                if (screenName == AppsFlyerValue.OPTION_ORDER_TAB.value
                                                                                    || screenName == AppsFlyerValue.OPTION_POSITION.value
                                                                                    || screenName == AppsFlyerValue.OPTION_ORDER_DETAIL.value
                                                                                ) {
                                                                                    // rawData is passed so the options trade screen can
                                                                                    // open a specific order or position.
                                                                                    clearProgress()
                                                                                    toNavigationMenu(
                                                                                        DashBoardMenuPortal.TRADE_SCREEN
                                                                                    )
                                                                                    (mListFragment[DashBoardMenuPortal.TRADE_SCREEN.position] as? CheckAccountTradeScreen)?.setSelectionTradeTab(
                                                                                        ProductAccessType.OPTIONS, rawData = rawData, screenName = screenName
                                                                                    )
                                                                                } else
                                                                                    if (screenName == AppsFlyerValue.OPTION_COUNTER_OVERVIEW.value) {
                                                                                        // rawData must be valid JSON, since JSONObject
                                                                                        // throws on malformed text and nothing here catches
                                                                                        // it. A missing contract code, contract type or
                                                                                        // counter id returns from the whole method, which
                                                                                        // also skips handleDeepLinkOver and the removal of
                                                                                        // the argument keys.
                                                                                        if (rawData != null) {
                                                                                            val rawDataJson =
                                                                                                JSONObject(rawData)
                                                                                            val counterId =
                                                                                                rawDataJson.getStringValue(
                                                                                                    AppsFlyerValue.COUNTER_ID.value
                                                                                                )
                                                                                                    .formatUnderlinedInCounterID()

                                                                                            val contractCode =
                                                                                                rawDataJson.getStringValue(
                                                                                                    AppsFlyerValue.CONTRACT_CODE.value
                                                                                                ) ?: return
                                                                                            val contractType =
                                                                                                rawDataJson.getStringValue(
                                                                                                    AppsFlyerValue.CONTRACT_TYPE.value
                                                                                                ) ?: return

                                                                                            // The option contract is stored on the
                                                                                            // nav-graph-scoped dashboard view model. The actual
                                                                                            // navigation happens in navigateOptionDetail when
                                                                                            // mCounterOptionsItemModelLiveData emits.
                                                                                            mDashBoardViewModel.setDataAFCounterOptionItemModel(
                                                                                                contractCode,
                                                                                                counterId
                                                                                                    ?: return,
                                                                                                contractType
                                                                                            )

                                                                                            // The RDS status request is answered on
                                                                                            // rdsStatusSingleEvent and the counter info on
                                                                                            // mCounterInformationModelSingleEvent; both are
                                                                                            // observed in initObserver. onBackPressed is passed
                                                                                            // as the callback of the counter-info request.
                                                                                            ussoViewModel.getRDSStatus()
                                                                                            counterDetailFundsVM.getCounterInfoCounterDetail(
                                                                                                requireContext(),
                                                                                                counterId, 2
                                                                                            ) {
                                                                                                onBackPressed()
                                                                                            }

                                                                                        }
                                                                                    } else if (screenName == AppsFlyerValue.OPTION_COUNTER_LIST.value) {
                                                                                        // The option counter list reuses the counter-detail
                                                                                        // path, with its own screen name as the tab value.
                                                                                        goToCounterDetail(
                                                                                            rawData,
                                                                                            AppsFlyerValue.OPTION_COUNTER_LIST.value
                                                                                        )
                                                                                    } else if (screenName == AppsFlyerValue.OPTION_POSITION.value) {
                                                                                        clearProgress()
                                                                                        toNavigationMenu(
                                                                                            DashBoardMenuPortal.TRADE_SCREEN
                                                                                        )

                                                                                        (mListFragment[DashBoardMenuPortal.TRADE_SCREEN.position] as? CheckAccountTradeScreen)?.setSelectionTradeTab(
                                                                                            ProductAccessType.OPTIONS, screenName = screenName
                                                                                        )
                                                                                    } else
                                                                                        if (screenName == AppsFlyerValue.ME_SCREENER_POEMS_SCREENER.value
                                                                                            || screenName == AppsFlyerValue.ME_SCREENER_MY_SCREENER.value
                                                                                            || screenName == AppsFlyerValue.ME_SCREENER_CREATE.value
                                                                                        ) {
                                                                                            // Only the screener feature check runs here; the
                                                                                            // screen name itself is not forwarded.
                                                                                            handleDeepLinkToScreener(
                                                                                                screenName
                                                                                            )
                                                                                        } else
                                                                                            if (screenName == AppsFlyerValue.ADS_LANDING_PAGE.value) {
                                                                                                // Promo landing links consult values that
                                                                                                // onReceiveData stored at the top of this method.
                                                                                                onHandePromoLandingPage(
                                                                                                    rawData
                                                                                                )
                                                                                            }

        }

        // Runs for every name that did not return early. Market-data subscription names are
        // handled there regardless of which branch above matched.
        handleDeepLinkOver(screenName)

        // The keys are removed so that a later view recreation does not replay the same link.
        arguments?.remove("NAME_SCREEN_TO_DEEP_LINK_RESULT_KEY")
        arguments?.remove("RAW_DATA_TO_DEEP_LINK_RESULT_KEY")
    }

    /**
     * A stored CTA deep link takes priority. Without one, the promo landing page is shown only
     * when the view model reports no error link. The stored AppsFlyer data is cleared in every
     * case.
     */
    private fun onHandePromoLandingPage(rawData: String?) {
        val cTADeeplink = mAppsflyerViewModel.getCTADeepLink()
        if (cTADeeplink.isNotNullOrEmpty()) {
            mainActivity?.navigateLink(cTADeeplink)
        } else if (!mAppsflyerViewModel.getErrorLink()) {
            mainActivity?.onShowPromoLandingPage(rawData)
        }
        mAppsflyerViewModel.onClearData()
    }

    /**
     * While the stored KEY_BOND_FIRST_INTERACTIVE flag is true (its default), the acknowledgement
     * screen is shown first; otherwise the bond counter detail opens directly. articleIndex is
     * forwarded as the tab category.
     */
    fun onClickMarketTopItem(counterID: String, articleIndex: Int? = null, articleId: String? = null) {
        when (PrefUtil.getInstance(requireContext()).getValue("KEY_BOND_FIRST_INTERACTIVE", true)) {
            true -> navigateToAcknowledgement(counterID)
            else -> navigateToCounterDetailBond(counterID, articleIndex, articleId)
        }
    }

    /**
     * The counter id goes along so that the acknowledgement result can come back through
     * KEY_ACCEPT_ACKNOWLEDGEMENT.
     */
    private fun navigateToAcknowledgement(counterId: String?) {
        findNavController().navigateWithAnim(
            R.id.toAcknowledgement,
            bundleOf("COUNTER_ID" to counterId)
        )
    }

    /**
     * A null category or article id is put into the bundle as null.
     */
    private fun navigateToCounterDetailBond(
        counterId: String,
        category: Int? = null,
        articleID: String? = null
    ) {
        findNavController().navigateWithAnim(
            R.id.moveToCounterDetailScreenBonds,
            bundleOf(
                "COUNTER_DETAIL_ID_ARG" to counterId,
                "APPSFLYER_DEEP_LINK_TAB_SELECTED" to category,
                "APPSFLYER_DEEP_LINK_ARTICLE_ID" to articleID
            )
        )
    }

    /**
     * Called after routing by every non-early-return path. It acts only on the market-data
     * subscription names listed here and ignores all others.
     */
    private fun handleDeepLinkOver(screenName: String) {
        if (screenName == AppsFlyerValue.ME_MARKETDATA_NEWSUBSCRIPTIONS_HK.value
                    || screenName == AppsFlyerValue.ME_MARKETDATA_NEWSUBSCRIPTIONS_US.value
                    || screenName == AppsFlyerValue.ME_MARKETDATA_NEWSUBSCRIPTIONS_US_PROFESSIONAL.value
                    || screenName == AppsFlyerValue.ME_MARKETDATA_NEWSUBSCRIPTIONS_MY.value
                    || screenName == AppsFlyerValue.ME_MARKETDATA_NEWSUBSCRIPTIONS_MY_PROFESSIONAL.value
                    || screenName == AppsFlyerValue.ME_MARKETDATA_NEWSUBSCRIPTIONS_TH.value
                    || screenName == AppsFlyerValue.ME_MARKETDATA_NEWSUBSCRIPTIONS_TH_PROFESSIONAL.value
                    || screenName == AppsFlyerValue.ME_MARKETDATA_MYSUBSCRIPTIONS.value
                    || screenName == AppsFlyerValue.ME_MARKETDATA_NEWSUBSCRIPTIONS_SG.value
        ) {
            // Market data subscription deep links all open the market data flow
            handleDeepLinkToMarketData(screenName)
        }
    }

    private fun handleDeepLinkToMarketData(screenName: String) {
        // Waits until resumed and requires a context. The Me tab is opened in either case. A user
        // who is not an account holder has the name parked in marketDataScreenName, which
        // handleAccountOpening replays only if it contains "marketData".
        lifecycleScope.launchWhenResumed {
            context?.let {
                toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)

                if (isAccountHolder()) {
                    (mListFragment[DashBoardMenuPortal.ME_SCREEN.position] as? ProfileScreen)?.onHandleMarketDataDeeplink(
                        screenName
                    )
                } else {
                    marketDataScreenName = screenName
                }
            }
        }
    }

    private fun handleDeepLinkToScreener(screenName: String) {
        // The Me tab opens only from the callback of the screener-enable check, so if that check
        // never calls back, the tab does not change.
        lifecycleScope.launchWhenResumed {
            context?.let {
                profileViewModel.getEnableStatusScreener(it) {
                    toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
                }
            }
        }
    }

    //region handle option screener
    private fun navigateOptionDetail(data: CounterOptionsItemModel) {
        // The whole contract model and its counter name go into the bundle for the option detail
        // screen.
        val bundle = bundleOf(
            "BUNDLE_COUNTER_OPTION_CONTRACT_KEY_VALUE" to data,
            "BUNDLE_OPTION_DETAIL_COUNTER_NAME_KEY_VALUE" to data.counterName
        )
        findNavController().navigateWithAnim(R.id.positionOptionDetail, bundle)
    }
    //endregion

    private fun gotoEStatements() {
        // Requires a context. The opt-in status is turned into a navigation event, which
        // initObserver passes to setNavigate together with the current account-holder state.
        context?.let {
            mEStatementViewModel.getEStatementOptStatus(
                it,
                callback = { status ->
                    mEStatementViewModel.setEstatementNavigation(status)
                }
            )
        }
    }

    /**
     * Compares case-insensitively and needs a non-empty account number. A null mOpenAccount gives
     * false, because Kotlin's nullable String.equals returns false for a null receiver.
     */
    fun isAccountHolder(): Boolean =
        mDashBoardViewModel.mOpenAccount.value.equals(
            PageTradeStatus.STATUS_APPROVAL.status,
            true
        ) && PrefUser.getAccountNo().isNotNullOrEmpty()

    /**
     * Only an explicit false takes the first branch; true and null both navigate. For example,
     * isAccountHolder = null still navigates to id. The first branch acts only when the parent
     * fragment is a DashBoardScreen.
     */
    private fun setNavigate(id: Int, bundle: Bundle? = null, isAccountHolder: Boolean? = false) {
        if (isAccountHolder == false) {
            (parentFragment as? DashBoardScreen)?.setCurrentItemWithTabProfile()
        } else {
            findNavController().navigateWithAnim(id, bundle)
        }
    }

    private fun handleDeeplinkToSmartParkIntro(screenName: String? = null) {
        // An unrecognised screen name keeps the previously selected key
        when (screenName) {
            AppsFlyerValue.SMARTPARK_APPENDIX_EXCESSFUNDS.value -> bundleKeyDeeplinkSmartPark = "deeplink_appendix_excessfunds"
            AppsFlyerValue.SMARTPARK_OPTIN_AOP.value -> bundleKeyDeeplinkSmartPark = "deeplink_opt_in_aop"
            AppsFlyerValue.SMARTPARK_AOP.value -> bundleKeyDeeplinkSmartPark = "deeplink_aop"
        }

        toNavigationMenu(DashBoardMenuPortal.TRADE_SCREEN)
        (mListFragment[DashBoardMenuPortal.TRADE_SCREEN.position] as? CheckAccountTradeScreen)?.handleDeeplinkToSmartParkIntro(
            bundleKeyDeeplinkSmartPark
        )
    }

    private fun handleDeeplinkToDigitalAsset() {
        // Acts on the first emission only, because the predicate accepts everything. Unlike
        // handleAccountOpening, it reads the status of the first account in the list instead of
        // the one matching the stored account number.
        mTradeViewModel.accountOpeningMutableLiveData.observeOnce(viewLifecycleOwner, { true }) { trading ->
            val accountStatus = trading?.accounts?.firstOrNull()?.accountStatus.orEmpty()
            if (accountStatus.equals(PageTradeStatus.STATUS_APPROVAL.status, true)) {
                lifecycleScope.launchWhenResumed { toNavigationMenu(DashBoardMenuPortal.TRADE_SCREEN) }
            } else {
                lifecycleScope.launchWhenResumed { setCurrentItemWithTabProfile() }
            }
        }
    }

    /**
     * parentFragmentManager throws IllegalStateException when the fragment is not attached to a
     * manager; that exception is caught and turned into false.
     */
    private fun hasFragmentManager(): Boolean {
        var hasManager = false
        try {
            parentFragmentManager
            hasManager = true
        } catch (e: IllegalStateException) {
        }
        return hasManager
    }

    /**
     * Article links go to the bond flow using ids read back from mAppsflyerViewModel. Other links
     * take the counter id from the ID key (or COUNTER_ID) in rawData. The id's product must agree
     * with the screen name: a fund product needs a UtScreen name, and any other product needs a
     * name that is not one. A mismatch shows invalidLinkScreen (unless mIsHandlerAppsflyerDefault)
     * and stops; a match opens the product's detail screen with the screen name as its tab.
     */
    private fun goToCounterDetail(rawData: String?, tab: String?){
        val screenName = tab
        var isHandleAppsFlyer = false

        if (tab == AppsFlyerValue.COUNTER_DETAIL_ARTICLES.value) {
            val articleId = mAppsflyerViewModel.onGetArticleId()
            onClickMarketTopItem(
                mAppsflyerViewModel.onGetId().orEmpty(),
                articleId = articleId
            )
            return
        }

        // handle deep link to particular counter
        val idParam = rawData?.let { jsonRawData ->
            val jsonObject = JSONObject(jsonRawData)
            // A null rawData skips parsing, and the null id still goes through
            // formatUnderlinedInCounterID.
            jsonObject.getStringValue(
                key = AppsFlyerKey.ID.value,
                alternative = arrayOf(AppsFlyerValue.COUNTER_ID.value)
            )
        }.formatUnderlinedInCounterID()

        // return@let leaves only this block, so the method continues whether or not a counter
        // screen is showing.
        activity?.let { it.currentFragment() }.let {
            if (it !is CounterDetailScreen) return@let

            val counterID = activity?.let { activity -> activity.getCurrentCounterStock() }?.counterID
            // If the visible counter detail already shows the same counter, the stack is popped
            // back to the dashboard so the new detail screen replaces it instead of stacking on
            // top.
            if (counterID != null && counterID == idParam) {
                 findNavController().popBackStack(R.id.dashBoardScreen, false)
            }
        }

        val product = idParam.getProduct()
        val validScreenName = UtScreen.values().any { it.screenName == screenName }
        val isFundProduct = product == ProductFlag.FUNDS.nameID.product

        when {
            // Example: a stock id with a screen name that matches no UtScreen keeps the screen
            // name as the tab value and opens the detail screen; a fund id with that same name
            // falls to the else branch instead.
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
                    // Single-top launch keeps repeated invalid links from stacking several copies
                    // of this screen.
                    findNavController().navigate(
                        R.id.invalidLinkScreen,
                        null,
                        navOpts
                    )
                }
                null
            }
        }.let {
            // The rejected case stops here, so the progress indicator is not dismissed on this
            // path.
            if (isHandleAppsFlyer) return@let

            val navId = getNavCounterDetail(product)
            val bundleArgs = bundleOf(
                "COUNTER_DETAIL_ID_ARG" to idParam,
                "COUNTER_DETAIL_PRODUCT" to product,
                "COUNTER_DETAIL_MARKET" to idParam.getMarket(),
                "COUNTER_DETAIL_TAB" to it
            )

            findNavController().navigateWithAnim(navId, bundleArgs)

            mainActivity?.dismissProgress()
        }
    }
    /**
     * Returns early when there is no notification data or when a dialog has already handled it. A
     * keyed notification first opens its alert screen by type. Then trade-first navigation, and
     * finally one of the comment, reward, screen-link or corporate-action routes, may switch tabs
     * on top of it. The activity's notification data is cleared at the end.
     */
    private fun handleNavigateByNotification() {
        this.mKeyID = mainActivity?.getKeyID()
        this.mNotifyTypeNotification = mainActivity?.getNotifyType()

        val notificationData = mainActivity?.notificationData
        if (notificationData == null || notificationData.isHandleByDialog) {
            return
        }

        if (mKeyID != null) {
            // toInt throws on a non-numeric type; a null type matches none of the branches below.
            val notifyType = mNotifyTypeNotification?.toInt()
            when {
                notifyType == NotificationType.ANNOUNCEMENT.type -> {
                    val navId = R.id.toMeAlert
                    val bundle = bundleOf("IS_ALERT" to false)
                    findNavController().navigateWithAnim(navId, bundle)
                }
                // Order and price alerts navigate only when the notification carries a destination
                // id; the key id is passed as COUNTER_ID.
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

        // Maps the product key to a trade target and opens the trade tab for it; an unknown key
        // leaves the tab unchanged.
        if (notificationData.isFirstNavigateToTrade) {
            ProductFlag.getTradeWithProductKey(notificationData.productKey)?.let {
                setCurrentItemWithViewPager(it)
            }
        }

        // Comment notifications open the community tab and then the first matching case: warning,
        // suspension, post detail or group. With none of these, only the tab changes.
        if (notificationData.notifyType == NotificationType.COMMENT_POST.type) {
            toNavigationMenu(DashBoardMenuPortal.COMMUNITY_SCREEN)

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
            // Reward notifications with a screen link follow that link; without one, they open the
            // reward screen with the whole notification model as its argument.
            toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
            if (notificationData.screenlink.isNotNullOrEmpty()) {
                mainActivity?.performDeeplink(notificationData.screenlink ?: "")
            } else {
                val navId = R.id.toMyRewardScreen
                val bundle = bundleOf(
                    "KEY_REWARD_FROM_NOTIFICATION" to mainActivity?.notificationData
                )

                findNavController().navigateWithAnim(navId, bundle)
            }
        } else if (notificationData.screenlink.isNotNullOrEmpty()) {
            toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
            mainActivity?.performDeeplink(notificationData.screenlink ?: "")
        } else if (notificationData.notifyType == NotificationType.CORPORATE_ACTION.type) {
            deepLinkToCorporateAction(AppsFlyerValue.ME_CORPORATEACTION_ELECTION.value)
            mainActivity?.clearNoticationData()
        }

        mainActivity?.clearNoticationData()
    }

    /**
     * The popup is shown once per change of user. For example, user A seen for the first time
     * shows it and stores A; A again shows nothing; a later login by user B shows it again.
     */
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
        mainActivity?.mPreLogin = false
    }

    private fun initViews() {
        binding?.apply {
            // Locked closed, the drawer cannot be opened by swiping; it still opens from code
            // through openDashBoardGroupMenu.
            dlDashBoard.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            dlDashBoard.addDrawerListener(object : DrawerLayout.DrawerListener {
                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

                override fun onDrawerOpened(drawerView: View) {}

                // Acts only when the content pane holds a WatchListMenu and the column pane holds
                // a ColumnSettingScreen. A changed column order is saved and announced through
                // KEY_UPDATE_SEQUENCE_COLUMNS_GROUP. The menu's group sequence is updated on every
                // close, whether or not the columns changed.
                override fun onDrawerClosed(drawerView: View) {
                    val fragment = childFragmentManager.findFragmentById(R.id.dlContentDashBoard)
                    (fragment as? WatchListMenu)?.let {
                        val columnFragment =
                            childFragmentManager.findFragmentById(R.id.dlColumnSetting)
                        // update order of WL columns
                        (columnFragment as? ColumnSettingScreen)?.let { columnFragment ->
                            (activity?.application as? AppApplication)?.let {
                                if (columnFragment.mSettingStockItemAdapter.isChangeColumns()) {
                                    mColumnSettingViewModel?.updateWatchListColumns(
                                        it,
                                        columnFragment.mSettingStockItemAdapter.getOrderedList()
                                    )
                                    activity?.supportFragmentManager?.setFragmentResult(
                                        KEY_UPDATE_SEQUENCE_COLUMNS_GROUP,
                                        bundleOf("IS_CHANGE_COLUMNS_SUCCESS_ARG" to true)
                                    )
                                }
                            }

                            it.updateSequenceWl()
                        }
                    }
                }

                override fun onDrawerStateChanged(newState: Int) {}
            })

        }
    }

    /**
     * true shows only the shimmer. false shows the content, and shows the bottom bar only in
     * portrait; handleCallHomeDone passes false once the home call finishes.
     */
    private fun showShimmerLoadingHome(isShowShimmer: Boolean) {
        binding?.apply {
            flMenuView.visibility = if (isShowShimmer) GONE else VISIBLE
            bottomNavDashBoard.visibility =
                if (isShowShimmer || !activity.isPortTraitScreen) GONE else VISIBLE
            pagerDashBoard.visibility = if (isShowShimmer) GONE else VISIBLE
            shimmerLoadingFirst.visibility = if (isShowShimmer) VISIBLE else GONE
        }
    }

    /**
     * Unlike showShimmerLoadingHome, these two do not check orientation, so showMenuBar also shows
     * the bar in landscape.
     */
    fun hideMenuBar() {
        binding?.bottomNavDashBoard?.visibility = GONE
    }

    fun showMenuBar() {
        binding?.bottomNavDashBoard?.visibility = VISIBLE
    }

    /**
     * Listeners sit on the activity's fragment manager, so results from any fragment of the
     * activity reach them. Each is removed when this view is destroyed. A manager keeps one
     * listener per key, so another fragment registering the same key replaces the listener set
     * here.
     */
    private fun registerListenerFragmentResult() {
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_GO_TO_TRADE_SCREEN,
            viewLifecycleOwner
        ) { _, bundle ->
            val arg = bundle.getString("ARG_TO_DASH_BOARD")
            // A target string, with the RSP-inactive and subscription flags and an optional bonds
            // notification model, is forwarded to the trade screen.
            if (arg != null) {
                setCurrentItemWithViewPager(
                    arg,
                    bundle.getBoolean(KEY_FLOW_RSP_INACTIVE),
                    bundle.getBoolean(KEY_IS_FROM_SUBSCRIPTION_ORDER),
                    bundle.getParcelable<NotificationModel>("KEY_IS_FROM_ALERT_ORDER_NOTIFICATION_BONDS")
                )
            }
            // Independent of the branch above: a bundle with both values set makes two
            // KEY_GO_TO_TAB_TRADE results, the second with no target.
            val isGo = bundle.getBoolean("GO_TRADE_TAB")
            if (isGo) {
                setCurrentItemWithViewPager()
            }
        }

        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_TO_TRADE_SCREEN_FROM_ALERT,
            viewLifecycleOwner
        ) { _, _ ->
            setCurrentItemWithViewPager()
        }

        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_GO_TO_COMMUNITY_SCREEN,
            viewLifecycleOwner
        ) { _, _ ->
            setCurrentItemTabCommunity()
            // After the community tab is selected, the request is passed on as
            // KEY_GO_TO_GROUP_SCREEN so the discover screen can open its group view.
            activity?.supportFragmentManager?.setFragmentResult(
                KEY_GO_TO_GROUP_SCREEN,
                bundleOf()
            )
        }

        // A login-screen order alert opens the bonds trade target with the alert model taken from
        // the bundle.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "KEY_ORDER_ALERT_LOGIN_SCREEN", viewLifecycleOwner
        ) { _, bundle ->
            setCurrentItemWithViewPager(
                "BONDS",
                notificationModel = bundle.getParcelable("ORDER_ALERT_MODEL_ARG")
            )
        }

        // A click on "open account" from the market-data module goes through
        // setCurrentItemWithTabProfile.
        setFragmentResultListenerExt(
            KEY_CLICK_OPEN_ACCOUNT_MARKET_DATA_MODULE,
        ) { _, _ ->
            setCurrentItemWithTabProfile()
        }

        // A bonds order alert pushed in the foreground (MainActivity's receiver) shows its popup.
        activity?.supportFragmentManager?.setFragmentResultListener(
            MainActivity.ORDER_ALERT_MODEL_ARG, viewLifecycleOwner
        ) { _, bundle ->
            bundle.getParcelable<NotificationModel>(MainActivity.ORDER_ALERT_MODEL_ARG)?.let { mainActivity?.showPopupNotifyOrderAlertBonds(it) }
        }

        //KEY_GO_TO_TRADE_SCREEN_BONDS
        activity?.supportFragmentManager?.setFragmentResultListener(
            "KEY_GO_TO_TRADE_SCREEN_BONDS",
            viewLifecycleOwner
        ) { _, bundle ->
            val orderModel =
                bundle.getParcelable<NotificationModel>("KEY_IS_FROM_ALERT_ORDER_NOTIFICATION_BONDS")
            // The model may be null; it is forwarded unchanged.
            setCurrentItemWithViewPager("BONDS", notificationModel = orderModel)
        }

        activity?.supportFragmentManager?.setFragmentResultListener(
            HIDE_DASHBOARD,
            viewLifecycleOwner
        ) { _, bundle ->
            val bool = bundle.getBoolean(KEY_HIDE_DASHBOARD, false)
            // A missing KEY_HIDE_DASHBOARD value counts as false and hides the overlay.
            binding?.vOpacity?.visibility = if (bool) View.VISIBLE else View.GONE
        }

        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_ACCEPT_ACKNOWLEDGEMENT,
            viewLifecycleOwner
        ) { _, bundle ->
            val counterID = bundle.getString("COUNTER_ID", "")
            // getInt gives 0 when the key is missing, so a result without an id or an index uses
            // the first watchlist counter.
            val counterIndex = bundle.getInt("COUNTER_INDEX")
            val isAddWatchList = bundle.getBoolean("IS_ADD_COUNTER", false)
            val isNewBondsMarket = bundle.getBoolean("IS_NEW_BONDS_MARKET", false)
            val canOpenNewBondsMarket = !isNewBondsMarket

            // An empty counter id means the acknowledgement came from the watchlist, and the
            // counter is found by index. Otherwise the result either adds the counter to a group
            // or opens the bond detail. When IS_NEW_BONDS_MARKET is true, the add path shows an
            // error toast and the detail path does nothing.
            if (!counterID.isNotNullOrEmpty()) {
                goToCounterDetailFromWatchList(counterIndex)
            } else {
                // Add to watch list
                if (isAddWatchList) {
                    if (canOpenNewBondsMarket) {
                        showGroupWatchList(counterID)
                    } else {
                        activity?.showCustomToast(getString(R.string.messageErrorNewBonds), true)
                    }
                } else {
                    // NAV TO DETAIL
                    if (canOpenNewBondsMarket) {
                        navigateToCounterDetailBond(counterID)
                    }
                }
            }
        }

        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_GO_TO_WATCH_LIST_TAB,
            viewLifecycleOwner
        ) { _, _ ->
            setCurrentItemTabWatchlist()
        }
        activity?.supportFragmentManager?.setFragmentResultListener(
            "KEY_DIGITAL_ASSET_BACK_TO_ME_TAB",
            viewLifecycleOwner
        ) { _, _ ->
            toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
        }
    }

    /**
     * Offers only groups whose showAll is false. With a null group list nothing happens. With an
     * empty list the counter goes straight into the all-watchlist group. In the dialog, each
     * selected group receives the counter; a null watchlistID becomes 0, and a null counter id
     * skips the item.
     */
    private fun showGroupWatchList(counterID: String?) {
        val tempList =
            mDashBoardViewModel.mWatchlistDataList?.filter { it.showAll == false } ?: return
        if (tempList.isNotEmpty()) {
            DiaLogAddGroup(
                listItem = arrayListOf<WatchlistData>().apply { addAll(tempList) },
                isCircleCheckBox = false,
                isMultiSelected = true,
                titleGroupWL = getString(R.string.addToLabel),
                confirmCallBack = { list ->
                    list.forEach { item ->
                        mWatchListTabViewModel.addCounterToWatchList(
                            item.watchlistID ?: 0,
                            counterID ?: return@forEach,
                        )
                    }
                },
            ).show(childFragmentManager, "DIALOG_MARKET_TOP")
        } else {
            mWatchListTabViewModel.addCounterToWatchList(
                PrefData.getGroupAllWLId(),
                counterID ?: return,
            )
        }
    }

    /**
     * A bond counter goes to the acknowledgement screen while the first-interactive flag is true,
     * carrying its index. Any other counter opens its product's detail screen. A missing context
     * or product returns silently, and an out-of-range index does nothing.
     */
    private fun goToCounterDetailFromWatchList(index: Int) {
        val counterDetail = mDashBoardViewModel.mListCounterDetail?.getOrNull(index)
        val condition = if (counterDetail?.isBOProduct() == true) {
            PrefUtil.getInstance(this.context ?: return).getValue(
                "KEY_BOND_FIRST_INTERACTIVE",
                true
            )
        } else false
        if (condition) {
            findNavController().navigateWithAnim(
                R.id.toAcknowledgement,
                bundleOf(
                    "COUNTER_INDEX" to index,
                )
            )
        } else if (counterDetail != null) {
            val navCounterDetail = getNavCounterDetail(counterDetail.product ?: return)
            findNavController().navigateWithAnim(
                navCounterDetail,
                bundleOf(
                    "COUNTER_DETAIL_ID_ARG" to counterDetail.counterID,
                    "COUNTER_DETAIL_PRODUCT" to counterDetail.product,
                    "COUNTER_DETAIL_HASH_MAP_BUNDLE" to counterDetail.hashMapPmpPricesDataBindDing.get(),
                    "BUNDLE_PRODUCT_ICON_ETF" to counterDetail.productIcon,
                    "COUNTER_DETAIL_MARKET" to counterDetail.market,
                    "IS_GROUP_WL_ALL" to (this.parentFragment as? WatchListScreen)?.getWlModel()?.showAll,
                    "WATCHLIST_ID_ARG" to (this.parentFragment as? WatchListScreen)?.getWlModel()?.watchlistID
                )
            )
        }
    }

    private fun changeWidthMenuWatchList() {
        binding?.apply {
            // Example: a 1080 px window in portrait gives 864 px, and a 2400 px window in
            // landscape gives 960 px. A null context gives width 0, and a null activity counts as
            // portrait.
            val params: ViewGroup.LayoutParams = flMenuView.layoutParams
            // Menu takes 40% of the width in landscape, 80% otherwise
            params.width = ((this@DashBoardScreen.context?.let { it.getWindowWidth() } ?: 0) *
                    if (activity?.isPortTraitScreen == false) 0.4 else 0.8).toInt()
            flMenuView.layoutParams = params
        }
    }

    // Wires each view model's events to the matching navigation, result and profile handlers.
    private fun initObserver() {
        // The option-contract deep link ends here: each contract emitted opens the option detail
        // screen.
        mDashBoardViewModel.mCounterOptionsItemModelLiveData.observe(viewLifecycleOwner) {
            navigateOptionDetail(it)
        }
        // Counter info from the funds request is copied into the nav-graph-scoped dashboard view
        // model, where other screens of the graph can read it.
        counterDetailFundsVM.mCounterInformationModelSingleEvent.observe(viewLifecycleOwner) {
            mDashBoardViewModel.mCounterInformationModelLivaData.value = it
        }
        // Both USSO results are handled without a progress indicator, by actions that receive this
        // fragment.
        ussoViewModel.statusAccountSingleEvent.observe(viewLifecycleOwner) {
            it.handleResult(false, PriceAccessAction(this))
        }

        ussoViewModel.rdsStatusSingleEvent.observe(viewLifecycleOwner) {
            it.handleResult(false, CheckUssoAccountStatusAction(this))
        }
        // The pair carries the e-statement model (for its email) and an optional destination id;
        // no id means no navigation.
        mEStatementViewModel.getEStatementNavigationEvent().observe(viewLifecycleOwner) { eStatementNavigationPair ->
            eStatementNavigationPair?.second?.let {
                setNavigate(
                    it, bundleOf("EMAIL_ARG" to eStatementNavigationPair.first.email),
                    isAccountHolder()
                )
            }
        }

        mDashBoardViewModel.switchToCommunityLiveData.observe(viewLifecycleOwner) {
            moveToCommunity(it)
        }

        // Every account-opening emission triggers a fresh market-data enable check.
        mTradeViewModel.accountOpeningMutableLiveData.observe(viewLifecycleOwner) {
            settingViewModel.getEnableStatusOfMarketData(MarketDataToggleAction(this))
        }
        // The value is reset to "" after use, so a later re-observation does not move to the
        // orders tab again; empty values are ignored.
        mainViewModel.moveToOrderTab.observe(viewLifecycleOwner) { orderTab ->
            if (!orderTab.isNullOrEmpty()) {
                moveOrderByType(orderTab)
                mainViewModel.setMoveToOrderTab("")
            }

        }
        mGamificationViewModel.mMamboSignupLiveData.observe(viewLifecycleOwner) { result ->
            result.handleSuccessResult(StreakCheckInRefreshAction(this))
        }

        // Only successful results reach these handlers; failures are ignored here.
        mStreakCheckInViewModel.mStreakCheckInLiveData.observe(viewLifecycleOwner) { result ->
            result.handleSuccessResult(SaveStreakCheckInDate)
        }
        mStreakCheckInViewModel.mStreakNotificationLiveData.observe(viewLifecycleOwner) { result ->
            result.handleSuccessResult(StreakCheckInToastAction(this))
        }

        settingViewModel.homeDisableLiveData.observe(viewLifecycleOwner) {
            handleHomeDisable(it)
        }

        // Only the watchlist setting screen name is handled; other names are ignored.
        mDashBoardViewModel.naviToScreenLiveData.observe(viewLifecycleOwner) {
            it?.let {
                if (it.screenName == "WATCH_LIST_SETTING_SCREEN")
                    findNavController().navigateWithAnim(
                        R.id.toSettingDashBoardGraph,
                        it.bundle
                    )
            }
        }
        mTradeViewModel.mAccountOpeningLiveData.observe(viewLifecycleOwner){
              handleAccountOpening(it)
        }
        settingViewModel.mClientSettingLivaData.observe(viewLifecycleOwner){
            handleClientSetting(it)
        }
        settingViewModel.mCreateMarketoLiveData.observe(viewLifecycleOwner){ model ->
            createAndUpdateProfileMarketo(model)
        }
        settingViewModel.isCallHomeDone.observe(viewLifecycleOwner){
            handleCallHomeDone(it)
        }
        // Bonds are shown only when it.BO?.access is true; a missing BO entry counts as false.
        mTradeViewModel.mProductAccessLiveData.observe(viewLifecycleOwner) {
            mainActivity?.setShowBonds(it.BO?.access == true)
        }
        mWatchListTabViewModel.mMessageUpdateGroupWLLiveData.observe(viewLifecycleOwner){
            handleMessageUpdateGroup(it)
        }
        mCommunityViewModel.mNavigationToCommunityLiveData.observe(viewLifecycleOwner){
            handleNavigatorToGroup(it)
        }
        // Success is handled by DigitalAssetEnableAction without a progress indicator.
        digitalAssetWalletViewModel.getDigitalAssetsEnableStatusLiveData().observe(viewLifecycleOwner){
            it.handleResult(isShowProgress = false, onSuccess = DigitalAssetEnableAction(this))
        }
    }

    /**
     * A true statusAccount requests the account status; a false or null value sets mPriceAccess to
     * "0" without any request.
     */
    fun checkUssoAccountStatus(data: RDSStatusModel?) {
        if (data?.statusAccount == true) {
            ussoViewModel.getStatusAccount()
        } else {
            mDashBoardViewModel.mPriceAccess.value = "0"
        }
    }

    /**
     * Combines the account-holder rule with the remote flag; both must be true.
     */
    fun digitalAssetsEnable(enable: Boolean): Boolean {
        return isAccountHolder() && enable
    }

    /**
     * Does nothing when the activity is not a MainActivity or it has no Marketo SDK.
     */
    private fun createAndUpdateProfileMarketo(marketoModel: MarketoLead) {
        (activity as? MainActivity)?.marketoSdk?.associateLead(marketoModel)
    }

    /**
     * True once any tab has been stored in currentMenuTab, which toNavigationMenu writes. It gates
     * the home tab and the first-tab choice in handleHomeDisable.
     */
    private fun selectedMenuTab(): Boolean {
        return settingViewModel.currentMenuTab?.value != null
    }

    fun setCurrentItemWithTabProfile() {
        // Selects the trade tab through toNavigationMenu; account-related fallbacks in this class
        // call it.
        toNavigationMenu(DashBoardMenuPortal.TRADE_SCREEN)
    }

    fun setCurrentItemTabWatchlist() {
        // Deferred until resumed, so a result that arrives while paused switches tabs only when
        // the fragment resumes.
        lifecycleScope.launchWhenResumed {
            toNavigationMenu(DashBoardMenuPortal.WATCHLIST_SCREEN)
        }
    }

    private fun setCurrentItemTabCommunity() {
        toNavigationMenu(DashBoardMenuPortal.COMMUNITY_SCREEN)
    }

    private fun setCurrentItemWithViewPager(
        bundle: String? = null,
        isRSPInactive: Boolean? = false,
        isFromSubscriptionOrder: Boolean? = false,
        notificationModel: NotificationModel? = null
    ) {
        // The trade tab is selected first; then all arguments, null or not, go to the trade screen
        // in one KEY_GO_TO_TAB_TRADE result.
        toNavigationMenu(DashBoardMenuPortal.TRADE_SCREEN)
        // Hand the trade-tab arguments over to the trade screen
        activity?.supportFragmentManager?.setFragmentResult(
            KEY_GO_TO_TAB_TRADE,
            bundleOf(
                ARG_TO_TRADE_SCREEN to bundle,
                KEY_FLOW_RSP_INACTIVE to isRSPInactive,
                KEY_IS_FROM_SUBSCRIPTION_ORDER to isFromSubscriptionOrder,
                "KEY_IS_FROM_ALERT_ORDER_NOTIFICATION_BONDS" to notificationModel
            )
        )
    }

    private fun setUpBottomNavigation() {
        binding?.also { binding ->
            val adapter = ViewPagerCPAdapter(this)
            adapter.setListFragment(mListFragment)
            // With six pages, a limit of 5 on each side keeps every tab fragment alive once it has
            // been created, so switching tabs does not recreate them.
            binding.pagerDashBoard.offscreenPageLimit = 5
            binding.pagerDashBoard.setFixedAdapter(adapter)
            // Swiping is disabled; pages change only from code, through toNavigationMenu or a
            // direct currentItem set.
            binding.pagerDashBoard.isUserInputEnabled = false
            binding.pagerDashBoard.animation = null
            // Before any tab has been recorded, the home item is hidden and isHideHomeTab is set
            // to true; handleHomeDisable can reveal it later.
            if (!selectedMenuTab()) {
                binding.bottomNavDashBoard.hideHomeMenu(true)
                settingViewModel.isHideHomeTab = true
            }
            settingViewModel.isHideHomeTab?.let {
                binding.bottomNavDashBoard.updateStatusHomeItem(it)
            }

            // Home visibility is checked again on every user-status update: hidden until a tab is
            // recorded, and while the home page is disabled for the account.
            mCommunityViewModel.mUserStatusModelLiveData.observe(viewLifecycleOwner) {
                binding.bottomNavDashBoard.hideHomeMenu(!selectedMenuTab() || settingViewModel.isHideHomeTab == true)
            }
        }

        // Bottom-bar taps go through toNavigationMenu, and programmatic page changes are mirrored
        // back onto the bar by onPageSelected. Positions with no matching DashBoardMenuPortal are
        // ignored.
        binding?.also { binding ->
            binding.bottomNavDashBoard.onItemMenuSelected = {
                toNavigationMenu(it)
            }
            binding.pagerDashBoard.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    DashBoardMenuPortal.values().firstOrNull { it.position == position }?.let {
                        binding.bottomNavDashBoard.setBottomBarMenu(it)
                    }
                }
            })
        }

        // Each successful profile load reapplies the stored home-tab visibility to the bottom bar.
        mAccountInfoVM.mDataUserProfileLiveData.observe(viewLifecycleOwner) {
            it.handleResult(onSuccess = { _ ->
                settingViewModel.isHideHomeTab?.let { hide ->
                    binding?.bottomNavDashBoard?.updateStatusHomeItem(hide)
                }
            })
        }

    }

    /**
     * Reloads the drawer menu only when the content pane currently holds a WatchListMenu.
     */
    fun refreshMenuWL() {
        val fragment =
            childFragmentManager.findFragmentById(R.id.dlContentDashBoard)
        if (fragment is WatchListMenu) fragment.loadData()
    }

    /**
     * Only one of the two drawer panes is visible at a time: column settings when requested, the
     * group menu otherwise. The drawer close handler expects these same fragments.
     */
    fun openDashBoardGroupMenu(isScreenColumnSetting: Boolean) {
        binding?.apply {
            dlContentDashBoard.visibility = if (isScreenColumnSetting) View.GONE else View.VISIBLE
            dlColumnSetting.visibility = if (isScreenColumnSetting) View.VISIBLE else View.GONE
            dlDashBoard.open()
        }

    }

    /**
     * Refills the shared list in place, so lists already returned by getListCounterIndices see the
     * new contents.
     */
    fun setListIndices(list: List<CounterDataModel>) {
        mListCounterIndices.clear()
        mListCounterIndices.addAll(list)
    }

    fun closeDashBoardGroupMenu() {
        binding?.also {
            it.dlDashBoard?.close()
        }

    }

    /**
     * Runs on view creation and on every configuration change. It resizes the menu panel and shows
     * the bottom bar only in portrait, even while the shimmer is showing.
     */
    private fun initScreenWithOrientation() {
        changeWidthMenuWatchList()
        binding?.also {
            it.bottomNavDashBoard.visibility = if (activity.isPortTraitScreen) View.VISIBLE else View.GONE
        }

    }

    /**
     * The single tab switch point used by most callers. It jumps without animation, syncs the
     * bottom bar, stores the tab in the activity-scoped settingViewModel and sends the Marketo
     * action for the tab position. With no binding, none of this happens, including the tab
     * record.
     */
    fun toNavigationMenu(menu: DashBoardMenuPortal) {
        binding?.apply {
            pagerDashBoard.setCurrentItem(menu.position, false)
            bottomNavDashBoard?.setBottomBarMenu(menu)
            settingViewModel.currentMenuTab?.value = menu
            mMarketoViewModel.onHandleSendActionMarketo(menu.position)
        }

    }

    /**
     * The product is selected on the trade screen before the tab switch. The bonds and future-FX
     * links wait until resumed; the stock link needs a live binding. TRADE_UT_SBP also passes the
     * extra index 1, and TRADE and TRADE_GAOP only switch tabs.
     */
    private fun handleToTradeTab(screenName: String) {
        if (screenName == AppsFlyerValue.TRADE.value || screenName == AppsFlyerValue.TRADE_GAOP.value) {
            toNavigationMenu(DashBoardMenuPortal.TRADE_SCREEN)
        } else if (screenName == AppsFlyerValue.TRADE_STOCK.value) {
            if (binding != null) {
                (mListFragment[DashBoardMenuPortal.TRADE_SCREEN.position] as? CheckAccountTradeScreen)?.setSelectionTradeTab(
                    ProductAccessType.STOCK
                )
                toNavigationMenu(DashBoardMenuPortal.TRADE_SCREEN)
            }
        } else if (screenName == AppsFlyerValue.TRADE_BONDS.value) {
            lifecycleScope.launchWhenResumed {
                (mListFragment[DashBoardMenuPortal.TRADE_SCREEN.position] as? CheckAccountTradeScreen)?.setSelectionTradeTab(
                    ProductAccessType.BONDS
                )
                toNavigationMenu(DashBoardMenuPortal.TRADE_SCREEN)
            }
        } else if (screenName == AppsFlyerValue.FUTURE_FX_DASHBOARD.value) {
            lifecycleScope.launchWhenResumed {
                (mListFragment[DashBoardMenuPortal.TRADE_SCREEN.position] as? CheckAccountTradeScreen)?.setSelectionTradeTab(
                    ProductAccessType.FUTURE_FX
                )
                toNavigationMenu(DashBoardMenuPortal.TRADE_SCREEN)
            }
        } else if (screenName == AppsFlyerValue.TRADE_UT.value) {
            (mListFragment[DashBoardMenuPortal.TRADE_SCREEN.position] as? CheckAccountTradeScreen)?.setSelectionTradeTab(
                ProductAccessType.FUNDS
            )
            toNavigationMenu(DashBoardMenuPortal.TRADE_SCREEN)
        } else if (screenName == AppsFlyerValue.TRADE_SBP.value) {
            (mListFragment[DashBoardMenuPortal.TRADE_SCREEN.position] as? CheckAccountTradeScreen)?.setSelectionTradeTab(
                ProductAccessType.RSP_SBP_UNIT_TRUST
            )
            toNavigationMenu(DashBoardMenuPortal.TRADE_SCREEN)

        } else if (screenName == AppsFlyerValue.TRADE_UT_SBP.value) {
            (mListFragment[DashBoardMenuPortal.TRADE_SCREEN.position] as? CheckAccountTradeScreen)?.setSelectionTradeTab(
                ProductAccessType.RSP_SBP_UNIT_TRUST,
                1
            )
            toNavigationMenu(DashBoardMenuPortal.TRADE_SCREEN)

        }
    }

    @Throws(JSONException::class)
    private fun handleToCommunityTab(rawData: String?, screenName: String) {
        try {
            if (screenName == AppsFlyerValue.COMMUNITY_FOLLOW.value) {
                (mListFragment[DashBoardMenuPortal.COMMUNITY_SCREEN.position] as? DiscoverScreen)?.setSelectionCommunityTab(
                    1
                )
                toNavigationMenu(DashBoardMenuPortal.COMMUNITY_SCREEN)
            } else if (screenName == AppsFlyerValue.COMMUNITY_IDEA.value || screenName == AppsFlyerValue.COMMUNITY_IDEAS_DAILYMORNINGNOTE.value) {

                (mListFragment[DashBoardMenuPortal.COMMUNITY_SCREEN.position] as? DiscoverScreen)?.setSelectionCommunityTab(
                    2
                )
                toNavigationMenu(DashBoardMenuPortal.COMMUNITY_SCREEN)
            } else if (screenName == AppsFlyerValue.COMMUNITY_POST_DETAIL.value || screenName == AppsFlyerValue.COMMUNITY_GROUP_DETAIL.value) {
                // Post and group details are not opened here; the community view model checks the
                // user's status with the screen name and raw data.
                mCommunityViewModel.onCheckUserStatus(context, screenName, rawData)
            } else if (screenName == AppsFlyerValue.COMMUNITY_EDU_SEMINAR.value) {
                (mListFragment[DashBoardMenuPortal.COMMUNITY_SCREEN.position] as? DiscoverScreen)?.setSelectionCommunityTab(
                    3,
                    0
                )
                toNavigationMenu(DashBoardMenuPortal.COMMUNITY_SCREEN)
                // Seminar ids are read from the URL key; the article and guide branches read the
                // ID key instead.
                rawData?.let {
                    val itemId =
                        JSONObject(it).getStringValue(AppsFlyerKey.URL.value)
                    if (itemId.isNotNullOrEmpty()) {
                        EventSeminarsEducationScreen.openFragment(this, itemId)
                    }
                }
            } else if (screenName == AppsFlyerValue.COMMUNITY_EDU_ARTICLES.value) {
                (mListFragment[DashBoardMenuPortal.COMMUNITY_SCREEN.position] as? DiscoverScreen)?.setSelectionCommunityTab(
                    3,
                    1
                )
                toNavigationMenu(DashBoardMenuPortal.COMMUNITY_SCREEN)
                rawData?.let { it ->
                    val itemId =
                        JSONObject(it).getStringValue(AppsFlyerValue.ID.value)
                    if (itemId.isNotNullOrEmpty()) {
                        ArticlesEducationScreen.openFragment(this, itemId?.toInt())

                    }
                    mAppsflyerViewModel.onClearData()
                }
            } else if (screenName == AppsFlyerValue.COMMUNITY_EDU_GUIDES.value) {
                (mListFragment[DashBoardMenuPortal.COMMUNITY_SCREEN.position] as? DiscoverScreen)?.setSelectionCommunityTab(
                    3,
                    2
                )
                toNavigationMenu(DashBoardMenuPortal.COMMUNITY_SCREEN)
                rawData?.let { it ->
                    val itemId =
                        JSONObject(it).getStringValue(AppsFlyerValue.ID.value)
                    if (itemId.isNotNullOrEmpty()) {
                        ArticlesDetailScreen.openFragment(this, itemId?.toInt(), true)
                    }
                }
            } else if (screenName == AppsFlyerValue.COMMUNITY_GROUP_TAB.value) {

                (mListFragment[DashBoardMenuPortal.COMMUNITY_SCREEN.position] as? DiscoverScreen)?.setSelectionTradeTab(
                    0
                )
                toNavigationMenu(DashBoardMenuPortal.COMMUNITY_SCREEN)
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    /**
     * Same stored default account number as haveAccessToBankAccount, without the account-id check.
     */
    private fun haveDefaultAccountNo(): Boolean {
        val defaultAccountNo =
            PrefUtil.getInstance().getValue(KEY_HAVE_DEFAULT_ACCOUNT_NO, "")
        return defaultAccountNo.isNotEmpty()
    }

    /**
     * Waits until resumed and always opens the Me tab. The corporate-action result is sent only
     * when no settings config exists, or when the config enables corporate actions and a default
     * account number is stored. For example, config present with the feature off just shows the Me
     * tab.
     */
    fun deepLinkToCorporateAction(screenName: String) {
        lifecycleScope.launchWhenResumed {
            // Without a settings config the corporate action result is still delivered
            if (context?.getSettingsConfig() != null &&
                (!AppDataManager.isConfigCorporateActionEnable(context?.getSettingsConfig()) || !haveDefaultAccountNo())
            ) {
                toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
            } else {
                toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
                activity?.supportFragmentManager?.setFragmentResult(
                    "CORPORATE_ACTION_SCREEN_KEY",
                    bundleOf("CORPORATE_ACTION_SCREEN_KEY" to screenName)
                )
            }
        }
    }

    // Takes a deep-link screen name and opens the matching "Me" tab destination.
    private fun handleToMeTab(rawData: String?, screenName: String) {
        // Most branches navigate first and then switch the underlying tab to Me, so going back
        // lands on the Me tab. The bank forms switch first and navigate only with bank access.
        if (screenName == AppsFlyerValue.ME_CORPORATEACTION.value || 
            screenName == AppsFlyerValue.ME_CORPORATEACTION_UPCOMING.value || 
            screenName == AppsFlyerValue.ME_CORPORATEACTION_ELECTION.value || 
            screenName == AppsFlyerValue.ME_CORPORATEACTION_CASHDIVIDENDS.value
        ) {
            deepLinkToCorporateAction(screenName)
        } else if (screenName == AppsFlyerValue.ME_FRACTIONAL_OPT_IN.value) {
            lifecycleScope.launchWhenResumed {
                toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
                deeplinkToFractionalShare(screenName)
            }
        } else if (screenName == AppsFlyerValue.BANK_ACCOUNT_FORM.value) {
            toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
            if (haveAccessToBankAccount())
                findNavController().navigate(R.id.bankAcInformationScreen)
        } else if (screenName == AppsFlyerValue.BANK_ACCOUNT_FORM_CPF_OA.value) {
            toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
            if (haveAccessToBankAccount())
                findNavController().navigate(
                    R.id.bankAcInformationScreen, bundleOf(
                        "tab_bundle" to TypeTabEditBankACInfo.CPF_OA_TAB.value
                    )
                )
        } else if (screenName == AppsFlyerValue.BANK_ACCOUNT_FORM_CPF_SPA.value) {
            toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
            if (haveAccessToBankAccount())
                findNavController().navigate(
                    R.id.bankAcInformationScreen, bundleOf(
                        "tab_bundle" to TypeTabEditBankACInfo.CPF_SA_TAB.value
                    )
                )
        } else if (screenName == AppsFlyerValue.BANK_ACCOUNT_FORM_CPF_SRS.value) {
            toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
            if (haveAccessToBankAccount())
                findNavController().navigate(
                    R.id.bankAcInformationScreen, bundleOf(
                        "tab_bundle" to TypeTabEditBankACInfo.SRS_TAB.value
                    )
                )
        } else if (screenName == AppsFlyerValue.ME_DEPOSIT_FUND.value) {
            // CURRENT_SCREEN selects the page of the deposit tab screen; ME_WITH_DRAWAL and
            // FUTURE_FX_WITHDRAW both use 1.
            findNavController().navigateWithAnim(
                R.id.meDepositTabScreen, bundleOf("CURRENT_SCREEN" to 0)
            )
            toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
        } else if (screenName == AppsFlyerValue.ME_NOTIFICATION_CENTER.value || 
            screenName == AppsFlyerValue.ME_NOTIFICATION_ANNOUNCEMENTS.value
        ) {
            findNavController().navigateWithAnim(R.id.notificationCentreScreen)
            toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
        } else if (screenName == AppsFlyerValue.ME_TRANSACTION_HISTORY.value) {
            findNavController().navigateWithAnim(R.id.transactionHistoryTabProfile)
            toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
        } else if (screenName == AppsFlyerValue.ME_ENET_HISTORY.value) {
            findNavController().navigateWithAnim(
                R.id.meDepositTabScreen, bundleOf("CURRENT_SCREEN" to 3)
            )
            toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
        } else if (screenName == AppsFlyerValue.ME_CONVERT_CURRENCY.value) {
            findNavController().navigateWithAnim(
                R.id.meDepositTabScreen, bundleOf("CURRENT_SCREEN" to 2)
            )
            toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
        } else if (screenName == AppsFlyerValue.ME_PROMOTION.value) {
            findNavController().navigateWithAnim(R.id.meActivityPromotionScreen)
            toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
        } else if (screenName == AppsFlyerValue.ME_WITH_DRAWAL.value) {
            findNavController().navigateWithAnim(
                R.id.meDepositTabScreen, bundleOf("CURRENT_SCREEN" to 1)
            )
            toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
        } else if (screenName == AppsFlyerValue.ME_OUT_STANDING_POSITION.value) {
            findNavController().navigateWithAnim(R.id.outstandingPositionTabProfile)
            toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
        } else if (screenName == AppsFlyerValue.ME_REALISE_PL.value) {
            findNavController().navigateWithAnim(R.id.realizedPLTabProfile)
            toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
        } else if (screenName == AppsFlyerValue.ME_CFD_ACTIVATION.value) {
            findNavController().navigateWithAnim(R.id.CFDActivationScreen)
            toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
        } else if (screenName == AppsFlyerValue.FUTURE_FX_TRANSACTION_HISTORY.value) {
            // Waits until resumed, opens history on the future-FX market tab, then posts a result
            // so that screen can react, then switches to Me.
            lifecycleScope.launchWhenResumed {
                findNavController().navigateWithAnim(
                    R.id.transactionHistoryTabProfile, bundleOf(
                        "MARKET_TAB_SCREEN" to ProductAccessType.FUTURE_FX
                    )
                )
                activity?.supportFragmentManager?.setFragmentResult(
                    KEY_HANDLE_DEEP_LINK_TO_TRANS_HISTORY_FUT_FX, bundleOf()
                )
                toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
            }
        } else if (screenName == AppsFlyerValue.FUTURE_FX_WITHDRAW.value) {
            lifecycleScope.launchWhenResumed {
                findNavController().navigateWithAnim(
                    R.id.meDepositTabScreen, bundleOf("CURRENT_SCREEN" to 1)
                )
                activity?.supportFragmentManager?.setFragmentResult(
                    KEY_HANDLE_DEEP_LINK_TO_WITHDRAW_FUT_FX, bundleOf()
                )
                toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
            }
        } else if (screenName == AppsFlyerValue.OPTION_W8BEN.value) {
            findNavController().navigateWithAnim(
                R.id.formsScreen, bundleOf(
                    "DEEP_LINK_TARGET" to "DEEP_LINK_TO_W8BEN"
                )
            )
            toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
        } else if (screenName == AppsFlyerValue.ME_REWARDS.value || 
            screenName == AppsFlyerValue.ME_REWARDS_EXPIRED.value || 
            screenName == AppsFlyerValue.ME_REWARDS_REDEEMED.value
        ) {
            // Runs at once, without waiting for resume. With round-2 gamification the rewards
            // screen opens; otherwise the older reward screen opens. Both get the notification
            // model built from the screen name and raw data.
            lifecycleScope.launch {
                clearProgress()
                toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
                if (settingGeneralApp.isOnRound2Gamification()) {
                    findNavController().navigateWithAnim(
                        R.id.toRewardsScreen, bundleOf(
                            "KEY_REWARD_FROM_NOTIFICATION" to mDashBoardViewModel.getNotificationModel(
                                screenName, rawData
                            )
                        )
                    )
                } else {
                    findNavController().navigateWithAnim(
                        R.id.toMyRewardScreen, bundleOf(
                            "KEY_REWARD_FROM_NOTIFICATION" to mDashBoardViewModel.getNotificationModel(
                                screenName, rawData
                            )
                        )
                    )
                }
            }
        } else if (screenName == AppsFlyerValue.ME_QUIZ.value) {
            // After a fixed 500 ms delay, uses the parent fragment's nav controller to open the
            // task centre and then the quiz with the stored quest id and title. With no parent
            // fragment nothing opens, and the stored AppsFlyer data is not cleared.
            lifecycleScope.launch {
                delay(500)
                clearProgress()
                toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
                parentFragment?.findNavController()?.apply {
                    navigate(R.id.taskCentreScreen)
                    navigateWithAnim(
                        R.id.toQuizScreen, bundleOf(
                            "KEY_QUEST_TASK_ID" to mAppsflyerViewModel.getQuestTaskId(),
                            "KEY_QUEST_TASK_TITLE" to mAppsflyerViewModel.getQuestTaskTitle(),
                        )
                    )
                    mAppsflyerViewModel.onClearData()
                }
            }
        } else if (screenName == AppsFlyerValue.ME.value) {
            clearProgress()
            toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
        } else if (screenName == AppsFlyerValue.ME_ESTATEMENTS.value) {
            clearProgress()
            toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
            gotoEStatements()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the menu width and the bottom-bar visibility for the new orientation without
        // recreating the view.
        initScreenWithOrientation()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Nulled after super so any late callback sees no binding and skips its view work.
        binding = null
    }

    override fun onDestroy() {
        // A pending runnable is removed before the handler reference is dropped.
        mRunnable?.let { mHandler?.removeCallbacks(it) }
        mHandler = null

        super.onDestroy()
    }

    private fun handleHomeDisable(event: EnableHomeModel?) {
        // disable is true only when homeDisabled is exactly false, that is, when home is enabled;
        // a null event leaves it false and hides home. Example: homeDisabled = true gives disable
        // = false, so home is hidden and a last tab of HOME moves to the watchlist. With no tab
        // recorded, the first tab is the watchlist, or home when enabled, or trade when
        // navigateToTradeTab is set, which is then cleared.
        val disable = event?.homeDisabled == false
        binding?.bottomNavDashBoard?.hideHomeMenu(!disable)
        settingViewModel.isHideHomeTab = !disable

        val isWatchListSelected = selectedMenuTab()
        if (isWatchListSelected) {
            // if the last tab was home and home is hidden -> navigate to watchlist
            val lastScreenPosition = settingViewModel.currentMenuTab?.value
            when (lastScreenPosition) {
                DashBoardMenuPortal.HOME_SCREEN -> {
                    if (!disable) {
                        toNavigationMenu(DashBoardMenuPortal.WATCHLIST_SCREEN)
                    }
                }
                else -> lastScreenPosition?.let { toNavigationMenu(it) }
            }
        } else if (!isWatchListSelected) {
            if (!navigateToTradeTab) {
                toNavigationMenu(if (!disable) DashBoardMenuPortal.WATCHLIST_SCREEN else DashBoardMenuPortal.HOME_SCREEN)
            } else {
                toNavigationMenu(DashBoardMenuPortal.TRADE_SCREEN)
                navigateToTradeTab = false
            }
        }
    }

    /**
     * Needs a context. On success it takes the status of the account whose number matches the
     * stored one, case-insensitively, or "" when none matches. It then updates the view model, the
     * pending/rejected flag, PrefUser.isAccountHolder and the stored page status, and replays any
     * parked SmartPark or market-data link.
     */
    private fun handleAccountOpening(resource: Resource<AccountOpeningResponseModel>?) {
        val c = this.context ?: return
        resource?.handleSuccessResult { response ->
            val tradeNumber = PrefUser.getAccountNo()
            val mOpenAccount =
                response?.accounts?.firstOrNull { it.accountNo.equals(tradeNumber ?: "", true) }?.accountStatus
                    ?: ""
            /* Open account status */
            mDashBoardViewModel.mOpenAccount.value = mOpenAccount
            mDashBoardViewModel.mListOpenAccounts.value = response?.accounts
            mDashBoardViewModel.isPendingOrReject = (
                mOpenAccount.equals(PageTradeStatus.STATUS_PENDING.status, true)
                        || mOpenAccount.equals(PageTradeStatus.STATUS_REJECTED.status, true)
            )
            // Same rule as isAccountHolder(), saved so code outside this fragment can read it
            // without the view model.
            PrefUser.isAccountHolder = (
                mDashBoardViewModel.mOpenAccount.value.equals(PageTradeStatus.STATUS_APPROVAL.status, true)
                        && PrefUser.getAccountNo().isNotNullOrEmpty()
            )

            PrefData.setStatusTradePage(c, mOpenAccount)
            if (isRequestToHandleDeeplinkToSmartParkIntro) {
                handleDeeplinkToSmartParkIntro()
            }
            // Cleared right after the replay, so a later account-opening emission does not open
            // the same link again.
            if (marketDataScreenName?.contains("marketData") == true) {
                handleDeepLinkToMarketData(marketDataScreenName.orEmpty())
                marketDataScreenName = null
            }
        }
    }

    private fun handleClientSetting(resource: Resource<ClientSettingModel>?) {
        resource?.handleSuccessResult { response ->
            mainActivity?.let { m ->
                var mLanguage = LanguageApp.ENGLISH
                // A language value that is non-numeric, missing or not Japanese or one of the two
                // Chinese values leaves English. The result is applied on every successful
                // client-setting emission.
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
            // Only true ends the shimmer; false leaves the loading state as it is.
            showShimmerLoadingHome(false)
        }
    }

    private fun handleMessageUpdateGroup(resource: Resource<ResponseModel?>?) {
        // On success, a KEY_WATCH_LIST_REQUEST result tells the watchlist that counters were
        // added, and then the response message is shown in an alert dialog.
        resource?.handleResult(onSuccess = { msg ->
            activity?.let { activity ->
                activity.supportFragmentManager.setFragmentResult(
                    KEY_WATCH_LIST_REQUEST,
                    bundleOf(
                        "IS_ADD_COUNTERS_GROUP" to true
                    )
                )
            }
            msg?.let { response -> activity?.let { it.showAlertDialog("${response.msg}") } }
        })
    }

    private fun handleNavigatorToGroup(resource: Triple<Boolean, String?, UserStatusModel?>?) {
        // Only an explicit isRegistered of false shows the warning. The community tab is opened on
        // its first sub-tab in every case, even when the triple or its status is null.
        if (resource?.third?.isRegistered == false) {
            showDialogWarningRegister()
        }
        (mListFragment[DashBoardMenuPortal.COMMUNITY_SCREEN.position] as? DiscoverScreen)
            .apply {
                this?.setSelectionCommunityTab(0)
            }
        toNavigationMenu(DashBoardMenuPortal.COMMUNITY_SCREEN)
    }
}
