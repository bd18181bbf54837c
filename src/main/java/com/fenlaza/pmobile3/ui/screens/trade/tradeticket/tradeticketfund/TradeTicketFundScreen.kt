/*
 * Runs the fund trade ticket: one screen whose four toggles (Buy, Sell, Switch, RSP) switch a
 * swipe-locked pager between order-entry tabs and relabel a shared bottom submit button. loadData
 * requests counter details, fund trade info and documents, and initObserver applies the results:
 * header text, available cash and which toggles are enabled. Pressing the bottom button validates
 * the current tab through TradeTicketFundViewModel and, on success, opens a confirm dialog. The
 * dialog flow then calls back into submitOrder or submitTradeRSP, which send the order and move to
 * the FUNDS order screen. A top counter-info child fragment is placed in fragmentCounterInfo each
 * time the view is built, and the Sell and Switch checks read its binding.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketfund

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.local.KEY_GO_TO_TAB_TRADE
import com.google.gson.Gson
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.TicketTradeFundScreenViewPagerAdapter
import com.fenlaza.pmobile3.constant.ActionTradeFund
import com.fenlaza.pmobile3.constant.KEY_FUND_SOURCE
import com.fenlaza.pmobile3.constant.NameScreenToSearch
import com.fenlaza.pmobile3.constant.ProductAccessType
import com.fenlaza.pmobile3.constant.StatusSensitive
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.FragmentTradeTicketUTScreenBinding
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.removeBreakLineAndSpaces
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.setSoftInputModeWithNoChangeColorStatusBar
import com.fenlaza.pmobile3.extensions.setTextSymbolCounter
import com.fenlaza.pmobile3.extensions.showDelayIndicator
import com.fenlaza.pmobile3.extensions.showShimmerHeader
import com.fenlaza.pmobile3.extensions.updatePadding
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.Action
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.model.TradeFundInfoModel
import com.fenlaza.pmobile3.model.TradeTicketFundModifyModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogConfirmTradeTicketFund
import com.fenlaza.pmobile3.ui.common.DialogConfirmTradeTicketFundRSP
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.ui.common.showSnackBarTrade
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.BaseTradeTicket
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketfund.tabtradeticketfund.TabBuyScreen
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketfund.tabtradeticketfund.TabSellScreen
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeAndAccountShareViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketFundViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.CounterDetailQuotesShareViewModel

/**
 * Fund trade ticket fragment; it also acts as the click listener for its own toggles, since
 * initListener passes this to setOnClickListener.
 */
class TradeTicketFundScreen : BaseTradeTicket() {

    companion object {

        const val DEFAULT_INV_AMOUNT = "0"

        /**
         * Stores methodBuy under the "METHOD_SELL" key; setInitialCurrentTab compares that string
         * with the localized Sell, Switch and RSP labels to pick the first tab, and null or any
         * other text falls back to Buy.
         */
        @JvmStatic
        fun newInstance(methodBuy: String? = null): TradeTicketFundScreen {
            return TradeTicketFundScreen().apply {
                arguments = Bundle().apply {
                    putString("METHOD_SELL", methodBuy)
                }
            }
        }

        /**
         * Tab constants are pager positions and must match the order of mListFragment built in
         * onCreate (0 Buy, 1 Sell, 2 Switch, 3 RSP).
         */
        const val TAB_BUY = 0
        const val TAB_SELL = 1
        const val TAB_SWITCH = 2
        const val TAB_RSP = 3
        /**
         * Sentinel meaning no tab chosen yet; setInitialCurrentTab replaces it only while
         * mCurrentTab still holds this value.
         */
        const val NO_TAB = -1

        /**
         * Written into the RSP modify model's invAmount once RSP validation succeeds, before the
         * confirm dialog opens.
         */
        const val INI_INV_AMT_DEFAULT = "0.0"
    }

    private var mTradeTicketUTScreenBinding: FragmentTradeTicketUTScreenBinding? = null
    /**
     * Kept on the fragment, not the view, so a rebuilt view returns to the last selected tab
     * rather than the one named in the arguments.
     */
    private var mCurrentTab: Int = NO_TAB
    /**
     * Created once in onCreate and handed to the pager adapter in setUpPager; Sell and Switch
     * share TabSellScreen, while Buy and RSP share TabBuyScreen, each told its tab index.
     */
    private var mListFragment: ArrayList<BaseFragment> = ArrayList()
    private lateinit var ticketTradeFundScreenViewPagerAdapter: TicketTradeFundScreenViewPagerAdapter

    // Dialog confirm trade ticket fund
    private var dialogConfirmTradeTicketFund: DialogConfirmTradeTicketFund? = null

