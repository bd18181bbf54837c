/*
 * Drives the trade ticket screen for placing an order on one counter: it loads counter data,
 * builds one tab per order type, tracks the chosen side (buy, sell or short sell) and sends the
 * order after a confirm dialog. onCreate reads the counter ID and market from the arguments, and
 * loadData asks the view models for counter information, ticket info, balance and limits. The
 * observers then fill the header, the child fragments and the pager, whose tabs rely on
 * mListFragment and listTitle staying the same length and in the same order. Side changes flow
 * through onClick into changeStatePalace and setActionBuySell, which update the place button and
 * the view model. validateTradeCFD runs the current tab's handler, then validation, the confirm
 * dialog and the submit in that order.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfd

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.TooltipCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.viewpager2.widget.ViewPager2
import com.fenlaza.pmobile3.local.KEY_GO_TO_TAB_TRADE
import com.google.android.material.tabs.TabLayoutMediator
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.CFDMarket
import com.fenlaza.pmobile3.constant.NameScreenToSearch
import com.fenlaza.pmobile3.constant.OrderTypeTradeTicketCFD
import com.fenlaza.pmobile3.constant.ProductAccessType
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.TradeTicketAction
import com.fenlaza.pmobile3.constant.TradeTicketType
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.FragmentTradeTicketCFDScreenBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.removeBreakLineAndSpaces
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.extensions.setFontForTab
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.setSoftInputModeWithNoChangeColorStatusBar
import com.fenlaza.pmobile3.extensions.setTextSymbolCounter
import com.fenlaza.pmobile3.extensions.showDelayIndicator
import com.fenlaza.pmobile3.extensions.showShimmerHeader
import com.fenlaza.pmobile3.extensions.upperCase
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.Action
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.model.MapModel
import com.fenlaza.pmobile3.model.TradeTicketCFDInfoModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogConfirmTradeTicketCFD
import com.fenlaza.pmobile3.ui.common.showSnackBarTrade
import com.fenlaza.pmobile3.ui.customview.ViewPager2ViewHeightAnimator
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.BaseTradeTicket
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfd.common.BaseTabCFD
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfd.tabtradeticketcfd.TabOCOScreen
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfd.tabtradeticketcfd.TabTradeTicketCFDScreen
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfddma.tabtradeticketcfddma.TabTradeTicketCFDDMAScreen
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.common.PreMarketFragment
import com.fenlaza.pmobile3.ui.screens.watchlists.productaccesstabs.cfd.TopPriceDetailCounterCFD
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeAndAccountShareViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketCFDViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.CounterDetailQuotesShareViewModel
import java.util.HashMap

open class TradeTicketCFDScreen : BaseTradeTicket() {

    /**
     * View binding set in onCreateView; every access goes through a safe call, so work arriving
     * after the view is gone does nothing.
     */
    protected var mTradeTicketCFDScreenBinding: FragmentTradeTicketCFDScreenBinding? = null

    // Page adapter
    protected var mListFragment = arrayListOf<BaseFragment>()

    /**
     * Tab titles paired with their order type codes, kept in the same order as mListFragment;
     * changeStatePalace also searches it by code to find the contingency tab.
     */
    protected var listTitle: MutableList<MapModel> = mutableListOf()

    var mCounterID: String? = null
        protected set

    /**
     * Upper-cased title of the selected tab, inserted into the place button text; it keeps its
     * last value when the pager index is unusable.
     */
    protected var mCurrentTitle = ""

    /**
     * Market code from the "MARKET" argument, empty when the argument is missing; it is passed to
     * validation and to the confirm dialog.
     */
    var mMarket: String? = null

    private var mCurrency: String? = null
    private var mProductType: String? = null
    /**
     * The two view models scoped to the nav_trade_ticket_cfd graph are shared with the other
     * destinations of that graph, so child tabs see the same counter and ticket data.
     */
    private val mCounterDetailQuotesShareViewModel by navGraphViewModels<CounterDetailQuotesShareViewModel>(R.id.nav_trade_ticket_cfd)
    private val mTradeTicketCFDViewModel: TradeTicketCFDViewModel by navGraphViewModels(R.id.nav_trade_ticket_cfd)
    private val mTradeAndAccountShareViewModel: TradeAndAccountShareViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    val mMamboViewModel: MamboViewModel by activityViewModels()


    /**
     * Every trigger and operator pairing across all order types, rebuilt each time ticket info
     * arrives and handed to the contingency tab as its defaults.
     */
    var listContingency: ArrayList<Action> = arrayListOf()

    /**
     * Last page handled by the page change callback; it starts at -1 so the first selection always
     * counts as a change.
     */
    private var mPageSelect = -1

    /**
     * Lets setUpPager jump to the limit order tab only once, so later rebuilds of the pager keep
     * the user's tab.
     */
    protected var isFirstSelectOrderType = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Starts the loading trace that initObserver stops when the first counter information
        // arrives.
        FirebasePerformanceManager.createAndStartTracePerformance("[screen_loading][CFD]trade_ticket_screen")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // Either argument key may carry the counter ID; "COUNTER_ID" wins when both are
            // present.
            mCounterID = getString("COUNTER_ID") ?: getString("CounterID")
        }
        mMarket = arguments?.getString("MARKET", "")
    }

    override fun loadData() {
        super.loadData()
        // Nothing is requested without a counter ID and a context. The header shimmer and the full
        // screen shimmer are driven by separate loading callbacks, so they can switch off at
        // different times.
        mCounterID?.let {
            context?.let { it1 ->
                //get CounterInformation
                mCounterDetailQuotesShareViewModel.getCounterInformation(
                    it1,
                    it,
                    onOkDismiss = {
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    },
                    onLoading = {
                        mTradeTicketCFDScreenBinding?.iclLayoutHeaderTradeTicketCFD?.showShimmerHeader(
                            it
                        )
                    },
                    callBack = {}
                )

                //getInfoTradeTicketCFD
                mTradeTicketCFDViewModel.getInfoTradeTicketCFD(it1, it, false) {
                    // Shows the shimmer and hides the bottom content while ticket info loads, then
                    // does the reverse.
                    showShimmerAllScreen(it)
                }
                // The false argument here and on the other two calls is passed as given; its
                // effect lives in the view model.
                mTradeTicketCFDViewModel.getTradeCFDBalance(it1, false)

                mTradeTicketCFDViewModel.getLimitOrderCFD(it1, it, false)
            }
        }

    }

    /**
     * Toggles the placeholder shimmer and the real bottom content in opposite directions, so only
     * one of them is visible.
     */
    private fun showShimmerAllScreen(show: Boolean) {
        mTradeTicketCFDScreenBinding?.apply {
            layoutShimmer.root.setShowShimmer(show)
            ctContentTradeTicketBottomCFD.isVisible = !show
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Resize mode lets the layout shrink above the keyboard while a price or quantity is
        // typed; onDestroyView restores the mode.
        activity?.window?.setSoftInputModeWithNoChangeColorStatusBar(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        mTradeTicketCFDScreenBinding =
            FragmentTradeTicketCFDScreenBinding.inflate(inflater)
        // The binding was assigned on the line before, so the non-null assertion holds here.
        return mTradeTicketCFDScreenBinding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
        initListener()
        initPageChange()

    }


    override fun onPause() {
        super.onPause()
        // The connection is dropped whenever the screen is paused; onResume reconnects it.
        mMarketPMPUtilVM.disconnectToPMP()
    }

    override fun onResume() {
        super.onResume()

        // Restores the checked side from tradeTicketType before the connection is reopened.
        setTapBuyMethod()
        isSensitivePage = true
        initConnectionWhenResume()
    }

    open protected fun initConnectionWhenResume() {
        // Reconnects with counter information that is already cached, if any. On the first resume
        // nothing is cached yet, and the observer opens the connection when the data arrives.
        mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.value?.let {
            initConnectPMP(it)
        }
    }

    open protected fun initObserver() {
        mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.observe(
            viewLifecycleOwner
        ) {

            // The trace is stopped before the null check, so a null emission still ends the
            // loading measurement.
            FirebasePerformanceManager.stopTracePerformance("[screen_loading][CFD]trade_ticket_screen")

            it ?: return@observe
            // Copies the counter information into the shared view model so other parts of the
            // screen can read the same model.
            sharedDataPMPViewModel.counterInformationModelLivaData.value = it
            // The pre-market layout is set up before initCounterInfoCFD, so its divider reads the
            // delay banner's visibility as it was before this emission.
            initPreMarketLayout(it)
            // init view Counter info
            initCounterInfoCFD(it)
            //init Connect PMP
            initConnectPMP(it)
            //init Counter Top
            funSetViewCounterTop(it)
            // Currency and product are kept for the analytics payload sent after a successful
            // submit.
            mCurrency = it.currency
            mProductType = it.product
        }

        // Each ticket info emission can rebuild the pager, refresh the side buttons and recompute
        // the contingency defaults; the order matters because initView reads the side and
        // setListFragment fills the titles used by changeStatePalace.
        mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.observe(viewLifecycleOwner) {
            setListFragment(it)
            initView(it)
            listContingency = setListCondition(it)
        }
    }


    /**
     * Puts the top price fragment into frgCounterInfoCFD, passing the optional hash map from the
     * arguments. The fragment is replaced only while attached to an activity, and an empty counter
     * ID is passed when none is set.
     */
    protected fun funSetViewCounterTop(counterInformationModel: CounterInformationModel) {
        val hashMap =
            arguments?.getSerializable("COUNTER_DETAIL_HASH_MAP_BUNDLE") as? HashMap<String, String>?
        if (activity != null) {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.frgCounterInfoCFD,
                    TopPriceDetailCounterCFD.newInstance(
                        mCounterID ?: "",
                        counterInformationModel.market,
                        hashMap
                    )
                )
                .commit()
        }

    }

    /**
     * Fills the header from the counter information. The icon background is green009E0F when the
     * icon matches the CFD flag icon and green09581A for any other icon. The delay banner follows
     * the delay flag, and its subscribe label follows isShowSubscription.
     */
    protected fun initCounterInfoCFD(info: CounterInformationModel) {
        mTradeTicketCFDScreenBinding?.apply {

            iclLayoutHeaderTradeTicketCFD.layoutStockProduct.apply {
                tvStockName.text = info.counterName
                tvProductIcon.apply {
                    text = info.productIcon?.removeBreakLineAndSpaces()
                    setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            if (info.productIcon == ProductFlag.CFD.nameID.icon) R.color.green009E0F else R.color.green09581A
                        )
                    )
                }
                tvSymbol.setTextSymbolCounter(info.product, info.counterID, info.symbol)
                tvSymbol.showDelayIndicator(info.isDelayIndicator)
            }

            // Delay price
            iclTradeTicketCFDDelayPrice.root.isVisible = info.isDelayIndicator
            iclTradeTicketCFDDelayPrice.tvDelayPriceLabelSubscribe.isVisible = info.isShowSubscription()
        }
    }


    /**
     * True only when the ID contains both the INDEX_MARKET and the INDEX_EXCHANGE type strings;
     * containing one of them is not enough.
     */
    fun checkCFDIndex(counterID: String): Boolean {
        return (counterID.contains(CFDMarket.INDEX_MARKET.type) && counterID.contains(
            CFDMarket.INDEX_EXCHANGE.type
        ))
    }

    private fun initPageChange() {

        // Selecting a page re-sends the side each time, even on the same page. The place button is
        // refreshed only when the page really changes.
        mTradeTicketCFDScreenBinding?.pagerTradeTicketCFD?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setActionBuySell()
                if (mPageSelect == position) return
                mPageSelect = position
                if (mTradeTicketCFDScreenBinding != null) {
                    changeStatePalace()
                }
            }
        })
    }

    /**
     * Builds tabs from the order types that have a display name. The size check stops a repeat
     * emission from adding tabs again: with three order types of which two have names, the first
     * call adds two tabs and a second call finds size 2, not below 2, and adds none. Each title
     * drops "ORDER" and the orderReplaceLabel text, then is trimmed, so "LIMIT ORDER" becomes
     * "LIMIT". The OCO type gets TabOCOScreen, and any other type gets a generic tab seeded with
     * the bid, ask and last done price.
     */
    private fun setListFragment(tradeTicketCFDInfoModel: TradeTicketCFDInfoModel) {
        tradeTicketCFDInfoModel.orderTypes?.forEach { item ->
            if (mListFragment.size < tradeTicketCFDInfoModel.orderTypes?.count { it.orderTypeDisplay != null } ?: 0) {
                item.orderTypeDisplay?.apply {
                    val title =
                        replace(
                            ORDER,
                            ""
                        ).replace(getString(R.string.orderReplaceLabel), "").trim()
                    listTitle.add(MapModel(title, item.orderType))
                    if (item.orderType == OrderTypeTradeTicketCFD.OCO_ORDER.type)
                        mListFragment.add(TabOCOScreen())
                    else {
                        mListFragment.add(
                            TabTradeTicketCFDScreen.newInstance(
                                item.orderType,
                                tradeTicketCFDInfoModel.bid,
                                tradeTicketCFDInfoModel.ask,
                                tradeTicketCFDInfoModel.lastDone
                            )
                        )
                    }
                }
            }
        }

        // The pager is rebuilt on every call, even when no tab was added.
        setUpPager()
    }


    /**
     * Shows only the side buttons the ticket info allows, tells the view model which side is
     * checked, and then, if an "ACTION_TRADE" argument is present, checks the button whose label
     * text equals it and unchecks the others.
     */
    private fun initView(tradeTicketCFDInfoModel: TradeTicketCFDInfoModel) {
        mTradeTicketCFDScreenBinding?.apply {
            tradeTicketCFDInfoModel.actions?.forEach {
                it?.value?.let { it1 -> addAction(it1) }
            }

            mTradeTicketCFDViewModel.setActionBuySell(getActionCFD())

            arguments?.apply {
                val action = getString("ACTION_TRADE")
                action?.apply {
                    llContentBuySell.children.forEach {
                        val button = it as CustomMaterialToggleButton
                        button.isChecked = button.text.toString() == this
                    }
                }
            }
            // Lets the pager height follow the height of the current page.
            ViewPager2ViewHeightAnimator().setViewPager2(pagerTradeTicketCFD)

        }
    }


    /**
     * The value must be a numeric string. Codes other than the buy, sell and short sell types
     * leave every button as it is, and buttons are only ever made visible here, never hidden.
     */
    protected fun addAction(value: String) {
        mTradeTicketCFDScreenBinding?.apply {
            value.toInt().apply {
                when (this) {
                    TradeTicketAction.ACTION_BUY.type -> {
                        tvBuy.visibility = View.VISIBLE
                    }

                    TradeTicketAction.ACTION_SELL.type -> {
                        tvSell.visibility = View.VISIBLE
                    }

                    TradeTicketAction.ACTION_SHORT_SELL.type -> {
                        tvSortSell.visibility = View.VISIBLE
                    }

                }
            }
        }
    }

    /**
     * The three side buttons and the counter info area all go through onClick. The place button
     * starts the validate, confirm and submit flow.
     */
    protected open fun initListener() {
        mTradeTicketCFDScreenBinding?.apply {
            tvBuy.setOnClickListener(this@TradeTicketCFDScreen)
            tvSortSell.setOnClickListener(this@TradeTicketCFDScreen)
            tvSell.setOnClickListener(this@TradeTicketCFDScreen)
            frgCounterInfoCFD.setOnClickListener(this@TradeTicketCFDScreen)

            // handle trade
            tvPlaceBuySell.setOnClickListener {
                validateTradeCFD()
            }

            iclLayoutHeaderTradeTicketCFD.apply {
                // back counter screen
                ivBackCounterDetail.setOnClickListener {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
                // search counter
                ivSearchCounterDetail.setOnClickListener {
                    // Marks CFD as the current product access before opening search, so the search
                    // screen knows which product list to use.
                    mTradeAndAccountShareViewModel.setCurrentProductAccess(ProductAccessType.CFD)
                    findNavController().navigateWithAnim(
                        R.id.toSearchStockCompanies,
                        bundleOf(
                            "NAME_SCREEN" to NameScreenToSearch.TRADE_TICKET.nameScreen
                        )
                    )
                }
            }

            tvBuy.binding.tvText.apply {
                setTypeface(null, Typeface.BOLD)
            }
            tvSell.binding.tvText.apply {
                setTypeface(null, Typeface.BOLD)
            }

            tvSortSell.binding.tvText.apply {
                setTypeface(null, Typeface.BOLD)
            }
        }
    }

    /**
     * Works on the visible tab. A trailing stop tab that fails checkTrailingStop stops the flow
     * here. Otherwise the tab runs its own handler, the checked side is written to the modify
     * model and validation runs. Only when validation succeeds is the confirm dialog shown, and
     * only its confirm callback submits the order.
     */
    private fun validateTradeCFD() {
        mTradeTicketCFDScreenBinding?.apply {
            val mViewPagerAdapter =
                (pagerTradeTicketCFD.adapter as? ViewPagerAdapter)
            val item = mViewPagerAdapter?.getItem(pagerTradeTicketCFD.currentItem)

            context?.apply {

                //check trailing stop
                if (item is TabTradeTicketCFDScreen && item.arguments?.getString("ORDER_TYPE") == OrderTypeTradeTicketCFD.TRAILING_STOP_ORDER.type) {
                    item.apply {
                        if (checkTrailingStop()) {
                            return
                        }
                    }
                }

                if (item is TabTradeTicketCFDScreen) {
                    item.handleTradeCFD()
                } else {
                    (item as? TabOCOScreen)?.handleTradeCFDOCO()
                }

                mTradeTicketCFDViewModel.mTradeTicketCFDModifyModel.value?.apply {
                    action = getActionTradeTicket()
                }

                // Ticket info is read once here and reused in both callbacks. The eligible session
                // type, however, is computed again at submit, so it reflects the fill during
                // option and order type when the user confirms.
                val tradeTicketCFDInfo = mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value
                // validate CFD
                mTradeTicketCFDViewModel.setValidateCFD(
                    this,
                    mCounterID ?: "",
                    getActionCFD(),
                    mMarket ?: "",
                    tradeTicketCFDInfo?.getEligibleTradingSessionType(
                        eligibleTradingSessionType = getOptionFillDuring()?.second,
                        orderTypes = getOrderType()
                    )
                ) {
                    // The order type code stored in the tab's arguments is used as the dialog
                    // title; it is empty when the tab has none.
                    val titleOrder = item?.arguments?.getString("ORDER_TYPE") ?: ""
                    //show dialog confirm
                    DialogConfirmTradeTicketCFD(mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value,titleOrder,
                        mMarket, tradeTicketCFDInfo?.isVisibleFillDuring(getOrderType()),
                        { counterName, orderType ->
                            mTradeTicketCFDViewModel.submitTradeCFD(this@apply,
                                mCounterID ?: "",
                                getActionCFD(),
                                tradeTicketCFDInfo?.getEligibleTradingSessionType(
                                    eligibleTradingSessionType = getOptionFillDuring()?.second,
                                    orderTypes = getOrderType()
                                )
                            ) {
                                // After a successful submit the order type is read from the modify
                                // model, not from the tab, for the analytics event.
                                val typeAction =
                                    mTradeTicketCFDViewModel.mTradeTicketCFDModifyModel.value?.orderType
                                logTradeTicketCFDEvent(
                                    getActionCFD(),
                                    typeAction,
                                    counterName
                                )
                                // Posts a result to the activity's fragment manager so the
                                // listener for KEY_GO_TO_TAB_TRADE can open the CFD order tab.
                                activity?.supportFragmentManager?.setFragmentResult(
                                    KEY_GO_TO_TAB_TRADE,
                                    bundleOf(
                                        "ARG_TO_TAB_ORDER" to "CFD"
                                    )
                                )

                                mTradeAndAccountShareViewModel.updateTradeSuccess(true)
                                // The message from the submit callback is shown in a snackbar by
                                // navigateTradeScreen.
                                navigateTradeScreen(msg = it)

                                //Call API mambo
                                mMamboViewModel.onMamboSubmit(
                                    mamboModel = MamboModel(
                                        verb = VerbType.SUBMIT_ORDER.verb,
                                        counterCode = mCounterID ?: "",
                                        productType = mProductType ?: "",
                                        settlementCurrency = mCurrency ?: "",
                                        side = when (getActionCFD()) {
                                            // Maps the side code to a localised label for the
                                            // payload; an unmatched code sends an empty side.
                                            TradeTicketAction.ACTION_BUY.type.toString() -> resources.getString(
                                                R.string.buyLabel
                                            )
                                            TradeTicketAction.ACTION_SELL.type.toString() -> resources.getString(
                                                R.string.sellLabel
                                            )
                                            TradeTicketAction.ACTION_SHORT_SELL.type.toString() -> resources.getString(
                                                R.string.shortSellLabel
                                            )
                                            else -> ""
                                        },
                                        orderType = orderType,
                                    )
                                )
                            }
                        }).show(childFragmentManager, TAG_DIALOG)
                }
            }
        }
    }

    /**
     * Checks buy, then sell, then short sell, and returns the first checked one as its button
     * label paired with its action code. It returns null when nothing is checked or the view is
     * gone.
     */
    protected fun getActionTradeTicket(): MapModel? {
        mTradeTicketCFDScreenBinding?.apply {
            if (tvBuy.isChecked) {
                return MapModel(
                    tvBuy.text.toString(),
                    TradeTicketAction.ACTION_BUY.type.toString()
                )
            }

            if (tvSell.isChecked) {
                return MapModel(
                    tvSell.text.toString(),
                    TradeTicketAction.ACTION_SELL.type.toString()
                )
            }

            if (tvSortSell.isChecked) {
                return MapModel(
                    tvSortSell.text.toString(),
                    TradeTicketAction.ACTION_SHORT_SELL.type.toString()
                )
            }
        }
        return null
    }


    /**
     * Sends an AppsFlyer event only for a buy or sell with a limit or stop limit order: for
     * example a sell with a limit order sends "tt_limit_sell_cfm". Short sell and other order
     * types send nothing. A missing counter name is sent as "-".
     */
    fun logTradeTicketCFDEvent(action: String, orderType: CharSequence?, counterName: String?) {
        if (orderType == OrderTypeTradeTicketCFD.LIMIT_ORDER.type
            || orderType == OrderTypeTradeTicketCFD.STOP_LIMIT_ORDER.type
        ) {
            if (action == TradeTicketAction.ACTION_SELL.type.toString() && orderType == OrderTypeTradeTicketCFD.LIMIT_ORDER.type) {
                val eventValue = HashMap<String, String>()
                eventValue["counter_name"] = counterName ?: "-"
                AppsflyerManager.sendEvent(
                    context, "tt_limit_sell_cfm", eventValue
                )
            } else if (action == TradeTicketAction.ACTION_SELL.type.toString() && orderType == OrderTypeTradeTicketCFD.STOP_LIMIT_ORDER.type) {
                val eventValue = HashMap<String, String>()
                eventValue["counter_name"] = counterName ?: "-"
                AppsflyerManager.sendEvent(
                    context, "tt_stoplimit_sell_cfm", eventValue
                )
            } else if (action == TradeTicketAction.ACTION_BUY.type.toString() && orderType == OrderTypeTradeTicketCFD.LIMIT_ORDER.type) {
                val eventValue = HashMap<String, String>()
                eventValue["counter_name"] = counterName ?: "-"
                AppsflyerManager.sendEvent(
                    context, "tt_limit_buy_cfm", eventValue
                )
            } else if (action == TradeTicketAction.ACTION_BUY.type.toString() && orderType == OrderTypeTradeTicketCFD.STOP_LIMIT_ORDER.type) {
                val eventValue = HashMap<String, String>()
                eventValue["counter_name"] = counterName ?: "-"
                AppsflyerManager.sendEvent(
                    context, "tt_stoplimit_buy_cfm", eventValue
                )
            }
        }
    }

    /**
     * Turns a side code string into the matching action value from TradeTicketAction; any other
     * string gives an empty string.
     */
    fun getAction(type: String): String {
        val action = when (type) {
            TradeTicketAction.ACTION_BUY.type.toString() -> TradeTicketAction.ACTION_BUY.action
            TradeTicketAction.ACTION_SELL.type.toString() -> TradeTicketAction.ACTION_SELL.action
            TradeTicketAction.ACTION_SHORT_SELL.type.toString() -> TradeTicketAction.ACTION_SHORT_SELL.action
            else -> ""
        }
        return action
    }

    /**
     * Only acts while attached to an activity, so a submit callback that lands after the screen
     * has gone is ignored.
     */
    fun navigateTradeScreen(msg: String) {
        if (activity != null) {

            // send data to main page
            goToOrderTradeScreen("CFD")
            mTradeTicketCFDScreenBinding?.apply {
                showSnackBarTrade(layoutInflater,
                    msg, root
                )
            }
        }
    }

    fun getActionCFD(): String {
        mTradeTicketCFDScreenBinding?.apply {
            // a child that is not a toggle button ends the lookup with an empty action
            val view = llContentBuySell.children.firstOrNull {
                (it as? CustomMaterialToggleButton ?: return "").isChecked
            }
            // A checked sell button gives the sell code and a checked buy button the buy code.
            // Every other result, including no checked button at all, falls through to the short
            // sell code.
            return when (view) {
                tvBuy -> {
                    TradeTicketAction.ACTION_BUY.type.toString()
                }

                tvSell -> {
                    TradeTicketAction.ACTION_SELL.type.toString()
                }

                else -> {
                    TradeTicketAction.ACTION_SHORT_SELL.type.toString()
                }
            }
        }
        // Reached only when the binding is null.
        return ""
    }


    /**
     * Checks only the given view among the toggle buttons and unchecks the rest; children that are
     * not toggle buttons are skipped.
     */
    protected fun changeTabViewsSelected(view: View) {
        mTradeTicketCFDScreenBinding?.apply {
            llContentBuySell.children.forEach {
                if (it is CustomMaterialToggleButton) {
                    it.isChecked = view == it
                }

            }
        }
    }

    open protected fun setActionBuySell() {
        mTradeTicketCFDViewModel.setActionBuySell(getActionCFD())
    }

    /**
     * Each side button sets tradeTicketType, so setTapBuyMethod can restore the side on resume. It
     * then checks itself and unchecks the other two, so exactly one side is checked before the
     * place button and the view model are updated.
     */
    override fun onClick(v: View?) {
        super.onClick(v)

        mTradeTicketCFDScreenBinding?.apply {

            if (v == tvBuy) {
                tradeTicketType = TradeTicketType.BUY
                // handle select buy
                if (tvBuy.isChecked == false) {
                    tvBuy.isChecked = true
                }
                if (tvSortSell.isChecked == true) {
                    tvSortSell.isChecked = false
                }
                if (tvSell.isChecked == true) {
                    tvSell.isChecked = false
                }

                changeStatePalace()
                setActionBuySell()
            } else if (v == tvSortSell) {
                tradeTicketType = TradeTicketType.SHORT_SELL
                if (tvBuy.isChecked == true) {
                    tvBuy.isChecked = false
                }
                if (tvSortSell.isChecked == false) {
                    tvSortSell.isChecked = true
                }
                if (tvSell.isChecked == true) {
                    tvSell.isChecked = false
                }
                changeStatePalace()
                setActionBuySell()
            } else if (v == tvSell) {
                tradeTicketType = TradeTicketType.SELL
                if (tvBuy.isChecked == true) {
                    tvBuy.isChecked = false
                }
                if (tvSortSell.isChecked == true) {
                    tvSortSell.isChecked = false
                }
                if (tvSell.isChecked == false) {
                    tvSell.isChecked = true
                }

                changeStatePalace()
                setActionBuySell()
            }
        }
    }

    /**
     * Reads the selected tab's title to build the place button text and background for the checked
     * side. For buy and sell it also pushes listContingency as defaults to the tab whose code is
     * the contingency order type, and tells that tab whether it is the DMA variant; short sell
     * sets no defaults.
     */
    protected fun changeStatePalace() {
        val index = mTradeTicketCFDScreenBinding?.pagerTradeTicketCFD?.currentItem
        // The index is checked against listTitle with getOrNull, so a pager position with no title
        // gives an empty title.
        if (index != null && index >= 0 && listTitle.isNotEmpty()) {
            mCurrentTitle = listTitle.getOrNull(index)?.name?.upperCase() ?: ""
        }

        val positionLimitOrder =
            listTitle.indexOfFirst { it.value == OrderTypeTradeTicketCFD.CONTINGENCY_ORDER.type }
        mTradeTicketCFDScreenBinding?.apply {

            if (tvBuy.isChecked) {
                val orderLimitName = getString(R.string.PlaceBuyLabel, mCurrentTitle)

                changeBottomOrder(orderLimitName, R.drawable.border_buy)
                //set default

                val mViewPagerAdapter = (mTradeTicketCFDScreenBinding?.pagerTradeTicketCFD?.adapter as? ViewPagerAdapter)
                val item = mViewPagerAdapter?.getItem(positionLimitOrder)
                (item as? BaseTabCFD)?.setConditionDefaultValue(
                    TradeTicketAction.ACTION_BUY.type,
                    listContingency,
                    item is TabTradeTicketCFDDMAScreen
                )

            } else if (tvSell.isChecked) {
                val orderLimitName = getString(R.string.PlaceSellLabel, mCurrentTitle)
                changeBottomOrder(orderLimitName, R.drawable.border_sell)
                //set default
                val mViewPagerAdapter = (mTradeTicketCFDScreenBinding?.pagerTradeTicketCFD?.adapter as? ViewPagerAdapter)
                val item = mViewPagerAdapter?.getItem(positionLimitOrder)
                (item as? BaseTabCFD)?.setConditionDefaultValue(
                    TradeTicketAction.ACTION_SELL.type,
                    listContingency,
                    item is TabTradeTicketCFDDMAScreen
                )
            } else if (tvSortSell.isChecked) {
                val orderLimitName = getString(R.string.PlaceShortSellOrderLabel, mCurrentTitle)
                changeBottomOrder(orderLimitName, R.drawable.border_short_sell)
            }

        }
    }

    /**
     * Concatenates the trigger and operator pairings of every order type in list order; a null
     * model or null list gives an empty result.
     */
    fun setListCondition(tradeTicketCFDInfoModel: TradeTicketCFDInfoModel?): ArrayList<Action> {
        val listContingency = arrayListOf<Action>()
        tradeTicketCFDInfoModel?.orderTypes?.forEach {
            listContingency.addAll(getListCondition(it.triggerTypes, it.operator))
        }

        return listContingency

    }

    /**
     * Builds every pairing of the two lists: for example, two triggers and three operators give
     * six actions, each labelled "trigger operator" and holding the operator's value then the
     * trigger's value. If either list is null or empty, the result is empty.
     */
    private fun getListCondition(
        triggerTypes: List<Action>?, operator: List<Action>?
    ): ArrayList<Action> {
        val listContingency = arrayListOf<Action>()
        triggerTypes?.forEach { itemTrigger ->
            operator?.forEach { itemOperator ->
                listContingency.add(
                    Action(
                        itemTrigger.text + " " + itemOperator.text,
                        itemOperator.value,
                        itemTrigger.value
                    )
                )
            }
        }
        return listContingency
    }

    /**
     * Sets the place button's label and its side-specific background drawable together.
     */
    private fun changeBottomOrder(orderLimitName: String, drawableID: Int) {
        mTradeTicketCFDScreenBinding?.apply {
            tvPlaceBuySell?.apply {
                text = orderLimitName
                setBackgroundResource(drawableID)
            }
        }
    }

    /**
     * Checks the button that matches tradeTicketType after the base class runs; with no matching
     * type, the checked state is left as it is. The place button is refreshed in either case.
     */
    override fun setTapBuyMethod() {
        super.setTapBuyMethod()
        mTradeTicketCFDScreenBinding?.let { binding ->
            when (tradeTicketType) {
                TradeTicketType.BUY -> binding.tvBuy.isChecked = true
                TradeTicketType.SELL -> binding.tvSell.isChecked = true
                TradeTicketType.SHORT_SELL -> binding.tvSortSell.isChecked = true
                else -> {}
            }

            changeStatePalace()
        }
    }

    /**
     * Creates a new adapter from the current tab list. With the offscreen limit set to the number
     * of tabs, every tab stays created, so values typed in one tab survive a switch to another.
     * Swiping is turned off, so pages change only through the tab layout or code.
     */
    private fun setUpPager() {
        mTradeTicketCFDScreenBinding?.apply {
            tabLayoutTradeTicketCFD.setFontForTab()
            val mViewPagerAdapter = ViewPagerAdapter(this@TradeTicketCFDScreen)
            mViewPagerAdapter.setListFragment(mListFragment)
            if (mListFragment.isNotEmpty()) {
                pagerTradeTicketCFD.offscreenPageLimit = mViewPagerAdapter.itemCount
            }
            pagerTradeTicketCFD.setFixedAdapter(mViewPagerAdapter)
            pagerTradeTicketCFD?.isUserInputEnabled = false

            TabLayoutMediator(
                tabLayoutTradeTicketCFD,
                pagerTradeTicketCFD
            ) { tab, position ->
                tab.text = listTitle[position].name

                // no tooltip on the tab
                TooltipCompat.setTooltipText(tab.view, null)

            }.attach()
        }
        // On the first call that finds order types, the pager moves to the first type whose code
        // equals the limit order code, ignoring case.
        mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value?.orderTypes?.let { listOder ->
            if (!isFirstSelectOrderType) return
            isFirstSelectOrderType = false
            val oderMarketIndex =
                listOder.indexOfFirst { it.orderType.equals(OrderTypeTradeTicketCFD.LIMIT_ORDER.type, true) }
            mTradeTicketCFDScreenBinding?.pagerTradeTicketCFD?.currentItem = oderMarketIndex
        }
    }


    /**
     * Returns the fragment currently in frgCounterInfoCFD, or null when it is absent or of another
     * type.
     */
    fun getTopPriceFragment(): TopPriceDetailCounterCFD? {
        val fragment: Fragment? = childFragmentManager.findFragmentById(R.id.frgCounterInfoCFD)
        return fragment as? TopPriceDetailCounterCFD
    }

    /**
     * Always replaces the pre-market fragment, using an empty counter model when none is given,
     * but shows the container only when isPremarketCFD is true. The divider appears only when both
     * the pre-market container and the delay banner are visible.
     */
    private fun initPreMarketLayout(counterInfo: CounterInformationModel?) {
        childFragmentManager.beginTransaction()
            .replace(
                R.id.containerPreMarket,
                PreMarketFragment.newInstance(counterInfo ?: CounterInformationModel()),
                PreMarketFragment::class.simpleName
            ).commit()
        // Show/Hide premarket view
        mTradeTicketCFDScreenBinding?.containerPreMarket?.apply {
            visibility = if (counterInfo?.isPremarketCFD == true) View.VISIBLE else View.GONE
        }

        mTradeTicketCFDScreenBinding?.let { binding ->
            binding.preMarketDivider?.apply {
                visibility =
                    if (binding.containerPreMarket.isVisible && binding.iclTradeTicketCFDDelayPrice.root.isVisible) View.VISIBLE else View.GONE
            }
        }
    }

    // get option fill during in sub-screen
    fun getOptionFillDuring() : Pair<String?, Int?>? {
        // The tab is looked up in mListFragment by pager position. A tab that is not a
        // TabTradeTicketCFDScreen, such as the OCO tab, gives null.
        val fragment = getCurrentItemSelect()?.let { mListFragment.getOrNull(it) }
        return (fragment as? TabTradeTicketCFDScreen)?.getOptionFillDuring()
    }

    protected fun getOrderType() : String {
        // Returns an empty string when there is no view or the current tab is not a
        // TabTradeTicketCFDScreen.
        val fragment = getCurrentItemSelect()?.let { mListFragment.getOrNull(it) }
        return (fragment as? TabTradeTicketCFDScreen)?.orderType ?: ""
    }

    private fun getCurrentItemSelect(): Int? {
        return mTradeTicketCFDScreenBinding?.pagerTradeTicketCFD?.currentItem
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This resets the soft input mode set in onCreateView when the view is destroyed.
        activity?.window?.setSoftInputModeWithNoChangeColorStatusBar()
    }

    companion object {
        const val TRADE_CFD = "TRADE_CFD"
        private const val ORDER = "ORDER"
        private const val TAG_DIALOG = "TAG_DIALOG"
        /**
         * Exposed for other code; nothing in this class reads it.
         */
        const val TAB_LIMIT_INDEX = 1

        @JvmStatic
        fun newInstance(): TradeTicketCFDScreen {
            return TradeTicketCFDScreen()
        }
    }
}
