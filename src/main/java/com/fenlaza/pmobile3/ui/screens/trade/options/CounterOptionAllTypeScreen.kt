/*
 * Shows the option chain of one counter as three side-by-side lists of calls, strikes and puts
 * inside one custom multi-column view. The parent screen first passes counter data to handleData
 * and then calls firstLoadPriceList. USSOViewModel returns a page of strikes, and the observer
 * either replaces the lists or adds rows at the top or bottom, depending on which load-more flag
 * was set before the request. Rows near the visible area are subscribed for live quotes through
 * PMPUtilViewModel, and its responses are merged into the call and put adapters. A self-restarting
 * timer reloads IV/Gamma/Delta; it is cancelled while a price request is running and started again
 * after each result or error.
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
import androidx.lifecycle.Observer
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
import com.fenlaza.pmobile3.databinding.FragmentOptionsAllTypeCounterOptionUseCustomViewBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.local.appdatabase.BuildDaoDatabase
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.model.responseapimodel.PMPSettingModel
import com.fenlaza.pmobile3.model.usso.response.CounterOptionsItemModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.utils.handleToDouble
import com.fenlaza.pmobile3.viewmodels.common.PMPUtilViewModel
import com.fenlaza.pmobile3.viewmodels.usso.USSOViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.ranges.IntRange

/**
 * Meant to be hosted by OptionCounterScreen, which it reaches through parentFragment casts for the
 * shimmer and swipe-refresh state; with any other parent those calls do nothing.
 */
class CounterOptionAllTypeScreen : BaseFragment() {

    private val pmpUtilViewModel by viewModels<PMPUtilViewModel>()
    private val viewModel by viewModels<USSOViewModel>()

    /**
     * Set only by handleInterestRate when type is 2, and passed on to the detail screen when a row
     * is clicked.
     */
    private var PMPUnderLyingStock: String = ""
    private var counterName: String = ""
    /**
     * Replaced by handleData; it supplies lastDone, market, feed code and option index to each
     * price request, and the values copied into a clicked row.
     */
    private var counterInformationModel: CounterInformationModel = CounterInformationModel()
    var binding: FragmentOptionsAllTypeCounterOptionUseCustomViewBinding? = null
    private var counterId: String = ""
    var adapterCall: CounterOptionTypeAdapter? = null
    var adapterPut: CounterOptionTypeAdapter? = null
    var adapterStrike: CounterOptionStrikeAdapter? = null
    private var interestRate: Double = 0.0
    /**
     * Null until handleDataStock or firstLoadPriceList sets it; once set, firstLoadPriceList uses
     * it instead of the strike it is given.
     */
    var underlyingStockPrice: Double? = null
    /**
     * When this is "0", every PMP subscription is built with exchange "*"; otherwise the exchange
     * is empty.
     */
    var priceAccess: String = ""
    private var expiredDate: String = ""
    /**
     * These two flags tell the observer whether the next result is a page added below or above, or
     * a full reload when both are false; each result or error clears them.
     */
    var isLoadMoreDown: Boolean = false
    var isLoadMoreUp: Boolean = false
    /**
     * Adapter positions already covered by the current PMP subscription; scrolling past either end
     * of it triggers a new subscription.
     */
    var rangeConnectPmp = OptionCounterScreen.DEFAULT_RANGE
    /**
     * True only when all strikes are shown, so paging is possible only in that mode.
     */
    var isEnableLoadMore: Boolean = false
    /**
     * Its count is sent with every price request as the number of strikes to return.
     */
    private var numberOfStrikeToShow = NumberStrikeType.NUMBER_STRIKE_ALL

    companion object {
        const val PAGE_SIZE_ALL = 80
        /**
         * Sent as the options-type argument of every price request.
         */
        const val OPTIONS_TYPE = "0"
        /**
         * CP and PRICE_MODE configure the put adapter; the call adapter is built with 0 and 0
         * instead.
         */
        const val CP = 1
        const val PRICE_MODE = 1
    }