    // Dialog RSP
    private var dialogConfirmTradeTicketFundRSP: DialogConfirmTradeTicketFundRSP? = null
    /**
     * Filled by validateTradeRSP and read again by submitTradeRSP, so RSP validation must run
     * before RSP submission on the same fragment instance.
     */
    private var tradeTickModify: TradeTicketFundModifyModel? = null

    /**
     * Currency and product type are cached from the counter-info observer and used only in the
     * Mambo submit events, where a null becomes an empty string.
     */
    private var mCurrency: String? = null
    private var mProductType: String? = null
    /**
     * Holds the most recent validation alert so dismissDialogFromAppsFlyers can close it.
     */
    private var dialogGlobal: Dialog? = null

    /**
     * ViewModel
     */
    val mCounterDetailQuoteFundVM: CounterDetailQuotesShareViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    /**
     * Scoped to the trade ticket nav graph, so the trade fund info, modify model and fund source
     * it holds are shared with other screens in that graph.
     */
    private val mTradeTicketFundViewModel: TradeTicketFundViewModel by navGraphViewModels(R.id.nav_trade_ticket_ut)

    /**
     * Read from KEY_FUND_SOURCE in onCreate; it becomes an empty string when the key or the
     * arguments are absent.
     */
    var fundSourceFromHoldingUT: String = ""

    /**
     * Get CounterID from arguments
     */
    private val mCounterID by lazy { arguments?.getString("COUNTER_ID") ?: "" }
    /**
     * Dashboard-graph scope lets the product-access choice and the trade-success flag reach
     * screens outside this ticket.
     */
    private val mTradeAndAccountShareViewModel: TradeAndAccountShareViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    private val mMamboViewModel: MamboViewModel by activityViewModels()

    /**
     * Starts the screen-loading performance trace as soon as the fragment attaches, before any
     * data is requested.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        FirebasePerformanceManager.createAndStartTracePerformance("[screen_loading][Future]trade_ticket_screen")
    }

    /**
     * Fires three requests whose results come back through LiveData observed in initObserver;
     * nothing runs when the fragment has no context.
     */
    override fun loadData() {
        super.loadData()
        context?.also { context ->
            mCounterDetailQuoteFundVM.getCounterInformation(context, mCounterID, 2, {
                // Leaves the screen when counter information fails to load, since the header
                // cannot be built without it.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }, { isShow ->
                mTradeTicketUTScreenBinding?.iclLayoutHeaderTradeTicketUT?.showShimmerHeader(isShow)
            }, {})

            // The onSuccess and onError callbacks are empty; the result is consumed through
            // mTradeFundInfoLiveData, and the body shimmer stands in for a progress dialog.
            mTradeTicketFundViewModel.getTradeFundInfo(
                context = context,
                counterID = mCounterID,
                onSuccess = {},
                isShowProgress = false,
                sensitiveData = StatusSensitive.MODE_API_SENSITIVE.value,
                showLoading = { isShow ->
                    showShimmerLayout(isShow)
                },
                onError = {}
            )

            // Fetches the fund documents without showing progress; nothing in this fragment reads
            // the result.
            mTradeTicketFundViewModel.getDocuments(context, mCounterID, false)
        }
    }

    /**
     * Swaps the shimmer placeholder and the real content, so exactly one of them is visible at a
     * time.
     */
    private fun showShimmerLayout(isShow: Boolean) {
        mTradeTicketUTScreenBinding?.apply {
            layoutShimmer.root.setShowShimmer(isShow)
            layoutData.visibility = if (isShow) View.GONE else View.VISIBLE
        }
    }

    /**
     * Runs once per fragment instance, so the tab fragments and the fund-source argument survive
     * view destruction and rebuild.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        fundSourceFromHoldingUT = arguments?.getString(KEY_FUND_SOURCE, "") ?: ""

        // Positions in this list are the TAB_* values; adding or reordering entries means updating
        // the constants and the toggle mapping in setTabSelected.
        mListFragment = arrayListOf(
            TabBuyScreen.newInstance(TAB_BUY, mCounterID),
            TabSellScreen.newInstance(TAB_SELL, mCounterID),
            TabSellScreen.newInstance(TAB_SWITCH, mCounterID),
            TabBuyScreen.newInstance(TAB_RSP, mCounterID)
        )
    }

    /**
     * Sets resize mode so the keyboard pushes the ticket up instead of covering its inputs;
     * onDestroyView restores the window's mode.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        activity?.window?.let {
            it.setSoftInputModeWithNoChangeColorStatusBar(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        mTradeTicketUTScreenBinding = FragmentTradeTicketUTScreenBinding.inflate(inflater)
        return mTradeTicketUTScreenBinding?.root
    }

    /**
     * Scrolls so a field inside the pager is in view: the pager's y offset plus the field offset,
     * for example y 400 and locationEdt 120 give a scroll to 520; with no binding, top falls back
     * to 0.
     */
    fun scrollTo(locationEdt: Int) {
        val top = mTradeTicketUTScreenBinding?.pagerTradeTicketUT?.y?.toInt() ?: 0
        mTradeTicketUTScreenBinding?.scroll?.smoothScrollTo(0, top + locationEdt)
    }

