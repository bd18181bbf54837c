/*
 * Shows a live price header and a limit-order tab for one options contract, fed from fragment
 * arguments. getDataBundle fills counterOptionsItemModel, tradeInfoModel and stockName, and
 * initViews then reads them, so it must run after. loadData asks MarketViewModel for a price
 * snapshot and opens a streaming PMP subscription. The snapshot observer and pmpListener both
 * write to the header views and then store the values back into counterOptionsItemModel, which
 * serves as the record of what is on screen. onPause unsubscribes, onResume resubscribes and
 * onDestroy disconnects the PMP stream.
 */
package com.fenlaza.pmobile3.ui.screens.trade.options.positions.neworder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.TooltipCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.google.gson.Gson
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.phase1.CounterDetailPagerAdapter
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.constant.PMPFields
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.constant.ProductAccessType
import com.fenlaza.pmobile3.constant.REGEX_FORMAT_NUMBER_DIGIT
import com.fenlaza.pmobile3.databinding.FragmentPositionNewOrderBinding
import com.fenlaza.pmobile3.extensions.click
import com.fenlaza.pmobile3.extensions.setBackGroundTextPMPUSSO
import com.fenlaza.pmobile3.extensions.setBackGroundTextPMPUSSOBigValue
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.extensions.setFontForTab
import com.fenlaza.pmobile3.extensions.setTextColorUSSOPMPField
import com.fenlaza.pmobile3.local.appdatabase.BuildDaoDatabase
import com.fenlaza.pmobile3.model.apirequestmodel.PriceCounterInfoRequest
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.PMPSettingModel
import com.fenlaza.pmobile3.model.usso.model.OrderType
import com.fenlaza.pmobile3.model.usso.model.TradeInfoUSSOModel
import com.fenlaza.pmobile3.model.usso.response.CounterOptionsItemModel
import com.fenlaza.pmobile3.model.usso.response.PriceCounterInfoModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.customview.CustomTabLayoutMediator
import com.fenlaza.pmobile3.ui.screens.globalsearch.GlobalSearchScreen
import com.fenlaza.pmobile3.ui.screens.trade.options.positions.neworder.ordertypetab.USSOLimitOrderTab
import com.fenlaza.pmobile3.ui.screens.trade.options.positions.optiondetail.TabHeaderUnderLyingStock
import com.fenlaza.pmobile3.utils.CommonUtils
import com.fenlaza.pmobile3.utils.USSOUtils
import com.fenlaza.pmobile3.utils.formatByPattern
import com.fenlaza.pmobile3.viewmodels.common.PMPUtilViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeAndAccountShareViewModel
import com.fenlaza.pmobile3.viewmodels.usso.MarketViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Every highlight call compares the incoming value with the value still held in
 * counterOptionsItemModel, so each writer must call the highlight before it overwrites the model
 * field.
 */
