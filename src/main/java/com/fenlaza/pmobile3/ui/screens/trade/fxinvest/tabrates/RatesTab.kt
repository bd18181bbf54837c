/*
 * Shows the FX rates of one watchlist group at a time, with a toggle row for the groups, a
 * sortable price table and live price updates. loadData asks for the "NFX" group list. The
 * group-list observer then builds the toggle row and fetches the counters of the group at
 * mCurrentTabSelected. The counter observer fills the adapter and opens or retargets the PMP
 * subscription, whose responses are pushed back into the adapter on the UI thread.
 * mCurrentTabSelected and isFirstLoadData carry state between these callbacks. Sorting,
 * orientation and fragment-result listeners all feed back into the same reload chain.
 */
package com.fenlaza.pmobile3.ui.screens.trade.fxinvest.tabrates

import com.fenlaza.pmobile3.extensions.getSortDrawableID

import android.content.res.Configuration
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.FxInvestRatesAdapter
import com.fenlaza.pmobile3.constant.PMPFields
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.databinding.FragmentRatesTabBinding
import com.fenlaza.pmobile3.databinding.ItemFxinvestWatchlistBinding
import com.fenlaza.pmobile3.extensions.isPortTraitScreen
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.rotateScreen
import com.fenlaza.pmobile3.extensions.setPortTraitOrientation
import com.fenlaza.pmobile3.extensions.setRightDrawable
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.clickLink
import com.fenlaza.pmobile3.local.KEY_REQUEST_GROUP_WL_FX_INVEST
import com.fenlaza.pmobile3.local.RE_LOAD_FX_INVEST
import com.fenlaza.pmobile3.model.responseapimodel.CounterDefaultFxInvest
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.WatchlistData
import com.fenlaza.pmobile3.ui.common.DialogBottomSheetDisclaimer
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton
import com.fenlaza.pmobile3.ui.screens.base.BaseCacheFragment
import com.fenlaza.pmobile3.ui.screens.trade.fxinvest.editwatchlist.EditWatchlistScreen
import com.fenlaza.pmobile3.viewmodels.common.PMPUtilViewModel
import com.fenlaza.pmobile3.viewmodels.dashboard.DashBoardViewModel
import com.fenlaza.pmobile3.viewmodels.fxinvest.RatesStockShareViewModel
import com.fenlaza.pmobile3.viewmodels.fxinvest.RatesStockViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.WatchListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RatesTab : BaseCacheFragment<FragmentRatesTabBinding>() {

    private val mRateStockViewModel: RatesStockViewModel by viewModels()
    /**
     * Scoped to the dashboard navigation graph, so other destinations in that graph see the same
     * instance and can raise the position-changed flag observed in initObserver.
     */
    private val mWatchListShareViewModel: RatesStockShareViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    /**
     * Receives a copy of the latest watchlist group list each time the group-list observer fires.
     */
    private val mDashBoardViewModel: DashBoardViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    private val mRatesTabPMPViewModel: PMPUtilViewModel by viewModels()
    private val mFxInvestRatesAdapter by lazy { FxInvestRatesAdapter() }
    private val mGroupWLViewModel: WatchListViewModel by viewModels()
    private var mCurrentFieldSelected: TextView? = null

    /**
     * Stays true until the first group-list emission is observed; while true, onResume does not
     * refetch the group list.
     */
    private var isFirstLoadData = true
    /**
     * Index into the group list; it picks the group whose detail is fetched, the toggle re-checked
     * after a rebuild and the GROUP_POSITION sent to the edit screen.
     */
    private var mCurrentTabSelected = 0
    /**
     * Filled once in initViews; each header's hint doubles as its sort key.
     */
    var mListViewHeader: List<TextView>? = null

    /**
     * Returns null when the list is not loaded, is not a List<WatchlistData> or has no entry at
     * the index; e.g. with three groups and index 3 it yields null, so no detail is fetched.
     */
    fun getGroupWlId(): Int? {
        return (mGroupWLViewModel.mWatchlistDataListLiveData.value?.data() as? List<WatchlistData>)?.getOrNull(
            mCurrentTabSelected
        )?.watchlistID
    }

    private fun getWatchListData() = mGroupWLViewModel.mWatchListLiveData.value?.data()
    /**
     * Counters of the current group as last delivered by the rates view model, or null before any
     * load.
     */
    fun getCountersFxInvest() = mRateStockViewModel.mListCounterLiveData.value?.data()

    companion object {
        @JvmStatic
        fun newInstance(): RatesTab = RatesTab()
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentRatesTabBinding.inflate(inflater)


    override fun onViewInitialized(
        view: View,
        savedInstanceState: Bundle?,
        isViewCreated: Boolean
    ) {
        // View setup and the adapter binding run only when isViewCreated is false, while
        // orientation, observers and listeners are applied on every call.
        if (!isViewCreated) {
            initViews()
            setupRecyclerView()
        }
        setUIOrientation()
        initObserver()
        initListener()
        initFragmentListener()
    }

    /**
     * Listens on the activity's fragment manager, so results set there by other screens reach this
     * tab; the listeners are bound to viewLifecycleOwner and are dropped with the view.
     */
    private fun initFragmentListener() {
        // Reload when the FX invest watchlist groups were updated
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_REQUEST_GROUP_WL_FX_INVEST,
            viewLifecycleOwner
        ) { _, bundle ->
            val isUpdateGroupSuccess: Boolean =
                bundle.getBoolean("IS_UPDATE_GROUP_WL_INVEST")
            // A missing key reads as false, so the reload happens only when the sender set the
            // flag to true.
            if (isUpdateGroupSuccess) loadData()
        }

        // Any result under this key reloads, whatever its bundle holds.
        activity?.supportFragmentManager?.setFragmentResultListener(
            RE_LOAD_FX_INVEST,
            viewLifecycleOwner
        ) { _, _ ->
            loadData()
        }
    }

    /**
     * The hints come from column-setting values and serve as sort keys, matched later against the
     * view model's sortField when drawing sort icons.
     */
    private fun initViews() {
        mBinding?.apply {
            tvNameColumn.hint = PMPFields.CUR_PAIR.columnsSettingModel.value
            tvHeaderBid.hint = PMPFieldsForSetting.BID_PRICE.columnsSettingModel.value
            tvHeaderOffer.hint = PMPFieldsForSetting.ASK_PRICE.columnsSettingModel.value
            tvHeaderHigh.hint = PMPFieldsForSetting.DAY_HIGH.columnsSettingModel.value
            tvHeaderLow.hint = PMPFieldsForSetting.DAY_LOW.columnsSettingModel.value
            tvHeaderOpen.hint = PMPFieldsForSetting.OPEN_PRICE.columnsSettingModel.value
            tvHeaderClose.hint = PMPFieldsForSetting.LAST_DONE.columnsSettingModel.value
            mListViewHeader = listOf(
                tvNameColumn, tvHeaderBid, tvHeaderOffer, tvHeaderHigh,
                tvHeaderLow, tvHeaderOpen, tvHeaderClose
            )
        }
    }

    override fun onClick(v: View?) {
        mBinding?.apply {
            // The base handler runs before this tab's own dispatch.
            super.onClick(v)
            when (v) {
                ivRotateScreenWatchList -> activity?.rotateScreen()
                ivEditWatchList -> {
                    // Portrait is forced before leaving for the edit screen, which receives the
                    // current group index.
                    setPortTraitScreen()
                    EditWatchlistScreen.openScreen(
                        this@RatesTab, bundleOf(
                            "GROUP_POSITION" to mCurrentTabSelected,
                            "IS_GROUP_WL_DETAIL_INVEST" to true,
                        )
                    )
                }

                tvNameColumn -> sortListByField(tvNameColumn)
                tvHeaderBid -> sortListByField(tvHeaderBid)
                tvHeaderOffer -> sortListByField(tvHeaderOffer)
                tvHeaderHigh -> sortListByField(tvHeaderHigh)
                tvDisclaimerFxInvest -> showDisclaimer()
                tvHeaderLow -> sortListByField(tvHeaderLow)
                tvHeaderOpen -> sortListByField(tvHeaderOpen)
                tvHeaderClose -> sortListByField(tvHeaderClose)
            }
        }
    }

    /**
     * Header taps all route through onClick to sortListByField, except the disclaimer link, which
     * opens the disclaimer sheet.
     */
    private fun initListener() {
        mBinding?.apply {
            tvHeaderBid.setOnClickListener(this@RatesTab)
            tvHeaderHigh.setOnClickListener(this@RatesTab)
            tvHeaderOffer.setOnClickListener(this@RatesTab)
            tvHeaderLow.setOnClickListener(this@RatesTab)
            tvHeaderOpen.setOnClickListener(this@RatesTab)
            tvHeaderClose.setOnClickListener(this@RatesTab)
            tvNameColumn.setOnClickListener(this@RatesTab)
            ivEditWatchList.setOnClickListener(this@RatesTab)
            ivRotateScreenWatchList.setOnClickListener(this@RatesTab)
            tvDisclaimerFxInvest.clickLink(this@RatesTab)
        }
        // The third callback argument is handed on as TYPE_CHOOSE_BID; nothing opens if the
        // fragment has no context.
        mFxInvestRatesAdapter.setCallback { counterName, fxInvestItem, isExpand ->
            context?.let {
                // Earlier PMP data is cleared before a counter is validated. The ticket opens only
                // in the validation callback.
                mRatesTabPMPViewModel.resetAllData()
                mRateStockViewModel.validateCounterFxInvest(
                    it,
                    counterName
                ) {
                    onCounterValidated(counterName, fxInvestItem, isExpand)
                }
            }
        }

        // The response is posted to the UI thread before touching the adapter; if the activity is
        // gone the update is dropped.
        mRatesTabPMPViewModel.setOnResponseListener { isUpdateNow, map ->
            activity?.runOnUiThread {
                mFxInvestRatesAdapter.updateListWithPMP(
                    isUpdateNow,
                    map
                )
            }
        }

    }

    /**
     * Stops the PMP subscription while the screen is paused.
     */
    override fun onPause() {
        super.onPause()
        mRatesTabPMPViewModel.unSubscribeQueryRequest()
    }

    override fun onResume() {
        super.onResume()
        // The PMP subscription is restored on every resume, pairing with the unsubscribe in
        // onPause.
        mRatesTabPMPViewModel.reSubscribe()
        if (!isFirstLoadData)
            // After the first load has been observed, each resume refetches the group list, which
            // reruns the whole observer chain.
            mGroupWLViewModel.getWatchListDataList("NFX", { isSuccess ->
                CoroutineScope(Dispatchers.Main).launch {
                    showShimmer(isSuccess)
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The PMP connection lives until the fragment itself is destroyed, not just its view.
        mRatesTabPMPViewModel.disconnectToPMP()
    }

    /**
     * Initialize PMP connections for the provided list of rates,
     * subscribing to the counters' topics for the bid, high, ask, low,
     * open and last done fields.
     *
     * @param counterDefaultFxInvest A list of default FX investment data with their details.
     */
    private fun initPmpConnectionsRates(counterDefaultFxInvest: List<CounterDefaultFxInvest>?) {
        // Once connections exist this returns at once; later counter lists reach PMP only through
        // updatePMPTopics in the counter observer.
        if (mRatesTabPMPViewModel.isInitializedPmpConn()) return
        // A null or empty counter list opens no connection.
        if (!counterDefaultFxInvest.isNullOrEmpty()) {
            val listCounter =
                counterDefaultFxInvest.map {
                    CounterDetail(
                        pmpTopic = it.pmpTopic,
                        product = it.product,
                        market = it.market,
                        exchange = it.exchange
                    )
                }

            // The field list picks which values are subscribed per counter: bid, day high, ask,
            // day low, open and last done.
            mRatesTabPMPViewModel.initPmpConnections(
                ArrayList(listCounter), null, arrayListOf(
                    PMPFieldsForSetting.BID_PRICE.columnsSettingModel,
                    PMPFieldsForSetting.DAY_HIGH.columnsSettingModel,
                    PMPFieldsForSetting.ASK_PRICE.columnsSettingModel,
                    PMPFieldsForSetting.DAY_LOW.columnsSettingModel,
                    PMPFieldsForSetting.OPEN_PRICE.columnsSettingModel,
                    PMPFieldsForSetting.LAST_DONE.columnsSettingModel
                )
            )
        }
    }

    private fun initObserver() {
        mBinding?.apply {
            mGroupWLViewModel.mWatchlistDataListLiveData.observe(viewLifecycleOwner)
            { watchlistDataResource ->
                watchlistDataResource.handleResult() { listGroupWL ->
                    initViewsWithData(ArrayList(listGroupWL.orEmpty()))
                    // The detail fetch uses the index kept from before, so after a reload the same
                    // tab position is shown if it still exists.
                    getGroupWlId()?.let { groupWlId ->
                        mRateStockViewModel.getWatchlistDetailByID(groupWlId) { isSuccess ->
                            CoroutineScope(Dispatchers.Main).launch {
                                showShimmer(isSuccess)
                            }
                        }
                    }
                }
                // These two assignments sit outside handleResult, so they run on every emission of
                // the group list, whatever its state.
                mDashBoardViewModel.mWatchlistDataList = watchlistDataResource.data()
                isFirstLoadData = false
            }

            mGroupWLViewModel.mWatchListLiveData.observe(viewLifecycleOwner)
            { watchListDataResource ->
                watchListDataResource.handleResult() { watchListDataModel ->
                    llDisclaimerFxInvest.visibility =
                        if (watchListDataModel?.isNeedDisclaimer == true) View.VISIBLE else View.GONE
                }
            }

            mRateStockViewModel.mListCounterLiveData.observe(viewLifecycleOwner)
            { listCounterFxInvestResource ->
                listCounterFxInvestResource.handleResult() { countersFxInvest ->
                    mFxInvestRatesAdapter.setList(countersFxInvest ?: emptyList())
                    initPmpConnectionsRates(countersFxInvest)
                    // These topic entries carry topic, product and market, but not exchange.
                    countersFxInvest?.map {
                        CounterDetail(
                            pmpTopic = it.pmpTopic,
                            product = it.product,
                            market = it.market
                        )
                    }
                        ?.let { mRatesTabPMPViewModel.updatePMPTopics(it) }
                }
            }

            // The flag is reset to false after a reload because LiveData replays its last value to
            // new observers, which would otherwise reload again.
            mWatchListShareViewModel
                .mWatchlistChangePositionShareData
                .observe(viewLifecycleOwner) {
                    if (it) {
                        loadData()
                        mWatchListShareViewModel.mWatchlistChangePositionShareData.value = false
                    }
                }

            mRateStockViewModel
                .mCurrentSortTypePmpLiveData.observe(viewLifecycleOwner) {
                    // Any change of the PMP sort type redraws every header's sort icon.
                    setSortDrawablePMPHeader()
                }
        }
    }

    private fun setSortDrawablePMPHeader() {
        if (mBinding == null) return
        // Each header compares its hint with the current sort field; only the match gets the
        // active-sort drawable, e.g. sorting by the bid hint marks only tvHeaderBid.
        mListViewHeader?.forEach { header ->
            val sortDrawableId = mRateStockViewModel.getSortDrawableID(
                header.hint == mRateStockViewModel.sortField
            )
            header.setRightDrawable(sortDrawableId)
        }
    }

    private fun setPortTraitScreen() {
        // Only a landscape screen is switched, so a portrait screen is left as it is.
        if (!context.isPortTraitScreen) {
            activity?.setPortTraitOrientation()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setUIOrientation()
    }

    private fun setUIOrientation() {
        // With no context the layout falls back to the landscape form.
        val isPortTraitScreen = context?.isPortTraitScreen ?: false
        mBinding?.apply {
            // Portrait hides the low, open and close columns, tells the adapter to do the same and
            // moves the name-column guideline to 35% of the width instead of 20%.
            tvHeaderLow.visibility = if (isPortTraitScreen) View.GONE else View.VISIBLE
            tvHeaderOpen.visibility = if (isPortTraitScreen) View.GONE else View.VISIBLE
            tvHeaderClose.visibility = if (isPortTraitScreen) View.GONE else View.VISIBLE
            mFxInvestRatesAdapter.setIsLandScape(!isPortTraitScreen)
            val ratePercent = if (isPortTraitScreen) 0.35f else 0.2f
            glInvestRate.setGuidelinePercent(ratePercent)
        }
    }

    /** A validated pair opens its FX Invest ticket on the tapped currency, selling from the bid. */
    private fun onCounterValidated(currency: String, counter: CounterDefaultFxInvest, isBid: Boolean) {
        findNavController().navigateWithAnim(
            R.id.toTradeTicketFXInvestScreen,
            bundleOf(
                TradeTicketFXInvestScreen.COUNTER_FX_INVEST to counter,
                TradeTicketFXInvestScreen.CURRENCY_FX_INVEST to currency,
                TradeTicketFXInvestScreen.TYPE_CHOOSE_BID to isBid
            )
        )
    }

    private fun showDisclaimer() {
        val title = getString(R.string.portfolioDisclaimerLabel)
        // Only the first disclaimer is shown; with none, the sheet gets a null message.
        val message = getWatchListData()?.disclaimers?.firstOrNull()
        DialogBottomSheetDisclaimer.newInstance(title, message).show(childFragmentManager)
    }

    private fun sortListByField(tv: TextView) {
        // Live PMP data is reset before the counter list is re-sorted by the tapped header's hint.
        mRatesTabPMPViewModel.reLoadData()
        mRateStockViewModel.sortListCounterByField(tv.hint.toString())
    }

    private fun initViewsWithData(listGroupWL: ArrayList<WatchlistData>) {
        mBinding?.apply {
            // The toggle row is rebuilt from scratch on each group-list emission.
            llWatchList.removeAllViews()
            for ((index, groupWL) in listGroupWL.withIndex()) {
                val groupWLView: ItemFxinvestWatchlistBinding =
                    ItemFxinvestWatchlistBinding.inflate(
                        layoutInflater,
                        root,
                        false
                    )
                groupWLView.tvFxInvestWatchList.text = groupWL.name
                groupWLView.tvFxInvestWatchList.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f)
                // A tap unchecks every other toggle and checks the tapped one; a group with a null
                // watchlistID changes the checked state but loads nothing.
                groupWLView.root.setOnClickListener { itemView ->
                    llWatchList.children.forEachIndexed { _, watchlistCustomView ->
                        if (watchlistCustomView != itemView) {
                            (watchlistCustomView as CustomMaterialToggleButton).apply {
                                if (isChecked) {
                                    isChecked = false
                                }
                            }
                        }
                    }
                    (itemView as CustomMaterialToggleButton).apply {
                        isChecked = true
                    }
                    groupWL.watchlistID?.apply {
                        updateViews(itemView, this, index)
                    }
                }
                llWatchList.addView(groupWLView.root)
            }
            // The toggle at mCurrentTabSelected is re-checked after the rebuild; if that index is
            // past the end, none is checked.
            llWatchList.children.forEachIndexed { index, watchlistCustomView ->
                if (index == mCurrentTabSelected) {
                    (watchlistCustomView as? CustomMaterialToggleButton)?.apply {
                        isChecked = true
                    }
                }
            }
        }
    }

    /**
     * Tracks selection with isSelected, apart from the toggles' isChecked state.
     */
    private fun updateViews(
        itemView: View,
        watchlistID: Int, positionIndex: Int
    ) {
        mBinding?.apply {
            val childCount = llWatchList.childCount
            // Children are walked in order. For A, B, C with B selected, a tap on B clears A and
            // then returns at B without a refetch. A tap on C clears A and B, selects C and goes
            // on to reset sort and load.
            for (i in 0 until childCount) {
                val childView = llWatchList.getChildAt(i)
                if (childView.isSelected && childView == itemView) {
                    return
                } else {
                    childView.isSelected = childView == itemView
                }
            }
            mCurrentFieldSelected = null
            // The sort is reset to NORMAL so the new group's counters arrive unsorted.
            mRateStockViewModel.mSortTypeLiveData.value = SortType.NORMAL.value
        }
        // The index is stored before the fetch so getGroupWlId and the edit screen see the new
        // group.
        mCurrentTabSelected = positionIndex
        // The shimmer follows the fetch result flag, switched to the main thread because the
        // callback may come from elsewhere.
        mRateStockViewModel.getWatchlistDetailByID(watchlistID) { isSuccess ->
            CoroutineScope(Dispatchers.Main).launch {
                showShimmer(isSuccess)
            }
        }
    }

    private fun setupRecyclerView() {
        mBinding?.apply {
            rvCountersFxInvest.adapter = mFxInvestRatesAdapter
            rvCountersFxInvest.layoutManager = LinearLayoutManager(activity)
        }
    }

    /**
     * Shows or hides the shimmer loading effect.
     *
     * @param isShow Boolean flag indicating whether shimmer is visible.
     */
    private fun showShimmer(isShow: Boolean) {
        mBinding?.apply {
            shimmerLayoutFxInvestRate.setShowShimmer(isShow)
            ctLayoutControl.visibility = if (isShow) View.GONE else View.VISIBLE
            rvCountersFxInvest.visibility = if (isShow) View.GONE else View.VISIBLE
            llHeaderText.visibility = if (isShow) View.GONE else View.VISIBLE
        }
    }

    /**
     * The steps run in order: live PMP data is reset, the connection is dropped, the table is
     * emptied and the sort is set to NORMAL. Only then is the "NFX" group list requested, whose
     * observers rebuild everything.
     */
    override fun loadData() {
        super.loadData()
        mRatesTabPMPViewModel.reLoadData()
        mRatesTabPMPViewModel.disconnectToPMP()
        mFxInvestRatesAdapter.setList(mutableListOf())
        mRateStockViewModel.mSortTypeLiveData.value = SortType.NORMAL.value
        mGroupWLViewModel.getWatchListDataList("NFX", { isSuccess ->
            CoroutineScope(Dispatchers.Main).launch {
                showShimmer(isSuccess)
            }
        })
    }
}
