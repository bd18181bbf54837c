/*
 * Drives the FX order ticket: it loads counter detail, trade info and the trading account, then
 * builds one TabLimitFXScreen page per order type that the server returns, with a tab for each.
 * The Buy and Sell toggles are kept opposite to each other, and each change relabels and recolours
 * the place button. Pressing that button resolves the current tab's title to an order type, asks
 * TradeTicketViewModel to validate the inputs, and on success shows a confirmation dialog.
 * Confirming submits the order through the RED_FX path or the other path, logs analytics, and
 * moves to the order screen. The price stream connects in onResume and when counter info arrives,
 * and disconnects in onPause.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketFX

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Checkable
import androidx.appcompat.widget.TooltipCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.NameScreenToSearch
import com.fenlaza.pmobile3.constant.ProductAccessType
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.TradeTicketAction
import com.fenlaza.pmobile3.constant.TypeTabTradeFX
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.FragmentTradeTicketSGScreenBinding
import com.fenlaza.pmobile3.extensions.getBackgroundProductIcon
import com.fenlaza.pmobile3.extensions.getMarketOrderDisplay
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.removeBreakLineAndSpaces
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.extensions.setFontForTab
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.setSoftInputModeWithNoChangeColorStatusBar
import com.fenlaza.pmobile3.extensions.showDelayIndicator
import com.fenlaza.pmobile3.extensions.showShimmerHeader
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.model.responseapimodel.DataFX
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogConfirmTradeFX
import com.fenlaza.pmobile3.ui.common.showSnackBarTrade
import com.fenlaza.pmobile3.ui.customview.radiomaterial.FlowLayout
import com.fenlaza.pmobile3.ui.customview.ViewPager2ViewHeightAnimator
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.BaseTradeTicket
import com.fenlaza.pmobile3.ui.screens.watchlists.productaccesstabs.fx.TopPriceDetailCounterFX
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeAndAccountShareViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.CounterDetailQuotesShareViewModel

/**
 * A trade ticket fragment for FX counters that also listens to the Buy/Sell FlowLayout toggles.
 */
class TradeTicketFXScreen : BaseTradeTicket(), FlowLayout.OnCheckedChangeListener {
    private var mMarket: String? = null
    /**
     * This holds the uppercased title of the selected tab and is used in the place button label.
     * It is only assigned in onPageSelected, so changeStatePalace reads it only after the title
     * list is filled.
     */
    private lateinit var mCurrentTitle: String
    var binding: FragmentTradeTicketSGScreenBinding? = null
    /**
     * This list and mListFragmentTitle are parallel, so index i in the title list names fragment
     * i. Both are indexed by the pager's currentItem.
     */
    var mListFragment: ArrayList<BaseFragment> = ArrayList()
    var mListFragmentTitle: ArrayList<String> = ArrayList()
    var mCounterID: String? = null

    private val mCounterDetailQuotesShareViewModel: CounterDetailQuotesShareViewModel by viewModels()
    /**
     * Starts as LIMIT and is only updated from the current tab title in getOrderTypeWithMarket
     * when the place button is pressed. Validation, analytics and Mambo all read it after that
     * point.
     */
    private var mOrderType: Int = TypeTabTradeFX.LIMIT.value

    private var mProduct: String? = null

