/*
 * Hosts the market section as a ViewPager2 of tab fragments (stocks, UT, optional bonds, news,
 * calendar) under a top bar with search and notification buttons. Whether bonds appear comes from
 * mainActivity?.isShowBonds(), so the tab list, the tab labels and every index constant must agree
 * on one of two layouts. Deep-link results from the activity's fragment manager go to
 * handleEventClickDeepLink, which picks a tab and, for stocks, a market. A US market trading web
 * view replaces the top bar and pager while a non-empty URL from the stock view model is held. Its
 * shown state is saved under KEY_SHOW_USAH, and the settings refresh observer reads that flag to
 * decide whether to fetch the URL again.
 */
package com.fenlaza.pmobile3.ui.screens.market

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebViewClient
import androidx.appcompat.widget.TooltipCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.appsflyer.AppsFlyerValue
import com.fenlaza.pmobile3.constant.CalendarTab
import com.fenlaza.pmobile3.constant.ProductAccessType
import com.fenlaza.pmobile3.constant.ProductMarket
import com.fenlaza.pmobile3.constant.TradeSubTab
import com.fenlaza.pmobile3.databinding.FragmentMarketScreenBinding
import com.fenlaza.pmobile3.extensions.getStringValue
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.extensions.setFontForTab
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.local.KEY_HANDLE_DEEP_LINK
import com.fenlaza.pmobile3.local.KEY_HANDLE_DEEP_LINK_RAW_DATA
import com.fenlaza.pmobile3.local.KEY_HANDLE_DEEP_LINK_SCREEN_NAME
import com.fenlaza.pmobile3.local.KEY_SHOW_USAH
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.model.AlertCountModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.BaseViewStubFragment
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.screens.dashboard.DashBoardScreen
import com.fenlaza.pmobile3.ui.screens.globalsearch.GlobalSearchScreen
import com.fenlaza.pmobile3.ui.screens.market.bonds.TabBondsScreen
import com.fenlaza.pmobile3.ui.screens.market.calendartab.MarketCalendarTab
import com.fenlaza.pmobile3.ui.screens.market.newstab.MarketNewsTab
import com.fenlaza.pmobile3.ui.screens.market.stocktab.TabMarketStockScreen
import com.fenlaza.pmobile3.ui.screens.market.uttab.TabMarketUtScreen
import com.fenlaza.pmobile3.utils.getDateToday
import com.fenlaza.pmobile3.viewmodels.appsflyer.AppsflyerViewModel
import com.fenlaza.pmobile3.viewmodels.market.MarketStockViewModel
import com.fenlaza.pmobile3.viewmodels.profile.alerts.InboxViewModel
import com.fenlaza.pmobile3.viewmodels.profile.gamification.StreakCheckInViewModel
import com.fenlaza.pmobile3.viewmodels.settings.SettingsViewModel
import com.fenlaza.pmobile3.viewmodels.trade.MarketoViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeAndAccountShareViewModel
import org.json.JSONObject

class MarketScreen : BaseViewStubFragment() {

    /**
     * Positions follow the order of listPagers: news sits at 3 and calendar at 4 when bonds are
     * shown, and at 2 and 3 without bonds. BONDS_TAB_INDEX is only a bonds page in the five-tab
     * layout. STOCK_TAB_INDEX (0) also serves as the lower bound in setTabSelection.
     */
    companion object {
        private const val STOCK_TAB_INDEX = 0
        private const val CALENDER_TAB_INDEX = 4
        private const val CALENDER_TAB_INDEX_NO_BONDS = 3
        private const val BONDS_TAB_INDEX = 2
        private const val UT_TAB_INDEX = 1
        private const val DEFAULT_TAB_INDEX = 0
        /**
         * Global name under which WebInterface is exposed to the page's JavaScript, so the page
         * calls Android.onSessionTimeout().
         */
        private const val INTERFACE_NAME = "Android"
        /**
         * Passed to onClickMarketTopItem together with an article id, for the bonds popular
         * articles deep link.
         */
        private const val COUNTER_DETAIL_BONDS_ARTICLE_TAB = 1
        private const val TAB_NEW_NO_BONDS = 2
        private const val TAB_NEW = 3

        @JvmStatic
        fun newInstance() = MarketScreen()
    }

