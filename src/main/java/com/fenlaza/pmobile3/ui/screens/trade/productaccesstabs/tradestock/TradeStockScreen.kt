/*
 * Builds the stock trading screen on top of the shared TradeScreen base. It shows a two-page pager
 * of positions and orders, plus buying-power and cash-balance panels. onViewCreated sets up views,
 * tabs, observers, click listeners and fragment-result listeners in that order. loadData requests
 * account detail; its arrival triggers a live-balance request, and that result updates the cash
 * balance, which is also shared through the nav-graph view model. mIsFirstTime and mCurrentPage
 * are shared between onResume and the pager callback so that each page view is reported to the
 * Mambo view model once.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.tradestock

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.TooltipCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.constant.AccountType
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_ID
import com.fenlaza.pmobile3.local.KEY_GO_TO_ORDER
import com.fenlaza.pmobile3.local.KEY_GO_TO_TAB_PORTFOLIO_FROM_CONTAINER_TRADE
import com.fenlaza.pmobile3.local.KEY_GO_TO_TAB_PORTFOLIO_FROM_POSITION_TRADE
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.trade.common.TradeScreen
import com.fenlaza.pmobile3.ui.screens.trade.tabtrade.TabTradeOrders
import com.fenlaza.pmobile3.ui.screens.trade.tabtrade.TabTradePositions
import com.fenlaza.pmobile3.ui.screens.watchlists.searchcounter.SearchCounterScreen
import com.fenlaza.pmobile3.viewmodels.MainViewModel
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeAndAccountShareViewModel

class TradeStockScreen : TradeScreen() {

  companion object {
    @JvmStatic
    fun newInstance() = TradeStockScreen()

    /**
     * Pager index of the orders page; displaySettingTab puts positions at 0 and orders at 1, so
     * these constants must follow that order.
     */
    const val INDEX_OF_ORDER_TAB = 1
    const val INDEX_OF_POSITION = 0

    const val REQUEST_KEY_LIMIT_BALANCE = "REQUEST_KEY_LIMIT_BALANCE"
  }

  /**
   * Last selected or requested page index, written by both the pager callback and
   * openDestinationTab.
   */
  var destinationTab = 0
  /**
   * Scoped to the dashboard navigation graph, so other screens in that graph share the same
   * instance; navigateToAccountDetail reads the current product access name from it.
   */
  val mTradeAndAccountShareViewModel: TradeAndAccountShareViewModel by navGraphViewModels(
      R.id.nav_graph_dash_board
  )

  private val mainViewModel: MainViewModel by activityViewModels()

  /**
   * Lets the KEY_GO_TO_ORDER result switch pages only once, because the listener sets this to
   * false after the first result and nothing in this class resets it.
   */
  private var mIsDoneOrder: Boolean = true

  private val mMamboViewModel: MamboViewModel by activityViewModels()

  /**
   * Stays true until the pager reports its first selection, so that initial page is not reported
   * again after onResume has already reported it.
   */
  private var mIsFirstTime = true
  /**
   * A fragment has no context while it is being constructed, so this starts as null until onResume
   * fills it in.
   */
  private var mCurrentPage: String? = context?.getString(R.string.positionsLabel)

  override fun loadData() {
    super.loadData()
    activity?.let {
      // Limit balance is requested only for cash trading accounts; every other account id skips
      // it.
      if ((PrefUtil.getInstance(it).getValue(KEY_ACCOUNT_ID, "") == AccountType.CASH_TRADING.accountType)) {
        mTradeViewModel.getLimitBalance(it, ::showShimmer)
      }

      // The account detail result is observed in initObserver, where it starts the live balance
      // request.
      mAccountDetailViewModel.getTradeAccountDetail(it, false, ::showShimmer)
      mSmartParkViewModel.getSmartParkEnableStatus { smartParkEnabledModel ->
        checkStatusOptedIn(smartParkEnabledModel?.enable)
      }
    }

  }

  private fun checkStatusOptedIn(
      enable: Boolean?
  ) {
    // The opt-in indicator is fetched only when both conditions hold, with a null enable flag
    // counting as disabled and a missing optedInSmartPark value treated as false.
    if (isAccountHaveSmartPark() && enable == true) {
      mSmartParkViewModel.getSPOptInIndicator { it ->
        showOrHideSmartParkBanner(isApproveAccountOptedIn(it?.optedInSmartPark ?: false))
      }
    }
  }


  override fun onResume() {
    super.onResume()
    isSensitivePage = true
    if (mIsFirstTime) {
      // Set to the positions title because the pager callback does not report the first selection.
      this.mCurrentPage = context?.getString(R.string.positionsLabel)
    }
    // Uses the cached enable status instead of making a new request.
    checkStatusOptedIn(mSmartParkViewModel.isSmartParkEnabled)
    // An empty string is sent when the page title is still null.
    mMamboViewModel.onMamboSubmit(MamboModel(VerbType.VIEW_MAIN_PAGE.verb, secondaryTab = mCurrentPage ?: "",mainTab = "Trade",primaryTab = "Stocks"))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Reset here so that a recreated view again skips reporting its first pager selection.
    mIsFirstTime = true
    initView()
    displaySettingTab()
    initObserver()
    initListener()
    registerListenerFragmentResult()
  }

  override fun showShimmer(isShow: Boolean) {
    super.showShimmer(isShow)
  }

  private fun registerListenerFragmentResult() {
    // Registered on the activity's fragment manager so that results set by other fragments reach
    // it; tying it to viewLifecycleOwner removes it when the view is destroyed.
    activity?.supportFragmentManager?.setFragmentResultListener(KEY_GO_TO_ORDER, viewLifecycleOwner) { _, bundle ->
      if (mIsDoneOrder) {
        bundle.getString("ARG_TO_TAB_ORDER")?.let {
          if (it == "STOCK") {
            // Only the "STOCK" target switches to orders, without smooth scrolling.
            mTradeScreenBinding?.viewPaperTrade?.setCurrentItem(INDEX_OF_ORDER_TAB, false)
          }
        }
      }
      mIsDoneOrder = false
    }
  }

  private fun initObserver() {
    mainViewModel.navigateTradeDataMutableLiveData.observe(viewLifecycleOwner) {
      if (it != null) {
        // Skipped when the binding is gone or the orders page is already showing; only the value
        // "STOCK" opens the orders page.
        if (mTradeScreenBinding != null && mTradeScreenBinding?.viewPaperTrade?.currentItem != INDEX_OF_ORDER_TAB) {
          if (it == "STOCK") {
            openDestinationTab(INDEX_OF_ORDER_TAB, false)
          }
        }
      }
    }
    mTradeViewModel.mLiveBalanceLivaData.observe(viewLifecycleOwner) { liveBalanceModel ->
      FirebasePerformanceManager.createAndStartTracePerformance("[screen_loading]trade_screen")
      setViewLiveTrade()
      tradeAndAccountShareViewModel.setCashBalance(liveBalanceModel)
      // The balance is both shared through the nav-graph view model and kept locally as
      // mCashBalance.
      mCashBalance = calculateCashBalance(liveBalanceModel)
    }

    mAccountDetailViewModel.mListAccountDetailLiveData.observe(viewLifecycleOwner) {
      activity?.let {
        // Every account detail emission requests a fresh live balance.
        mTradeViewModel.getLiveBalanceAccount(
            it,
            false
        ) { isLoadingLiveBalance -> showShimmer(isLoadingLiveBalance) }
      }
    }

    tradeAndAccountShareViewModel.mIsShowBuyingPower.observe(viewLifecycleOwner) {
      // Does nothing until a live balance has arrived; the cash plus panel receives the opposite
      // of the buying power flag.
      val liveBalanceModel = mTradeViewModel.mLiveBalanceLivaData.value
      if (liveBalanceModel != null) {
        showHideCashBalanceStock(it, liveBalanceModel)
        initCashPlus(!it)
      }
    }

    tradeAndAccountShareViewModel.tradeSuccess.observe(viewLifecycleOwner) {
      if (it != null && it) {
        // Finds the orders page among the child fragments; if it has not been created yet, nothing
        // scrolls.
        val orderTabFragment = this.childFragmentManager.fragments.find { fragment -> fragment is TabTradeOrders } as? TabTradeOrders
        orderTabFragment?.scrollToToDay()
        // Clearing the flag makes the scroll happen once per successful trade.
        tradeAndAccountShareViewModel.updateTradeSuccess(false)
      }
    }
  }

  private fun initView() {
    mTradeScreenBinding?.let {
      it.tvTradeCartFund.visibility = View.GONE
      it.tvTradeClick.text = getString(R.string.tradeLabel)
      showBuyingPower()
      it.outstandingFeatureItem.visibility = View.VISIBLE
      it.realizedPLFeatureItem.visibility = View.VISIBLE

    }
  }

  override fun onClick(v: View?) {
    mTradeScreenBinding?.run {
      // Only the two views registered in initListener are handled; clicks from any other view are
      // ignored.
      when (v) {
        tvTradeClick -> navigateToSearchStock()
        layoutCashPlus.tvViewDetail -> navigateToAccountDetail()

      }
    }
  }

  private fun navigateToSearchStock() {
    val args = bundleOf(
        "ARG_TRADE_SCREEN" to "Trade",
        "IS_GROUP_WL_ALL" to true,
        "ARG_TO_TRADE_SCREEN" to true
    )
    SearchCounterScreen.openFragment(this, args)
  }

  private fun navigateToAccountDetail() {
    // This is null when no product access has been set, and that null is passed on as the title.
    val accountTitle = mTradeAndAccountShareViewModel.mCurrentProductAccessLiveData.value?.name

    mTradeScreenBinding?.let {
      findNavController().navigateWithAnim(
          R.id.toAccountDetail, bundleOf(
          "TRADE_TITLE_ARG" to accountTitle,
          REQUEST_KEY_LIMIT_BALANCE to mTradeViewModel.mLimitBalanceLivaData.value,
          "IS_GROUP_WL_ALL" to true
      ))
    }
  }

  private fun initListener() {
    mTradeScreenBinding?.run {
      tvTradeClick.setOnClickListener(this@TradeStockScreen)
      layoutCashPlus.tvViewDetail.setOnClickListener(this@TradeStockScreen)

      // When a container screen asks for the portfolio, this selects the positions tab, forwards a
      // result under the position key, and reloads the orders page if it exists.
      activity?.supportFragmentManager?.setFragmentResultListener(KEY_GO_TO_TAB_PORTFOLIO_FROM_CONTAINER_TRADE, viewLifecycleOwner)
      { _, _ ->
        tabLayoutTrade.getTabAt(INDEX_OF_POSITION)?.select()
        activity?.supportFragmentManager?.setFragmentResult(KEY_GO_TO_TAB_PORTFOLIO_FROM_POSITION_TRADE, bundleOf())
        (this@TradeStockScreen.childFragmentManager.fragments.find { fragment -> fragment is TabTradeOrders } as? TabTradeOrders)?.loadData()
      }
    }
  }

  private fun displaySettingTab() {
    val activity = activity ?: return
    val accountId = PrefUtil.getInstance(activity).getValue(KEY_ACCOUNT_ID, "")
    // Pages are built only once, so a recreated view reuses the existing fragments; both account
    // branches currently build the same list.
    if (mListFragment.isEmpty()) {
      mListFragment = if (accountId == AccountType.CASH_TRADING.accountType) {
        arrayListOf<BaseFragment>(
            TabTradePositions.newInstance(true),
            TabTradeOrders.newInstance(ProductFlag.STOCK),
        )
      } else {
        arrayListOf(
            TabTradePositions.newInstance(true),
            TabTradeOrders.newInstance(ProductFlag.STOCK),
        )
      }
    }

    // Titles are matched to the fragment list by index, and TabLayoutMediator and the page
    // callback look them up by position, so both lists must have the same length.
    val listTitleFragment = if (accountId == AccountType.CASH_TRADING.accountType) {
      arrayListOf(
          getString(R.string.positionsLabel),
          getString(R.string.ordersLabel)
      )
    } else {
      arrayListOf(
          getString(R.string.positionsLabel),
          getString(R.string.ordersLabel)
      )
    }

    mTradeScreenBinding?.let {
      val viewPagerAdapter = ViewPagerAdapter(this).apply { setListFragment(mListFragment) }
      it.viewPaperTrade.setFixedAdapter(viewPagerAdapter)
      // Swiping is disabled, so pages change only through tab taps or code.
      it.viewPaperTrade.isUserInputEnabled = false
      TabLayoutMediator(it.tabLayoutTrade, it.viewPaperTrade) { tab, index ->
        tab.text = listTitleFragment[index]
        // Removes the tooltip that tabs get by default.
        TooltipCompat.setTooltipText(tab.view, null)
      }.attach()

      it.viewPaperTrade.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
          mCurrentPage = listTitleFragment[position]
          destinationTab = position
          // The first selection is already reported from onResume
          if (!mIsFirstTime) {
            mMamboViewModel.onMamboSubmit(MamboModel(VerbType.VIEW_MAIN_PAGE.verb, secondaryTab = listTitleFragment[position],mainTab = "Trade",primaryTab = "Stocks"))
          } else {
            // Flips to false after the first selection so that later selections are reported.
            mIsFirstTime = !mIsFirstTime
          }
        }
      })
    }
  }

  fun openDestinationTab(destinationTab: Int, isFrViewEarning: Boolean = false) {
    this.destinationTab = destinationTab
    // Selects both the tab and the pager item, the pager without smooth scrolling.
    mTradeScreenBinding?.tabLayoutTrade?.getTabAt(destinationTab)?.select()
    mTradeScreenBinding?.viewPaperTrade?.setCurrentItem(destinationTab, false)
    // Posting defers scrollToEnd until after the page change has been processed; when
    // isFrViewEarning is false nothing more happens.
    mTradeScreenBinding?.viewPaperTrade?.post {
      when (isFrViewEarning) {
        true -> scrollToEnd()
        else -> {
        }
      }
    }
  }

  fun showBuyingPower() {
    mTradeScreenBinding?.let {
      val word = getString(R.string.buyingPower)
      // Hidden only for share financing accounts; any other id, including the empty default, shows
      // it.
      val isShowBuyingPower =
          PrefUtil.getInstance(requireContext()).getValue(KEY_ACCOUNT_ID, "") != AccountType.SHARE_FINANCING.accountType

      it.layoutCashPlus.tvBuyingPowerLabel.visibility = when (isShowBuyingPower) {
        true -> View.VISIBLE
        else -> View.GONE
      }
      it.layoutCashPlus.tvBuyingPowerLabel.text = word
      it.layoutCashPlus.tvBuyingPower.visibility = when (isShowBuyingPower) {
        true -> View.VISIBLE
        else -> View.GONE
      }

      // The old cash plus layout gets the same visibility and label, so both layouts stay in step.
      it.layoutCashPlusOld.tvBuyingPowerLabel.visibility = when (isShowBuyingPower) {
        true -> View.VISIBLE
        else -> View.GONE
      }
      it.layoutCashPlusOld.tvBuyingPowerLabel.text = word
      it.layoutCashPlusOld.tvBuyingPower.visibility = when (isShowBuyingPower) {
        true -> View.VISIBLE
        else -> View.GONE
      }
    }
  }
}
