/*
 * Builds a futures order ticket screen: a header with the counter's name and symbol, a buy/sell
 * toggle, a pager with one order-type tab per type the server returns, and a place-order button.
 * Loading starts in loadData, which asks the shared view models for counter details, ticket info
 * and account data; LiveData observers then fill the header, build the tab pager and connect live
 * prices. The place button reads the current tab, maps its title to an order type and hands the
 * tab's inputs to the view model for validation. A passed validation opens a confirmation dialog,
 * and confirming submits the order, logs analytics events and moves to the order screen.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketfutures

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Checkable
import android.widget.TextView
import androidx.appcompat.widget.TooltipCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.NameScreenToSearch
import com.fenlaza.pmobile3.constant.OrderTypeTradeTicketFutures
import com.fenlaza.pmobile3.constant.ProductAccessType
import com.fenlaza.pmobile3.constant.TradeTicketAction
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.FragmentTradeTicketSGScreenBinding
import com.fenlaza.pmobile3.extensions.getBackgroundProductIcon
import com.fenlaza.pmobile3.extensions.getMarketOrderDisplay
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.removeBreakLineAndSpaces
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.extensions.setFontForTab
import com.fenlaza.pmobile3.extensions.setSoftInputModeWithNoChangeColorStatusBar
import com.fenlaza.pmobile3.extensions.setTextSymbolCounter
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.showDelayIndicator
import com.fenlaza.pmobile3.extensions.showShimmerHeader
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.model.responseapimodel.DataFutures
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogConfirmTradeFuturesFX
import com.fenlaza.pmobile3.model.TradeTicketModifyFutures
import com.fenlaza.pmobile3.ui.common.showSnackBarTrade
import com.fenlaza.pmobile3.ui.customview.ViewPager2ViewHeightAnimator
import com.fenlaza.pmobile3.ui.customview.radiomaterial.FlowLayout
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.BaseTradeTicket
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.common.TopPriceDetailCounterFutureFX
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeAndAccountShareViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.CounterDetailQuotesShareViewModel
import java.util.Locale

open class TradeTicketFuturesScreen : BaseTradeTicket(), FlowLayout.OnCheckedChangeListener {

    /**
     * Nullable view binding. Every method reaches views through it and returns early or does
     * nothing when it is null.
     */
    var binding: FragmentTradeTicketSGScreenBinding? = null

    /**
     * Set only by the page callback in initPageChange, so changeStatePalace must not run before a
     * page has been selected.
     */
    private lateinit var mCurrentTitle: String // title of the selected order tab
    /**
     * Read from the MARKET argument in onCreate. It is "" when the key is absent and null when
     * there are no arguments.
     */
    private var mMarket: String? = null
    /**
     * Read from the COUNTER_ID argument in onCreate. Load calls, the price child fragment and the
     * confirmation dialog all use it, with "" as the fallback.
     */
    var mCounterID: String? = null // counter id stock

    /**
     * Holds the tab fragments in pager order and runs parallel to mListFragmentTitle, so one pager
     * position indexes both lists.
     */
    var mListFragment: ArrayList<BaseFragment> = arrayListOf()
    /**
     * Tab titles in the display text that getMarketOrderDisplay produces. getOrderTypeWithMarket
     * also compares them with the order type tab names.
     */
    var mListFragmentTitle: ArrayList<String> = arrayListOf()
    /**
     * Starts as LIMIT and is recomputed from the current tab title by getOrderTypeWithMarket just
     * before each validation.
     */
    private var mOrderType = OrderTypeTradeTicketFutures.LIMIT.type

    /**
     * Scoped to the futures trade ticket navigation graph, so other screens in that graph share
     * the counter detail and price data.
     */
    private val mCounterDetailQuotesShareViewModel: CounterDetailQuotesShareViewModel by navGraphViewModels(R.id.nav_trade_ticket_futures)

    /**
     * Shares the same graph scope; it holds ticket info, validation and order submission.
     */
    private val mTradeTicketViewModel: TradeTicketViewModel by navGraphViewModels(R.id.nav_trade_ticket_futures)
    /**
     * Scoped to the wider dashboard graph so the chosen product access outlives this ticket, for
     * example when the search screen is opened.
     */
    private val mTradeAndAccountShareViewModel: TradeAndAccountShareViewModel by navGraphViewModels(
        R.id.nav_graph_dash_board
    )

    /**
     * Activity scoped, and used here only to report a submitted order.
     */
    private val mMamboViewModel: MamboViewModel by activityViewModels()

    /**
     * Starts the screen-loading performance trace as soon as the fragment attaches; the counter
     * detail observer starts a trace with the same name again.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        FirebasePerformanceManager.createAndStartTracePerformance(
            "[screen_loading][Future]trade_ticket_screen"
        )
    }

    /**
     * Runs only when both the activity and the counter id are present; an empty id still passes.
     * It requests the counter details, the ticket info and the ticket account data, and their
     * results come back through the LiveData observed in initObserver.
     */
    override fun loadData() {
        super.loadData()
        activity?.let { activity ->
            mCounterID?.let { mCounterID ->
                mCounterDetailQuotesShareViewModel.getCounterInfoFuturesDetail(
                    activity,
                    mCounterID,
                    1,
                    onLoading = {
                        binding?.iclLayoutHeaderTradeTicket?.showShimmerHeader(it)
                    })

                mTradeTicketViewModel.getTradeInfoTicketFutures(
                    activity, mCounterID, false, onLoading = {
                        showShimmerLoading(it)
                    }, callBack = { }
                )
                mTradeTicketViewModel.getAccountTradeTicketFutures(activity, false)
            }
        }
    }

    /**
     * While isShow is true the shimmer runs and both the scrolling form and the bottom bar are
     * GONE; false reverses this.
     */
    private fun showShimmerLoading(isShow: Boolean) {
        binding?.let {
            it.layoutShimmer.root.setShowShimmer(isShow)
            it.ctContentTradeTicketBottom.visibility = if (isShow) GONE else VISIBLE
            it.scrollTradeTicket.visibility = if (isShow) GONE else VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // keyboard allows the user to resize the content
        activity?.window?.setSoftInputModeWithNoChangeColorStatusBar(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        // getString with a default gives "" for a missing key, but the whole expression is null
        // when the fragment has no arguments.
        mCounterID = arguments?.getString("COUNTER_ID", "")
        mMarket = arguments?.getString("MARKET", "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentTradeTicketSGScreenBinding.inflate(inflater)
        // keyboard allows the user to resize the content
        activity?.window?.setSoftInputModeWithNoChangeColorStatusBar(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        return binding?.root
    }

    /**
     * Returns the price child fragment placed into frgCounterInfoStock by initViews, or null
     * before that transaction has committed or when another fragment holds the slot.
     */
    fun getBidOrAskPrice(): TopPriceDetailCounterFutureFX? {
        val fragment = childFragmentManager.findFragmentById(R.id.frgCounterInfoStock)
        return if (fragment is TopPriceDetailCounterFutureFX) {
            fragment
        } else {
            null
        }
    }

    /**
     * Wires the header buttons, the delay subscribe label and the buy/sell toggles. The bottom
     * bar, the overlay and the place button all go to onClick, which acts only on the place button
     * and passes everything to super.onClick.
     */
    private fun initListener() {
        binding?.let { binding ->
            binding.iclLayoutHeaderTradeTicket.ivBackCounterDetail.setOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            binding.iclLayoutHeaderTradeTicket.ivSearchCounterDetail.setOnClickListener {
                // The product access is set to FUTURE_FX in the dashboard-scoped view model before
                // navigating, so the search screen can read it.
                mTradeAndAccountShareViewModel.setCurrentProductAccess(
                    ProductAccessType.FUTURE_FX
                )
                findNavController().navigateWithAnim(
                    R.id.toSearchStockCompanies,
                    bundleOf("NAME_SCREEN" to NameScreenToSearch.TRADE_TICKET.nameScreen)
                )
            }

            binding.ctContentTradeTicketBottom.setOnClickListener(this)
            binding.viewOverlay.setOnClickListener(this)
            binding.tvPlaceBuySell.setOnClickListener(this)
            binding.tvBuy.setOnCheckedChangeListener(this)
            binding.tvSell.setOnCheckedChangeListener(this)

            // Subscribing uses the counter information currently held in the shared view model,
            // which may still be null if it has not loaded.
            binding.iclTradeTicketSGDelayPrice.tvDelayPriceLabelSubscribe.setOnClickListener {
                onClickSubscribePrice(
                    mDashBoardViewModel,
                    mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.value
                )
            }
        }
    }

    // true - buy
    // false - sell
    fun getSelectOrderType(): Boolean {
        // Returns true (buy) when the binding or the context is missing, because the inner let
        // gives null and the elvis falls back to true. Otherwise it returns the buy toggle's
        // checked state.
        return binding?.let {
            context?.let {
                binding?.tvBuy?.isChecked == true
            }
        } ?: true
    }

    /**
     * Order matters: listeners, then observers, then the page callback, then views. The page
     * callback is registered before any adapter is set, and the buy/sell state from the arguments
     * is applied last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        initObserver()
        initPageChange()
        initViews()
    }

    /**
     * Does nothing without a binding. It sets the bold font on both toggles, places the price
     * child fragment, restores the buy/sell side from the arguments and adds height animation to
     * the pager.
     */
    private fun initViews() {
        if (binding == null) {
            return
        }

        val typeface = ResourcesCompat.getFont(requireActivity(), R.font.d_din_pro_bold)
        binding?.tvBuy?.binding?.tvText?.typeface = typeface
        binding?.tvSell?.binding?.tvText?.typeface = typeface

        // The counter detail map passed by the caller is used only when the serializable is a
        // HashMap. Its entries are taken as strings without checking, and any other type gives
        // null.
        val serializable = arguments?.getSerializable("COUNTER_DETAIL_HASH_MAP_BUNDLE")
        @Suppress("UNCHECKED_CAST")
        val hashMap: HashMap<String, String>? = if (serializable is HashMap<*, *>) {
            serializable as HashMap<String, String>
        } else null

        // The child fragment is placed only while attached to an activity, with "" as the id if
        // none was passed.
        activity?.let {
            childFragmentManager.beginTransaction().replace(
                R.id.frgCounterInfoStock,
                TopPriceDetailCounterFutureFX.newInstance(mCounterID ?: "", hashMap)
            ).commit()
        }

        arguments?.let {
            // Defaults to buy when POSITION_DETAIL_IS_BUY is absent; sell is always set to the
            // opposite so exactly one side is checked.
            val isBuy = it.getBoolean("POSITION_DETAIL_IS_BUY", true)
            binding?.let { binding ->
                binding.tvBuy.isChecked = isBuy
                binding.tvSell.isChecked = !isBuy
            }
        }

        ViewPager2ViewHeightAnimator().setViewPager2(binding?.pagerTradeTicketSG)
    }

    /**
     * Does nothing without a binding or a context. The estimated total is hidden and a spacer is
     * shown in its place, then all observers are tied to the view lifecycle.
     */
    private fun initObserver() {
        if (binding == null) {
            return
        }

        context?.let { context ->

            binding?.layoutEstimatedTotal?.root?.visibility = GONE
            binding?.viewSpace?.visibility = VISIBLE

            mCounterDetailQuotesShareViewModel.mCounterInForDetailFutures.observe(
                viewLifecycleOwner
            ) { detailFuturesDataModel ->
                FirebasePerformanceManager.createAndStartTracePerformance(
                    "[screen_loading][Future]trade_ticket_screen"
                )
                // Only the first entry of the returned data is shown; an empty or missing list
                // passes null, which clears the header fields.
                initCounterInfo(detailFuturesDataModel.data?.firstOrNull())
            }

            mTradeTicketViewModel.mTradeTicketInfoFuturesLiveData.observe(viewLifecycleOwner) {
                // init view paper
                it?.data?.orderTypes?.let { mListOrderTypeTabSG ->
                    for (orderTypeSG in mListOrderTypeTabSG) {
                        // A tab is added only while the list is shorter than the order types, so a
                        // repeated emission does not duplicate tabs. For example, three types add
                        // three tabs on the first emission and none on the next; a later, shorter
                        // list leaves the existing tabs in place.
                        if (mListFragment.size < mListOrderTypeTabSG.size) {
                            mListFragment.add(
                                TabLimitFuturesScreen.newInstance(
                                    orderTypeSG.id ?: 0
                                )
                            )
                            // A null display becomes "", and the title is added in step with its
                            // fragment to keep both lists aligned.
                            mListFragmentTitle.add(
                                orderTypeSG.display.getMarketOrderDisplay(
                                    context
                                ) ?: ""
                            )
                        }
                    }
                }
                // Runs on every emission, including one without order types; initViewPaper itself
                // skips building when there are no fragments.
                initViewPaper()
            }

            mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.observe(
                viewLifecycleOwner
            ) {
                // Connects live prices whenever non-null counter information arrives; onResume
                // reconnects with the current value and onPause disconnects.
                it?.let { it1 -> initConnectPMP(it1) }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mMarketPMPUtilVM.disconnectToPMP()
    }

    override fun onResume() {
        super.onResume()
        // Sets the inherited sensitive-page flag on every resume.
        isSensitivePage = true

        // Reconnects the live price feed that onPause dropped, but only if counter information has
        // already loaded.
        mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.value?.let {
            initConnectPMP(it)
        }
    }

    /**
     * Fills the header from one futures detail, where a null detail clears the name, icon and
     * symbol. The delay row and its divider show only when the delay flag is true, and the
     * subscribe label is always hidden here.
     */
    private fun initCounterInfo(detailFutures: DataFutures?) {
        if (binding == null) {
            return
        }

        binding?.let { binding ->
            binding.iclLayoutHeaderTradeTicket.layoutStockProduct.apply {
                tvStockName.text = detailFutures?.name
                tvProductIcon.text = detailFutures?.productIcon?.removeBreakLineAndSpaces()
                // The icon background is resolved from the product only when a product exists;
                // otherwise the background is set to null.
                tvProductIcon.background =
                    detailFutures?.product?.let {
                        getBackgroundProductIcon(requireContext(), it)
                    }
                tvSymbol.setTextSymbolCounter(
                    detailFutures?.product,
                    detailFutures?.counterId,
                    detailFutures?.symbol,
                    exchangeDisplays = detailFutures?.exchageDisplay
                )

                val isShowDelayIndicator: Boolean = detailFutures?.isDelayIndicator==true
                tvSymbol.showDelayIndicator(isDelayIndicator = isShowDelayIndicator)
                binding.iclTradeTicketSGDelayPrice.root.visibility =
                    if (isShowDelayIndicator) VISIBLE else GONE
                binding.delayPriceDivider.visibility = if (isShowDelayIndicator) VISIBLE
                else GONE
                binding.iclTradeTicketSGDelayPrice.tvDelayPriceLabelSubscribe.visibility = GONE
            }
        }
    }

    /**
     * Returns ACTION_BUY.type when buy is checked, and 0 when sell is checked or there is no
     * binding.
     */
    private fun getActionTradeTicket(): Int {
        return binding?.let {
            if (it.tvBuy.isChecked) {
                TradeTicketAction.ACTION_BUY.type
            } else {
                0
            }
        } ?: 0
    }

    /**
     * Maps the current tab title to an order type and does nothing when there are no titles. For
     * example, with titles [LIMIT tab name, STOP_LIMIT tab name] and page 1 selected, mOrderType
     * becomes STOP_LIMIT.type; any title that matches neither name gives STOP.type.
     */
    private fun getOrderTypeWithMarket() {
        binding?.let { binding ->
            if (mListFragmentTitle.size > 0) {
                val orderTypeName = mListFragmentTitle[binding.pagerTradeTicketSG.currentItem]
                mOrderType = when (orderTypeName) {
                    OrderTypeTradeTicketFutures.LIMIT.tabName -> OrderTypeTradeTicketFutures.LIMIT.type
                    OrderTypeTradeTicketFutures.STOP_LIMIT.tabName -> OrderTypeTradeTicketFutures.STOP_LIMIT.type
                    else -> {
                        OrderTypeTradeTicketFutures.STOP.type
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        binding?.let { binding ->
            when (v) {
                // Clears focus from both trigger price fields of the current tab, then sets
                // mOrderType, then validates. setValidateOrder reads mOrderType, so
                // getOrderTypeWithMarket must run first.
                binding.tvPlaceBuySell -> {
                    val value = mListFragment.getOrNull(binding.pagerTradeTicketSG.currentItem)
                    val tabLimitFragment = (value as? TabLimitFuturesScreen)
                    tabLimitFragment?.mTabLimitScreenBinding?.iclLimitPrice?.edtTriggerPrice?.clearFocus()
                    tabLimitFragment?.mTabLimitScreenBinding?.iclTopPrice?.edtTriggerPrice?.clearFocus()

                    getOrderTypeWithMarket()
                    setValidateOrder()
                }
            }
        }
    }

    /**
     * Needs at least one tab. The current fragment is cast to TabLimitFuturesScreen, which is the
     * only type the ticket info observer creates. Symbol and exchange come from the first counter
     * detail entry, or "". On success the view model's result goes to validateOrderCallback, which
     * opens the confirmation dialog.
     */
    private fun setValidateOrder() {
        binding?.let { binding ->
            if (mListFragment.size > 0) {
                val fragment = mListFragment[binding.pagerTradeTicketSG.currentItem]

                activity?.let { activity ->
                    val tabLimitFragment = fragment as TabLimitFuturesScreen

                    mTradeTicketViewModel.setValidateFutures(
                        tabLimitFragment.mTabLimitScreenBinding,
                        mListFragmentTitle[binding.pagerTradeTicketSG.currentItem],
                        activity,
                        getActionTradeTicket(),
                        mOrderType,
                        symbol = mCounterDetailQuotesShareViewModel.mCounterInForDetailFutures.value?.data?.firstOrNull()?.symbol
                            ?: "",
                        exchange = mCounterDetailQuotesShareViewModel.mCounterInForDetailFutures.value?.data?.firstOrNull()?.exchange
                            ?: "",
                        expriry = tabLimitFragment.getValueExpiry(),
                        { result ->
                            validateOrderCallback(
                                fragment = fragment, isFx = true
                            ).invoke(result)
                        }
                    )
                }
            }
        }
    }

    /**
     * After the order of [fragment]'s tab passed validation: the futures confirmation sheet for
     * it; confirming there submits the order. Futures and FX futures share the sheet.
     */
    private fun validateOrderCallback(
        fragment: BaseFragment,
        @Suppress("UNUSED_PARAMETER") isFx: Boolean
    ): (TradeTicketModifyFutures) -> Unit = { result ->
        DialogConfirmTradeFuturesFX(
            fragment.arguments?.getInt(TabLimitFuturesScreen.ID_TAB),
            result,
            mCounterID ?: ""
        ) { counterName ->
            handleConfirmDialogCounterFT(counterName)
        }.show(childFragmentManager, "TRADE_TICKET_DIALOG")
    }

    /**
     * Called when the user confirms the dialog. It submits using the first counter detail's symbol
     * and exchange. On success it logs the analytics event, opens the order screen for FUTURE_FX,
     * shows a snack bar on the root view, reports the order, and sends a general futures placing
     * event.
     */
    internal fun handleConfirmDialogCounterFT(counterName: String?) {
        val getCounterInfoFuturesModel =
            mCounterDetailQuotesShareViewModel.mCounterInForDetailFutures.value?.data?.firstOrNull()
        activity?.let {
            mTradeTicketViewModel.submitOrderFT(
                it, getCounterInfoFuturesModel?.symbol ?: "",
                getCounterInfoFuturesModel?.exchange ?: "",
                onFinish = { successMessage ->
                    logTradeTicketFUTEvent(
                        getActionTradeTicket(),
                        mOrderType,
                        counterName
                    )
                    goToOrderTradeScreen("FUTURE_FX")

                    binding?.root?.let { it1 -> showSnackBarTrade(layoutInflater, successMessage, it1) }

                    mMamboViewModel.onMamboSubmit(
                        mamboModel = MamboModel(
                        verb = VerbType.SUBMIT_ORDER.verb,
                        productType = getCounterInfoFuturesModel?.product ?: "",
                        counterCode = getCounterInfoFuturesModel?.counterId ?: "",
                        orderType = when (mOrderType) {
                            // The reported order type is the tab name for LIMIT and STOP_LIMIT,
                            // and "" for any other type.
                            OrderTypeTradeTicketFutures.LIMIT.type -> OrderTypeTradeTicketFutures.LIMIT.tabName
                            OrderTypeTradeTicketFutures.STOP_LIMIT.type -> OrderTypeTradeTicketFutures.STOP_LIMIT.tabName
                            else -> ""
                        },
                        side = if (getActionTradeTicket() == TradeTicketAction.ACTION_BUY.type) this@TradeTicketFuturesScreen.resources.getString(
                            R.string.buyLabel
                        ) else this@TradeTicketFuturesScreen.resources.getString(
                            R.string.sellLabel
                        )
                    ))

                    AppsflyerManager.sendEvent(
                        context, "placing_trade_futFx",
                        hashMapOf()
                    )
                })
        }
    }

    /**
     * Sends an event only for LIMIT and STOP_LIMIT orders. There is one event name for each
     * pairing of the ACTION_SELL_FX or ACTION_BUY action with those two types, and any other
     * action sends nothing. A null counter name is sent as "-".
     */
    private fun logTradeTicketFUTEvent(action: Int, orderType: Int, counterName: String?) {
        if (orderType == OrderTypeTradeTicketFutures.LIMIT.type || orderType == OrderTypeTradeTicketFutures.STOP_LIMIT.type){
            if (action == TradeTicketAction.ACTION_SELL_FX.type && orderType == OrderTypeTradeTicketFutures.LIMIT.type) {
                val customParams = HashMap<String,Any>()
                customParams["counter_name"]= counterName?:"-"
                AppsflyerManager.sendEvent(
                    context,
                    "tt_limit_sell_cfm",
                    customParams
                )
            } else if (action == TradeTicketAction.ACTION_SELL_FX.type && orderType == OrderTypeTradeTicketFutures.STOP_LIMIT.type) {
                val customParams = HashMap<String,Any>()
                customParams["counter_name"]= counterName?:"-"
                AppsflyerManager.sendEvent(
                    context,
                    "tt_stoplimit_sell_cfm",
                    customParams
                )
            } else if (action == TradeTicketAction.ACTION_BUY.type && orderType == OrderTypeTradeTicketFutures.LIMIT.type) {
                val customParams = HashMap<String,Any>()
                customParams["counter_name"]= counterName?:"-"
                AppsflyerManager.sendEvent(
                    context,
                    "tt_limit_buy_cfm",
                    customParams
                )
            } else if (action == TradeTicketAction.ACTION_BUY.type && orderType == OrderTypeTradeTicketFutures.STOP_LIMIT.type) {
                val customParams = HashMap<String,Any>()
                customParams["counter_name"]= counterName?:"-"
                AppsflyerManager.sendEvent(
                    context,
                    "tt_stoplimit_buy_cfm",
                    customParams
                )
            }
        }
    }

    /**
     * On each page change, builds the button title from the page's tab title plus the order label,
     * uppercased with the root locale. If the label reads "Order", the title "Limit" becomes
     * "LIMIT ORDER". It then refreshes the place button.
     */
    fun initPageChange() {
        binding?.let { binding ->
            binding.pagerTradeTicketSG.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    mCurrentTitle =
                        ("${mListFragmentTitle[position]} ${getString(R.string.orderLabel)}").uppercase(Locale.ROOT)
                    changeStatePalace()
                }
            })
        }
    }

    /**
     * Does nothing until titles exist. Otherwise it tells the view model which side is active and
     * sets the button text from mCurrentTitle, with the buy or sell background. If neither toggle
     * is checked, nothing changes.
     */
    fun changeStatePalace() {
        binding?.let { binding ->
            if (mListFragmentTitle.size > 0) {
                if (binding.tvBuy.isChecked) {
                    mTradeTicketViewModel.setActionBuySellFX(true)
                    changeBottomOrder(
                        getString(R.string.PlaceBuyTradeLabel, mCurrentTitle),
                        R.drawable.border_buy
                    )
                } else if (binding.tvSell.isChecked) {
                    mTradeTicketViewModel.setActionBuySellFX(false)
                    changeBottomOrder(
                        getString(
                            R.string.PlaceSellTradeLabel,
                            mCurrentTitle
                        ),
                        R.drawable.border_place_sell
                    )
                }
            }
        }
    }

    private fun changeBottomOrder(orderLimitName: String, drawableID: Int) {
        binding?.tvPlaceBuySell?.apply {
            text = orderLimitName
            setBackgroundResource(drawableID)
        }
    }

    /**
     * Applies the tab font, then builds the pager only when fragments exist. A new adapter and a
     * new TabLayoutMediator are attached on each call, using titles indexed by pager position.
     */
    fun initViewPaper() {
        binding?.let { binding ->
            binding.tabLayoutTradeTicketSG.setFontForTab()
            if (mListFragment.size > 0) {
                val adapter = ViewPagerAdapter(this).apply {
                    setListFragment(mListFragment)
                }
                binding.pagerTradeTicketSG.setFixedAdapter(adapter)

                // always disable horizontal scroll
                binding.pagerTradeTicketSG.isUserInputEnabled = false

                // set title tab
                TabLayoutMediator(
                    binding.tabLayoutTradeTicketSG,
                    binding.pagerTradeTicketSG
                ) { tab, position ->
                    tab.setCustomView(R.layout.layout_tab_account_detail)
                    tab.customView?.findViewById<TextView>(R.id.tvTabAccountDetail)?.text =
                        mListFragmentTitle[position]
                    // A null tooltip stops the tab from showing its title on long press.
                    TooltipCompat.setTooltipText(tab.view, null)
                }.attach()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores the default soft input mode set on the window when the view was created.
        activity?.window?.setSoftInputModeWithNoChangeColorStatusBar()
    }

    /**
     * Keeps the two toggles mutually exclusive: checking buy unchecks sell, and unchecking buy
     * checks sell, and sell works the same way. Each change then refreshes the place button.
     */
    override fun <T> onCheckedChanged(view: T, isChecked: Boolean) where T : View, T : Checkable {
        binding?.let {
            when (view) {
                it.tvBuy -> {
                    it.tvSell.isChecked = !isChecked
                }

                it.tvSell -> {
                    it.tvBuy.isChecked = !isChecked
                }
            }
            changeStatePalace()
        }
    }
}
