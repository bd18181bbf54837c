/*
 * Shows the options trading dashboard: it loads the account's option status and either offers
 * account opening or, for a created account, loads balances and builds a three-tab pager of
 * positions, orders and stocks. Loading starts in loadData, which is also called on pull to
 * refresh and requests the status. The status observer maps the result through
 * getStatusOptionAccount into handleShowData, which requests the balance and builds the tabs once
 * per view. Tab jumps come from a fragment result, a shared navigation value or
 * setTabSelectedByAF, and all of them go through openDestinationTab. That method acts only after
 * the tabs exist, so mIsDoneOrder and mScreenNameAf hold a pending jump until initTabLayout
 * replays it.
 */
package com.fenlaza.pmobile3.ui.screens.trade.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.TooltipCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.local.KEY_GO_TO_ORDER
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.MarketAdapter
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.appsflyer.AppsFlyerValue
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.ProductAccessType
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.FragmentOptionsDetailBinding
import com.fenlaza.pmobile3.extensions.getStringValue
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setFontForTab
import com.fenlaza.pmobile3.extensions.click
import com.fenlaza.pmobile3.extensions.showPass
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.extensions.onPageSelected
import com.fenlaza.pmobile3.utils.formatByPattern
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.model.MarketModel
import com.fenlaza.pmobile3.model.usso.response.AccountBalanceItemResponse
import com.fenlaza.pmobile3.model.usso.response.OrderItemModel
import com.fenlaza.pmobile3.model.usso.response.RDSStatusModel
import com.fenlaza.pmobile3.network.ussoapi.Status
import com.fenlaza.pmobile3.network.ussoapi.USSOResource
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.customview.OpenOptionAccountView
import com.fenlaza.pmobile3.ui.screens.globalsearch.GlobalSearchScreen
import com.fenlaza.pmobile3.ui.screens.trade.options.orders.TabOptionsOrdersScreen
import com.fenlaza.pmobile3.ui.screens.trade.options.positions.TabOptionsPositionsScreen
import com.fenlaza.pmobile3.ui.screens.trade.options.stocks.TabOptionsStocksScreen
import com.fenlaza.pmobile3.viewmodels.MainViewModel
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeAndAccountShareViewModel
import com.fenlaza.pmobile3.viewmodels.usso.USSOViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * View events go to the activity-scoped Mambo view model on each resume and on each later tab
 * change.
 */
class TabOptionsScreen : BaseFragment() {
    private var binding: FragmentOptionsDetailBinding? = null
    private var marketAdapter: MarketAdapter? = null
    /**
     * True only from the end of initTabLayout until the next initView; while false,
     * openDestinationTab and checkNavigateFollowAF do nothing.
     */
    private var mIsInitTabLayoutDone = false

    private val ussoViewModel: USSOViewModel by viewModels()
    private val tradeAndAccountShareViewModel: TradeAndAccountShareViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    private val mainViewModel: MainViewModel by activityViewModels()
    private val mMamboViewModel: MamboViewModel by activityViewModels()

    /**
     * Reset to true on each view creation. While true, onResume reports the positions tab, and the
     * first page-selected callback only flips this flag instead of sending an event.
     */
    private var mIsFirstTime = true
    private var mCurrentPage: String? = context?.getString(R.string.positionLabel)
    /**
     * Assigned only in initTabLayout, which runs only for a created account, so the
     * pull-to-refresh handler checks isInitialized before using it.
     */
    private lateinit var vpTab: ViewPagerAdapter
    /**
     * Created once per fragment instance, not once per view, so each new ViewPagerAdapter receives
     * the same three child fragments. The index order matches TAB_POSITION 0, TAB_ORDER 1 and the
     * stocks tab at 2.
     */
    private val listVpFragment: ArrayList<BaseFragment> = arrayListOf(
        TabOptionsPositionsScreen(),
        TabOptionsOrdersScreen(),
        TabOptionsStocksScreen().also {
            // The stocks tab reports whether its transfer action applies. Binding is read when the
            // callback runs, so only the current view is touched, and each call reinstalls the
            // click handler that calls dataFromParentScreen on that stocks screen.
            it.callbackChooseTab { isShow ->
                binding?.tvTransfer?.visibility = if (isShow) View.VISIBLE else View.GONE
                binding?.tvTransfer?.click { _ -> it.dataFromParentScreen() }
            }
        })
    /**
     * Pending deep-link screen name and its raw JSON payload, set by setTabSelectedByAF; the name
     * is cleared once the tabs have consumed it.
     */
    var mScreenNameAf: String = ""
    var mRawDataAf: String = ""

