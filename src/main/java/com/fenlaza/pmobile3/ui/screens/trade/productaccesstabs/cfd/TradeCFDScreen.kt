/*
 * Shows the CFD trade area as a pager with a positions page and an orders page, plus a CFD cash
 * and equity balance header. onCreate builds the child fragments, and onViewCreated wires the
 * pager, tabs, listeners, observers and an activity-level fragment result listener, in that order.
 * loadData asks CFDViewModel for the account top data, and its LiveData then drives the balance
 * header. mIsFirstTime and mCurrentPage are shared by onResume and the page callback so each page
 * view is submitted to MamboViewModel once. mIsDoneOrder limits the order-jump result to its first
 * delivery.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.cfd

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.TooltipCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.local.KEY_GO_TO_ORDER
import com.google.android.material.tabs.TabLayoutMediator
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.TradeSubTab
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.onPageSelected
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.model.responseapimodel.AccountDetailCFDTopModel
import com.fenlaza.pmobile3.model.responseapimodel.LiveBalanceModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.trade.common.TradeScreen
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.cfd.tabtrade.TabTradePositionCFD
import com.fenlaza.pmobile3.ui.screens.trade.tabtrade.TabTradeOrders
import com.fenlaza.pmobile3.ui.screens.watchlists.searchcounter.SearchCounterScreen
import com.fenlaza.pmobile3.viewmodels.MainViewModel
import com.fenlaza.pmobile3.viewmodels.accountdetails.CFDViewModel
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel

class TradeCFDScreen : TradeScreen() {

    /**
     * Stays true until the first KEY_GO_TO_ORDER result arrives. onViewCreated does not reset it,
     * so it stays false for the rest of this fragment instance.
     */
    private var mIsDoneOrder = true
    /**
     * Scoped to the dashboard nav graph, so its account data outlives this fragment's view.
     * initView reads it to decide whether to show the shimmer.
     */
    private val mCFDViewModel: CFDViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    private val mainViewModel: MainViewModel by activityViewModels()
    private val mMamboViewModel: MamboViewModel by activityViewModels()
    private var mIsFirstTime = true
    /**
     * Evaluated when the fragment is constructed, before it is attached. context is null at that
     * point, so this starts as null until onResume assigns it.
     */
    private var mCurrentPage: String? = context?.getString(R.string.positionLabel)

    companion object {
        const val CFD = "CFD"

        @JvmStatic
        fun newInstance(): TradeCFDScreen {
            return TradeCFDScreen()
        }
    }

    /**
     * Runs the account-top request only while attached to an activity. Its callback hides the
     * shimmer that initView showed.
     */
    override fun loadData() {
        super.loadData()
        activity?.let {
            mCFDViewModel.getAccountDetailCfdTop(it) {
                showShimmer(false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list order is the page index. Index 0 holds positions and index 1 holds orders,
        // matching the label list in the page callback.
        mListFragment = arrayListOf<BaseFragment>(
            TabTradePositionCFD(),
            TabTradeOrders.newInstance(ProductFlag.CFD)
        )
    }

    override fun onResume() {
        super.onResume()
        isSensitivePage = true
        // On the first resume of a view, the pager is on its first page, so the positions label is
        // reported. Later resumes report whatever page the callback last stored.
        if(mIsFirstTime){
            mCurrentPage = context?.getString(R.string.positionsLabel)
        }
        mMamboViewModel.onMamboSubmit(
            MamboModel(
                verb = VerbType.VIEW_MAIN_PAGE.verb,
                primaryTab = CFD,
                secondaryTab = mCurrentPage?:"",
                mainTab = "Trade"
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before initObserver so that the first page callback of this view only clears the
        // flag. Without it, that page view would be submitted twice, once by onResume and once by
        // the callback.
        mIsFirstTime = true
        initView()
        displaySettingTab()
        initListener()
        initObserver()
        registerListenerFragmentResult()
    }

    private fun registerListenerFragmentResult() {
        // Registered on the activity's fragment manager so results sent from other screens reach
        // it. Tying it to viewLifecycleOwner drops the listener when the view is destroyed.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_GO_TO_ORDER,
            viewLifecycleOwner
        ) { _, result ->
            if (mIsDoneOrder && result.getString("ARG_TO_TAB_ORDER") == CFD) {
                mTradeScreenBinding?.viewPaperTrade?.apply {
                    setCurrentItem(TradeSubTab.ORDERS.position, false)
                }
            }
            // Cleared after any result, even one addressed to a different product.
            mIsDoneOrder = false
        }
    }

    private fun initObserver() {
        // Null values are ignored. The switch to orders happens only for the value CFD and only if
        // orders is not already the current page.
        mainViewModel.navigateTradeDataMutableLiveData.observe(viewLifecycleOwner) {
            tradeDataModel ->
            if (tradeDataModel != null) {
                mTradeScreenBinding?.let {
                    if (it.viewPaperTrade.currentItem != TradeSubTab.ORDERS.position) {
                        if (tradeDataModel == CFD) {
                            openDestinationTab(TradeSubTab.ORDERS.position)
                        }
                    }
                }
            }
        }
        // Each new account snapshot redraws the balance, but only once the buying-power flag has a
        // value. It also refreshes the live trade view and caches availableCash, with null stored
        // as an empty string.
        mCFDViewModel.accountDetailTopLiveData.observe(viewLifecycleOwner) { dataTop ->
            tradeAndAccountShareViewModel.mIsShowBuyingPower.value?.let {
                showHideCashBalanceCFD(it, dataTop)
            }
            setViewLiveTrade()
            mCashBalance = dataTop.availableCash ?: ""
        }
        // Toggling visibility redraws using the last loaded snapshot. Nothing happens before the
        // first snapshot arrives.
        tradeAndAccountShareViewModel.mIsShowBuyingPower.observe(viewLifecycleOwner) {
            isShowBuyingPower ->
            mCFDViewModel.accountDetailTopLiveData.value?.let {
                dataTop ->
                if (isShowBuyingPower) {
                    showHideCashBalanceCFD(true, dataTop)
                } else {
                    showHideCashBalanceCFD(false, dataTop)
                }
            }
        }
        tradeAndAccountShareViewModel.tradeSuccess.observe(viewLifecycleOwner) {
            status ->
            if (status == true) {
                // Only the first TabTradeOrders child found is scrolled.
                val fragments = childFragmentManager.fragments
                for (fragment in fragments) {
                    if (fragment is TabTradeOrders) {
                        fragment.scrollToToDay()
                        break
                    }
                }
                // Resetting the flag to false means one successful trade triggers the scroll once,
                // and a recreated view does not repeat it.
                tradeAndAccountShareViewModel.updateTradeSuccess(false)
            }
        }
        mTradeScreenBinding?.viewPaperTrade?.onPageSelected {
            position->
            val listTab = arrayListOf(
                context?.getString(R.string.positionsLabel),
                context?.getString(R.string.ordersLabel)
            )
            mCurrentPage = listTab[position]
            if (!mIsFirstTime){
                listTab[position]?.let {
                    mMamboViewModel.onMamboSubmit(
                        MamboModel(
                            verb = VerbType.VIEW_MAIN_PAGE.verb,
                            primaryTab = CFD,
                            mainTab = "Trade",
                            secondaryTab = it
                        )
                    )
                }
            }else{
                // Goes from true to false once per view. Later resumes report the last
                // selected page.
                mIsFirstTime = !mIsFirstTime
            }
        }
    }

    /**
     * Converts the CFD top model into the LiveBalanceModel expected by the overload. It then
     * initialises the cash-plus area with the inverse of isShow.
     */
    fun showHideCashBalanceCFD(isShow: Boolean, accountDetailCFDTopModel: AccountDetailCFDTopModel) {
        val liveBalance = LiveBalanceModel(
            cashBalance = accountDetailCFDTopModel.availableCash,
            equityBalance = accountDetailCFDTopModel.equityBalance,
            maintenanceMargin = accountDetailCFDTopModel.maintenanceMargin
        )
        showHideCashBalanceCFD(isShow, liveBalance)
        initCashPlus(!isShow)
    }


    private fun initView() {
        mTradeScreenBinding?.let {
            // The shimmer is shown only when no data is cached yet. Returning to a view with data
            // already loaded skips it.
            if (mCFDViewModel.accountDetailTopLiveData.value == null) {
                showShimmer(true)
            }
            it.tvTradeCartFund.visibility = View.GONE
            it.tvTradeClick.text = getString(R.string.tradeLabel)
            it.layoutCashPlusOld.tvBuyingPowerLabel.setText(R.string.equityBalanceLabel)
            it.accountDetailFeatureItem.visibility = View.VISIBLE
        }
        removeSmartPark()
    }

    override fun onClick(v: View?) {
        mTradeScreenBinding?.let {
            when (v) {
                it.tvTradeClick -> {
                    // These arguments tell SearchCounterScreen that it was opened from Trade, with
                    // the all-watchlist group and trade-screen flags set.
                    val bundle = bundleOf(
                        "ARG_TRADE_SCREEN" to "Trade",
                        "IS_GROUP_WL_ALL" to true,
                        "ARG_TO_TRADE_SCREEN" to true
                    )
                    SearchCounterScreen.openFragment(this, bundle)
                }

                it.layoutCashPlus.tvViewDetail -> {
                    // The detail link opens the CFD account detail destination from the clicked
                    // view's nav controller.
                    v?.findNavController()?.navigateWithAnim(R.id.toAccountDetailCFD)
                }
            }
        }
    }

    private fun initListener() {
        mTradeScreenBinding?.let {
            it.tvTradeClick.setOnClickListener(this)
            it.layoutCashPlus.tvViewDetail.setOnClickListener(this)
        }
    }

    /**
     * Labels are looked up by page index in the mediator callback. Tab text comes from this list,
     * while the fragment list sets the pages.
     */
    private fun displaySettingTab() {
        val listTab = arrayListOf(
            getString(R.string.positionsLabel),
            getString(R.string.ordersLabel),
            getString(R.string.cashLabel)
        )
        mTradeScreenBinding?.let {
            val mViewPagerAdapter = ViewPagerAdapter(this)
            mViewPagerAdapter.setListFragment(mListFragment)

            it.viewPaperTrade.apply {
                setFixedAdapter(mViewPagerAdapter)
            }

            TabLayoutMediator(
                it.tabLayoutTrade,
                it.viewPaperTrade
            ) { tab, position ->
                tab.text = listTab[position]
                // Clearing the tooltip stops a long press from popping up the tab label.
                TooltipCompat.setTooltipText(tab.view, null)
            }.attach()
        }
    }

    /**
     * Selects the tab first and then moves the pager without animation. When the binding is null,
     * both calls are skipped.
     */
    fun openDestinationTab(destinationTab: Int) {
        mTradeScreenBinding?.tabLayoutTrade?.getTabAt(destinationTab)?.select()
        mTradeScreenBinding?.viewPaperTrade?.setCurrentItem(destinationTab, false)
    }
}
