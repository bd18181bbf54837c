/*
 * Base fragment for "top market" lists such as gainers, losers, volume or HK pre-IPO. It requests
 * the list through MarketStockViewModel, shows it with StockMarketTopAdapter, and then subscribes
 * to live price updates through PMPUtilViewModel, using the comma-separated topics in the
 * response. mCurrentMarketTopModel is the shared state: it holds market, exchange and top type.
 * Header controls change it and then call getDataForMarketTop, which reloads the list and rebuilds
 * the exchange row. onViewCreated wires the adapter, views, observers and listeners in that order.
 * onPause, onResume and onDestroy drive the live subscription. Tapping an item either adds it to
 * watch list groups or opens counter detail.
 */
package com.fenlaza.pmobile3.ui.screens.market.stocktab.common

import com.fenlaza.pmobile3.app.AppApplication
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.StockMarketTopAdapter
import com.fenlaza.pmobile3.constant.MarketExchangeType
import com.fenlaza.pmobile3.constant.PMPFields
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.constant.ProductMarket
import com.fenlaza.pmobile3.constant.TopMarketType
import com.fenlaza.pmobile3.databinding.FragmentTopGainerTabBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.isNetworkAvailable
import com.fenlaza.pmobile3.extensions.setFontFamilySelectedText
import com.fenlaza.pmobile3.extensions.showPageNotData
import com.fenlaza.pmobile3.local.KEY_ADD_COUNTER_TO_WATCH_LIST
import com.fenlaza.pmobile3.local.KEY_WATCH_LIST_REQUEST
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.model.MarketTopItemModel
import com.fenlaza.pmobile3.model.MarketTopModelCustom
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.WatchlistData
import com.fenlaza.pmobile3.network.JsonHelper
import com.fenlaza.pmobile3.network.exception.AppException
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DiaLogAddGroup
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.ui.customview.createMarketToastMessage
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup
import com.fenlaza.pmobile3.ui.screens.market.stocktab.overviewtopmarket.HKPreIPOFragment
import com.fenlaza.pmobile3.ui.screens.market.stocktab.overviewtopmarket.TopVolumeFragment
import com.fenlaza.pmobile3.utils.FractionalSharesDataManager
import com.fenlaza.pmobile3.viewmodels.common.PMPUtilViewModel
import com.fenlaza.pmobile3.viewmodels.market.MarketStockViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.WatchListShareViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.WatchListViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.CounterDetailQuotesShareViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.watchlisttab.WatchListTabViewModel
import java.util.ArrayList

open class MarketTopBaseFragment : BaseFragment(), SingleSelectToggleGroup.OnCheckedChangeListener {

    /**
     * Subclasses override this to true so the view model's previous top-market result is cleared
     * before the observer attaches and would otherwise show it again.
     */
    protected open val needClearTopMarketModel: Boolean = false
    protected val mMarketStockViewModel : MarketStockViewModel by viewModels()
    protected val mMarketTopAdapter : StockMarketTopAdapter by lazy { StockMarketTopAdapter() }
    /**
     * Default list type of the concrete screen; TOP_VOLUME and TOP_HK_PRE_IPO turn off the change
     * column in the adapter.
     */
    var mDefaultMarketType : TopMarketType? = null
    var mCurrentMarketTopModel: MarketTopModelCustom? = null
    private var toastMessage : Toast? = null
    /**
     * Scoped to the dashboard navigation graph, so every destination in that graph sees the same
     * reload flag and change/percent state.
     */
    val mWatchListShareVM: WatchListShareViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    private val mMarketPMPUtilViewModel: PMPUtilViewModel by viewModels()
    /**
     * This and the next view model are built directly inside lazy rather than through a provider,
     * so each fragment instance owns its own copy.
     */
    private val mCounterDetailQuotesShareViewModel : CounterDetailQuotesShareViewModel by lazy { CounterDetailQuotesShareViewModel() }
    internal val mWatchListTabViewModel: WatchListTabViewModel by lazy { WatchListTabViewModel(AppApplication.instance) }
    private val mWatchListViewModel: WatchListViewModel by viewModels()
    /**
     * True only for the HKPreIPOFragment and TopVolumeFragment subclasses; updateEmptyView then
     * keeps the change/percent toggle hidden.
     */
    private val isHideLayoutChangePct: Boolean by lazy {
        return@lazy this is HKPreIPOFragment || this is TopVolumeFragment
    }
    private var dialogGlobal: Dialog? = null
    /**
     * Reset to false each time the type or exchange changes and a reload is started; subclasses
     * read and write it through isSetExchange and setSetExchange.
     */
    private var isSetExchange: Boolean = false
    var mMarketTopBinding: FragmentTopGainerTabBinding? = null
    /**
     * Watch list groups offered by the last showGroupWatchList call; the update observer reads it
     * to choose a toast when it is empty, otherwise an alert dialog.
     */
    private var counters = arrayListOf<WatchlistData>()