    /**
     * Pending request to show the orders tab. It is cleared only when openDestinationTab really
     * switches to TAB_ORDER, so a request that arrives before the tabs exist is replayed at the
     * end of initTabLayout.
     */
    private var mIsDoneOrder: Boolean = false

    /**
     * Latest balance from the accountBalance observer; while it is null, every balance field shows
     * a dash.
     */
    var accountBalance: AccountBalanceItemResponse? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        marketAdapter = MarketAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOptionsDetailBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resetting here means a recreated view again skips its first page-selected report.
        mIsFirstTime = true
        setReloadData(true)
        initView()
        initTabSelectedListener()
        initObserver()
        initListener()
        initPullToRefresh()
        registerListenerFragmentResult()
    }

    private fun registerListenerFragmentResult() {
        // Registered on the activity's fragment manager but tied to this view's lifecycle, so
        // results sent under KEY_GO_TO_ORDER reach it only while the view exists. Only the payload
        // OPTIONS opens the orders tab.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_GO_TO_ORDER,
            viewLifecycleOwner
        ) { _, result ->
            val from = result.getString("ARG_TO_TAB_ORDER")
            if (from == "OPTIONS") {
                mIsDoneOrder = true
                openDestinationTab(TAB_ORDER)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isSensitivePage = true
        // Until the pager reports a page, the view event names the positions tab, which is the
        // pager's first tab.
        if (mIsFirstTime) {
            mCurrentPage = context?.getString(R.string.positionsLabel)
        }

        mMamboViewModel.onMamboSubmit(
            MamboModel(
                verb = VerbType.VIEW_MAIN_PAGE.verb,
                primaryTab = OPTIONS,
                mainTab = "Trade",
                secondaryTab = mCurrentPage.orEmpty()
            )
        )
        // AppsFlyer
        AppsflyerManager.sendEvent(context, "Option_Dashboard", hashMapOf())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // ussoViewModel is fragment-scoped and outlives the view. Without resetting the status to
        // INIT, a recreated view's observer would receive the old status as soon as it subscribes
        // and would rebuild the screen from it.
        ussoViewModel.rdsStatusLiveData.value = USSOResource(Status.INIT, null, null, null)
        binding = null
    }

    private fun initObserver() {
        // A successful result with data drives handleShowData; a null payload is ignored, and an
        // error only hides the shimmer.
        ussoViewModel.rdsStatusLiveData.observe(viewLifecycleOwner) {
            it.handleResult(onSuccess = { data, _ ->
                if (data != null) {
                    handleShowData(getStatusOptionAccount(data))
                }
            }, onHandleError = {
                showShimmerLoading(false)
                false
                false
            })
        }

        // Stores the balance and re-renders the fields; showHideInfoAccountBalance writes them
        // only when the show flag and an active account are both present.
        ussoViewModel.accountBalance.observe(viewLifecycleOwner) {
            it.handleResult(onSuccess = { data, _ ->
                accountBalance = data
                showHideInfoAccountBalance()
            }, onHandleError = {
                showShimmerLoading(false)
                false
                false
            })
        }

        // This is a one-shot value: it is set back to null after reading, and the outer null check
        // keeps that reset from acting again. The orders tab opens only for OPTIONS and only when
        // the pager is not already on it.
        mainViewModel.navigateTradeDataMutableLiveData.observe(viewLifecycleOwner) {
            it?.let {
                if (binding != null && binding?.viewPaperOptions?.currentItem != TAB_ORDER) {
                    if (it == "OPTIONS") {
                        mIsDoneOrder = true
                        openDestinationTab(TAB_ORDER)
                    }
                }
                mainViewModel.navigateTradeDataMutableLiveData.value = null
            }
        }

        // Toggling buying-power visibility re-renders the masked fields with the stored balance.
        tradeAndAccountShareViewModel.mIsShowBuyingPower.observe(viewLifecycleOwner) {
            showHideInfoAccountBalance()
        }
    }

    /**
     * Selects both the tab and the pager page without a smooth scroll. Before the tabs exist it
     * does nothing and leaves mIsDoneOrder set for initTabLayout to check.
     */
    private fun openDestinationTab(destinationTab: Int) {
        if (mIsInitTabLayoutDone) {
            binding?.tabLayoutOptions?.getTabAt(destinationTab)?.select()
            binding?.viewPaperOptions?.setCurrentItem(destinationTab, false)
            if (destinationTab == TAB_ORDER) {
                mIsDoneOrder = false
            }
        }

    }

    private fun showHideInfoAccountBalance() {
        val isShowBuyingPower = tradeAndAccountShareViewModel.mIsShowBuyingPower.value
        val rdsStatusModel = ussoViewModel.rdsStatusLiveData.value?.data

        // When the show flag is unknown or the account is not active, the fields keep whatever
        // text they already had.
        if (isShowBuyingPower != null && rdsStatusModel?.statusAccount == true) {
            binding?.run {
                tvMoneyValue.showPass(
                    isShowBuyingPower,
                    accountBalance?.portfolioValue?.formatByPattern("#,###.##") ?: "-"
                )
                tvBuyingPowerValue.showPass(
                    isShowBuyingPower,
                    accountBalance?.buyingPower?.formatByPattern("#,###.##") ?: "-"
                )
                tvPLValue.showPass(
                    isShowBuyingPower,
                    accountBalance?.infixPlf ?: "-",
                    isDynamicTextColor = true
                )
            }
        }
    }

    private fun initView() {
        // Clears the tab-ready flag, so pending jumps wait for this new view's tabs. The market
        // strip gets the fixed one-entry list from getListMarket.
        mIsInitTabLayoutDone = false
        binding?.run {
            rvMarket.adapter = marketAdapter
            rvMarket.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }

        marketAdapter?.setList(getListMarket())
    }

    private fun initListener() {
        binding?.run {
            tvViewDetail.click { putDataToOptionDetails() }
            tvTradeClick.setOnClickListener {
                // Product access is widened to ALL before global search opens, with a flag marking
                // this tab as the origin.
                tradeAndAccountShareViewModel.setCurrentProductAccess(ProductAccessType.ALL)
                GlobalSearchScreen.openFragment(this@TabOptionsScreen, bundleOf("IS_FROM_OPTIONS_TRADE_TAB" to true))
            }

            openOptionAccountView.setOnActivateAccount {
                findNavController().navigateWithAnim(R.id.optionActivationScreen)
            }
        }
    }

    private fun initTabLayout() {
        // Reached only from handleShowData, for a created account whose tabs are not yet built, so
        // it runs at most once per view.
        mIsInitTabLayoutDone = false
        val listStringTab: ArrayList<String> = arrayListOf(
            getString(R.string.positionsLabel),
            getString(R.string.ordersLabel),
            getString(R.string.stocksLabel)
        )
        binding?.run {
            tabLayoutOptions.setFontForTab()
            vpTab = ViewPagerAdapter(this@TabOptionsScreen).apply {
                setListFragment(listVpFragment)
            }
            viewPaperOptions.setFixedAdapter(vpTab)
            // Swiping is disabled, so the page changes only through tab taps or code.
            viewPaperOptions.isUserInputEnabled = false

            // The mediator takes each tab's title from listStringTab by position and removes the
            // tab's tooltip.
            TabLayoutMediator(tabLayoutOptions, viewPaperOptions) { tab: TabLayout.Tab, position: Int ->
                tab.text = listStringTab[position]
                TooltipCompat.setTooltipText(tab.view, null)
            }.attach()
            viewPaperOptions.onPageSelected { position ->
                mCurrentPage = listStringTab[position]
                // The first callback after view creation only flips mIsFirstTime, because onResume
                // has already reported a tab. Every later page change submits an event with the
                // new tab's label.
                if (!mIsFirstTime) {
                    mMamboViewModel.onMamboSubmit(
                        MamboModel(
                            verb = VerbType.VIEW_MAIN_PAGE.verb,
                            primaryTab = OPTIONS,
                            mainTab = "Trade",
                            secondaryTab = mCurrentPage.orEmpty()
                        )
                    )
                } else {
                    mIsFirstTime = !mIsFirstTime
                }

            }
        }
        // Only from here may pending jumps run: a stored deep link is served first, then a pending
        // order request. If both target the orders tab, the second call just selects it again.
        mIsInitTabLayoutDone = true

        checkNavigateFollowAF()

        if (mIsDoneOrder) {
            openDestinationTab(TAB_ORDER)
        }


    }

    override fun loadData() {
        super.loadData()
        // Only shows the shimmer and requests the status; the rest of the screen follows from the
        // status observer.
        showShimmerLoading(true)
        ussoViewModel.getRDSStatus(false)
    }

    /**
     * Maps two flags to three states. rdsInd false gives NOT_CREATE whatever statusAccount is;
     * rdsInd true with statusAccount false gives PENDING_ACTIVE; both true gives CREATED.
     */
    fun getStatusOptionAccount(rdsStatusModel: RDSStatusModel): OpenOptionAccountView.CreateOptionAccountStatus {
        return when {
            !rdsStatusModel.rdsInd -> {
                OpenOptionAccountView.CreateOptionAccountStatus.NOT_CREATE
            }
            rdsStatusModel.rdsInd && !rdsStatusModel.statusAccount -> {
                OpenOptionAccountView.CreateOptionAccountStatus.PENDING_ACTIVE
            }
            else -> {
                OpenOptionAccountView.CreateOptionAccountStatus.CREATED
            }
        }
    }

    private fun handleShowData(optionAccountStatus: OpenOptionAccountView.CreateOptionAccountStatus) {
        binding?.run {
            if (optionAccountStatus == OpenOptionAccountView.CreateOptionAccountStatus.CREATED) {
                // For a created account, the balance request's loading callback drives the
                // shimmer; every other state hides the shimmer at once.
                ussoViewModel.getAccountBalance(false) { isShowLoading ->
                    showShimmerLoading(isShowLoading)
                }
            } else {
                showShimmerLoading(false)
            }
            // Exactly one of the opening view and the created-account layout is visible.
            openOptionAccountView.isVisible = optionAccountStatus != OpenOptionAccountView.CreateOptionAccountStatus.CREATED
            layoutOptionAccountCreated.isVisible = optionAccountStatus == OpenOptionAccountView.CreateOptionAccountStatus.CREATED

            openOptionAccountView.setStatusOptionAccount(optionAccountStatus)

            if (optionAccountStatus == OpenOptionAccountView.CreateOptionAccountStatus.CREATED && !mIsInitTabLayoutDone) {
                initTabLayout()
            }
        }
    }

    fun showShimmerLoading(isShow: Boolean) {
        // The change is posted to the main dispatcher, so callers need not be on the main thread.
        // Binding is read when the coroutine runs, so nothing happens once the view is destroyed.
        CoroutineScope(Dispatchers.Main).launch {
            binding?.run {
                layoutShimmer.isVisible = isShow
                layoutData.isVisible = !isShow
            }
        }
    }

    private fun putDataToOptionDetails() {
        val isShowBuyingPower = tradeAndAccountShareViewModel.mIsShowBuyingPower.value
        val allBalanceValue = ussoViewModel.accountBalance.value?.data
        // Navigates only once the show flag is known. The balance may still be null and is passed
        // as it is, while BUNDLE_CONTENT_VALUE_NULL is always false.
        if (isShowBuyingPower != null) {
            findNavController().navigateWithAnim(
                R.id.optionViewDetailsScreen,
                bundleOf(
                    BUNDLE_CONTENT_ALL_BALANCE to allBalanceValue,
                    BUNDLE_CONTENT_SHOW_BALANCE to isShowBuyingPower,
                    BUNDLE_CONTENT_VALUE_NULL to false
                )
            )
        }
    }

    private fun initTabSelectedListener() {
        binding?.apply {
            tabLayoutOptions.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // This listener only hides the transfer action; showing it again is left to the
                // stocks tab's callback.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // The transfer action only belongs to the stocks tab
                    if (tab?.position != 2) {
                        tvTransfer.isVisible = false
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }
    }

    private fun initPullToRefresh() {
        binding?.run {
            pullToRefresh.setOnRefreshListener {
                // The spinner stops at once because the shimmer covers loading. The refresh
                // reloads the status and, when the tabs exist, the child tab that is showing.
                pullToRefresh.isRefreshing = false
                loadData()
                if (::vpTab.isInitialized) {
                    vpTab.getItem(viewPaperOptions.currentItem)?.loadData()
                }
            }
            // The transfer action starts hidden until the stocks tab asks for it.
            tvTransfer.visibility = View.GONE
        }
    }

    /**
     * One US entry, with MARKET_US used for all three fields.
     */
    fun getListMarket(): ArrayList<MarketModel> {
        return arrayListOf(
            MarketModel(MARKET_US, MARKET_US, MARKET_US)
        )
    }

    private fun checkNavigateFollowAF() {
        if (mIsInitTabLayoutDone) {
            // An empty or unknown name selects no tab but is still cleared below.
            when (mScreenNameAf) {
                AppsFlyerValue.OPTION_ORDER_TAB.value -> {
                    openDestinationTab(TAB_ORDER)
                }
                AppsFlyerValue.OPTION_POSITION.value -> {
                    openDestinationTab(TAB_POSITION)
                }
                AppsFlyerValue.OPTION_ORDER_DETAIL.value -> {
                    openDestinationTab(TAB_ORDER)
                    binding?.let {
                        val rawAfData = JSONObject(mRawDataAf)
                        // A missing field leaves this block only, so mScreenNameAf is still
                        // cleared below.
                        val orderID = rawAfData.getStringValue(AppsFlyerValue.ORDER_ID.value) ?: return@let
                        val symbol = rawAfData.getStringValue(AppsFlyerValue.EXCHANGE.value) ?: return@let
                        // A missing IS_TODAY is null, and a null string compares unequal to
                        // "true", so it counts as false.
                        val isToday = rawAfData.getStringValue(AppsFlyerValue.IS_TODAY.value)
                            .equals("true", true)
                        val orderSource =
                            rawAfData.getStringValue(AppsFlyerValue.ORDER_SOURCE.value) ?: return@let
                        val orderItemModel = OrderItemModel(
                            orderId = orderID,
                            exchange = symbol,
                            orderSource = orderSource
                        )
                        (vpTab.getItem(it.viewPaperOptions.currentItem) as? TabOptionsOrdersScreen)
                            ?.callApiGetOrderDetail(
                                orderItemModel,
                                isToday,
                            )

                    }

                }
            }
            // Cleared only when the tabs are ready, so a call made earlier keeps the name for
            // initTabLayout to replay.
            mScreenNameAf = ""
        }

    }

    /**
     * Safe to call before the view or the tabs exist: the values are stored, and
     * checkNavigateFollowAF serves them now or when initTabLayout finishes.
     */
    fun setTabSelectedByAF(screenNameAf: String, rawDataAF: String) {
        mScreenNameAf = screenNameAf
        mRawDataAf = rawDataAF
        checkNavigateFollowAF()
    }

    companion object {
        /**
         * Pager indexes that match the order of listVpFragment; OPTIONS is the primary tab name in
         * view events.
         */
        const val TAB_POSITION = 0
        const val TAB_ORDER = 1
        const val OPTIONS = "Options"

        const val BUNDLE_CONTENT_SHOW_BALANCE = "BUNDLE_CONTENT_SHOW_BALANCE"
        const val BUNDLE_CONTENT_ALL_BALANCE = "BUNDLE_CONTENT_ALL_BALANCE"
        const val BUNDLE_CONTENT_VALUE_NULL = "BUNDLE_CONTENT_VALUE_NULL"

        const val MARKET_US = "US"

        @JvmStatic
        fun newInstance() = TabOptionsScreen()
    }
}