    /**
     * Read from the deep-link bundle's "FRACTIONAL_SHARE_OPT_IN" key, which Bundle.getBoolean
     * reads as false when absent. Only true skips the automatic fractional share click.
     */
    private var isAccountHolder: Boolean? = null
    /**
     * Both fields are filled from the deep-link bundle just before handleEventClickDeepLink, which
     * reads them instead of taking parameters.
     */
    private var rawData: String? = null
    private var screenName: String? = null

    private var mMarketScreenBinding: FragmentMarketScreenBinding? = null
    /**
     * Scoped to the dashboard navigation graph, so this instance is shared with the other screens
     * in that graph, unlike the viewModels() ones below, which belong to this fragment alone.
     */
    private val mTradeAndAccountShareViewModel: TradeAndAccountShareViewModel by navGraphViewModels(
        R.id.nav_graph_dash_board
    )
    private val mSettingsViewModel: SettingsViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    private val mInboxViewModel: InboxViewModel by viewModels()

    /**
     * An empty value means the web view is hidden. The poems square observer sets it, and the
     * close button clears it. As a fragment field, it outlives the view, so initViews can restore
     * the web view.
     */
    var mUrlPoemsSquare: String = ""

    private val mStockMarketVM: MarketStockViewModel by viewModels()
    private val mStreakCheckInViewModel: StreakCheckInViewModel by viewModels()

    /**
     * Built once, on first access, so a later change of isShowBonds is not reflected. If
     * mainActivity is null at that moment, the four-tab list is chosen. The order must match
     * tabsText and the index constants.
     */
    private val listPagers: ArrayList<BaseFragment> by lazy {
        if (mainActivity?.isShowBonds() == true) {
            arrayListOf<BaseFragment>(
                TabMarketStockScreen(),
                TabMarketUtScreen(),
                TabBondsScreen(),
                MarketNewsTab(),
                MarketCalendarTab()
            )
        } else {
            arrayListOf<BaseFragment>(
                TabMarketStockScreen(),
                TabMarketUtScreen(),
                MarketNewsTab(),
                MarketCalendarTab()
            )
        }
    }
    /**
     * -1 means no deep-link tab was chosen. setTabSelection stores only positions within range, so
     * any value of 0 or more is reapplied when the pager is rebuilt.
     */
    private var afTabSelection: Int = -1

