/*
 * Runs the stock trade ticket for one counter: it loads counter information, ticket info and trade
 * settings, builds one order-type tab per order type of the market, and turns the checked side and
 * the current tab into a validation call, a confirm dialog and an order submission. Tabs are built
 * only once both trade settings and ticket info exist. US markets get TabMarketOrderScreen tabs
 * sorted by OrderTypeSequenceTBS, and other markets get TabLimitScreen tabs. mListFragment,
 * mListFragmentTitle and mListFragmentKey are parallel lists indexed by pager position. The buy,
 * sell and short sell toggles stay mutually exclusive, and a successful submit posts fragment
 * results and opens the orders screen.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketsg

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.fenlaza.pmobile3.config.CHECK_W8FORM_FIRST_TIME
import com.fenlaza.pmobile3.constant.OTP_MARKET
import com.fenlaza.pmobile3.local.KEY_GO_TO_ORDER
import com.fenlaza.pmobile3.local.KEY_MOVE_TO_TRADE_TICKET_ORDER_TYPE
import com.fenlaza.pmobile3.local.KEY_TRADE_TICKET_SUCCESSFULLY
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tabmarketorder.SelectFillDuringDialogState
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tabmarketorder.RiskDisclosureCallback
import com.google.gson.Gson
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.TooltipCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.NameScreenToSearch
import com.fenlaza.pmobile3.constant.OrderTypeSequenceTBS
import com.fenlaza.pmobile3.constant.OrderTypeTradeTicket
import com.fenlaza.pmobile3.constant.ProductAccessType
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.TimeInForceLimitUnitShare
import com.fenlaza.pmobile3.constant.TradeTicketAction
import com.fenlaza.pmobile3.constant.TradeTicketForceKey
import com.fenlaza.pmobile3.constant.TradeTicketPayment
import com.fenlaza.pmobile3.constant.TradeTicketType
import com.fenlaza.pmobile3.databinding.FragmentTabTicketScreenBinding
import com.fenlaza.pmobile3.databinding.FragmentTradeTicketSGScreenBinding
import com.fenlaza.pmobile3.databinding.ItemChildTradeTicketBinding
import com.fenlaza.pmobile3.databinding.LayoutFundSourceBinding
import com.fenlaza.pmobile3.extensions.getMarketOrderDisplay
import com.fenlaza.pmobile3.extensions.ifBlankOrNull
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.isMainAPIError
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.registerOnPageChangeCallbackNeedCalculateHeight
import com.fenlaza.pmobile3.extensions.removeBreakLineAndSpaces
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.extensions.setFontForTab
import com.fenlaza.pmobile3.extensions.setTextSymbolCounter
import com.fenlaza.pmobile3.extensions.showDelayIndicator
import com.fenlaza.pmobile3.extensions.showShimmerHeader
import com.fenlaza.pmobile3.extensions.setBackGroundProductIcon
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.firebase.FirebaseExt
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.MapModel
import com.fenlaza.pmobile3.model.OrderTypeTrade
import com.fenlaza.pmobile3.model.PayMentModel
import com.fenlaza.pmobile3.model.TradeInfoModel
import com.fenlaza.pmobile3.model.ValidateOrderModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.model.responseapimodel.ETypeDataSettingConfig
import com.fenlaza.pmobile3.model.responseapimodel.TradeInfoEvent
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogConfirmTradeTicket
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.ui.common.showDialogNotification
import com.fenlaza.pmobile3.ui.common.showSnackBarTrade
import com.fenlaza.pmobile3.ui.customview.ViewPager2ViewHeightAnimator
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.BaseTradeTicket
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tabmarketorder.TabMarketOrderScreen
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketsg.tabticket.TabLimitScreen
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.common.PreMarketFragment
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.common.UnitShareFragment
import com.fenlaza.pmobile3.ui.screens.watchlists.productaccesstabs.stock.TopPriceDetailCounterST
import com.fenlaza.pmobile3.utils.openBrowser
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import com.fenlaza.pmobile3.viewmodels.trade.OrderTabViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeAndAccountShareViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.CounterDetailQuotesShareViewModel

import java.util.Locale
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Several members used below, such as tradeTicketType, sharedDataPMPViewModel, mMarketPMPUtilVM,
 * mDashBoardViewModel and isSensitivePage, are not declared in this class; they are read and
 * written here as if they were its own state.
 */
class TradeTicketSGScreen : BaseTradeTicket() {
    companion object {
        /**
         * Tag under which showDialogConfirm adds the order confirm dialog to the child fragment
         * manager.
         */
        const val TRADE_TICKET_DIALOG = "TRADE_TICKET_DIALOG"
        /**
         * DEF_TYPE, DEF_PACKAGE and STATUS_BAR_HEIGHT together name the platform dimension
         * resource that getStatusBarHeight looks up by name.
         */
        private const val DEF_TYPE = "dimen"
        private const val DEF_PACKAGE = "android"
        private const val DEF_INDEX_TAB = 0
        private const val STATUS_BAR_HEIGHT = "status_bar_height"
        private const val NUMBER_ZERO = 0
        private const val MARGIN_TOOLTIP = 3
        const val TRADE_STOCK = "TRADE_STOCK"
        /**
         * Argument key filled by newInstance. Its value is the methodBuy parameter, so a null
         * parameter stores a null string under this key.
         */
        const val METHOD_SELL = "METHOD_SELL"

        @JvmStatic
        fun newInstance(methodBuy: String? = null): TradeTicketSGScreen {
            return TradeTicketSGScreen().apply {
                val bundle = Bundle()
                bundle.putString(METHOD_SELL, methodBuy)
                arguments = bundle
            }
        }

        const val ARG_TO_DASH_BOARD = "ARG_TO_DASH_BOARD"

        /**
         * Market code compared with the trade settings and with mMarket to find the unit share
         * title and to choose the unit share validation path.
         */
        const val MARKET_SG = "SG"
    }

    /**
     * Set in onCreateView and cleared in onDestroy. Every use goes through a safe call, so a call
     * made while it is null does nothing.
     */
    private var mTradeTicketSGScreenBinding: FragmentTradeTicketSGScreenBinding? = null
    /**
     * Fragment-scoped state shared with the order tabs: the stored limit prices in state and the
     * currentOrderTab set when the initial tab is chosen.
     */
    val orderTabViewModel by viewModels<OrderTabViewModel>()

    /**
     * Parallel lists: position i of mListFragment, mListFragmentTitle and mListFragmentKey
     * describe the same tab, and the pager's currentItem indexes all three. They are cleared and
     * refilled together by setListFragment.
     */
    var mListFragment = ArrayList<BaseFragment>()
    private var mListFragmentTitle = ArrayList<String>()
    private var mListFragmentKey = ArrayList<String>()
    /**
     * Kept up to date by the global layout listener that initViews registers, so it follows the
     * tooltip's latest laid-out height and is 0 before the first layout.
     */
    var toolTipHeight = NUMBER_ZERO
    var lastOrderType: String? = null
    /**
     * Compared with "US" and MARKET_SG to choose the tab type, the lot size target and the
     * validation path. When null it matches the trade setting whose market is the empty string,
     * and onClick leaves mOrderType unchanged.
     */
    var mMarket: String? = null
    private var mCounterID: String? = null
    /**
     * Makes initViewPaper compute the starting tab index only on its first call for this instance;
     * later rebuilds keep the index stored in the view model.
     */
    private var isInitTab = false
    /**
     * Display name of the SG limit unit share order type. It stays "-" until setListFragment runs
     * and becomes "" when the SG settings have no such type.
     */
    private var unitShareTitle = "-"
    /**
     * These four lazily read arguments feed the early PMP connection made in onResume, before the
     * full counter information has arrived.
     */
    private val market by lazy { arguments?.getString("MARKET") }
    private val pmpTopic by lazy { arguments?.getString("PMP_TOPIC") }
    private val product by lazy { arguments?.getString("PRODUCT") }
    private val delayIndicator by lazy { arguments?.getString("DELAY_INDICATOR") }
    /**
     * Holds the most recent alert shown by the error handlers, so onDestroyView can dismiss it
     * with the view.
     */
    private var dialogGlobal: Dialog? = null
    private val mCounterDetailQuotesShareViewModel by viewModels<CounterDetailQuotesShareViewModel>()
    internal val mMamboViewModel by activityViewModels<MamboViewModel>()

