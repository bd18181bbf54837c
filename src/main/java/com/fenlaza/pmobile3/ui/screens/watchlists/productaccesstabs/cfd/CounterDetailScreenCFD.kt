/*
 * Shows the detail screen for a CFD counter on top of the shared CounterDetailScreen. It reads the
 * counter id, the requested tab and any history chart data from the arguments, then asks the top
 * share view model for counter information. It builds the tabs when that information arrives
 * through LiveData. FX counters get quotes and an FX news tab, non-FX counters whose id holds both
 * index tokens get quotes only, and all others get quotes, news and stock analytics. Trade buttons
 * post a buy or sell action as a fragment result, then either send non-account-holders to the
 * trade tab or fetch trade ticket info and open one of four CFD ticket destinations.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.productaccesstabs.cfd

import android.content.res.Configuration
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.fenlaza.pmobile3.config.CHECK_W8FORM_FIRST_TIME
import com.fenlaza.pmobile3.ui.common.BaseFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsFlyerValue
import com.fenlaza.pmobile3.constant.CFDMarket
import com.fenlaza.pmobile3.constant.NameScreenToSearch
import com.fenlaza.pmobile3.constant.ProductAccessType
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.TradeTicketType
import com.fenlaza.pmobile3.extensions.isLandScapeScreen
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setPortTraitOrientation
import com.fenlaza.pmobile3.extensions.fragment.settingFragmentResult
import com.fenlaza.pmobile3.local.KEY_ACTION_TRADE_TICKET
import com.fenlaza.pmobile3.local.KEY_DATA_TRADE_TICKET
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.responseapimodel.ArrayTimeSeriesIntradayModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.ui.screens.globalsearch.GlobalSearchScreen
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.CounterDetailScreen
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.counterdetailtab.analyticstab.StockAnalyticsTab
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.counterdetailtab.news.CounterDetailNewsTab
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketCFDViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.CounterDetailQuotesTabViewModel

import timber.log.Timber

class CounterDetailScreenCFD : CounterDetailScreen() {
    /**
     * Tab requested through the COUNTER_DETAIL_TAB argument. initViewPager compares it with
     * AppsFlyer tab values to preselect a tab, and selects nothing when it is null or unmatched.
     */
    private var mTab: String? = null
    /**
     * Scoped to the counter detail CFD navigation graph, so any fragment resolving it with the
     * same graph id gets this instance while that graph stays on the back stack.
     */
    private val mCounterDetailQuotesTabViewModel: CounterDetailQuotesTabViewModel by navGraphViewModels(R.id.nav_graph_counter_detail_cfd)
    /**
     * Scoped to this fragment. tradeCounterCFD fills it and initObserver watches its ticket info.
     */
    private val mTradeTicketCFDViewModel: TradeTicketCFDViewModel by viewModels()

    override fun loadData() {
        super.loadData()
        context?.also { context ->
            val counterAllCode = arguments?.getString("COUNTER_DETAIL_ID_ARG")
            mTab = arguments?.getString("COUNTER_DETAIL_TAB")
            //History chart data passed through the arguments
            val listData = arguments?.getSerializable("HISTORY_CHART_ARG") as ArrayList<ArrayTimeSeriesIntradayModel>?
            listData?.let {
                // Only runs when the argument is present, and hands the list to the graph-scoped
                // view model.
                mCounterDetailQuotesTabViewModel.updateListHistoryChart(it)
            }
            // The positional lambda calls handleOnBack and the named callBack is empty. The
            // fetched model reaches the screen through mCounterInformationModelLivaData, which
            // initObserver observes.
            mCounterDetailTopShareVM.getCounterInformation(context, counterAllCode
                    ?: "", 2, { handleOnBack() }, callBack = { })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached before the click listeners and the trade button setup.
        // initObserver returns at once when binding is null.
        initObserver()
        initListener()
        setupViewTypeForButtonTrade(true)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Runs after super, so the base class handles the new configuration first. Both the
        // portrait buttons and the layoutTradeLandscape buttons are wired in initListener.
        showButtonTradeWhenRotateScreen(true)
    }

    /**
     * Called for every non-null counter information emission, so each emission builds the tab list
     * again.
     */
    private fun initViewPager(counterInformationModel: CounterInformationModel) {
        //Quotes tab
        val listFragment = arrayListOf<BaseFragment>()
        val productName = counterInformationModel.productName
        listFragment.add(CounterDetailQuotesTabCFD.newInstance(counterInformationModel.counterID,productName))

        val listTabName = arrayListOf(this.getString(R.string.quotesLabel))
        // checkMarketCFD is true for FX and index counters, so only other markets get news and
        // analytics here. An FX counter skips this block and gets its news tab from the next one,
        // which leaves it with two tabs.
        if(!checkMarketCFD(counterInformationModel.counterID.toString(), counterInformationModel.market.toString())){
            listFragment.add(CounterDetailNewsTab.newInstance(productName))
            listTabName.add(this.getString(R.string.NewsLabel))
            //STOCK ANALYTICS
            listFragment.add(StockAnalyticsTab.newInstance(productName))
            listTabName.add(this.getString(R.string.stockAnalyticsLabel))
        }
        if(counterInformationModel.market ==  CFDMarket.FX_MARKET.type){
            // The extra true argument selects the other news tab constructor for FX counters,
            // placed second after quotes.
            listFragment.add(CounterDetailNewsTab.newInstance(true,productName))
            listTabName.add(this.getString(R.string.NewsLabel))
        }
        initCounterDetailTabs(listFragment, listTabName,productName)

        // The indexes follow the order built above: 0 is quotes, 1 is news and 2 is stock
        // analytics when all three tabs exist.
        when(mTab){
            AppsFlyerValue.COUNTER_DETAIL_QUOTES.value ->{
                setSelectTab(0)
            }
            AppsFlyerValue.COUNTER_DETAIL_NEWS.value ->{
                setSelectTab(1)
            }
            AppsFlyerValue.COUNTER_DETAIL_STOCK_ANALYTICS.value ->{
                setSelectTab(2)
            }
        }
    }

    private fun initObserver() {
        binding ?: return
          // Null emissions are skipped. Each model logs an event with the counter name, fills the
          // header and then builds the tabs.
          mCounterDetailTopShareVM.mCounterInformationModelLivaData.observe(viewLifecycleOwner, {
            it ?: return@observe
            logEventWhenHasData(it.counterName)
            initTopNameCounter(it)
            initViewPager(it)
        })
        mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.observe(viewLifecycleOwner){
            try {
                // A null code compares as null and is ignored. A non-numeric code throws
                // NumberFormatException, which is only logged. updateTradeInfo runs only when the
                // parsed code equals CHECK_W8FORM_FIRST_TIME, with a null msg becoming an empty
                // string.
                if(it.code?.toInt() == CHECK_W8FORM_FIRST_TIME){
                    updateTradeInfo(it.msg.orEmpty())
                }
            } catch (e: NumberFormatException) {
                Timber.e(e.message)
            }
        }
        // Dialog click action. An empty or missing stored account number sends the user to the
        // trade tab, otherwise the ticket flow starts with the counter map from the arguments. It
        // checks PrefUser directly, while onClick uses isAccountHolder.
        mHandleClickDialog = {
            if(PrefUser.getAccountNo().isNullOrEmpty()) navToTradeTab()
            else{
                val map = arguments?.getSerializable("COUNTER_DETAIL_HASH_MAP_BUNDLE") as? HashMap<String, String>
                tradeCounterCFD(map)
            }
        }
    }

    private fun initListener(){
        // Every one of these views goes to this fragment's onClick. Nothing is registered when
        // binding is null.
        binding?.run {
            iclLayoutTopCounter.ivSearchCounterDetail.setOnClickListener(this@CounterDetailScreenCFD)
            tvButtonTrade.setOnClickListener(this@CounterDetailScreenCFD)
            tvBuy.setOnClickListener(this@CounterDetailScreenCFD)
            tvSell.setOnClickListener(this@CounterDetailScreenCFD)
            iclLayoutTopCounter.layoutTradeLandscape.tvActionBuy.setOnClickListener(this@CounterDetailScreenCFD)
            iclLayoutTopCounter.layoutTradeLandscape.tvActionSell.setOnClickListener(this@CounterDetailScreenCFD)
        }
    }

    private fun tradeCounterCFD(counterDetailHashMap: HashMap<String, String>?){
        // Requests ticket info, including balance info, for the current counter id. A landscape
        // screen is switched to portrait before navigation, and navigation happens only on
        // success. The failure callback is empty, so a failed request leaves the user on this
        // screen.
        context?.also { context ->
            mTradeTicketCFDViewModel.getInfoTradeTicketCFD(context, mCounterDetailTopShareVM.mCounterInformationModelLivaData.value?.counterID.toString(),
                isGetBalanceInfo = true,
                success = {
                if ((this@CounterDetailScreenCFD.context).isLandScapeScreen) activity?.let { it.setPortTraitOrientation() }
                findNavController().navigateWithAnim(
                    if(mCounterDetailTopShareVM.mCounterInformationModelLivaData.value?.market == CFDMarket.FX_MARKET.type){
                        // The destination checks run in order: FX market first, then an id holding
                        // both index tokens (the same test as the index half of checkMarketCFD),
                        // then an id containing the CFD_DMA product value, and otherwise the
                        // generic CFD ticket. An FX counter whose id also matches a later test
                        // still opens the FX ticket.
                        R.id.nav_trade_ticket_cfd_fx
                    }else if(mCounterDetailTopShareVM.mCounterInformationModelLivaData.value?.counterID
                            ?.contains(CFDMarket.INDEX_MARKET.type) == true &&
                        mCounterDetailTopShareVM.mCounterInformationModelLivaData.value?.counterID
                            .toString().contains(CFDMarket.INDEX_EXCHANGE.type) == true    ){
                            R.id.nav_trade_ticket_cfd_index
                    } else if(mCounterDetailTopShareVM.mCounterInformationModelLivaData.value?.counterID?.contains(
                            ProductFlag.CFD_DMA.nameID.product.toString()) == true){
                        R.id.nav_trade_ticket_cfd_dma
                    } else R.id.nav_trade_ticket_cfd
                    ,
                    bundleOf("COUNTER_ID" to mCounterDetailTopShareVM.mCounterInformationModelLivaData.value?.counterID.toString(),
                       "MARKET" to mCounterDetailTopShareVM.mCounterInformationModelLivaData.value?.market,
                        "COUNTER_DETAIL_HASH_MAP_BUNDLE" to counterDetailHashMap)
                )}, failure = { })
        }
    }

    override fun onClick(v: View?) {
        binding?.also {
            // Read on every click. The safe cast turns a missing or differently typed argument
            // into null, which is passed along as is.
            val counterDetailHashMap =
                arguments?.getSerializable("COUNTER_DETAIL_HASH_MAP_BUNDLE") as? HashMap<String, String>
            when (v) {
                it.iclLayoutTopCounter.ivSearchCounterDetail -> {
                     // Keeps product access in step with the counter: CFD_DMA when the counter's
                     // product equals the CFD_DMA flag, otherwise plain CFD.
                     mTradeAndAccountShareViewModel.setCurrentProductAccess( if(mCounterDetailTopShareVM.mCounterInformationModelLivaData.value?.product == ProductFlag.CFD_DMA.nameID.product)
                    ProductAccessType.CFD_DMA else ProductAccessType.CFD)
                    // IS_GROUP_WL_ALL defaults to true when it is absent from the arguments.
                    GlobalSearchScreen.openFragment(
                        this, bundleOf(
                            "NAME_SCREEN" to NameScreenToSearch.COUNTER_DETAIL.nameScreen,
                            "WATCHLIST_ID_ARG" to mWatchListShareVM.mCurrentWatchListId,
                            "IS_GROUP_WL_ALL" to arguments?.getBoolean("IS_GROUP_WL_ALL", true))
                    )
                }
                it.iclLayoutTopCounter.layoutTradeLandscape.tvActionBuy,
                it.iclLayoutTopCounter.layoutTradeLandscape.tvActionSell -> {
                    // Both landscape buttons share one path. The side is posted before the ticket
                    // opens, and non-account-holders go to the trade tab.
                    val keyAction = if (v == it.iclLayoutTopCounter.layoutTradeLandscape.tvActionBuy)
                        TradeTicketType.BUY
                    else TradeTicketType.SELL
                    settingFragmentResult(
                        KEY_ACTION_TRADE_TICKET, bundleOf(KEY_DATA_TRADE_TICKET to keyAction)
                    )
                    if (!isAccountHolder()) {
                        navToTradeTab()
                    } else {
                        tradeCounterCFD(counterDetailHashMap)
                    }
                }
                //Button Trade
                it.tvButtonTrade, it.tvBuy, it.tvSell -> {
                    // Only tvBuy maps to BUY, so both tvButtonTrade and tvSell post SELL. The
                    // action is posted before the account check, so it is set even when the user
                    // goes to the trade tab.
                    val keyAction = if (v == it.tvBuy) TradeTicketType.BUY else TradeTicketType.SELL
                    settingFragmentResult(
                        KEY_ACTION_TRADE_TICKET, bundleOf(KEY_DATA_TRADE_TICKET to keyAction)
                    )
                    if (!isAccountHolder()) {
                        navToTradeTab()
                    } else {
                        tradeCounterCFD(counterDetailHashMap)
                    }
                }
            }
        }

    }

    /**
     * Returns true for an FX market whatever the id, or for an id containing both index tokens. A
     * non-FX id holding the market token but not the exchange token gives false, so initViewPager
     * adds news and analytics for it. Callers pass toString values, so a null field arrives as the
     * text null.
     */
    fun checkMarketCFD(counterID: String, market: String): Boolean {
        return market == CFDMarket.FX_MARKET.type || (counterID.contains(CFDMarket.INDEX_MARKET.type)
                && counterID.contains(CFDMarket.INDEX_EXCHANGE.type))
    }


}