    /**
     * Order matters: initView fixes mCurrentTab before setUpPager uses it to position the pager,
     * and listeners and observers are attached only after the pager adapter exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setUpPager()
        initListener()
        initObserver()
    }

    /**
     * Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
     * are registered again with each new view.
     */
    private fun initObserver() {

        // Each trade-info emission starts the same named trace again, then fills available cash
        // and enables the actions the server allows.
        mTradeTicketFundViewModel.mTradeFundInfoLiveData.observe(viewLifecycleOwner) {
            FirebasePerformanceManager.createAndStartTracePerformance("[screen_loading][Future]trade_ticket_screen")
            setAvailableCash(it)
            setEnableAction(it.actions)
        }

        // Null emissions are ignored; otherwise the header is filled, the price connection opens,
        // and product and currency are cached for Mambo events.
        mCounterDetailQuoteFundVM.mCounterInformationModelLivaData.observe(viewLifecycleOwner) { counterInfo ->
            counterInfo ?: return@observe
            initTopNameCounter(counterInfo)
            initConnectPMP(counterInfo)
            mProductType = counterInfo.product
            mCurrency = counterInfo.currency
        }
    }

    /**
     * Price streaming runs only while the screen is in the foreground; onResume reconnects it.
     */
    override fun onPause() {
        super.onPause()
        mMarketPMPUtilVM.disconnectToPMP()
    }

    /**
     * Reconnects using the last counter info already in LiveData; on the first resume before it
     * loads, nothing connects here and the observer connects instead.
     */
    override fun onResume() {
        super.onResume()
        isSensitivePage = true
        mCounterDetailQuoteFundVM.mCounterInformationModelLivaData.value?.also {
            initConnectPMP(it)
        }
    }

    /**
     * Enables one toggle per server action and stores the action value on it, which getActionTrade
     * later returns. Any value other than BUY, SELL or SWITCH enables RSP; for example actions
     * [BUY, X] enable Buy and RSP.
     */
    private fun setEnableAction(actions: List<Action>?) {
        mTradeTicketUTScreenBinding?.apply {
            actions?.forEach {
                when (it.value) {
                    ActionTradeFund.BUY.value -> {
                        tvBuy.isEnabled = true
                        tvBuy.value = it.value
                    }
                    ActionTradeFund.SELL.value -> {
                        tvSell.isEnabled = true
                        tvSell.value = it.value
                    }
                    ActionTradeFund.SWITCH.value -> {
                        tvSWitch.isEnabled = true
                        tvSWitch.value = it.value
                    }
                    else -> {
                        // The RSP toggle takes the raw value, so getActionTrade returns whatever
                        // string the server sent here.
                        tvRSP.isEnabled = true
                        tvRSP.value = it.value
                    }
                }
            }

            // Toggles left disabled after the loop are dimmed to 30% opacity; a null actions list
            // dims every toggle that is not already enabled.
            llButton.children.forEach {
                if (!it.isEnabled) {
                    it.alpha = 0.3f
                }
            }

        }
    }

    /**
     * Fills the shared header from counter info; the delay-price row and its subscribe label are
     * shown or hidden from the counter's flags.
     */
    private fun initTopNameCounter(counterInfo: CounterInformationModel) {
        mTradeTicketUTScreenBinding?.apply {
            iclLayoutHeaderTradeTicketUT.layoutStockProduct.apply {
                tvStockName.text = counterInfo.counterName
                tvProductIcon.apply {
                    text = counterInfo.productIcon?.removeBreakLineAndSpaces()
                    background = ContextCompat.getDrawable(context, R.drawable.bg_text_product_fund)
                }
                tvSymbol.setTextSymbolCounter(counterInfo.product, counterInfo.counterID, counterInfo.symbol)
                tvSymbol.showDelayIndicator(counterInfo.isDelayIndicator)
                iclTradeTicketUTDelayPrice.root.isVisible = counterInfo.isDelayIndicator
                iclTradeTicketUTDelayPrice.tvDelayPriceLabelSubscribe.isVisible = counterInfo.isShowSubscription()
            }
        }
    }

