/*
 * Shows a Hong Kong trade ticket and walks an order from ticket to submission. loadData requests
 * counter information, ticket info and trade settings, and observers react to each result. Counter
 * info fills the header and connects the price stream. Ticket info enables or dims the buy/sell
 * views. Settings build one order-type tab page per order in a ViewPager2. Buy/sell taps and page
 * changes rebuild the place-order label and reset or keep the shared limit price in
 * orderTabViewModel. Submitting runs the current tab's own validation, then server validation, a
 * confirm dialog, the HK submit call and a tracking event.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradetickethk

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.TooltipCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.navGraphViewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.constant.NameScreenToSearch
import com.fenlaza.pmobile3.constant.ProductAccessType
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.TradeTicketAction
import com.fenlaza.pmobile3.constant.TradeTicketType
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.FragmentTradeTicketHKScreenBinding
import com.fenlaza.pmobile3.extensions.*
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.model.MapModel
import com.fenlaza.pmobile3.model.OrderTypeTrade
import com.fenlaza.pmobile3.model.PayMentModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.model.responseapimodel.ETypeDataSettingConfig
import com.fenlaza.pmobile3.model.responseapimodel.TradeTicketModifyModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogConfirmTBSHK
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.ui.common.showSnackBarTrade
import com.fenlaza.pmobile3.ui.customview.ViewPager2ViewHeightAnimator
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.BaseTradeTicket
import com.fenlaza.pmobile3.ui.screens.watchlists.productaccesstabs.stock.TopPriceDetailCounterST
import com.fenlaza.pmobile3.ui.screens.watchlists.searchcounter.SearchCounterScreen
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import com.fenlaza.pmobile3.viewmodels.trade.OrderTabViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeAndAccountShareViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.CounterDetailQuotesShareViewModel
import java.math.BigDecimal

class TradeTicketHKScreen : BaseTradeTicket() {
    /**
     * Cleared in onDestroyView, and every use goes through a safe call, so a callback that arrives
     * after the view is gone does nothing to the UI.
     */
    private var mBinding: FragmentTradeTicketHKScreenBinding? = null
    /**
     * Scoped to this fragment; its state.limitPrice is the limit price passed to the current tab,
     * and currentOrderTab follows the selected page.
     */
    val orderTabViewModel by viewModels<OrderTabViewModel>()
    /**
     * A missing argument becomes an empty string, so later requests and events never see a null
     * counter id.
     */
    private val mCounterID: String by lazy { arguments?.getString("COUNTER_ID", "") ?: "" }
    private val mMarket: String by lazy { arguments?.getString("MARKET") ?: "" }
    private val mMamboViewModel by activityViewModels<MamboViewModel>()
    /**
     * Fallback price, used only while the top price view still shows empty text.
     */
    private val mLastDonePriceArg: String? by lazy { arguments?.getString("LAST_DONE_PRICE_ARG") }
    /**
     * The safe cast yields null when the bundle entry is absent or is not a HashMap.
     */
    private val mCounterDetailHashmap: HashMap<String, String>? by lazy {
        arguments?.getSerializable("COUNTER_DETAIL_HASH_MAP_BUNDLE") as? HashMap<String, String>
    }
    private val mCounterDetailQuoteVM by viewModels<CounterDetailQuotesShareViewModel>()
    /**
     * Shared by every screen in the HK trade ticket graph, so ticket info and settings outlive
     * this fragment's view.
     */
    private val mTradeTicketShareVM by navGraphViewModels<TradeTicketViewModel>(R.id.nav_graph_trade_ticket_hk)
    private val mTradeAccountShareVM by navGraphViewModels<TradeAndAccountShareViewModel>(R.id.nav_graph_dash_board)
    /**
     * Rebuilt each time trade settings are emitted; index i matches page i of vpgTBS and entry i
     * of orderList.
     */
    private var mListFragment = ArrayList<BaseFragment>()
    /**
     * Saved on every page selection and reapplied when the pager adapter is rebuilt, because the
     * pager itself does not save state.
     */
    private var mCurrentPagePos: Int = 0
    private var mProductType: String? = null
    var mLastDonePrice: String? = null
    /**
     * Holds the latest validation error alert so dismissDialogFromAppsFlyers can close it.
     */
    private var dialogGlobal: Dialog? = null

    // Set on pause so the limit price survives the next page selection
    private var needRestoreLimitPrice: Boolean = false

    companion object {
        private const val FIRST_PAGE = 0
    }

    /**
     * Fires three independent requests whose results arrive only through the LiveData observed in
     * initObserver; nothing is requested while the fragment has no context.
     */
    override fun loadData() {
        super.loadData()
        context?.let {
            mCounterDetailQuoteVM.getCounterInformation(
                context = it,
                counterID = mCounterID,
                onOkDismiss = { activity?.onBackPressedDispatcher?.onBackPressed() },
                callBack = {},
            )
            mTradeTicketShareVM.getTradeTicketInfo(
                context = it,
                counterID = mCounterID,
                callBack = {}
            )
            mTradeTicketShareVM.getTradeSetting(context = it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentTradeTicketHKScreenBinding.inflate(inflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers go first so that no result emitted during setup is missed; listeners are bound
        // before the adapter exists, and pages are wired later when settings arrive.
        initObserver()
        initListener()
        initViews()
    }

    private fun initViews() {
        mBinding?.apply {
            setupTopPriceFragment()
            ViewPager2ViewHeightAnimator().setViewPager2(vpgTBS)
        }
    }

    /**
     * The child fragment manager restores the top price fragment after recreation, so the tag
     * lookup keeps a second copy from being added.
     */
    private fun setupTopPriceFragment() {
        val mFragment =
            childFragmentManager.findFragmentByTag(TopPriceDetailCounterST::class.simpleName)
        // Top price fragment
        if (mFragment == null) {
            val typedTransaction = childFragmentManager.beginTransaction()
            typedTransaction.add(
                R.id.frgCounterInfoHK,
                TopPriceDetailCounterST.newInstance(
                    mCounterID,
                    mCounterDetailHashmap
                ),
                TopPriceDetailCounterST::class.simpleName
            )
            typedTransaction.commit()
        }
    }

    private fun getFragmentTopPriceHK(): TopPriceDetailCounterST? {
        return childFragmentManager.findFragmentById(R.id.frgCounterInfoHK) as? TopPriceDetailCounterST
    }

    /**
     * Uses the big price text from the top price fragment, or the argument price when that text is
     * empty. A limit price already in state wins; otherwise the last done price is used. Example:
     * state null with price "12.34" gives the tab "12.34"; state "10.0" gives the tab "10.0",
     * while mLastDonePrice still becomes "12.34". Nothing happens if both prices are empty or the
     * top fragment is absent.
     */
    fun setupLimitPriceLive() {
        getFragmentTopPriceHK()?.mCounterDetailInfoScreenBinding?.tvBigCounterPrice?.text?.let { currentPrice ->
            val lastDonePrice: CharSequence? =
                if (currentPrice.isEmpty()) mLastDonePriceArg else currentPrice
            if (!lastDonePrice.isNullOrEmpty()) {
                getFragmentTab()?.setupLimitPriceLive(
                    orderTabViewModel.state.limitPrice ?: lastDonePrice.toString()
                )
                mLastDonePrice = lastDonePrice.toString()
            }
        }
    }

    private fun initObserver() {
        mCounterDetailQuoteVM.mCounterInformationModelLivaData.observe(viewLifecycleOwner) {
            // Null emissions are skipped, so the header keeps its previous content.
            if (it == null) return@observe
            initCounterInfo(it)
            // Reads the model from this same LiveData, so it must run after the value is set,
            // which holds inside the observer.
            initConnectPMP()
            mProductType = it.product
        }

        mTradeTicketShareVM.mTradeTicketInfoLiveData.observe(viewLifecycleOwner) {
            setupBuySellAction(it.actions)
        }
        mTradeTicketShareVM.mTradeSettingLiveData.observe(viewLifecycleOwner) {
            // The emitted settings value is not used; the emission only triggers a rebuild of the
            // tabs from orderList.
            setupPageOrderTab()
        }
    }

    private fun initCounterInfo(counterInfo: CounterInformationModel) {
        mBinding?.apply {
            iclTBSHeader.apply {
                layoutStockProduct.apply {
                    tvStockName.text = counterInfo.counterName
                    tvProductIcon.text = counterInfo.productIcon?.removeBreakLineAndSpaces()
                    // The ETF icon string is used as the background key only for ETF counters;
                    // every other counter uses its product string.
                    cvProductIcon.setBackGroundProductIcon(
                        if (counterInfo.productIcon == ProductFlag.ETF.nameID.icon) {
                            counterInfo.productIcon.toString()
                        } else {
                            counterInfo.product.toString()
                        }
                    )
                    tvSymbol.apply {
                        text = counterInfo.market.plus(": ").plus(counterInfo.symbol)
                        showDelayIndicator(counterInfo.isDelayIndicator)
                    }
                }
            }
            iclTradeTicketHKDelayPrice.root.isVisible = counterInfo.isDelayIndicator
            // The subscribe link is shown only when the model reports that a subscription can be
            // offered.
            mBinding?.iclTradeTicketHKDelayPrice?.tvDelayPriceLabelSubscribe?.isVisible =
                counterInfo.isShowSubscription()
        }
    }

    private fun setupPageOrderTab() {
        mBinding?.apply {
            val orders = orderList
            // Each tab receives its order name, order value and the buy/sell action type taken
            // from tradeTicketType at build time.
            mListFragment = ArrayList(orders?.map {
                TabOrderHKOtherFragment.newInstance(
                    it.name.orEmpty(), it.value.orEmpty(), getTradeTypeTicket()
                )
            }.orEmpty())
            val mListTabName = orders?.map { it.name }
            tlMarketTypeTBS.setFontForTab()
            // With an empty order list no adapter or tab mediator is set, and getFragmentTab
            // returns null after that.
            if (mListFragment.isNotEmpty()) {
                vpgTBS.apply {
                    setFixedAdapter(ViewPagerAdapter(this@TradeTicketHKScreen).apply {
                        setListFragment(mListFragment)
                    })
                    // Swiping is disabled, so pages change only through tab taps or
                    // setCurrentItem.
                    isUserInputEnabled = false
                    // Turning off the pager's own state saving leaves mCurrentPagePos as the only
                    // source of the restored position.
                    isSaveEnabled = false
                    setCurrentItem(mCurrentPagePos, false)
                }
                TabLayoutMediator(tlMarketTypeTBS, vpgTBS) { tab, position ->
                    tab.text = mListTabName?.get(position)
                    TooltipCompat.setTooltipText(tab.view, null)
                }.attach()
            }
        }
    }

    /**
     * Re-queries the view model on every read; it is not cached.
     */
    private val orderList: List<OrderTypeTrade>?
        get() = mTradeTicketShareVM.getOrderHKList(mSafeContext, mMarket)

    private fun setupBuySellAction(actions: List<PayMentModel>?) {
        mBinding?.apply {
            // Matches children to actions by position, ignoring case. Example: actions ["Buy"]
            // with views "BUY" and "SELL" leaves BUY enabled and dims SELL, because there is no
            // action at index 1. A child that is not a TextView is compared against the text
            // "null".
            llContentBuySell.children.forEachIndexed { position, view ->
                view.setOpacityEnable(
                    actions?.getOrNull(position)?.text
                        ?.equals((view as? TextView)?.text.toString(), true) == true
                )
            }
        }
    }

    private fun initConnectPMP() {
        // Returns early when counter info has not loaded yet; the observer calls it again once
        // data arrives, which covers onResume running first.
        val quoteData =
            mCounterDetailQuoteVM.mCounterInformationModelLivaData.value ?: return
        initConnectPMP(quoteData)
    }

    private fun initListener() {
        mBinding?.apply {
            iclTradeTicketHKDelayPrice.tvDelayPriceLabelSubscribe.setOnClickListener {
                onClickSubscribePrice(
                    mDashBoardViewModel,
                    mCounterDetailQuoteVM.mCounterInformationModelLivaData.value
                )
            }
            llContentBuySell.children.forEach { view ->
                view.setOnClickListener {
                    // The selection must change before changeStatePalace, which reads isSelected.
                    // The limit price is cleared next so that setupLimitPriceLive falls back to
                    // the last done price.
                    changeTabViewsSelected(it)
                    changeStatePalace()
                    // Reset the limit price
                    orderTabViewModel.state.limitPrice = null
                    setupLimitPriceLive()
                }
            }
            vpgTBS.onPageSelected {
                // A null fragment at this index leaves currentOrderTab null.
                orderTabViewModel.currentOrderTab =
                    (mListFragment[it] as? TabOrderHKOtherFragment)?.mTabOrderValue
                changeStatePalace()
                // After a pause, the first page selection keeps the user's limit price; every
                // later selection clears it.
                if (needRestoreLimitPrice) {
                    needRestoreLimitPrice = false
                } else {
                    // Reset the limit price
                    orderTabViewModel.state.limitPrice = null
                }
                setupLimitPriceLive()
                mCurrentPagePos = it
            }
            // tap search, back/close and place order
            iclTBSHeader.ivSearchCounterDetail.setOnClickListener(this@TradeTicketHKScreen)
            iclTBSHeader.ivBackCounterDetail.setOnClickListener(this@TradeTicketHKScreen)
            tvPlaceBuySell.setOnClickListener(this@TradeTicketHKScreen)
        }
    }

    private fun changeTabViewsSelected(view: View) {
        // Leaves exactly the tapped view selected.
        mBinding?.llContentBuySell?.children?.forEach { buySellTab ->
            buySellTab.isSelected = view == buySellTab
        }
    }

    /**
     * Returns the selected side's label and action type, or an empty pair when neither side is
     * selected or the view is gone.
     */
    fun getTBSAction(): MapModel {
        mBinding?.apply {
            return when {
                tvBuy.isSelected -> MapModel(
                    tvBuy.text.toString(), TradeTicketAction.ACTION_BUY.type.toString()
                )

                tvSell.isSelected -> MapModel(
                    tvSell.text.toString(), TradeTicketAction.ACTION_SELL.type.toString()
                )

                else -> MapModel("", "")
            }
        }
        return MapModel("", "")
    }

    private fun changeStatePalace() {
        mBinding?.apply {
            val orderLabel = getString(R.string.orderLabel)
            // Builds the label from the current page's order name. Example: names ["Limit",
            // "Market"] with page 1 give "Market" followed by the order label. An index past the
            // list interpolates as "null".
            val orderLimitName = "${orderList?.map { it.name }?.getOrNull(
                vpgTBS.currentItem
            )} $orderLabel"
            when {
                tvBuy.isSelected -> {
                    tradeTicketType = TradeTicketType.BUY
                    val placeTradeLabel = getString(
                        R.string.PlaceBuyTradeLabel, orderLimitName.upperCase()
                    )
                    setupPlaceOrder(orderLimitName = placeTradeLabel, drawableID = R.drawable.border_buy)
                    // Lot size data is pushed only to the first tab fragment, whichever page is
                    // showing.
                    setLotSizeDataWhenSelectAction(TradeTicketAction.ACTION_BUY.type)
                }

                tvSell.isSelected -> {
                    tradeTicketType = TradeTicketType.SELL
                    val placeTradeLabel = getString(
                        R.string.PlaceSellTradeLabel, orderLimitName.upperCase()
                    )
                    setupPlaceOrder(orderLimitName = placeTradeLabel, drawableID = R.drawable.border_place_sell)
                    setLotSizeDataWhenSelectAction(TradeTicketAction.ACTION_SELL.type)
                }
            }
        }
    }

    private fun setupPlaceOrder(orderLimitName: String, drawableID: Int) {
        mBinding?.tvPlaceBuySell?.apply {
            text = orderLimitName
            setBackgroundResource(drawableID)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the buy/sell selection from tradeTicketType before reconnecting the price
        // stream that onPause disconnected.
        setTapBuyMethod()
        initConnectPMP()
    }

    override fun onPause() {
        super.onPause()
        mMarketPMPUtilVM.disconnectToPMP()
        // Tells the next onPageSelected to keep the current limit price.
        needRestoreLimitPrice = true
    }

    override fun onClick(v: View?) {
        // The base class handles the click first; the branches below then act on the header and
        // footer views.
        super.onClick(v)
        mBinding?.apply {
            when (v) {
                iclTBSHeader.ivBackCounterDetail -> {
                    onBackPressed()
                }

                iclTBSHeader.ivSearchCounterDetail -> {
                    openSearchScreen()
                }

                tvPlaceBuySell -> {
                    submitOrder()
                }
            }
        }
    }

    private fun openSearchScreen() {
        // The search screen is set to ETF only when the product icon argument equals the ETF icon;
        // every other case uses STOCK.
        mTradeAccountShareVM.setCurrentProductAccess(
            if (arguments?.getString("BUNDLE_PRODUCT_ICON_ETF") == ProductFlag.ETF.nameID.icon) {
                ProductAccessType.ETF
            } else {
                ProductAccessType.STOCK
            }
        )
        SearchCounterScreen.openFragment(
            this, bundleOf(
                "NAME_SCREEN" to NameScreenToSearch.TRADE_TICKET.nameScreen
            )
        )
    }

    fun setGrossValue(data: BigDecimal) {
        mBinding?.iclGrossValueTBSFooter?.apply {
            val currency = mTradeTicketShareVM.mTradeTicketInfoLiveData.value?.currency
            // toPlainString avoids exponent notation, so a value such as 1E+3 is formatted from
            // "1000".
            tvEstimatedPrice.text = data.toPlainString().formatDecimal()
            tvGrossCurrency.text = currency.orEmptyPMP()
        }
    }

    fun getGrossValueDisplay(): String? {
        return mBinding?.iclGrossValueTBSFooter?.tvEstimatedPrice?.text?.toString()
    }

    /**
     * Returns the fragment for the current page, or null when no ViewPagerAdapter is attached yet
     * or the page is of another type.
     */
    private fun getFragmentTab(): TabOrderHKOtherFragment? {
        return (mBinding?.let {
            val item = it.vpgTBS.adapter.run {
                if (this is ViewPagerAdapter) {
                    this.getItem(it.vpgTBS.currentItem)
                } else null
            }
            if (item is TabOrderHKOtherFragment) item else null
        })
    }

    /**
     * Missing counter info or submit data fall back to empty models. If the tab's own validation
     * fails, nothing is sent to the server.
     */
    private fun submitOrder() {
        mBinding?.also { _ ->
            val fragmentTab = getFragmentTab()
            val counterInfo =
                mCounterDetailQuoteVM.mCounterInformationModelLivaData.value ?: CounterInformationModel()
            val dataSubmit = fragmentTab?.getDataSubmit() ?: TradeTicketModifyModel()
            // This is a var because onSuccess replaces it; the confirm lambda reads the variable,
            // so it dismisses the dialog that was actually shown.
            var dialogConfirm = DialogConfirmTBSHK()
            if (fragmentTab?.isValidFE() == true) {
                mTradeTicketShareVM.validateOrder(context = mSafeContext,
                    data = dataSubmit,
                    onNonSuccess = { errorMessages, errorMessage, _ ->
                        val messages = errorMessages ?: emptyList()
                        dialogGlobal = context?.showAlertDialog(
                            if (messages.isEmpty()) errorMessage else messages.joinToString("\n")
                        )
                    },
                    onSuccess = {
                        dialogConfirm = DialogConfirmTBSHK.newInstance(
                            mTradeTicketShareVM.mTradeTicketInfoLiveData.value,
                            ETypeDataSettingConfig.UsPtpInfo,
                            counterInfo,
                            dataSubmit,
                            {
                                // The tracking event and dialog dismissal run only after the HK
                                // submit reports success.
                                submitConfirmOrder(dataSubmit) {
                                    sendSubmitOrder(dataSubmit)
                                    dialogConfirm.dismiss()
                                }
                            },
                            { }
                        )
                        dialogConfirm.show(childFragmentManager, "TRADE_TICKET_DIALOG")
                    })
            }
        }
    }

    /**
     * Null names in the submitted data become empty strings, so the tracking event always has
     * every field set.
     */
    private fun sendSubmitOrder(dataSubmit: TradeTicketModifyModel) {
        mMamboViewModel.onMamboSubmit(
            MamboModel(
                verb = VerbType.SUBMIT_ORDER.verb,
                counterCode = mCounterID,
                productType = mProductType.orEmpty(),
                orderType = dataSubmit.orderTypeDisplay.orEmptyPMP(),
                settlementCurrency = dataSubmit.settlement.orEmptyPMP(),
                side = (dataSubmit.order?.name).orEmpty(),
                fundSource = (dataSubmit.payment?.name).orEmptyPMP(),
            )
        )
    }

    override fun dismissDialogFromAppsFlyers() {
        // Closes the last validation alert, if one was shown.
        dialogGlobal?.dismiss()
    }

    override fun setTapBuyMethod() {
        super.setTapBuyMethod()
        mBinding?.apply {
            val orderLabel = getString(R.string.orderLabel)
            val orderLimitName = "${orderList?.map { it.name }?.getOrNull(
                vpgTBS.currentItem
            )} $orderLabel"
            // Unlike changeStatePalace, this sets the selection from tradeTicketType instead of
            // reading it, and does not push lot size. Types other than BUY and SELL change
            // nothing.
            when (tradeTicketType) {
                TradeTicketType.BUY -> {
                    tvBuy.isSelected = true
                    val buyTradeLabel =
                        getString(R.string.PlaceBuyTradeLabel, orderLimitName.upperCase())
                    setupPlaceOrder(orderLimitName = buyTradeLabel, drawableID = R.drawable.border_buy)
                }

                TradeTicketType.SELL -> {
                    tvSell.isSelected = true
                    val sellTradeLabel =
                        getString(R.string.PlaceSellTradeLabel, orderLimitName.upperCase())
                    setupPlaceOrder(orderLimitName = sellTradeLabel, drawableID = R.drawable.border_place_sell)
                }

                else -> {}
            }

        }
    }

    /**
     * SHORT_SELL maps to the sell action, the same as SELL.
     */
    private fun getTradeTypeTicket() = when (tradeTicketType) {
        TradeTicketType.BUY -> {
            TradeTicketAction.ACTION_BUY.type
        }

        TradeTicketType.SELL, TradeTicketType.SHORT_SELL -> {
            TradeTicketAction.ACTION_SELL.type
        }
    }

    private fun setLotSizeDataWhenSelectAction(action: Int) {
        (mListFragment.firstOrNull() as? TabOrderHKOtherFragment)?.setLotSizeData(action)
    }


    /**
     * On success, navigates to the order screen, shows the returned message in a snackbar if the
     * view still exists, and then runs onSuccess.
     */
    private fun submitConfirmOrder(data: TradeTicketModifyModel, onSuccess: () -> Unit) {
        mTradeTicketShareVM.submitOrderHK(mSafeContext, data) { message ->
            goToOrderTradeScreen("STOCK")
            mBinding?.root?.let { root ->
                showSnackBarTrade(layoutInflater, message, root)
            }
            onSuccess()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment does not hold views past the view lifecycle.
        mBinding = null
    }
}