    /**
     * Scoped to the nav_detail_trade_ticket graph, so ticket info, trade settings and
     * tabOrderIndexState are shared with the other destinations of that graph and outlive this
     * view.
     */
    val mTradeTicketViewModel by navGraphViewModels<TradeTicketViewModel>(R.id.nav_detail_trade_ticket)
    /**
     * Starts as the limit order type and is replaced by the key of the current tab each time the
     * place button is clicked with a non-null mMarket.
     */
    var mOrderType: CharSequence = OrderTypeTradeTicket.LIMIT_ORDER.type
    /**
     * Scoped to the dashboard graph; it carries the product access choice for search and the trade
     * success flag.
     */
    private val mTradeAndAccountShareViewModel by navGraphViewModels<TradeAndAccountShareViewModel>(R.id.nav_graph_dash_board)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Starts a screen-loading performance trace. The observer of trade settings stops the same
        // trace by the identical name, so both strings must stay equal.
        FirebasePerformanceManager.createAndStartTracePerformance(
            "[screen_loading][Stock]trade_ticket_screen"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The upper-case key wins; the mixed-case key is read only when the first one is missing
        // or null.
        arguments?.let {
            mCounterID = it.getString("COUNTER_ID") ?: it.getString("CounterID")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; the binding is kept for the fragment's lifetime and released
        // in onDestroy.
        mTradeTicketSGScreenBinding = FragmentTradeTicketSGScreenBinding.inflate(inflater)
        return mTradeTicketSGScreenBinding?.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Commits an empty transaction on the activity's fragment manager. commitAllowingStateLoss
        // does not throw when the state has already been saved.
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            commitAllowingStateLoss()
        }
    }