    /**
     * Shows the available cash text as the server sends it, with no formatting here.
     */
    private fun setAvailableCash(tradeFundInfo: TradeFundInfoModel) {
        mTradeTicketUTScreenBinding?.apply {
            //cash to account
            tvCashToAccount.text = tradeFundInfo.availableCash
        }
    }

    /**
     * Tab choice must be settled here because setUpPager, called next, reads mCurrentTab to
     * position the pager and check a toggle.
     */
    private fun initView() {
        mTradeTicketUTScreenBinding?.apply {
            setInitialCurrentTab()
            // Gives all four toggle labels the same 8 by 2 padding and a bold style.
            val textSize8 = resources.getDimensionPixelSize(R.dimen.dp8)
            val textSize2 = resources.getDimensionPixelSize(R.dimen.dp2)
            tvRSP.binding.tvText.updatePadding(left = textSize8, top = textSize2, right = textSize8, bottom = textSize2)
            tvSWitch.binding.tvText.updatePadding(left = textSize8, top = textSize2, right = textSize8, bottom = textSize2)
            tvSell.binding.tvText.updatePadding(left = textSize8, top = textSize2, right = textSize8, bottom = textSize2)
            tvBuy.binding.tvText.updatePadding(left = textSize8, top = textSize2, right = textSize8, bottom = textSize2)

            tvRSP.binding.tvText.setTypeface(tvRSP.binding.tvText.typeface, Typeface.BOLD)
            tvSWitch.binding.tvText.setTypeface(tvSWitch.binding.tvText.typeface, Typeface.BOLD)
            tvSell.binding.tvText.setTypeface(tvSell.binding.tvText.typeface, Typeface.BOLD)
            tvBuy.binding.tvText.setTypeface(tvBuy.binding.tvText.typeface, Typeface.BOLD)

            // add top counter information
            childFragmentManager.beginTransaction()
                .replace(R.id.fragmentCounterInfo, TopDetailUTCounterScreen.newInstance(mCounterID))
                .commit()
        }
    }

    /**
     * The four toggles plus the add-to-cart and submit buttons all route into onClick; the last
     * two use the safe-click wrapper.
     */
    private fun initListener() {
        mTradeTicketUTScreenBinding?.apply {
            tvRSP.setOnClickListener(this@TradeTicketFundScreen)
            tvSWitch.setOnClickListener(this@TradeTicketFundScreen)
            tvSell.setOnClickListener(this@TradeTicketFundScreen)
            tvBuy.setOnClickListener(this@TradeTicketFundScreen)

            iclTradeTicketUTDelayPrice.tvDelayPriceLabelSubscribe.setOnClickListener {
                onClickSubscribePrice(mDashBoardViewModel, mCounterDetailQuoteFundVM.mCounterInformationModelLivaData.value)
            }

            iclLayoutHeaderTradeTicketUT.apply {
                ivBackCounterDetail.setOnClickListener {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }

                ivSearchCounterDetail.setOnClickListener {
                    mTradeAndAccountShareViewModel.setCurrentProductAccess(ProductAccessType.FUNDS)
                    findNavController().navigateWithAnim(
                        R.id.toSearchStockCompanies,
                        bundleOf(
                            "NAME_SCREEN" to NameScreenToSearch.TRADE_TICKET.nameScreen
                        )
                    )
                }
            }
            // Add-to-cart is visible only on the Buy tab, because changeBottomButton shows it just
            // when isBuy is true.
            tvAddToCash.setOnSafeclickListener { onClick(it) }
            tvBuySell.setOnSafeclickListener { onClick(it) }
        }
    }

    /**
     * Keeps exactly one of the four toggles checked by unchecking the other three, then moves the
     * pager and relabels the bottom button through setTabSelected.
     */
    override fun onClick(v: View?) {
        mTradeTicketUTScreenBinding?.apply {
            when (v) {
                tvRSP -> {
                    // Each flag is written only when it differs from the wanted state.
                    if (!tvRSP.isChecked) tvRSP.isChecked = true
                    if (tvSWitch.isChecked) tvSWitch.isChecked = false
                    if (tvSell.isChecked) tvSell.isChecked = false
                    if (tvBuy.isChecked) tvBuy.isChecked = false
                    setTabSelected(v)
                }
                tvSWitch -> {
                    if (tvRSP.isChecked) tvRSP.isChecked = false
                    if (!tvSWitch.isChecked) tvSWitch.isChecked = true
                    if (tvSell.isChecked) tvSell.isChecked = false
                    if (tvBuy.isChecked) tvBuy.isChecked = false
                    setTabSelected(v)
                }
                tvSell -> {
                    if (tvRSP.isChecked) tvRSP.isChecked = false
                    if (tvSWitch.isChecked) tvSWitch.isChecked = false
                    if (!tvSell.isChecked) tvSell.isChecked = true
                    if (tvBuy.isChecked) tvBuy.isChecked = false
                    setTabSelected(v)
                }
                tvBuy -> {
                    if (tvRSP.isChecked) tvRSP.isChecked = false
                    if (tvSWitch.isChecked) tvSWitch.isChecked = false
                    if (tvSell.isChecked) tvSell.isChecked = false
                    if (!tvBuy.isChecked) tvBuy.isChecked = true
                    setTabSelected(v)
                }

                tvAddToCash -> {
                    addToCart()
                }

                tvBuySell -> {
                    validateTradeFund()
                }
            }
        }
    }


