/*
 * Shows the call side of an options chain for one underlying counter. Strike prices are fetched
 * through USSOViewModel: strikes go into the centre list and call contracts into the right list of
 * a synchronized recycler view, while PMPUtilViewModel streams live quotes for the contracts near
 * the visible rows. The parent must call handleData, and feed handleInterestRate and
 * handleDataStock, before firstLoadPriceList, because each request is built from the counter id,
 * expiry and counter information stored there. Scrolling past either end requests more strikes,
 * which initObserve appends, and rangeConnectPmp records which positions are subscribed. A
 * repeating three-second timer refreshes IV, gamma and delta whenever no price request is pending.
 */
package com.fenlaza.pmobile3.ui.screens.trade.options

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.usso.CounterOptionStrikeAdapter
import com.fenlaza.pmobile3.adapter.usso.CounterOptionTypeAdapter
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.constant.IndicatorStrikePrice
import com.fenlaza.pmobile3.constant.NumberStrikeType
import com.fenlaza.pmobile3.constant.OptionType
import com.fenlaza.pmobile3.constant.PMPFields
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.databinding.FragmentOptionsCallCounterOptionBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.local.appdatabase.BuildDaoDatabase
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.model.responseapimodel.PMPSettingModel
import com.fenlaza.pmobile3.model.usso.response.CounterOptionsItemModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.trade.options.OptionCounterScreen.Companion.DEFAULT_RANGE
import com.fenlaza.pmobile3.utils.USSOUtils
import com.fenlaza.pmobile3.utils.handleToDouble
import com.fenlaza.pmobile3.viewmodels.common.PMPUtilViewModel
import com.fenlaza.pmobile3.viewmodels.usso.USSOViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CounterOptionCallScreen : BaseFragment() {

    /**
     * Created in onCreateView and cleared in onDestroyView, so every use goes through ?. and
     * callbacks that arrive after the view is gone do nothing.
     */
    private var binding: FragmentOptionsCallCounterOptionBinding? = null
    private val pmpUtilViewModel: PMPUtilViewModel by viewModels()
    private val viewModel: USSOViewModel by viewModels()

    private var adapterCall: CounterOptionTypeAdapter? = null
    private var adapterStrike: CounterOptionStrikeAdapter? = null

    /**
     * Set only by handleInterestRate when its type is 2, and passed on to the detail screen when a
     * contract is tapped.
     */
    private var PMPUnderLyingStock = ""
    private var counterName = ""
    private var expiredDate: String = ""
    private var counterInformationModel: CounterInformationModel = CounterInformationModel()
    /**
     * Taken from the strike price given to firstLoadPriceList and replaced by handleDataStock; a
     * full load uses it to mark the current strike and to scroll to the closest row.
     */
    private var underlyingStockPrice = 0.0
    private var counterId = ""
    private var priceAccess = ""
    private var interestRate: Double = 0.0
    /**
     * Set by the scroll callbacks before a request; the observer reads these two flags to choose
     * between appending and replacing, then clears them on success and on error.
     */
    private var isLoadMoreDown = false
    private var isLoadMoreUp = false
    /**
     * True only when all strikes are shown; with a limited strike count the initial load leaves
     * both load-more directions off.
     */
    private var isEnableLoadMore = false
    private var numberOfStrikeToShow = NumberStrikeType.NUMBER_STRIKE_ALL
    /**
     * Adapter positions whose contracts currently have live PMP subscriptions; compared with the
     * visible rows to decide when to subscribe a new page.
     */
    private var rangeConnectPmp: IntRange = DEFAULT_RANGE

    /**
     * CP is passed both to the call adapter and to each price request; PAGE_SIZE_CALL sizes the
     * page subscribed when the visible rows leave the connected range.
     */
    companion object {
        const val OPTIONS_TYPE = "1"
        const val CP = 1
        const val PRICE_MODE = 1
        const val PAGE_SIZE_CALL = 40
    }

    /**
     * The interval equals the total time, so onFinish does the work, and its start() makes the
     * timer repeat every 3 seconds until cancelled in onPause, in onStop or at the start of a
     * request.
     */
    private val mTimer: CountDownTimer = object : CountDownTimer(3000, 3000) {
        override fun onTick(millisUntilFinished: Long) {

        }

        override fun onFinish() {
            loadIVGammaDelta()
            start()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOptionsCallCounterOptionBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListener()
        initObserve()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    /**
     * Pausing only unsubscribes the queries, and onResume re-subscribes them; the full disconnect
     * waits for onDestroy.
     */
    override fun onPause() {
        super.onPause()
        pmpUtilViewModel.unSubscribeQueryRequest()
        mTimer.cancel()
    }

    override fun onStop() {
        super.onStop()
        mTimer.cancel()
    }

    override fun onResume() {
        mTimer.start()
        super.onResume()
        pmpUtilViewModel.reSubscribe()
    }

    override fun onDestroy() {
        super.onDestroy()
        pmpUtilViewModel.disconnectToPMP()
    }

    private fun initViews() {
        setupRecyclerView()
    }

    private fun initObserve() {
        // One observer serves all three kinds of load: the flags set before the request decide
        // whether the result is appended at the bottom, added at the top, or replaces both lists.
        viewModel.counterPriceListLiveData.observe(viewLifecycleOwner) { result ->
            result.handleResult(onSuccess = { model, _ ->
                binding?.syncRv?.isLoading = false
                mTimer.start()
                if (isLoadMoreDown || isLoadMoreUp) {
                    // While more strikes can follow, the last strike differs from the response's
                    // strikePriceMax; for example, once the appended rows end at 120.0 and
                    // strikePriceMax is "120", canLoadMoreDown turns false.
                    if (isLoadMoreDown) {
                        val listStrike =
                            model?.getStrikeList(OptionType.CALL.charValue) ?: emptyList()
                        val contractList = model?.getCallList() ?: emptyList()
                        adapterStrike?.addMoreList(listStrike)
                        adapterCall?.addMoreList(contractList)
                        val canLoadMoreDownNew =
                            model?.strikePriceMax?.handleToDouble() != adapterStrike?.list?.lastOrNull()?.strikePrice
                        binding?.syncRv?.canLoadMoreDown = canLoadMoreDownNew
                    } else {
                        // Adding rows at the top shifts the subscribed range by the number of new
                        // strikes; for example, a range of 0..39 with 10 new strikes becomes
                        // 10..49, so it still points at the same contracts.
                        val listStrike =
                            model?.getStrikeList(OptionType.CALL.charValue) ?: emptyList()
                        // items are prepended, so the connected range shifts down
                        rangeConnectPmp =
                            IntRange(
                                rangeConnectPmp.first + listStrike.size,
                                rangeConnectPmp.last + listStrike.size
                            )
                        val contractList = model?.getCallList() ?: emptyList()
                        adapterStrike?.addMoreList(listStrike)
                        adapterCall?.addMoreList(contractList)
                        // Loading upward stops once the first strike equals strikePriceMin from
                        // the response.
                        val canLoadMoreUpNew =
                            model?.strikePriceMin?.handleToDouble() != adapterStrike?.list?.firstOrNull()?.strikePrice
                        binding?.syncRv?.canLoadMoreUp = canLoadMoreUpNew
                    }
                } else {
                    // A full load replaces both lists and resets the current strike before
                    // scrolling, so the highlighted row matches the new data.
                    val listStrike =
                        model?.getStrikeList(OptionType.CALL.charValue) ?: emptyList()
                    val contractList = model?.getCallList() ?: emptyList()
                    adapterStrike?.setCurrentStrike(underlyingStockPrice)
                    adapterStrike?.setList(listStrike)
                    adapterCall?.setUnderLyingStockPrice(underlyingStockPrice)
                    adapterCall?.setList(contractList)
                    // The two values of the returned pair are passed unchanged as the two
                    // arguments of scrollToPosition.
                    val position = adapterStrike?.findClosestIndex(listStrike, underlyingStockPrice)
                    if (position != null) {
                        binding?.syncRv?.scrollToPosition(
                            position.first,
                            position.second
                        )
                    }
                    // init pmp for range
                    rangeConnectPmp = listStrike.indices
                    // Every contract in a full response is subscribed, matching rangeConnectPmp
                    // set just above; for example, 30 strikes give a range of 0..29.
                    val connectPmpCallList = model?.counterOptions ?: ArrayList()
                    initPmpConnectionsRates(connectPmpCallList)

                    // Both directions need the edge strike to differ from the reported limit and
                    // isEnableLoadMore to be true, so with a limited strike count neither side can
                    // load more.
                    val canLoadMoreUp =
                        model?.strikePriceMin?.handleToDouble() != listStrike.firstOrNull()?.strikePrice && isEnableLoadMore
                    val canLoadMoreDown =
                        model?.strikePriceMax?.handleToDouble() != listStrike.lastOrNull()?.strikePrice && isEnableLoadMore
                    binding?.syncRv?.canLoadMoreUp = canLoadMoreUp
                    binding?.syncRv?.canLoadMoreDown = canLoadMoreDown
                }
                isLoadMoreDown = false
                isLoadMoreUp = false
                mTimer.start()

            }, onHandleError = {
                mTimer.start()
                binding?.syncRv?.isLoading = false
                isLoadMoreDown = false
                isLoadMoreUp = false
                false
                false
            })
        }

    }

    /**
     * Shows either the shimmer placeholder or the data layout, never both.
     */
    private fun showShimmerLoading(isShow: Boolean) {
        binding?.apply {
            layoutShimmer.root.setShowShimmer(isShow)
            layoutData.isVisible = !isShow
        }
    }

    // recyclerview
    private fun setupRecyclerView() {
        // CP marks this adapter as the call side; its item clicks go to onClickItem.
        adapterCall = CounterOptionTypeAdapter(CP, 0)
        adapterCall?.itemClick = {counterOptionsItemModel: CounterOptionsItemModel, positionCall: Int ->
            onClickItem(
                counterOptionsItemModel,
                positionCall
            )
        }
        adapterStrike = CounterOptionStrikeAdapter()
        adapterStrike?.counterType = CounterOptionStrikeAdapter.CounterType.ONLY_ONE

        // Only the centre and right adapters are set; setHideRVLeft below hides the left list.
        binding?.syncRv?.apply {
            adapterCall?.let { adapter ->
                setRightAdapter(adapter)
            }
            adapterStrike?.let { adapter ->
                setCenterAdapter(adapter)
            }
            // Requests strikes above the last one shown; with an empty strike list nothing is
            // requested.
            onLoadMoreDown = {
                isLoadMoreDown = true
                var fromPrice = adapterStrike?.list?.lastOrNull()?.strikePrice
                if (fromPrice != null) {
                    this@CounterOptionCallScreen.loadPriceListByStrike(
                        fromPrice.toString(),
                        IndicatorStrikePrice.HIGHER.value
                    )
                }
            }
            // Requests strikes below the first one shown, with the LOWER indicator.
            onLoadMoreUp = {
                isLoadMoreUp = true
                var fromPrice = adapterStrike?.list?.firstOrNull()?.strikePrice
                if (fromPrice != null) {
                    this@CounterOptionCallScreen.loadPriceListByStrike(
                        fromPrice.toString(),
                        IndicatorStrikePrice.LOWER.value
                    )
                }
            }
            // While the list is being touched, the parent's swipe-to-refresh is turned off so that
            // a scroll is not taken as a refresh.
            onTouch = {
                setEnableSwipeRefreshLayout(!it)
            }
            onScrollDone = {
                showShimmerLoading(false)
            }
            // Once either edge of the visible rows falls outside the subscribed range, the adapter
            // gives a page of contracts around them and its range; those contracts are subscribed,
            // and DEFAULT_RANGE is used when no range comes back.
            onChangeVisiblePosition = { firstVisiblePosition, lastVisiblePosition ->
                if (!rangeConnectPmp.contains(firstVisiblePosition) || !rangeConnectPmp.contains(lastVisiblePosition)) {
                    val pmpNewData = adapterCall?.getListCounterConnectPmp(
                        firstVisiblePosition,
                        lastVisiblePosition,
                        PAGE_SIZE_CALL
                    )
                    val newItems = pmpNewData?.first ?: ArrayList()
                    initPmpConnectionsRates(newItems)
                    rangeConnectPmp = pmpNewData?.second ?: DEFAULT_RANGE
                }
            }
        }
        binding?.syncRv?.setHideRVLeft()
    }

    private fun initListener() {
        // Live quote updates reach the adapter only while mIsVisibleWithUser is true.
        pmpUtilViewModel.setOnResponseListenerUSSO { tpc, linkedHashMap ->
            if (mIsVisibleWithUser) {
                adapterCall?.updateWithPMP(tpc, linkedHashMap)
            }
        }
    }

    /**
     * An empty list returns at once, without resetting the current subscriptions. The rest runs on
     * the IO dispatcher in pmpUtilViewModel's scope, so the database read and the JSON parsing
     * stay off the main thread. Nothing happens if the activity is gone or its application is not
     * AppApplication.
     */
    internal fun initPmpConnectionsRates(itemsModels: List<CounterOptionsItemModel>) {
        if (itemsModels.isEmpty()) {
            return

        }
        (activity?.application as? AppApplication)?.let { application ->
            pmpUtilViewModel.viewModelScope.launch(Dispatchers.IO) {
                val pmpSettingsModels =
                    BuildDaoDatabase.getPmpSettingsDao(application).getJsonPMPSettings()
                var pmpSettingModel =
                    Gson().fromJson(
                        pmpSettingsModels?.pmpSettingModel,
                        PMPSettingModel::class.java
                    )
                // If the settings have no "OPT" product, product and market fall back to empty
                // strings in every CounterDetail and are passed as null to the reset.
                val enabledProduct =
                    pmpSettingModel?.enabledProducts?.find { it.product == "OPT" }
                val counterDetailList = arrayListOf<CounterDetail>()
                // One CounterDetail per contract, built from its PMP topic; exchange is "*" only
                // when priceAccess is "0".
                itemsModels.forEach {
                    counterDetailList.add(
                        CounterDetail(
                            pmpTopic = USSOUtils.getStringWithTwoSlash(it.getPMPTopic()),
                            product = enabledProduct?.product ?: "",
                            market = enabledProduct?.markets?.getOrNull(0)?.market ?: "",
                            exchange = if (priceAccess == "0") "*" else ""
                        )
                    )
                }
                // Resetting first clears the existing data for this product and market before the
                // new set of contracts is connected.
                pmpUtilViewModel.resetAllDataUSSO(
                    enabledProduct?.product,
                    enabledProduct?.markets?.getOrNull(0)?.market
                )
                // The same twelve quote columns are requested for every contract.
                pmpUtilViewModel.initPmpConnections(
                    listCounterDetail = counterDetailList,
                    columnFinalList = arrayListOf(
                        PMPFieldsForSetting.BID_PRICE.columnsSettingModel,
                        PMPFieldsForSetting.BID_SIZE.columnsSettingModel,
                        PMPFieldsForSetting.ASK_PRICE.columnsSettingModel,
                        PMPFieldsForSetting.ASK_SIZE.columnsSettingModel,
                        PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel,
                        PMPFields.NET_CHANGE.columnsSettingModel,
                        PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel,
                        PMPFieldsForSetting.TRADE_VOL.columnsSettingModel,
                        PMPFields.OPEN_INTEREST.columnsSettingModel,
                        PMPFieldsForSetting.DAY_HIGH.columnsSettingModel,
                        PMPFieldsForSetting.DAY_LOW.columnsSettingModel,
                        PMPFieldsForSetting.LAST_DONE.columnsSettingModel
                    )
                )
            }
        }
    }

    /**
     * Copies counter-level fields into the tapped contract model itself, so the detail screen gets
     * them in a single bundle entry.
     */
    private fun onClickItem(counterOptionsItemModel: CounterOptionsItemModel, cp: Int) {
        counterOptionsItemModel.run {
            this.counterId = this@CounterOptionCallScreen.counterId
            this.cp = cp
            this.interestRate = counterInformationModel.interestRate
            this.lastDone = counterInformationModel.lastDone?.handleToDouble() ?: 0.0
            this.priceAccess = this@CounterOptionCallScreen.priceAccess
            this.pmpTopic = counterInformationModel.pmpTopic ?: ""
            this.market = counterInformationModel.market ?: ""
            this.product = counterInformationModel.product ?: ""
            this.delayIndicator = counterInformationModel.delayIndicator ?: ""
        }
        this.findNavController().navigateWithAnim(
            R.id.positionOptionDetail,
            bundleOf(
                "BUNDLE_COUNTER_OPTION_CONTRACT_KEY_VALUE" to counterOptionsItemModel,
                "BUNDLE_OPTION_DETAIL_COUNTER_NAME_KEY_VALUE" to (counterName),
                "BUNDLE_COUNTER_OPTION_UNDERLYING_PMP_KEY_VALUE" to PMPUnderLyingStock
            )
        )
    }


    /**
     * Only stores the inputs and resets the paging state; no request is made until
     * firstLoadPriceList is called.
     */
    fun handleData(
        counterId: String,
        expiredDate: String,
        counterInformationModel: CounterInformationModel,
        priceAccess: String
    ) {
        this.counterId = counterId
        this.priceAccess = priceAccess
        this.expiredDate = expiredDate
        this.counterInformationModel = counterInformationModel
        adapterCall?.setDataAdapter(expiredDate, counterInformationModel.interestRate)
        isLoadMoreDown = false
        isLoadMoreUp = false
        rangeConnectPmp = DEFAULT_RANGE
    }

    /**
     * Turns both load-more directions on before the request; the observer then narrows them from
     * the response.
     */
    fun firstLoadPriceList(
        numberStrikeToShow: NumberStrikeType,
        strikePrice: String,
        indicator: Int,
    ) {
        numberOfStrikeToShow = numberStrikeToShow
        isEnableLoadMore = numberStrikeToShow == NumberStrikeType.NUMBER_STRIKE_ALL
        isLoadMoreDown = false
        isLoadMoreUp = false
        binding?.syncRv?.run {
            canLoadMoreDown = true
            canLoadMoreUp = true
        }
        // The strike the load starts from is also used as the underlying price for highlighting
        // and scrolling.
        underlyingStockPrice = strikePrice.handleToDouble()
        loadPriceListByStrike(strikePrice, indicator)
    }

    /**
     * Cancelling the timer stops the IV, gamma and delta refresh while the price list is in
     * flight; the observer restarts it.
     */
    private fun loadPriceListByStrike(strikePrice: String, indicator: Int) {
        mTimer.cancel()
        binding?.syncRv?.isLoading = true
        // The expiry date is sent with its hyphens removed.
        var contractMonth = expiredDate.replace("-", "")
        var lastDone = counterInformationModel.lastDone ?: ""

        // The strike count is halved with integer division, so a count of 21 sends 10. Load-more
        // requests hide the loading indicator only when load more is enabled.
        viewModel.getCounterPriceList(
            counterId,
            CP,
            contractMonth,
            lastDone,
            strikePrice,
            counterInformationModel.mainFeedCode,
            "1",
            indicator,
            numberOfStrikeToShow.count / 2,
            counterInformationModel.market ?: "",
            priceAccess,
            PRICE_MODE,
            counterInformationModel.optindex,
            showLoading = !((isLoadMoreUp || isLoadMoreDown) && isEnableLoadMore),
        ) {
            // The shimmer is shown only for a full load, never while appending rows.
            if (!(isLoadMoreUp || isLoadMoreDown) && it) {
                showShimmerLoading(it)
            }
        }
    }

    /**
     * Called by the timer every 3 seconds while it runs.
     */
    fun loadIVGammaDelta() {
        adapterCall?.reloadDataIVGammaDelta(true)
    }

    /**
     * Updates the highlighted strike and the call adapter's price in place, without a new request.
     */
    fun handleDataStock(stockPrice: String) {

        underlyingStockPrice = stockPrice.handleToDouble()
        adapterStrike?.updateCurrentStrike(stockPrice.handleToDouble())
        adapterCall?.updateUnderLyingStockPrice(stockPrice.handleToDouble())

    }

    /**
     * Type 2 carries the underlying PMP topic; any other type is read as the interest rate. The
     * counter name is stored either way.
     */
    fun handleInterestRate(data: String, type: Int, mCounterName: String) {
        if (type == 2) {
            PMPUnderLyingStock = data
        } else {
            interestRate = data.handleToDouble()
        }
        this.counterName = mCounterName

    }

    /**
     * Has no effect unless the parent fragment is an OptionCounterScreen.
     */
    private fun setEnableSwipeRefreshLayout(isEnableSwipeRefreshLayout: Boolean) {
        val parentFragment = parentFragment;
        if (parentFragment is OptionCounterScreen) {
            parentFragment.setEnableSwipeRefreshLayout(isEnableSwipeRefreshLayout)
        }
    }
}
