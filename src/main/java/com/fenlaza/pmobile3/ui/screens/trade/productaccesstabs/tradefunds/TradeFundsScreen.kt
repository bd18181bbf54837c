/*
 * Shows the funds variant of the shared trade screen: a two-page pager of holdings and funds
 * orders, above the balance and cash-plus areas. onViewCreated sets up views, tabs, observers,
 * click listeners and a fragment-result listener, in that order. loadData requests the live
 * balance, the limit balance, the account detail and the smart-park status, and the live balance
 * observer turns each result into the cash balance display. Page views are reported to the Mambo
 * view model, and other screens can move the pager to the orders tab through shared LiveData, a
 * fragment result or openDestinationTab.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.tradefunds

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.TooltipCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.constant.AccountID
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.TradeSubTab
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.onPageSelected
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_ID
import com.fenlaza.pmobile3.local.KEY_FLOW_RSP_INACTIVE
import com.fenlaza.pmobile3.local.KEY_GO_TO_ORDER
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.model.responseapimodel.LiveBalanceModel
import com.fenlaza.pmobile3.ui.screens.trade.common.TradeScreen
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.tradefunds.tabtrade.TabTradeHolding
import com.fenlaza.pmobile3.ui.screens.trade.tabtrade.TabTradeOrders
import com.fenlaza.pmobile3.viewmodels.MainViewModel
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeAndAccountShareViewModel

class TradeFundsScreen : TradeScreen() {

    private val mainViewModel by activityViewModels<MainViewModel>()
    private val mMamboViewModel by activityViewModels<MamboViewModel>()

    /**
     * Stays true until the first page-selected callback after the view is created. While it is
     * true, onResume reports the holdings label and one page-selection report is skipped.
     */
    private var mIsFirstTime = true
    /**
     * Lets only the first KEY_GO_TO_ORDER result switch tabs, because any result clears it.
     */
    private var mIsDoneOrder = true

    /**
     * Index of the page last selected in the pager or requested through openDestinationTab.
     */
    var destinationTab: Int = 0

    private val mTradeAndAccountShareViewModel by navGraphViewModels<TradeAndAccountShareViewModel>(
        R.id.nav_graph_dash_board
    )

    /**
     * Label sent as secondaryTab in Mambo view events, and updated on each page change.
     */
    private var mCurrentPage = context?.getString(R.string.holdingLabel)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset so that the pager's first page selection on this new view is not reported a second
        // time.
        mIsFirstTime = true
        initView()
        initTabLayout()
        initObserver()
        initListener()
        registerListenerFragmentResult()
    }

    override fun onResume() {
        super.onResume()
        isSensitivePage = true
        if (mIsFirstTime) {
            mCurrentPage = context?.getString(R.string.holdingsLabel)
        }
        // Reports a page view on every resume, with the current tab label, or an empty string when
        // the label is null.
        mMamboViewModel.onMamboSubmit(
            MamboModel(
                VerbType.VIEW_MAIN_PAGE.verb,
                primaryTab = "UT",
                mainTab = "Trade",
                secondaryTab = mCurrentPage ?: ""
            )
        )

        // Checks the banner with the cached enable flag. loadData checks it again with the status
        // it fetches.
        checkStatusOptedIn(mSmartParkViewModel.isSmartParkEnabled)
    }

    override fun loadData() {
        super.loadData()
        activity?.let { act ->
            mTradeViewModel.getLiveBalanceAccount(
                act,
                false,
                LiveBalanceCallback(this)
            )

            // The limit balance is fetched only when the stored account id equals the cash-trading
            // id. A missing id reads as an empty string, so the call is skipped.
            if (PrefUtil.getInstance(act).getValue(
                    KEY_ACCOUNT_ID,
                    ""
                ) == AccountID.CASH_TRADING.value
            ) {
                mTradeViewModel.getLimitBalance(act, limitBalanceCallback(this))
            }
            mAccountDetailViewModel.getTradeAccountDetail(act, false, tradeAccountDetailCallback(this))
            mSmartParkViewModel.getSmartParkEnableStatus {
                checkStatusOptedIn(it?.enable)
            }
        }
    }

    /**
     * Shows or hides the smart-park banner only when the account has smart park and enable is
     * exactly true. A null or false value leaves the banner untouched, and a null opt-in response
     * counts as not opted in.
     */
    private fun checkStatusOptedIn(enable: Boolean?) {
        if (isAccountHaveSmartPark() && enable == true) {
            mSmartParkViewModel.getSPOptInIndicator {
                showOrHideSmartParkBanner(
                    isApproveAccountOptedIn(
                        it?.optedInSmartPark == true
                    )
                )
            }
        }
    }

    private fun initView() {
        mTradeScreenBinding?.run {
            // The shimmer shows only while no live balance has arrived yet. The balance observer
            // then calls setViewLiveTrade.
            if (mTradeViewModel.mLiveBalanceLivaData.value == null) {
                showShimmer(true)
            }
            tvTradeCartFund.visibility = View.VISIBLE
            tvTradeClick.text = getString(R.string.investLabel)
            layoutCashPlusOld.tvBuyingPowerLabel.text = getString(R.string.buyingPower)
            outstandingFeatureItem.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View?) {
        mTradeScreenBinding?.run {
            when (v) {
                tvTradeClick -> {
                    // Opens company search with arguments marking that it came from the trade
                    // screen.
                    findNavController().navigateWithAnim(
                        R.id.toSearchStockCompanies,
                        bundleOf(
                            "ARG_TRADE_SCREEN" to "Trade",
                            "ARG_TO_TRADE_SCREEN" to true
                        )
                    )
                }
                tvTradeCartFund -> {
                    findNavController().navigateWithAnim(
                        R.id.toGraphCashBasket
                    )
                }
                // Passes the latest limit balance, which is null if loadData never fetched it, as
                // for non-cash-trading accounts.
                layoutCashPlus.tvViewDetail -> {
                    findNavController()
                        .navigateWithAnim(
                            R.id.toAccountDetailFunds,
                            bundleOf("REQUEST_KEY_LIMIT_BALANCE" to mTradeViewModel.mLimitBalanceLivaData.value)
                        )
                }
            }
        }
    }

    private fun initListener() {
        mTradeScreenBinding?.apply {
            tvTradeClick.setOnClickListener(this@TradeFundsScreen)
            tvTradeCartFund.setOnClickListener(this@TradeFundsScreen)
            layoutCashPlus.tvViewDetail.setOnClickListener(this@TradeFundsScreen)

            // The label list is rebuilt on each callback and indexed by position: holdings is 0,
            // orders is 1, cash is 2.
            viewPaperTrade.onPageSelected { position ->
                val list = arrayListOf(
                    context?.getString(R.string.holdingsLabel),
                    context?.getString(R.string.ordersLabel),
                    context?.getString(R.string.cashLabel)
                )
                destinationTab = position
                // The ledger note is visible only at PAGE_CASH_POSITION and hidden on every other
                // page.
                if (position == PAGE_CASH_POSITION) {
                    tvNoteStockAndFundsLedger.visibility = View.VISIBLE
                } else {
                    tvNoteStockAndFundsLedger.visibility = View.GONE
                }
                mCurrentPage = list[position]

                // The first selection after the view is created is the pager's initial page, which
                // onResume already reported. That call only flips the flag, and later selections
                // are reported.
                if (!mIsFirstTime) {
                    list[position]?.let {
                        mMamboViewModel.onMamboSubmit(
                            MamboModel(
                                VerbType.VIEW_MAIN_PAGE.verb,
                                primaryTab = "UT",
                                mainTab = "Trade",
                                secondaryTab = it
                            )
                        )
                    }
                } else {
                    mIsFirstTime = !mIsFirstTime
                }
            }
        }
    }

    private fun initTabLayout() {
        val list = arrayListOf(
            getString(R.string.holdingsLabel),
            getString(R.string.ordersLabel)
        )
        // Fragments are created once and reused when the view is rebuilt. Holdings is index 0 and
        // funds orders is index 1.
        if (mListFragment.isEmpty()) {
            mListFragment = arrayListOf(
                TabTradeHolding(),
                TabTradeOrders.newInstance(ProductFlag.FUNDS)
            )
        }
        mTradeScreenBinding?.run {
            val adapter = ViewPagerAdapter(this@TradeFundsScreen)
            adapter.setListFragment(mListFragment)
            viewPaperTrade.setFixedAdapter(adapter)
            // Tab titles follow the same index order as mListFragment. Clearing the tooltip means
            // a long press on a tab shows no tooltip.
            TabLayoutMediator(
                tabLayoutTrade,
                viewPaperTrade
            ) { tabLayoutHead, position ->
                tabLayoutHead.text = list[position]
                TooltipCompat.setTooltipText(tabLayoutHead.view, null)
            }.attach()
        }
    }

    private fun registerListenerFragmentResult() {
        // Listens on the activity's fragment manager, so a result posted under this key by any
        // fragment there arrives here while this view is alive.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_GO_TO_ORDER,
            viewLifecycleOwner
        )
        { _, bundle ->

            if (mIsDoneOrder && bundle.getString("ARG_TO_TAB_ORDER") == "FUNDS") {
                // The inactive-RSP flow goes to the positions sub-tab, and any other flow goes to
                // orders. The page change has no animation.
                if (bundle.getBoolean(KEY_FLOW_RSP_INACTIVE)) {
                    mTradeScreenBinding?.viewPaperTrade?.setCurrentItem(TradeSubTab.POSITIONS.position, false)
                } else {
                    mTradeScreenBinding?.viewPaperTrade?.setCurrentItem(TradeSubTab.ORDERS.position, false)
                }
            }
            mIsDoneOrder = false
        }
    }

    private fun initObserver() {
        // A "FUNDS" value moves the pager to orders unless orders is already showing. Any other
        // value is ignored.
        mainViewModel.navigateTradeDataMutableLiveData.observe(viewLifecycleOwner) { status ->
            status?.let {
                mTradeScreenBinding?.let {
                    if (it.viewPaperTrade.currentItem != TradeSubTab.ORDERS.position && status == "FUNDS") {
                        openDestinationTab(TradeSubTab.ORDERS.position)
                    }
                }
            }
        }

        // Each live balance is shared with the account view model and converted into mCashBalance.
        // It is displayed once the buying-power flag is also known.
        mTradeViewModel.mLiveBalanceLivaData.observe(viewLifecycleOwner) { liveBalanceModel ->
            setViewLiveTrade()

            tradeAndAccountShareViewModel.setCashBalance(liveBalanceModel)
            mCashBalance = calculateCashBalance(liveBalanceModel)
            showCashBalance()
        }
        tradeAndAccountShareViewModel.mIsShowBuyingPower.observe(viewLifecycleOwner) {
           showCashBalance()
        }
        // After a successful trade, the orders tab scrolls to today and the flag goes back to
        // false, so the scroll runs once per success.
        tradeAndAccountShareViewModel.tradeSuccess.observe(viewLifecycleOwner) {
            if (it != null && it != false) {
                childFragmentManager.fragments.filterIsInstance<TabTradeOrders>().firstOrNull()?.scrollToToDay()
                tradeAndAccountShareViewModel.updateTradeSuccess(false)
            }
        }
    }

    private fun showCashBalance() {
        // Does nothing until both the live balance and the buying-power flag have values. The
        // buying-power view and the cash-plus view are always shown opposite each other: when one
        // is on, the other is off.
        if (mTradeViewModel.mLiveBalanceLivaData.value != null && tradeAndAccountShareViewModel.mIsShowBuyingPower.value != null) {
            val liveBalance = mTradeViewModel.mLiveBalanceLivaData.value ?: LiveBalanceModel()
            val isShowBuyingPower = tradeAndAccountShareViewModel.mIsShowBuyingPower.value ?: false
            showHideCashBalanceStock(isShowBuyingPower, liveBalance)
            initCashPlus(!isShowBuyingPower)
        }
    }

    /**
     * Selects the tab and moves the pager without animation. The scroll to the end is posted so it
     * runs after the page change has been handled.
     */
    fun openDestinationTab(destinationTab: Int, isFrViewEarning: Boolean = false) {
        this.destinationTab = destinationTab
        mTradeScreenBinding?.tabLayoutTrade?.getTabAt(destinationTab)?.select()
        mTradeScreenBinding?.viewPaperTrade?.setCurrentItem(destinationTab, false)
        mTradeScreenBinding?.viewPaperTrade?.post {
            if (isFrViewEarning) {
                scrollToEnd()
            }
        }
    }

    override fun showShimmer(isShow: Boolean) {
        super.showShimmer(isShow)
        isAccountHaveSmartPark()
    }

    companion object {
        /**
         * Index of the cash entry in the label list used by the page-selected callback.
         */
        private const val PAGE_CASH_POSITION = 2

        @JvmStatic
        fun newInstance(): TradeFundsScreen {
            return TradeFundsScreen()
        }
    }
}