    /**
     * Only works on a TabBuyScreen page: it validates the buy order, adds it to the cart on
     * success, and then opens the cash basket. The tab's order model is built twice, once for each
     * request.
     */
    private fun addToCart() {
        mTradeTicketUTScreenBinding?.apply {
            context?.also { context ->
                (ticketTradeFundScreenViewPagerAdapter.getItem(pagerTradeTicketUT.currentItem) as? TabBuyScreen)?.also { tabScreen ->
                    mTradeTicketFundViewModel.setValidateTradeFundBuy(
                        context = context,
                        action = tabScreen.mTabBuyScreenBinding?.let { tabScreen.handleTradeFundSell(it) },
                        counterID = mCounterID,
                        onSuccessCallback = {
                            mTradeTicketFundViewModel.setAddToCart(
                                context = context,
                                action = tabScreen.mTabBuyScreenBinding?.let { tabScreen.handleTradeFundSell(it) },
                                counterID = mCounterID,
                                onSuccessCallback = {
                                    // Navigate to the cash basket
                                    findNavController().navigateWithAnim(R.id.toCashBasket)
                                    activity?.apply {
                                        // The toast uses the fragment's getString because this
                                        // block is scoped to the activity.
                                        showCustomToast(this@TradeTicketFundScreen.getString(R.string.add_to_cart_success_message))
                                    }
                                }
                            )
                        }
                    )
                }
            }
        }
    }

    /**
     * Sends the bottom-button press to the right validation. Buy and RSP pages are both
     * TabBuyScreen, so the checked toggle's action decides between them, and every other page is
     * treated as a sell-type tab.
     */
    private fun validateTradeFund() {
        val item = mTradeTicketUTScreenBinding?.let {
            ticketTradeFundScreenViewPagerAdapter.getItem(it.pagerTradeTicketUT.currentItem)
        } ?: return

        // With no binding the early return above stops here, and with no context nothing is
        // validated.
        context?.also {
            if (item is TabBuyScreen) {
                if (getActionTrade() == ActionTradeFund.BUY.value) {
                    validateTradeBuy(item)
                } else {
                    validateTradeRSP(item)
                }
            } else {
                validateTradeSell(item)
            }
        }
    }

    /**
     * Builds the RSP order from the tab, names it after the header's fund name, and sends it as a
     * one-element JSON list; the confirm dialog opens only in the success callback.
     */
    private fun validateTradeRSP(fragment: TabBuyScreen) {
        context?.let { context ->
            val gson = Gson()
            val submitOrder: MutableList<TradeTicketFundModifyModel?> = arrayListOf()
            // The same object is stored in tradeTickModify and posted to LiveData, so the fundName
            // and invAmount changes below are visible through both.
            tradeTickModify = fragment.mTabBuyScreenBinding?.let { fragment.handleTradeFundSell(it) }
            // Posted before fundName is set, so observers that read it at once see the model
            // without the header name.
            mTradeTicketFundViewModel.mTradeTicketFundModifyLiveData.value = tradeTickModify

            // Taken from the header text, so it reflects whatever initTopNameCounter last
            // displayed.
            tradeTickModify?.fundName = mTradeTicketUTScreenBinding?.iclLayoutHeaderTradeTicketUT?.layoutStockProduct?.tvStockName?.text.toString()
            submitOrder.add(tradeTickModify)
            val submitOrderStr = gson.toJson(submitOrder)

            // On success invAmount is overwritten with "0.0" before the dialog opens, so the later
            // submitTradeRSP serializes the model with that amount.
            mTradeTicketFundViewModel.validateTradeRSP(
                context = context,
                listSubmitOrderStr = submitOrderStr,
                callBack = {
                    tradeTickModify?.invAmount = INI_INV_AMT_DEFAULT
                    dialogConfirmTradeTicketFundRSP = DialogConfirmTradeTicketFundRSP.newInstance()
                    dialogConfirmTradeTicketFundRSP?.show(childFragmentManager, "TRADE_TICKET_DIALOG")
                }
            )
        }
    }

