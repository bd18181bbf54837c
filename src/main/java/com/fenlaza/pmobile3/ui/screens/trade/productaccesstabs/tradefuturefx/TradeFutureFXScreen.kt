/*
 * Shows the futures/FX trading screen on the shared TradeScreen layout. It has a pager with a
 * positions tab and an orders tab, a balance panel filled from the account-detail view model, and
 * buttons that lead to conversion, search and account detail. onViewCreated sets up views,
 * observers, listeners, tabs and a fragment-result listener, in that order. loadData requests the
 * account detail, and its live data then fills the shared view model and the balance panel. The
 * orders tab can be reached by a KEY_GO_TO_ORDER fragment result, by a navigation value from
 * MainViewModel, or by openDestinationTab, and page views are reported to MamboViewModel.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.tradefuturefx

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.TooltipCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.viewpager2.widget.ViewPager2
import com.fenlaza.pmobile3.local.KEY_GO_TO_ORDER
import com.google.android.material.tabs.TabLayoutMediator
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.NameScreenToSearch
import com.fenlaza.pmobile3.constant.ProductAccessType
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.TradeSubTab
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.model.responseapimodel.AccountDetailFeatureFxDataModel
import com.fenlaza.pmobile3.model.responseapimodel.LiveBalanceModel
import com.fenlaza.pmobile3.ui.screens.trade.common.TradeScreen
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.tradefuturefx.tabtrade.TabTradeFeaturePosition
import com.fenlaza.pmobile3.ui.screens.trade.tabtrade.TabTradeOrders
import com.fenlaza.pmobile3.viewmodels.MainViewModel
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeAndAccountShareViewModel

class TradeFutureFXScreen : TradeScreen() {

    private val mTradeAndAccountShareViewModel: TradeAndAccountShareViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    /**
     * Starts true and is set false after the first fragment result of any content. Only that first
     * result can switch the pager, and later ones are ignored for the life of this fragment
     * instance.
     */
    private var isDoneOrder = true

    private val mamboViewModel: MamboViewModel by activityViewModels()
    /**
     * The first onPageSelected call only flips this flag. Events are submitted from the second
     * call on, so the page shown at start is left to onResume to report.
     */
    private var isFirstTime = true
    /**
     * The property initializer runs before the fragment is attached, so context is null here and
     * this starts as null. onResume then reports the Positions page until a page is selected.
     */
    private var mCurrentPage: String? = context?.getString(R.string.positionsLabel)
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Requests the futures/FX account detail with an empty callback, because the result arrives
     * through mAccountDetailFeatureFtLiveData observed in initObserver. Nothing is requested when
     * no activity is attached.
     */
    override fun loadData() {
        super.loadData()
        activity?.let {
            mAccountDetailViewModel.getTradeAccountDetailFeatureFT(it) { }
        }
        AppsflyerManager.sendEvent(context, "trade_futFx", hashMapOf())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObserver()
        initListener()
        displaySettingTab()
        registerListenerFragmentResult()
    }

    private fun registerListenerFragmentResult() {
        // The listener is on the activity's fragment manager and tied to viewLifecycleOwner, so
        // results posted by other fragments under KEY_GO_TO_ORDER reach this view only while it is
        // started. Only the value "FUTURE_FX" under ARG_TO_TAB_ORDER moves the pager, without
        // animation, to the orders position.
        activity?.supportFragmentManager?.setFragmentResultListener(KEY_GO_TO_ORDER, viewLifecycleOwner,
            { _, bundle ->
                if (isDoneOrder) {
                    val isToTabOrder = bundle.getString("ARG_TO_TAB_ORDER")
                    if (isToTabOrder == "FUTURE_FX") {
                        mTradeScreenBinding?.viewPaperTrade?.setCurrentItem(TradeSubTab.ORDERS.position, false)
                    }
                }
                isDoneOrder = false
            })
    }

    private fun initObserver() {
        with(mAccountDetailViewModel) {
            // Each account detail is stored in the shared nav-graph view model and its balance is
            // kept as mCashBalance. The panel is then redrawn with the current buying-power flag,
            // and a null flag counts as hidden.
            mAccountDetailFeatureFtLiveData.observe(viewLifecycleOwner, {
                mTradeAndAccountShareViewModel.accountDetail = it
                mCashBalance = it.accountBalance
                showHideCashBalanceFX(tradeAndAccountShareViewModel.mIsShowBuyingPower.value ?: false, it)
                setViewLiveTrade()
            })
        }
        tradeAndAccountShareViewModel.run {
            // A toggle redraws the panel from the last account detail, which is null before the
            // first load arrives. initCashPlus receives the inverse of the flag.
            mIsShowBuyingPower.observe(viewLifecycleOwner, {
                showHideCashBalanceFX(it, mAccountDetailViewModel.mAccountDetailFeatureFtLiveData.value)
                initCashPlus(!it)
            })
        }
        // Opens the orders tab only when the posted value is "FUTURE_FX" and the pager is not
        // already there. Null and other product values are ignored.
        mainViewModel.navigateTradeDataMutableLiveData.observe(viewLifecycleOwner, {
            if (it != null)
                if (mTradeScreenBinding?.viewPaperTrade?.currentItem != TradeSubTab.ORDERS.position) {
                    if (it == "FUTURE_FX") {
                        openDestinationTab(TradeSubTab.ORDERS.position)
                    }
                }
        })
    }

    /**
     * Copies only account balance, margin excess/deficit and maintenance margin into a
     * LiveBalanceModel so the CFD panel code can draw FX figures. With a null detail, all three
     * fields are null.
     */
    private fun showHideCashBalanceFX(isShow: Boolean, accountDetailFeatureFx: AccountDetailFeatureFxDataModel?) {
        val accountBalance = accountDetailFeatureFx?.accountBalance
        val marginExcessDeficit = accountDetailFeatureFx?.marginExcessDeficit
        val maintenanceMargin = accountDetailFeatureFx?.maintenanceMargin
        showHideCashBalanceCFD(isShow, LiveBalanceModel(
            marginExcessDeficit = marginExcessDeficit,
            accountBalance = accountBalance,
            maintenanceMargin = maintenanceMargin
        ))
    }

    private fun initListener() {
        // The view-detail click goes to onClick, which opens the FX account detail screen.
        mTradeScreenBinding?.run {
            (layoutCashPlus.tvViewDetail).setOnClickListener(this@TradeFutureFXScreen)

            tvTradeCartFund.setOnClickListener {
                findNavController().navigateWithAnim(R.id.toFxInvestScreen)
            }

            tvTradeClick.setOnClickListener {
                // Marks FUTURE_FX as the current product access in the shared view model before
                // opening the search screen with the trade-screen arguments.
                mTradeAndAccountShareViewModel.setCurrentProductAccess(ProductAccessType.FUTURE_FX)
                findNavController().navigateWithAnim(
                    R.id.toSearchStockCompanies, bundleOf("ARG_TRADE_SCREEN" to "Trade",
                        "NAME_SCREEN" to NameScreenToSearch.SEARCH.nameScreen, "ARG_TO_TRADE_SCREEN" to true)
                )
            }
            viewPaperTrade.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The labels are indexed by pager position. For example, position 0 gives the
                    // positions label and position 1 gives the orders label.
                    val tabItems =
                        arrayListOf(getString(R.string.positionsLabel), getString(R.string.ordersLabel), getString(R.string.cashLabel))
                    // Kept so that onResume can report the same page when the user comes back.
                    mCurrentPage = tabItems[position]
                    if (isFirstTime) {
                        isFirstTime = !isFirstTime
                    } else {
                        mamboViewModel.onMamboSubmit(
                            MamboModel(
                                verb = VerbType.VIEW_MAIN_PAGE.verb,
                                secondaryTab = tabItems[position],
                                mainTab = "Trade",
                                primaryTab = FUTURES_FX
                            )
                        )
                    }
                }
            })
        }
    }

    override fun onClick(v: View?) {
        findNavController().navigateWithAnim(R.id.toAccountDetailFx)
    }

    private fun initViews() {
        mTradeScreenBinding?.run {
            layoutCashPlusOld.run {
                tvCashBalanceLabel.text = getString(R.string.accountBalanceLabel)
                tvBuyingPowerLabel.text = getString(R.string.marginExcessDeficitLabel)
            }
            tvTradeCartFund.run {
                visibility = View.VISIBLE
                text = getString(R.string.convertLabel)
            }
            tvTradeClick.text = getString(R.string.tradeLabel)
        }
        removeSmartPark()
    }

    private fun displaySettingTab() {
        mTradeScreenBinding?.run {
            // Fragments are built only when the list is empty, so an existing list is reused when
            // the view is recreated. The titles and the adapter are rebuilt every time.
            if (mListFragment.isEmpty()) {
                mListFragment = arrayListOf(
                    TabTradeFeaturePosition(),
                    TabTradeOrders.newInstance(ProductFlag.FUTURE_FX)
                )
            }
            val mListTitleNames = arrayListOf(
                getString(R.string.positionsLabel), getString(R.string.ordersLabel)
            )
            val adapter = ViewPagerAdapter(this@TradeFutureFXScreen).apply {
                setListFragment(mListFragment)
            }
            viewPaperTrade.setFixedAdapter(adapter)
            // Each tab takes its title by position from mListTitleNames, whose two entries line up
            // with the two fragments. The tooltip is cleared so that a long press shows none.
            TabLayoutMediator(tabLayoutTrade, viewPaperTrade) { tab, position ->
                tab.text = mListTitleNames[position]
                TooltipCompat.setTooltipText(tab.view, null)
            }.attach()
        }
    }

    /**
     * Selects the tab and sets the pager item without smooth scrolling. If the index has no tab,
     * getTabAt returns null and no tab is selected.
     */
    fun openDestinationTab(destinationTab: Int) {
        mTradeScreenBinding?.run {
            tabLayoutTrade?.getTabAt(destinationTab)?.select()
        }
        mTradeScreenBinding?.viewPaperTrade?.setCurrentItem(destinationTab, false)
    }

    override fun onResume() {
        super.onResume()
        isSensitivePage = true
        // Sends a page view on every resume, using the last selected label or the positions label
        // when no page has been selected yet.
        mamboViewModel.onMamboSubmit(
            MamboModel(
                VerbType.VIEW_MAIN_PAGE.verb, secondaryTab = mCurrentPage ?: getString(R.string.positionsLabel),
                mainTab = "Trade", primaryTab = FUTURES_FX
            )
        )
    }

    companion object {

        /**
         * Sent as primaryTab with every page-view event from this screen.
         */
        const val FUTURES_FX: String = "Futures/FX"

        @JvmStatic
        fun newInstance(): TradeFutureFXScreen {
            return TradeFutureFXScreen()
        }
    }
}
