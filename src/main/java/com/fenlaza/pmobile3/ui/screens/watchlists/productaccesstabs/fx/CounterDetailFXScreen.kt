/*
 * Shows the detail screen for one FX counter, reusing the base counter detail screen and choosing
 * mini FX or regular FX calls from the "COUNTER_DETAIL_PRODUCT" argument. loadData asks the
 * fragment-scoped view model for the counter's details, and the observer registered in
 * onViewCreated fills the header, stores the counter id and builds the quotes and news tabs from
 * each result. The trade buttons read the latest fetched value, request trade info for that
 * counter and then navigate to the FX trade ticket. The search icon sets the current product
 * access before opening global search.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.productaccesstabs.fx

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
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.extensions.isPortTraitScreen
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.removeBreakLineAndSpaces
import com.fenlaza.pmobile3.extensions.rotateScreen
import com.fenlaza.pmobile3.model.responseapimodel.DataFX
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.globalsearch.GlobalSearchScreen
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.CounterDetailScreen
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.CounterDetailQuotesShareViewModel

class CounterDetailFXScreen : CounterDetailScreen() {

    /**
     * Scoped to this fragment: loadData fills its mCounterInForDetailFX, the observer reacts to it
     * and tradeCounterFx reads its current value.
     */
    private val mCounterDetailQuotesShareSTVM: CounterDetailQuotesShareViewModel by viewModels()
    /**
     * Same type, but scoped to the dashboard navigation graph so other screens in that graph share
     * it; here only its counterID is written.
     */
    private val mCounterDetailQuotesShareViewModel: CounterDetailQuotesShareViewModel by navGraphViewModels(R.id.nav_graph_dash_board)

    /**
     * Stays empty until the first result with at least one data item arrives.
     */
    private var mCounterID = ""

    /**
     * Built directly on first use rather than through a view-model provider.
     */
    private val mTradeTicketFXViewModel: TradeTicketViewModel by lazy { TradeTicketViewModel() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservable()
        initListeners()
        setupViewTypeForButtonTrade(false)
    }

    private fun initListeners() {
        binding?.apply {
            iclLayoutTopCounter.ivSearchCounterDetail.setOnClickListener(this@CounterDetailFXScreen)
            iclLayoutTopCounter.layoutTradeLandscape.root.setOnClickListener(this@CounterDetailFXScreen)
            tvButtonTrade.setOnClickListener(this@CounterDetailFXScreen)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-applies the trade button state after each configuration change, always with false.
        showButtonTradeWhenRotateScreen(false)
    }

    private fun tradeCounterFx() {
        activity?.let {
            // The trade flow starts by rotating any non-portrait activity, so the ticket opens in
            // portrait.
            if (!it.isPortTraitScreen) {
                it.rotateScreen()
            }
        }

        // as? gives null when the argument is missing or is not a HashMap; the map is passed on
        // unchanged.
        val counterDetailHashMap =
            arguments?.getSerializable("COUNTER_DETAIL_HASH_MAP_BUNDLE") as? HashMap<String, String>

        // If nothing has been fetched yet, dataFirstFX is null and the trade request is sent with
        // an empty counter id.
        val value = mCounterDetailQuotesShareSTVM.mCounterInForDetailFX.value

        val dataFirstFX = value?.data?.firstOrNull()
        context?.let {
            // Only an exact match with the mini FX product string takes the mini branch; a missing
            // or other product uses the regular FX call.
            when (arguments?.getString("COUNTER_DETAIL_PRODUCT") ==
                    ProductFlag.MINI_FX.nameID.product) {
                true -> {
                    mTradeTicketFXViewModel.getTradeInfoTicketMiniFX(
                        it,
                        dataFirstFX?.counterId ?: ""
                    ) {
                        setNavigationTradeTicket(dataFirstFX, counterDetailHashMap)
                    }
                }

                else -> {
                    mTradeTicketFXViewModel.getTradeInfoTicketFX(
                        it,
                        dataFirstFX?.counterId ?: ""
                    ) {
                        setNavigationTradeTicket(dataFirstFX, counterDetailHashMap)
                    }
                }
            }
        }
    }

    private fun setNavigationTradeTicket(
        dataFirstFX: DataFX?,
        counterDetailHashMap: HashMap<String, String>?
    ) {
        // Forwards the counter id, market, hash map and product, each of which may be null.
        findNavController().navigateWithAnim(
            R.id.nav_trade_ticket_fx,
            bundleOf(
                "COUNTER_ID" to dataFirstFX?.counterId,
                "MARKET" to dataFirstFX?.market,
                "COUNTER_DETAIL_HASH_MAP_BUNDLE" to counterDetailHashMap,
                "PRODUCT" to arguments?.getString("COUNTER_DETAIL_PRODUCT")
            )
        )
    }

    private fun initObservable() {
        binding?.apply {
            // Runs for every emitted value while the view is alive, so the header and tabs are
            // rebuilt on each refresh.
            mCounterDetailQuotesShareSTVM.mCounterInForDetailFX.observe(viewLifecycleOwner) {
                val detailCounterInForFX = it.data?.firstOrNull()
                if (detailCounterInForFX != null) {
                    logEventWhenHasData(detailCounterInForFX.name)
                    setDataCounterNameFX(detailCounterInForFX)
                    mCounterID = detailCounterInForFX.counterId.toString()
                    // apply on a null value does nothing, so the shared model is updated only if
                    // it already holds counter information.
                    mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.value?.apply {
                        counterID = detailCounterInForFX.counterId
                    }
                }

                // Tabs are built even when the list is empty; a missing item or product icon gives
                // an empty product name.
                val detailCounterInfor = it.data?.firstOrNull()
                // Any carriage return left after removeBreakLineAndSpaces is replaced with a
                // space.
                initViews(detailCounterInfor?.productIcon?.removeBreakLineAndSpaces()
                    ?.replace("\r", " ").orEmpty()
                )
            }
        }
    }

    override fun loadData() {
        super.loadData()
        context?.let {
            val counterID = arguments?.getString("COUNTER_DETAIL_ID_ARG")
            // The mini FX or regular FX fetch is chosen by the same product comparison as
            // tradeCounterFx; the trailing lambda calls handleOnBack when the view model invokes
            // it.
            val isMiniFX = arguments?.getString("COUNTER_DETAIL_PRODUCT") ==
                    ProductFlag.MINI_FX.nameID.product
            when (isMiniFX) {
                true -> {
                    mCounterDetailQuotesShareSTVM.getCounterInfoMiniFXDetail(
                        it,
                        counterID ?: "",
                        1,
                        false
                    ) { handleOnBack() }

                }

                else -> {
                    mCounterDetailQuotesShareSTVM.getCounterInfoFXDetail(
                        it,
                        counterID ?: "",
                        1,
                        false
                    ) { handleOnBack() }
                }
            }
        }
    }

    private fun initViews(productName: String) {
        val counterDetailId = arguments?.getString("COUNTER_DETAIL_ID_ARG")

        // Fragments and titles are matched by index, so the quotes tab comes first and the news
        // tab second in both lists.
        val fragments = arrayListOf<BaseFragment>(
            CounterQuotesFX.newInstance(productName),
            CounterTabNewFX.newInstance(counterDetailId.orEmpty(), productName)
        )

        val titleTabs = arrayListOf(
            getString(R.string.quotesLabel),
            getString(R.string.NewsLabel)
        )

        initCounterDetailTabs(fragments, titleTabs, productName)
    }

    private fun onGoToSearchScreen() {
        val accessType =
            if (arguments?.getString("COUNTER_DETAIL_PRODUCT")
                == ProductFlag.MINI_FX.nameID.product) ProductAccessType.MINI_FX
            else ProductAccessType.REG_FX

        // The access type must be set before opening search, since it is taken from the same
        // product argument as the fetch.
        mTradeAndAccountShareViewModel.setCurrentProductAccess(accessType)

        GlobalSearchScreen.openFragment(
            this, bundleOf(
                "NAME_SCREEN" to NameScreenToSearch.COUNTER_DETAIL.nameScreen,
                "WATCHLIST_ID_ARG" to mWatchListShareVM.mCurrentWatchListId,
                "IS_GROUP_WL_ALL" to arguments?.getBoolean("IS_GROUP_WL_ALL", true)
            )
        )
    }

    override fun onClick(v: View?) {
        // The base class handles its own clicks first; the views below are matched by reference.
        super.onClick(v)
        binding?.apply {
            when (v) {
                iclLayoutTopCounter.ivSearchCounterDetail -> {
                    onGoToSearchScreen()
                }

                // The landscape trade button skips the account-holder check that the portrait
                // button applies.
                iclLayoutTopCounter.layoutTradeLandscape.root -> tradeCounterFx()

                tvButtonTrade -> {
                    // Users who are not account holders are sent to the trade tab instead of
                    // fetching trade info.
                    if (!isAccountHolder()) {
                        navToTradeTab()
                    } else {
                        tradeCounterFx()
                    }
                }
            }
        }
    }
}