    // Reloads IV/Gamma/Delta every 3 seconds while running
    private val mTimer = object : CountDownTimer((3000).toLong(), 3000) {

        override fun onTick(p0: Long) {
            //DO NOTHING
        }

        // Because the tick interval equals the whole duration, onTick has nothing to do;
        // restarting here makes the reload repeat until cancel is called in onPause, onStop or
        // loadPriceListByStrike.
        override fun onFinish() {
            loadIVGammaDelta()
            start()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOptionsAllTypeCounterOptionUseCustomViewBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObserver()
        initListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every later access goes through binding?, so callbacks that arrive after the view is
        // gone change nothing.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // PMP queries are paused with the screen and resubscribed in onResume; the connection
        // itself is only closed in onDestroy, so it outlives a recreated view.
        pmpUtilViewModel.unSubscribeQueryRequest()
        mTimer.cancel()
    }

    override fun onStop() {
        super.onStop()
        mTimer.cancel()
    }

    override fun onResume() {
        // The timer is restarted on every resume, after onPause or onStop cancelled it.
        mTimer.start()
        super.onResume()
        pmpUtilViewModel.reSubscribe()
    }

    override fun onDestroy() {
        super.onDestroy()
        pmpUtilViewModel.disconnectToPMP()
    }

    private fun showShimmerLoading(isShow: Boolean) {
        binding?.layoutShimmer?.root?.run {
            setShowShimmer(isShow)
        }
        // The data layout is visible exactly when the shimmer is hidden.
        binding?.layoutData?.isVisible = !isShow
    }

    private fun initViews() {
        // Puts go to the right column, calls to the left and strikes to the centre; a click on
        // either side passes the row and its call type to onClickItem.
        adapterPut = CounterOptionTypeAdapter(PRICE_MODE, CP).apply {
            itemClick = { data, callType ->
                onClickItem(data, callType)
            }
        }

        adapterCall = CounterOptionTypeAdapter(0, 0).apply {
            itemClick = { data, callType ->
                onClickItem(data, callType)
            }
        }

        adapterStrike = CounterOptionStrikeAdapter()

        binding?.multRcView?.run {
            adapterPut?.let { setRightAdapter(it) }
            adapterCall?.let { setLeftAdapter(it) }
            adapterStrike?.let { setCenterAdapter(it) }
            scrollLeftViewToRight()
            // The flag is set before the request so that loadPriceListByStrike and the observer
            // both treat it as a page; paging down asks for strikes HIGHER than the last one
            // shown, and paging up asks for strikes LOWER than the first.
            onLoadMoreDown = {
                isLoadMoreDown = true
                adapterStrike?.list?.lastOrNull()?.strikePrice?.let {
                    loadPriceListByStrike(
                        it.toString(),
                        IndicatorStrikePrice.HIGHER.value
                    )
                }
            }
            onLoadMoreUp = {
                isLoadMoreUp = true
                adapterStrike?.list?.firstOrNull()?.strikePrice?.let {
                    loadPriceListByStrike(
                        it.toString(),
                        IndicatorStrikePrice.LOWER.value
                    )
                }
            }
            // While the list is being touched, the parent's swipe-to-refresh is turned off so the
            // two gestures do not conflict.
            onTouch = {
                setEnableSwipeRefreshLayout(!it)
            }
            onScrollDone = {
                showShimmerLoading(false)
            }
            // A new subscription is built only when a visible edge leaves the covered range. For
            // example, with range 0..39 and visible rows 35..45, row 45 is outside the range, so
            // rows around the new window are fetched, up to 40 per side.
            onChangeVisiblePosition = { firstPosition, lastPosition ->
                if (!rangeConnectPmp.contains(firstPosition) || !rangeConnectPmp.contains(lastPosition)) {
                    //Get list item call
                    val callConnect = adapterCall?.getListCounterConnectPmp(
                        firstPosition,
                        lastPosition,
                        40
                    )
                    val listCalls = arrayListOf<CounterOptionsItemModel>().apply {
                        addAll(callConnect?.first ?: emptyList())
                    }
                    //Get list item put
                    val listPut = adapterPut?.getListCounterConnectPmp(
                        firstPosition,
                        lastPosition,
                        40
                    )?.first ?: emptyList()
                    // Calls and puts are joined into one list so one subscription covers both
                    // sides.
                    listCalls.addAll(listPut)


                    //Update range
                    rangeConnectPmp = callConnect?.second ?: OptionCounterScreen.DEFAULT_RANGE

                    //Set PMP
                    initPmpConnectionsRates(listCalls)
                }
            }
        }
    }

    private fun initObserver() {
        viewModel.counterPriceListLiveData.observe(viewLifecycleOwner, Observer {
            // Cleared on every result, so the view can request another page.
            binding?.multRcView?.isLoading = false
            it.handleResult(onSuccess = { data, _ ->
                (parentFragment as? OptionCounterScreen)?.showShimmerLoading(false)

                if (!isLoadMoreDown && !isLoadMoreUp) {
                    //Get strike list
                    val strikeList =
                        data?.getStrikeList(OptionType.CALL.charValue) ?: emptyList()
                    //Get list call
                    val listCalls =
                        data?.getCallList() ?: emptyList()
                    //Get list put
                    val listPut = data?.getPutList() ?: emptyList()

                    // The underlying price is given to all three adapters before their lists are
                    // replaced, so a full reload uses the price current at that moment.
                    adapterStrike?.setCurrentStrike(underlyingStockPrice)
                    adapterStrike?.setList(strikeList)
                    adapterCall?.setUnderLyingStockPrice(underlyingStockPrice)
                    adapterCall?.setList(listCalls)
                    adapterPut?.setUnderLyingStockPrice(underlyingStockPrice)
                    adapterPut?.setList(listPut)
                    //Scroll to the strike closest to the underlying price
                    adapterStrike?.findClosestIndex(strikeList, underlyingStockPrice)?.run {
                        binding?.multRcView?.scrollToPosition(
                            this.first,
                            this.second
                        )
                    }
                    // After a full reload every strike index counts as subscribed, because every
                    // returned option is subscribed just below.
                    rangeConnectPmp = strikeList.indices

                    val result = data?.counterOptions ?: ArrayList<CounterOptionsItemModel>()
                    initPmpConnectionsRates(result)

                    // An end can load more only if the server's min or max strike differs from the
                    // first or last strike shown, and only in the all-strikes mode. For example, a
                    // strikePriceMin of "100" with a first strike of 100.0 turns off loading
                    // upward.
                    val canLoadMoreUp =
                        data?.strikePriceMin?.handleToDouble() != strikeList.firstOrNull()?.strikePrice && isEnableLoadMore
                    val canLoadMoreDown =
                        data?.strikePriceMax?.handleToDouble() != strikeList.lastOrNull()?.strikePrice && isEnableLoadMore

                    binding?.multRcView?.canLoadMoreDown = canLoadMoreDown

                    binding?.multRcView?.canLoadMoreUp = canLoadMoreUp

                } else if (isLoadMoreDown) {

                    //Get strike list
                    val strikeList =
                        data?.getStrikeList(OptionType.CALL.charValue) ?: emptyList()

                    //Get list call
                    val listCalls =
                        data?.getCallList() ?: emptyList()

                    //Get list put
                    val listPut = data?.getPutList() ?: emptyList()

                    // A downward page is added to the three adapters, and the bottom check is then
                    // made against the last strike of the whole list, not just the new page.
                    adapterStrike?.addMoreList(strikeList)
                    adapterCall?.addMoreList(listCalls)
                    adapterPut?.addMoreList(listPut)
                    binding?.multRcView?.canLoadMoreDown =
                        data?.strikePriceMax?.handleToDouble() != adapterStrike?.list?.lastOrNull()?.strikePrice
                } else if (isLoadMoreUp) {

                    //Get strike list
                    val strikeList =
                        data?.getStrikeList(OptionType.CALL.charValue) ?: emptyList()

                    // Rows added at the top push the existing rows down by the size of the page,
                    // so the subscribed range moves by the same count: range 10..49 with 20 new
                    // strikes becomes 30..69.
                    rangeConnectPmp = IntRange(
                        rangeConnectPmp.first + strikeList.size,
                        rangeConnectPmp.last + strikeList.size
                    )
                    //Get list call
                    val listCalls =
                        data?.getCallList() ?: emptyList()

                    //Get list put
                    val listPut = data?.getPutList() ?: emptyList()

                    adapterStrike?.addMoreList(strikeList)
                    adapterCall?.addMoreList(listCalls)
                    adapterPut?.addMoreList(listPut)

                    binding?.multRcView?.canLoadMoreUp =
                        data?.strikePriceMin?.handleToDouble() != adapterStrike?.list?.firstOrNull()?.strikePrice
                }
                isLoadMoreDown = false
                isLoadMoreUp = false
                mTimer.start()
            }, onHandleError = {
                (parentFragment as? OptionCounterScreen)?.showShimmerLoading(false)
                mTimer.start()
                isLoadMoreDown = false
                isLoadMoreUp = false
                return@handleResult false
                false
            })
        })
    }

    private fun initListener() {
        pmpUtilViewModel.setOnResponseListenerUSSO { topic, data ->
            if (mIsVisibleWithUser) {
                adapterPut?.updateWithPMP(topic, data)
                adapterCall?.updateWithPMP(topic, data)
            }
        }
    }

    fun initPmpConnectionsRates(items: List<CounterOptionsItemModel>) {
        // An empty list returns early and leaves the current subscription as it is.
        if (items.isEmpty()) return
        (activity?.application as? AppApplication)?.let {
            // The database read and the JSON parse run on the IO dispatcher. If no settings are
            // stored, Gson returns null for the null string, so product and market fall back to
            // empty values.
            pmpUtilViewModel.viewModelScope.launch(Dispatchers.IO) {
                val pmpSettingModel =
                    BuildDaoDatabase.getPmpSettingsDao(it)
                        .getJsonPMPSettings()
                        ?.pmpSettingModel
                val pmpSettingModelTrade =
                    Gson().fromJson(
                        pmpSettingModel,
                        PMPSettingModel::class.java
                    )
                // Only the first enabled product named "OPT" is used, and from it only its first
                // market.
                val opt = pmpSettingModelTrade?.enabledProducts?.find { item ->
                    item.product == "OPT"
                }
                val arrayPMP = arrayListOf<CounterDetail>()
                // Each option row becomes one subscription keyed by its own PMP topic, with no
                // symbol.
                items.forEach { item ->
                    arrayPMP.add(
                        CounterDetail(
                            pmpTopic = item.getPMPTopic(),
                            symbol = null,
                            product = opt?.product?: "",
                            market = opt?.markets?.getOrNull(0)?.market?: "",
                            exchange = if (priceAccess == "0") "*" else ""
                        )
                    )
                }

                // Called with the same product and market right before the new subscription is
                // opened.
                pmpUtilViewModel.resetAllDataUSSO(
                    opt?.product, opt?.markets?.getOrNull(0)?.market
                )
                // Twelve quote fields are requested for each subscribed option.
                pmpUtilViewModel.initPmpConnections(
                    arrayPMP, columnFinalList = arrayListOf(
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
     * The clicked row is changed in place before navigating, taking values from this fragment and
     * its counter model. A null lastDone becomes 0.0, and other missing text values become empty
     * strings.
     */
    private fun onClickItem(counterOptionsItemModel: CounterOptionsItemModel, callType: Int) {
        counterOptionsItemModel.run {
            counterId =
                this@CounterOptionAllTypeScreen.counterId
            cp = callType
            lastDone = counterInformationModel.lastDone?.handleToDouble() ?: 0.0
            priceAccess = this@CounterOptionAllTypeScreen.priceAccess
            pmpTopic = counterInformationModel.pmpTopic ?: ""
            market =
                counterInformationModel.market ?: ""
            product =
                counterInformationModel.product ?: ""
            delayIndicator = counterInformationModel.delayIndicator
                    ?: ""
            interestRate = counterInformationModel.interestRate
        }




        findNavController().navigateWithAnim(
            R.id.positionOptionDetail,
            bundleOf(
                "BUNDLE_COUNTER_OPTION_CONTRACT_KEY_VALUE" to counterOptionsItemModel,
                "BUNDLE_OPTION_DETAIL_COUNTER_NAME_KEY_VALUE" to counterName,
                "BUNDLE_COUNTER_OPTION_UNDERLYING_PMP_KEY_VALUE" to PMPUnderLyingStock
            )
        )
    }

    /**
     * Must run before firstLoadPriceList, because the request reads counterId, expiredDate,
     * priceAccess and the counter model. Resetting the flags and the range makes the next result a
     * full reload. The adapter calls are skipped if the views are not built yet.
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
        adapterPut?.setDataAdapter(expiredDate, counterInformationModel.interestRate)
        //Reset load more down/up and range pmp
        isLoadMoreDown = false
        isLoadMoreUp = false
        rangeConnectPmp = OptionCounterScreen.DEFAULT_RANGE
    }

    /**
     * A known underlying price wins over the strikePrice argument: with 25.5 known and "30"
     * passed, the request starts at "25.5". Both load-more ends are switched on here, and the
     * first result then sets their real values.
     */
    fun firstLoadPriceList(numberStrikeToShow: NumberStrikeType, strikePrice: String, indicator: Int) {
        this.numberOfStrikeToShow = numberStrikeToShow
        isEnableLoadMore =
            numberStrikeToShow == NumberStrikeType.NUMBER_STRIKE_ALL
        isLoadMoreDown = false
        isLoadMoreUp = false
        binding?.multRcView?.canLoadMoreDown = true
        binding?.multRcView?.canLoadMoreUp = true
        val firstStrike = underlyingStockPrice?.toString() ?: strikePrice
        this.underlyingStockPrice = firstStrike.handleToDouble()
        loadPriceListByStrike(firstStrike, indicator)
    }

    private fun loadPriceListByStrike(strikePrice: String, indicator: Int) {
        //Cancel counter
        mTimer.cancel()
        binding?.multRcView?.isLoading = true
        // Dashes are removed, so a dash-separated date is sent as digits only.
        val expiredDateStr = expiredDate.replace("-", "")

        viewModel.getCounterPriceList(
            this.counterId,
            1,
            expiredDateStr,
            counterInformationModel.lastDone
                ?: "",
            strikePrice,
            counterInformationModel.mainFeedCode,
            OPTIONS_TYPE,
            indicator,
            numberOfStrikeToShow.count,
            counterInformationModel.market
                ?: "",
            priceAccess,
            1,
            counterInformationModel.optindex,
            // The load-more flag is true only while paging and in the all-strikes mode; a
            // first load always sends false. A load-more request shows no loading.
            !(if (isLoadMoreUp || isLoadMoreDown) isEnableLoadMore else false),
            {
                // Shimmer is shown only for a first load, and only when the callback passes true.
                if (!isLoadMoreUp && !isLoadMoreDown && it) {
                    showShimmerLoading(it)
                }
            }
        )
    }

    fun loadIVGammaDelta() {
        adapterCall?.reloadDataIVGammaDelta(true)
        adapterPut?.reloadDataIVGammaDelta(true)
    }

    /**
     * Updates the highlighted strike and both sides with the new price without reloading any list.
     */
    fun handleDataStock(stockPrice: String) {
        underlyingStockPrice = stockPrice.handleToDouble()
        adapterStrike?.updateCurrentStrike(stockPrice.handleToDouble())
        adapterCall?.updateUnderLyingStockPrice(stockPrice.handleToDouble())
        adapterPut?.updateUnderLyingStockPrice(stockPrice.handleToDouble())
    }

    /**
     * Type 2 stores the underlying stock's PMP value; any other type is parsed as the interest
     * rate. The counter name is updated in both cases.
     */
    fun handleInterestRate(data: String, type: Int, mCounterName: String) {
        when (type) {
            2 -> {
                PMPUnderLyingStock = data
            }
            else -> {
                interestRate = data.handleToDouble()
            }
        }
        counterName = mCounterName
    }

    /**
     * Forwards the state only when the parent is OptionCounterScreen.
     */
    private fun setEnableSwipeRefreshLayout(isEnableSwipeRefreshLayout: Boolean) {
        (parentFragment as? OptionCounterScreen)?.setEnableSwipeRefreshLayout(
            isEnableSwipeRefreshLayout
        )
    }
}
