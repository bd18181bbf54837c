/*
 * Shows the bond trading tab of the trade area: a two-page pager of bond positions and bond
 * orders, with a cash and buying-power header above it. Data comes from the shared trade, account
 * and ticket view models. loadData requests the balances, and the observers redraw the header as
 * LiveData values arrive. onViewCreated must fill the tab titles before the page listener reads
 * them. Page views are reported to MamboViewModel, and onResume and the first page-selection
 * callback share mIsFirstTime so the first page is sent once. Fragment results on the activity's
 * manager, plus order-success flags, can switch the pager straight to the orders page.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.bond

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.TooltipCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.constant.AccountType
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.onPageSelected
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_ID
import com.fenlaza.pmobile3.local.KEY_GO_TO_ORDER_BONDS
import com.fenlaza.pmobile3.local.KEY_GO_TO_SUBSCRIPTION_ORDER
import com.fenlaza.pmobile3.local.KEY_IS_FROM_SUBSCRIPTION_ORDER
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.model.responseapimodel.LiveBalanceModel
import com.fenlaza.pmobile3.ui.screens.trade.common.TradeScreen
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.bond.tabtradebond.TabTradePositionBond
import com.fenlaza.pmobile3.ui.screens.trade.tabtrade.TabTradeOrders
import com.fenlaza.pmobile3.ui.screens.watchlists.searchcounter.SearchCounterScreen
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeAndAccountShareViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketShareViewModel

class TradeBondScreen : TradeScreen() {

    private val mTradeTicketShareViewModel : TradeTicketShareViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    val mTradeAndAccountShareViewModel: TradeAndAccountShareViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    /**
     * Starts true and is only ever set to false, so the order-success observer can move to the
     * orders page at most once per fragment instance.
     */
    private var mIsDoneOrder : Boolean = true
    private val mMamboViewModel by activityViewModels<MamboViewModel>()
    private val mListTab = arrayListOf<String>()
    private var mIsFirstTime = true
    /**
     * Fragment context is null while the constructor runs, so on first display onResume overwrites
     * this value; later it holds the title of the last selected page.
     */
    private var mCurrentPage: String? = context?.getString(R.string.positionLabel)

    companion object {
        // Pager page indices; INDEX_OF_ORDER_TAB must match the orders fragment's position in
        // mListFragment.
        const val INDEX_OF_POSITION = 0
        const val INDEX_OF_ORDER_TAB = 1
        const val INDEX_OF_CASH = 2
        const val BONDS = "Bonds"

        @JvmStatic
        fun newInstance() = TradeBondScreen()
    }

    override fun loadData() {
        super.loadData()
        activity?.let {
            // The callback shows the shimmer while the live balance loads and hides it when
            // loading ends.
            mTradeViewModel.getLiveBalanceAccount(it, false) { isLoading -> showShimmer(isLoading) }
            // Limit balance is requested only for cash trading accounts, which is the value
            // navigateToAccountDetail later passes on.
            if (PrefUtil.getInstance(it).getValue(KEY_ACCOUNT_ID, "") == AccountType.CASH_TRADING.accountType) {
                mTradeViewModel.getLimitBalance(it) { }
            }
            mAccountDetailViewModel.getTradeAccountDetail(it, false) { }
        }
    }

    override fun onResume() {
        super.onResume()
        // On first display, reports the positions page, since the first page-selection callback is
        // skipped; after that, mCurrentPage holds the last page the user chose.
        if (mIsFirstTime) {
            mCurrentPage = context?.getString(R.string.positionsLabel)
        }
        mMamboViewModel.onMamboSubmit(
            MamboModel(
                verb = VerbType.VIEW_MAIN_PAGE.verb,
                primaryTab = BONDS,
                mainTab = "Trade",
                secondaryTab = mCurrentPage ?: ""
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset on every view creation so the first page callback from the new pager is not
        // reported again.
        mIsFirstTime = true
        this.initView()
        this.initObserver()
        // Must run before initListener because the page callback reads mListTab, which this step
        // fills.
        this.displaySettingTab()
        this.initListener()
        registerListenerFragmentResult()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Starts the screen-loading trace as soon as the fragment attaches, before any view work.
        FirebasePerformanceManager.createAndStartTracePerformance("[screen_loading]trade_bond_screen")
    }

    private fun initView() {
        this.mTradeScreenBinding?.let { binding ->
            if (this.mTradeViewModel.mLiveBalanceLivaData.value == null) this.showShimmer(true)
            binding.tvTradeCartFund.visibility = View.GONE
            binding.tvTradeClick.text = getString(R.string.tradeLabel)
            binding.layoutDepositFund.layoutDepositFundDetail.visibility = View.GONE
            binding.outstandingFeatureItem.visibility = View.VISIBLE
            this.showBuyingPower()
        }
        removeSmartPark()
    }

    private fun initObserver() {
        // Any emission clears mIsDoneOrder, so replays after view recreation never switch pages
        // again; only a first "TRADE_STOCK" value jumps to the orders page.
        mTradeTicketShareViewModel.mOrderSuccessfullyTradeFlagDataShare.observe(viewLifecycleOwner) {
            if (mIsDoneOrder) {
                if (it == "TRADE_STOCK") {
                    mTradeScreenBinding?.viewPaperTrade?.setCurrentItem(INDEX_OF_ORDER_TAB, false)
                }
            }
            mIsDoneOrder = false
        }
        this.mTradeViewModel.mLiveBalanceLivaData.observe(viewLifecycleOwner) { liveBalanceModel ->
            this.setViewLiveTrade()
            tradeAndAccountShareViewModel.setCashBalance(liveBalanceModel)
            // The computed balance is kept in the base class's mCashBalance before showCashBalance
            // redraws the header.
            mCashBalance = this.calculateCashBalance(liveBalanceModel)
            this.showCashBalance()
        }
        // Toggling buying power redraws the header only once a live balance is also present; see
        // showCashBalance.
        this.tradeAndAccountShareViewModel.mIsShowBuyingPower.observe(viewLifecycleOwner) {
            this.showCashBalance()
        }

        tradeAndAccountShareViewModel.tradeSuccess.observe(viewLifecycleOwner) { isTradeSuccess ->
            if (isTradeSuccess == true) {
                childFragmentManager.fragments.filterIsInstance<TabTradeOrders>().firstOrNull()?.scrollToToDay()
                // Resetting the flag to false keeps a replayed true value from scrolling the
                // orders list again.
                tradeAndAccountShareViewModel.updateTradeSuccess(false)
            }
        }
    }

    /**
     * Runs only when both the live balance and the buying-power flag have values, so whichever
     * arrives last draws the header. The cash-plus block shows exactly when buying power is
     * hidden.
     */
    private fun showCashBalance() {
        if (this.mTradeViewModel.mLiveBalanceLivaData.value != null && this.tradeAndAccountShareViewModel.mIsShowBuyingPower.value != null) {
            val liveBalanceModel = this.mTradeViewModel.mLiveBalanceLivaData.value
            val isShowBuyingPower = this.tradeAndAccountShareViewModel.mIsShowBuyingPower.value ?: false
            this.showHideCashBalanceStock(isShowBuyingPower, liveBalanceModel ?: LiveBalanceModel())
            this.initCashPlus(!isShowBuyingPower)
        }
    }

    override fun onClick(v: View?) {
        this.mTradeScreenBinding?.run {
            // Both views share this fragment as their listener; other views are ignored.
            if (v == this.tvTradeClick) this@TradeBondScreen.navigateToSearchBond()
            else if (v == this.layoutCashPlus.tvViewDetail) this@TradeBondScreen.navigateToAccountDetail()
        }
    }

    private fun navigateToSearchBond() {
        SearchCounterScreen.openFragment(this, bundleOf("ARG_TRADE_SCREEN" to "Trade", "IS_GROUP_WL_ALL" to true))
    }

    private fun navigateToAccountDetail() {
        // The current product access name is used as the title of the account detail screen.
        val tradeTitle = this.mTradeAndAccountShareViewModel.mCurrentProductAccessLiveData.value?.name
        mTradeScreenBinding?.run {
            findNavController().navigateWithAnim(
                R.id.toAccountDetailBonds, bundleOf(
                    "TRADE_TITLE_ARG" to tradeTitle,
                    "REQUEST_KEY_LIMIT_BALANCE" to this@TradeBondScreen.mTradeViewModel.mLimitBalanceLivaData.value
                )
            )
        }
    }

    private fun initListener() {
        this.mTradeScreenBinding?.run {
            this.tvTradeClick.setOnClickListener(this@TradeBondScreen)
            this.layoutCashPlus.tvViewDetail.setOnClickListener(this@TradeBondScreen)
            this.viewPaperTrade.onPageSelected {
                // The cash page shows the bond cash note with its colours and divider; every other
                // page hides both.
                if (it == INDEX_OF_CASH) {
                    context?.let { context ->
                        tvNoteStockAndFundsLedger.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimaryVariant2))
                        tvNoteStockAndFundsLedger.setTextColor(ContextCompat.getColor(context, R.color.colorRegular))
                    }
                    tvNoteStockAndFundsLedger.text = getString(R.string.noteCashBondsLabel)
                    tvNoteStockAndFundsLedger.visibility = View.VISIBLE
                    viewLineBonds.visibility = View.VISIBLE
                } else {
                    tvNoteStockAndFundsLedger.visibility = View.GONE
                    viewLineBonds.visibility = View.GONE
                }
                // Stored so that onResume reports the page the user was on when the screen comes
                // back.
                mCurrentPage = mListTab.getOrNull(it)
                // The first page selection is already tracked in onResume
                if (!mIsFirstTime) {
                    mMamboViewModel.onMamboSubmit(
                        MamboModel(
                            verb = VerbType.VIEW_MAIN_PAGE.verb,
                            primaryTab = BONDS,
                            mainTab = "Trade",
                            secondaryTab = mListTab.getOrNull(it).orEmpty()
                        )
                    )
                } else {
                    // Skips the pager's first selection after view creation and flips the flag so
                    // later selections are reported.
                    mIsFirstTime = !mIsFirstTime
                }
            }
        }
    }

    private fun displaySettingTab() {
        this.activity?.let {
            val accountType = PrefUtil.getInstance(it).getValue(KEY_ACCOUNT_ID, "")
            val listTabID: ArrayList<String>
            // Both account types get the same two titles, positions then orders, and these titles
            // drive the tab labels and tracking.
            if (accountType == AccountType.CASH_TRADING.accountType) listTabID = arrayListOf(
                getString(R.string.positionsLabel), getString(R.string.ordersLabel))
            else listTabID = arrayListOf(getString(R.string.positionsLabel), getString(R.string.ordersLabel))
            mListTab.clear()
            mListTab.addAll(listTabID)
            // The page fragments are built only once per fragment instance, so a recreated view
            // reuses the existing positions and orders pages.
            if (this.mListFragment.isEmpty()) {
                if (accountType == AccountType.CASH_TRADING.accountType) this.mListFragment = (
                    arrayListOf(TabTradePositionBond(), TabTradeOrders.newInstance(ProductFlag.BONDS))
                )
                else this.mListFragment = arrayListOf(TabTradePositionBond(), TabTradeOrders.newInstance(ProductFlag.BONDS))
            }
            this.mTradeScreenBinding?.run {
                val adapter = ViewPagerAdapter(this@TradeBondScreen)
                adapter.setListFragment(this@TradeBondScreen.mListFragment)
                viewPaperTrade.setFixedAdapter(adapter)
                // Swiping is off, so the page changes only through tab taps, openDestinationTab or
                // the result listeners.
                viewPaperTrade.isUserInputEnabled = false
                TabLayoutMediator(this.tabLayoutTrade, viewPaperTrade) { tab, position ->
                    tab.text = listTabID[position]
                    // Clearing the tooltip stops the tab title from showing again as a long-press
                    // tooltip.
                    TooltipCompat.setTooltipText(tab.view, null)
                }.attach()
            }
        }
    }

    private fun showBuyingPower() {
        this.mTradeScreenBinding?.run {
            this.layoutCashPlusOld.tvBuyingPowerLabel.text = getString(R.string.buyingPower)
            val type = PrefUtil.getInstance(requireContext()).getValue(KEY_ACCOUNT_ID, "")
            // Share financing accounts hide both the buying-power label and its amount.
            if (type == AccountType.SHARE_FINANCING.accountType) {
                this.layoutCashPlusOld.tvBuyingPowerLabel.visibility = View.GONE
                this.layoutCashPlusOld.tvBuyingPower.visibility = View.GONE
            }
        }
    }

    private fun registerListenerFragmentResult() {
        // Listens on the activity's fragment manager, so other screens can post this result; the
        // listener is removed when this view's lifecycle ends.
        this.activity?.supportFragmentManager?.setFragmentResultListener(KEY_GO_TO_ORDER_BONDS, viewLifecycleOwner) { _, bundle ->
            val toTab = bundle.getString("ARG_TO_TAB_ORDER")
            if (toTab == "BONDS") {
                // For bond orders, this jumps to the orders page and forwards the notification
                // parcelable under its own key for the orders tab to consume. Only then, if the
                // sender set the subscription flag, is the subscription-order result posted.
                mTradeScreenBinding?.viewPaperTrade?.setCurrentItem(INDEX_OF_ORDER_TAB, false)
                activity?.supportFragmentManager?.setFragmentResult("KEY_IS_FROM_ALERT_ORDER_NOTIFICATION_BONDS",
                    bundleOf("KEY_IS_FROM_ALERT_ORDER_NOTIFICATION_BONDS" to bundle.getParcelable<Parcelable>("KEY_IS_FROM_ALERT_ORDER_NOTIFICATION_BONDS")))
                if (bundle.getBoolean(KEY_IS_FROM_SUBSCRIPTION_ORDER)) {
                    activity?.supportFragmentManager?.setFragmentResult(KEY_GO_TO_SUBSCRIPTION_ORDER, bundleOf(KEY_IS_FROM_SUBSCRIPTION_ORDER to true))
                }
            }
            // Set for every result received, whichever tab was requested, so the order-success
            // observer can no longer switch pages afterwards.
            mIsDoneOrder = false
        }
    }

    /**
     * Selects the tab and moves the pager without animation. The index is expected to be one of
     * the page constants; an index with no tab leaves the tab selection unchanged.
     */
    fun openDestinationTab(destinationTab: Int) {
        this.mTradeScreenBinding?.tabLayoutTrade?.getTabAt(destinationTab)?.select()
        this.mTradeScreenBinding?.viewPaperTrade?.setCurrentItem(destinationTab, false)
    }

}
