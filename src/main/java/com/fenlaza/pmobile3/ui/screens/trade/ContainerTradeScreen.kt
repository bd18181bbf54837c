/*
 * Hosts the trade area as a pager of product screens (stock, funds, CFD, options, RSP, futures/FX,
 * robo, bonds) whose tabs are built from the product access held in TradeViewModel. The two
 * index-aligned lists in mPairProductAndPagers hold each tab's product type and its page fragment,
 * and the tab listener, the index lookups and the CFD insertion all rely on that alignment.
 * Control runs in order: onCreate makes the page fragments, onCreateView marks the view as new,
 * the view-stub callback wires listeners, fragment results and observers, and loadData fetches
 * product access, whose first emission builds the tabs. Requests to open a product and sub tab
 * arrive through activity-level fragment results, deep links and setTradeTabSelection, and a
 * request that can't be applied yet is kept in fields and retried once tabs exist.
 */
package com.fenlaza.pmobile3.ui.screens.trade

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.TooltipCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.local.KEY_FLOW_RSP_INACTIVE
import com.fenlaza.pmobile3.local.KEY_GO_TO_ORDER
import com.fenlaza.pmobile3.local.KEY_GO_TO_ORDER_BONDS
import com.fenlaza.pmobile3.local.KEY_GO_TO_TAB_PORTFOLIO
import com.fenlaza.pmobile3.local.KEY_GO_TO_TAB_PORTFOLIO_FROM_CONTAINER_TRADE
import com.fenlaza.pmobile3.local.KEY_GO_TO_TAB_TRADE
import com.fenlaza.pmobile3.local.KEY_IS_FROM_SUBSCRIPTION_ORDER
import com.fenlaza.pmobile3.local.KEY_VIEW_EARNING_FR_PROFILE
import com.fenlaza.pmobile3.local.KEY_VIEW_EARNING_PROFILE
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerCPAdapter
import com.fenlaza.pmobile3.appsflyer.AppsFlyerKey
import com.fenlaza.pmobile3.constant.AccountType
import com.fenlaza.pmobile3.constant.ProductAccessType
import com.fenlaza.pmobile3.constant.TradeSubTab
import com.fenlaza.pmobile3.databinding.FragmentBaseTradeScreenBinding
import com.fenlaza.pmobile3.extensions.getOnTabSelected
import com.fenlaza.pmobile3.extensions.getStringValue
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.lifeCycleNavigate
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.extensions.setFontForTab
import com.fenlaza.pmobile3.extensions.setOffScreenPageLimit
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.DeepLinkModel
import com.fenlaza.pmobile3.model.NotificationModel
import com.fenlaza.pmobile3.model.responseapimodel.ProductAccess
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.BaseViewStubFragment
import com.fenlaza.pmobile3.ui.screens.trade.common.TradeScreen
import com.fenlaza.pmobile3.ui.screens.trade.options.TabOptionsScreen
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.bond.TradeBondScreen
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.cfd.TradeCFDScreen
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.TabRoboGeneralScreen
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.rsp.TradeRSPScreen
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.tradefunds.TradeFundsScreen
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.tradefuturefx.TradeFutureFXScreen
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.tradestock.TradeStockScreen
import com.fenlaza.pmobile3.utils.EncryptUtil
import com.fenlaza.pmobile3.viewmodels.settings.SettingsViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeAndAccountShareViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeViewModel
import org.json.JSONObject

class ContainerTradeScreen : BaseViewStubFragment() {
    
    /**
     * Created once per fragment instance by lazy rather than through a ViewModel provider, so its
     * LiveData outlives view recreation only as long as this fragment object does.
     */
    private val mTradeViewModel by lazy { TradeViewModel() }
    /**
     * Scoped to the dashboard navigation graph, so other screens in that graph see the same
     * buying-power flag and current product access.
     */
    private val mTradeAndAccountShareViewModel: TradeAndAccountShareViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    /**
     * Scoped to the grandparent fragment, so it throws if this fragment isn't nested two levels
     * deep when first used.
     */
    private val mSettingViewModel: SettingsViewModel by viewModels(
        { requireParentFragment().requireParentFragment() }
    )

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through a safe call and
     * does nothing while no view exists.
     */
    private var mBinding: FragmentBaseTradeScreenBinding? = null
    private lateinit var stockFragment: TradeScreen
    private lateinit var fundFragment: TradeScreen
    private lateinit var cfdFragment: TradeScreen
    private lateinit var optionFragment: BaseFragment
    private lateinit var rspFragment: BaseFragment
    private lateinit var futureFragment: BaseFragment
    private lateinit var bondFragment: BaseFragment
    private lateinit var roboFragment: BaseFragment
    /**
     * True from view creation until the first product-access emission builds the tabs; it decides
     * whether an emission rebuilds the whole pager or only checks for the CFD tab.
     */
    private var isReCreateView: Boolean = false
    /**
     * first holds the product type of each tab and second its page fragment at the same index,
     * e.g. first[2] = CFD pairs with second[2] = cfdFragment; both lists must always be changed
     * together.
     */
    private var mPairProductAndPagers: Pair<ArrayList<ProductAccessType>, ArrayList<BaseFragment>>? =
        null