    /**
     * Sends the model saved by validateTradeRSP together with the encrypted PIN; on success it
     * closes the RSP dialog and goes to the FUNDS order screen with the server message.
     */
    fun submitTradeRSP(encryptedPIN: String) {
        context?.also { context ->
            val gson = Gson()
            val submitOrder: MutableList<TradeTicketFundModifyModel?> = arrayListOf()
            // The list is rebuilt from tradeTickModify instead of reusing the string sent at
            // validation, so it carries the invAmount reset made after validation.
            submitOrder.add(tradeTickModify)
            val submitOrderStr = gson.toJson(submitOrder)
            mTradeTicketFundViewModel.submitTradeRSP(
                context = context,
                encryptedPIN = encryptedPIN,
                listSubmitOrderStr = submitOrderStr,
                onSuccess = { msg ->
                    dialogConfirmTradeTicketFundRSP?.dismiss()
                    navigateToTradeScreen(msg)
                }
            )
        }
    }

    /**
     * Checks the units field first, then, for Switch, that a switch-in fund section is shown. It
     * then passes the tab and both child-fragment bindings to the ViewModel, whose success
     * callback opens the confirm dialog.
     */
    private fun validateTradeSell(fragment: Fragment) {
        context?.also { context ->
            val tradeFundSell: Editable? = (fragment as? TabSellScreen)?.binding?.iclNoOfUnit?.edtTriggerPrice?.text

            // An empty field or one whose value converts to 0.0 is rejected; "0" and "" both raise
            // the alert.
            if (tradeFundSell.toString().isEmpty() || tradeFundSell.toString().convertStringToDouble() == 0.0) {
                dialogGlobal = context.showAlertDialog(
                    getString(
                        R.string.messValidateTradeFundlabel,
                        getString(
                            if (getActionTrade() == ActionTradeFund.SELL.value) {
                                // The alert names the redeem-units field when the checked action
                                // is SELL, and the switch-out-units field for any other action.
                                R.string.unitsToRedeemLabel
                            } else {
                                R.string.strUnitsToSwitchOut
                            }
                        )
                    )
                )
                return
            }

            (fragment as TabSellScreen).also { tabSellScreen ->
                val isEnableFundSource = tabSellScreen.binding?.frgSearchFund?.visibility != View.GONE
                // For Switch the fund search section must be visible; if it is GONE the order
                // stops with the switch-in alert before any ViewModel call.
                if (!isEnableFundSource && getActionTrade() == ActionTradeFund.SWITCH.value) {
                    dialogGlobal = this@TradeTicketFundScreen.context?.let { it.showAlertDialog(getString(R.string.switchInNotEmptyLabel)) }
                    return
                }

                // get component search
                val searchFund = (tabSellScreen.childFragmentManager.findFragmentById(R.id.frgSearchFund) as SearchCounterFundScreen?)
                // get component top counter info utCounter
                val topCounterInfo = (childFragmentManager.findFragmentById(R.id.fragmentCounterInfo) as? TopDetailUTCounterScreen)

                // validateTradeFund passes only non-TabBuyScreen pages here, and in mListFragment
                // those are always TabSellScreen, so the hard cast above holds. switchInCounter is
                // null for SELL and the searched code otherwise.
                mTradeTicketFundViewModel.setValidateTradeFundSell(
                    binding = tabSellScreen.binding,
                    searchFundBinding = searchFund?.mSearchCounterFundScreenBinding,
                    counterID = mCounterID,
                    context = context,
                    typeAction = getActionTrade(),
                    fundValue = tabSellScreen.getCurrentFundSourceState(),
                    switchInCounter = if (getActionTrade() == ActionTradeFund.SELL.value) null else tabSellScreen.counterSearch?.code.toString(),
                    mTopDetailUTCounterScreenBinding = topCounterInfo?.mTopDetailUTCounterScreenBinding,
                    onSuccessCallback = {
                        dialogConfirmTradeTicketFund = DialogConfirmTradeTicketFund.newInstance()
                        dialogConfirmTradeTicketFund?.show(childFragmentManager, "TRADE_TICKET_DIALOG")
                    }
                )
            }
        }
    }

