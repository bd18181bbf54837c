/*
 * Shows the detail screen for one futures counter. On view creation it registers the data
 * observer, click listeners and layout tweaks, and loadData asks the shared view model for the
 * counter's info using the ID passed in the arguments. Each time that info arrives, the observer
 * fills the header, rebuilds the Quotes and News tabs and connects to PMP with the counter's
 * topic, market, product and delay indicator. Trade actions open either the trade tab or, for an
 * account holder, fetch futures ticket info and then navigate to the futures trade ticket.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.productaccesstabs.futures

import com.fenlaza.pmobile3.ui.screens.watchlists.productaccesstabs.fx.CounterTabNewFX
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.NameScreenToSearch
import com.fenlaza.pmobile3.constant.ProductAccessType
import com.fenlaza.pmobile3.extensions.isPortTraitScreen
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.removeBreakLineAndSpaces
import com.fenlaza.pmobile3.extensions.rotateScreen
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.ui.screens.globalsearch.GlobalSearchScreen
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.CounterDetailScreen
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.CounterDetailQuotesShareViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.CounterDetailQuotesTabViewModel

class CounterDetailFuturesScreen : CounterDetailScreen() {
    /**
     * Scoped to this fragment only, while the quotes tab view model below is shared by every
     * screen in the nav_graph_counter_detail graph, so history chart data put there can be read by
     * the tabs.
     */
    private val mCounterDetailQuotesShareSTVM: CounterDetailQuotesShareViewModel by viewModels()

    private val mCounterDetailQuotesSTVM : CounterDetailQuotesTabViewModel by navGraphViewModels(R.id.nav_graph_counter_detail)

    private val mTradeTicketViewModel: TradeTicketViewModel by viewModels()
    /**
     * Empty until the observer sets it from the first counter's counterId; initViewPager reads it
     * when it builds the tab fragments.
     */
    var mCounterID = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
        initListener()
        initView()
        // Buy/sell buttons stay hidden; onConfigurationChanged passes the same false flag so a
        // rotation keeps them hidden.
        setupViewTypeForButtonTrade(isShowBuySell = false)
    }

    private fun initView() {
        // Skips the layout tweaks when the fragment is not attached to a context.
        if (context != null) {
            binding?.apply {
                //binding include layout top counter
                iclLayoutTopCounter.ivFavoriteCounterDetail.visibility = View.VISIBLE
                //binding button trade
                llButtonTrade.setPadding(
                    root.resources.getDimension(R.dimen.dp16).toInt(),
                    root.resources.getDimension(R.dimen.dp12).toInt(),
                    root.resources.getDimension(R.dimen.dp16).toInt(),
                    root.resources.getDimension(R.dimen.dp12).toInt()
                )
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        showButtonTradeWhenRotateScreen(isShowBuySell = false)
    }

    private fun initListener() {
        binding?.apply {
            iclLayoutTopCounter.ivSearchCounterDetail.setOnClickListener(this@CounterDetailFuturesScreen)
            iclLayoutTopCounter.layoutTradeLandscape.root.setOnClickListener(this@CounterDetailFuturesScreen)
            tvButtonTrade.setOnClickListener(this@CounterDetailFuturesScreen)
        }
    }

    /**
     * Forces portrait before leaving for the ticket, and uses only the first counter in the latest
     * futures info.
     */
    private fun tradeCounterFutures() {
        activity?.let { activity -> if (!activity.isPortTraitScreen) activity.rotateScreen() }
        val counterDetailFutures =
            arguments?.getSerializable("COUNTER_DETAIL_HASH_MAP_BUNDLE") as? HashMap<String, String>
        val counterInfoFutures =
            mCounterDetailQuotesShareSTVM.mCounterInForDetailFutures.value?.data?.firstOrNull()
        // The counter ID falls back to an empty string when no info has loaded yet.
        context?.let { context ->
            mTradeTicketViewModel.getTradeInfoTicketFutures(
                context = context,
                counterID = counterInfoFutures?.counterId ?: ""
            ) {
                // Navigation runs only in the callback given to getTradeInfoTicketFutures, after
                // the ticket info request, and it forwards the hash map bundle this screen
                // received.
                findNavController().navigateWithAnim(
                    idDestination = R.id.nav_trade_ticket_futures,
                    bundle = bundleOf(
                        "COUNTER_ID" to counterInfoFutures?.counterId,
                        "MARKET" to counterInfoFutures?.market,
                        "COUNTER_DETAIL_HASH_MAP_BUNDLE" to counterDetailFutures
                    )
                )
            }
        }
    }

    private fun initObserver() {
        binding?.apply {
            mCounterDetailQuotesShareSTVM.mCounterInForDetailFutures.observe(viewLifecycleOwner) {
                // Only the first item of the response is used; with an empty list the header and
                // mCounterID are left unchanged.
                it.data?.firstOrNull()?.let { counterInfo ->
                    logEventWhenHasData(counterInfo.name)
                    setDataCounterName(counterInfo)
                    // Must be set before initViewPager below, because the tab fragments take the
                    // ID when they are created.
                    mCounterID = (it.data?.firstOrNull()?.counterId).toString()
                }
                val productIcon = it.data?.firstOrNull()?.productIcon
                // Tabs are rebuilt on every emission; a null productIcon becomes an empty string,
                // otherwise line breaks and spaces are stripped.
                initViewPager(
                    if (productIcon != null) productIcon.removeBreakLineAndSpaces() else "",
                    counterMarket = it.data?.firstOrNull()?.market ?: ""
                )
                // Uses let without a safe call, so initConnectPMP still runs when the list is
                // empty, with every field null.
                it.data?.firstOrNull().let { counterInfo ->
                    initConnectPMP(
                        CounterInformationModel(
                            pmpTopic = counterInfo?.pmpTopic,
                            market = counterInfo?.market,
                            product = counterInfo?.product,
                            delayIndicator = counterInfo?.delayIndicator
                        )
                    )
                }
            }
            // Without a saved account number the dialog action opens the trade tab; otherwise it
            // starts the futures trade flow.
            mHandleClickDialog = {
                val accountNo = PrefUser.getAccountNo()
                if (accountNo.isNullOrEmpty()){
                    navToTradeTab()
                } else {
                    tradeCounterFutures()
                }
            }
        }
    }

    private fun initViewPager(productIcon: String, counterMarket: String) {
        // Fragment order must match the titles below: index 0 is Quotes, index 1 is News.
        val listTabFragmentFutures = arrayListOf(
            CounterQuotesFutures.newInstance(mCounterID, productIcon, counterMarket),
            CounterTabNewFX.newInstance(
                mCounterID, productIcon
            ),
        )
        val listTabTitlesFutures = arrayListOf(
            getString(R.string.quotesLabel),
            getString(R.string.NewsLabel),
        )
        initCounterDetailTabs(
            listFragment = listTabFragmentFutures,
            listTabTitle = listTabTitlesFutures,
            productType = productIcon
        )
    }

    fun showShimmerLayout(isShow: Boolean) {
        // Shimmer and content are opposites: with isShow true the shimmer shows and the swipe
        // refresh layout is gone.
        binding?.shimmerLayout?.setShowShimmer(isShow)
        binding?.swipeRefreshLayout?.visibility = if (!isShow) View.VISIBLE else View.GONE
    }

    override fun loadData() {
        super.loadData()
        if (context != null) {
            val counterDetailId = arguments?.getString("COUNTER_DETAIL_ID_ARG")
            // History chart data is pushed into the nav-graph view model only when the argument is
            // present.
            val historyChartData = (arguments?.getSerializable("HISTORY_CHART_ARG") as ArrayList<*>?)
            historyChartData?.let {
                mCounterDetailQuotesSTVM.updateListHistoryChart(it)
            }
            // A missing counter ID argument becomes an empty string; loading state toggles the
            // shimmer, and dismissing the error dialog goes back.
            mCounterDetailQuotesShareSTVM.getCounterInfoFuturesDetail(
                context = requireContext(),
                counterID = counterDetailId ?: "",
                1,
                onLoading = ::showShimmerLayout,
                onOkDismiss = { handleOnBack() })
        }
    }

    //handle user event
    override fun onClick(v: View?) {
        // Clicks shared with CounterDetailScreen are handled by super before this screen's own
        // cases.
        super.onClick(v)
        binding?.apply {
            when (v) {
                iclLayoutTopCounter.ivSearchCounterDetail -> {
                    // The product access type is set to FUTURE_FX before global search opens.
                    mTradeAndAccountShareViewModel.setCurrentProductAccess(ProductAccessType.FUTURE_FX)
                    GlobalSearchScreen.openFragment(
                        this@CounterDetailFuturesScreen, bundleOf(
                            "NAME_SCREEN" to NameScreenToSearch.COUNTER_DETAIL.nameScreen,
                            "WATCHLIST_ID_ARG" to mWatchListShareVM.mCurrentWatchListId,
                            "IS_GROUP_WL_ALL" to arguments?.getBoolean("IS_GROUP_WL_ALL", true),
                        )
                    )
                }

                iclLayoutTopCounter.layoutTradeLandscape.root -> {
                    // The landscape trade button goes straight to the trade flow without the
                    // account check done for tvButtonTrade.
                    tradeCounterFutures()
                }

                tvButtonTrade -> {
                    // Users who are not account holders are sent to the trade tab instead of the
                    // ticket.
                    if (!isAccountHolder())
                        navToTradeTab()
                    else
                        tradeCounterFutures()
                }
            }
        }
    }
}