    /**
     * This view model is scoped to the nav_trade_ticket_fx graph, so other destinations in that
     * graph share the same trade info, account and validation state.
     */
    private val mTradeTicketViewModel: TradeTicketViewModel by navGraphViewModels(R.id.nav_trade_ticket_fx)
    private val mTradeAndAccountShareViewModel: TradeAndAccountShareViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    private val mMamboViewModel: MamboViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This trace is stopped when the first trade ticket info reaches the observer in
        // initObservers.
        FirebasePerformanceManager.createAndStartTracePerformance("[screen_loading][Forex]trade_ticket_screen")
    }

    /**
     * Each request needs a counter ID. Counter detail and order types also need a PRODUCT
     * argument, but the account request goes out whenever a counter ID exists.
     */
    override fun loadData() {
        super.loadData()
        activity?.let { activity ->
            mCounterID?.let { counterID ->
                // Counter detail and trade info are only requested when the product is known
                arguments?.getString("PRODUCT")?.let { productFX ->
                    if (productFX == ProductFlag.MINI_FX.nameID.product) {
                        // Mini FX uses its own detail and trade info endpoints, and it does not
                        // drive the header shimmer the way the other branch does.
                        mCounterDetailQuotesShareViewModel.getCounterInfoMiniFXDetail(activity, counterID, 1, false)
                        mTradeTicketViewModel.getTradeInfoTicketMiniFX(activity, counterID, false,
                            { showShimmerLoading(it) },
                            {})
                    } else {
                        mCounterDetailQuotesShareViewModel.getCounterInfoFXDetail(activity, counterID, 1, false,
                            { binding?.iclLayoutHeaderTradeTicket?.showShimmerHeader(it) })
                        mTradeTicketViewModel.getTradeInfoTicketFX(activity, counterID, false,
                            { showShimmerLoading(it) },
                            {})
                    }
                }
                // The account is read later as accountNo during validation.
                mTradeTicketViewModel.getAccountTradeTicketFX(activity, false)
            }
        }
    }

    /**
     * While loading, the shimmer is shown and both the bottom bar and the scroll content are
     * hidden. When loading ends, these states are reversed.
     */
    private fun showShimmerLoading(isShow: Boolean) {
        binding?.let {
            it.layoutShimmer.root.setShowShimmer(isShow)
            it.ctContentTradeTicketBottom.isVisible = !isShow
            it.scrollTradeTicket.isVisible = !isShow
        }
    }


    /**
     * Returns true when Buy is checked, and also when the binding is gone.
     */
    fun getSelectOrderType(): Boolean {
        return binding?.tvBuy?.isChecked ?: true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The resize mode is applied in both onCreate and onCreateView, and onDestroyView resets
        // it.
        activity?.window?.setSoftInputModeWithNoChangeColorStatusBar(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Missing keys default to an empty string, so mCounterID is null only when there are no
        // arguments at all.
        mCounterID = arguments?.getString("COUNTER_ID", "")
        mMarket = arguments?.getString("MARKET", "")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mProduct = arguments?.getString("PRODUCT")
        activity?.window?.setSoftInputModeWithNoChangeColorStatusBar(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding = FragmentTradeTicketSGScreenBinding.inflate(inflater)
        return binding?.root
    }

    /**
     * The listeners are registered before the Buy/Sell state is set in initViewFX, so that initial
     * setting goes through onCheckedChanged.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        initPageChange()
        initObservers()
        initViewFX()
    }

    private fun initPageChange() {
        binding?.pagerTradeTicketSG?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // This keeps the place button label in step with the tab. For example, a selected
                // "Limit" tab gives the argument "LIMIT" to PlaceBuyLabel.
                mCurrentTitle = mListFragmentTitle[position].uppercase()
                changeStatePalace()
            }
        })
    }

    /**
     * Informs the view model of the buy/sell side and restyles the place button. Nothing is done
     * until tabs exist, because mCurrentTitle is not set before then. If neither toggle is
     * checked, the button keeps its previous state.
     */
    fun changeStatePalace() {
        binding?.let {
            if (mListFragmentTitle.isNotEmpty()) {
                if (it.tvBuy.isChecked) {
                    mTradeTicketViewModel.setActionBuySell(true)
                    val orderLimitName = getString(R.string.PlaceBuyLabel, mCurrentTitle)
                    changeBottomOrder(orderLimitName, R.drawable.border_buy)
                } else if (it.tvSell.isChecked) {
                    mTradeTicketViewModel.setActionBuySell(false)
                    val orderLimitName = getString(R.string.PlaceSellLabel, mCurrentTitle)
                    changeBottomOrder(orderLimitName, R.drawable.border_place_sell)
                }
            }
        }
    }

    private fun changeBottomOrder(orderLimitName: String, drawableID: Int) {
        binding?.tvPlaceBuySell?.let {
            it.text = orderLimitName
            it.setBackgroundResource(drawableID)
        }
    }

    private fun initObservers() {
        binding?.let {
            // INVISIBLE keeps the estimated total's layout space while it is hidden.
            it.layoutEstimatedTotal.root.visibility = View.INVISIBLE
            // Only the first DataFX entry of the response is shown in the header.
            mCounterDetailQuotesShareViewModel.mCounterInForDetailFX.observe(viewLifecycleOwner) { detailFXModel ->
                initCounterInfoFX(detailFXModel.data?.firstOrNull())
            }
            // Order types turn into tabs. The size guard stops repeated emissions from adding
            // pages again once the list has as many entries as orderTypes. Entries with a null id
            // are skipped and do not get a title, which keeps the two lists aligned.
            mTradeTicketViewModel.mTradeTicketInfoFuturesLiveData.observe(viewLifecycleOwner) {
                FirebasePerformanceManager.stopTracePerformance("[screen_loading][Forex]trade_ticket_screen")
                val context = context ?: return@observe
                it?.data?.orderTypes?.let { orderTypes ->
                    orderTypes.forEach { order ->
                        if (mListFragment.size < orderTypes.size) {
                            order.id?.let { id ->
                                mListFragment.add(TabLimitFXScreen.newInstance(id))
                                mListFragmentTitle.add(getMarketOrderDisplay(order.display, context) ?: "")
                            }
                        }
                    }
                }
                // This is called on every emission, including one with no order types. In that
                // case only the tab font and the deferred selection run.
                initViewPaper()
            }
            // The price stream connects as soon as counter information arrives. onResume repeats
            // this from the cached value after a pause.
            mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.observe(viewLifecycleOwner) {
                it?.let { counterInformationModel ->
                    initConnectPMP(counterInformationModel)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with initConnectPMP in onResume and in the counter information observer, so the
        // stream runs only while the screen is in the foreground.
        mMarketPMPUtilVM.disconnectToPMP()
    }

    override fun onResume() {
        super.onResume()
        // Marks the screen as sensitive each time it resumes.
        isSensitivePage = true
        mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.value?.let {
            initConnectPMP(it)
        }
    }

    /**
     * Builds the pager and tabs from the parallel lists. After layout it jumps to the tab whose
     * title equals LIMIT's nameType.
     */
    fun initViewPaper() {
        binding?.let {
            it.tabLayoutTradeTicketSG.setFontForTab()
            if (mListFragment.size > 0) {
                val adapter = ViewPagerAdapter(this)
                adapter.setListFragment(mListFragment)
                it.pagerTradeTicketSG.setFixedAdapter(adapter)
                it.pagerTradeTicketSG.apply {
                    // Swiping is disabled, so pages change only through the tabs.
                    isUserInputEnabled = false
                    // Every tab page is kept created, so the current tab's binding can be read by
                    // the place button and by validation.
                    offscreenPageLimit = adapter.itemCount
                }
                TabLayoutMediator(it.tabLayoutTradeTicketSG, it.pagerTradeTicketSG) { tab, position ->
                    tab.text = mListFragmentTitle[position]
                    // A null tooltip removes the long-press tooltip from each tab.
                    TooltipCompat.setTooltipText(tab.view, null)
                }.attach()
            }
            // Posting waits until the mediator and the adapter have laid out, and then selects the
            // tab without animation.
            it.pagerTradeTicketSG.post {
                if (arguments != null) {
                    val index = mListFragmentTitle.indexOf(TypeTabTradeFX.LIMIT.nameType)
                    it.pagerTradeTicketSG.setCurrentItem(index, false)
                }
            }

        }
    }


    /**
     * Fills the header from the first detail entry. With a null entry, the texts and the icon
     * background become null. The delay banner shows only when isDelayIndicator is true, and its
     * subscribe link is always hidden.
     */
    private fun initCounterInfoFX(detailFutures: DataFX?) {
        binding?.let {
            it.iclLayoutHeaderTradeTicket.layoutStockProduct.apply {
                tvStockName.text = detailFutures?.name
                tvProductIcon.text = detailFutures?.productIcon?.removeBreakLineAndSpaces()
                tvProductIcon.background =
                    detailFutures?.product?.let { product -> getBackgroundProductIcon(requireContext(), product) }
                tvSymbol.text = detailFutures?.symbol
                tvSymbol.showDelayIndicator(detailFutures?.isDelayIndicator == true)
            }
            it.iclTradeTicketSGDelayPrice.root.isVisible = detailFutures?.isDelayIndicator == true
            it.iclTradeTicketSGDelayPrice.tvDelayPriceLabelSubscribe.isVisible = false
        }
    }

    private fun initListener() {
        binding?.let {
            it.iclTradeTicketSGDelayPrice.tvDelayPriceLabelSubscribe.setOnClickListener {
                // Passes the current cached counter information, which may still be null if it has
                // not loaded.
                onClickSubscribePrice(mDashBoardViewModel, mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.value)
            }
            it.iclLayoutHeaderTradeTicket.apply {
                ivBackCounterDetail.setOnClickListener {
                    this@TradeTicketFXScreen.activity?.onBackPressedDispatcher?.onBackPressed()
                }
                ivSearchCounterDetail.setOnClickListener {
                    // The product access is set to REG_FX before opening search, so the search
                    // screen sees the FX context.
                    mTradeAndAccountShareViewModel.setCurrentProductAccess(ProductAccessType.REG_FX)
                    findNavController().navigateWithAnim(
                        R.id.toSearchStockCompanies,
                        bundleOf(Pair("NAME_SCREEN", NameScreenToSearch.TRADE_TICKET.nameScreen))
                    )
                }
            }
            it.ctContentTradeTicketBottom.setOnClickListener(this)
            it.viewOverlay.setOnClickListener(this)
            // The order of steps matters here. Focus is dropped from both price inputs first, then
            // mOrderType is set from the current tab, and only then does validation read the
            // inputs and mOrderType.
            it.tvPlaceBuySell.setOnClickListener { _ ->
                (it.pagerTradeTicketSG.adapter as? ViewPagerAdapter)?.getItem(it.pagerTradeTicketSG.currentItem)
                    ?.let { fragment -> fragment as? TabLimitFXScreen }?.mTabLimitScreenBinding
                    ?.apply {
                        iclLimitPrice?.edtTriggerPrice?.clearFocus()
                        iclLimitPriceSecond?.edtTriggerPrice?.clearFocus()
                    }
                getOrderTypeWithMarket()
                setValidationOrderFX()
            }
            it.tvBuy.setOnCheckedChangeListener(this)
            it.tvSell.setOnCheckedChangeListener(this)
        }
    }

    /**
     * Returns the header price fragment, which initViewFX added into frgCounterInfoStock.
     */
    fun getFragmentTopPriceFx(): TopPriceDetailCounterFX? {
        return childFragmentManager.findFragmentById(R.id.frgCounterInfoStock) as? TopPriceDetailCounterFX
    }

    /**
     * Runs validation only when the header price fragment has a binding, at least one tab exists,
     * and the current page is a TabLimitFXScreen. Otherwise it returns without any message. The
     * callback opens DialogConfirmTradeFX, and confirming there leads to
     * handleConfirmDialogCounterFX.
     */
    private fun setValidationOrderFX() {
        val detailFutures = mCounterDetailQuotesShareViewModel.mCounterInForDetailFX.value?.data?.firstOrNull()
        val accountFXCustomerData = mTradeTicketViewModel.mTradeAccountLiveData.value?.data
        activity?.let {
            // This is the same fragment that initViewFX added under FRAGMENT_TOP_COUNTER_FX. Its
            // binding is passed on to validation.
            val mDetailCounterTopPriceFXScreenBinding = (childFragmentManager.findFragmentByTag(FRAGMENT_TOP_COUNTER_FX) as? TopPriceDetailCounterFX)?.mDetailCounterTopPriceFXScreenBinding
                ?: return@let
            binding?.let { binding ->
                val baseFragment = if (mListFragment.size > 0) {
                    (binding.pagerTradeTicketSG.adapter as? ViewPagerAdapter)?.getItem(binding.pagerTradeTicketSG.currentItem)
                } else {
                    // With no tabs there is no page to validate.
                    return@let
                }
                (baseFragment as? TabLimitFXScreen)?.let { fragment ->
                    activity?.let { activity ->
                        val mTabLimitFXScreenBinding = fragment.mTabLimitScreenBinding
                        // The tab title at currentItem, the side from the toggles and mOrderType
                        // from getOrderTypeWithMarket all describe the same tab. This holds
                        // because the titles list is parallel to the pages.
                        this.mTradeTicketViewModel.setValidateFX(
                            mTabLimitFXScreenBinding,
                            mListFragmentTitle[binding.pagerTradeTicketSG.currentItem],
                            activity,
                            accountFXCustomerData?.accountNo ?: "",
                            getActionTradeTicket(),
                            mOrderType,
                            detailFutures?.symbol ?: "",
                            detailFutures?.exchange ?: "",
                            fragment.getValueExpiry(),
                            "",
                            mTabLimitFXScreenBinding?.iclLimitPriceSecond?.edtTriggerPrice?.text.toString()
                            , mProduct ?: "",
                            mDetailCounterTopPriceFXScreenBinding
                        ) {
                            // The dialog gets the page's NAME_TAB_PAGER argument and the value
                            // returned by validation. Its confirm callback hands over the counter
                            // name, with null becoming an empty string.
                            DialogConfirmTradeFX(
                                fragment.arguments?.getInt("NAME_TAB_PAGER"), it,
                                arguments?.getString("PRODUCT") ?: "",
                                mCounterID ?: ""
                            ) { counterName ->
                                handleConfirmDialogCounterFX(counterName.orEmpty())
                            }.show(childFragmentManager, "TRADE_TICKET_DIALOG")
                        }
                    }
                }
            }
        }
    }

    /**
     * Submits the validated order. RED_FX products use submitOrderFX and every other product uses
     * submitOrderFXMN. In both cases, success navigates, shows a snackbar and sends a Mambo submit
     * event. Only the RED_FX branch also sends the placing_trade_futFx event.
     */
    fun handleConfirmDialogCounterFX(counterName: String) {
        val detailFutures = mCounterDetailQuotesShareViewModel.mCounterInForDetailFX.value?.data?.firstOrNull()
        activity?.let { activity ->
            if (mProduct == ProductFlag.RED_FX.nameID.product) {
                // A missing detail entry sends empty symbol and exchange strings.
                mTradeTicketViewModel.submitOrderFX(activity, detailFutures?.symbol ?: "", detailFutures?.exchange ?: "") {
                    setNavSuccess(it, counterName)
                    mMamboViewModel.onMamboSubmit(
                        MamboModel(
                            verb = VerbType.SUBMIT_ORDER.verb,
                            side = when (getActionTradeTicket()) {
                                // getActionTradeTicket only returns the buy type, the SELL_FX type
                                // or 0, so any value other than buy or short sell gets the sell
                                // label.
                                TradeTicketAction.ACTION_BUY.type -> resources.getString(R.string.buyLabel)

                                TradeTicketAction.ACTION_SHORT_SELL.type -> resources.getString(R.string.shortSellLabel)

                                else -> resources.getString(R.string.sellLabel)
                            },
                            orderType = when (mOrderType) {
                                TypeTabTradeFX.LIMIT.value -> TypeTabTradeFX.LIMIT.nameType

                                TypeTabTradeFX.STOP_ON_BID.value -> TypeTabTradeFX.STOP_ON_BID.nameType

                                TypeTabTradeFX.STOP_ON_OFFER.value -> TypeTabTradeFX.STOP_ON_OFFER.nameType

                                TypeTabTradeFX.OCO_STOP_ON_BID.value -> TypeTabTradeFX.OCO_STOP_ON_BID.nameType

                                TypeTabTradeFX.OCO_STOP_ON_OFFER.value -> TypeTabTradeFX.OCO_STOP_ON_OFFER.nameType

                                else -> TypeTabTradeFX.LIMIT.nameType
                            },
                            counterCode = detailFutures?.counterId ?: "",
                            productType = detailFutures?.product.toString()
                        ))
                    AppsflyerManager.sendEvent(context, "placing_trade_futFx", hashMapOf())
                }
            } else {
                // This is the path for products other than RED_FX, such as mini FX. It mirrors the
                // branch above but does not send the placing_trade_futFx event.
                mTradeTicketViewModel.submitOrderFXMN(activity, detailFutures?.symbol ?: "", detailFutures?.exchange ?: "") {
                    setNavSuccess(it, counterName)
                    mMamboViewModel.onMamboSubmit(
                        MamboModel(
                            verb = VerbType.SUBMIT_ORDER.verb,
                            side = when (getActionTradeTicket()) {
                                TradeTicketAction.ACTION_BUY.type -> resources.getString(R.string.buyLabel)

                                TradeTicketAction.ACTION_SHORT_SELL.type -> resources.getString(R.string.shortSellLabel)

                                else -> resources.getString(R.string.sellLabel)
                            },
                            orderType = when (mOrderType) {
                                TypeTabTradeFX.LIMIT.value -> TypeTabTradeFX.LIMIT.nameType

                                TypeTabTradeFX.STOP_ON_BID.value -> TypeTabTradeFX.STOP_ON_BID.nameType

                                TypeTabTradeFX.STOP_ON_OFFER.value -> TypeTabTradeFX.STOP_ON_OFFER.nameType

                                TypeTabTradeFX.OCO_STOP_ON_BID.value -> TypeTabTradeFX.OCO_STOP_ON_BID.nameType

                                TypeTabTradeFX.OCO_STOP_ON_OFFER.value -> TypeTabTradeFX.OCO_STOP_ON_OFFER.nameType

                                else -> TypeTabTradeFX.LIMIT.nameType
                            },
                            counterCode = detailFutures?.counterId ?: "",
                            productType = detailFutures?.product.toString()
                        ))
                }
            }
        }
    }

    /**
     * The event is logged before leaving for the order screen. The snackbar is then shown on this
     * fragment's root with the server message.
     */
    private fun setNavSuccess(msg: String, counterName: String) {
        logTradeTicketFXEvent(getActionTradeTicket(), mOrderType, counterName)
        goToOrderTradeScreen("FUTURE_FX")
        binding?.root?.let { showSnackBarTrade(layoutInflater, msg, it) }
    }

    /**
     * Only limit orders are logged, with one event for SELL_FX and one for buy. A null counter
     * name is recorded as "-". An empty name from the confirm dialog is kept as it is.
     */
    private fun logTradeTicketFXEvent(action: Int, orderType: Int, counterName: String?) {
        when (orderType) {
            TypeTabTradeFX.LIMIT.value -> {
                when (action) {
                    TradeTicketAction.ACTION_SELL_FX.type -> {
                        if (orderType == TypeTabTradeFX.LIMIT.value) {
                            val hashMap = hashMapOf<String, String>()
                            hashMap["counter_name"] = "${counterName ?: "-"}"
                            AppsflyerManager.sendEvent(context, "tt_limit_sell_cfm", hashMap)
                        }
                    }
                    TradeTicketAction.ACTION_BUY.type -> {
                        if (orderType == TypeTabTradeFX.LIMIT.value) {
                            val hashMap = hashMapOf<String, String>()
                            hashMap["counter_name"] = "${counterName ?: "-"}"
                            AppsflyerManager.sendEvent(context, "tt_limit_buy_cfm", hashMap)
                        }
                    }
                }
            }
        }
    }

    /**
     * The Buy toggle wins if both are checked. If neither is checked the result is 0, which the
     * Mambo mapping treats as sell.
     */
    private fun getActionTradeTicket(): Int {
        var action = 0
        binding?.let {
            if (it.tvBuy.isChecked) {
                action = TradeTicketAction.ACTION_BUY.type
            } else if (it.tvSell.isChecked) {
                action = TradeTicketAction.ACTION_SELL_FX.type
            }
        }
        return action
    }

    /**
     * Turns the current tab's display title back into an order type value, and falls back to LIMIT
     * when nothing matches. For example, a title equal to STOP_ON_BID.nameType gives
     * STOP_ON_BID.value. With no tabs, mOrderType keeps its last value.
     */
    private fun getOrderTypeWithMarket() {
        binding?.let { binding ->
            if (mListFragmentTitle.size > 0) {
                val title = mListFragmentTitle[binding.pagerTradeTicketSG.currentItem]
                mOrderType = when (title) {
                    TypeTabTradeFX.LIMIT.nameType -> TypeTabTradeFX.LIMIT.value

                    TypeTabTradeFX.STOP_ON_BID.nameType -> TypeTabTradeFX.STOP_ON_BID.value

                    TypeTabTradeFX.STOP_ON_OFFER.nameType -> TypeTabTradeFX.STOP_ON_OFFER.value

                    TypeTabTradeFX.OCO_STOP_ON_BID.nameType -> TypeTabTradeFX.OCO_STOP_ON_BID.value

                    TypeTabTradeFX.OCO_STOP_ON_OFFER.nameType -> TypeTabTradeFX.OCO_STOP_ON_OFFER.value

                    else -> TypeTabTradeFX.LIMIT.value
                }
            }
        }
    }

    private fun initViewFX() {
        binding?.let {
            // Both toggles share one bold font.
            val typeface = ResourcesCompat.getFont(requireActivity(), R.font.d_din_pro_bold)
            it.tvBuy.binding.tvText.typeface = typeface
            it.tvSell.binding.tvText.typeface = typeface
            val detailHashMap = arguments?.getSerializable("COUNTER_DETAIL_HASH_MAP_BUNDLE") as? HashMap<String, String>
            // The tag check avoids adding a second header fragment when the view is recreated,
            // because the child fragment manager keeps the one it already has.
            if (activity != null && childFragmentManager.findFragmentByTag(FRAGMENT_TOP_COUNTER_FX) == null) {
                childFragmentManager.beginTransaction().add(
                    R.id.frgCounterInfoStock,
                    TopPriceDetailCounterFX.newInstance(
                        mCounterID ?: "",
                        arguments?.getString("PRODUCT") ?: ProductFlag.RED_FX.nameID.product ?: "",
                        detailHashMap
                    ), FRAGMENT_TOP_COUNTER_FX
                ).commit()
            }
            // With arguments present this defaults to true, so the ticket opens on Buy. It is null
            // only when there are no arguments, and then both toggles stay as inflated.
            val positionIsBuy = arguments?.getBoolean("POSITION_DETAIL_IS_BUY", true)
            if (positionIsBuy != null) {
                it.tvBuy.isChecked = positionIsBuy
                it.tvSell.isChecked = positionIsBuy.not()
            }
            // The pager's height follows its pages through this animator.
            ViewPager2ViewHeightAnimator().setViewPager2(it.pagerTradeTicketSG)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Called with no mode, so this resets the resize mode set in onCreate and onCreateView.
        activity?.window?.setSoftInputModeWithNoChangeColorStatusBar()
    }

    /**
     * Keeps Buy and Sell opposite: changing one sets the other to the inverse. It then refreshes
     * the side in the view model and the place button.
     */
    override fun <T> onCheckedChanged(view: T, isChecked: Boolean) where T : View?, T : Checkable? {
        binding?.let {
            if (view == it.tvBuy) {
                it.tvSell.isChecked = !isChecked
            } else if (view == it.tvSell) {
                it.tvBuy.isChecked = !isChecked
            }
            changeStatePalace()
        }
    }

    companion object {
        const val FRAGMENT_TOP_COUNTER_FX = "FRAGMENT_TOP_COUNTER_FX"
        const val TRADE_FX = "TRADE_FX"
    }
}
