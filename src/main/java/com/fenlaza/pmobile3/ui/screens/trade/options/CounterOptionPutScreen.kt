/*
 * Shows the put side of an option chain for one underlying counter and expiry, pairing a strike
 * column with a put quote column in a synced list that is paged in more rows when the user scrolls
 * past either end. The parent drives it in order: handleData stores the counter, expiry and price
 * access and resets paging state, then firstLoadPriceList asks the USSO view model for the first
 * window of strikes. A single observer handles every response, using the isLoadMoreUp and
 * isLoadMoreDown flags to tell a fresh load from a page to append, and restarts a 3-second timer
 * that refreshes IV, Gamma and Delta. The rows on screen are subscribed to PMP streaming quotes.
 * rangeConnectPmp records which row indexes are covered, so scrolling outside it subscribes a new
 * window.
 */
package com.fenlaza.pmobile3.ui.screens.trade.options

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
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
import com.fenlaza.pmobile3.databinding.FragmentOptionsPutCounterOptionBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.local.appdatabase.BuildDaoDatabase
import com.fenlaza.pmobile3.model.databasemodel.WatchListColumnsSettingModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.model.responseapimodel.PMPSettingModel
import com.fenlaza.pmobile3.model.usso.response.CounterOptionsItemModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.utils.USSOUtils
import com.fenlaza.pmobile3.utils.handleToDouble
import com.fenlaza.pmobile3.viewmodels.common.PMPUtilViewModel
import com.fenlaza.pmobile3.viewmodels.usso.USSOViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The view binding is nulled in onDestroyView, so every view access goes through binding?.
 * Lifecycle hooks stop and restart both the refresh timer and the PMP subscription.
 */
class CounterOptionPutScreen : BaseFragment() {
    private var adapterPut: CounterOptionTypeAdapter? = null
    private var adapterStrike: CounterOptionStrikeAdapter? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so calls from the parent outside that
     * window do no view work.
     */
    private var binding: FragmentOptionsPutCounterOptionBinding? = null

    private val pmpUtilViewModel: PMPUtilViewModel by viewModels()
    private val viewModel: USSOViewModel by viewModels()

    // Giá theo underlying stock
    private var underlyingStockPrice: Double = 0.0

    // lãi suất PMP
    private var interestRate: Double = 0.0

    // PMP topic của underlying stock
    private var PMPUnderLyingStock = ""

    // tên underlying stock
    private var counterName = ""

    // counter underLying Stock
    private var counterInformationModel = CounterInformationModel()

    // counterId
    private var counterId = ""

    // price access
    private var priceAccess = ""

    // expiredDate
    private var expiredDate = ""

    // cho phép tải thêm (chỉ khi hiển thị tất cả strike)
    private var isEnableLoadMore = false

    // tải thêm khi cuộn xuống
    private var isLoadMoreDown = false

    // tải thêm khi cuộn lên
    private var isLoadMoreUp = false

    // range của danh sách strike hoặc tiền gọi do pmp đăng ký thành công
    private var rangeConnectPmp: IntRange = OptionCounterScreen.DEFAULT_RANGE

    // Số lượng strike price sẽ hiển thị
    private var numberOfStrikeToShow: NumberStrikeType = NumberStrikeType.NUMBER_STRIKE_ALL

    companion object {
        /**
         * Sent as optionType on every price-list request.
         */
        const val OPTIONS_TYPE = "2"
        /**
         * Passed to the put adapter together with PRICE_MODE; the price-list request itself sends
         * the literal 1 for cp and priceMode.
         */
        const val CP = 1
        const val PRICE_MODE = 1
        /**
         * Window size handed to getListCounterConnectPmp when the visible rows leave the range
         * already subscribed to PMP.
         */
        const val PAGE_SIZE_PUT = 40
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOptionsPutCounterOptionBinding.inflate(inflater)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupRecyclerView must create the adapters before results can reach the observer,
        // otherwise setList and addMoreList calls on the null adapters would be dropped.
        initViews()
        initListener()
        initObserver()
    }