    /**
     * Together with rawDataAF, productAccessType, currentSubTabInd and currentChildTabIndex, this
     * holds the last requested tab selection so displaySettingTab and later emissions can retry
     * it.
     */
    private var screenNameAf: String? = null
    private var rawDataAF: String? = null
    private var productAccessType: ProductAccessType? = null
    private var currentSubTabInd: Int = 0
    private var currentChildTabIndex: Int? = null

    private var isRspInactive : Boolean = false

    /**
     * Cleared by every setTabDisplay call, after which setTabDisplay only moves the pager for
     * ARG_TO_TAB_STOCK.
     */
    private var mIsDoneOrder: Boolean = true

    private var isFromSubscriptionOrder: Boolean = false
    private var mNotificationModel: NotificationModel? = null

    companion object {
        const val ARG_TO_TAB_STOCK = "ARG_TO_TAB_STOCK"
        const val ARG_TO_TAB_ORDER = "ARG_TO_TAB_ORDER"
        /**
         * Pager index used for the portfolio and earning-profile results; it is simply the first
         * tab, whichever product that happens to be.
         */
        const val TAB_STOCK = 0

        @JvmStatic
        fun newInstance() = ContainerTradeScreen()
    }

    /**
     * The page fragments are built once here and reused each time the tabs are rebuilt after a
     * view recreation, so their state follows this fragment's lifetime.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Init cfdFragment to add Trade tab position
        stockFragment = TradeStockScreen.newInstance()
        fundFragment = TradeFundsScreen.newInstance()
        cfdFragment = TradeCFDScreen.newInstance()
        optionFragment = TabOptionsScreen.newInstance()
        rspFragment = TradeRSPScreen.newInstance()
        futureFragment = TradeFutureFXScreen.newInstance()
        roboFragment = TabRoboGeneralScreen()
        bondFragment = TradeBondScreen.newInstance()
    }

    /**
     * Holds a ProductAccessType name taken from the KEY_GO_TO_TAB_TRADE result; it stays empty
     * until such a result arrives, and setTabSelected ignores it while empty.
     */
    private var tabDefault = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = FragmentBaseTradeScreenBinding.inflate(inflater)
        // Marks that the next product-access emission must build the tabs from scratch for this
        // new view.
        isReCreateView = true
        return mBinding?.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Starts the named screen-loading performance trace as soon as the fragment attaches,
        // before any view exists.
        FirebasePerformanceManager.createAndStartTracePerformance("[screen_loading]trade_screen")
    }

    /**
     * Order matters: the result listeners and observers need the inflated binding and
     * viewLifecycleOwner, which exist only from this point.
     */
    override fun onCreateViewAfterViewStubInflated(inflatedView: View, savedInstanceState: Bundle?) {
        initView()
        initListener()
        registerListenerFragmentResult()
        initObservable()
    }

    /**
     * Resets the buying-power toggle and requests product access; the tabs themselves are built
     * only when that request's result reaches the observer in initObservable.
     */
    override fun loadData() {
        super.loadData()
        refreshPrivatePrice()
        getProductAccess()
    }

    override fun onResume() {
        // Refetches product access on resume only when the last known value doesn't grant CFD and
        // the base class isn't already reloading, so a newly granted CFD access can add its tab
        // through checkToAddCFDTab.
        val isEnableCFD = mTradeViewModel.mProductAccessLiveData.value?.CFD?.access == true
        if (!isEnableCFD && !isReloadData) {
            getProductAccess()
        }
        super.onResume()
    }

    /**
     * refresh hide buying power
     */
    private fun refreshPrivatePrice() {
        mBinding?.ivHideOrShowBuyingPower?.isSelected = false
        mTradeAndAccountShareViewModel.refreshShowBuyingPower()
        // Only reloads the first tab's page; before the tabs are built the pair is null and
        // nothing is reloaded.
        mPairProductAndPagers?.second?.firstOrNull()?.loadData()
    }

    private fun initView() {
        mBinding?.tabLayoutTradeScreen?.setFontForTab()
    }

    private fun initListener() {
        mBinding?.run {
            tabLayoutTradeScreen.getOnTabSelected {
                // The selected tab index maps straight into the product list because the
                // TabLayoutMediator built the tabs from that same list.
                mPairProductAndPagers?.first?.get(it)?.let { productAccessType ->
                    mTradeAndAccountShareViewModel.setCurrentProductAccess(
                        productAccessType
                    )
                }
            }

            ivHideOrShowBuyingPower.setOnClickListener(this@ContainerTradeScreen)
        }
    }

    override fun onClick(v: View?) {
        if (mBinding != null && v == mBinding?.ivHideOrShowBuyingPower) {
            mTradeAndAccountShareViewModel.setHideOrShowBuyingPower()
        }
        // The base class still gets every click after the buying-power toggle is handled.
        super.onClick(v)
    }

    private fun initObservable() {
        // The first emission after a view is created rebuilds every tab, while later emissions
        // keep the tabs, only add a CFD tab if it was granted, and retry any pending selection.
        mTradeViewModel.mProductAccessLiveData.observe(viewLifecycleOwner) {
            if (isReCreateView) {
                isReCreateView = false
                initTabsProductAccess(it)
                // A trade-tab result that came in before the tabs existed is applied here, once
                // getIndexTab can find its product, and the flag is then cleared so it isn't
                // applied twice.
                if (mTradeViewModel.isReceiveFragmentResult.value == true) {
                    setTabSelected()
                    mTradeViewModel.isReceiveFragmentResult.value = false
                }
            } else {
                checkToAddCFDTab(it)
                setTradeTabSelection(
                    productAccessType,
                    currentSubTabInd,
                    currentChildTabIndex,
                    rawDataAF,
                    screenNameAf
                )
                if (mTradeViewModel.isReceiveFragmentResult.value == true) {
                    setTabSelected()
                    mTradeViewModel.isReceiveFragmentResult.value = false
                }
            }
        }

        // The shared view model owns the buying-power visibility; this fragment only mirrors it on
        // the toggle icon's selected state.
        mTradeAndAccountShareViewModel.mIsShowBuyingPower.observe(viewLifecycleOwner) { isShow ->
            hideOrShowBuyingPower(isShow)
        }
    }

    private fun registerListenerFragmentResult() {
        // The listeners sit on the activity's fragment manager, so results sent from any screen in
        // the activity reach this one, and each is removed when this view's lifecycle ends.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_GO_TO_TAB_TRADE,
            this.viewLifecycleOwner
        ) { _, bundle ->
            tabDefault = bundle.getString("ARG_TO_TRADE_SCREEN") ?: ""
            isRspInactive = bundle.getBoolean(KEY_FLOW_RSP_INACTIVE)
            isFromSubscriptionOrder = bundle.getBoolean(KEY_IS_FROM_SUBSCRIPTION_ORDER)
            mNotificationModel = bundle.getParcelable("KEY_IS_FROM_ALERT_ORDER_NOTIFICATION_BONDS")

            // Set only while the tabs are not built yet, so that the product-access observer
            // applies tabDefault when they are.
            mTradeViewModel.isReceiveFragmentResult.value = isReCreateView

            // Applies the requested tab at once; if the tabs don't exist yet getIndexTab returns
            // 0, and the observer applies tabDefault again later.
            setTabSelected()

            // A bonds request is forwarded under its own key together with the subscription flag
            // and notification model, while every other product goes to KEY_GO_TO_ORDER with the
            // RSP-inactive flag and sets the orders sub tab for the pending selection.
            if (tabDefault == "BONDS"){
                activity?.supportFragmentManager?.setFragmentResult(
                    KEY_GO_TO_ORDER_BONDS,
                    bundleOf(
                        ARG_TO_TAB_ORDER to tabDefault,
                        KEY_IS_FROM_SUBSCRIPTION_ORDER to isFromSubscriptionOrder,
                        "KEY_IS_FROM_ALERT_ORDER_NOTIFICATION_BONDS" to mNotificationModel
                    )
                )
            } else {
                activity?.supportFragmentManager?.setFragmentResult(
                    KEY_GO_TO_ORDER,
                    bundleOf(
                        ARG_TO_TAB_ORDER to tabDefault,
                        KEY_FLOW_RSP_INACTIVE to isRspInactive
                    )
                )
                currentSubTabInd = TradeSubTab.ORDERS.position
            }
        }

        // Portfolio and earning-profile requests both move the pager to the first page and then
        // pass an empty result on under their follow-up keys.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_GO_TO_TAB_PORTFOLIO,
            this.viewLifecycleOwner
        ) { _, _ ->
            setTabDisplay(ARG_TO_TAB_STOCK)
            activity?.supportFragmentManager?.setFragmentResult(
                KEY_GO_TO_TAB_PORTFOLIO_FROM_CONTAINER_TRADE,
                bundleOf()
            )
        }

        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_VIEW_EARNING_PROFILE,
            this.viewLifecycleOwner
        ) { _, _ ->
            setTabDisplay(ARG_TO_TAB_STOCK)
            activity?.supportFragmentManager?.setFragmentResult(
                KEY_VIEW_EARNING_FR_PROFILE,
                bundleOf()
            )
        }
    }

    private fun setTabSelected() {
        if (tabDefault.isNotEmpty()) {
            // Switches without a page animation; for an unknown name getIndexTab falls back to
            // page 0.
            mBinding?.viewPaperTrade?.setCurrentItem(getIndexTab(tabDefault), false)
        }
    }

    /**
     * Compares the string to each enum name exactly, e.g. "FUNDS" in [STOCK, FUNDS,
     * RSP_SBP_UNIT_TRUST] gives 1, while "funds", an unknown name or a missing list gives 0.
     */
    private fun getIndexTab(tabOrder: String): Int {
        mPairProductAndPagers?.first?.forEachIndexed { index, productAccessType ->
            if (tabOrder == productAccessType.name) {
                return index
            }
        }
        return 0
    }

    /**
     * Within this file it is only called with ARG_TO_TAB_STOCK; any other string is looked up as a
     * product name and applied only while mIsDoneOrder is still true.
     */
    private fun setTabDisplay(tabDisplay: String) {
        if (tabDisplay == ARG_TO_TAB_STOCK) {
            mBinding?.viewPaperTrade?.setCurrentItem(TAB_STOCK, false)
        } else {
            if (mIsDoneOrder) {
                mBinding?.viewPaperTrade?.setCurrentItem(getIndexTab(tabDisplay), false)
            }
        }
        mIsDoneOrder = false
    }

    /**
     * Rebuilds both lists in a fixed tab order and then recreates the pager adapter; the page
     * fragments themselves are the instances made in onCreate.
     */
    fun initTabsProductAccess(productAccess: ProductAccess?) {
        if (mPairProductAndPagers == null) {
            mPairProductAndPagers = Pair(arrayListOf(), arrayListOf())
        } else {
            clearPairProductAndPagers()
        }
        // Futures FX accounts only get the Futures/FX tab
        if (isAccountFuturesFX()) {
            mPairProductAndPagers?.first?.add(ProductAccessType.FUTURE_FX)
            // This tab uses a fresh TradeFutureFXScreen rather than futureFragment, so the futures
            // page in this layout is a new instance on each rebuild.
            mPairProductAndPagers?.second?.add(TradeFutureFXScreen.newInstance())
            mBinding?.apply {
                tabLayoutTradeScreen.setTabTextColors(
                    ContextCompat.getColor(tabLayoutTradeScreen.context, R.color.colorRegular),
                    ContextCompat.getColor(tabLayoutTradeScreen.context, R.color.colorHighLight)
                )
            }
        } else {
            // Other accounts get a tab for each product they can access
            addTradeTab(productAccess?.ST?.access, ProductAccessType.STOCK, stockFragment)
            addTradeTab(productAccess?.UT?.access, ProductAccessType.FUNDS, fundFragment)
            addTradeTab(productAccess?.CFD?.access, ProductAccessType.CFD, cfdFragment)
            addTradeTab(productAccess?.OPT?.access, ProductAccessType.OPTIONS, optionFragment)
            addTradeTab(
                // The RSP tab is always shown
                true,
                ProductAccessType.RSP_SBP_UNIT_TRUST,
                rspFragment
            )
            // Futures and FX share one tab that appears when either access is granted.
            addTradeTab(
                productAccess?.FT?.access == true || productAccess?.FX?.access == true,
                ProductAccessType.FUTURE_FX,
                futureFragment
            )
            addTradeTab(productAccess?.ROBO?.access == true, ProductAccessType.ROBO, roboFragment)
            addTradeTab(productAccess?.BO?.access, ProductAccessType.BONDS, bondFragment)
        }

        displaySettingTab()
        // A deep-link request selects its product on the positions sub tab, and the value is reset
        // to null afterwards so the same link isn't applied again when the observer re-fires.
        mSettingViewModel.checkAccountDeepLink.observe(this.viewLifecycleOwner) { dataDeepLink ->
            if (dataDeepLink != null) {
                setTradeTabSelection(dataDeepLink.type, TradeSubTab.POSITIONS.position, null, dataDeepLink.rawData, dataDeepLink.screenName)
                mSettingViewModel.checkAccountDeepLink.value = null
            }
        }
    }

    /**
     * addTradeTab
     * @param condition is used to check for displaying the tab
     * @param name is used to move the tab by deeplink
     * @param fragment as paper page
     */
    private fun addTradeTab(
        condition: Boolean?,
        name: ProductAccessType,
        fragment: BaseFragment
    ) {
        // Only an explicit true adds the tab; false and null both leave the lists unchanged.
        if (condition == true) {
            mPairProductAndPagers?.run {
                first.add(name)
                second.add(fragment)
            }
        }
    }

    private fun displaySettingTab() {
        mBinding?.run {
            // The adapter gets the current fragment list, so tabs must be rebuilt through this
            // method whenever the lists are replaced.
            viewPaperTrade.setFixedAdapter(
                ViewPagerCPAdapter(this@ContainerTradeScreen).apply {
                    mPairProductAndPagers?.second?.let { setListFragment(it) }
                }
            )

            // Keeps every page alive off screen (e.g. 5 tabs gives a limit of 5); with no list the
            // pager keeps its current limit.
            viewPaperTrade.setOffScreenPageLimit(mPairProductAndPagers?.first?.size ?: viewPaperTrade.offscreenPageLimit)
            // Swiping is disabled, so pages change only through tab taps or setCurrentItem calls.
            viewPaperTrade.isUserInputEnabled = false
            TabLayoutMediator(
                tabLayoutTradeScreen,
                viewPaperTrade
            ) { tab: TabLayout.Tab, position: Int ->
                tab.text =
                    mPairProductAndPagers?.first?.get(position)?.run {
                        // Each tab title comes from the string resource of the product type at the
                        // same index; without a context the title is null.
                        context?.getString(
                            this.nameID
                        )
                    }
                // Clears the tab's tooltip so a long press shows no tooltip text.
                TooltipCompat.setTooltipText(tab.view, null)
            }.attach()
            // Retries the selection stored by an earlier setTradeTabSelection call that ran before
            // this product's tab existed.
            setTradeTabSelection(
                productAccessType,
                currentSubTabInd,
                currentChildTabIndex,
                rawDataAF,
                screenNameAf
            )
        }
    }

    private fun hideOrShowBuyingPower(isSelected: Boolean) {
        mBinding?.ivHideOrShowBuyingPower?.isSelected = isSelected
    }

    /**
     * setTradeTabSelection
     * @param productAccessType is affect to select tab
     * @param subTab as a sub tab in each screen
     * @param childTab selected sub tab by position
     * @param rawData is affect to sub tab
     * @param screenName is affect to sub tab
     */
    fun setTradeTabSelection(
        productAccessType: ProductAccessType?,
        subTab: Int = 0,
        childTab: Int? = null,
        rawData: String? = null,
        screenName: String? = null

    ) {
        //Check for null type, affect to select tab
        if (productAccessType != null) {
            // Every argument is stored before the tab lookup, so if no tab matches yet the request
            // stays pending for displaySettingTab or the next product-access emission.
            var originScreenName = screenName
            this.productAccessType = productAccessType
            currentSubTabInd = subTab
            currentChildTabIndex = childTab
            screenNameAf = screenName
            rawDataAF = rawData
            if (originScreenName.isNullOrEmpty()) {
                // Falls back to the screen name inside rawData; rawData has to be JSON object
                // text, since JSONObject throws on anything else.
                originScreenName =
                    rawData?.let {
                        JSONObject(it).getStringValue(
                            AppsFlyerKey.SCREEN_NAME.value
                        )
                    }?.toString()
            }
            // Matches on nameBinarySearch, ignoring case. The result is null while no tab list
            // exists or no tab matches.
            val position = mPairProductAndPagers?.first?.indexOfFirst {
                it.nameBinarySearch.equals(
                    productAccessType.nameBinarySearch,
                    true
                )
            }?.takeIf { it >= 0 }

            // A null position means no tab exists for this product yet, in which case nothing
            // changes and the stored request stays pending.
            if (position != null) {
                mBinding?.viewPaperTrade?.setCurrentItem(position, false)

                when (productAccessType) {
                    // Options, RSP and robo get their extra deep-link data before the generic
                    // sub-tab handling further down.
                    ProductAccessType.OPTIONS -> {
                        (mPairProductAndPagers?.second?.getOrNull(position) as? TabOptionsScreen)?.setTabSelectedByAF(
                            screenNameAf ?: "",
                            rawDataAF ?: ""
                        )
                    }

                    ProductAccessType.RSP_SBP_UNIT_TRUST -> {
                        (mPairProductAndPagers?.second?.getOrNull(position) as? TradeRSPScreen)?.setTabSelectedByAF(
                            subTab,
                            childTab,
                            screenNameAf
                        )
                    }

                    // Futures FX accounts leave through a navigation action instead of using the
                    // robo page, while other accounts hand the robo tab a deep-link model, and
                    // only when a screen name is known.
                    ProductAccessType.ROBO -> {
                        if (isAccountFuturesFX()) {
                            findNavController().lifeCycleNavigate(lifecycleScope, R.id.toWedViewDeepLinkRobo)
                        } else {
                            if (originScreenName.isNotNullOrEmpty()) {
                                mSettingViewModel.deepLinkTabRobo.postValue(
                                    DeepLinkModel(
                                        ProductAccessType.ROBO,
                                        originScreenName,
                                        rawData
                                    )
                                )
                            }
                        }
                    }

                    else -> {

                    }
                }

                mBinding?.let {
                    // Child fragments exist only once the pager has attached its pages; if none
                    // exist yet, the request is sent on as a KEY_GO_TO_ORDER result instead.
                    if (childFragmentManager.fragments.isNotEmpty()) {
                        when (productAccessType) {
                            ProductAccessType.STOCK -> {
                                // The stock screen gets the requested sub tab directly through
                                // navigateTradeScreen.
                                navigateTradeScreen(subTab)
                            }

                            ProductAccessType.CFD -> {
                                // When the product's own screen isn't among the child fragments,
                                // the stock screen is opened on sub tab 0 instead.
                                childFragmentManager.fragments.filterIsInstance<TradeCFDScreen>()
                                    .firstOrNull()?.let {
                                        it.openDestinationTab(currentSubTabInd)
                                    } ?: run {
                                    navigateTradeScreen()
                                }
                            }

                            ProductAccessType.FUTURE_FX -> {
                                childFragmentManager.fragments.filterIsInstance<TradeFutureFXScreen>()
                                    .firstOrNull()?.let {
                                        it.openDestinationTab(currentSubTabInd)
                                    } ?: run {
                                    navigateTradeScreen()
                                }
                            }

                            ProductAccessType.FUNDS -> {
                                childFragmentManager.fragments.filterIsInstance<TradeFundsScreen>()
                                    .firstOrNull()?.let {
                                        it.openDestinationTab(currentSubTabInd)
                                    } ?: run {
                                    navigateTradeScreen()
                                }
                            }

                            ProductAccessType.BONDS -> {
                                childFragmentManager.fragments.filterIsInstance<TradeBondScreen>()
                                    .firstOrNull()?.let {
                                        it.openDestinationTab(currentSubTabInd)
                                    } ?: run {
                                    navigateTradeScreen()
                                }
                            }

                            else -> {

                            }
                        }
                    } else {
                        // The bundle key depends on the sub tab: with subTab equal to the orders
                        // position and an empty tabDefault it sends ARG_TO_TAB_ORDER to "STOCK",
                        // and otherwise ARG_TO_TAB_STOCK with the same value.
                        activity?.supportFragmentManager?.setFragmentResult(
                            KEY_GO_TO_ORDER,
                            bundleOf(
                                if (subTab == TradeSubTab.ORDERS.position) ARG_TO_TAB_ORDER to (tabDefault.ifEmpty { "STOCK" }) else ARG_TO_TAB_STOCK to (tabDefault.ifEmpty { "STOCK" }),
                                KEY_FLOW_RSP_INACTIVE to isRspInactive,
                                KEY_IS_FROM_SUBSCRIPTION_ORDER to isFromSubscriptionOrder
                            )
                        )
                    }
                }

                // The pending request is cleared only after it was applied; screenNameAf is not
                // reset here, so it keeps the last screen name.
                this.productAccessType = null
                currentSubTabInd = 0
                currentChildTabIndex = null
                rawDataAF = null
            }
        }
    }

    /**
     * Whether the current session belongs to a Futures FX account
     */
    private fun isAccountFuturesFX(): Boolean {
        // The account type is read by decrypting the "ACCOUNT_TYPE_SESSION" entry; without a
        // context the value is null and the account counts as not futures FX.
        val accountType = context?.let {
            EncryptUtil.decryptData(it, "ACCOUNT_TYPE_SESSION")
        }
        return (accountType == AccountType.F_ACCOUNT.accountType)
    }

    /**
     * Does nothing when no TradeStockScreen is among the child fragments.
     */
    private fun navigateTradeScreen(subTab: Int = 0) =
        childFragmentManager.fragments.filterIsInstance<TradeStockScreen>().firstOrNull()?.
        openDestinationTab(subTab)

    /**
     * checkToAddCFDTab
     * @param productAccess
     * Adds the CFD tab when CFD or CFD DMA access is granted and the tab is not shown yet.
     * CFD tab added after the Funds tab; if the Funds tab is not active, added after the Stock tab;
     * if the Stock tab is also not active, added to the front of the list.
     */
    private fun checkToAddCFDTab(productAccess: ProductAccess?) {
        // With no tab list this is empty, so the insert index becomes 0 and the apply below has no
        // list to change.
        val pagerFragments = mPairProductAndPagers?.second ?: emptyList()
        // Returns when a CFD page already exists, or when neither CFD nor CFD DMA access is
        // granted; && binds tighter than ||, so the access checks are grouped together.
        if (pagerFragments.any { it is TradeCFDScreen }
            || productAccess?.CFD?.access != true && productAccess?.CFDDMA?.access != true) return

        val fundsTabIndex = pagerFragments.indexOfFirst { it is TradeFundsScreen }
        val stockTabIndex = pagerFragments.indexOfFirst { it is TradeStockScreen }
        // Example: with [STOCK, FUNDS, RSP_SBP_UNIT_TRUST] the funds index 1 gives 2, so the
        // result is [STOCK, FUNDS, CFD, RSP_SBP_UNIT_TRUST]; with [RSP_SBP_UNIT_TRUST, BONDS] the
        // tab goes in at 0.
        val insertingIndex = when {
            fundsTabIndex != -1 -> fundsTabIndex + 1
            stockTabIndex != -1 -> stockTabIndex + 1
            else -> 0
        }

        mPairProductAndPagers?.apply {
            // Both lists get the insert at the same index so that type and page stay aligned for
            // the tab listener and getIndexTab.
            first.add(insertingIndex, ProductAccessType.CFD)
            second.add(insertingIndex, cfdFragment)
        }

        // The adapter reads the same fragment list, so notifying the insert is enough for the
        // mediator to add the tab without rebuilding the adapter.
        mBinding?.viewPaperTrade?.adapter?.notifyItemInserted(insertingIndex)
    }

    /**
     * Clears the existing lists in place rather than replacing them.
     */
    private fun clearPairProductAndPagers() {
        mPairProductAndPagers?.run {
            first.clear()
            second.clear()
        }
    }

    fun getProductAccess() {
        // The result arrives through mProductAccessLiveData and is handled in initObservable;
        // without a context no request is made.
        context?.let { mTradeViewModel.getProductAccess(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops any trade-tab request still pending so a later view doesn't replay it, and
        // releases the binding with the view.
        mTradeViewModel.isReceiveFragmentResult.value = false
        mBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the binding again in case onDestroyView didn't run first.
        mBinding = null
    }

    /**
     * Layout resource handed to the base class for the view stub, which leads to
     * onCreateViewAfterViewStubInflated once it is inflated.
     */
    override val viewStubLayoutResource: Int
        get() = R.layout.fragment_base_trade_screen
}
