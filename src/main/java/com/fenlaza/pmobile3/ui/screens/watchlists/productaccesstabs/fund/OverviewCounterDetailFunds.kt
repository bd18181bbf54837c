/*
 * Shows the overview tab of a fund's counter detail: a child price fragment, percentage
 * price-alert buttons, four-week high and low, investment objective, a rating list and a mini
 * chart drawn in a WebView. loadData asks for chart data, alert detail and counter information.
 * Observers on the chart LiveData and the PMP setting LiveData both call initWebView, which loads
 * the chart URL only while mIsLoadedPhillipChart is true and both values are present, then clears
 * the flag. The WebView is made in onCreate and outlives the view: onDestroyView detaches it,
 * initWebView re-adds it and onDestroy destroys it. General and counter info come from the parent
 * CounterDetailScreenFunds's view model, and that part of the UI fills only once both have
 * arrived.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.productaccesstabs.fund

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.fenlaza.pmobile3.local.KEY_TO_TRADE_SCREEN_FROM_ALERT
import com.google.gson.Gson
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.MorningStarAdapter
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.constant.AlertType
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.FragmentMiniChartBinding
import com.fenlaza.pmobile3.databinding.FragmentOverviewCounterDetailFundBinding
import com.fenlaza.pmobile3.extensions.aesEncrypt
import com.fenlaza.pmobile3.extensions.getUrlChartWebView
import com.fenlaza.pmobile3.extensions.navigateBottomWithAnim
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.model.responseapimodel.GeneralInfoModel
import com.fenlaza.pmobile3.model.responseapimodel.PMPSettingModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.TradingViewWebClient
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.showDialogWarningRegister
import com.fenlaza.pmobile3.ui.screens.profiles.alerts.AlertScreen
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.CounterDetailScreen
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.common.CounterDetailQuotesTab
import com.fenlaza.pmobile3.utils.formatDecimalByProduct
import com.fenlaza.pmobile3.viewmodels.alert.AlertViewModel
import com.fenlaza.pmobile3.viewmodels.common.PMPSettingViewModel
import com.fenlaza.pmobile3.viewmodels.discover.CommunityViewModel
import com.fenlaza.pmobile3.viewmodels.discover.FollowViewModel
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.ChartPhillipViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.funds.CounterDetailFundsVM

class OverviewCounterDetailFunds : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; every UI access goes through mBinding?. so
     * a LiveData or WebView callback that arrives after the view is gone does nothing.
     */
    private var mBinding: FragmentOverviewCounterDetailFundBinding? = null

    /**
     * Built on first use by createCounterDetailFundsVM; its counter information supplies product
     * and delayIndicator to the chart URL and the full chart.
     */
    private val mCounterDetailFundsVM: CounterDetailFundsVM by lazy {
        createCounterDetailFundsVM()
    }

    /**
     * Inflated once in onCreate from its own binding, not from this fragment's layout, so it is
     * not lost in onDestroyView; initWebView moves it into miniChartContainer and onDestroy
     * destroys it.
     */
    private var mWebViewMiniChart: WebView? = null

    /**
     * Read from the parent fragment's arguments, not this fragment's, and falls back to an empty
     * string when the parent or the argument is missing; it keys the alerts, counter info, chart
     * request and top price fragment.
     */
    private val mCounterId: String by lazy {
        parentFragment?.arguments?.getString("COUNTER_DETAIL_ID_ARG") ?: ""
    }

    private val mChartPhillipViewModel: ChartPhillipViewModel by lazy {
        createChartPhillipViewModel()
    }

    /**
     * Constructed directly with the application object rather than obtained from a ViewModel
     * provider, so each fragment instance owns its own copy.
     */
    private val mPMPSettingViewModel: PMPSettingViewModel by lazy {
        val application = activity?.application as AppApplication
        PMPSettingViewModel(application)
    }

    private val mMorningStarAdapter: MorningStarAdapter by lazy {
        createMorningStarAdapter()
    }

    /**
     * Cached from the parent's LiveData; initUIWithCounterGeneralInfo waits until both this and
     * generalInfo are set.
     */
    private var counterInfo: CounterInformationModel? = null
    private var generalInfo: GeneralInfoModel? = null
    /**
     * Gate for initWebView: true means the next call with complete data builds and loads the URL.
     * It is cleared right after loading and set again only by loadDataChart.
     */
    private var mIsLoadedPhillipChart: Boolean? = true

    private val mAlertViewModel: AlertViewModel by viewModels()
    /**
     * Percentage of the last preset alert tapped, kept so the success toast can show it.
     */
    var mAlertValue: String? = null
    /**
     * Lazy, so the account check runs once per fragment instance and later changes are not seen.
     */
    private val isHaveDefaultAccount: Boolean by lazy {
        createIsHaveDefaultAccount()
    }

    /**
     * Scoped to the dashboard navigation graph; used to fetch and share the exported chart image.
     */
    internal val mFollowViewModel: FollowViewModel by navGraphViewModels(R.id.nav_graph_dash_board)

    //Mambo
    private val mamboViewModels: MamboViewModel by activityViewModels()
    /**
     * Filled from this fragment's own arguments in onCreate and used only for the tracking event
     * in onResume, unlike mCounterId, which comes from the parent.
     */
    private var counterId: String = ""
    private var productName: String = ""

    protected val mCommunityViewModel: CommunityViewModel by activityViewModels()

    companion object {
        const val KEY_COUNTER_ID = "key_counter_id"
        const val KEY_PRODUCT_NAME = "key_product_name"
        // The percent constants are passed to setPriceAlert and end up in mAlertValue, so they
        // appear verbatim in the success toast.
        const val PLUS_TEN_PCT = "+10"
        const val PRIMARY_TAB = "Overview"
        const val PLUS_FIVE_PCT = "+5"
        const val MINUS_FIVE_PCT = "-5"
        const val MINUS_TEN_PCT = "-10"
        // MIME type set on the share intent built from the exported chart bitmap.
        const val TYPE_RESOURCE = "image/png"

        // Stores both values in this fragment's arguments, where onCreate reads them into
        // counterId and productName.
        fun newInstance(counterId: String, productName: String): OverviewCounterDetailFunds {
            return OverviewCounterDetailFunds().apply {
                arguments = Bundle().apply {
                    putString(KEY_COUNTER_ID, counterId)
                    putString(KEY_PRODUCT_NAME, productName)
                }
            }
        }
    }

    /**
     * Requests the chart first; the alert detail and counter info requests need a context and are
     * skipped without one, as is the chart request inside loadDataChart.
     */
    override fun loadData() {
        super.loadData()
        loadDataChart()
        context?.let {
            mAlertViewModel.getPriceAlertDetail(it, mCounterId)
            mCounterDetailFundsVM.getCounterInfoCounterDetail(it, mCounterId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the WebView of this throwaway binding is kept; until initWebView moves it, its
        // parent is that binding's root.
        mWebViewMiniChart = FragmentMiniChartBinding.inflate(layoutInflater).wvMiniChart
        counterId = arguments?.getString(KEY_COUNTER_ID) ?: ""
        productName = arguments?.getString(KEY_PRODUCT_NAME) ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated without a container, so the returned root is not attached here.
        mBinding = FragmentOverviewCounterDetailFundBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // Observers use viewLifecycleOwner, so they are dropped when the view is destroyed and
        // registered again when it is recreated.
        initObserver()
        initListener()
        initView()
    }

    private fun initView() {
        // replace, not add, so the container holds a single price fragment even when the view is
        // recreated.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.frgTopPriceCounterFund,
                TopPriceCounterFund.newInstance(mCounterId)
            ).commit()

        // The five buttons share one included layout, so their labels are set in code.
        mBinding?.iclSetPriceAlert?.apply {
            btnMinusTenAlert.tvValueAlertPrice.text = getString(R.string.minusTenPctLabel)
            btnMinusFiveAlert.tvValueAlertPrice.text = getString(R.string.minusFivePctLabel)
            btnPlusFiveAlert.tvValueAlertPrice.text = getString(R.string.plusFivePctLabel)
            btnPlusTenAlert.tvValueAlertPrice.text = getString(R.string.plusTenPctLabel)
            btnCustomAlert.tvValueAlertPrice.text = getString(R.string.customLabel)
        }
    }

    private fun setupRecyclerView() {
        mBinding?.rvMorningRating?.apply {
            adapter = mMorningStarAdapter
        }
    }

    /**
     * The fragment itself is the click listener for all alert views; onClick tells them apart by
     * which view was clicked.
     */
    private fun initListener() {
        mBinding?.apply {
            ivExpandTradingView.setOnClickListener {
                setNavigateTradingViewDetail()
            }
            iclSetPriceAlert.btnMinusTenAlert.root.setOnClickListener(this@OverviewCounterDetailFunds)
            iclSetPriceAlert.btnMinusFiveAlert.root.setOnClickListener(this@OverviewCounterDetailFunds)
            iclSetPriceAlert.btnPlusFiveAlert.root.setOnClickListener(this@OverviewCounterDetailFunds)
            iclSetPriceAlert.btnPlusTenAlert.root.setOnClickListener(this@OverviewCounterDetailFunds)
            iclSetPriceAlert.btnCustomAlert.root.setOnClickListener(this@OverviewCounterDetailFunds)
            iclSetPriceAlert.tvViewPriceAlerts.setOnClickListener(this@OverviewCounterDetailFunds)
        }
    }

    /**
     * Preset buttons go through setPriceAlert, which does its own account check; the custom button
     * and the alert list check the account here.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        mBinding?.iclSetPriceAlert?.apply {
            when (v) {
                btnMinusTenAlert.root -> setPriceAlert(
                    MINUS_TEN_PCT, AlertType.PCT_CHANGE_DOWN.type.alertType
                )
                btnMinusFiveAlert.root -> setPriceAlert(
                    MINUS_FIVE_PCT, AlertType.PCT_CHANGE_DOWN.type.alertType
                )
                btnPlusFiveAlert.root -> setPriceAlert(
                    PLUS_FIVE_PCT,
                    AlertType.PCT_CHANGE_UP.type.alertType
                )
                btnPlusTenAlert.root -> setPriceAlert(
                    PLUS_TEN_PCT,
                    AlertType.PCT_CHANGE_UP.type.alertType
                )
                btnCustomAlert.root -> {
                    if (!isHaveDefaultAccount) {
                        setNavigateNonAccountHolder()
                    } else {
                        // Safe cast: with any other parent the custom alert tap does nothing.
                        val parent = parentFragment as? CounterDetailScreenFunds
                        parent?.openAlertScreen()
                    }
                }
                tvViewPriceAlerts -> {
                    if (!isHaveDefaultAccount) {
                        setNavigateNonAccountHolder()
                    } else {
                        // Opens the alert list with IS_UN_TRIGGER_ARG set to true.
                        AlertScreen.openFragment(
                            this@OverviewCounterDetailFunds, bundleOf(
                                "IS_UN_TRIGGER_ARG" to true
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Moves to the dashboard, then posts an empty result under KEY_TO_TRADE_SCREEN_FROM_ALERT on
     * the activity's fragment manager for any listener registered there for that key.
     */
    private fun setNavigateNonAccountHolder() {
        moveToDashBoard()
        activity?.supportFragmentManager?.setFragmentResult(
            KEY_TO_TRADE_SCREEN_FROM_ALERT, bundleOf()
        )
    }

    /**
     * For example, tapping the minus five button passes "-5" with the down-change type; the view
     * model builds the params, Gson serializes them to JSON, and the update is sent for
     * mCounterId. mAlertValue is set before the request so the toast shows "-5".
     */
    private fun setPriceAlert(alertValue: String, alertType: String) {
        if (!isHaveDefaultAccount) {
            setNavigateNonAccountHolder()
        } else {
            mAlertValue = alertValue
            val params = mAlertViewModel.getParamsUpdateAlerts(alertValue, alertType)
            val paramsJson = Gson().toJson(params)
            mAlertViewModel.updatePriceAlert(mCounterId, paramsJson)
        }
    }

    /**
     * Does nothing while the chart LiveData is null, including during a reload, because
     * loadDataChart clears it. product may stay null while delayIndicator falls back to an empty
     * string.
     */
    private fun setNavigateTradingViewDetail() {
        val phillipChart = mChartPhillipViewModel.mPhillipChartLiveData.value
        phillipChart?.apply {
            val parent = parentFragment as CounterDetailScreen
            val token = mChartPhillipViewModel.mChartTokenLiveData.value
            parent.setUpFullChart(
                phillipChart,
                token,
                mCounterDetailFundsVM.mCounterInformationModelLivaData.value?.product,
                mCounterDetailFundsVM.mCounterInformationModelLivaData.value?.delayIndicator
                    ?: ""
            )
        }
    }

    private fun initObserver() {
        // The null that loadDataChart posts is skipped. When the parent is showing the full chart,
        // that chart is refreshed with the new data before the mini chart is set up.
        mChartPhillipViewModel.mPhillipChartLiveData.observe(viewLifecycleOwner) { phillipChartModel ->
            phillipChartModel ?: return@observe
            val parent = parentFragment as CounterDetailScreen
            if (parent.isShowChartView) {
                val token = mChartPhillipViewModel.mChartTokenLiveData.value
                parent.setUpFullChart(
                    phillipChartModel,
                    token,
                    mCounterDetailFundsVM.mCounterInformationModelLivaData.value?.product,
                    mCounterDetailFundsVM.mCounterInformationModelLivaData.value?.delayIndicator
                        ?: ""
                )
            }
            initViewsWithPhillipChart()
            initWebView()
        }
        // The chart URL base comes from this setting, so whichever of the two LiveData values
        // arrives second lets initWebView load the page.
        mPMPSettingViewModel.mPMPSettingModelLiveData.observe(viewLifecycleOwner) {
            initWebView()
        }
        (parentFragment as? CounterDetailScreenFunds)?.let { parent ->
            parent.mCounterDetailFundsVM?.apply {
                mGeneralInfoLivaData.observe(viewLifecycleOwner) { counterGeneralInfo ->
                    generalInfo = counterGeneralInfo
                    initUIWithCounterGeneralInfo()
                }
                mCounterInformationModelLivaData.observe(viewLifecycleOwner) { counterInfoModel ->
                    counterInfo = counterInfoModel
                    initUIWithCounterGeneralInfo()
                }
            }
        }

        // On the result's handled path the toast formats alertChangePercentLabel with mAlertValue.
        mAlertViewModel.mUpdateAlertDetailLiveData.observe(viewLifecycleOwner) { result ->
            result.handleResult {
                activity?.let { activity ->
                    activity.showCustomToast(
                        message = getString(R.string.alertChangePercentLabel, mAlertValue)
                    )
                }
            }
        }
    }

    /**
     * With no contractInfo, the server message is shown in place of the chart, the WebView is
     * hidden and the shimmer stopped, because initWebView will not load a page in that case.
     */
    private fun initViewsWithPhillipChart() {
        mBinding?.apply {
            val phillipChartModel = mChartPhillipViewModel.mPhillipChartLiveData.value
            val isContractInfoNull = phillipChartModel?.contractInfo == null
            tvNoDataAvailable.text = phillipChartModel?.msg
            tvNoDataAvailable.isVisible = isContractInfoNull
            mWebViewMiniChart?.isGone = isContractInfoNull
            if (isContractInfoNull) showShimmerPhillipChart(value = false)
        }
    }

    /**
     * Progress bars are hidden on every emission, even while one of the two values is still
     * missing.
     */
    private fun initUIWithCounterGeneralInfo() {
        mBinding?.apply {
            prgRecentIndNav.isGone = true
            prgInvestmentObj.isGone = true
            prgRating.isGone = true
            // This return leaves the whole method, not just the apply block, so nothing below runs
            // until both values are cached.
            generalInfo ?: return
            counterInfo ?: return

            // Each value is formatted for the counter's product and market and followed by its
            // date in the form value(@date).
            tvFourthWeekHighValue.text =
                "${generalInfo?.price4Week?.high.maybeFormatNumber(counterInfo)}(@${generalInfo?.price4Week?.highDate})"
            tvFourthWeekLowValue.text =
                "${generalInfo?.price4Week?.low.maybeFormatNumber(counterInfo)}(@${generalInfo?.price4Week?.lowDate})"
            tvInvestmentObjectivesContent.text = generalInfo?.investmentObjective

            // The rating list is rebuilt from generalInfo each time either LiveData emits.
            mMorningStarAdapter.setList(
                mCounterDetailFundsVM.getMorningStarRatings(requireContext(), generalInfo)
            )
        }
    }

    /**
     * A null receiver gives null; otherwise formatDecimalByProduct gets the counter's product and
     * market, either of which may be null.
     */
    private fun String?.maybeFormatNumber(model: CounterInformationModel?): String? {
        return this?.let {
            val product = model?.product
            val market = model?.market
            formatDecimalByProduct(
                it,
                product,
                market
            )
        }
    }

    /**
     * Loads the chart at most once per loadDataChart cycle, then always reattaches the WebView and
     * sets its touch handling.
     */
    private fun initWebView() {
        mBinding?.apply {
            if (mIsLoadedPhillipChart == true) {
                val pmpSettingModel =
                    mPMPSettingViewModel.mPMPSettingModelLiveData.value?.pmpSettingModel
                val phillipChartModel = mChartPhillipViewModel.mPhillipChartLiveData.value
                // This return exits initWebView, leaving the flag true so a later emission can
                // retry; on this pass the WebView is not reattached either.
                if (pmpSettingModel.isNullOrEmpty() || phillipChartModel == null || phillipChartModel.contractInfo == null) return
                // Parses the stored JSON setting; a missing chart URL becomes an empty base
                // string.
                val pmpSetting =
                    Gson().fromJson(pmpSettingModel, PMPSettingModel::class.java)
                val urlChart = (pmpSetting?.liveChart?.phillipchartV4URL ?: "").getUrlChartWebView(
                    contractCode = phillipChartModel.contractInfo?.contractCode,
                    exchangeCode = phillipChartModel.contractInfo?.exchangeCode ?: "",
                    token = mChartPhillipViewModel.mChartTokenLiveData.value?.aesEncrypt(),
                    productType = mCounterDetailFundsVM.mCounterInformationModelLivaData.value?.product
                        ?: "",
                    marketCode = phillipChartModel.contractInfo?.marketCode,
                    delayIndicator = mCounterDetailFundsVM.mCounterInformationModelLivaData.value?.delayIndicator
                )
                // Cleared before loading so later setting or chart emissions only reattach the
                // WebView and never reload the page.
                mIsLoadedPhillipChart = false
                // The shimmer is turned off as soon as loading starts, not when the page finishes.
                showShimmerPhillipChart(value = false)
                mWebViewMiniChart?.apply {
                    setBackgroundColor(Color.TRANSPARENT)
                    webViewClient = TradingViewWebClient()
                    settings.apply {
                        javaScriptEnabled = true
                    }
                    // Exposes the callbacks to page JavaScript under the name in
                    // R.string.androidLabel. Each one switches to the UI thread with runOnUiThread
                    // before touching views or navigation.
                    addJavascriptInterface(
                        CounterDetailQuotesTab.WebAppInterface(
                            onReturnScreenShoot = {
                                if (mCommunityViewModel.checkAccountDummy()) {
                                    activity?.runOnUiThread {
                                        this@OverviewCounterDetailFunds.showDialogWarningRegister()
                                    }
                                } else {
                                    activity?.runOnUiThread {
                                        this@OverviewCounterDetailFunds.parentFragment?.let { parent ->
                                            val ctrAlert = parent.findNavController()
                                            ctrAlert.navigateBottomWithAnim(
                                                R.id.toScreenWritePost,
                                                bundleOf(
                                                    "ARG_TYPE_WRITE_POST" to "WRITE_POST_DEFAULT",
                                                    "ARG_URL_IMAGE_TV" to it
                                                )
                                            )
                                        }
                                    }
                                }
                            },
                            onReturnExportScreenShoot = {
                                activity?.runOnUiThread {
                                    // Fetches page metadata for the returned URL, loads its
                                    // thunbnail as a bitmap with Glide and offers it in a share
                                    // chooser. submit() starts the load with no view target, so
                                    // the listener does all the work.
                                    mFollowViewModel.getImageFromUrl(it) { metaTag ->
                                        activity?.runOnUiThread {
                                            Glide.with(this@apply.context)
                                                .asBitmap()
                                                .load(metaTag.thunbnail)
                                                .listener(object : RequestListener<Bitmap> {
                                                    override fun onResourceReady(
                                                        resource: Bitmap, model: Any,
                                                        target: Target<Bitmap>?,
                                                        dataSource: DataSource,
                                                        isFirstResource: Boolean
                                                    ): Boolean {
                                                        resource?.let { image ->
                                                            val share =
                                                                Intent(Intent.ACTION_SEND).apply {
                                                                    putExtra(
                                                                        Intent.EXTRA_STREAM,
                                                                        mFollowViewModel.getImageToShare(
                                                                            requireContext(),
                                                                            image
                                                                        )
                                                                    )
                                                                    type = TYPE_RESOURCE
                                                                }
                                                            startActivity(
                                                                Intent.createChooser(
                                                                    share,
                                                                    getString(
                                                                        R.string.shareViaLabel
                                                                    )
                                                                )
                                                            )
                                                        }
                                                        // Returning false lets Glide finish its normal
                                                        // handling of the result.
                                                        return false
                                                    }

                                                    override fun onLoadFailed(
                                                        e: GlideException?,
                                                        model: Any?,
                                                        target: Target<Bitmap>,
                                                        isFirstResource: Boolean
                                                    ): Boolean {
                                                        return false
                                                    }
                                                }).submit()
                                        }
                                    }
                                }
                            },
                            onExpandChartTV = {
                                activity?.runOnUiThread {
                                    // Same steps as setNavigateTradingViewDetail, run on the UI
                                    // thread.
                                    val phillipChart = mChartPhillipViewModel.mPhillipChartLiveData.value
                                    phillipChart?.apply {
                                        val parent = parentFragment as CounterDetailScreen
                                        val token = mChartPhillipViewModel.mChartTokenLiveData.value
                                        parent.setUpFullChart(
                                            phillipChart,
                                            token,
                                            mCounterDetailFundsVM.mCounterInformationModelLivaData.value?.product,
                                            mCounterDetailFundsVM.mCounterInformationModelLivaData.value?.delayIndicator
                                                ?: ""
                                        )
                                    }
                                }
                            },
                            onTokenExpiredTV = {
                                activity?.runOnUiThread {
                                    // A full reload sets the flag again, so the next chart
                                    // emission rebuilds the URL with a fresh token.
                                    loadDataChart()
                                }
                            }
                        ), getString(R.string.androidLabel)
                    )
                    // DOM storage is enabled before loadUrl so the page has it from its first
                    // script.
                    settings.domStorageEnabled = true
                    loadUrl(urlChart)

                    // Disable long click
                    setOnLongClickListener { true }
                    // The long-click listener consumes the press and the flag turns long clicks
                    // off, so no long-press handling reaches the chart.
                    isLongClickable = false
                }
            }

            // A View may have only one parent, so it is removed from the old one (the throwaway
            // binding's root at first, the destroyed container later) before being added to the
            // current container.
            mWebViewMiniChart?.let { webView ->
                (webView.parent as? ViewGroup)?.removeView(webView)
                miniChartContainer.addView(webView)
            }

            mWebViewMiniChart?.apply {
                // Holds off scrolling of nsvContainerQuoteCounterFund while a finger is on the
                // chart and allows it again on UP or CANCEL; returning false leaves the touch to
                // the WebView.
                setOnTouchListener { _, event ->
                    nsvContainerQuoteCounterFund.setScrollingEnabled(
                        event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL
                    )
                    false
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Sends a view event on every resume with this fragment's own counterId and productName
        // and the tab name "Overview".
        mamboViewModels.onMamboSubmit(
            MamboModel(
                activity = VerbType.VIEW_COUNTER_DETAIL.verb,
                counterCode = counterId,
                productName = productName,
                tabName = PRIMARY_TAB
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released and the WebView is detached from the old container. The WebView
        // field is kept, which lets the chart survive view recreation.
        mWebViewMiniChart?.let { webView ->
            (webView.parent as? ViewGroup)?.removeView(webView)
        }
        mBinding = null
    }

    /**
     * The WebView lives as long as the fragment instance; nulling it makes later loadDataChart or
     * initWebView calls skip it.
     */
    override fun onDestroy() {
        super.onDestroy()
        mWebViewMiniChart?.destroy()
        mWebViewMiniChart = null
    }

    private fun showShimmerPhillipChart(value: Boolean) {
        mBinding?.apply {
            // The progress bar is hidden whatever value is passed; only the shimmer follows value.
            prgPhilipChart.isGone = true //Hide ProgressBar
            layoutShimmerPhillipChart.setShowShimmer(value)
        }
    }

    /**
     * Called from loadData and when the page reports an expired token. A blank page clears the old
     * chart, the flag is set again, and the LiveData is nulled so the expand actions do nothing
     * until fresh data arrives; then the shimmer starts and the request is sent.
     */
    fun loadDataChart() {
        context?.let {
            mWebViewMiniChart?.loadUrl("about:blank")
            mIsLoadedPhillipChart = true
            mChartPhillipViewModel.mPhillipChartLiveData.value = null
            showShimmerPhillipChart(value = true)
            mChartPhillipViewModel.getPhillipChart(it, "$mCounterId")
        }
    }
}