    private fun initViews() {
        setupRecyclerView()
    }

    /**
     * Swaps the shimmer placeholder and the data layout, so exactly one of them shows.
     */
    private fun showShimmerLoading(isShow: Boolean) {
        binding?.let {
            it.layoutShimmer.root.setShowShimmer(isShow)
            it.layoutData.visibility = if (isShow) View.GONE else View.VISIBLE
        }
    }

    private fun initObserver() {
        viewModel.counterPriceListLiveData.observe(viewLifecycleOwner) {
            // After either branch, and on error, both paging flags are cleared so the next
            // response counts as a fresh load unless a scroll sets a flag again. The error path
            // also clears isLoading and restarts the timer so IV/Gamma/Delta refreshing resumes.
            it.handleResult(onSuccess = { model, _ ->
                binding?.syncRv?.isLoading = false
                // gọi lại timmer
                mTimer.start()

                if (!isLoadMoreDown && !isLoadMoreUp) {
                    // lấy ra danh sách giá thực hiện
                    val strikeList = model?.getStrikeList(OptionType.PUT.charValue)
                        ?: emptyList()
                    // lấy ra danh sách cổ phiếu
                    val counterOptionsList = model?.getPutList() ?: emptyList()

                    // lưu lại danh sách để so sánh khi load more
                    adapterStrike?.setCurrentStrike(underlyingStockPrice)
                    // Both columns are replaced from the same response, so the centre and right
                    // lists of syncRv change together. A fresh load discards any rows added by
                    // earlier paging.
                    adapterStrike?.setList(strikeList)
                    adapterPut?.setUnderLyingStockPrice(underlyingStockPrice)
                    adapterPut?.setList(counterOptionsList)

                    // scroll default
                    adapterStrike?.findClosestIndex(
                        strikeList,
                        underlyingStockPrice
                    )?.let {
                        // The pair returned by findClosestIndex is passed straight to
                        // scrollToPosition, so the list opens near the strike closest to the
                        // underlying price.
                        binding?.syncRv?.scrollToPosition(it.first, it.second)
                    }

                    // range của PMP
                    rangeConnectPmp = strikeList.indices

                    // gọi PMP
                    initPmpConnectionsRates(model?.counterOptions ?: ArrayList())

                    // đánh dấu thêm giá thực hiện hay không
                    // load more khi giá thấp nhất khác giá thực hiện min
                    val isLoadMoreUp =
                        model?.strikePriceMin?.handleToDouble() != strikeList.firstOrNull()?.strikePrice
                    // load more khi giá cao nhất khác giá thực hiện max
                    val isLoadMoreDown =
                        model?.strikePriceMax?.handleToDouble() != strikeList.lastOrNull()?.strikePrice

                    // The local isLoadMoreUp and isLoadMoreDown shadow the fields, so the fields
                    // are left alone here. Example: strikePriceMin 90 with a first listed strike
                    // of 95 means lower strikes remain and loading up stays on; when they match,
                    // the top end is reached. If the response has no strikePriceMin, the
                    // comparison is null against a number and stays true.
                    binding?.syncRv?.canLoadMoreUp = isLoadMoreUp
                    binding?.syncRv?.canLoadMoreDown = isLoadMoreDown
                } else {
                    // Scrolling past the bottom requested strikes above the last one, so the new
                    // rows are appended to both columns. The end check is made against the
                    // adapter's whole list rather than this page.
                    if (isLoadMoreDown) {
                        // lấy ra danh sách giá thực hiện
                        val priceList =
                            model?.getStrikeList(OptionType.PUT.charValue)
                                ?: emptyList()
                        // lấy ra danh sách cổ phiếu
                        val callList = model?.getPutList() ?: emptyList()

                        // thêm vào danh sách
                        adapterStrike?.addMoreList(priceList)
                        adapterPut?.addMoreList(callList)

                        // đánh dấu thêm giá thực hiện hay không
                        // load more khi giá cao nhất khác giá thực hiện max
                        val isLoadMoreDown = model?.strikePriceMax?.handleToDouble() !=
                                adapterStrike?.list?.lastOrNull()?.strikePrice
                        // Only the downward flag is updated; the upward state from earlier
                        // responses is kept.
                        binding?.syncRv?.canLoadMoreDown = isLoadMoreDown
                    } else if (isLoadMoreUp) {
                        // lấy ra danh sách giá thực hiện
                        val priceList =
                            model?.getStrikeList(OptionType.PUT.charValue)
                                ?: emptyList()

                        // tính lại range
                        rangeConnectPmp = IntRange(
                            rangeConnectPmp.first + priceList.size,
                            rangeConnectPmp.last + priceList.size
                        )

                        // lấy ra danh sách cổ phiếu
                        val callList = model?.getPutList() ?: emptyList()

                        // thêm vào danh sách
                        adapterStrike?.addMoreList(priceList)
                        // The range shift just above keeps rangeConnectPmp on the same subscribed
                        // rows when the new strikes land before the existing ones. For example,
                        // 0..39 with 10 new strikes becomes 10..49. The strike list size is used
                        // for both columns.
                        adapterPut?.addMoreList(callList)

                        // đánh dấu thêm giá thực hiện hay không
                        // load more khi giá thấp nhất khác giá thực hiện min
                        val isLoadMoreUp = model?.strikePriceMin?.handleToDouble() !=
                                adapterStrike?.list?.firstOrNull()?.strikePrice
                        // Checked against the adapter's first strike after the merge, so paging up
                        // stops once strikePriceMin is in the list.
                        binding?.syncRv?.canLoadMoreUp = isLoadMoreUp
                    }
                }

                isLoadMoreDown = false
                isLoadMoreUp = false

                // gọi lại timmer
                mTimer.start()
            }, onHandleError = {
                // gọi lại timmer
                mTimer.start()
                binding?.syncRv?.isLoading = false
                isLoadMoreDown = false
                isLoadMoreUp = false
                false
                false
            })
        }
    }