    /**
     * Activity-scoped, so these instances are shared with every fragment of the host activity.
     */
    private val marketoViewModel: MarketoViewModel by activityViewModels()
    private val mAppsflyerViewModel: AppsflyerViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Starts a named performance trace as soon as the fragment attaches, before any view
        // exists.
        FirebasePerformanceManager.createAndStartTracePerformance("[screen_loading]market_stocks_screen")
    }

    /**
     * Waits until the fragment is resumed, then takes the index of the last MarketNewsTab in
     * listPagers (3 with bonds, 2 without). It falls back to 0 if none is found and jumps there
     * without animation.
     */
    fun moveNewsTab() {
        lifecycleScope.launchWhenResumed {
            var tabPosition = 0
            listPagers.forEachIndexed { index, statementScreen ->
                if (statementScreen is MarketNewsTab) {
                    tabPosition = index
                }
            }
            mMarketScreenBinding?.pagerMarket?.setCurrentItem(tabPosition, false)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base call runs first, but the returned view is this fragment's own binding root,
        // which the rest of the class reads through mMarketScreenBinding.
        super.onCreateView(inflater, container, savedInstanceState)
        mMarketScreenBinding = FragmentMarketScreenBinding.inflate(inflater)
        return mMarketScreenBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they detach at onDestroyView and are
        // registered again on each view creation.
        initObserver()
        mMarketScreenBinding?.layoutTopBarMarket?.tabLayoutWatchList?.setFontForTab()
        updateCountNotify()
        onHandleAppsFlyerIfNeed()
    }

    private fun updateCountNotify() {
        // With no context, no count is requested and the badge keeps its layout state.
        context?.let {
            mInboxViewModel.getAlertAndInboxCount(it)
        }
    }

    private fun initObserver() {
        mInboxViewModel.mAlertCountLiveData.observe(viewLifecycleOwner) {
            setUpAlertNotify(it)
        }

        // Refetches the US trading URL only if the flag stored by the last showUsMarketTrading
        // call was true.
        mSettingsViewModel.refreshUSAHLiveData.observe(viewLifecycleOwner) {
            if (PrefUtil.getInstance(AppApplication.getInstance()).getValue(KEY_SHOW_USAH, false)) {
                mStockMarketVM.getPoemsSquare(context)
            }
        }

        mStockMarketVM.mPoemsSquareLiveData.observe(viewLifecycleOwner) {
            it.handleResult { poemsSquare ->
                mUrlPoemsSquare = poemsSquare?.url.orEmpty()
                showUsMarketTrading(mUrlPoemsSquare.isNotEmpty())
            }
        }

        mStreakCheckInViewModel.mStreakCheckInLiveData.observe(viewLifecycleOwner) {
            // The check-in result needs no handling on this screen. Only the notification below
            // produces UI.
            it.handleSuccessResult { }
        }

        // Coins are truncated to Int. A toast appears and today's date is saved only when the
        // count is above 0. For example, 5 coins shows the label with "5", while 0 or null saves
        // nothing.
        mStreakCheckInViewModel.mStreakNotificationLiveData.observe(viewLifecycleOwner) { resource ->
            resource.handleSuccessResult { streakNotificationModel ->
                streakNotificationModel?.coins?.toInt()?.let { earnedCoins ->
                    if (earnedCoins > 0) {
                        val content =
                            getString(R.string.coinsEarnedForCheckInLabel, earnedCoins.toString())
                        activity?.also { safeActivity ->
                            safeActivity.showCustomToast(
                                content,
                                true,
                                R.drawable.icon_coins
                            )
                        }
                        PrefUser.saveDateStreakCheckIn(getDateToday())
                    }
                }
            }
        }

    }

    /**
     * The badge is shown for any non-zero total. Totals above 99 show notifyCountMaxLabel instead
     * of the number: 150 shows the label, and 42 shows "42".
     */
    private fun setUpAlertNotify(it: AlertCountModel) {
        mMarketScreenBinding?.layoutTopBarMarket?.cvBadgeBell?.visibility =
            if (it.badgeTotalBellIcon != 0) VISIBLE else GONE
        mMarketScreenBinding?.layoutTopBarMarket?.tvTotalNotificationUnread?.text =
            if (it.badgeTotalBellIcon > 99)
                getString(R.string.notifyCountMaxLabel) else it.badgeTotalBellIcon.toString()
    }

    override val viewStubLayoutResource: Int
        get() = R.layout.fragment_market_screen

    /**
     * The pager and tabs are built first, so the listeners and deep links that follow can already
     * select pages.
     */
    override fun onCreateViewAfterViewStubInflated(inflatedView: View, savedInstanceState: Bundle?) {
        setUpTabLayoutWithPager()
        initViews()
        initListener()
        initListenerFragment()
    }

    private fun onHandleAppsFlyerIfNeed() {
        // Acts only when the stored screen name is MARKET_NEW and a content URI exists. The data
        // is cleared after navigating, so a later view creation does not open the article again.
        if(mAppsflyerViewModel.onGetScreenName() == AppsFlyerValue.MARKET_NEW.value) {
            mAppsflyerViewModel.onGetContentURI()?.let {
                findNavController().navigateWithAnim(
                    R.id.toMarketNewsArticle,
                    bundleOf("QUERY_CONTENT_URI" to it)
                )
                mAppsflyerViewModel.onClearData()
            }
        }
    }

    private fun initListenerFragment() {
        // Registered with the fragment itself as lifecycle owner, so results are delivered while
        // the fragment is at least started. Registering again for the same key replaces the
        // earlier listener.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_HANDLE_DEEP_LINK,
            this
        ) { _, bundle ->
            isAccountHolder = bundle.getBoolean("FRACTIONAL_SHARE_OPT_IN")
            screenName = bundle.getString(KEY_HANDLE_DEEP_LINK_SCREEN_NAME)
            rawData = bundle.getString(KEY_HANDLE_DEEP_LINK_RAW_DATA)

            handleEventClickDeepLink()
        }
        // Tied to the view lifecycle. Posting onto the root defers the toast until the view's
        // message queue runs it.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "FRACTIONAL_SHARE_OPT_IN_RESULT",
            viewLifecycleOwner
        ) { _, _ ->
            mMarketScreenBinding?.root?.let {
                it.post {
                    activity?.showCustomToast(
                        getString(R.string.opted_in_fractional_share_successfully)
                    )
                }
            }
        }
    }

    private fun initViews() {
        // Hides two parts of the shared top bar that this screen does not use and sets the bar to
        // the primary colour.
        mMarketScreenBinding?.layoutTopBarMarket?.btnWatchListMenu?.visibility = GONE
        mMarketScreenBinding?.layoutTopBarMarket?.view?.visibility = GONE
        context?.apply {
            mMarketScreenBinding?.layoutTopBarMarket?.layoutGroupTopNavBar?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorPrimary
                )
            )
        }
        // the US market trading web view stays shown only while a URL is kept
        if (mMarketScreenBinding != null) {
            // Reapplies the web view state after the view is re-inflated, using the URL kept in
            // the fragment field.
            showUsMarketTrading(isShow = mUrlPoemsSquare.isNotEmpty())
        }
    }

    private fun initListener() {
        // The fragment is the click listener, and onClick tells the two buttons apart by view
        // identity.
        mMarketScreenBinding?.layoutTopBarMarket?.ivSearchTopNavBar?.setOnClickListener(this)
        mMarketScreenBinding?.layoutTopBarMarket?.ivNotifyTopNavBar?.setOnClickListener(this)
        // Hiding runs before the URL is cleared, so false is written to KEY_SHOW_USAH and a later
        // settings refresh does not fetch the URL again.
        mMarketScreenBinding?.imgCloseUsMarketTrading?.setOnClickListener {
            showUsMarketTrading(false)
            mUrlPoemsSquare = ""
        }
    }

    /**
     * Only requests the URL. Showing or hiding happens when mPoemsSquareLiveData delivers the
     * result.
     */
    fun setWebViewUsMarketTrading() {
        mStockMarketVM.getPoemsSquare(context)
    }

    /**
     * The web view container and the top bar plus pager are made mutually exclusive. Every call,
     * including a hide, reloads mUrlPoemsSquare, adds the JavaScript interface again and sets a
     * plain WebViewClient, which keeps link navigation inside the WebView. The flag is saved last.
     */
    private fun showUsMarketTrading(isShow: Boolean) {
        mMarketScreenBinding?.apply {
            ctWebViewUsMarketTrading.visibility =
                if (isShow) {
                    VISIBLE
                } else {
                    GONE
                }
        }
        mMarketScreenBinding?.layoutTopBarMarket?.root?.visibility = if (!isShow) VISIBLE else GONE
        mMarketScreenBinding?.pagerMarket?.visibility = if (isShow) GONE else VISIBLE
        mMarketScreenBinding?.wvUsMarketTrading?.apply {
            loadUrl(mUrlPoemsSquare)
            addJavascriptInterface(WebInterface(), INTERFACE_NAME)
            webViewClient = object : WebViewClient() {}
        }
        context?.let {
            PrefUtil.getInstance(it).putValue(KEY_SHOW_USAH, isShow)
        }
    }

    override fun onClick(v: View?) {
        // The base handler runs first. The branches below compare the clicked view against the
        // binding's instances.
        super.onClick(v)
        mMarketScreenBinding?.let { binding ->
            when (v) {
                binding.layoutTopBarMarket.ivSearchTopNavBar -> {
                    // Sets product access to ALL before search opens with the all-watchlist-group
                    // flag.
                    mTradeAndAccountShareViewModel.setCurrentProductAccess(ProductAccessType.ALL)
                    GlobalSearchScreen.openFragment(
                        this,
                        bundleOf("IS_GROUP_WL_ALL" to true)
                    )
                }
                binding.layoutTopBarMarket.ivNotifyTopNavBar -> {
                    // Navigates with the grandparent fragment's controller, and does nothing if
                    // either parent is missing.
                    parentFragment?.parentFragment?.let {
                        it.findNavController()
                            .navigateWithAnim(R.id.toNotificationCentreScreen)
                    }
                }
            }
        }
    }


    private fun setUpTabLayoutWithPager() {
        mMarketScreenBinding?.let { mBinding ->

            // set up pages slide
            val pagerAdapter = ViewPagerAdapter(this)
            pagerAdapter.setListFragment(listPagers)
            mBinding.pagerMarket.setFixedAdapter(pagerAdapter)
            // Swiping is disabled, so pages change only through the tab layout or setCurrentItem.
            mBinding.pagerMarket.isUserInputEnabled = false
            // A limit equal to the page count keeps every page alive once created, rather than
            // dropping distant ones.
            mBinding.pagerMarket.offscreenPageLimit = listPagers.size

            // set the init page
            if (afTabSelection >= STOCK_TAB_INDEX) {
                mBinding.pagerMarket.setCurrentItem(afTabSelection, true)
            }

            // tab text
            val tabsText: ArrayList<String>
            // The labels must have the same count and order as listPagers, because the mediator
            // indexes tabsText by pager position.
            if (mainActivity?.isShowBonds() == true) {
                tabsText = arrayListOf(
                    getString(R.string.stocksLabel),
                    getString(R.string.utLabel),
                    getString(R.string.bondsLabel),
                    getString(R.string.NewsLabel),
                    getString(R.string.calendarLabel)
                )
            } else {
                tabsText = arrayListOf(
                    getString(R.string.stocksLabel),
                    getString(R.string.utLabel),
                    getString(R.string.NewsLabel),
                    getString(R.string.calendarLabel)
                )
            }

            // report the selected tab to Marketo
            mBinding.pagerMarket.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // The bonds flag is sent with the position because the same index names
                    // different tabs in the two layouts, for example 3 is news with bonds and
                    // calendar without.
                    marketoViewModel.onHandleSendActionMarketo(
                        mainActivity?.isShowBonds() == true,
                        position
                    )
                }
            })

            // set up tablayout w/ viewpager
            TabLayoutMediator(
                mBinding.layoutTopBarMarket.tabLayoutWatchList,
                mBinding.pagerMarket
            ) { tab, position ->
                tab.text = tabsText[position]
                // Clears the tab's tooltip, leaving only the label text.
                TooltipCompat.setTooltipText(tab.view, null)
            }.attach()
        }
    }

    override fun onResume() {
        super.onResume()
        // The streak check-in runs on every resume, but only when the gamification round 2 setting
        // is on and a context exists.
        if (getSettingGeneralApp().isOnRound2Gamification && context != null) {
            mStreakCheckInViewModel.getUsersStreakCheckIn()
        }
    }

    private fun handleEventClickDeepLink() {
        // A null or unmatched screen name changes nothing.
        screenName.also {
            when (it) {
                // The stock branches select tab 0, then pass a market code to the stock tab
                // instance held in listPagers.
                AppsFlyerValue.MARKET_ST_JP.value -> {
                    // -- Market/Stocks
                    setTabSelection(STOCK_TAB_INDEX)
                    (getTabFragment(STOCK_TAB_INDEX) as? TabMarketStockScreen)?.setMarketSelection(
                        ProductMarket.JP.value
                    )
                }
                AppsFlyerValue.MARKET_UT.value -> {
                    // -- Market/UT
                    setTabSelection(UT_TAB_INDEX)
                }
                AppsFlyerValue.MARKET_NEW.value -> {
                    // For example, with bonds shown this selects 3, and without bonds 2.
                    setTabSelection(if (mainActivity?.isShowBonds() == true) TAB_NEW else TAB_NEW_NO_BONDS)
                }
                AppsFlyerValue.MARKET_ST_US_ASIAN_HOURS.value -> {
                    // -- Market/Stocks
                    setTabSelection(STOCK_TAB_INDEX)
                    (getTabFragment(STOCK_TAB_INDEX) as? TabMarketStockScreen)?.setMarketSelection(
                        ProductMarket.US.value
                    )
                }
                AppsFlyerValue.MARKET_STOCK_US_FRACTIONAL_OPT_IN.value -> {
                    // -- Market/Stocks
                    setTabSelection(STOCK_TAB_INDEX)
                    val tabFractionalShare = getTabFragment(STOCK_TAB_INDEX) as? TabMarketStockScreen
                    // Account holders only get the US market. Anyone else also gets the automatic
                    // fractional share click.
                    if (isAccountHolder == true) {
                        tabFractionalShare?.setMarketSelection(ProductMarket.US.value)
                    } else {
                        tabFractionalShare?.setMarketAndAutoClickFractionalShare(ProductMarket.US.value)
                    }
                }
                AppsFlyerValue.MARKET_CALENDAR.value -> {
                    // For example, with bonds shown this selects 4, and without bonds 3.
                    setTabSelection(if (mainActivity?.isShowBonds() == true) CALENDER_TAB_INDEX else CALENDER_TAB_INDEX_NO_BONDS)
                }
                AppsFlyerValue.MARKET_STOCK_SG.value -> {
                    setTabSelection(STOCK_TAB_INDEX)
                    (getTabFragment(STOCK_TAB_INDEX) as? TabMarketStockScreen)?.setMarketSelection(
                        ProductMarket.SG.value
                    )
                }
                AppsFlyerValue.MARKET_STOCK_US.value -> {
                    setTabSelection(STOCK_TAB_INDEX)
                    (getTabFragment(STOCK_TAB_INDEX) as? TabMarketStockScreen)?.setMarketSelection(
                        ProductMarket.US.value
                    )
                }
                AppsFlyerValue.MARKET_STOCK_MY.value -> {
                    setTabSelection(STOCK_TAB_INDEX)
                    (getTabFragment(STOCK_TAB_INDEX) as? TabMarketStockScreen)?.setMarketSelection(
                        ProductMarket.MY.value
                    )
                }
                AppsFlyerValue.MARKET_STOCK_HK.value -> {
                    setTabSelection(STOCK_TAB_INDEX)
                    (getTabFragment(STOCK_TAB_INDEX) as? TabMarketStockScreen)?.setMarketSelection(
                        ProductMarket.HK.value
                    )
                }
                AppsFlyerValue.MARKET_STOCK_CN.value -> {
                    setTabSelection(STOCK_TAB_INDEX)
                    (getTabFragment(STOCK_TAB_INDEX) as? TabMarketStockScreen)?.setMarketSelection(
                        ProductMarket.CN.value
                    )
                }
                AppsFlyerValue.MARKET_STOCK_ID.value -> {
                    setTabSelection(STOCK_TAB_INDEX)
                    (getTabFragment(STOCK_TAB_INDEX) as? TabMarketStockScreen)?.setMarketSelection(
                        ProductMarket.ID.value
                    )
                }
                AppsFlyerValue.MARKET_STOCK_TH.value -> {
                    setTabSelection(STOCK_TAB_INDEX)
                    (getTabFragment(STOCK_TAB_INDEX) as? TabMarketStockScreen)?.setMarketSelection(
                        ProductMarket.TH.value
                    )
                }
                AppsFlyerValue.MARKET_STOCK_AU.value -> {
                    setTabSelection(STOCK_TAB_INDEX)
                    (getTabFragment(STOCK_TAB_INDEX) as? TabMarketStockScreen)?.setMarketSelection(
                        ProductMarket.AU.value
                    )
                }

                AppsFlyerValue.MARKET_BONDS_POPULAR_QUOTES.value -> {
                    // Without bonds, index 2 holds the news tab, so no tab is selected, but the
                    // popular bonds screen still opens.
                    if (listPagers.getOrNull(BONDS_TAB_INDEX) is TabBondsScreen) {
                        setTabSelection(BONDS_TAB_INDEX)
                    }
                    findNavController().navigateWithAnim(
                        R.id.toBondPopularScreen,
                        bundleOf()
                    )

                    rawData?.let {
                        // The JSONObject constructor throws JSONException on text that is not a
                        // JSON object. Underscores in the counter id become slashes, so "A_B" is
                        // sent as "A/B", and a missing id is sent as "".
                        val mRawDataJson = JSONObject(it)
                        val counterId: String? =
                            mRawDataJson.getStringValue(AppsFlyerValue.COUNTER_ID.value)
                        (parentFragment as? DashBoardScreen)?.onClickMarketTopItem(
                            counterId?.replace(
                                "_",
                                "/"
                            ) ?: ""
                        )
                    }
                }
                AppsFlyerValue.MARKET_BONDS_POPULAR_ARTICLES.value -> {
                    if (listPagers.getOrNull(BONDS_TAB_INDEX) is TabBondsScreen) {
                        setTabSelection(BONDS_TAB_INDEX)
                    }
                    findNavController().navigateWithAnim(
                        R.id.toBondPopularScreen,
                        bundleOf()
                    )

                    rawData?.let {
                        val mRawDataJson = JSONObject(it)
                        val counterId: String? =
                            mRawDataJson.getStringValue(AppsFlyerValue.COUNTER_ID.value)
                        // The article id is forwarded along with the article tab constant, so the
                        // counter detail opens on that tab.
                        val articleId: String? =
                            mRawDataJson.getStringValue(AppsFlyerValue.ARTICLE_ID.value)
                        (parentFragment as? DashBoardScreen)?.onClickMarketTopItem(
                            counterId?.replace("_", "/")
                                ?: "", COUNTER_DETAIL_BONDS_ARTICLE_TAB, articleId
                        )
                    }
                }
            }
        }

    }

    /**
     * The index is not checked. The shown callers pass only STOCK_TAB_INDEX, and every layout has
     * a stock tab at 0.
     */
    private fun getTabFragment(position: Int): BaseFragment {
        return listPagers[position]
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding makes every later ?. access a no-op once the view is gone.
        mMarketScreenBinding = null
    }

    private fun setTabSelection(position: Int) {
        // Out-of-range positions are ignored: 4 is rejected in the four-tab layout, and
        // afTabSelection keeps its old value.
        if (position >= STOCK_TAB_INDEX && position < listPagers.size) {
            afTabSelection = position
            mMarketScreenBinding?.pagerMarket?.setCurrentItem(afTabSelection, true)
        }
    }

    /**
     * Like moveNewsTab, this falls back to 0 when no calendar tab exists. In that case the cast
     * fails and no child tab is moved.
     */
    fun moveCalendarTab(tab: CalendarTab) {
        lifecycleScope.launchWhenResumed {
            var tabPosition = 0
            listPagers.forEachIndexed { index, statementScreen ->
                if (statementScreen is MarketCalendarTab) {
                    tabPosition = index
                }
            }
            mMarketScreenBinding?.pagerMarket?.setCurrentItem(tabPosition, false)
            (listPagers[tabPosition] as? MarketCalendarTab)?.moveChildTab(tab.position)
        }
    }

    /**
     * Returns the parent for further calls by the caller, or null when the parent is not a
     * DashBoardScreen.
     */
    fun moveOrder(): DashBoardScreen? {
        val dashBoardScreen = parentFragment as? DashBoardScreen
        dashBoardScreen?.moveOrder(TradeSubTab.ORDERS.position)
        return dashBoardScreen
    }

    inner class WebInterface {
        @JavascriptInterface
        fun onSessionTimeout() {
            setWebViewUsMarketTrading()
        }
    }
}