    /**
     * Submits a Sell or Switch order with the tab's fund source state; on success it closes the
     * dialog, goes to the order screen and logs a Mambo submit event.
     */
    private fun submitOrderSell(fragment: TabSellScreen, password: String, emailNotification: String) {
        context?.let { context ->
            mTradeTicketFundViewModel.submitOrder(
                context = context,
                counterID = mCounterID,
                typeAction = getActionTrade(),
                fundValue = fragment.getCurrentFundSourceState(),
                password = password,
                emailNotification = emailNotification,
                onSuccessCallBack = { msg ->
                    dialogConfirmTradeTicketFund?.dismiss()
                    navigateToTradeScreen(msg)
                    // Mambo event
                    mMamboViewModel.onMamboSubmit(
                        MamboModel(
                            verb = VerbType.SUBMIT_ORDER.verb,
                            counterCode = mCounterID,
                            productType = mProductType.orEmpty(),
                            settlementCurrency = mCurrency.orEmpty(),
                            side = when (getActionTrade()) {
                                ActionTradeFund.BUY.value -> getString(R.string.buyLabel)
                                ActionTradeFund.SELL.value -> getString(R.string.sellLabel)
                                ActionTradeFund.SWITCH.value -> getString(R.string.switchLabel)
                                else -> getString(R.string.rspLabel)
                            },
                            fundSource = fragment.getCurrentFundSourceState()
                        )
                    )
                }
            )
        }
    }

    /**
     * Validates the Buy tab's order and opens the shared confirm dialog on success; submitOrder
     * later completes the order.
     */
    private fun validateTradeBuy(fragment: TabBuyScreen) {
        context?.also { context ->
            mTradeTicketFundViewModel.setValidateTradeFundBuy(
                context = context,
                action = fragment.mTabBuyScreenBinding?.let { fragment.handleTradeFundSell(it) },
                counterID = mCounterID,
                onSuccessCallback = {
                    dialogConfirmTradeTicketFund = DialogConfirmTradeTicketFund.newInstance()
                    dialogConfirmTradeTicketFund?.show(childFragmentManager, "TRADE_TICKET_DIALOG")
                }
            )
        }
    }

    /**
     * Unlike the sell path, the fund source comes from the ViewModel, and on success it also sets
     * a fragment result telling the trade screen to open its FUNDS order tab and flags the trade
     * as successful.
     */
    private fun submitOrderBuy(password: String, emailNotification: String) {
        context?.also { context ->
            mTradeTicketFundViewModel.submitOrder(
                context = context,
                counterID = mCounterID,
                typeAction = getActionTrade(),
                fundValue = mTradeTicketFundViewModel.mValueFundSource?.value,
                password = password,
                emailNotification = emailNotification,
                onSuccessCallBack = { msg ->
                    dialogConfirmTradeTicketFund?.dismiss()
                    activity?.supportFragmentManager?.setFragmentResult(KEY_GO_TO_TAB_TRADE, bundleOf("ARG_TO_TAB_ORDER" to "FUNDS"))
                    mTradeAndAccountShareViewModel.updateTradeSuccess(true)
                    navigateToTradeScreen(msg)
                    // Mambo event
                    mMamboViewModel.onMamboSubmit(
                        MamboModel(
                            verb = VerbType.SUBMIT_ORDER.verb,
                            counterCode = mCounterID,
                            productType = mProductType.orEmpty(),
                            settlementCurrency = mCurrency.orEmpty(),
                            side = when (getActionTrade()) {
                                ActionTradeFund.BUY.value -> resources.getString(R.string.buyLabel)
                                ActionTradeFund.SELL.value -> resources.getString(R.string.sellLabel)
                                ActionTradeFund.SWITCH.value -> resources.getString(R.string.switchLabel)
                                else -> getString(R.string.rspLabel)
                            },
                            fundSource = mTradeTicketFundViewModel.mValueFundSource?.value.orEmpty()
                        )
                    )
                }
            )
        }

    }

    /**
     * Entry point that completes a confirmed order with the password and email choice. A
     * TabBuyScreen page goes through the buy submit only when the action is BUY, and an RSP page
     * matches neither branch, since RSP submits through submitTradeRSP.
     */
    fun submitOrder(password: String, emailNotification: String) {
        val item = mTradeTicketUTScreenBinding?.let {
            ticketTradeFundScreenViewPagerAdapter.getItem(it.pagerTradeTicketUT.currentItem)
        }
        // The page is looked up again instead of being remembered from validation, so the user
        // must still be on the same tab when this runs.
        if (item is TabBuyScreen && getActionTrade() == ActionTradeFund.BUY.value) {
            submitOrderBuy(password, emailNotification)
        } else if (item is TabSellScreen) {
            submitOrderSell(item, password, emailNotification)
        }
    }

    /**
     * Opens the order screen on the FUNDS tab and shows the server message as a snackbar on this
     * ticket's root while its view still exists.
     */
    private fun navigateToTradeScreen(msg: String) {
        goToOrderTradeScreen("FUNDS")
        mTradeTicketUTScreenBinding?.also { ticket ->
            showSnackBarTrade(layoutInflater, msg, ticket.root)
        }
    }

