/*
 * Shows the quotes tab of a counter detail screen: an embedded chart, entry points to market
 * depth, time and sale and trade summary, and quick percentage price alerts. loadData asks a chart
 * view model for chart data and an alert view model for alert detail. The chart is drawn in a
 * WebView only after both the chart data and the settings JSON (which holds the chart URL) have
 * arrived. Counter id, product and hash map all come from the parent fragment's arguments, and
 * counter information comes from a view model shared with the parent. Actions on the page reach
 * native code through a JavaScript bridge, which hands screenshot sharing, posting, full-screen
 * chart and token expiry back to this fragment.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.common

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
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
import com.fenlaza.pmobile3.adapter.TradeSummaryItemAdapter
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.constant.AlertType
import com.fenlaza.pmobile3.constant.CFDMarket
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.FragmentCounterDetailQuotesTabBinding
import com.fenlaza.pmobile3.databinding.FragmentMiniChartBinding
import com.fenlaza.pmobile3.extensions.aesEncrypt
import com.fenlaza.pmobile3.extensions.getProduct
import com.fenlaza.pmobile3.extensions.getUrlChartWebView
import com.fenlaza.pmobile3.extensions.navigateBottomWithAnim
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.upperCase
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterInfoBundle
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.model.responseapimodel.PMPSettingModel
import com.fenlaza.pmobile3.model.responseapimodel.ProductModel
import com.fenlaza.pmobile3.model.responseapimodel.mapperToCounterInfoBundle
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.TradingViewWebClient
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.showDialogWarningRegister
import com.fenlaza.pmobile3.ui.screens.profiles.alerts.AlertScreen
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.CounterDetailScreen
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.counterdetailtab.quotestab.fullinfoquotestabcomponents.MarketDepthTab
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.counterdetailtab.quotestab.fullinfoquotestabcomponents.MarketDepthUnitShare
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.counterdetailtab.quotestab.fullinfoquotestabcomponents.TimeAndSaleTab
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.counterdetailtab.quotestab.fullinfoquotestabcomponents.TradeSummaryTab
import com.fenlaza.pmobile3.viewmodels.alert.AlertViewModel
import com.fenlaza.pmobile3.viewmodels.common.PMPSettingViewModel
import com.fenlaza.pmobile3.viewmodels.dashboard.DashBoardViewModel
import com.fenlaza.pmobile3.viewmodels.discover.CommunityViewModel
import com.fenlaza.pmobile3.viewmodels.discover.FollowViewModel
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.ChartPhillipViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.CounterDetailQuotesShareViewModel

/**
 * Open so subclasses can override getCounterInfo, getProductType and getPrimaryTab; it is its own
 * click listener, and onClick tells the sources apart by comparing the clicked view with the bound
 * views.
 */
open class CounterDetailQuotesTab : BaseFragment(), View.OnClickListener {

    companion object {
        const val QUOTES_TAB = "Quotes"
        /**
         * Bundle keys used by navigateToScreen when opening the counter "more" screen; the key
         * spellings must match what that screen reads.
         */
        const val BUNDLE_COUNTER_DETAIL_HASP_MAP = "BUNDLE_COUNTER_DETAIL_HASP_MAP"
        const val BUNDLE_COUNTER_ID = "BUNDLE_COUNTER_ID"
        const val BUNDLE_PRODUCT_COUNTER = "BUNDLE_PRODUCT_COUNTER"
        const val MAX_LENGTH_OF_KEY_MARKET_DEPTH = 5
        const val NAV_TO_TRADE_TAB = "NAV_TO_TRADE_TAB"
        const val COUNTER_INFORMATION_MODEL = "COUNTER_INFORMATION_MODEL"

        @JvmStatic
        fun newInstance() = CounterDetailQuotesTab()
        /**
         * Percentage values passed to setPriceAlert; the success toast prefixes them with a sign,
         * so FIVE_PCT on a down alert is shown as "-5".
         */
        const val TEN_PCT = "10"
        const val FIVE_PCT = "5"
        const val PRODUCT_ICON = "PRODUCT_ICON"
        const val MARKET = "MARKET"
        const val PRODUCT = "PRODUCT"
        const val DELAY_INDICATOR = "DELAY_INDICATOR"
        const val COUNTER_INFO = "COUNTER_INFO"
        const val COUNTER_ID = "COUNTER_ID"
        /**
         * MIME type set on the share intent built from an exported chart screenshot.
         */
        const val TYPE_RESOURCE = "image/png"
    }