    // region init view

    private fun setupRecyclerView() {
        // The click lambda's second argument is forwarded to onClickItem, which stores it as the
        // item's cp.
        adapterPut = CounterOptionTypeAdapter(
            CP, PRICE_MODE
        ).apply {
            itemClick = { t, position ->
                onClickItem(t, position)
            }
        }

        // ONLY_ONE sets the strike column's counter type, since only the put column sits beside it
        // here.
        adapterStrike =
            CounterOptionStrikeAdapter().apply { counterType = CounterOptionStrikeAdapter.CounterType.ONLY_ONE }

        binding?.syncRv?.let { syncRv ->
            adapterPut?.let { syncRv.setRightAdapter(it) }
            adapterStrike?.let { syncRv.setCenterAdapter(it) }
            // The flag is set before the request so the observer appends the response. The request
            // uses the current highest strike with the HIGHER indicator.
            syncRv.onLoadMoreDown = {
                isLoadMoreDown = true
                adapterStrike?.list?.lastOrNull()?.strikePrice?.let {
                    loadPriceListByStrike(
                        it.toString(),
                        IndicatorStrikePrice.HIGHER.value
                    )
                }
            }

            // Mirror of the downward case: it uses the lowest strike with the LOWER indicator, and
            // the observer shifts the PMP range for the inserted rows.
            syncRv.onLoadMoreUp = {
                isLoadMoreUp = true
                adapterStrike?.list?.firstOrNull()?.strikePrice?.let {
                    loadPriceListByStrike(
                        it.toString(),
                        IndicatorStrikePrice.LOWER.value
                    )
                }
            }

            // Swipe-to-refresh in the parent is off while the list is being touched, so vertical
            // drags scroll the list instead of triggering a refresh.
            syncRv.onTouch = {
                setEnableSwipeRefreshLayout(!it)
            }

            // The shimmer is hidden only once the list has scrolled, so the data appears already
            // at its default scroll position.
            syncRv.onScrollDone = {
                showShimmerLoading(false)
            }

            // Example: with 0..39 subscribed, visible rows 38..45 put 45 outside the range, so the
            // adapter builds a new window of up to PAGE_SIZE_PUT rows. That window is subscribed
            // and its range replaces rangeConnectPmp. A null result falls back to DEFAULT_RANGE.
            syncRv.onChangeVisiblePosition = { firstVisiblePosition, lastVisiblePosition ->
                // check xem lastPositionVisible có nằm trong range đã đăng ký hay không
                if (firstVisiblePosition !in rangeConnectPmp || lastVisiblePosition !in rangeConnectPmp
                ) {
                    // load PMP thêm
                    val listPMPRates = adapterPut?.getListCounterConnectPmp(
                        firstVisiblePosition,
                        lastVisiblePosition,
                        PAGE_SIZE_PUT
                    )

                    // gọi PMP cho danh sách cuộn đến
                    initPmpConnectionsRates(listPMPRates?.first ?: ArrayList())

                    // tính range mới
                    rangeConnectPmp = listPMPRates?.second ?: OptionCounterScreen.DEFAULT_RANGE
                }
            }
        }
        // Only the centre and right lists get adapters here, and the left list is hidden.
        binding?.syncRv?.setHideRVLeft()
    }
    // endregion

