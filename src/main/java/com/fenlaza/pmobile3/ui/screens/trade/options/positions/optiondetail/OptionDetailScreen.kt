/*
 * Shows the detail page for one option contract, passed in the fragment arguments as a
 * CounterOptionsItemModel, and keeps it updated while it is on screen. loadData fetches the
 * underlying name, account status and a price snapshot, which parseDataToView writes into the
 * views and back into the model. PMP field updates arrive through responseListenerPMP and change
 * the views and the same model, and new bid or ask prices rerun the implied volatility and greeks
 * in updateDeltaIVGamma. Mini and full chart WebViews are swapped in by the expand and collapse
 * buttons, and an orientation listener holds portrait unless the full chart is shown. The trade
 * button goes through a trade-info request and an optional W8 dialog to the place-order screen,
 * carrying the updated model along.
 */
package com.fenlaza.pmobile3.ui.screens.trade.options.positions.optiondetail

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.hardware.SensorManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.PMPFields
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.constant.ProductAccessType
import com.fenlaza.pmobile3.constant.REGEX_FORMAT_NUMBER_DIGIT
import com.fenlaza.pmobile3.databinding.FragmentMiniChartBinding
import com.fenlaza.pmobile3.databinding.FragmentPositionsPositionDetailBinding
import com.fenlaza.pmobile3.extensions.click
import com.fenlaza.pmobile3.extensions.isPortTraitScreen
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.rotateScreen
import com.fenlaza.pmobile3.extensions.setBackGroundTextPMPUSSO
import com.fenlaza.pmobile3.extensions.setBackGroundTextPMPUSSOBigValue
import com.fenlaza.pmobile3.extensions.setTextColorUSSOPMPField
import com.fenlaza.pmobile3.model.apirequestmodel.PriceCounterInfoRequest
import com.fenlaza.pmobile3.model.usso.model.TradeInfoUSSOModel
import com.fenlaza.pmobile3.model.usso.response.CounterOptionsItemModel
import com.fenlaza.pmobile3.model.usso.response.PriceCounterInfoModel
import com.fenlaza.pmobile3.network.ussoapi.ErrorMessage
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.TradingViewWebClient
import com.fenlaza.pmobile3.ui.customview.DialogW8Form
import com.fenlaza.pmobile3.ui.screens.globalsearch.GlobalSearchScreen
import com.fenlaza.pmobile3.utils.CommonUtils
import com.fenlaza.pmobile3.utils.USSOUtils
import com.fenlaza.pmobile3.utils.decimalForceTwoDigits
import com.fenlaza.pmobile3.utils.formatByPattern
import com.fenlaza.pmobile3.utils.handleToDouble
import com.fenlaza.pmobile3.viewmodels.common.PMPUtilViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeAndAccountShareViewModel
import com.fenlaza.pmobile3.viewmodels.usso.MarketViewModel
import com.fenlaza.pmobile3.viewmodels.usso.USSOViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.WatchListShareViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * counterOptionsItemModel is the one piece of state shared by every update path here:
 * parseDataToView, responseListenerPMP and the header callback write to it, while
 * updateDeltaIVGamma, handleDataProgressBVolSVol and navigateToPlaceOrder read it.
 */