    /**
     * Sent as "CURRENT_PRODUCT" by navigateToScreen; this class only reads it and never assigns
     * it.
     */
    var mCurrentProduct: String? = null
    private var mTradeSummaryItemAdapter: TradeSummaryItemAdapter? = null
    /**
     * Inflated once in onCreate, separately from the view binding, so the same WebView and its
     * loaded chart outlive view recreation and are re-attached by initWebView.
     */
    private var mWebViewMiniChart: WebView? = null
    /**
     * Remembered by setPriceAlert so the update-success observer can build the signed percentage
     * in its toast.
     */
    internal var mIsPCTChangeDown: Boolean? = null
    internal var mAlertValue: String? = null
    protected var mBinding: FragmentCounterDetailQuotesTabBinding? = null

    /**
     * Owned by the parent fragment, so this tab and the parent see the same counter information
     * and product LiveData.
     */
    val mCounterDetailQuotesShareViewModel: CounterDetailQuotesShareViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )
    /**
     * Scoped to the dashboard navigation graph, so it survives moves between destinations in that
     * graph.
     */
    internal val mFollowViewModel: FollowViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    protected val mDashBoardViewModel: DashBoardViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    /**
     * Created directly instead of through a provider, so it lives only as long as this fragment
     * instance.
     */
    private val mPMPSettingViewModel by lazy {
        PMPSettingViewModel(activity?.application as AppApplication)
    }
    private val mChartPhillipViewModel by lazy {
        ChartPhillipViewModel()
    }
    /**
     * True means a new chart fetch is pending and initWebView must still configure the WebView and
     * load a URL; initWebView sets it false after loading and loadDataChart resets it to true.
     */
    private var mIsLoadedPhillipChart: Boolean? = true

    private val mAlertViewModel: AlertViewModel by viewModels()

    /**
     * Read once per fragment instance; it stays false if the activity was not attached when first
     * read.
     */
    private val isHaveDefaultAccount by lazy {
        activity?.application?.isHaveDefaultAccount() ?: false
    }

    /**
     * Empty string when the parent has no "COUNTER_DETAIL_ID_ARG"; it is used as the id for alert
     * requests and analytics.
     */
    val mCounterId by lazy {
        parentFragment?.arguments?.getString("COUNTER_DETAIL_ID_ARG") ?: ""
    }

    protected val mCommunityViewModel: CommunityViewModel by activityViewModels()

    private val mMamboViewModel: MamboViewModel by activityViewModels()
    /**
     * Passing true turns the shimmer off and shows the scroll content; false shows the shimmer and
     * hides the content while the chart loads.
     */
    private fun setHideChartShimmer(isShow: Boolean) {
        mBinding?.apply {
            shimmerChart.setShowShimmer(!isShow)
            nsvContainerQuoteCounter.visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    /**
     * Load data from api
     */
    override fun loadData() {
        // Reloads the chart first, then requests the alert detail, but only while a context is
        // attached.
        super.loadData()
        loadDataChart()
        context?.let {
            mAlertViewModel.getPriceAlertDetail(it, mCounterId)
        }
    }

    /**
     * Resets the chart pipeline before fetching again: blank page, pending flag set, LiveData
     * cleared and shimmer shown. The null value reaches the chart observer, which ignores it, so
     * old data cannot be redrawn.
     */
    fun loadDataChart() {
        activity?.also { activity ->
            mWebViewMiniChart?.loadUrl("about:blank")
            mIsLoadedPhillipChart = true
            mChartPhillipViewModel.mPhillipChartLiveData.value = null
            setHideChartShimmer(false)
            // Without the counter id argument no request is made and the shimmer keeps showing.
            parentFragment?.arguments?.get("COUNTER_DETAIL_ID_ARG")?.also {
                mChartPhillipViewModel.getPhillipChart(activity, it.toString())
            }
        }
    }
    /**
     * The safe cast gives null when the argument is missing or is not a HashMap; the element types
     * are not checked.
     */
    fun getListHashmap(): HashMap<String, String>? {
        return parentFragment?.arguments?.getSerializable("COUNTER_DETAIL_HASH_MAP_BUNDLE") as? HashMap<String, String>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with the fragment's own layoutInflater before any view exists, so the WebView
        // is tied to the fragment's lifetime and not to one view.
        mWebViewMiniChart = FragmentMiniChartBinding.inflate(layoutInflater).wvMiniChart
        mTradeSummaryItemAdapter = TradeSummaryItemAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mBinding = FragmentCounterDetailQuotesTabBinding.inflate(inflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views are set up only while attached to a context; observers must follow initViews
        // because they touch the bound views.
        context?.apply {
            initViews()
            initObserver()
            initListener()
        }
    }

    private fun initViews() {
        mBinding?.run {
            iclMarketDepthCounterDetail.ivToolTip.visibility = View.VISIBLE
            iclTimeAndSaleCounterDetail.ivToolTip.visibility = View.VISIBLE
            layoutHeaderKeyStats.tvHeader.text = getString(R.string.keyStatsLabel)
            layoutHeaderKeyStats.ivHeaderGo.visibility = View.GONE
            iclTimeAndSaleCounterDetail.tvHeader.text = getString(R.string.timeAndSaleLabel)
            iclTradeSummaryCounterDetail.tvHeader.text = getString(R.string.tradeSummaryLabel)
            iclSetPriceAlert.run {
                //SetAlert
                btnMinusTenAlert.tvValueAlertPrice.text = getString(R.string.minusTenPctLabel)
                btnMinusFiveAlert.tvValueAlertPrice.text = getString(R.string.minusFivePctLabel)
                btnPlusFiveAlert.tvValueAlertPrice.text = getString(R.string.plusFivePctLabel)
                btnPlusTenAlert.tvValueAlertPrice.text = getString(R.string.plusTenPctLabel)
                btnCustomAlert.tvValueAlertPrice.text = getString(R.string.customLabel).upperCase()
            }
            // Keeps the root's layout transition from animating parent containers when children
            // change size or visibility.
            root.layoutTransition?.setAnimateParentHierarchy(false)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListener() {
        mBinding?.run {
            iclTimeAndSaleCounterDetail.root.setOnClickListener(this@CounterDetailQuotesTab)
            iclMarketDepthCounterDetail.root.setOnClickListener(this@CounterDetailQuotesTab)
            activity?.also { activity ->
                iclMarketDepthCounterDetail.ivToolTip.setOnClickListener {
                    activity.showAlertDialog(
                        mess = activity.getString(R.string.notifyMarketDepthLabel),
                        buttonText = activity.getString(R.string.okLabel)
                    )
                }
                iclTimeAndSaleCounterDetail.ivToolTip.setOnClickListener {
                    activity.showAlertDialog(
                        mess = activity.getString(R.string.notifyTimeAndSaleLabel),
                        buttonText = activity.getString(R.string.okLabel)
                    )
                }
            }
            iclTradeSummaryCounterDetail.root.setOnClickListener(this@CounterDetailQuotesTab)
            ivExpandTradingView.setOnClickListener(this@CounterDetailQuotesTab)
            // Long presses are consumed and turned off so the chart area shows no context menu.
            miniChartContainer.setOnLongClickListener { true }
            miniChartContainer.isLongClickable = false
            // Scrolling of the outer scroll view is off while a finger is on the chart, so drags
            // pan the chart instead of the page; it is turned back on at ACTION_UP. Returning
            // false lets the WebView still handle the event.
            mWebViewMiniChart?.setOnTouchListener { _, event ->
                nsvContainerQuoteCounter.isScrollingEnabled =
                    event.action == MotionEvent.ACTION_UP
                false
            }
            iclSetPriceAlert.run {
                tvViewPriceAlerts.setOnClickListener(this@CounterDetailQuotesTab)
                btnMinusTenAlert.root.setOnClickListener(this@CounterDetailQuotesTab)
                btnMinusFiveAlert.root.setOnClickListener(this@CounterDetailQuotesTab)
                btnPlusFiveAlert.root.setOnClickListener(this@CounterDetailQuotesTab)
                btnPlusTenAlert.root.setOnClickListener(this@CounterDetailQuotesTab)
                //Custom
                btnCustomAlert.root.setOnClickListener(this@CounterDetailQuotesTab)
            }
        }
    }
    /**
     * Users without a default account are redirected instead. Otherwise it passes the counter id
     * both as "TYPE_ALERT" and, through getProduct, as "ALERT_PRODUCT", together with the parent's
     * hash map.
     */
    protected fun openAlertScreen(navigateId: Int){
        if (!isHaveDefaultAccount) return setNavigateNonAccountHolder()
        val hashMap = parentFragment?.arguments?.getSerializable("COUNTER_DETAIL_HASH_MAP_BUNDLE")
        val productId = parentFragment?.arguments?.getString("COUNTER_DETAIL_ID_ARG")
        findNavController().navigateWithAnim(
            navigateId,
            bundleOf(
                "ALERT_PRODUCT" to productId.getProduct(),
                "TYPE_ALERT" to productId,
                "COUNTER_DETAIL_HASH_MAP_BUNDLE" to hashMap,
                "IS_SEARCH_ALERT" to true
            )
        )
    }
    /**
     * Market depth visibility is worked out once per click and shifts the tab indexes. For market
     * "SG", Time and Sale opens tab 1 and Trade Summary tab 2; for an unlisted market they open 0
     * and 1, because the market depth tab is left out.
     */
    override fun onClick(v: View?) {
        val value = mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.value
        val visibleMarketDepth = isVisibleMarketDepth(value?.market)
        mBinding?.run {
            when (v) {
                iclTimeAndSaleCounterDetail.root -> {
                    navigateToScreen(
                        if (visibleMarketDepth) 1 else 0,
                        visibleMarketDepth
                    )
                }
                // Does nothing until chart data has loaded. The cast assumes this tab is hosted by
                // CounterDetailScreen and throws otherwise.
                ivExpandTradingView -> {
                    mChartPhillipViewModel.mPhillipChartLiveData.value?.let { dataChartPhillip ->
                        (parentFragment as CounterDetailScreen).setUpFullChart(
                            dataChartPhillip,
                            mChartPhillipViewModel.mChartTokenLiveData.value,
                            getProductType(mCounterDetailQuotesShareViewModel.mProductLiveData),
                            mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.value?.delayIndicator.orEmpty()
                        )
                    }
                }
                // Market depth always asks for index 0, even when the market has no market depth
                // tab.
                iclMarketDepthCounterDetail.root -> {
                    navigateToScreen(0, visibleMarketDepth)
                }
                iclTradeSummaryCounterDetail.root -> {
                    navigateToScreen(
                        if (visibleMarketDepth) 2 else 1,
                        visibleMarketDepth
                    )
                }
                // Each quick alert button pairs a magnitude with a direction; minus buttons use
                // PCT_CHANGE_DOWN and plus buttons PCT_CHANGE_UP.
                iclSetPriceAlert.btnMinusTenAlert.root -> {
                    setPriceAlert(TEN_PCT, AlertType.PCT_CHANGE_DOWN.type.alertType)
                }
                iclSetPriceAlert.btnMinusFiveAlert.root -> {
                    setPriceAlert(FIVE_PCT, AlertType.PCT_CHANGE_DOWN.type.alertType)
                }
                iclSetPriceAlert.btnPlusFiveAlert.root -> {
                    setPriceAlert(FIVE_PCT, AlertType.PCT_CHANGE_UP.type.alertType)
                }
                iclSetPriceAlert.btnPlusTenAlert.root -> {
                    setPriceAlert(TEN_PCT, AlertType.PCT_CHANGE_UP.type.alertType)
                }
                // Users without an account are sent to the dashboard; others open the alert screen
                // with the untriggered flag set.
                iclSetPriceAlert.tvViewPriceAlerts -> {
                    if (!isHaveDefaultAccount) return setNavigateNonAccountHolder()
                    AlertScreen.openFragment(
                        this@CounterDetailQuotesTab, bundleOf(
                            "IS_UN_TRIGGER_ARG" to true,
                        )
                    )
                }
                // For account holders this branch does nothing further here.
                iclSetPriceAlert.btnCustomAlert.root -> {
                    if (!isHaveDefaultAccount) return setNavigateNonAccountHolder()
                }
            }
        }
    }

    /**
     * Moves to the dashboard, then posts an empty fragment result under
     * KEY_TO_TRADE_SCREEN_FROM_ALERT on the activity's fragment manager, so listeners registered
     * there can react.
     */
    private fun setNavigateNonAccountHolder() {
        this@CounterDetailQuotesTab.moveToDashBoard()
        activity?.supportFragmentManager?.setFragmentResult(
            KEY_TO_TRADE_SCREEN_FROM_ALERT,
            bundleOf()
        )
    }

    /**
     * The value and direction must be stored before the request, because the success toast reads
     * them later. Tapping +10 stores "10" with the up flag, and success shows "+10".
     */
    private fun setPriceAlert(mAlertValue: String, alertType: String) {
        if (!isHaveDefaultAccount) return setNavigateNonAccountHolder()
        this@CounterDetailQuotesTab.mAlertValue = mAlertValue
        mIsPCTChangeDown = alertType == AlertType.PCT_CHANGE_DOWN.type.alertType
        mAlertViewModel.updatePriceAlert(
            mCounterId,
            Gson().toJson(mAlertViewModel.getParamsUpdateAlerts(mAlertValue, alertType))
        )
    }

    /**
     * tagName is the tab index that the counter more screen opens on; the counter id is copied
     * from the parent arguments without conversion.
     */
    private fun navigateToScreen(tagName: Int, isVisibleMarketDepth: Boolean) {
        findNavController().navigateWithAnim(R.id.toCounterMoreScreen, bundleOf(
            "CURRENT_COUNTER_TAB" to tagName,
            "CURRENT_PRODUCT" to mCurrentProduct,
            BUNDLE_COUNTER_ID to parentFragment?.arguments?.get("COUNTER_DETAIL_ID_ARG"),
            BUNDLE_COUNTER_DETAIL_HASP_MAP to getListHashmap(),
            BUNDLE_PRODUCT_COUNTER to parentFragment?.arguments?.getString(
                "COUNTER_DETAIL_PRODUCT"),
            "IS_VISIBLE_MARKET_DEPTH" to isVisibleMarketDepth,
            "ARG_COUNTER_INFO" to getCounterInfo()))
    }

    /**
     * Returns null until the shared view model holds counter information; otherwise it maps that
     * model to a bundle.
     */
    open fun getCounterInfo(): CounterInfoBundle? {
        val value = mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.value
        return value?.let { mapperToCounterInfoBundle(it) }
    }

    private fun initObserver() {
        // Called from onViewCreated, so observers are bound to the view lifecycle and are attached
        // again each time the view is recreated.
        mChartPhillipViewModel.mPhillipChartLiveData.observe(viewLifecycleOwner) {
            // Skips the null that loadDataChart posts to clear old data.
            it ?: return@observe
            // When the parent is already showing the full chart, it is refreshed with the new data
            // and token as well.
            if ((parentFragment as CounterDetailScreen).isShowChartView) {
                (parentFragment as CounterDetailScreen).setUpFullChart(
                    it,
                    mChartPhillipViewModel.mChartTokenLiveData.value,
                    getProductType(mCounterDetailQuotesShareViewModel.mProductLiveData),
                    mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.value?.delayIndicator.orEmpty()
                )
            }
            // Updates the no-data state first, then tries to load the WebView, and finally closes
            // the loading performance trace.
            initViewsWithPhillipChart()
            initWebView()
            FirebasePerformanceManager.stopTracePerformance("[screen_loading]counter_detail_quotes_screen")
        }
        // The chart URL comes from settings, so a late settings value retries initWebView;
        // whichever of the two sources arrives last starts the load.
        mPMPSettingViewModel.mPMPSettingModelLiveData.observe(viewLifecycleOwner) {
            initWebView()
        }
        // Only success is handled; the toast shows the sign and value stored by setPriceAlert.
        mAlertViewModel.mUpdateAlertDetailLiveData.observe(viewLifecycleOwner) { state ->
            state.handleResult(onSuccess = {
                activity?.apply {
                    this.showCustomToast(
                        getString(
                            R.string.alertChangePercentLabel,
                            if (mIsPCTChangeDown == true) "-$mAlertValue" else "+$mAlertValue"
                        )
                    )
                }
            })
        }
    }

    /**
     * A response without contractInfo counts as no data: the server message is shown, the WebView
     * is hidden and the shimmer is stopped. With data, the shimmer stays until initWebView loads
     * the page.
     */
    private fun initViewsWithPhillipChart() {
        mBinding?.run {
            val value = mChartPhillipViewModel.mPhillipChartLiveData.value
            val showNoData = value?.contractInfo == null
            tvNoDataAvailable.text = mChartPhillipViewModel.mPhillipChartLiveData.value?.msg
            tvNoDataAvailable.visibility = if (showNoData) View.VISIBLE else View.GONE
            mWebViewMiniChart?.visibility = if (showNoData) View.GONE else View.VISIBLE
            if (showNoData) {
                setHideChartShimmer(true)
            }
        }
    }

    /**
     * Init web view
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // The configure-and-load block runs at most once per fetch because of the pending flag,
        // but the WebView is re-attached on every call that gets past the early returns.
        mBinding?.run {
            if (mIsLoadedPhillipChart == true) {
                val settingModel =
                    mPMPSettingViewModel.mPMPSettingModelLiveData.value?.pmpSettingModel
                // These returns leave initWebView entirely, so when data or settings are missing
                // the WebView is not re-attached either.
                val dataChartPhillip = mChartPhillipViewModel.mPhillipChartLiveData.value
                    ?: return
                if (settingModel.isNullOrEmpty() || dataChartPhillip.contractInfo == null) return
                val pmpSetting =
                    Gson().fromJson(
                        settingModel,
                        PMPSettingModel::class.java
                    )
                // An empty string when the settings carry no chart URL; the URL is still built
                // from it.
                val urlMiniChart = pmpSetting?.liveChart?.phillipchartV4URL.orEmpty()
                val urlString = urlMiniChart.getUrlChartWebView(
                    dataChartPhillip.contractInfo.contractCode,
                    dataChartPhillip.contractInfo.exchangeCode.orEmpty(),
                    mChartPhillipViewModel.mChartTokenLiveData.value?.aesEncrypt(),
                    productType = getProductType(mCounterDetailQuotesShareViewModel.mProductLiveData),
                    marketCode = dataChartPhillip.contractInfo.marketCode,
                    delayIndicator = mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.value?.delayIndicator
                )
                // Cleared before loading so later observer calls from either LiveData do not
                // reload the page.
                mIsLoadedPhillipChart = false
                // The shimmer is hidden before the page has finished loading.
                setHideChartShimmer(true)
                mWebViewMiniChart?.apply {
                    setBackgroundColor(Color.TRANSPARENT)
                    webViewClient = TradingViewWebClient()
                    settings.javaScriptEnabled = true
                    // Registered under the name in R.string.androidLabel, which the page's script
                    // must use. Bridge methods run off the main thread, so each callback moves its
                    // UI work onto the UI thread.
                    addJavascriptInterface(
                        WebAppInterface(
                            onReturnScreenShoot = { urlImage ->
                                if (mCommunityViewModel.checkAccountDummy()) {
                                    activity?.runOnUiThread { showDialogWarningRegister() }
                                } else activity?.runOnUiThread {
                                        parentFragment?.findNavController()?.navigateBottomWithAnim(
                                            R.id.toScreenWritePost,
                                            bundleOf(
                                                "ARG_TYPE_WRITE_POST" to "WRITE_POST_DEFAULT",
                                                "ARG_URL_IMAGE_TV" to urlImage
                                            )
                                        )
                                    }
                            },
                            onReturnExportScreenShoot = { urlImage ->
                                activity?.runOnUiThread {
                                        // Fetches metadata for the screenshot URL, loads its
                                        // thumbnail as a Bitmap with Glide and shares it as a PNG
                                        // stream through a chooser.
                                        mFollowViewModel.getImageFromUrl(urlImage) { metaData ->
                                            activity?.runOnUiThread {
                                                // submit() starts the load without a view target, so
                                                // the result arrives only through this listener.
                                                Glide.with(context).asBitmap().load(metaData.thunbnail)
                                                    .listener(object :
                                                        RequestListener<Bitmap> {
                                                        override fun onResourceReady(
                                                            resource: Bitmap,
                                                            model: Any,
                                                            target: Target<Bitmap>?,
                                                            dataSource: DataSource,
                                                            isFirstResource: Boolean,
                                                        ): Boolean {
                                                            if (resource != null) {
                                                                val shareIntent = Intent()
                                                                shareIntent.action =
                                                                    Intent.ACTION_SEND
                                                                shareIntent.putExtra(
                                                                    Intent.EXTRA_STREAM, mFollowViewModel
                                                                        .getImageToShare(context,
                                                                            resource))
                                                                shareIntent.type =
                                                                    TYPE_RESOURCE
                                                                startActivity(
                                                                    Intent.createChooser(shareIntent,
                                                                        getString(R.string.shareViaLabel))
                                                                )
                                                            }
                                                            // Returning false lets Glide finish normally after
                                                            // the listener runs.
                                                            return false
                                                        }

                                                        override fun onLoadFailed(
                                                            e: GlideException?,
                                                            model: Any?,
                                                            target: Target<Bitmap>,
                                                            isFirstResource: Boolean,
                                                        ): Boolean {
                                                            // Load failures are ignored, so no share sheet
                                                            // appears.
                                                            return false
                                                        }

                                                    }).submit()
                                            }
                                        }
                                    }
                            },
                            onExpandChartTV = {
                                activity?.runOnUiThread {
                                    mChartPhillipViewModel.mPhillipChartLiveData.value?.let { chartModel ->
                                        (parentFragment as CounterDetailScreen).setUpFullChart(
                                            chartModel, mChartPhillipViewModel.mChartTokenLiveData.value,
                                            getProductType(mCounterDetailQuotesShareViewModel.mProductLiveData),
                                            mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.value?.delayIndicator.orEmpty())
                                    }
                                }
                            },
                            onTokenExpiredTV = {
                                activity?.runOnUiThread {
                                    // An expired token triggers a full chart reload, which fetches
                                    // a new token and reloads the page.
                                    loadDataChart()
                                }
                            }),
                        getString(R.string.androidLabel)
                    )
                    settings.domStorageEnabled = true
                    loadUrl(urlString)
                    //Disable long click for web view
                    setOnLongClickListener { true }
                    isLongClickable = false
                    // Both -1 values are MATCH_PARENT, so the WebView fills miniChartContainer.
                    layoutParams = ConstraintLayout.LayoutParams(-1, -1)
                }
            }
            // The WebView outlives the view hierarchy, so it is removed from any earlier parent
            // before being added; a view can have only one parent.
            mWebViewMiniChart?.also {
                (it.parent as? ViewGroup)?.removeView(it)
                miniChartContainer.addView(it)
            }
        }
    }

    /**
     * Only these exact market codes have market depth; null or any other value gives false, which
     * changes the tab indexes in onClick.
     */
    fun isVisibleMarketDepth(market: String?): Boolean {
        return when (market) {
            "HK", "MY", "SG", "US", "SIMEX" -> true
            else -> false
        }
    }

    /**
     * Bridge object exposed to the chart page; each annotated method just forwards to the matching
     * callback given by initWebView.
     */
    class WebAppInterface(
        val onReturnScreenShoot: (url: String) -> Unit,
        val onReturnExportScreenShoot: (url: String) -> Unit,
        val onExpandChartTV: () -> Unit,
        val onTokenExpiredTV: () -> Unit
    ) {
        @JavascriptInterface
        fun returnScreenShoot(urlImage: String) {
            onReturnScreenShoot(urlImage)
        }

        @JavascriptInterface
        fun returnExportScreenShoot(urlImage: String) {
            onReturnExportScreenShoot(urlImage)
        }

        @JavascriptInterface
        fun onExpandChart() {
            onExpandChartTV()
        }

        @JavascriptInterface
        fun onTokenExpired() {
            onTokenExpiredTV()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the binding is released; the WebView and adapter stay with the fragment instance.
        mBinding = null
    }

    override fun onResume() {
        super.onResume()
        // Sends a view event on every resume, using the product, the tab name and the counter id;
        // a subclass that overrides the two open getters changes what is reported.
        mMamboViewModel.onMamboSubmit(MamboModel(
            VerbType.VIEW_COUNTER_DETAIL.verb,
            pageId = getProductType(),
            contentType = getPrimaryTab(),
            contentId = mCounterId))
    }

    /**
     * Empty string until the shared view model holds counter information.
     */
    open fun getProductType(): String {
        return (mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.value)?.product
            ?: ""
    }

    /**
     * An ETF product icon gives the icon itself. A CFD product in the FX or index market gives
     * product plus market joined, so product P and market M give "PM". Anything else gives the
     * product's toString, which is "null" when the model or product is null.
     */
    private fun getProductType(model: ProductModel?): String {
        return if (model?.productIcon == ProductFlag.ETF.nameID.icon) {
            model?.productIcon.toString()
        } else
            if (model?.product == ProductFlag.CFD.nameID.icon && (model?.market == CFDMarket.FX_MARKET.type || model?.market == CFDMarket.INDEX_MARKET.type)) {
                (model.product + model.market)
            } else {
                model?.product.toString()
            }
    }

    /**
     * Overridden by subclasses to report a different tab name in the resume analytics event.
     */
    open fun getPrimaryTab(): String {
        return QUOTES_TAB
    }

    /**
     * replace swaps out any earlier child in the container, so repeated calls keep a single Trade
     * Summary child; isNotCfdProduct is passed on as noUpperCase.
     */
    fun addTradeSummary(counterInfo: CounterInformationModel?, isNotCfdProduct: Boolean) {
        childFragmentManager.beginTransaction()
            .replace(R.id.frgTradeSummary,
                TradeSummaryTab.newInstance(
                    false,
                    noUpperCase = isNotCfdProduct,
                    counterInfoBundle = counterInfo?.let { mapperToCounterInfoBundle(it)}
                ))
            .commit()
    }

    /**
     * Same replace pattern for Time and Sale; a null model passes a null bundle on to the child.
     */
    fun addTimeAndSale(counterInfo: CounterInformationModel?) {
        childFragmentManager.beginTransaction()
            .replace(R.id.frgTimeAndSalesQuote,
                TimeAndSaleTab.newInstance(false,
                    counterInfo = counterInfo?.let { mapperToCounterInfoBundle(it) }))
            .commit()
    }

    /**
     * Same replace pattern for the market depth child in its own container.
     */
    fun addMarketDepth(counterInfo: CounterInformationModel?) {
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentMarketDepth,
                MarketDepthTab.newInstance(false,
                    counterInfo = counterInfo?.let { mapperToCounterInfoBundle(it) }))
            .commit()
    }

    /**
     * Same replace pattern for the unit-share market depth child, which has its own container.
     */
    fun addMarketDepthUnitShare(counterInfo: CounterInformationModel?) {
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentMarketDepthUnitShare,
                MarketDepthUnitShare.newInstance(false,
                    counterInfo = counterInfo?.let { mapperToCounterInfoBundle(it) })
            )
            .commit()
    }
}