    /**
     * Nothing loads without a counter ID. Counter info, ticket info and trade settings are
     * requested separately. The onOkDismiss callback of getCounterInformation leaves the screen.
     */
    override fun loadData() {
        super.loadData()
        activity?.let { parentActivity ->
            mCounterID?.let { counterId ->
                mCounterDetailQuotesShareViewModel.getCounterInformation(
                    parentActivity,
                    counterId, onOkDismiss = {
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    },
                    onLoading = {
                        mTradeTicketSGScreenBinding?.iclLayoutHeaderTradeTicket?.showShimmerHeader(
                            it
                        )
                    }
                ) {}

                // Ticket info and trade settings both report loading through showShimmerLoading,
                // so whichever callback runs last decides whether the shimmer shows.
                mTradeTicketViewModel.getTradeTicketInfo(
                    parentActivity,
                    counterId,
                    false,
                    onLoading = {
                        showShimmerLoading(it)
                    }
                ) {}


                mTradeTicketViewModel.getTradeSetting(
                    parentActivity,
                    false,
                    onLoading = {
                        showShimmerLoading(it)
                    },
                )
            }
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it stops with the view. Nothing is
     * observed when the binding is null.
     */
    private fun initObserver() {
        mTradeTicketSGScreenBinding?.let { screenBinding ->
            mTradeTicketViewModel.w8FormCodeEvent.observe(viewLifecycleOwner) {
                // Only the first-time W8 form code updates the trade info with the event message;
                // other codes are ignored here.
                if (it.code == CHECK_W8FORM_FIRST_TIME) {
                    updateTradeInfo(it.msg)
                }
            }
            mTradeTicketViewModel.mTradeTicketInfoLiveData.observe(viewLifecycleOwner) {
                // InitObserverTradeInfoAction handles the emitted ticket info first; the currency
                // texts and row highlights are then set from the same value.
                InitObserverTradeInfoAction(screenBinding, this@TradeTicketSGScreen)(it)
                screenBinding.apply {
                    tvOrderingCurrency.text =
                        if (it.hasGroup) it.buyingCurrencyQC else it.buyingCurrency
                    tvSettlementCurrency.text =
                        if (it.hasGroup) it.settlementCurrencyQC else it.settlementCurrency?.firstOrNull()?.text

                    llFundCurrency.setBackGroundFundCurrency(this@TradeTicketSGScreen, it.hasFund)
                    llBuyingCurrency.setBackGroundBuyingCurrency(
                        this@TradeTicketSGScreen, it.hasBuy
                    )
                    // For fractional trading the limit price of the current tab is filled from
                    // live or API prices at once.
                    if (it.isFractionalTrading()) {
                        setupLimitPriceLive()
                    }
                }
            }

            mTradeTicketViewModel.mGrossValueLiveData.observe(viewLifecycleOwner) {
                val grossValue = it?.toPlainString()
                // A null or empty gross value leaves the previous text in place, unlike the
                // balance field below, which falls back to a dash.
                if (!grossValue.isNullOrEmpty()) {
                    screenBinding.tvEstimatedGrossValueValue.text = grossValue
                }
            }

            mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.observe(
                viewLifecycleOwner
            ) { counterInfo ->
                if (counterInfo == null) return@observe

                // The pre-market fragment is replaced, the header filled and PMP reconnected with
                // full counter data before the view model receives the counter information.
                initPreMarketLayout(counterInfo)
                initCounterInfo(counterInfo)
                initConnectPMP(counterInfo)
                mTradeTicketViewModel.updateCounterInfoFromApi(counterInfo)
            }

            mTradeTicketViewModel.mGrossCurrencyLiveData.observe(viewLifecycleOwner) {
                screenBinding.tvDetailBalanceValue.apply {
                    if (!it.isNullOrEmpty()) {
                        text = it
                    } else {
                        // Null and empty balance text both show the dash string.
                        text = context.getString(R.string.strDash)
                    }
                }
            }

            mTradeTicketViewModel.mTradeSettingLiveData.observe(viewLifecycleOwner) {
                // Trade settings arriving ends the loading trace. setListFragment returns without
                // change until ticket info is also present.
                FirebasePerformanceManager.stopTracePerformance(
                    "[screen_loading][Stock]trade_ticket_screen"
                )
                setListFragment()
            }

            // distinctUntilChanged skips repeated order types. The toggles are synced to
            // tradeTicketType rather than to the emitted value; the emission only triggers the
            // sync.
            mTradeTicketViewModel.orderType.distinctUntilChanged().observe(viewLifecycleOwner) {
                mTradeTicketSGScreenBinding?.let { screenBinding ->
                    when (tradeTicketType) {
                        TradeTicketType.BUY -> {
                            // Each toggle is set only when its state differs, so one observed
                            // change never calls setChecked on a toggle that is already right.
                            if (!screenBinding.tvBuy.isChecked()) {
                                screenBinding.tvBuy.setChecked(true)
                            }
                            if (screenBinding.tvShortSell.isChecked()) {
                                screenBinding.tvShortSell.setChecked(false)
                            }
                            if (screenBinding.tvSell.isChecked()) {
                                screenBinding.tvSell.setChecked(false)
                            }
                        }

                        TradeTicketType.SHORT_SELL -> {
                            if (screenBinding.tvBuy.isChecked()) {
                                screenBinding.tvBuy.setChecked(false)
                            }
                            if (!screenBinding.tvShortSell.isChecked()) {
                                screenBinding.tvShortSell.setChecked(true)
                            }
                            if (screenBinding.tvSell.isChecked()) {
                                screenBinding.tvSell.setChecked(false)
                            }
                        }

                        TradeTicketType.SELL -> {
                            if (screenBinding.tvBuy.isChecked()) {
                                screenBinding.tvBuy.setChecked(false)
                            }
                            if (screenBinding.tvShortSell.isChecked()) {
                                screenBinding.tvShortSell.setChecked(false)
                            }
                            if (!screenBinding.tvSell.isChecked()) {
                                screenBinding.tvSell.setChecked(true)
                            }
                        }

                        else -> {}
                    }
                }
            }

            // A third loading source driving the same shimmer as the data requests.
            mTradeTicketViewModel.loadingStates.observe(viewLifecycleOwner) {
                showShimmerLoading(it)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with the reconnect in onResume, so the PMP connection is held only while the
        // screen is resumed.
        mMarketPMPUtilVM.disconnectToPMP()
    }

    override fun onResume() {
        super.onResume()
        isSensitivePage = true
        // Also pushes tradeTicketType into the view model's orderType, which the observer then
        // mirrors onto the toggles.
        setTapBuyMethod()
        // Connects with a minimal model built from the arguments. The counter information observer
        // connects again with the full model once it arrives.
        initConnectPMP(
            CounterInformationModel(
                delayIndicator = delayIndicator,
                market = market,
                pmpTopic = pmpTopic,
                product = product,
            )
        )
    }

    /**
     * Enables each toggle whose value equals the value of an agreed payment; non-toggle children
     * never match. Toggles start disabled in initActionView and none is disabled again here. Every
     * child still disabled is dimmed to 0.3 alpha. Example: agreed values for buy and sell leave
     * short sell disabled, dimmed and hidden. A null list enables nothing, so all toggles end up
     * dimmed.
     */
    internal fun setEnableAction(agreedPayments: List<PayMentModel>?) {
        mTradeTicketSGScreenBinding?.apply {
            agreedPayments?.forEach {
                llContentBuySell.children.firstOrNull { value ->
                    (value as? CustomMaterialToggleButton)?.value == it.value
                }?.isEnabled = true
            }

            llContentBuySell.children.filterNot { view -> view.isEnabled }
                .forEach { view -> view.alpha = 0.3f }

            // Short sell is shown only while it is enabled.
            tvShortSell.isVisible = tvShortSell.isEnabled != false
        }

    }

    /**
     * Fills the header from counter information and toggles the delay, subscription, pre-market
     * and fractional indicators.
     */
    private fun initCounterInfo(counterInfo: CounterInformationModel) {
        mTradeTicketSGScreenBinding?.let { screenBinding ->
            screenBinding.iclLayoutHeaderTradeTicket.layoutStockProduct.apply {
                tvStockName.text = counterInfo.counterName
                tvProductIcon.text = counterInfo.productIcon?.removeBreakLineAndSpaces()
                // ETF counters colour the icon background by their product icon; all others by
                // their product.
                cvProductIcon.setBackGroundProductIcon(
                    if (counterInfo.productIcon == ProductFlag.ETF.nameID.icon)
                        counterInfo.productIcon.toString()
                    else
                        counterInfo.product.toString()
                )
                tvSymbol.setTextSymbolCounter(
                    product = counterInfo.product,
                    counterID = counterInfo.counterID,
                    symbol = counterInfo.symbol,
                )
                // The unit share child fragment, when one has been added, hides its items that do
                // not apply to the trade ticket.
                val unitShareFragment =
                    childFragmentManager.fragments.filterIsInstance<UnitShareFragment>().firstOrNull()
                unitShareFragment?.hideItemInTradeTicket()

                tvSymbol.showDelayIndicator(counterInfo.isDelayIndicator)
                // The delay price banner and its divider follow the counter's delay indicator
                // together.
                screenBinding.iclTradeTicketSGDelayPrice.root.isVisible =
                    counterInfo.isDelayIndicator
                screenBinding.delayPriceDivider.isVisible = counterInfo.isDelayIndicator

                screenBinding.iclTradeTicketSGDelayPrice.tvDelayPriceLabelSubscribe.isVisible =
                    counterInfo.isShowSubscription()
                // Pre-market visibility is set in a posted runnable, after the current pass,
                // rather than at once.
                root.post {
                    screenBinding.containerPreMarket.isVisible = counterInfo.isShowPremarket()
                    screenBinding.preMarketDivider.isVisible = counterInfo.isShowPremarket()
                }
                ivFractionalShareIndicator.isVisible = counterInfo.isFractionalEnable
            }
        }
    }

    /**
     * initActionView disables the toggles before listeners and observers are attached; initViews
     * then adds the price header fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initActionView()
        initListener()
        initObserver()
        initViews()
    }

    /**
     * Picks the limit price: the stored state.limitPrice when not blank, else mappingLimitPrice.
     * Example: stored "1.25" with an API last done of "1.30" pushes 1.25; with nothing stored it
     * pushes 1.30. The unit share last done prefers PMP data, falls back to ticket info, and is
     * saved only while no unit share limit price is stored. The price reaches only the current
     * tab, and only a TabLimitScreen or TabMarketOrderScreen.
     */
    private fun setupLimitPriceLive() {
        val limitPriceFromApi = mappingLimitPrice()
        val mTradeTicketInfoLiveData = mTradeTicketViewModel.mTradeTicketInfoLiveData.value
        val unitShareLastDoneFallback =
            mTradeTicketInfoLiveData?.unitShareInfoResult?.lastDone
        val unitShareLastDone = sharedDataPMPViewModel.unitShareLastDoneLiveData.ifBlankOrNull {
            unitShareLastDoneFallback.orEmpty()
        }

        val limitPrice =
            if (orderTabViewModel.state.limitPrice.isNullOrBlank()) limitPriceFromApi else orderTabViewModel.state.limitPrice
        // Saving only when the unit share price is null keeps a price already chosen; side clicks
        // reset it to null so the next call saves again.
        if (unitShareLastDone.isNotNullOrEmpty() && orderTabViewModel.state.unitShareLimitPrice == null) {
            mTradeTicketViewModel.saveUnitShareLimitPrice(unitShareLastDone)
        }
        if (limitPrice.isNotNullOrEmpty()) {
            val adapter =
                (mTradeTicketSGScreenBinding?.pagerTradeTicketSG?.adapter as? ViewPagerAdapter)
            val fragment =
                adapter?.getItem(mTradeTicketSGScreenBinding?.pagerTradeTicketSG?.currentItem ?: 0)
            if (fragment is TabLimitScreen) {
                fragment.setUpLimitPrice(limitPrice)
            } else if (fragment is TabMarketOrderScreen) {
                fragment.setUpLimitPrice(limitPrice ?: "")
            }
        }
    }

    /**
     * PMP counter information lastDone wins; when it is blank or null the ticket info lastDone is
     * used, and "" when that is null too.
     */
    fun mappingLimitPrice(): String? {
        val lastDoneFallback = mTradeTicketViewModel.mTradeTicketInfoLiveData.value?.lastDone

        return sharedDataPMPViewModel.counterInformationModelLivaData.value?.lastDone.ifBlankOrNull {
            lastDoneFallback.orEmpty()
        }
    }

    private fun initViews() {
        mTradeTicketSGScreenBinding?.let { screenBinding ->
            val mapCounterDetail =
                arguments?.getSerializable("COUNTER_DETAIL_HASH_MAP_BUNDLE") as? HashMap<String, String>
            // The tag check stops a second header fragment being added when the view is recreated
            // while the child fragment manager still holds the first one.
            if (childFragmentManager.findFragmentByTag(TopPriceDetailCounterST::class.simpleName) == null) {
                childFragmentManager.beginTransaction().apply {
                    add(
                        R.id.frgCounterInfoStock,
                        TopPriceDetailCounterST.newInstance(mCounterID ?: "",
                            mapCounterDetail),
                        TopPriceDetailCounterST::class.simpleName
                    )
                    commit()
                }
            }
            // Lets the pager's height follow the page being shown.
            ViewPager2ViewHeightAnimator().setViewPager2(screenBinding.pagerTradeTicketSG)

            // Runs on every global layout pass of the root and is never removed, keeping
            // toolTipHeight current.
            screenBinding.root.viewTreeObserver.addOnGlobalLayoutListener {
                toolTipHeight = screenBinding.iclToolTip.tooltip.height
            }
        }
    }

    /**
     * Each toggle's value is the string form of its TradeTicketAction type, which setEnableAction
     * matches against payment values and getLimitOrder reports. All start disabled.
     */
    private fun initActionView() {
        mTradeTicketSGScreenBinding?.apply {
            tvBuy.value = TradeTicketAction.ACTION_BUY.type.toString()
            tvBuy.isEnabled = false
            tvSell.value = TradeTicketAction.ACTION_SELL.type.toString()
            tvSell.isEnabled = false
            tvShortSell.value = TradeTicketAction.ACTION_SHORT_SELL.type.toString()
            tvShortSell.isEnabled = false
        }
    }

    /**
     * replace keeps a single pre-market fragment in the container however many counter information
     * updates arrive.
     */
    private fun initPreMarketLayout(counterInfo: CounterInformationModel) {
        childFragmentManager.beginTransaction().apply {
            replace(
                R.id.containerPreMarket,
                PreMarketFragment.newInstance(counterInfo),
                PreMarketFragment::class.simpleName
            )
            commit()
        }
    }

    override fun setTapBuyMethod() {
        super.setTapBuyMethod()
        // Keeps the view model's order type equal to tradeTicketType after the base class sets the
        // buy method.
        mTradeTicketViewModel.setOrderType(tradeTicketType)
    }

    /**
     * Short sell maps to the sell action here, unlike getActionTradeTicket, which keeps short sell
     * distinct. The when is exhaustive over the three ticket types.
     */
    private fun getTradeTypeTicket(): Int {
        return when (tradeTicketType) {
            TradeTicketType.BUY -> TradeTicketAction.ACTION_BUY.type
            TradeTicketType.SHORT_SELL, TradeTicketType.SELL -> {
                TradeTicketAction.ACTION_SELL.type
            }
        }
    }

    /**
     * Only the first tab gets the lot size: a market order tab for US, a limit tab otherwise. A
     * first tab of the other type is skipped by the safe cast.
     */
    private fun setLotSizeDataWhenSelectAction(type: Int) {
        if (mMarket == "US") {
            (mListFragment.firstOrNull() as? TabMarketOrderScreen)?.setLotSizeData(type)
        } else (mListFragment.firstOrNull() as? TabLimitScreen)?.setLotSizeData(type)

    }

    /**
     * Appends one market order tab per order type with market "US" and the side from
     * getTradeTypeTicket. A null name becomes "" for the tab and its title; a null value gives an
     * empty key.
     */
    private fun setListFragmentUS(context: Context, orderTypeWithMarket: List<OrderTypeTrade>) {
        orderTypeWithMarket.forEach {
            mListFragment.add(
                TabMarketOrderScreen.newInstance(
                    it.name ?: "",
                    "US",
                    it.value,
                    getTradeTypeTicket()
                )
            )
            mListFragmentTitle.add(
                it.name.getMarketOrderDisplay(context) ?: ""
            )
            mListFragmentKey.add(it.value ?: "")
        }
    }

    /**
     * getIdentifier returns 0 when the resource is not found, and 0 is then returned.
     */
    internal fun getStatusBarHeight(): Int {
        val resourceId =
            resources.getIdentifier(STATUS_BAR_HEIGHT, DEF_TYPE, DEF_PACKAGE)
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0
    }

    /**
     * Rebuilds every tab from the trade settings of mMarket. Both trade settings and ticket info
     * must be present, otherwise nothing changes.
     */
    internal fun setListFragment() {
        if (mTradeTicketViewModel.mTradeSettingLiveData.value == null) return
        if (mTradeTicketViewModel.mTradeTicketInfoLiveData.value == null) return

        // The unit share title always comes from the SG settings, whatever mMarket is.
        unitShareTitle =
            mTradeTicketViewModel.mTradeSettingLiveData.value?.firstOrNull { it.market == MARKET_SG }?.orderTypes?.firstOrNull {
                it.value == OrderTypeTradeTicket.LIMIT_UNIT_SHARE.type
            }?.name ?: ""

        val orderTypesWithMarket =
            mTradeTicketViewModel.mTradeSettingLiveData.value?.firstOrNull { it.market == (mMarket ?: "") }?.orderTypes
                // delete unit share if not support
                ?.toMutableList() ?: mutableListOf()

        // When ticket info reports the unit share feature disabled, the first limit unit share
        // order type is removed; an index of -1 means none was present.
        if (mTradeTicketViewModel.mTradeTicketInfoLiveData.value?.isFeatureUnitShareEnable() == false) {
            val index = orderTypesWithMarket.indexOfFirst {
                it.value == OrderTypeTradeTicket.LIMIT_UNIT_SHARE.type
            }
            if (index >= 0) orderTypesWithMarket.removeAt(index)
        }

        mTradeTicketSGScreenBinding?.let { screenBinding ->
            val context = context ?: return

            // Clearing all three lists together keeps their positions aligned for the rebuild.
            mListFragment.clear()
            mListFragmentTitle.clear()
            mListFragmentKey.clear()

            // Each US order type gets the sortType of the OrderTypeSequenceTBS entry whose
            // orderType equals its value. Types with no match get a null sortType, and sortedBy
            // puts nulls first. For example, values with sort types 2, null and 1 become the order
            // null, 1, 2.
            if (mMarket == "US") {
                val orderTypeWithMarket =
                    orderTypesWithMarket.toMutableList().map { trade ->
                        val sortType =
                            OrderTypeSequenceTBS.values()
                                .firstOrNull { it.value.orderType == trade.value }?.value?.sortType
                        trade.copy(sortType = sortType)
                    }
                val mapOrderTypesByValue = orderTypeWithMarket.sortedBy { it.sortType }
                setListFragmentUS(context, mapOrderTypesByValue)
            } else {
                setListFragment(context, orderTypesWithMarket)
            }
            // The pager is rebuilt from the refilled lists on every call.
            initViewPaper()
        }
    }

    /**
     * Rebuilds the place button label and background from the checked side and current tab, sets
     * lot sizes and pushes the side to the view model. The unit share title is used as is; other
     * titles get the order suffix string. The label is upper-cased with Locale.ROOT. With no side
     * checked only the price refresh runs.
     */
    internal fun changeStatePalace(isRefreshPrice: Boolean = true) {
        mTradeTicketSGScreenBinding?.apply {
            if (mListFragmentTitle.size > NUMBER_ZERO) {
                val index = pagerTradeTicketSG.currentItem
                val addOrderOption =
                    if (mListFragmentTitle[index] == unitShareTitle) mListFragmentTitle[index] else mListFragmentTitle[index] + getString(
                        R.string.strSpaceOrderLabel
                    )
                if (tvBuy.isChecked()) {
                    changeBottomOrder(
                        getString(
                            R.string.PlaceBuyTradeLabel,
                            addOrderOption.uppercase(Locale.ROOT),
                        ),
                        R.drawable.border_buy
                    )
                    setLotSizeDataWhenSelectAction(TradeTicketAction.ACTION_BUY.type)
                    // A stop limit tab also gets the lot size itself, besides the first tab
                    // handled just above.
                    if (mListFragmentKey[index] == TradeTicketPayment.STOP_LIMIT_ORDER.value)
                        (mListFragment[index] as? TabLimitScreen)?.setLotSizeData(
                            TradeTicketAction.ACTION_BUY.type
                        )
                    mTradeTicketViewModel.setOrderType(TradeTicketType.BUY)
                } else if (tvShortSell.isChecked()) {
                    changeBottomOrder(
                        getString(
                            R.string.PlaceShortSellLabel,
                            addOrderOption.uppercase(Locale.ROOT),
                        ),
                        R.drawable.border_short_sell
                    )
                    setLotSizeDataWhenSelectAction(TradeTicketAction.ACTION_SHORT_SELL.type)
                    if (mListFragmentKey[index] == TradeTicketPayment.STOP_LIMIT_ORDER.value)
                        (mListFragment[index] as? TabLimitScreen)?.setLotSizeData(
                            TradeTicketAction.ACTION_SHORT_SELL.type
                        )

                    mTradeTicketViewModel.setOrderType(TradeTicketType.SHORT_SELL)
                } else if (tvSell.isChecked()) {
                    changeBottomOrder(
                        getString(
                            R.string.PlaceSellTradeLabel,
                            addOrderOption.uppercase(Locale.ROOT),
                        ),
                        R.drawable.border_place_sell
                    )
                    setLotSizeDataWhenSelectAction(TradeTicketAction.ACTION_SELL.type)
                    if (mListFragmentKey[index] == TradeTicketPayment.STOP_LIMIT_ORDER.value)
                        (mListFragment[index] as? TabLimitScreen)?.setLotSizeData(
                            TradeTicketAction.ACTION_SELL.type
                        )
                    mTradeTicketViewModel.setOrderType(TradeTicketType.SELL)
                }
            }
            // initViewPaper passes false so the first tab selection does not refill the limit
            // price.
            if (isRefreshPrice)
                setupLimitPriceLive()
        }
    }

    private fun changeBottomOrder(orderLimitName: String, drawableID: Int) {
        mTradeTicketSGScreenBinding?.tvPlaceBuySell?.apply {
            text = orderLimitName
            setBackgroundResource(drawableID)
        }
    }

    /**
     * Launched on the main dispatcher so callers on any thread can toggle it. While the shimmer
     * shows, the bottom bar and the scroll content are gone.
     */
    private fun showShimmerLoading(isShow: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            mTradeTicketSGScreenBinding?.apply {
                layoutShimmer.root.setShowShimmer(isShow)
                ctContentTradeTicketBottom.visibility =
                    if (isShow) View.GONE else View.VISIBLE
                scrollTradeTicket.visibility =
                    if (isShow) View.GONE else View.VISIBLE
            }
        }
    }


    /**
     * The subscribe label, back and search get their own listeners; the six views below all route
     * to onClick.
     */
    private fun initListener() {
        mTradeTicketSGScreenBinding?.let { screenBinding ->
            screenBinding.iclTradeTicketSGDelayPrice.tvDelayPriceLabelSubscribe.setOnClickListener {
                onClickSubscribePrice(
                    mDashBoardViewModel,
                    mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.value
                )
            }
            screenBinding.iclLayoutHeaderTradeTicket.apply {
                ivBackCounterDetail.setOnClickListener {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
                ivSearchCounterDetail.setOnClickListener {
                    // The argument's product icon decides whether the search opens on ETF or stock
                    // product access.
                    mTradeAndAccountShareViewModel.setCurrentProductAccess(
                        if ((arguments?.getString("BUNDLE_PRODUCT_ICON_ETF") == ProductFlag.ETF.nameID.icon)) ProductAccessType.ETF else ProductAccessType.STOCK
                    )
                    findNavController().navigateWithAnim(
                        R.id.toSearchStockCompanies,
                        bundleOf("NAME_SCREEN" to NameScreenToSearch.TRADE_TICKET.nameScreen)
                    )
                }
            }
            screenBinding.ctContentTradeTicketBottom.setOnClickListener(this)
            screenBinding.viewOverlay.setOnClickListener(this)
            screenBinding.tvPlaceBuySell.setOnClickListener(this)
            screenBinding.tvBuy.setOnClickListener(this)
            screenBinding.tvSell.setOnClickListener(this)
            screenBinding.tvShortSell.setOnClickListener(this)
        }

    }


    /**
     * The place button takes the key of the current tab as mOrderType and validates. A side toggle
     * sets tradeTicketType, syncs the other toggles, clears the stored limit prices and calls
     * changeStatePalace, which refills the price because the prices were cleared.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        mTradeTicketSGScreenBinding?.let { screenBinding ->
            if (v == screenBinding.tvPlaceBuySell) {
                mMarket?.let {
                    val index = screenBinding.pagerTradeTicketSG.currentItem
                    // An index with no key returns from onClick, so no validation runs.
                    mOrderType = mListFragmentKey.getOrNull(index) ?: return
                }
                setValidateOrder()
            } else if (v == screenBinding.tvBuy) {
                tradeTicketType = TradeTicketType.BUY
                if (!screenBinding.tvBuy.isChecked()) {
                    screenBinding.tvBuy.setChecked(true)
                }
                if (screenBinding.tvShortSell.isChecked()) {
                    screenBinding.tvShortSell.setChecked(false)
                }
                if (screenBinding.tvSell.isChecked()) {
                    screenBinding.tvSell.setChecked(false)
                }

                // clear limit price live when changed side
                orderTabViewModel.state.limitPrice = null
                orderTabViewModel.state.unitShareLimitPrice = null
                changeStatePalace()
            } else if (v == screenBinding.tvShortSell) {
                tradeTicketType = TradeTicketType.SHORT_SELL
                if (screenBinding.tvBuy.isChecked()) {
                    screenBinding.tvBuy.setChecked(false)
                }
                if (!screenBinding.tvShortSell.isChecked()) {
                    screenBinding.tvShortSell.setChecked(true)
                }
                if (screenBinding.tvSell.isChecked()) {
                    screenBinding.tvSell.setChecked(false)
                }

                orderTabViewModel.state.limitPrice = null
                orderTabViewModel.state.unitShareLimitPrice = null

                changeStatePalace()
            } else if (v == screenBinding.tvSell) {
                tradeTicketType = TradeTicketType.SELL
                if (screenBinding.tvBuy.isChecked()) {
                    screenBinding.tvBuy.setChecked(false)
                }
                if (screenBinding.tvShortSell.isChecked()) {
                    screenBinding.tvShortSell.setChecked(false)
                }
                if (!screenBinding.tvSell.isChecked()) {
                    screenBinding.tvSell.setChecked(true)
                }

                orderTabViewModel.state.limitPrice = null
                orderTabViewModel.state.unitShareLimitPrice = null

                changeStatePalace()
            }
        }
    }

    /*
     * return value must be @TradeTicketAction.ACTION
     */
    internal fun getActionTradeTicket(): Int {
        // Checked state is read in the order buy, short sell, then sell; with none checked it
        // still yields the sell action. 0 is returned only when there is no binding.
        return mTradeTicketSGScreenBinding?.let { screenBinding ->
            when {
                screenBinding.tvBuy.isChecked() -> TradeTicketAction.ACTION_BUY.type
                screenBinding.tvShortSell.isChecked() -> TradeTicketAction.ACTION_SHORT_SELL.type
                else -> TradeTicketAction.ACTION_SELL.type
            }
        } ?: 0
    }

    /**
     * Text and value of the checked toggle, read in the order buy, sell, short sell. With none
     * checked, or no binding, both are empty strings.
     */
    private fun getLimitOrder(): MapModel {
        return mTradeTicketSGScreenBinding?.let { screenBinding ->
            when {
                screenBinding.tvBuy.isChecked() -> MapModel(
                    screenBinding.tvBuy.text.toString(),
                    screenBinding.tvBuy.value
                )

                screenBinding.tvSell.isChecked() -> MapModel(
                    screenBinding.tvSell.text.toString(),
                    screenBinding.tvSell.value
                )

                screenBinding.tvShortSell.isChecked() -> MapModel(
                    screenBinding.tvShortSell.text.toString(),
                    screenBinding.tvShortSell.value
                )

                else -> MapModel("", "")
            }

        } ?: MapModel("", "")
    }

    /**
     * The failure callback of an order validation: the connection error alert.
     */
    private fun setValidateOrderFailure(context: FragmentActivity): () -> Unit =
        SetValidateOrderErrorAction(context)

    /**
     * Stops when there are no tabs, no activity, no counter ID or no binding. The hard casts
     * require the tab type to match mMarket, as setListFragment builds them: US tabs are market
     * order screens, others limit screens.
     */
    private fun setValidateOrder() {
        if (mListFragment.isEmpty()) return

        activity?.let { context ->
            mCounterID?.let { counterID ->
                mTradeTicketSGScreenBinding?.apply {
                    pagerTradeTicketSG ?: return
                    val index = pagerTradeTicketSG.currentItem
                    val fragmentTab = mListFragment[index]
                    val counterInfor =
                        mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.value
                    val isPTPCounter =
                        mTradeTicketViewModel.mTradeTicketInfoLiveData.value?.isPTPCounter ?: false
                    // With no counter information the order is validated as not pre-market.
                    val isShowPreMarket = counterInfor?.isShowPremarket() ?: false
                    if (mMarket == "US") {
                        val mTabMarketOrderScreenBinding =
                            (fragmentTab as TabMarketOrderScreen).mTabMarketOrderScreenBinding
                        mTradeTicketViewModel.setValidateMarketUS(
                            binding = mTabMarketOrderScreenBinding,
                            context = context,
                            tradeValidateModel = TradeValidateModel(
                                counterId = counterID,
                                action = getActionTradeTicket(),
                                orderType = mOrderType,
                                isPreMarket = isShowPreMarket,
                                algoOrderId = mTradeTicketViewModel.mTradeTicketInfoLiveData.value?.lastDone
                                    ?: "",
                                password = mTabMarketOrderScreenBinding?.edtEnterPassword?.text.toString()
                            ),
                            limitOrder = getLimitOrder(),
                            onFailure = setValidateOrderFailure(context),
                            onNonSuccess = { result ->
                                handelEventOnNonSuccess(
                                    error = result,
                                    counterInfor,
                                    isPTPCounter,
                                    counterID
                                )
                            },
                            { showDialogConfirm(counterInfor, counterID) }
                        )
                    } else {

                        val mTabLimitScreenBinding =
                            (fragmentTab as TabLimitScreen).mTabLimitScreenBinding
                        // A SG tab is treated as unit share when its title equals unitShareTitle;
                        // that path reads the form fields itself.
                        if (mMarket == MARKET_SG && mListFragmentTitle[index] == unitShareTitle) {
                            validateWithUnitShare(
                                context,
                                isPTPCounter,
                                mTabLimitScreenBinding,
                                counterID
                            )
                        } else {
                            mTradeTicketViewModel.setValidateMarketSG(
                                binding = mTabLimitScreenBinding,
                                counterID = counterID,
                                context = context,
                                action = getActionTradeTicket(),
                                orderType = mOrderType,
                                isPreMarket = isShowPreMarket,
                                limitOrder = getLimitOrder(),
                                password = mTabLimitScreenBinding?.edtEnterPassword?.text.toString(),
                                onNonSuccess = { result ->
                                    handelEventOnNonSuccess(
                                        error = result,
                                        counterInfor,
                                        isPTPCounter,
                                        counterID
                                    )
                                }
                            ) { showDialogConfirm(counterInfor, counterID) }
                        }
                    }
                }
            }
        }
    }

    /**
     * dialogConfirmTradeTicket is a var because the callBack lambda reads it when it
     * runs, not when it is built. By then it holds the instance from newInstance, not the
     * placeholder it starts with. Nothing is shown when counterInformation is null.
     */
    internal fun showDialogConfirm(
        counterInformation: CounterInformationModel?,
        counterID: String,
        isUnitShare: Boolean = false,
        tradeInfoModel: TradeInfoModel? = mTradeTicketViewModel.mTradeTicketInfoLiveData.value
    ) {
        // The placeholder instance is replaced before the callback can run.
        var dialogConfirmTradeTicket = DialogConfirmTradeTicket()
        counterInformation ?: return
        dialogConfirmTradeTicket = DialogConfirmTradeTicket.newInstance(
            tradeInfoModel,
            ETypeDataSettingConfig.UsPtpInfo,
            counterInformation,
            isUnitShare,
            callBack = {
                showDialogConfirmResult(
                    isUnitShare = isUnitShare,
                    tradeTicketSGScreen = this,
                    counterID = counterID,
                    counterInformation = counterInformation,
                    dialogConfirmTradeTicket = dialogConfirmTradeTicket,
                    tradeInfoEvent = it
                )
            },
            onClickHere = { url ->
                context?.let { context ->
                    context.openBrowser(url)
                }
            }
        )
        // Shown in the child fragment manager, so it is tied to this fragment.
        dialogConfirmTradeTicket.show(
            childFragmentManager,
            TRADE_TICKET_DIALOG
        )
    }

    /**
     * Confirm callback of the order confirm dialog, run with the dialog built by showDialogConfirm.
     */
    private fun showDialogConfirmResult(
        isUnitShare: Boolean,
        tradeTicketSGScreen: TradeTicketSGScreen,
        counterID: String,
        counterInformation: CounterInformationModel,
        dialogConfirmTradeTicket: DialogConfirmTradeTicket,
        tradeInfoEvent: TradeInfoEvent?
    ) {
        // TradeTicketSGScreenConfirmEvent takes the dialog wrapped in an ObjectRef; it is filled
        // before the event is invoked at once.
        val dialogConfirm = Ref.ObjectRef<DialogConfirmTradeTicket>()
        dialogConfirm.element = dialogConfirmTradeTicket
        TradeTicketSGScreenConfirmEvent(isUnitShare, tradeTicketSGScreen, counterID, counterInformation, dialogConfirm)
            .invoke(tradeInfoEvent)
    }

    /**
     * errorMsg is the first listed error, or msg when the list is null or empty. Example: errors A
     * and B show A for code -1 but "A\nB" in the default branch. Code -334 shows the warnings
     * joined by newlines with a confirm button, passing !isUnitShare to the alert. Code -351
     * offers navigation to the fractional opt-in screen. Code -349 shows nothing. A null error
     * reaches the default branch with a null message.
     */
    private fun handelEventOnNonSuccess(
        error: ValidateOrderModel?,
        counterInfor: CounterInformationModel?,
        isPTPCounter: Boolean,
        counterID: String,
        isUnitShare: Boolean = false
    ) {
        val errors = error?.errors ?: emptyList()
        val errorMsg = if (errors.isEmpty()) error?.msg else errors[0]
        when (error?.code) {
            -1 -> {
                dialogGlobal = context?.showAlertDialog(errorMsg)

            }

            -334 -> {
                dialogGlobal = context?.showAlertDialog(
                    error?.warnings?.joinToString("\n"),
                    getString(R.string.confirmLabel),
                    !isUnitShare,
                    callBack = HandelEventOnNonSuccessAction(
                        isUnitShare,
                        this,
                        counterInfor,
                        counterID
                    )
                )
            }


            -351 -> {
                context?.showDialogNotification(
                    getString(R.string.fractional_opt_in_title),
                    positiveButtonText = getString(R.string.opt_in),
                    message = getString(R.string.fractional_opt_in_message),
                    positiveCallback = {
                        findNavController().navigateWithAnim(
                            R.id.toFractionalShareOptInScreen
                        )
                    }
                )
            }

            // don't show any dialog
            -349 -> {}

            else -> {
                // Codes reported by isMainAPIError show no alert here.
                error?.code?.let { if (it.isMainAPIError()) return }
                dialogGlobal = context?.showAlertDialog(
                    if (errors.isEmpty()) error?.msg else errors.joinToString(
                        "\n"
                    )
                )
            }
        }
    }

    /**
     * The lambdas are evaluated once each. errorMessage wins when non-empty, else message. A null
     * code returns, and only code -1 shows an alert; every other code shows nothing.
     */
    private fun handleNonSuccess(
        errorCode: () -> Int?,
        message: () -> String?,
        errorMessage: () -> String?
    ) {
        val messageText = message()
        val errorMsgText = errorMessage()

        val errorMsg = if (errorMsgText.isNullOrEmpty()) messageText else errorMsgText

        // Call the provided errorCode lambda to get the actual error code
        val actualErrorCode = errorCode() ?: return

        when (actualErrorCode) {
            -1 -> {
                dialogGlobal = context?.showAlertDialog(errorMsg)
            }
        }
    }


    /**
     * Reads the unit share form straight from the limit tab's binding: the limit price and
     * quantity from their edit fields, currency and payment as text and value of the checked
     * option, and the switch as the force key. A null binding validates nothing.
     */
    private fun validateWithUnitShare(
        context: Context,
        isPTPCounter: Boolean,
        mTabLimitScreenBinding: FragmentTabTicketScreenBinding?,
        counterID: String
    ) {
        mTabLimitScreenBinding?.let { binding ->
            val counterInfor =
                mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.value
            val triggerPrice = binding.iclLimitPrice.edtTriggerPrice.text.toString()
            val quantity = binding.iclQuantity.edtTriggerPrice.text.toString()

            val currenCy = binding.iclCurrency.getValueOfView().run {
                MapModel(first, second)
            }
            val payMent = binding.iclPayment.getValueOfView().run {
                MapModel(first, second)
            }

            val timeInForce = binding.iclTimeInForce.getValueOfView().run {
                // The shown label is compared with each localized mode string; a label matching
                // neither gives a null time in force.
                when (first) {
                    context.getString(TimeInForceLimitUnitShare.FOK.mode) -> TimeInForceLimitUnitShare.FOK.value

                    context.getString(TimeInForceLimitUnitShare.DAY.mode) -> TimeInForceLimitUnitShare.DAY.value

                    else -> null
                }
            }

            val isForceKey =
                if (binding.swForceKey.isChecked) TradeTicketForceKey.TRUE.type
                else TradeTicketForceKey.FALSE.type

            val pin = binding.edtEnterPassword.text.toString()
            mTradeTicketViewModel.setValidateSGUnitShare(
                binding = binding,
                counterID = counterID,
                context = context,
                action = getLimitOrder(),
                orderType = mOrderType,
                limitPrice = triggerPrice,
                quantity = quantity,
                settlementCurrency = currenCy,
                payment = payMent,
                timeInForce = timeInForce,
                forceKey = isForceKey,
                password = pin,
                onNonSuccess = { result ->
                    handelEventOnNonSuccess(
                        error = result,
                        counterInfor,
                        isPTPCounter,
                        counterID,
                        true
                    )
                },
                { showDialogConfirm(counterInfor, counterID, true) }
            )
        }
    }

    // Returns the text and value of the checked option; the text is "null" when none is checked
    private fun LayoutFundSourceBinding.getValueOfView(): Pair<String, String> {
        val checkView = this.llContentEQ.children.firstOrNull { value ->
            value is CustomMaterialToggleButton && value.isChecked
        }
        // Binding the checked child assumes it is the root of the item layout whose text view
        // carries the value.
        val activeButton = checkView?.let { ItemChildTradeTicketBinding.bind(it) }
        val text = activeButton?.tvItemChildTradeTicket?.text.toString()
        return Pair(
            text,
            activeButton?.tvItemChildTradeTicket?.value ?: text
        )
    }

    /**
     * Submits the order. On success the confirm dialog's window is hidden, the event logged and
     * the orders screen opened. A whole-share result picks its message from the action argument;
     * any other result goes through goToFractionalOrderSuccessScreen, which reads the checked
     * toggle instead. Short sell gets the sell message either way.
     */
    internal fun handleConfirmDialog(
        counterID: String,
        counterInfor: CounterInformationModel,
        tradeInfor: TradeInfoEvent,
        action: Int,
        orderType: CharSequence,
        dialogConfirmTradeTicket: DialogConfirmTradeTicket
    ) {
        activity?.let {
            mTradeTicketViewModel.submitOrder(
                it,
                counterID,
                action,
                isPreMarket = counterInfor.isShowPremarket(),
                orderType = orderType.toString(),
                onNonSuccess = { errorMsg ->
                    handleNonSuccess(
                        errorCode = { errorMsg.code },
                        message = { errorMsg.msg },
                        errorMessage = { errorMsg.errors?.firstOrNull()?.toString() }
                    )
                }, {
                    // The connection failure alert is shown only while the fragment has a context.
                    context?.let { context ->
                        context.showAlertDialog(
                            context.getString(R.string.wrongConnectToServer),
                            context.getString(R.string.okLabel)
                        )
                    }
                }, {

                    // hide only hides the dialog's window and leaves the dialog fragment in place.
                    dialogConfirmTradeTicket.dialog?.hide()
                    logTradeTicketStockEvent(action, orderType, counterInfor, tradeInfor)

                    if (it == ISubmitOrder.NON_FRACTIONAL_SUCCESSFULLY) {
                        val msg = if (action == TradeTicketAction.ACTION_BUY.type) {
                            activity?.getString(R.string.ORSentForBuy).toString()
                        } else {
                            activity?.getString(R.string.ORSentForSell).toString()
                        }

                        moveToTradeOrderWhenSuccess(msg)
                    } else {
                        goToFractionalOrderSuccessScreen()
                    }
                }
            )
        }
    }

    /**
     * A fractional order has no success screen of its own: like a whole-share order it opens the
     * orders of the trade tab, with the message of its side.
     */
    private fun goToFractionalOrderSuccessScreen() {
        val msg = getString(
            if (getActionTradeTicket() == TradeTicketAction.ACTION_BUY.type) R.string.ORSentForBuy
            else R.string.ORSentForSell
        )
        moveToTradeOrderWhenSuccess(msg)
    }

    /**
     * Shows the risk disclosure form for a pre-market fill-during choice. The choice waits in
     * [bundle] under RDS_FILL_DURING and is applied to the market order tab once the form has been
     * acknowledged.
     */
    internal fun navRiskDisclosureForm(bundle: Bundle) {
        // Returns silently without a context, without a market order tab, or when the stored JSON
        // is missing, since Gson returns null for a null string.
        val context = context ?: return
        val tab = mListFragment.firstOrNull { it is TabMarketOrderScreen } as? TabMarketOrderScreen ?: return
        val state = Gson().fromJson(
            bundle.getString(TabMarketOrderScreen.RDS_FILL_DURING),
            SelectFillDuringDialogState::class.java
        ) ?: return
        // Invoked at once with the non-OTP risk disclosure view type, the first market order tab,
        // and the chosen title and value.
        RiskDisclosureCallback(
            OTP_MARKET.NOT_OTP_RDS.viewType,
            tab,
            context,
            state.title,
            state.value.orEmpty()
        ).invoke()
    }

    /**
     * Posts empty results under KEY_GO_TO_ORDER and KEY_TRADE_TICKET_SUCCESSFULLY on the
     * activity's fragment manager, flags the trade success, opens the stock orders and shows a
     * snackbar on this screen's root, with an empty text for a null message.
     */
    internal fun moveToTradeOrderWhenSuccess(msg: String?) {

        activity?.supportFragmentManager?.setFragmentResult(
            KEY_GO_TO_ORDER,
            bundleOf()
        )
        activity?.supportFragmentManager?.setFragmentResult(
            KEY_TRADE_TICKET_SUCCESSFULLY,
            bundleOf()
        )
        mTradeAndAccountShareViewModel.updateTradeSuccess(true)
        goToOrderTradeScreen("STOCK")

        mTradeTicketSGScreenBinding?.root?.let { viewContainer ->
            showSnackBarTrade(
                layoutInflater,
                msg.orEmpty(),
                viewContainer
            )
        }

    }

    /**
     * Logs only limit, stop limit and limit-if-touch orders. Limit orders use params; the others
     * use paramsStopLimit. Missing fields become "". The price reads limit price then currency
     * name in brackets, so a null currency shows "(null)". Any action and order type pair not
     * listed logs nothing; the second service receives only the counter name, "-" when null.
     */
    internal fun logTradeTicketStockEvent(
        action: Int,
        orderType: CharSequence?,
        counterInfor: CounterInformationModel,
        tradeInfor: TradeInfoEvent?
    ) {

        if ((orderType == OrderTypeTradeTicket.LIMIT_ORDER.type) ||
            (orderType == OrderTypeTradeTicket.STOP_LIMIT.type) ||
            (orderType == OrderTypeTradeTicket.LIMIT_IF_TOUCH.type)
        ) {
            val params = bundleOf(
                "counter_name" to (counterInfor.counterName ?: ""),
                "price" to (tradeInfor?.run {
                    "$limitPrice (${currency?.name})"
                } ?: ""),
                "qty" to (tradeInfor?.quantity ?: ""),
                "order_type" to (tradeInfor?.orderType ?: ""),
                "payment_type" to (tradeInfor?.paymentType?.name ?: ""),
                "settlement_ccy" to (tradeInfor?.currency?.name ?: ""),
                "validity" to (tradeInfor?.validity?.name ?: "")
            )

            val paramsStopLimit = bundleOf(
                "counter_name" to (counterInfor.counterName ?: ""),
                "trigger_price" to (tradeInfor?.run {
                    "$triggerPrice (${currency?.name})"
                } ?: ""),
                "trigger_based_on" to (tradeInfor?.triggerPriceType ?: ""),
                "order_type" to (tradeInfor?.orderType ?: ""),
                "limit_price" to (tradeInfor?.run {
                    "$limitPrice (${currency?.name})"
                } ?: ""),
                "qty" to (tradeInfor?.quantity ?: ""),
                "payment_type" to (tradeInfor?.paymentType?.name ?: ""),
                "settlement_ccy" to (tradeInfor?.currency?.name ?: ""),
                "validity" to (tradeInfor?.validity?.name ?: "")
            )

            when {
                action == TradeTicketAction.ACTION_SHORT_SELL.type && orderType == OrderTypeTradeTicket.LIMIT_ORDER.type -> {
                    FirebaseExt.logEvent("tt_limit_ssell_cfm", params)
                    val paramsAppsFlyer =
                        hashMapOf("counter_name" to (counterInfor.counterName
                            ?: "-"))
                    AppsflyerManager.sendEvent(
                        context, "tt_limit_ssell_cfm", paramsAppsFlyer
                    )
                }

                action == TradeTicketAction.ACTION_SELL.type && orderType == OrderTypeTradeTicket.LIMIT_ORDER.type -> {
                    FirebaseExt.logEvent("tt_limit_sell_cfm", params)
                    val paramsAppsFlyer =
                        hashMapOf("counter_name" to (counterInfor.counterName
                            ?: "-"))
                    AppsflyerManager.sendEvent(
                        context, "tt_limit_sell_cfm", paramsAppsFlyer
                    )
                }

                action == TradeTicketAction.ACTION_SHORT_SELL.type && orderType == OrderTypeTradeTicket.STOP_LIMIT.type -> {
                    FirebaseExt.logEvent("tt_stoplimit_ssell_cfm", paramsStopLimit)
                    val paramsAppsFlyer =
                        hashMapOf("counter_name" to (counterInfor.counterName
                            ?: "-"))
                    AppsflyerManager.sendEvent(
                        context, "tt_stoplimit_ssell_cfm", paramsAppsFlyer
                    )
                }

                action == TradeTicketAction.ACTION_SELL.type && orderType == OrderTypeTradeTicket.STOP_LIMIT.type -> {
                    FirebaseExt.logEvent("tt_stop_limit_sell_cfm", paramsStopLimit)
                    val paramsAppsFlyer =
                        hashMapOf("counter_name" to (counterInfor.counterName
                            ?: "-"))
                    AppsflyerManager.sendEvent(
                        context, "tt_stoplimit_sell_cfm", paramsAppsFlyer
                    )

                }

                action == TradeTicketAction.ACTION_SHORT_SELL.type && orderType == OrderTypeTradeTicket.LIMIT_IF_TOUCH.type -> {
                    FirebaseExt.logEvent("tt_limitif_ssell_cfm", paramsStopLimit)
                    val paramsAppsFlyer =
                        hashMapOf("counter_name" to (counterInfor.counterName
                            ?: "-"))
                    AppsflyerManager.sendEvent(
                        context, "tt_limitif_ssell_cfm", paramsAppsFlyer
                    )
                }

                action == TradeTicketAction.ACTION_SELL.type && orderType == OrderTypeTradeTicket.LIMIT_IF_TOUCH.type -> {
                    FirebaseExt.logEvent("tt_limitif_sell_cfm", paramsStopLimit)
                    val paramsAppsFlyer =
                        hashMapOf("counter_name" to (counterInfor.counterName
                            ?: "-"))
                    AppsflyerManager.sendEvent(
                        context, "tt_limitif_sell_cfm", paramsAppsFlyer
                    )
                }

                action == TradeTicketAction.ACTION_BUY.type && orderType == OrderTypeTradeTicket.LIMIT_ORDER.type -> {
                    FirebaseExt.logEvent("tt_limit_buy_cfm", params)
                    val paramsAppsFlyer =
                        hashMapOf("counter_name" to (counterInfor.counterName
                            ?: "-"))
                    AppsflyerManager.sendEvent(
                        context, "tt_limit_buy_cfm", paramsAppsFlyer
                    )
                }

                action == TradeTicketAction.ACTION_BUY.type && orderType == OrderTypeTradeTicket.STOP_LIMIT.type -> {
                    FirebaseExt.logEvent("tt_stoplimit_buy_cfm", paramsStopLimit)
                    val paramsAppsFlyer =
                        hashMapOf("counter_name" to (counterInfor.counterName
                            ?: "-"))
                    AppsflyerManager.sendEvent(
                        context, "tt_stoplimit_buy_cfm", paramsAppsFlyer
                    )
                }

                action == TradeTicketAction.ACTION_BUY.type && orderType == OrderTypeTradeTicket.LIMIT_IF_TOUCH.type -> {
                    FirebaseExt.logEvent("tt_limitIf_buy_cfm", paramsStopLimit)
                    val paramsAppsFlyer =
                        hashMapOf("counter_name" to (counterInfor.counterName
                            ?: "-"))
                    AppsflyerManager.sendEvent(
                        context, "tt_limitIf_buy_cfm", paramsAppsFlyer
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses the last alert stored by the error handlers so it does not outlive the view.
        dialogGlobal?.dismiss()
    }

    /**
     * Lazy, so initViewPaper removes and re-adds the same listener instance each time.
     */
    private val onTabSelected: TabLayout.OnTabSelectedListener by lazy {
        TabSelectedListener(this)
    }

    private val onPageChange by lazy { PageChangeListener(this) }
    /**
     * Sets the adapter, disables swiping and attaches titles without tooltips, all only when tabs
     * exist. The first call stores the starting index: an order type from the arguments maps to
     * its tab position, otherwise sortTypeUS, which is 0 unless a US market supports market
     * orders. The posted block detaches the listeners while it selects that tab, so the
     * programmatic selection does not trigger them, and needs the stored index to lie within
     * mListFragment.
     */
    private fun initViewPaper() {
        mTradeTicketSGScreenBinding?.apply {
            tabLayoutTradeTicketSG.setFontForTab()
            if (mListFragment.size > 0) {
                val adapter = ViewPagerAdapter(this@TradeTicketSGScreen)
                adapter.setListFragment(mListFragment)
                pagerTradeTicketSG.setFixedAdapter(adapter)
                pagerTradeTicketSG.isUserInputEnabled = false
                pagerTradeTicketSG.registerOnPageChangeCallbackNeedCalculateHeight(mListFragment)
            }

            if (mListFragment.isNotEmpty()) {
                TabLayoutMediator(
                    tabLayoutTradeTicketSG,
                    pagerTradeTicketSG
                ) { tab, position ->
                    tab.text = mListFragmentTitle[position]
                    TooltipCompat.setTooltipText(tab.view, null)
                }.attach()
            }

            if (!isInitTab) {
                isInitTab = true
                var sortTypeUS = 0
                if (mMarket == "US") {
                    val isMarketOrderTypeSupport =
                        mTradeTicketViewModel.mTradeSettingLiveData.value?.firstOrNull { it.market == "US" }?.orderTypes?.firstOrNull {
                            it.value == OrderTypeTradeTicket.MARKET_ORDER.type
                        }
                    if (isMarketOrderTypeSupport != null) {
                        // A missing sort type for the limit order counts as 0.
                        sortTypeUS = OrderTypeSequenceTBS.LIMIT_ORDER.value.sortType ?: 0
                    }
                }

                // A non-empty order type in the arguments becomes its position among the built
                // tabs. A missing, empty or unmatched value falls back to sortTypeUS.
                val orderTypeFromArgs = arguments?.getString(KEY_MOVE_TO_TRADE_TICKET_ORDER_TYPE, "").getTabOrderTypeFromArgs() ?: sortTypeUS
                mTradeTicketViewModel.tabOrderIndexState = orderTypeFromArgs
            }

            pagerTradeTicketSG.post {
                tabLayoutTradeTicketSG.apply {
                    removeOnTabSelectedListener(onTabSelected)
                    pagerTradeTicketSG.unregisterOnPageChangeCallback(onPageChange)
                    // The order tab view model is told which order type the starting tab holds.
                    when (val fragmentTab = mListFragment[mTradeTicketViewModel.tabOrderIndexState]) {
                        is TabMarketOrderScreen -> orderTabViewModel.currentOrderTab = fragmentTab.orderType
                        is TabLimitScreen -> orderTabViewModel.currentOrderTab = fragmentTab.orderType
                    }

                    pagerTradeTicketSG.setCurrentItem(
                        mTradeTicketViewModel.tabOrderIndexState,
                        false
                    )
                    // Rebuilds the place button for the starting tab without refilling the price.
                    changeStatePalace(false)
                    addOnTabSelectedListener(onTabSelected)
                    pagerTradeTicketSG.registerOnPageChangeCallback(onPageChange)
                }
            }
        }
    }

    /**
     * Appends one limit tab per order type. Only the limit unit share type gets isUnitShare, taken
     * from ticket info and false when that is null. The tooltip action gets this binding and
     * screen.
     */
    private fun setListFragment(context: Context, orderTypeWithMarket: List<OrderTypeTrade>) {
        mTradeTicketSGScreenBinding?.apply {
            orderTypeWithMarket.forEach {
                mListFragment.add(
                    TabLimitScreen.newInstance(
                        tab = it.value.orEmpty(),
                        market = mMarket.orEmpty(),
                        valueTypeOrder = it.value.orEmpty(),
                        isUnitShare = if (it.value == OrderTypeTradeTicket.LIMIT_UNIT_SHARE.type) (mTradeTicketViewModel.mTradeTicketInfoLiveData.value?.isUnitShare
                            ?: false) else false,
                        tradeTicketType = getTradeTypeTicket(),
                        SetListFragmentTooltipAction(this, this@TradeTicketSGScreen)
                    )
                )
                mListFragmentTitle.add(it.name.getMarketOrderDisplay(context) ?: "")
                mListFragmentKey.add(it.value ?: "")
            }
        }
    }

    /**
     * Returns null for a null or empty receiver, or when no built tab has this key. A -1
     * from indexOfFirst is mapped to null by the takeIf.
     */
    private fun String?.getTabOrderTypeFromArgs(): Int? {
        if (this.isNullOrEmpty()) return null
        return mListFragmentKey.indexOfFirst { it == this }.takeIf { it >= 0 }
    }

    /**
     * CPF and SRS show their note only when ticket info has that payment; when it lacks it, the
     * note is left as it was. Any other payment hides the note.
     */
    fun restorePaymentType(
        tradeInfoModel: TradeInfoModel?,
        paymentText: String,
        layoutItemNotePaymentType: FrameLayout,
        itemNoteTextView: TextView
    ) {
        when (paymentText) {
            "CPF" -> {
                if (tradeInfoModel?.hasCPF == true) {
                    showCPFAndSRSNote(
                        true,
                        tradeInfoModel.cpfNote ?: "",
                        layoutItemNotePaymentType,
                        itemNoteTextView
                    )
                }
            }

            "SRS" -> {
                if (tradeInfoModel?.hasSRS == true) {
                    showCPFAndSRSNote(
                        true,
                        tradeInfoModel.srsNote ?: "",
                        layoutItemNotePaymentType,
                        itemNoteTextView
                    )
                }
            }

            else -> showCPFAndSRSNote(false, "", layoutItemNotePaymentType, itemNoteTextView)
        }
    }

    /**
     * A payment change goes through onClickedPaymentType with setCheckPayment as its callback, and
     * nothing happens when ticket info is null. A settlement currency change is checked at once.
     */
    fun onClickPaymentTypeView(
        isSettlementCurrency: Boolean,
        tradeInfoModel: TradeInfoModel?,
        paymentModel: PayMentModel,
        layout: LayoutFundSourceBinding,
        view: View,
        layoutItemNotePaymentType: FrameLayout,
        tvNoteContent: TextView
    ) {
        if (!isSettlementCurrency) {
            tradeInfoModel?.let { tradeInfo ->
                (this as? BaseTradeTicket)?.let { ticket ->
                    ticket.onClickedPaymentType(
                        paymentModel,
                        tradeInfo,
                        { ticket.setCheckPayment(layout, view) },
                        layoutItemNotePaymentType,
                        tvNoteContent
                    )
                }
            }
        } else {
            setCheckPayment(layout, view)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Every later binding use goes through a safe call and becomes a no-op.
        mTradeTicketSGScreenBinding = null
    }

    fun getHeightTradeTicketBottom(): Int {
        // measuredHeight is 0 before the bottom bar is measured, and 0 is also returned without a
        // binding.
        return mTradeTicketSGScreenBinding?.ctContentTradeTicketBottom?.measuredHeight ?: 0
    }

}

/** The fund-currency row is highlighted while the account holds funds in that currency. */
private fun View.setBackGroundFundCurrency(fragment: Fragment, hasFund: Boolean) {
    setCurrencyRowHighlight(fragment, hasFund)
}

/** The buying-currency row is highlighted while that currency can be bought with. */
private fun View.setBackGroundBuyingCurrency(fragment: Fragment, hasBuy: Boolean) {
    setCurrencyRowHighlight(fragment, hasBuy)
}

/**
 * Without a context the background stays as it is; otherwise the row gets the highlight colour or
 * a transparent background.
 */
private fun View.setCurrencyRowHighlight(fragment: Fragment, isHighlighted: Boolean) {
    val context = fragment.context ?: return
    setBackgroundColor(
        if (isHighlighted) ContextCompat.getColor(context, R.color.colorHighLight)
        else android.graphics.Color.TRANSPARENT
    )
}
