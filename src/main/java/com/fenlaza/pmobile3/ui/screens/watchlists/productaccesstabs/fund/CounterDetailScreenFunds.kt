/*
 * Shows the detail screen for one fund counter, built on CounterDetailScreen. loadData reads the
 * counter ID, tab name and optional chart history from the arguments and starts four fund requests
 * on CounterDetailFundsVM. Each time counter information arrives, the observer fills the header
 * and rebuilds six tabs, then selects one from the arguments. Trade actions either send
 * non-account holders to the trade tab or go through onTabTrade, which loads trade info and then
 * opens the trade ticket.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.productaccesstabs.fund

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsFlyerValue
import com.fenlaza.pmobile3.config.CHECK_W8FORM_FIRST_TIME
import com.fenlaza.pmobile3.constant.NameScreenToSearch
import com.fenlaza.pmobile3.constant.ProductAccessType
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.StatusSensitive
import com.fenlaza.pmobile3.extensions.isPortTraitScreen
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.rotateScreen
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.PerformanceModel
import com.fenlaza.pmobile3.ui.screens.globalsearch.GlobalSearchScreen
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.CounterDetailScreen
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketFundViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.CounterDetailQuotesTabViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.counterdetailfund.performancetab.PerformanceTabFundsVM
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.funds.CounterDetailFundsVM
import java.io.Serializable

open class CounterDetailScreenFunds : CounterDetailScreen() {

    /**
     * Resolved lazily on first use; getBackStackEntry throws if nav_graph_counter_detail_fund is
     * not on this fragment's back stack.
     */
    private val navGraphEntry by lazy {
        findNavController().getBackStackEntry(R.id.nav_graph_counter_detail_fund)
    }

    /**
     * Stored in the graph entry's ViewModelStore, so the instance is shared by fragments in that
     * graph and lives as long as the graph entry.
     */
    private val mCounterDetailQuotesUTVM by createViewModelLazy(
        viewModelClass = CounterDetailQuotesTabViewModel::class,
        storeProducer = { navGraphEntry.viewModelStore },
        factoryProducer = { navGraphEntry.defaultViewModelProviderFactory })

    /**
     * Null when the argument is absent; the requests below then receive an empty string.
     */
    private val mCounterID by lazy { arguments?.getString("COUNTER_DETAIL_ID_ARG") }
    /**
     * Used as a fallback ID in getCounterID and passed to the performance tab for comparison.
     */
    private val mCompareCounter by lazy { arguments?.getParcelable<CounterDetail>("COUNTER_DETAIL_COMPARED") }
    /**
     * Constructed directly rather than through a ViewModelProvider, so each fragment instance
     * holds its own copy outside any ViewModelStore.
     */
    private val mTradeTicketFundViewModel by lazy { TradeTicketFundViewModel() }
    val mCounterDetailFundsVM: CounterDetailFundsVM by lazy { CounterDetailFundsVM() }
    /**
     * Unlike the two models above, this one comes from the fragment's own ViewModelStore.
     */
    val mPerformanceTabFundsVM: PerformanceTabFundsVM by lazy {
        ViewModelProvider(this).get(
            PerformanceTabFundsVM::class.java
        )
    }

    /**
     * Set in loadData and read in initViewPager; null selects no tab.
     */
    private var mTab: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Starts the screen-loading trace when the fragment attaches, before any data request.
        FirebasePerformanceManager.createAndStartTracePerformance("[screen_loading]counter_detail_fund_screen")
    }

    override fun loadData() {
        super.loadData()
        // An argument that is not an ArrayList becomes an empty list, which still replaces the
        // shared history.
        val list = arguments?.getSerializable("HISTORY_CHART_ARG")
        mTab = arguments?.getString("COUNTER_DETAIL_TAB")
        if (list != null) {
            mCounterDetailQuotesUTVM.updateListHistoryChart(list.toHistoryChartList<Any?>())
        }

        //Fetch new data counter
        mCounterDetailFundsVM.getCounterInfoCounterDetail(requireContext(), mCounterID ?: "", 2) { handleOnBack() }
        // Uses the same ID as the call above, which also gets a callback that runs handleOnBack.
        mCounterDetailFundsVM.getGeneralInfoFund(requireContext(), mCounterID ?: "")
        mCounterDetailFundsVM.getPerformance(requireContext(), mCounterID ?: "")
        mCounterDetailFundsVM.getTradeFundInfo(requireContext(), mCounterID ?: "")

    }

    // Uses the argument as a list when it is one, otherwise an empty list
    @Suppress("UNCHECKED_CAST")
    private fun <T> Serializable.toHistoryChartList(): ArrayList<T> = this as? ArrayList<T> ?: arrayListOf()

    /**
     * Reads the argument on each call instead of using mCounterID, and falls back to the compared
     * counter's ID; it returns null only when both are missing.
     */
    fun getCounterID(): String? {
        return arguments?.getString("COUNTER_DETAIL_ID_ARG") ?: mCompareCounter?.counterID
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers and listeners only register while binding is non-null.
        initObserver()
        initListener()
        setupViewTypeForButtonTrade(false)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        showButtonTradeWhenRotateScreen(false)
    }

    /**
     * Returns the last emitted performance, or null before any has arrived.
     */
    fun getPerformance(): PerformanceModel? = mCounterDetailFundsVM.mPerformanceModelLivaData.value

    private fun initObserver() {

        binding?.let { bindingView ->
            mCounterDetailFundsVM.mCounterInformationModelLivaData.observe(viewLifecycleOwner) {
                logEventWhenHasData(it.counterName)
                initTopNameCounter(it)
                initViewPager(it.productName)
            }
            mTradeTicketFundViewModel.mTradeFundInfoLiveData.observe(viewLifecycleOwner) {
                try {
                    // A null code gives null and does not match; a non-numeric code throws
                    // NumberFormatException, which is caught below.
                    if (it.code?.toInt() == CHECK_W8FORM_FIRST_TIME) {
                        updateTradeInfo(it.msg ?: "")
                    }
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }
            // No stored account number sends the user to the trade tab; otherwise the trade flow
            // starts.
            mHandleClickDialog = {
                if (PrefUser.getAccountNo().isNullOrEmpty()) navToTradeTab() else onTabTrade()
            }
        }

    }

    private fun onTabTrade() {
        activity?.let {
            // Rotates to portrait first when the screen is not already portrait.
            if (!it.isPortTraitScreen) {
                it.rotateScreen()
            }
        }
        // The final lambda navigates only if counter information is already loaded; otherwise it
        // does nothing.
        mTradeTicketFundViewModel.getTradeFundInfo(requireContext(), mCounterID
                ?: "", {}, sensitiveData = StatusSensitive.MODE_API_SENSITIVE.value) {
            val counterInfoModel = mCounterDetailFundsVM.mCounterInformationModelLivaData.value
            if (counterInfoModel != null) {
                findNavController().navigateWithAnim(
                        R.id.nav_trade_ticket_ut,
                        bundleOf("COUNTER_ID" to counterInfoModel.counterID,
                                "MARKET" to counterInfoModel.market)
                )
            }
        }
    }

    fun openAlertScreen() {
        binding?.let { bindingView ->
            val counterInfoModel = mCounterDetailFundsVM.mCounterInformationModelLivaData.value
            // The destination depends on the product icon text shown in the header; see
            // toAlertDetail.
            findNavController().navigateWithAnim(
                    toAlertDetail(bindingView.iclLayoutTopCounter.layoutStockProduct.tvProductIcon.text.toString()), bundleOf(
                    "TYPE_ALERT" to arguments?.getString("COUNTER_DETAIL_ID_ARG"),
                    "IS_SEARCH_ALERT" to true,
                    "ALERT_PRODUCT" to counterInfoModel?.product,
                    "ALERT_MARKET" to counterInfoModel?.market
            ))
        }
    }

    private fun initListener() {
        binding?.let { bindingView ->
            bindingView.iclLayoutTopCounter.layoutTradeLandscape.root.setOnClickListener {
                onTabTrade()
            }
            bindingView.iclLayoutTopCounter.ivSearchCounterDetail.setOnClickListener {
                // Sets the product access to FUNDS before the search screen opens.
                mTradeAndAccountShareViewModel.setCurrentProductAccess(ProductAccessType.FUNDS)
                navigationToSearchCounter()
            }
            // Handled by onClick below rather than by a lambda.
            bindingView.tvButtonTrade.setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        binding?.let { bindingView ->
            if (bindingView.tvButtonTrade == v) {
                // Non-account holders go to the trade tab instead of the trade ticket flow.
                if (!isAccountHolder()) navToTradeTab() else onTabTrade()
            }
        }
    }

    fun navigationToSearchCounter() {
        // IS_GROUP_WL_ALL defaults to true when the key is missing, and is null when there are no
        // arguments.
        GlobalSearchScreen.openFragment(this, bundleOf(
                "NAME_SCREEN" to NameScreenToSearch.COUNTER_DETAIL.nameScreen,
                "WATCHLIST_ID_ARG" to mWatchListShareVM.mCurrentWatchListId,
                "IS_GROUP_WL_ALL" to arguments?.getBoolean("IS_GROUP_WL_ALL", true)
        ))
    }

    private fun initViewPager(productName: String?) {
        // The fragment list and the label list must stay in the same order, because setSelectTab
        // indexes and TAB_PERFORMANCE depend on these positions.
        initCounterDetailTabs(
                arrayListOf(
                        OverviewCounterDetailFunds.newInstance(mCounterID.orEmpty(), productName.orEmpty()),
                        CounterDetailScreenFund.newInstance(mCounterID, productName),
                        PerformanceTabFunds.newInstance(mCounterID, mCompareCounter, productName),
                        CounterDividendScreenFund.newInstance(mCounterID, productName),
                        CounterDocumentScreenFund.newInstance(mCounterID, productName),
                        CounterChargesScreenFund.newInstance(mCounterID, productName)
                ), arrayListOf(
                getString(R.string.overviewLabel),
                getString(R.string.detailsLabel),
                getString(R.string.performanceLabel),
                getString(R.string.dividendLabel),
                getString(R.string.documentLabel),
                getString(R.string.chargesLabel)
        ), productName, true
        )

        // Runs before the mTab selection, so a matching mTab wins. For example, IS_COMPARE_ARG
        // true with the overview tab calls setSelectTab(2) and then setSelectTab(0).
        setViewPerformanceCompare()

        // A null or unknown tab name leaves the selection unchanged.
        when (mTab) {
            AppsFlyerValue.COUNTER_DETAIL_OVERVIEW.value -> {
                setSelectTab(0)
            }
            AppsFlyerValue.COUNTER_DETAIL_DETAILS.value -> {
                setSelectTab(1)
            }
            AppsFlyerValue.COUNTER_DETAIL_PERFORMANCE.value -> {
                setSelectTab(2)
            }
            AppsFlyerValue.COUNTER_DETAIL_DIVIDEND.value -> {
                setSelectTab(3)
            }
            AppsFlyerValue.COUNTER_DETAIL_DOCUMENTS.value -> {
                setSelectTab(4)
            }
            AppsFlyerValue.COUNTER_DETAIL_CHARGES.value -> {
                setSelectTab(5)
            }
        }
    }


    companion object {
        /**
         * Must equal the index of PerformanceTabFunds in the list built by initViewPager.
         */
        const val TAB_PERFORMANCE = 2
    }

    private fun setViewPerformanceCompare() {
        // A missing argument or a null bundle counts as false.
        if (arguments?.getBoolean("IS_COMPARE_ARG") == true) {
            setSelectTab(TAB_PERFORMANCE)
        }
    }

    private fun toAlertDetail(product: String?) =
            if (product == ProductFlag.FUNDS.nameID.product) {
                R.id.toCounterDetailAlertScreen
            } else if (product == ProductFlag.CFD.nameID.product) {
                R.id.toCounterDetailAlertScreenCFD
            } else
                R.id.toCounterDetailAlertScreen
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes later binding?.let blocks do nothing once the view is gone.
        binding = null

    }

}