    private fun initListener() {
        // Streamed quote updates reach the put adapter only while the fragment is visible to the
        // user; updates arriving otherwise are dropped.
        pmpUtilViewModel.setOnResponseListenerUSSO { tpc, map ->
            if (mIsVisibleWithUser) {
                adapterPut?.updateWithPMP(tpc, map)
            }
        }
    }


    // region PMP
    // danh sách các mã đăng ký PMP
    internal fun initPmpConnectionsRates(items: List<CounterOptionsItemModel>) {
        // nếu không có dữ liệu thì ko gọi API
        if (items.isEmpty()) {
            // With no rows there is nothing to subscribe, and the current PMP subscription is left
            // as it is.
            return
        }

        // lấy ra các mã sẽ đăng ký PMP
        val mListCounterCode: MutableList<CounterDetail> = ArrayList()

        // lấy PMP setting
        val myApp: AppApplication = activity?.application as? AppApplication ?: return
        // The saved PMP setting and the subscription calls run on the IO dispatcher in the view
        // model's scope.
        pmpUtilViewModel.viewModelScope.launch(Dispatchers.IO) {
            val pmpSettingDao = BuildDaoDatabase.getPmpSettingsDao(myApp)
            // tách thành model từ setting lưu dưới local
            val gson = Gson()
            // Gson returns null for null JSON, so with no saved setting the product and market
            // fields below become empty strings.
            val userInfo: PMPSettingModel? =
                gson.fromJson(
                    pmpSettingDao.getJsonPMPSettings()?.pmpSettingModel,
                    PMPSettingModel::class.java
                )

            // The first enabled product whose code is OPT supplies the product and first market
            // for every topic.
            val product = userInfo?.enabledProducts?.firstOrNull { it.product == "OPT" }

            items.forEach {
                // One CounterDetail per row, with the topic reformatted by USSOUtils. The exchange
                // is "*" only when priceAccess is "0".
                mListCounterCode.add(
                    CounterDetail(
                        pmpTopic = USSOUtils.getStringWithTwoSlash(it.PMPTopic),
                        product = product?.product ?: "",
                        market = product?.markets?.getOrNull(0)?.market ?: "",
                        exchange = if (priceAccess == "0") "*" else ""
                    )
                )
            }


            // This fixed column list is the set of quote fields requested for every subscribed
            // topic.
            val listField = ArrayList<WatchListColumnsSettingModel>()
            listField.add(PMPFieldsForSetting.BID_PRICE.columnsSettingModel)
            listField.add(PMPFieldsForSetting.BID_SIZE.columnsSettingModel)
            listField.add(PMPFieldsForSetting.ASK_PRICE.columnsSettingModel)
            listField.add(PMPFieldsForSetting.ASK_SIZE.columnsSettingModel)
            listField.add(PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel)
            listField.add(PMPFields.NET_CHANGE.columnsSettingModel)
            listField.add(PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel)
            listField.add(PMPFieldsForSetting.TRADE_VOL.columnsSettingModel)
            listField.add(PMPFields.OPEN_INTEREST.columnsSettingModel)
            listField.add(PMPFieldsForSetting.DAY_HIGH.columnsSettingModel)
            listField.add(PMPFieldsForSetting.DAY_LOW.columnsSettingModel)
            listField.add(PMPFieldsForSetting.LAST_DONE.columnsSettingModel)

            // The same product and market are used to reset all USSO PMP state before subscribing,
            // so the new list replaces the old subscriptions instead of adding to them.
            val productOnObserver = product?.product
            val marketOnObserver = product?.markets?.getOrNull(0)?.market

            // reset tất cả trạng thái liên quan đến PMP
            pmpUtilViewModel.resetAllDataUSSO(
                productOnObserver,
                marketOnObserver
            )

            // subscribe PMP
            pmpUtilViewModel.initPmpConnections(
                listCounterDetail = ArrayList(mListCounterCode),
                columnFinalList = listField
            )
        }
    }

