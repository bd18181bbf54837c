package com.fenlaza.pmobile3.ui.screens.dashboard

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerCPAdapter
import com.fenlaza.pmobile3.constant.CalendarTab
import com.fenlaza.pmobile3.constant.DashBoardMenuPortal
import com.fenlaza.pmobile3.constant.ProductAccessType
import com.fenlaza.pmobile3.constant.TradeSubTab
import com.fenlaza.pmobile3.databinding.FragmentDashBoardScreenBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.responseapimodel.CounterDataModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.discover.DiscoverScreen
import com.fenlaza.pmobile3.ui.screens.home.HomeScreen
import com.fenlaza.pmobile3.ui.screens.market.MarketScreen
import com.fenlaza.pmobile3.ui.screens.trade.accountopening.CheckAccountTradeScreen
import com.fenlaza.pmobile3.ui.screens.watchlists.WatchListScreen
import com.fenlaza.pmobile3.viewmodels.auth.account.profilescreen.AccountInfoTabViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeAndAccountShareViewModel

class DashBoardScreen : BaseFragment() {
    private var binding: FragmentDashBoardScreenBinding? = null
    private var mUserID: String? = null
    var marketDataScreenName: String? = null

    internal lateinit var mListFragment: ArrayList<BaseFragment>
    private val mListCounterIndices = arrayListOf<CounterDataModel>()
    internal val mAccountInfoVM: AccountInfoTabViewModel by activityViewModels()
    internal val mTradeAndAccountShareViewModel: TradeAndAccountShareViewModel by activityViewModels()

    /**
     * Switches the bottom menu first, then reaches the page by its menu position. If that slot
     * holds another type, the cast gives null and the tab move is skipped. mListFragment must be
     * initialised before any move call.
     */
    fun moveCalendar(tab: CalendarTab) {
        toNavigationMenu(DashBoardMenuPortal.MARKET_SCREEN)
        (mListFragment[DashBoardMenuPortal.MARKET_SCREEN.position] as? MarketScreen)?.moveCalendarTab(
            tab
        )
    }

    private fun moveLatestNews() {
        toNavigationMenu(DashBoardMenuPortal.MARKET_SCREEN)
        (mListFragment[DashBoardMenuPortal.MARKET_SCREEN.position] as? MarketScreen)?.moveNewsTab()
    }

    private fun moveToCommunity(selectTab: Int = 1) {
        toNavigationMenu(DashBoardMenuPortal.COMMUNITY_SCREEN)
        (mListFragment[DashBoardMenuPortal.COMMUNITY_SCREEN.position] as? DiscoverScreen)?.setMoveTab(
            selectTab, 0
        )
    }

    private fun moveEducation() {
        toNavigationMenu(DashBoardMenuPortal.COMMUNITY_SCREEN)
        (mListFragment[DashBoardMenuPortal.COMMUNITY_SCREEN.position] as? DiscoverScreen)?.setMoveTab(
            3,
            1
        )
    }

    private fun movePromotion() {
        findNavController().navigateWithAnim(R.id.meActivityPromotionScreen)
    }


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

    override fun canShowDialogSessionTimeout(): Boolean {
        val listScreenShowDialogSession = listOf<String>(
            "WatchListScreen",
            "MarketScreen",
            "DiscoverScreen",
            "ProfileScreen"
        )
        // Returns false while the view is gone. Pages are matched by simple class name, so
        // renaming one of the listed screens silently changes the result. Any page not listed, or
        // an empty name, gives true.
        val position = binding?.pagerDashBoard?.currentItem ?: return false
        val adapter = binding?.pagerDashBoard?.adapter as? ViewPagerCPAdapter
        val screenName = adapter?.getItem(position)?.let { it::class.java }?.simpleName ?: ""
        return !listScreenShowDialogSession.contains(screenName)
    }

    fun moveOrder(subTab: Int = 0, type: ProductAccessType = ProductAccessType.STOCK) {
        // For any sub-tab other than orders, a portfolio-tab result is posted on the activity's
        // fragment manager before switching to the trade page.
        if (subTab != TradeSubTab.ORDERS.position) {
            activity?.supportFragmentManager?.setFragmentResult(
                "KEY_GO_TO_TAB_PORTFOLIO",
                bundleOf()
            )
        }
        toNavigationMenu(DashBoardMenuPortal.TRADE_SCREEN)
        (mListFragment[DashBoardMenuPortal.TRADE_SCREEN.position] as? CheckAccountTradeScreen)?.setSelectionTradeTab(
            type,
            subTab
        )
    }

    fun moveOrderByProduct(type: String) {
        // Matched against each product's nameBinarySearch. Unmatched strings open stock on sub-tab
        // 0.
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
     * Every branch passes the orders sub-tab, so this path never posts the portfolio-tab result.
     * Unknown types fall back to stock.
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
        // Hands out the backing list itself, so changes made by callers are seen here.
        return mListCounterIndices
    }



    fun gotoColumnWlSetting(bundle: Bundle) {
        findNavController().navigateWithAnim(
            R.id.toSettingDashBoardGraph,
            bundle
        )
    }

    // utilities for Dashboard
    fun refreshDashBoardData() {
        // Only watchlist and trade pages reload here. Other pages keep their data.
        mListFragment.forEach { fragment ->
            if (fragment is WatchListScreen || fragment is CheckAccountTradeScreen) {
                fragment.loadData()
            }
        }
        refreshMenuWL()
    }

    fun reloadHome() {
        // Runs only once the fragment is resumed. Client settings are requested before the home
        // widgets reload.
        lifecycleScope.launchWhenResumed {
            settingViewModel.getClientSetting()
            (mListFragment[DashBoardMenuPortal.HOME_SCREEN.position] as? HomeScreen)?.let { homeScreen ->
                homeScreen.getWidget()
            }
        }
    }

    fun loadGroupWlData() {
        (mListFragment.firstOrNull() as? WatchListScreen)?.reloadGroupWl()
    }

    override fun loadData() {
        super.loadData()
        // Without a context, only the context-bound requests are skipped. Account opening and
        // wallet status below still load.
        context?.let {
            mUserID = PrefUser.getUserId()
            mTradeViewModel.getProductAccess(it)
            mCommunityViewModel.getUserStatus(it, PrefUser.getUserId())
            mGamificationViewModel.getEnableGamificationRound2(it)
            // Once settings config returns, a "SETTING_CONFIG_LOADED" result is posted on the
            // activity's fragment manager.
            mLoginVM.getSettingsConfig(it) {
                activity?.supportFragmentManager?.setFragmentResult(
                    "SETTING_CONFIG_LOADED",
                    bundleOf()
                )
            }
        }

        mTradeViewModel.getAccountOpening()
        digitalAssetWalletViewModel.getDigitalAssetWalletEnableStatus()
    }
}