class NewOrderScreen : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView and onDestroy; every use goes through ?. so
     * a callback that arrives after the view is gone does nothing.
     */
    private var binding: FragmentPositionNewOrderBinding? = null

    /**
     * Comes from arguments and is then changed in place by both the snapshot observer and the
     * streaming listener; while it is null, most updates are skipped.
     */
    private var counterOptionsItemModel: CounterOptionsItemModel? = null

    /**
     * Both view models are scoped to this fragment instance, so the PMP connection and the market
     * request live as long as the fragment, not as long as its view.
     */
    private val pmpUtilViewModelSO: PMPUtilViewModel by viewModels()
    private val ussoMarketViewModel: MarketViewModel by viewModels()

    /**
     * Kept across view recreation, so the same tab instance is reused when the pager is rebuilt.
     */
    private var tabLimitOrder: USSOLimitOrderTab? = null

    private var tradeInfoModel: TradeInfoUSSOModel? = null
    private var stockName = ""

    /**
     * Scoped to the dashboard navigation graph, so the product-access value set here is seen by
     * the other screens in that graph.
     */
    val mTradeAndAccountShareViewModel: TradeAndAccountShareViewModel by navGraphViewModels(R.id.nav_graph_dash_board)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPositionNewOrderBinding.inflate(inflater)
        return binding?.root
    }

    /**
     * Created on first use in initTabLayout and bound to this fragment for the pages it hosts.
     */
    private val viewPagerAdapter: CounterDetailPagerAdapter by lazy {
        CounterDetailPagerAdapter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come first: initViews sets the header title and symbol and builds tabs from the
        // fields this call fills.
        getDataBundle()
        initViews()
        initListener()
        initObserver()
    }

    private fun getDataBundle() {
        arguments?.let {
            // The name and trade info are read only when the contract parcelable is present, so a
            // missing contract leaves all three fields at their defaults and no tabs are built.
            it.getParcelable<CounterOptionsItemModel>(BUNDLE_PLACE_ORDER_DATA_KEY_VALUE)?.let { data ->
                counterOptionsItemModel = data
                stockName = it.getString(BUNDLE_PLACE_ORDER_COUNTER_NAME_KEY_VALUE) ?: ""
                it.getParcelable<TradeInfoUSSOModel>(BUNDLE_PLACE_ORDER_TRADE_INFO_KEY_VALUE)
                    ?.let { tradeInfo ->
                        tradeInfoModel = tradeInfo
                        // The contract's counterName is replaced by the passed name only when
                        // trade info is also present.
                        counterOptionsItemModel?.counterName = stockName
                    }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Paired with reSubscribe in onResume, so no stream updates are handled while the screen
        // is paused.
        pmpUtilViewModelSO.unSubscribeQueryRequest()
    }

    override fun onResume() {
        super.onResume()

        isSensitivePage = true
        pmpUtilViewModelSO.reSubscribe()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
        // Disconnected here rather than in onDestroyView, so the connection outlasts view
        // recreations within the same fragment.
        pmpUtilViewModelSO.disconnectToPMP()
    }

    private fun initViews() {
        binding?.let { itemBinding ->
            itemBinding.inclNewOrderHeader.tvBVolKCounter.text =
                getString(R.string.bVolLabel)
            itemBinding.inclNewOrderHeader.tvSVolKCounter.text =
                getString(R.string.sVolLabel)
            itemBinding.header.setTitle(stockName)
            itemBinding.header.setSymbol(counterOptionsItemModel?.contractCode.orEmpty())
        }

        if (tabLimitOrder == null) {
            tabLimitOrder = USSOLimitOrderTab()
        }

        // Without trade info the pager gets no adapter and no tabs.
        tradeInfoModel?.let { initTabLayout(it) }
    }

    override fun loadData() {
        super.loadData()
        // The snapshot request and the stream subscription start together with no ordering between
        // their results; whichever writes a shared model field last decides the stored value.
        callApiPriceCounterInfo()

        val data = counterOptionsItemModel
        initPmpConnectionsRatesSO(counterOptionsItemModel?.priceAccessBoolean ?: false)
        // If the contract is null this returns from loadData, so the underlying-stock header is
        // not added, although the request and subscription above were already started.
        val stock = TabHeaderUnderLyingStock.newInstance(
            stockName,
            data ?: return,
        ) { }
        // replace rather than add, so a repeated loadData swaps in a new header instead of
        // stacking them.
        childFragmentManager.beginTransaction().replace(R.id.fcvHeaderUnderLyingStock, stock)
            .commit()
    }

    private fun initObserver() {
        // Sizes are stored before parseDataToView so that its bid/ask bar uses the new sizes. Last
        // price, change and percent are stored after it, so its highlights compare the response
        // with the previously shown values. A null response sets strikePrice to 0.0 and optionType
        // to an empty string.
        ussoMarketViewModel.priceCounterInfoLiveData.observe(viewLifecycleOwner) { resource ->
            resource.handleResult(showLoading = false, onSuccess = { response, _ ->
                counterOptionsItemModel?.bidSize =
                    response?.bidSize
                counterOptionsItemModel?.askSize =
                    response?.askSize

                parseDataToView(response)

                counterOptionsItemModel?.lastDone =
                    response?.lastDone
                counterOptionsItemModel?.change = response?.change
                counterOptionsItemModel?.perChange = response?.perChange
                counterOptionsItemModel?.bidPrice = response?.bidPrice
                counterOptionsItemModel?.askPrice = response?.askPrice
                counterOptionsItemModel?.strikePrice = response?.strikePrice ?: 0.0
                counterOptionsItemModel?.optionType = response?.optionType ?: ""
            })
        }
    }

    /**
     * Only the TYPE_LIMIT order type produces a page; other codes are skipped. For example, order
     * types [MARKET, LIMIT] give one page at position 0, titled with the LIMIT entry's value.
     */
    private fun initTabLayout(data: TradeInfoUSSOModel) {
        val list = arrayListOf<BaseFragment>()
        val listTitle = arrayListOf<String?>()
        data.orderType?.indices?.forEach { index ->
            when (data.orderType[index]?.code) {
                OrderType.TYPE_LIMIT.code -> {
                    // forEach is inline, so this return and the one below exit initTabLayout
                    // itself, and the pager is then left without an adapter.
                    list.add(tabLimitOrder ?: return)
                    listTitle.add(data.orderType[index]?.value)
                    tabLimitOrder?.setDataFromMainScreen(
                        counterOptionsItemModel ?: return, data
                    )
                }
            }
        }
        binding?.run {
            viewPagerAdapter.setListFragment(list)

            tabConvertCurrency.setFontForTab()

            // Swiping is disabled so pages change only through the tabs. With isSaveEnabled off,
            // the pager does not restore its own saved state.
            viewPagerConvertCurrency.setFixedAdapter(viewPagerAdapter)
            viewPagerConvertCurrency.isUserInputEnabled = false
            viewPagerConvertCurrency.isSaveEnabled = false
            CustomTabLayoutMediator(
                tabLayout = tabConvertCurrency,
                viewPager = viewPagerConvertCurrency,
            ) { tab, position ->
                listTitle.getOrNull(position)?.let { tab.text = it }
                TooltipCompat.setTooltipText(tab.view, null)
            }.attach()
        }
    }

    private fun initListener() {
        binding?.let {
            it.header.ivBack.click {
                findNavController().popBackStack()
            }

            it.header.setOnClickSearchListener {
                // Product access is set to ALL before the search opens, so the shared view model
                // holds that value when the search screen reads it.
                mTradeAndAccountShareViewModel.setCurrentProductAccess(ProductAccessType.ALL)
                GlobalSearchScreen.openFragment(this)
            }
        }
        pmpListener()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        findNavController().popBackStack()
    }

    private fun pmpListener() {
        // Updates are posted to the UI thread because they touch views; if the fragment has no
        // activity, the update is dropped. Only the column keys present in an update are applied,
        // each as highlight against the old model value, set text, then store the new value.
        pmpUtilViewModelSO.setOnResponseListener { responseReturn, listLinkMap ->
            activity?.runOnUiThread {
                listLinkMap[PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel.value]?.let { pmpField ->
                    val newValue = convertStringToDouble(pmpField)
                    binding?.inclNewOrderHeader?.tvBigCounterPrice?.let {
                        it.setBackGroundTextPMPUSSOBigValue(
                            valueOld = counterOptionsItemModel?.lastDone,
                            value = newValue,
                            valueColorText = counterOptionsItemModel?.lastDone ?: 0.0
                        )
                        it.text = pmpField
                        counterOptionsItemModel?.lastDone = newValue
                    }
                }

                listLinkMap[PMPFields.NET_CHANGE.columnsSettingModel.value]?.let { pmpField ->
                    val newValue = convertStringToDouble(pmpField)
                    binding?.inclNewOrderHeader?.tvCounterChange?.let {
                        it.setBackGroundTextPMPUSSOBigValue(
                            valueOld = counterOptionsItemModel?.change,
                            value = newValue,
                            valueColorText = counterOptionsItemModel?.change ?: 0.0
                        )
                        // Change is reformatted with a sign and three decimals, for example "1.5"
                        // becomes "+1.500".
                        it.text = convertPMPFieldWithSymbol(pmpField)
                        counterOptionsItemModel?.change = newValue
                    }
                }

                listLinkMap[PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel.value]?.let { pmpField ->
                    val newValue = convertStringToDouble(pmpField)
                    binding?.inclNewOrderHeader?.tvCounterChangePercent?.let {
                        it.setBackGroundTextPMPUSSOBigValue(
                            valueOld = counterOptionsItemModel?.perChange,
                            value = newValue,
                            valueColorText = counterOptionsItemModel?.perChange ?: 0.0
                        )
                        it.text =
                            CommonUtils.convertPMPFieldWithSymbolWithPercent(pmpField.toDoubleOrNull())
                        counterOptionsItemModel?.perChange = newValue
                    }
                }

                listLinkMap[PMPFieldsForSetting.BID_SIZE.columnsSettingModel.value]?.let { pmpField ->
                    val newValue = convertStringToDouble(pmpField)
                    binding?.inclNewOrderHeader?.tvBVolKValueCounter?.let {
                        it.setBackGroundTextPMPUSSO(
                            valueOld = counterOptionsItemModel?.bidSize,
                            value = newValue
                        )
                        it.text = pmpField
                        counterOptionsItemModel?.bidSize = newValue
                    }
                    // The bid/ask bar is recomputed after each size update, here and for the ask
                    // size below.
                    handleDataProgressBVolSVol()
                }

                listLinkMap[PMPFieldsForSetting.ASK_SIZE.columnsSettingModel.value]?.let { pmpField ->
                    val newValue = convertStringToDouble(pmpField)
                    binding?.inclNewOrderHeader?.tvSVolKValueCounter?.let {
                        it.setBackGroundTextPMPUSSO(
                            valueOld = counterOptionsItemModel?.askSize,
                            value = newValue
                        )
                        it.text = pmpField
                        counterOptionsItemModel?.askSize = newValue
                    }
                    handleDataProgressBVolSVol()
                }

                listLinkMap[PMPFieldsForSetting.BID_PRICE.columnsSettingModel.value]?.let { pmpField ->
                    val newValue = convertStringToDouble(pmpField)
                    binding?.inclNewOrderHeader?.tvCounterBidValue?.let {
                        it.setBackGroundTextPMPUSSO(
                            valueOld = counterOptionsItemModel?.bidPrice,
                            value = newValue
                        )
                        it.text = pmpField
                        counterOptionsItemModel?.bidPrice = newValue
                    }
                }

                listLinkMap[PMPFieldsForSetting.ASK_PRICE.columnsSettingModel.value]?.let { pmpField ->
                    val newValue = convertStringToDouble(pmpField)
                    binding?.inclNewOrderHeader?.tvCounterAskValue?.let {
                        it.setBackGroundTextPMPUSSO(
                            valueOld = counterOptionsItemModel?.askPrice,
                            value = newValue
                        )
                        it.text = pmpField
                        counterOptionsItemModel?.askPrice = newValue
                    }
                }
            }
        }
    }

    /**
     * Progress is the bid share of total size, truncated: bid 300 and ask 100 give 75, and bid 2
     * and ask 1 give 66. If either size is zero or missing, the bar keeps its last value.
     */
    private fun handleDataProgressBVolSVol() {
        val bidSize = counterOptionsItemModel?.bidSize ?: 0.0
        val askSize = counterOptionsItemModel?.askSize ?: 0.0

        if (bidSize != 0.0 && askSize != 0.0) {
            binding?.inclNewOrderHeader?.pbPercentSVolkBVolk?.progress =
                (100.0 * bidSize / (bidSize + askSize)).toInt()
        }
    }

    private fun initPmpConnectionsRatesSO(priceAccess: Boolean) {
        // Clears any earlier subscription data before the new connection is set up.
        pmpUtilViewModelSO.resetAllData()

        // If the fragment has no activity, or the application is not an AppApplication, no
        // subscription is made.
        val appApplication = activity?.application as? AppApplication
        appApplication?.let {
            // The stored settings are read off the main thread on the IO dispatcher. Gson returns
            // null for a null JSON string, and the ?. chain below then yields empty market and
            // product values.
            pmpUtilViewModelSO.viewModelScope.launch(Dispatchers.IO) {
                val pmpSettingModel = BuildDaoDatabase.getPmpSettingsDao(appApplication)
                    .getJsonPMPSettings()
                    ?.pmpSettingModel

                val jsonPMPSettingModel = Gson().fromJson(
                    pmpSettingModel,
                    PMPSettingModel::class.java
                )

                // Picks the first enabled product whose code is "OPT" and, below, the first of its
                // markets.
                val productSO = jsonPMPSettingModel?.enabledProducts?.firstOrNull {
                    it.product == "OPT"
                }

                val linkMapList = arrayListOf(
                    CounterDetail(
                        market = productSO?.markets?.firstOrNull()?.market.orEmpty(),
                        pmpTopic = USSOUtils.getStringWithTwoSlash(
                            (counterOptionsItemModel?.pmpTopic ?: "")
                        ),
                        product = productSO?.product.orEmpty(),
                    )
                )

                // Subscribes one counter to seven columns, the same seven keys pmpListener
                // handles.
                pmpUtilViewModelSO.initPmpConnections(
                    listCounterDetail = ArrayList(linkMapList),
                    columnFinalList = arrayListOf(
                        PMPFieldsForSetting.BID_PRICE.columnsSettingModel,
                        PMPFieldsForSetting.ASK_PRICE.columnsSettingModel,
                        PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel,
                        PMPFields.NET_CHANGE.columnsSettingModel,
                        PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel,
                        PMPFieldsForSetting.BID_SIZE.columnsSettingModel,
                        PMPFieldsForSetting.ASK_SIZE.columnsSettingModel,
                    ),
                )
            }
        }
    }

    /**
     * Missing contract fields fall back to empty strings or 1, and optionType is always sent as 1.
     * A null lastDone is sent as the text "null", since toString on a null Double returns that.
     */
    private fun callApiPriceCounterInfo() {
        ussoMarketViewModel.getPriceCounterInfo(
            PriceCounterInfoRequest(
                counterId = counterOptionsItemModel?.counterId ?: "",
                cp = counterOptionsItemModel?.cp ?: 1,
                feedCode = counterOptionsItemModel?.feedCode ?: "",
                lastDone = counterOptionsItemModel?.lastDone.toString(),
                priceAccess = counterOptionsItemModel?.priceAccess ?: "",
                mainFeedCode = counterOptionsItemModel?.mainFeedCode ?: "",
                priceMode = counterOptionsItemModel?.priceMode ?: 1,
                optionType = 1,
                market = counterOptionsItemModel?.market ?: ""
            )
        )
    }

    /**
     * Fills the header from a snapshot, using plain Double text (12.5 shows as "12.5") and
     * DEFAULT_VALUE for nulls.
     */
    internal fun parseDataToView(data: PriceCounterInfoModel?) {
        binding?.let { itemBinding ->
            itemBinding.inclNewOrderHeader.let {
                it.tvBVolKValueCounter.text = data?.bidSize?.toString() ?: DEFAULT_VALUE
                it.tvSVolKValueCounter.text = data?.askSize?.toString() ?: DEFAULT_VALUE
                it.tvCounterBidValue.text = data?.bidPrice?.toString() ?: DEFAULT_VALUE
                it.tvCounterAskValue.text = data?.askPrice?.toString() ?: DEFAULT_VALUE
                it.tvBigCounterPrice.let { tv ->
                    tv.setBackGroundTextPMPUSSO(
                        valueOld = counterOptionsItemModel?.lastDone,
                        value = data?.lastDone
                    )
                    tv.text = data?.lastDone?.toString() ?: DEFAULT_VALUE
                }
                it.tvCounterChange.let { tv ->
                    tv.setBackGroundTextPMPUSSO(
                        valueOld = counterOptionsItemModel?.change,
                        value = data?.change
                    )
                    tv.setTextColorUSSOPMPField(data?.change)
                    tv.text = convertPMPFieldWithSymbol(data?.change)
                }
                // The big price and the percent take their text color from the sign of change, not
                // from their own values.
                it.tvBigCounterPrice.setTextColorUSSOPMPField(data?.change)
                it.tvCounterChangePercent.let { tv ->
                    tv.setTextColorUSSOPMPField(
                        data?.change
                    )
                    tv.setBackGroundTextPMPUSSO(
                        valueOld = counterOptionsItemModel?.perChange,
                        value = data?.perChange
                    )
                    tv.text = CommonUtils.convertPMPFieldWithSymbolWithPercent(data?.perChange)
                }
            }
        }
        handleDataProgressBVolSVol()
    }

    /**
     * Chosen for String input such as stream fields. It cleans the value, then formats it with
     * grouping and three decimals, adding "+" only when positive: "-1234.5" gives "-1,234.500",
     * and an unparsable value gives DEFAULT_VALUE.
     */
    private fun convertPMPFieldWithSymbol(pmpValue: String? = null): String {
        return try {
            val convertedValue = convertStringToDouble(pmpValue) ?: return DEFAULT_VALUE
            when {
                convertedValue > 0.0 -> {
                    "+" + convertedValue.formatByPattern("#,##0.000")
                }

                convertedValue < 0.0 -> convertedValue.formatByPattern("#,##0.000")

                else -> convertedValue.formatByPattern("#,##0.000")
            } ?: DEFAULT_VALUE
        } catch (e: NumberFormatException) {
            DEFAULT_VALUE
        }
    }

    /**
     * Chosen for Double input such as snapshot fields. It uses toString with no fixed decimals, so
     * 0.5 gives "+0.5" and 0 gives "0.0".
     */
    private fun convertPMPFieldWithSymbol(pmpValue: Double? = null): String {
        return when {
            pmpValue == null -> DEFAULT_VALUE
            pmpValue > 0.0 -> {
                "+$pmpValue"
            }

            pmpValue < 0.0 -> pmpValue.toString()

            else -> pmpValue.toString()
        }
    }

    private fun convertStringToDouble(value: String?): Double? {
        return if (value == null) {
            null
        } else {
            try {
                // Removes "+" and anything matching REGEX_FORMAT_NUMBER_DIGIT before parsing; a
                // parse failure returns null instead of throwing.
                value.replace("+", "").replace(REGEX_FORMAT_NUMBER_DIGIT.toRegex(), "").toDouble()
            } catch (e: NumberFormatException) {
                null
            }
        }
    }

    companion object {
        /**
         * The text shown wherever a value is missing or cannot be parsed.
         */
        private const val DEFAULT_VALUE = "-"

        /**
         * Argument keys; the contract parcelable under the first key must be present for the name
         * and trade info keys to be read at all.
         */
        const val BUNDLE_PLACE_ORDER_DATA_KEY_VALUE = "BUNDLE_PLACE_ORDER_DATA_KEY_VALUE"

        const val BUNDLE_PLACE_ORDER_COUNTER_NAME_KEY_VALUE =
            "BUNDLE_PLACE_ORDER_COUNTER_NAME_KEY_VALUE"

        const val FROM_PLACE_ORDER_SCREEN_KEY_VALUE = "FROM_PLACE_ORDER_SCREEN_KEY_VALUE"

        const val BUNDLE_PLACE_ORDER_TRADE_INFO_KEY_VALUE =
            "BUNDLE_PLACE_ORDER_TRADE_INFO_KEY_VALUE"
    }
}