    // endregion

    private fun onClickItem(counterOptionsItemModel: CounterOptionsItemModel, callType: Int) {
        // The tapped item is updated in place with the underlying counter's context before being
        // bundled for the detail screen.
        counterOptionsItemModel.counterId = counterId
        counterOptionsItemModel.cp = callType
        counterOptionsItemModel.lastDone = counterInformationModel.lastDone?.handleToDouble() ?: 0.0
        counterOptionsItemModel.priceAccess = priceAccess
        counterOptionsItemModel.pmpTopic = counterInformationModel.pmpTopic ?: ""
        counterOptionsItemModel.market = counterInformationModel.market ?: ""
        counterOptionsItemModel.product = counterInformationModel.product ?: ""
        counterOptionsItemModel.delayIndicator = counterInformationModel.delayIndicator ?: ""
        counterOptionsItemModel.interestRate = counterInformationModel.interestRate

        // The detail screen also gets the counter name and underlying PMP topic last set by
        // handleInterestRate, which are empty until that has been called.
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
     * Stores context only and does not fetch; firstLoadPriceList must follow. If called before the
     * view exists, the adapter is still null and its expiry and rate setup is skipped.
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
        adapterPut?.setDataAdapter(
            date = expiredDate,
            currentInterestRate = counterInformationModel.interestRate
        )
        // The paging flags and range are reset so that the next response is treated as a fresh
        // load with no subscribed rows.
        isLoadMoreDown = false
        isLoadMoreUp = false

        rangeConnectPmp = OptionCounterScreen.DEFAULT_RANGE
    }

    /**
     * Paging is only used when all strikes are shown. Both can-load flags are switched on here and
     * then corrected by the first response.
     */
    fun firstLoadPriceList(
        numberStrikeToShow: NumberStrikeType,
        strikePrice: String,
        indicator: Int
    ) {
        numberOfStrikeToShow = numberStrikeToShow
        isEnableLoadMore = numberStrikeToShow == NumberStrikeType.NUMBER_STRIKE_ALL
        isLoadMoreDown = false
        isLoadMoreUp = false
        binding?.syncRv?.canLoadMoreDown = true
        binding?.syncRv?.canLoadMoreUp = true
        // The requested strike doubles as the underlying price used for highlighting and default
        // scrolling.
        underlyingStockPrice = strikePrice.handleToDouble()
        loadPriceListByStrike(strikePrice, indicator)
    }