    /**
     * Returns the action value stored on the first checked toggle in llButton.
     */
    private fun getActionTrade(): String {
        mTradeTicketUTScreenBinding?.llButton?.children?.forEach {
            if (it is CustomMaterialToggleButton && it.isChecked) {
                // A checked toggle with no stored value, for example one whose action has not
                // arrived from the server, counts as RSP.
                return it.value ?: ActionTradeFund.RSP.value
            }
        }

        // Also RSP when there is no binding or no toggle is checked.
        return ActionTradeFund.RSP.value
    }

    /**
     * Maps a toggle to its tab index and bottom button. A view matching no toggle leaves
     * mCurrentTab unchanged, and the pager is still moved to it.
     */
    private fun setTabSelected(v: View?) {
        mTradeTicketUTScreenBinding?.apply {
            when (v) {
                tvBuy -> {
                    mCurrentTab = TAB_BUY
                    changeBottomButton(getString(R.string.buyLabel), R.drawable.border_buy, isBuy = true)
                }
                tvSell -> {
                    mCurrentTab = TAB_SELL
                    changeBottomButton(getString(R.string.sellLabel), R.drawable.border_sell)
                }
                tvSWitch -> {
                    mCurrentTab = TAB_SWITCH
                    changeBottomButton(getString(R.string.switchLabel), R.drawable.border_short_sell)
                }
                tvRSP -> {
                    mCurrentTab = TAB_RSP
                    changeBottomButton(getString(R.string.applyLabel), R.drawable.border_rsp)
                }
            }
            // Animated move, because setUpPager has already done the first, instant placement.
            pagerTradeTicketUT.setCurrentItem(mCurrentTab)
        }
    }

    /**
     * The add-to-cart button is shown only for Buy; the submit button takes the tab's label and
     * background.
     */
    private fun changeBottomButton(string: String, bgAddToCast: Int, isBuy: Boolean = false) {
        mTradeTicketUTScreenBinding?.apply {
            tvAddToCash.isVisible = isBuy
            tvBuySell.text = string
            tvBuySell.setBackgroundResource(bgAddToCast)
        }
    }

    /**
     * Closes only the last validation alert; confirm dialogs are not touched here.
     */
    override fun dismissDialogFromAppsFlyers() {
        dialogGlobal?.dismiss()
    }

    /**
     * The binding is cleared after super so later callbacks find null and skip UI work; the call
     * without a mode argument restores the window's soft-input mode.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mTradeTicketUTScreenBinding = null
        activity?.window?.let {
            it.setSoftInputModeWithNoChangeColorStatusBar()
        }
    }

    /**
     * Builds the adapter over the prebuilt tab list, turns off swiping so only the toggles change
     * tabs, and jumps straight to mCurrentTab without animation.
     */
    private fun setUpPager() {
        ticketTradeFundScreenViewPagerAdapter = TicketTradeFundScreenViewPagerAdapter(this).also { adapter ->
            mTradeTicketUTScreenBinding?.apply {
                adapter.setListFragment(mListFragment)
                pagerTradeTicketUT.setFixedAdapter(adapter)
                pagerTradeTicketUT.isUserInputEnabled = false
                pagerTradeTicketUT.setCurrentItem(mCurrentTab, false)
            }
            // Runs after the adapter is attached, because setTabLayoutSelected ends in
            // setTabSelected, which moves the pager.
            setTabLayoutSelected(mCurrentTab)
        }
    }

    /**
     * Checks only the toggle whose index equals tab, then lets setTabSelected sync the bottom
     * button; tab 2, for instance, checks Switch and labels the button with the switch label.
     */
    private fun setTabLayoutSelected(tab: Int) {
        mTradeTicketUTScreenBinding?.apply {
            tvBuy.isChecked = tab == 0
            tvSell.isChecked = tab == 1
            tvSWitch.isChecked = tab == 2
            tvRSP.isChecked = tab == 3

            // Only the toggle checked above passes this test, so setTabSelected runs at most once.
            llButton.children.forEach {
                if (it is CustomMaterialToggleButton && it.isChecked) {
                    setTabSelected(it)
                }
            }
        }
    }

    /**
     * Runs only on the first view creation; once a tab has been chosen, later view rebuilds keep
     * it.
     */
    private fun setInitialCurrentTab() {
        if (mCurrentTab != NO_TAB) return
        // Compares the argument with localized label strings, so the caller must pass the exact
        // text of those resources; for example the sellLabel text maps to TAB_SELL (1).
        mCurrentTab = when (arguments?.getString("METHOD_SELL")) {
            getString(R.string.sellLabel) -> TAB_SELL
            getString(R.string.switchLabel) -> TAB_SWITCH
            getString(R.string.RSPLabel) -> TAB_RSP
            else -> TAB_BUY
        }
    }
}