    /**
     * Companion object to create the [MarketTopBaseFragment]
     */
    companion object {
        // Argument keys for the bundle built in onClick when opening the market-top detail screen.
        const val MARKET_TOP_ARG = "MARKET_TOP_ARG"
        const val SCREEN_NAME_ARG = "SCREEN_NAME_ARG"
        const val WL_DATA_ARG = "WL_DATA_ARG"
        // Tag for the add-to-group dialog shown in the child fragment manager.
        const val DIALOG_MARKET_TOP = "DIALOG_MARKET_TOP"
        @JvmStatic
        fun newInstance() = MarketTopBaseFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is nulled in onDestroyView, so every method that touches views returns early
        // when it is null.
        mMarketTopBinding = FragmentTopGainerTabBinding.inflate(inflater)
        return mMarketTopBinding?.root
    }

    override fun loadData() {
        super.loadData()
        // Fetches the watch list groups that showGroupWatchList and onClick read later from
        // mWatchlistDataListLiveData.
        mWatchListViewModel.getWatchListDataList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If a CN model is already set when the fragment is created, SSE_A becomes its starting
        // exchange, so the CN exchange row opens on that tab.
        if (mCurrentMarketTopModel?.market == ProductMarket.CN.value) {
            mCurrentMarketTopModel?.exChange = MarketExchangeType.SSE_A.value
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (needClearTopMarketModel) {
            mMarketStockViewModel.clearTopMarketModel()
        }
        // The adapter is attached before the observers are registered, so the first list result
        // goes into an adapter that is already set up.
        setupRecyclerView()
        initViews()
        initObserver()
        initListener()
    }

    /**
     * When a type is passed and differs from the current one, it is stored and the list reloads
     * without a spinner. The header then switches between percent and absolute change based on the
     * type. For example, TOP_GAINER_PER checks and disables the percent option and enables the
     * change option. Other types, such as TOP_VOLUME, do the reverse.
     */
    open fun initLayoutPctChangeAndChange(topMarketType: TopMarketType? = null) {
        val binding = mMarketTopBinding ?: return
        binding.iclHeaderMarketTop?.apply {
            topMarketType?.let {
                if (mCurrentMarketTopModel?.marketTopType != topMarketType) {
                    mCurrentMarketTopModel?.marketTopType = topMarketType
                    isSetExchange = false
                    getDataForMarketTop(mCurrentMarketTopModel, isShowProgress = false,
                        searchFractional = FractionalSharesDataManager.shouldFilterFractionalShare())
                }
            }
            val changePCT = when(mCurrentMarketTopModel?.marketTopType) {
                TopMarketType.TOP_PER_LOSER_INCL_WARRANTS,
                TopMarketType.TOP_GAINER_PER,
                TopMarketType.TOP_LOSER_PER,
                TopMarketType.TOP_PER_GAINER_INCL_WARRANTS -> {
                    true
                }
                else -> {
                    false
                }
            }
            initColumnChangePCTChange(changePCT)
            tvPCTChangeMarketTop.isChecked = changePCT
            tvChangeMarketTop.isChecked = !changePCT
            // The percent state is shared with other screens only while the toggle is shown, so a
            // hidden toggle does not overwrite it.
            if (layoutChangeAndPCTChange.isVisible) {
                mWatchListShareVM.changePctStatus.postValue(tvPCTChangeMarketTop.isChecked)
            }
            // Only the unchecked option stays clickable, so tapping the active mode again does
            // nothing.
            tvPCTChangeMarketTop.isEnabled = !tvPCTChangeMarketTop.isChecked
            tvChangeMarketTop.isEnabled = !tvChangeMarketTop.isChecked
        }
    }

    /**
     * Same reload-on-change pattern as the header toggle, used when the warrants switch selects a
     * different type; the header columns are left as they are.
     */
    open fun initSwitchWarrants(typeTop: TopMarketType){
        mMarketTopBinding?.apply {
            if (mCurrentMarketTopModel?.marketTopType != typeTop) {
                mCurrentMarketTopModel?.marketTopType = typeTop
                isSetExchange = false
                getDataForMarketTop(mCurrentMarketTopModel, isShowProgress = false,
                    searchFractional = FractionalSharesDataManager.shouldFilterFractionalShare())
            }
        }
    }

    private fun setupRecyclerView() {
        val binding = mMarketTopBinding ?: return
        binding.rvListMarketTop?.apply {
            adapter = mMarketTopAdapter
            layoutManager = LinearLayoutManager(activity)
        }
    }

    /**
     * US gets three exchange tabs and CN gets two; any other market hides the exchange row.
     */
    private fun showExChangeWithMarkets(currentMarket: String?) {
        val binding = mMarketTopBinding ?: return
        binding.iclHeaderMarketTop?.apply {
            when {
                currentMarket == ProductMarket.US.value -> {
                    val listExChangeUs = listOf(
                        MarketExchangeType.NYSE,
                        MarketExchangeType.NASDAQ,
                        MarketExchangeType.AMEX
                    )
                    initExChangeLayoutMarket(layoutExChange, listExChangeUs)
                }

                currentMarket == ProductMarket.CN.value -> {
                    val listExChangeCN =
                        listOf(MarketExchangeType.SSE_A, MarketExchangeType.SZSE_A)
                    initExChangeLayoutMarket(layoutExChange, listExChangeCN)
                }

                else -> {
                    layoutExChange?.isVisible = false
                }
            }
        }
    }

    /**
     * Header child views are matched to exchanges by position, and extra children are hidden. Each
     * child is cast to TextView, so the layout must contain only TextViews.
     */
    private fun initExChangeLayoutMarket(
        exChangeLayout: LinearLayout?, listExChangeMarket: List<MarketExchangeType>
    ) {
        exChangeLayout?.isVisible = true
        var selectFirstItem : TextView? = null
        exChangeLayout?.children?.forEachIndexed { index, view ->
            if (index < listExChangeMarket.size) {
                val tv = view as TextView
                val exchangeType = listExChangeMarket[index]
                with(tv) {
                    isVisible = true
                    isSelected = mCurrentMarketTopModel?.exChange == exchangeType.value
                    // The selected exchange wins; otherwise the first one is clicked
                    if (isSelected || index == 0) {
                        selectFirstItem = this
                    }
                    tv.text = exchangeType.nameType
                    tv.setFontFamilySelectedText(
                        mCurrentMarketTopModel?.exChange == exchangeType.value
                    )
                    // Tapping reloads only when the exchange differs. The reload runs
                    // showExChangeWithMarkets again, which redraws the selection highlight and
                    // clicks the now-matching tab; that click does nothing, so the cycle stops.
                    setOnClickListener {
                        if (mCurrentMarketTopModel?.exChange != exchangeType.value) {
                            mCurrentMarketTopModel?.exChange = exchangeType.value
                            isSetExchange = false
                            getDataForMarketTop(mCurrentMarketTopModel, isShowProgress = false,
                                searchFractional = FractionalSharesDataManager.shouldFilterFractionalShare())
                        }
                    }
                }
            } else {
                view.isVisible = false
            }

        }
        // For example, a US model with no exchange clicks NYSE, which sets NYSE and reloads. A CN
        // model already on SSE_A clicks SSE_A, which changes nothing.
        selectFirstItem?.callOnClick()
    }

    fun isSetExchange(): Boolean = isSetExchange

    fun setSetExchange(isSetExchange: Boolean) {
        this.isSetExchange = isSetExchange
    }

    /**
     * Copies the non-null market, exchange and type from marketTop into the current model; when
     * the current model itself is passed, these copies change nothing. It then rebuilds the
     * exchange row and requests the list. Nothing is requested while mCurrentMarketTopModel is
     * null, and a null isShowProgress is treated as true.
     */
    fun getDataForMarketTop(
        marketTop: MarketTopModelCustom? = mCurrentMarketTopModel,
        isShowProgress: Boolean? = true,
        searchFractional: Boolean = false,
        onLoading: ((Boolean) -> Unit)? = null
    ) {
        marketTop?.market?.let {
            mCurrentMarketTopModel?.market = it
        }
        marketTop?.exChange?.let {
            // For US and CN the exchange is set only by the exchange tabs, so an incoming exchange
            // is ignored for those markets.
            if(mCurrentMarketTopModel?.market != ProductMarket.US.value && mCurrentMarketTopModel?.market != ProductMarket.CN.value) {
                mCurrentMarketTopModel?.exChange = it
            }
        }
        marketTop?.marketTopType?.let {
            mCurrentMarketTopModel?.marketTopType = it
        }
        showExChangeWithMarkets(mCurrentMarketTopModel?.market)
        mCurrentMarketTopModel?.apply {
            // The reset runs before the request, so it comes before the initPmpConnections call
            // that the list observer makes for the new result.
            mMarketPMPUtilViewModel.resetAllData()
            mMarketStockViewModel.getListTopMarketWithType(
                context, this,
                isShowProgress ?: true, searchFractional, onLoading
            )
        }
    }

    private fun initObserver() {
        mMarketStockViewModel.mIsDoneApiAddMarketToWatchLists.observe(viewLifecycleOwner) { isDoneApi ->
            if (isDoneApi){
                // Marks shared watch list data as stale after items are added from this screen.
                mWatchListShareVM.mIsReloadData = true
            }
        }
        mMarketStockViewModel.topMarketModelLD.observe(viewLifecycleOwner) {
            it?.apply {
                this.topCounters?.let { items ->
                    if (mDefaultMarketType == TopMarketType.TOP_VOLUME || mDefaultMarketType == TopMarketType.TOP_HK_PRE_IPO) {
                        // Volume and pre-IPO lists turn off the change column before the rows are
                        // set.
                        mMarketTopAdapter.setDisplayChange(false, mDefaultMarketType, false)
                    }
                    mMarketTopAdapter.setList(
                        ArrayList(items), 5, mCurrentMarketTopModel?.market.orEmpty()
                    )
                }
                // The empty view and the live subscription are updated even when topCounters is
                // null, so a missing list shows the no-data page.
                updateEmptyView(this.topCounters)
                initPmpConnections()
            }
        }
        mWatchListTabViewModel.mMessageUpdateGroupWLLiveData.observe(viewLifecycleOwner) { resource ->
            resource.handleSuccessResult { result ->
                if (result != null && result.code != null && result.code == 1) {
                    activity?.supportFragmentManager?.setFragmentResult(
                        KEY_WATCH_LIST_REQUEST,
                        bundleOf(
                            "IS_ADD_COUNTERS_GROUP" to true
                        )
                    )
                }

                result?.msg?.let {
                    if (counters.isEmpty()) {
                        // The previous toast is cancelled first so repeated adds do not queue
                        // messages.
                        toastMessage?.cancel()
                        toastMessage = activity?.createMarketToastMessage(it)
                        toastMessage?.show()
                    } else {
                        // Kept so dismissDialogFromAppsFlyers can close it later.
                        dialogGlobal = activity?.showAlertDialog(it)
                    }
                }
            }
        }
    }

    /*region pmp functions*/
    private fun initPmpConnections() {
        // Runs only once per connection; later list results skip this until the view model reports
        // that it is no longer initialized.
        if (mMarketPMPUtilViewModel.isInitializedPmpConn()) {
            return
        }
        val dataObject = mMarketStockViewModel.topMarketModelLD.value ?: return
        val pmpTopic = dataObject.pmpTopic?.split(",")
        // Topics are paired with counters by position. For example, "A,B" gives two CounterDetails
        // with topic A using counter 0's fields and topic B using counter 1's. If there are no
        // topics, an empty list is subscribed.
        val quoteItemModels = pmpTopic?.mapIndexed { index, topic ->
            val obj = dataObject.topCounters?.get(index)
            return@mapIndexed CounterDetail(
                delayIndicator = obj?.delayIndiciator,
                exchange = obj?.exchange,
                market = obj?.market,
                pmpTopic = topic,
                product = obj?.product,
                productIcon = obj?.productIcon
            )
        }
        // These columns are the live fields requested for each row; updates arrive through the
        // listener set in initListener.
        mMarketPMPUtilViewModel.initPmpConnections(
            ArrayList(quoteItemModels ?: arrayListOf()),
            columnFinalList = arrayListOf(
                PMPFieldsForSetting.COMPANY_NAME.columnsSettingModel,
                PMPFields.FEED_CODE.columnsSettingModel,
                PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel,
                PMPFieldsForSetting.TRADE_VOL.columnsSettingModel,
                PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel,
                PMPFields.NET_CHANGE.columnsSettingModel,
                PMPFields.CHANGE.columnsSettingModel,
                PMPFields.FRACTIONAL_INDICATOR.columnsSettingModel
            )
        )
    }
    /*endregion*/

    private fun initColumnChangePCTChange(isChangePercent: Boolean){
        // Both the adapter's value column and the header label follow the same percent flag, so
        // they always agree.
        val binding = mMarketTopBinding ?: return
        mMarketTopAdapter.setDisplayChange(isChangePercent, mDefaultMarketType, false)
        binding.iclHeaderMarketTop.iclTitleColumn.tvChangeSort.text =
            getString(if (isChangePercent) R.string.changePercentMarketLabel else R.string.changeLabel)
    }

    open fun initViews() {
        mMarketTopBinding?.apply {
            // Only layouts that include the header get the exchange row.
            if (iclHeaderMarketTop != null) {
                showExChangeWithMarkets(mCurrentMarketTopModel?.market)
            }
        }
    }

    fun showWarrantsByMarket(market: String?){
        val binding = mMarketTopBinding ?: return
        binding.iclHeaderMarketTop?.apply {
            // Warrants only apply to SG and HK, matched ignoring case; other markets hide the
            // switch and its label.
            val visible = market.equals(ProductMarket.SG.value, true) ||
                    market.equals(ProductMarket.HK.value, true)
            swItemCommon.isVisible = visible
            tvWarrants.isVisible = visible
        }
    }

    private fun initListener(){
        val binding = mMarketTopBinding ?: return
        binding.iclHeaderMarketTop?.apply {
            // The fragment handles all header clicks in onClick and toggle changes in
            // onCheckedChanged.
            llNameIndices.setOnClickListener(this@MarketTopBaseFragment)
            layoutChangeAndPCTChange.setOnCheckedChangeListener(this@MarketTopBaseFragment)
            swItemCommon.setOnClickListener(this@MarketTopBaseFragment)

        }
        mMarketTopAdapter.setCallbackStock { stockItem, isDetail, regetC ->
            if (regetC) {
                regetCounterId(stockItem, stockItem.symbol ?: "") { counterId ->
                    stockItem.counterID = counterId
                    clickItemMarketModel(stockItem, isDetail)
                }
            } else {
                mCounterDetailQuotesShareViewModel.getCounterInformation(
                    requireContext(), stockItem.counterID.orEmpty(), 2
                ) {
                    clickItemMarketModel(stockItem, isDetail)
                }
            }
        }
        // The adapter is updated on the UI thread because view updates must run there.
        mMarketPMPUtilViewModel.setOnResponseListener { marketId, marketData ->
            activity?.runOnUiThread { mMarketTopAdapter.updateListWithPMP(marketId, marketData) }
        }
    }

    internal fun clickItemMarketModel(marketItemModel: MarketTopItemModel, isDetail: Boolean) {
        // isDetail false means add to a watch list; true opens the detail screen.
        if (!isDetail) {
            showGroupWatchList(marketItemModel)
        } else {
            navigateToCounterDetail(marketItemModel)
        }
    }

    /*region handle navigation to stock detail*/
    private fun navigateToCounterDetail (marketItemModel: MarketTopItemModel) {
        // The detail screen gets the counter ID, product and market, with the all-groups flag set
        // to true.
        findNavController().navigateWithAnim(
            R.id.toCounterDetailGraph,
            bundleOf(
                "COUNTER_DETAIL_ID_ARG" to marketItemModel.counterID,
                "COUNTER_DETAIL_PRODUCT" to marketItemModel.product,
                "IS_GROUP_WL_ALL" to true,
                "COUNTER_DETAIL_MARKET" to marketItemModel.market
            )
        )
    }

    private fun regetCounterId(marketItemModel: MarketTopItemModel, feedCode: String, onFinish: (String) -> Unit){
        // Returns without calling onFinish if the fragment is detached; a missing exchange is sent
        // as an empty string.
        context ?: return
        mMarketStockViewModel.getCounterIDByMarket(
            requireContext(), marketItemModel.exchange ?: "", feedCode, onFinish = { counterId ->
                onFinish(counterId)
            }
        )
    }


    private fun showGroupWatchList(marketItemModel: MarketTopItemModel) {
        // Does nothing until the watch list groups from loadData have arrived.
        val watchlistData = mWatchListViewModel.mWatchlistDataListLiveData.value?.data() ?: return
        // Only groups whose showAll is exactly false are offered, ordered by their index field.
        counters = watchlistData
            .filter { it.showAll == false }
            .sortedBy { it.index }
            .toCollection(ArrayList())

        if (counters.isNotEmpty()) {
            // The dialog waits until the fragment is resumed, so it is not shown on a stopped
            // fragment's manager.
            lifecycleScope.launchWhenResumed {
                DiaLogAddGroup(
                    counters,
                    titleGroupWL = getString(R.string.addToLabel)
                ) { groups ->
                    marketItemModel.counterID?.let { counterId ->
                        groups.forEach { group ->
                            mWatchListTabViewModel.addCounterToWatchList(
                                watchListId = group.watchlistID ?: 0,
                                counterId = counterId
                            ) { _, _ -> }
                        }
                    }
                }.show(childFragmentManager, DIALOG_MARKET_TOP)
            }
        } else {
            // Add to Watch List group all
            marketItemModel.counterID?.let { counterId ->
                mWatchListTabViewModel.addCounterToWatchList(
                    watchListId = PrefData.getGroupAllWLId(),
                    counterId = counterId
                ) { _, _ ->
                    activity?.supportFragmentManager?.setFragmentResult(
                        KEY_ADD_COUNTER_TO_WATCH_LIST, bundleOf()
                    )
                }
            }
        }
    }

    /*endregion*/

    override fun onClick(v: View?) {
        super.onClick(v)
        val bind = mMarketTopBinding ?: return
        bind.iclHeaderMarketTop?.apply {
            when(v){
                // Opens the market-top detail screen with the concrete subclass's simple name, the
                // current model, and the watch list groups serialized with Gson as a typed array;
                // an empty array is sent before loadData's result arrives.
                llNameIndices -> {
                    val bundle = bundleOf(
                        Pair(SCREEN_NAME_ARG, this@MarketTopBaseFragment.javaClass.simpleName),
                        Pair(MARKET_TOP_ARG, mCurrentMarketTopModel),
                        Pair(
                            WL_DATA_ARG, JsonHelper.gson.toJson(
                                (mWatchListViewModel.mWatchlistDataListLiveData.value?.data()
                                    ?: emptyList<WatchlistData>()).toTypedArray(),
                                TypeToken.getArray(WatchlistData::class.java).type
                            )
                        )
                    )
                    v?.findNavController()?.navigateWithAnim(
                        R.id.nav_stock_detail_market_top,
                        bundle
                    )
                }
            }
        }
    }

    open fun updateEmptyView(list: List<Any>? = null) {
        val binding = mMarketTopBinding ?: return
        // Connectivity picks the message and icon, so an empty list shows an offline state instead
        // of "no data" when the network is down.
        val isConnect = context != null && requireContext().isNetworkAvailable()

        with(binding) {
            tvPageNotData.showPageNotData(
                getString(if (isConnect) R.string.noDataCurrently else R.string.stockAnalystNotNetWorkLabel),
                if (isConnect) R.drawable.ic_empty_position else R.drawable.ic_network_error,
                list.isNullOrEmpty()
            )
            // Column headers and the change toggle appear only when rows exist, and the toggle
            // also stays hidden for the volume and pre-IPO subclasses.
            iclHeaderMarketTop.iclTitleColumn.llContentHeader.isVisible = !list.isNullOrEmpty()
            iclHeaderMarketTop.layoutChangeAndPCTChange.isVisible = !isHideLayoutChangePct && !list.isNullOrEmpty()
        }

    }

    override fun dismissDialogFromAppsFlyers() {
        // Closes the alert shown after adding to a watch list group.
        dialogGlobal?.dismiss()
    }

    override fun handleError(throwable: Throwable, onHandleError: (AppException?) -> Boolean,onRetry: (() -> Unit)?) {

    }

    override fun onCheckedChanged(group: SingleSelectToggleGroup?, checkedId: Int) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The toast is cancelled with the view so it does not outlive the screen.
        toastMessage?.cancel()
        toastMessage = null
        mMarketTopBinding = null
    }

    override fun onPause() {
        super.onPause()
        // Live updates stop while the screen is not in the foreground and restart in onResume.
        mMarketPMPUtilViewModel.unSubscribeQueryRequest()
    }

    override fun onResume() {
        super.onResume()
        mMarketPMPUtilViewModel.reSubscribe()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The connection is closed in onDestroy, not onDestroyView, so it lasts through view
        // recreation along with the fragment-scoped view model.
        mMarketPMPUtilViewModel.disconnectToPMP()
    }
}