    /**
     * Every fetch goes through here; the timer is cancelled so IV/Gamma/Delta reloads pause until
     * the observer restarts it.
     */
    private fun loadPriceListByStrike(
        strikePrice: String,
        indicator: Int
    ) {
        mTimer.cancel()

        binding?.syncRv?.isLoading = true

        // Dashes are stripped from the expiry before sending. noofrows is half of the count by
        // integer division, so a count of 21 asks for 10. The view model's own loading indicator
        // is suppressed only for page loads while paging is enabled.
        viewModel.getCounterPriceList(
            counterId = counterId,
            cp = 1,
            expiredDate = expiredDate.replace("-", ""),
            lastDone = counterInformationModel.lastDone ?: "",
            strikePrice = strikePrice,
            mainFeedCode = counterInformationModel.mainFeedCode,
            optionType = OPTIONS_TYPE,
            indicator = indicator,
            noofrows = (numberOfStrikeToShow.count / 2),
            market = counterInformationModel.market ?: "",
            priceAccess = priceAccess,
            priceMode = 1,
            optindex = counterInformationModel.optindex,
            showLoading = !((isLoadMoreUp || isLoadMoreDown) && isEnableLoadMore)
        ) { stateLoading ->
            if (!isLoadMoreUp && !isLoadMoreDown && stateLoading) {
                // The shimmer appears only for fresh loads; onScrollDone hides it after the result
                // is laid out.
                showShimmerLoading(stateLoading)
            }
        }
    }

    fun loadIVGammaDelta() {
        // Passes true to the adapter's IV/Gamma/Delta reload; also called by the timer.
        adapterPut?.reloadDataIVGammaDelta(true)
    }

    // Timmer: cứ 3s tải lại IV/Gamma/Delta
    val mTimer = object : CountDownTimer(3000, 3000) {
        // Ticks are ignored; only the end of each 3-second countdown matters.
        override fun onTick(millisUntilFinished: Long) {}

        // Restarting from onFinish makes the timer repeat every 3 seconds until something cancels
        // it.
        override fun onFinish() {
            loadIVGammaDelta()
            start()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped with the view so no view is held after destruction.
        binding = null
    }

    /**
     * Both the PMP query subscription and the timer stop when the fragment leaves the foreground.
     */
    override fun onPause() {
        super.onPause()

        pmpUtilViewModel.unSubscribeQueryRequest()

        // timmer
        mTimer.cancel()
    }

    /**
     * Cancels the timer again, covering a start made after onPause.
     */
    override fun onStop() {
        super.onStop()
        mTimer.cancel()
    }

    /**
     * Restores what onPause stopped: the timer and the PMP subscription.
     */
    override fun onResume() {
        mTimer.start()
        super.onResume()

        pmpUtilViewModel.reSubscribe()
    }

    /**
     * The PMP connection is closed only when the fragment itself is destroyed, not when only its
     * view is.
     */
    override fun onDestroy() {
        super.onDestroy()

        // hủy kêt nối trọng tâm
        pmpUtilViewModel.disconnectToPMP()
    }

    /**
     * Updates the stored underlying price and pushes it to both adapters. The next fresh load from
     * firstLoadPriceList overwrites the stored price with its strike argument.
     */
    fun handleDataStock(stockPrice: String) {
        underlyingStockPrice = stockPrice.handleToDouble()
        adapterStrike?.updateCurrentStrike(stockPrice.handleToDouble())
        adapterPut?.updateUnderLyingStockPrice(stockPrice.handleToDouble())
    }

    // nhận lại lãi suất đã được xử lý
    fun handleInterestRate(data: String, type: Int, mCounterName: String) {
        // Type 2 carries the underlying PMP topic, forwarded to the detail screen. Any other type
        // is parsed as the interest rate.
        if (type == 2) {
            PMPUnderLyingStock = data
        } else {
            interestRate = data.handleToDouble()
        }

        counterName = mCounterName
    }

    /**
     * Only an OptionCounterScreen parent is told about the change; under any other parent this
     * does nothing.
     */
    private fun setEnableSwipeRefreshLayout(isEnable: Boolean) {
        if (parentFragment is OptionCounterScreen) {
            (parentFragment as? OptionCounterScreen)?.setEnableSwipeRefreshLayout(isEnable)
        }
    }
}