class OptionDetailScreen : BaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so every view access goes through a
     * safe call and does nothing once the view is destroyed.
     */
    var binding: FragmentPositionsPositionDetailBinding? = null
    /**
     * These three view models belong to this fragment and are dropped with it, so the PMP
     * subscription and the request results do not outlive the screen.
     */
    val pmpUtilViewModelSO: PMPUtilViewModel by viewModels()
    val ussoMarketViewModel: MarketViewModel by viewModels()
    internal val viewModel: USSOViewModel by viewModels()

    /**
     * Scoped to the dashboard navigation graph, so its state is shared with the other screens in
     * that graph rather than owned by this one.
     */
    val mTradeAndAccountShareViewModel: TradeAndAccountShareViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    private val mWatchListShareVM: WatchListShareViewModel by navGraphViewModels(R.id.nav_graph_dash_board)

    /**
     * Read from the arguments in onViewCreated and then changed in place as snapshot and live data
     * arrive; it stays null if the argument is missing, and most paths then fall back to defaults.
     */
    internal var counterOptionsItemModel: CounterOptionsItemModel? = null
    private var myOrientationEventListener: OrientationEventListener? = null
    /**
     * The last physical orientation the sensor reported, either portrait or landscape;
     * showFullChart uses it to decide whether to rotate when the full chart opens.
     */
    private var orientationDevice = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    /**
     * Time to expiry in years, worked out from the contract's expiry date string; it is worked out
     * again before each greeks calculation.
     */
    private var timeToExpiryInYears: Double = 0.0
    /**
     * Stays empty unless set from outside; while it is empty, the expand button does nothing.
     */
    var chartUrl: String = ""

    /**
     * Each chart WebView comes from its own inflation of the mini chart layout, so the full and
     * mini charts are separate instances.
     */
    private var webViewFullChart: WebView? = null
    private var webViewMiniChart: WebView? = null

    /**
     * The spot price for the greeks, set only by the underlying-stock header callback; until that
     * first callback it is 0.0.
     */
    private var underLyingStockPrice: Double = 0.0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentPositionsPositionDetailBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The contract comes from the arguments on every view creation, so a recreated view reads
        // it again rather than keeping an older copy.
        counterOptionsItemModel =
            arguments?.getParcelable(BUNDLE_COUNTER_OPTION_CONTRACT_KEY_VALUE)

        // If the contract has no expiry date, an empty string is passed to calculateExpiryDate.
        timeToExpiryInYears =
            USSOUtils.calculateExpiryDate(counterOptionsItemModel?.expiredDate ?: "")

        // Inflated twice on purpose: one inflation gives one WebView, and two separate views are
        // needed to host the mini and full charts together. Each WebView still has the inflated
        // root as its parent, which is why the chart methods remove it from that parent before
        // adding it elsewhere.
        FragmentMiniChartBinding.inflate(layoutInflater).apply {
            webViewMiniChart = wvMiniChart
        }
        FragmentMiniChartBinding.inflate(layoutInflater).apply {
            webViewFullChart = wvMiniChart
        }

        // initObserver must run before any request result can arrive, and initListener sets up the
        // PMP callback and the orientation listener.
        initViews()
        initObserver()
        initListener()
    }

    /**
     * Sets the buy and sell volume labels on the order confirmation header; the values are filled
     * later by parseDataToView and the PMP listener.
     */
    private fun initViews() {
        binding?.apply {
            inclOrderConfirmationHeader.apply {
                tvBVolKCounter.text = getString(R.string.bVolLabel)
                tvSVolKCounter.text = getString(R.string.sVolLabel)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // When the view is torn down in landscape with the full chart showing, the screen is
        // rotated back first; this needs binding, so it must come before binding is cleared.
        activity?.let {
            if (!it.isPortTraitScreen) {
                binding?.frgFullChart?.let { fullChartLayout ->
                    if (fullChartLayout.visibility == View.VISIBLE) {
                        activity?.rotateScreen()
                    }
                }
            }
        }
        // The WebViews are dropped with the binding because they are attached to views inside it.
        binding = null
        webViewMiniChart = null
        webViewFullChart = null
        // Without disabling the listener, sensor callbacks would keep setting requestedOrientation
        // on the activity after this view is gone.
        myOrientationEventListener?.disable()
        myOrientationEventListener = null
    }

    override fun onPause() {
        super.onPause()
        // Live PMP updates are paused while the screen is not in the foreground; onResume
        // subscribes again.
        pmpUtilViewModelSO.unSubscribeQueryRequest()
    }

    override fun onResume() {
        super.onResume()
        // Pairs with the unsubscribe in onPause; the analytics event is sent on every resume, not
        // only the first.
        pmpUtilViewModelSO.reSubscribe()
        AppsflyerManager.sendEvent(context, "Option_Counter_Overview", HashMap())
    }

    override fun onDestroy() {
        super.onDestroy()
        // The full PMP disconnect is left until the fragment itself is destroyed, so going from
        // pause to resume only needs a resubscribe.
        pmpUtilViewModelSO.disconnectToPMP()
    }

    override fun loadData() {
        super.loadData()
        // Loads the account status that the trade button reads later; until it arrives, a tap on
        // trade goes to the activation screen.
        viewModel.getRDSStatus()
        arguments?.apply {
            loadDataTabHeader(
                stockName = this.getString(
                    BUNDLE_OPTION_DETAIL_COUNTER_NAME_KEY_VALUE
                ) ?: ""
            )
        }
        // Requests the price snapshot; the result reaches parseDataToView through the
        // priceCounterInfoLiveData observer. Missing fields fall back to empty strings, and cp and
        // priceMode fall back to 1.
        ussoMarketViewModel.getPriceCounterInfo(
            PriceCounterInfoRequest(
                counterId = counterOptionsItemModel?.counterId ?: "",
                cp = counterOptionsItemModel?.cp ?: 1,
                feedCode = counterOptionsItemModel?.feedCode ?: "",
                lastDone = counterOptionsItemModel?.lastDone.toString(),
                priceAccess = counterOptionsItemModel?.priceAccess ?: "",
                mainFeedCode = counterOptionsItemModel?.mainFeedCode ?: "",
                priceMode = counterOptionsItemModel?.priceMode ?: 1,
                optionType = if (counterOptionsItemModel?.optionType == TYPE_CALL) {
                    // Only the exact value of TYPE_CALL ("c") maps to 1; any other value, null
                    // included, maps to 2.
                    1
                } else {
                    2
                },
                market = counterOptionsItemModel?.market ?: ""
            )
        )
    }

    //----------------- INIT LISTENER ---------------------------------//
    private fun initListener() {
        binding?.apply {
            // Trading goes ahead only when the loaded account status is explicitly true; false, a
            // null status or a status that has not loaded yet all lead to the activation screen.
            lnFooterTrade.tvTrade.click {
                if (viewModel.rdsStatusLiveData.value?.data?.statusAccount == true) {
                    // The response is handled by the tradeInfoLiveData observer, which opens the
                    // order screen or the W8 flow.
                    ussoMarketViewModel.getTradeInfo(counterOptionsItemModel?.counterId ?: "")
                    val map = HashMap<String, String>()
                    map["counter_id"] = counterOptionsItemModel?.counterId ?: ""
                    AppsflyerManager.sendEvent(context, "Option_Trade", map)
                } else {
                    findNavController().navigateWithAnim(R.id.optionActivationScreen)
                }
            }

            header.apply {
                ivBack.click {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
                ivUnExpand.click {
                    showFullChart(false)
                }
            }
            // An empty chartUrl means there is no chart to open, so the tap is ignored.
            ivExpandTradingView.click {
                if (chartUrl.isNotEmpty()) {
                    showAllFullChart(chartUrl)
                }
            }

            // Before opening global search, the shared product access is set to ALL so that search
            // is not limited to options.
            binding?.header?.setOnClickSearchListener {
                mTradeAndAccountShareViewModel.setCurrentProductAccess(ProductAccessType.ALL)
                GlobalSearchScreen.openFragment(this@OptionDetailScreen)
            }
        }

        // Each PMP update is posted to the UI thread because responseListenerPMP writes to views
        // as well as to the model.
        pmpUtilViewModelSO.setOnResponseListener { _, linkMapPMP ->
            activity?.runOnUiThread {
                responseListenerPMP(linkMapPMP)
            }
        }

        // Orientation Listener
        myOrientationEventListener =
            object :
                OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {
                // Reacts only at the exact angles 0, 90, 180 and 270; the in-between angles and
                // the unknown value (-1, whose remainder by 90 is -1) are ignored.
                override fun onOrientationChanged(degrees: Int) {
                    if (degrees % 90 == 0) {
                        // 0 and 180 count as portrait and 90 and 270 as landscape; for example,
                        // 270 gives a remainder of 90 and so counts as landscape.
                        val isPortrait = (degrees % 180 == 0)
                        // This is true when the full chart is hidden. If binding is already null
                        // it becomes false, and the requested orientation then follows the device.
                        val isChartNormalScreen =
                            binding?.frgFullChart?.let {
                                it.visibility != View.VISIBLE
                            } ?: false
                        // Remember the physical orientation of the device
                        orientationDevice =
                            if (isPortrait) {
                                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            } else {
                                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                            }
                        // Stay in portrait while the full chart is hidden
                        val orientation = if (isChartNormalScreen)
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        else orientationDevice
                        activity?.requestedOrientation = orientation
                    }
                }
            }
        // On devices without a usable sensor the listener is never enabled, so orientationDevice
        // stays portrait.
        if ((myOrientationEventListener as OrientationEventListener).canDetectOrientation()) {
            myOrientationEventListener?.enable()
        }
    }

    // ----------------- INIT OBSERVER ----------------- //
    private fun initObserver() {
        // The success handler is empty; the status is read straight from the LiveData value when
        // trade is tapped.
        viewModel.rdsStatusLiveData.observe(viewLifecycleOwner) { resource ->
            resource.handleResult(showLoading = false, { _, _ -> }
            )
        }

        // On success the order screen opens with the trade info. On error, the W8 check runs with
        // whatever data the resource holds.
        ussoMarketViewModel.tradeInfoLiveData.observe(viewLifecycleOwner) { resource ->
            resource.handleResult(
                showLoading = false,
                { data, _ -> navigateToPlaceOrder(data) },
                { error ->
                    checkToShowW8BenWarning(resource.data, error)
                    true
                })
        }

        // parseDataToView runs only through the success handler, but the title and symbol below
        // are set on every emission, whether it succeeded or failed.
        ussoMarketViewModel.priceCounterInfoLiveData.observe(viewLifecycleOwner) { resource ->
            resource.handleResult(showLoading = false, { data, _ -> parseDataToView(data) }
            )
            // The title comes from the same argument that was passed to the underlying-stock
            // header.
            binding?.header?.setTitle(
                arguments?.getString(
                    BUNDLE_OPTION_DETAIL_COUNTER_NAME_KEY_VALUE
                ) ?: ""
            )

            binding?.header?.setSymbol(counterOptionsItemModel?.contractCode ?: "")
        }

        viewModel.statusAccountLiveData.observe(viewLifecycleOwner) { resource ->
            resource.handleResult(showLoading = false, { _, _ -> }
            )
        }

        ussoMarketViewModel.tokenGenerateLiveData.observe(viewLifecycleOwner) { resource ->
            resource.handleResult(showLoading = false, { _, _ -> }
            )
        }

        // Observed with loading turned off and an error handler that returns true; no success
        // handler is given.
        ussoMarketViewModel.acknowledgementLiveData.observe(viewLifecycleOwner) { resource ->
            resource?.let {
                resource.handleResult(false, onHandleError = { true })
            }
        }
    }

    /**
     * Either shows a dialog holding the error message or goes straight to the order screen,
     * depending on the DialogW8Form popup flag.
     */
    internal fun checkToShowW8BenWarning(
        data: TradeInfoUSSOModel?, error: ErrorMessage?
    ) {
        var dialogNote: DialogW8Form? = null
        // The dialog is built only when a context exists; without one, dialogNote stays null and
        // the show call below does nothing.
        context?.let {
            dialogNote = DialogW8Form(it).apply {
                setCanceledOnTouchOutside(false)
                msg = error?.message ?: ""
                // A checked box sends the W8 form update and does not navigate here; an unchecked
                // box goes on to the order screen with the original trade data.
                mOnClick = { isCheckBox ->
                    if (isCheckBox) {
                        ussoMarketViewModel.updateCheckBoxW8Form(it)
                    } else {
                        navigateToPlaceOrder(data)
                    }
                }
            }
        }
        // When the flag says the popup should show, it is consumed before showing, so a later call
        // in the same state goes straight to the order screen.
        if (!DialogW8Form.isShowPopupFirstTime()) {
            DialogW8Form.consumeShowPopup()
            dialogNote?.show()
        } else {
            navigateToPlaceOrder(data)
        }
    }

    // ----------------- NAVIGATE TO POSITION ORDER ----------------- //
    internal fun navigateToPlaceOrder(data: TradeInfoUSSOModel?) {
        // The sub-account number is copied into the model before it is passed on, and is empty if
        // the account status has not loaded.
        counterOptionsItemModel?.subAccountNo =
            viewModel.rdsStatusLiveData.value?.data?.subAccNo ?: ""
        // These keys are plain string literals and not constants from the companion object, so the
        // receiving screen has to read exactly these names.
        findNavController().navigateWithAnim(R.id.positionNewOrder, bundleOf(
            "BUNDLE_PLACE_ORDER_DATA_KEY_VALUE" to counterOptionsItemModel,
            "BUNDLE_PLACE_ORDER_COUNTER_NAME_KEY_VALUE" to arguments?.getString(
                BUNDLE_OPTION_DETAIL_COUNTER_NAME_KEY_VALUE
            ),
            "BUNDLE_PLACE_ORDER_TRADE_INFO_KEY_VALUE" to data
        ))
    }

    /**
     * Does nothing when there is no contract. Otherwise it places the underlying-stock header
     * child fragment in its container.
     */
    private fun loadDataTabHeader(stockName: String) {
        val contract = counterOptionsItemModel ?: return
        val underLyingStock = TabHeaderUnderLyingStock.newInstance(stockName, contract) {
            // Each price the header reports is stored as the spot price and triggers a fresh
            // greeks calculation, so the Greeks follow the underlying as well as the option
            // quotes.
            underLyingStockPrice = it.handleToDouble()
            updateDeltaIVGamma()
        }
        // Using replace rather than add means a repeat call swaps the header instead of stacking a
        // second one.
        childFragmentManager.beginTransaction()
            .replace(R.id.fcvHeaderUnderLyingStock, underLyingStock).commit()
    }

    //----------------- PARSE DATA TO VIEW ----------------- //
    fun parseDataToView(data: PriceCounterInfoModel?) {
        // Fills the header, details and market depth from the snapshot, then copies the fresh
        // values into the model that later live updates and the greeks calculation read from.
        binding?.apply {
            inclOrderConfirmationHeader.apply {
                // The model still holds its previous values at this point, so each background call
                // gets the old and new value pair; the model is overwritten only at the end of
                // this method.
                tvBigCounterPrice.setBackGroundTextPMPUSSO(
                    counterOptionsItemModel?.lastDone,
                    data?.lastDone
                )
                // Prices in the header use four decimals, while the day high, low and close below
                // use three with grouping.
                tvBigCounterPrice.text = data?.lastDone?.formatByPattern("#.0000") ?: DEFAULT_VALUE
                tvCounterChange.setBackGroundTextPMPUSSO(
                    counterOptionsItemModel?.change,
                    data?.change
                )
                tvCounterChange.setTextColorUSSOPMPField(data?.change)
                tvCounterChange.text = convertPMPFieldWithSymbol(data?.change)
                binding?.inclOrderConfirmationHeader?.tvBigCounterPrice?.setTextColorUSSOPMPField(
                    data?.change
                )
                binding?.inclOrderConfirmationHeader?.tvCounterChangePercent?.setTextColorUSSOPMPField(
                    data?.change
                )
                tvCounterChangePercent.setBackGroundTextPMPUSSO(
                    counterOptionsItemModel?.perChange,
                    data?.perChange
                )
                tvCounterChangePercent.text =
                    CommonUtils.convertPMPFieldWithSymbolWithPercent(data?.perChange)
            }

            binding?.inclOrderConfirmationHeader?.tvCounterBidValue?.text =
                data?.bidPrice?.formatByPattern("#.0000") ?: DEFAULT_VALUE

            binding?.inclOrderConfirmationHeader?.tvCounterAskValue?.text =
                data?.askPrice?.formatByPattern("#.0000") ?: DEFAULT_VALUE

            inclOrderConfirmationHeader.tvBVolKValueCounter.text =
                data?.bidSize?.toString() ?: DEFAULT_VALUE
            inclOrderConfirmationHeader.tvSVolKValueCounter.text =
                data?.askSize?.toString() ?: DEFAULT_VALUE

            tvStrike.text = data?.strikePrice?.decimalForceTwoDigits()
            // With no context this returns from parseDataToView as a whole, skipping the remaining
            // views, the model copy and the progress bar.
            tvType.text = data?.getType(context ?: return)
            tvExpiryDate.text = data?.expiryDateFormat

            tvHigh.text = data?.dayHigh?.formatByPattern("#,##0.000") ?: DEFAULT_VALUE
            tvLow.text = data?.dayLow?.formatByPattern("#,##0.000") ?: DEFAULT_VALUE
            tvClose.text = data?.closingPrice?.formatByPattern("#,##0.000")

            tvOpenPrice.text = data?.openPrice?.formatByPattern("#,##0.000")
            // The snapshot iv is shown with a % sign appended; updateDeltaIVGamma later overwrites
            // these greek fields with its own values.
            tvIv.text = data?.iv.formatByPattern("#,##0.00") + "%"
            tvGamma.text = data?.gamma.formatByPattern("#,##0.000")
            tvDelta.text = data?.delta.formatByPattern("#,##0.000")
            tvVega.text = data?.vega.formatByPattern("#,##0.000")

            tvTheta.text = data?.theta.formatByPattern("#,##0.000")
            tvRho.text = data?.rho.formatByPattern("#,##0.000")

            tvOpenInterest.text =
                data?.openInterest?.formatByPattern("#,##0.00") ?: DEFAULT_VALUE

            tvVol.text = data?.cummVol?.toString() ?: DEFAULT_VALUE

            tvContractSize.text = data?.contractSize?.toString()

            // Level one of the market depth repeats the best bid and ask with their sizes.
            tcMarketDepth.apply {
                tvBvol1.text = data?.bidSize.toString()
                tvSvol1.text = data?.askSize.toString()
                tvBuy1.text = data?.bidPrice.toString()
                tvSell1.text = data?.askPrice.toString()
            }

            // Copy the latest data to the model
            counterOptionsItemModel?.contractSize = data?.contractSize ?: 0
            // Missing values become 0, an empty string or null, so a later updateDeltaIVGamma sees
            // a null bid or ask price and shows dashes.
            counterOptionsItemModel?.feedCode = data?.feedCode ?: ""
            counterOptionsItemModel?.lastDone = data?.lastDone
            counterOptionsItemModel?.bidSize = data?.bidSize
            counterOptionsItemModel?.askSize = data?.askSize
            counterOptionsItemModel?.change = data?.change
            counterOptionsItemModel?.perChange = data?.perChange
            counterOptionsItemModel?.bidPrice = data?.bidPrice
            counterOptionsItemModel?.askPrice = data?.askPrice
            counterOptionsItemModel?.PMPTopic = data?.pmpTopic ?: ""

            // Runs after the model copy because it reads the sizes from the model.
            handleDataProgressBVolSVol()
        }
    }

    //-----------------LOAD CHART DATA ----------------- //
    fun loadChartData(chartUrl: String) {
        // Sets up the mini chart WebView (transparent, JavaScript and DOM storage on), loads the
        // URL and moves the WebView into the mini chart container.
        binding?.apply {
            webViewMiniChart?.apply {
                setBackgroundColor(Color.TRANSPARENT)
                webViewClient = TradingViewWebClient()
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                loadUrl(chartUrl)
                // Long presses are consumed and ignored, so the WebView shows no long-press
                // action.
                setOnLongClickListener {
                    return@setOnLongClickListener true
                }
                isLongClickable = false
            }

            // A view can have only one parent, so the WebView is taken from its current parent
            // (the inflated layout at first) before it is added.
            webViewMiniChart?.let {
                (it.parent as? ViewGroup)?.removeView(webViewMiniChart)
                miniChartContainer.addView(webViewMiniChart)
            }
        }
    }

    /**
     * Works out implied volatility from the option's bid and ask, then uses that volatility to get
     * delta, gamma, vega, theta and rho, and writes them to the model and the views.
     */
    private fun updateDeltaIVGamma() {
        // Without both quotes there is nothing to work from, so every greek shows the default dash
        // and the model values stay as they were.
        if (counterOptionsItemModel?.askPrice == null || counterOptionsItemModel?.bidPrice == null) {
            binding?.apply {
                tvIv.text = DEFAULT_VALUE
                tvDelta.text = DEFAULT_VALUE
                tvGamma.text = DEFAULT_VALUE
                tvVega.text = DEFAULT_VALUE
                tvTheta.text = DEFAULT_VALUE
                tvRho.text = DEFAULT_VALUE
            }
            return
        }

        // Worked out again on each call, so the time to expiry is current rather than the value
        // from onViewCreated.
        timeToExpiryInYears =
            USSOUtils.calculateExpiryDate(counterOptionsItemModel?.expiredDate ?: "")
        val iv = USSOUtils.impliedVolatility(
            spot = underLyingStockPrice,
            strike = counterOptionsItemModel?.strikePrice ?: 0.0,
            type = counterOptionsItemModel?.cp ?: 0,
            bid = counterOptionsItemModel?.bidPrice ?: 0.0,
            ask = counterOptionsItemModel?.askPrice ?: 0.0,
            time = timeToExpiryInYears,
            rate = counterOptionsItemModel?.interestRate ?: 0.0
        )
        // Stored as a percentage: for example, a result of 0.25 is stored as 25.0 and shown as
        // 25.00%.
        counterOptionsItemModel?.iv = 100 * iv

        // The greeks use the volatility just found, not the one from the snapshot.
        val greeks = USSOUtils.calDGVBS(
            spot = underLyingStockPrice,
            strike = counterOptionsItemModel?.strikePrice ?: 0.0,
            type = counterOptionsItemModel?.cp ?: 0,
            sigma = iv,
            time = timeToExpiryInYears,
            rate = counterOptionsItemModel?.interestRate ?: 0.0,
        )
        counterOptionsItemModel?.gamma = greeks.gamma
        counterOptionsItemModel?.delta = greeks.delta
        // Vega is stored divided by 100; for example, 12.0 becomes 0.12.
        counterOptionsItemModel?.vega = greeks.vega / 100
        counterOptionsItemModel?.theta = greeks.theta
        counterOptionsItemModel?.rho = greeks.rho

        binding?.apply {
            // A value of exactly 0.0 is shown as the dash, not as a formatted zero; the greeks use
            // four decimals here, while parseDataToView uses three.
            tvIv.text =
                if (iv == 0.0) DEFAULT_VALUE else counterOptionsItemModel?.iv?.formatByPattern("#,##0.00") + "%"
            tvDelta.text =
                if (counterOptionsItemModel?.delta == 0.0) DEFAULT_VALUE else counterOptionsItemModel?.delta?.formatByPattern(
                    "#,##0.0000"
                )
            tvGamma.text =
                if (counterOptionsItemModel?.gamma == 0.0) DEFAULT_VALUE else counterOptionsItemModel?.gamma?.formatByPattern(
                    "#,##0.0000"
                )
            tvVega.text =
                if (counterOptionsItemModel?.vega == 0.0) DEFAULT_VALUE else counterOptionsItemModel?.vega?.formatByPattern(
                    "#,##0.0000"
                )
            tvTheta.text =
                if (counterOptionsItemModel?.theta == 0.0) DEFAULT_VALUE else counterOptionsItemModel?.theta?.formatByPattern(
                    "#,##0.0000"
                )
            tvRho.text =
                if (counterOptionsItemModel?.rho == 0.0) DEFAULT_VALUE else counterOptionsItemModel?.rho?.formatByPattern(
                    "#,##0.0000"
                )
        }
    }


    /**
     * Each PMP field is applied only if its key is in the map, so a partial update leaves the
     * other views and model fields unchanged.
     */
    private fun responseListenerPMP(linkMapPMP: LinkedHashMap<String, String>) {
        // The raw string is displayed as received, and its parsed value (null if unparsable) goes
        // into the model.
        linkMapPMP[PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel.value]?.let {
            val value = it.convertStringToDouble()
            binding?.inclOrderConfirmationHeader?.tvBigCounterPrice?.apply {
                // The old model value is passed in before the assignment below replaces it;
                // reversing the order would pass the new value twice.
                setBackGroundTextPMPUSSOBigValue(
                    counterOptionsItemModel?.lastDone,
                    value,
                    counterOptionsItemModel?.change ?: 0.0
                )
                text = it
                counterOptionsItemModel?.lastDone = value
            }
        }

        // The displayed text is rebuilt with a sign and three decimals through the String overload
        // of convertPMPFieldWithSymbol.
        linkMapPMP[PMPFields.NET_CHANGE.columnsSettingModel.value]?.let {
            val value = it.convertStringToDouble()
            binding?.inclOrderConfirmationHeader?.tvCounterChange?.apply {
                setBackGroundTextPMPUSSOBigValue(
                    counterOptionsItemModel?.change,
                    value,
                    counterOptionsItemModel?.change ?: 0.0
                )
                text = convertPMPFieldWithSymbol(it)
                counterOptionsItemModel?.change = value
            }
        }

        linkMapPMP[PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel.value]?.let {
            val value = it.convertStringToDouble()
            binding?.inclOrderConfirmationHeader?.tvCounterChangePercent?.apply {
                setBackGroundTextPMPUSSOBigValue(
                    counterOptionsItemModel?.perChange,
                    value,
                    counterOptionsItemModel?.change ?: 0.0
                )
                text = CommonUtils.convertPMPFieldWithSymbolWithPercent(it.toDoubleOrNull())
                counterOptionsItemModel?.perChange = value
            }
        }

        // Updates the header and level-one bid volume, then redraws the bid/ask bar from the new
        // model sizes.
        linkMapPMP[PMPFieldsForSetting.BID_SIZE.columnsSettingModel.value]?.let {
            val value = it.convertStringToDouble()
            binding?.inclOrderConfirmationHeader?.tvBVolKValueCounter?.apply {
                setBackGroundTextPMPUSSO(counterOptionsItemModel?.bidSize, value)
                text = it
                counterOptionsItemModel?.bidSize = value
            }
            binding?.tcMarketDepth?.tvBvol1?.text = it
            handleDataProgressBVolSVol()
        }

        linkMapPMP[PMPFieldsForSetting.ASK_SIZE.columnsSettingModel.value]?.let {
            val value = it.convertStringToDouble()
            binding?.inclOrderConfirmationHeader?.tvSVolKValueCounter?.apply {
                setBackGroundTextPMPUSSO(counterOptionsItemModel?.askSize, value)
                text = it
                counterOptionsItemModel?.askSize = value
            }
            // The ask size is set again with handleToDouble here, after the parsed value above.
            counterOptionsItemModel?.askSize = it.handleToDouble()
            binding?.tcMarketDepth?.tvSvol1?.text = it
            handleDataProgressBVolSVol()
        }

        // A new bid price reruns updateDeltaIVGamma, since implied volatility depends on both bid
        // and ask.
        linkMapPMP[PMPFieldsForSetting.BID_PRICE.columnsSettingModel.value]?.let {
            val value = it.convertStringToDouble()
            binding?.inclOrderConfirmationHeader?.tvCounterBidValue?.apply {
                setBackGroundTextPMPUSSO(counterOptionsItemModel?.bidPrice, value)
                text = it
                counterOptionsItemModel?.bidPrice = value
            }
            binding?.tcMarketDepth?.tvBuy1?.text = it

            updateDeltaIVGamma()
        }

        // The ask price works like the bid price: it is written to the header, market depth and
        // model, then the greeks are worked out again.
        linkMapPMP[PMPFieldsForSetting.ASK_PRICE.columnsSettingModel.value]?.let {
            val value = it.convertStringToDouble()
            binding?.inclOrderConfirmationHeader?.tvCounterAskValue?.apply {
                setBackGroundTextPMPUSSO(counterOptionsItemModel?.askPrice, value)
                text = it
                counterOptionsItemModel?.askPrice = value
            }
            binding?.tcMarketDepth?.tvSell1?.text = it
            counterOptionsItemModel?.askPrice = value

            updateDeltaIVGamma()
        }

        // Day high, low, close, open interest and open price are display-only; none of them is
        // copied into the model.
        linkMapPMP[PMPFieldsForSetting.DAY_HIGH.columnsSettingModel.value]?.let {
            binding?.tvHigh?.text = it.toDoubleOrNull().formatByPattern("#,##0.000")
        }

        linkMapPMP[PMPFieldsForSetting.DAY_LOW.columnsSettingModel.value]?.let {
            binding?.tvLow?.text = it.toDoubleOrNull().formatByPattern("#,##0.000")
        }

        // This LAST_DONE key goes to the close field, while the header price is driven by
        // TRADE_PRICE.
        linkMapPMP[PMPFieldsForSetting.LAST_DONE.columnsSettingModel.value]?.let {
            binding?.tvClose?.text = it.toDoubleOrNull().formatByPattern("#,##0.000")
        }

        linkMapPMP[PMPFields.OPEN_INTEREST.columnsSettingModel.value]?.let {
            binding?.tvOpenInterest?.text = it.toDoubleOrNull().formatByPattern("#,##0.00")
        }

        // Volume is displayed as received, with no parsing or formatting.
        linkMapPMP[PMPFieldsForSetting.TRADE_VOL.columnsSettingModel.value]?.let {
            binding?.tvVol?.text = it
        }

        linkMapPMP[PMPFieldsForSetting.OPEN_PRICE.columnsSettingModel.value]?.let {
            binding?.tvOpenPrice?.text = it.toDoubleOrNull().formatByPattern("#,##0.000")
        }
    }

    /**
     * Sets the bar to the bid share of the combined bid and ask size.
     */
    private fun handleDataProgressBVolSVol() {
        val bid = counterOptionsItemModel?.bidSize ?: 0.0
        val ask = counterOptionsItemModel?.askSize ?: 0.0
        // If either side is zero or missing, the bar keeps its previous value.
        if (bid == 0.0 || ask == 0.0) return
        // For example, bid 300 and ask 100 give 75.0, which is truncated to a progress of 75.
        val percent = 100.0 * bid / (bid + ask)
        binding?.inclOrderConfirmationHeader?.pbPercentSVolkBVolk?.progress = percent.toInt()
    }

    /**
     * Appends the localized percent symbol unless the string already contains it or is the lone
     * dash placeholder.
     */
    fun formatStringWithPercent(context: Context, dataString: String): String {
        val percentSymbol = context.getString(R.string.percent)
        return "${dataString}${if (dataString.contains(percentSymbol) || dataString == "-") "" else percentSymbol}"
    }

    // ------------------------ PMP ----------------------------- //
    // init price/rate
    fun initPmpConnectionsRatesSO(priceAccess: Boolean) {
        // Clears any earlier PMP data before connecting, so values from a previous connection are
        // not mixed in.
        pmpUtilViewModelSO.resetAllData()
        // If the application is not an AppApplication, nothing connects.
        val application = activity?.application as? AppApplication
        application?.apply {
            // Runs in the view model's scope on the IO dispatcher, so the connection is tied to
            // the view model and not to this view.
            pmpUtilViewModelSO.viewModelScope.launch(Dispatchers.IO) {
                pmpUtilViewModelSO.connectPmpRates(
                    application = this@apply,
                    priceAccess = priceAccess
                )
            }
        }
    }

    /**
     * Opens the full chart container and then loads the URL into the full chart WebView, the same
     * way loadChartData does for the mini chart.
     */
    private fun showAllFullChart(chartUrl: String) {
        // Making the container visible first also changes the orientation listener's result,
        // letting the screen follow the device into landscape.
        showFullChart(true)
        binding?.apply {
            webViewFullChart?.apply {
                setBackgroundColor(Color.TRANSPARENT)
                webViewClient = TradingViewWebClient()
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                loadUrl(chartUrl)
                setOnLongClickListener {
                    return@setOnLongClickListener true
                }
                isLongClickable = false
            }

            // The WebView is removed from its previous parent before it goes into the big chart
            // container.
            webViewFullChart?.let {
                (it.parent as? ViewGroup)?.removeView(webViewFullChart)
                bigChartContainer.addView(webViewFullChart)
            }
        }
    }

    /**
     * @param isShow true shows the full chart, false shows the mini chart
     */
    fun showFullChart(isShow: Boolean) {
        // Toggles the full chart and the header's collapse button, then rotates if the current
        // orientation does not fit the new state.
        binding?.frgFullChart?.isVisible = isShow
        binding?.header?.setShowUnExpand(isShow)

        // Closing the chart in landscape calls rotateScreen; opening it while the device was last
        // held in landscape also calls rotateScreen.
        if (!isShow && activity?.isPortTraitScreen == false) activity?.rotateScreen()
        else if (isShow && orientationDevice == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) activity?.rotateScreen()
    }


    // Convert
    private fun convertPMPFieldWithSymbol(pmpValue: Double? = null): String {
        // Null gives the dash, and positive values get a plus sign; for example, 1.5 gives "+1.5",
        // -0.2 gives "-0.2" and 0.0 gives "0.0".
        if (pmpValue == null) return "-"
        return if (pmpValue > 0) {
            "+$pmpValue"
        } else pmpValue.toString()
    }

    /**
     * Used for PMP strings. A string that cannot be parsed gives the dash, and a positive value
     * gets a plus sign followed by its #,##0.000 form.
     */
    private fun convertPMPFieldWithSymbol(pmpValue: String? = null): String {
        if (pmpValue == null) return "-"
        return try {
            // convertStringToDouble already catches NumberFormatException and returns null, and
            // null leads to the dash in the else branch.
            val value = pmpValue.convertStringToDouble()
            if (value != null) {
                (if (value > 0) {
                    "+" + value.formatByPattern("#,##0.000")
                } else value.formatByPattern("#,##0.000")) ?: "-"
            } else "-"
        } catch (ex: NumberFormatException) {
            "-"
        }
    }

    /**
     * Removes plus signs and anything matching REGEX_FORMAT_NUMBER_DIGIT, then parses the rest;
     * null input or an unparsable result gives null.
     */
    private fun String?.convertStringToDouble(): Double? {
        return try {
            this?.replace("+", "")?.replace(Regex(REGEX_FORMAT_NUMBER_DIGIT), "")?.toDouble()
        } catch (ex: NumberFormatException) {
            null
        }
    }

    /**
     * The bundle keys are equal to their own names.
     */
    companion object {
        const val BUNDLE_COUNTER_OPTION_CONTRACT_KEY_VALUE =
            "BUNDLE_COUNTER_OPTION_CONTRACT_KEY_VALUE"
        const val BUNDLE_COUNTER_OPTION_UNDERLYING_PMP_KEY_VALUE =
            "BUNDLE_COUNTER_OPTION_UNDERLYING_PMP_KEY_VALUE"
        const val BUNDLE_OPTION_DETAIL_COUNTER_NAME_KEY_VALUE =
            "BUNDLE_OPTION_DETAIL_COUNTER_NAME_KEY_VALUE"
        /**
         * The placeholder shown wherever a value is missing or, for the greeks, exactly zero.
         */
        private const val DEFAULT_VALUE = "-"
        /**
         * Compared with the contract's optionType to choose code 1; any other value is sent as 2.
         */
        const val TYPE_CALL = "c"
    }
}
