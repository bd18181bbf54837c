/*
 * Shows the CFD FX trade ticket: it loads the counter and ticket data, builds one tab page per
 * order type, and sends the chosen order to validation and a confirm dialog. Data is loaded in
 * loadData and arrives through two LiveData observers. Ticket info builds the pages with
 * setListFragment and sets up the buy/sell state with initView. Counter info fills the header and
 * caches the currency and product that submitCFD needs later. When the place button is pressed,
 * the current page fills the modify model, the view model validates it, and its callback opens
 * DialogConfirmTradeTicketCFDFx, whose submit callback places the order.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfdfx

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.TooltipCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.local.KEY_CHANGE_ACTION_TRADE
import com.google.android.material.tabs.TabLayoutMediator
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.constant.NameScreenToSearch
import com.fenlaza.pmobile3.constant.OrderTypeTradeTicketCFD
import com.fenlaza.pmobile3.constant.ProductAccessType
import com.fenlaza.pmobile3.constant.TradeTicketAction
import com.fenlaza.pmobile3.extensions.registerOnPageChangeCallbackNeedCalculateHeight
import com.fenlaza.pmobile3.extensions.setFontForTab
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.extensions.fragment.submitCFD
import com.fenlaza.pmobile3.model.MapModel
import com.fenlaza.pmobile3.model.TradeTicketCFDInfoModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.ui.common.DialogConfirmTradeTicketCFDFx
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfd.TradeTicketCFDScreen
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfdfx.tabtradeticketcfdfx.TabOCOFxScreen
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfdfx.tabtradeticketcfdfx.TabTradeTicketCFDFxScreen
import com.fenlaza.pmobile3.ui.screens.watchlists.searchcounter.SearchCounterScreen
import com.fenlaza.pmobile3.viewmodels.trade.TradeAndAccountShareViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketCFDViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.CounterDetailQuotesShareViewModel

class TradeTicketCFDFX : TradeTicketCFDScreen() {
    /**
     * Scoped to the FX ticket graph, so every fragment in that graph shares one instance and the
     * counter information it holds.
     */
    private val mCounterDetailQuotesShareViewModel: CounterDetailQuotesShareViewModel by navGraphViewModels(
        R.id.nav_trade_ticket_cfd_fx
    )
    private val mTradeTicketCFDViewModel: TradeTicketCFDViewModel by navGraphViewModels(R.id.nav_trade_ticket_cfd_fx)
    /**
     * Scoped to the dashboard graph, so the product access set here is still there after leaving
     * the ticket graph.
     */
    val mTradeAndAccountShareViewModel: TradeAndAccountShareViewModel by navGraphViewModels(
        R.id.nav_graph_dash_board
    )
    /**
     * Filled by the counter-information observer; it stays null until that LiveData first emits,
     * and is passed as it stands to submitCFD.
     */
    private var mCurrency: String? = null
    private var mProductType:String? = null

    companion object {
        @JvmStatic
        fun newInstance() = TradeTicketCFDFX()
    }

    override fun onResume() {
        super.onResume()
        // Set again on every resume, not only on the first one.
        isSensitivePage = true
    }

    override fun loadData() {
        // Does nothing without a counter ID or an attached context; the four requests go out
        // together, and their results come back through the observers in initObserver.
        mCounterID?.let { counterId ->
            context?.let {
                // If the counter lookup fails and the user confirms the message, the screen pops
                // itself; the success callback is empty because the result comes through
                // mCounterInformationModelLivaData.
                mCounterDetailQuotesShareViewModel.getCounterInformation(it, counterId,
                    onOkDismiss = {
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }, callBack = {})
                mTradeTicketCFDViewModel.getInfoTradeTicketCFD(it, counterId)
                mTradeTicketCFDViewModel.getTradeCFDBalance(it)
                mTradeTicketCFDViewModel.getLimitOrderCFD(context = it, counterId = counterId)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerListenerChangeAction()
    }

    override fun initConnectionWhenResume() {
        // Reads whatever counter information is already cached; if none has arrived yet, no PMP
        // connection is opened here.
        val counter =
            mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.value as? CounterInformationModel
        counter?.let {
            initConnectPMP(it)
        }
    }

    private fun registerListenerChangeAction() {
        val binding = mTradeTicketCFDScreenBinding ?: return
        activity?.apply {
            // The listener is on the activity's fragment manager, so other fragments can post
            // KEY_CHANGE_ACTION_TRADE to this screen; binding it to viewLifecycleOwner removes it
            // when the view is destroyed.
            supportFragmentManager.setFragmentResultListener(
                KEY_CHANGE_ACTION_TRADE,
                viewLifecycleOwner
            )
            { _, bundle ->
                val actionTrade = bundle.getString("ACTION_TRADE")
                // Any value other than the buy type string, including a missing key, selects the
                // sell tab.
                val customTabSelected =
                    if (actionTrade == TradeTicketAction.ACTION_BUY.type.toString()) binding.tvBuy else binding.tvSell
                changeTabViewsSelected(customTabSelected)
                changeStatePalace()
                // Pushed last, so the view model reads the action from the tab that was just
                // selected.
                mTradeTicketCFDViewModel.setActionBuySell(getActionCFD())
            }
        }
    }

    override fun initObserver() {
        mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.observe(viewLifecycleOwner) {
            // Each new emission runs setListFragment again; its size guard stops pages being added
            // twice, but the pager is rebuilt every time.
            setListFragment(it)
            initView(it)
        }
        mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.observe(viewLifecycleOwner) {
            it?.apply {
                // Copies the counter into the shared PMP view model so the PMP connection and this
                // header use the same instance.
                sharedDataPMPViewModel.counterInformationModelLivaData.value = this
                initCounterInfoCFD(this)
                funSetViewCounterTop(this)
                mCurrency = this.currency
                mProductType = this.product
            }
        }
    }

    private fun initView(tradeTicketCFDInfoModel: TradeTicketCFDInfoModel) {
        val binding = mTradeTicketCFDScreenBinding ?: return
        tradeTicketCFDInfoModel.apply {
            // Null entries and entries with a null value are skipped.
            actions?.forEach {
                it?.value?.let { action ->
                    addAction(action)
                }
            }
            // A null or empty list gives an empty title.
            val typeNameDefault: String = orderTypes?.firstOrNull()?.orderTypeDisplay.orEmpty()
            mCurrentTitle = typeNameDefault
            // The default action and its view model value are set first; the ACTION_TRADE argument
            // below can then override both.
            setTapBuyMethod()
            mTradeTicketCFDViewModel.setActionBuySell(getActionCFD())
            // handle case get action to Buy or Sell
            arguments?.getString("ACTION_TRADE")?.let {
                binding.llContentBuySell.children.forEach { tabSelected ->
                    val tab = tabSelected as CustomMaterialToggleButton
                    // A tab is checked only when its text equals the label from getAction, so no
                    // tab is checked when nothing matches.
                    tab.isChecked = tab.text.toString() == getAction(it)
                }
                // The raw argument string goes to the view model, not getActionCFD(), so it
                // replaces the value set a few lines above.
                mTradeTicketCFDViewModel.setActionBuySell(it)
            }
        }
    }

    override fun initListener() {
        val binding = mTradeTicketCFDScreenBinding ?: return
        binding.tvBuy.setOnClickListener(this)
        // All three go to this fragment's onClick, which is inherited from the base screen.
        binding.tvSortSell.setOnClickListener(this)
        binding.tvSell.setOnClickListener(this)
        binding.tvPlaceBuySell.setOnClickListener {
            validateTradeCFDFx()
        }
        binding.iclLayoutHeaderTradeTicketCFD.ivBackCounterDetail.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding.iclLayoutHeaderTradeTicketCFD.ivSearchCounterDetail.setOnClickListener {
            // Product access is set before navigating so the search screen opens on CFD counters.
            mTradeAndAccountShareViewModel.setCurrentProductAccess(ProductAccessType.CFD)
            SearchCounterScreen.openFragment(
                this,
                bundleOf("NAME_SCREEN" to NameScreenToSearch.TRADE_TICKET.nameScreen)
            )
        }
    }

    override fun setActionBuySell() {
        mTradeTicketCFDViewModel.setActionBuySell(getActionCFD())
    }

    private fun validateTradeCFDFx() {
        val binding = mTradeTicketCFDScreenBinding ?: return
        // currentItem
        val ordersFxFragment = (binding.pagerTradeTicketCFD.adapter as? ViewPagerAdapter)?.getItem(
            binding.pagerTradeTicketCFD.currentItem
        ) ?: return
        context?.let { mContext ->
            if (ordersFxFragment is TabTradeTicketCFDFxScreen)
                ordersFxFragment.handleTradeCFDFx()
            else
                (ordersFxFragment as TabOCOFxScreen).handleTradeCFDOCO()
            mTradeTicketCFDViewModel.mTradeTicketCFDModifyModel.value?.apply {
                // Refreshes the action on the current modify model; if the model is null this is
                // skipped.
                action = getActionTradeTicket()
            }
            // The lambda runs only after the view model has finished validating, so the dialog
            // shows the calculated values.
            mTradeTicketCFDViewModel.setValidateCFD(
                mContext,
                mCounterID.orEmpty(),
                getActionCFD(),
                mMarket.orEmpty()
            ) {
                // show Dialog After calculate call API
                val tradeTicketCFDInfoModel =
                    mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value
                (DialogConfirmTradeTicketCFDFx(
                    tradeTicketCFDInfoModel,
                    ordersFxFragment?.arguments?.getString("ORDER_TYPE"),
                    mMarket,
                    tradeTicketCFDInfoModel?.isVisibleFillDuring(getOrderType()),
                    { value, orderType ->
                        submitCFD(
                            mTradeTicketCFDViewModel,
                            mCounterID,
                            value,
                            mProductType,
                            mCurrency,
                            orderType
                        )
                    }
                )).show(childFragmentManager, "TAG_DIALOG")
            }
        }
    }

    private fun setListFragment(tradeTicketCFDInfoModel: TradeTicketCFDInfoModel) {
        tradeTicketCFDInfoModel.orderTypes?.let {
            it.forEach { orderInfo ->
                if (mListFragment.size < it.count { type -> type.orderTypeDisplay != null })
                    orderInfo.orderTypeDisplay?.let { title ->
                        listTitle.add(
                            MapModel(
                                title.replace("Order", "").replace(
                                    getString(
                                        R.string.orderReplaceLabel
                                    ), ""
                                ).trim(), orderInfo.orderType
                            )
                        )
                        // The OCO type gets its own page class; every other type gets the general
                        // page, built with its order type.
                        if (orderInfo.orderType == OrderTypeTradeTicketCFD.OCO_ORDER.type)
                            mListFragment.add(TabOCOFxScreen())
                        else
                            mListFragment.add(
                                TabTradeTicketCFDFxScreen.newInstance(
                                    orderInfo.orderType
                                )
                            )
                    }
            }

        }
        setUpPager()
    }

    private fun setUpPager() {
        val binding = mTradeTicketCFDScreenBinding ?: return
        binding.tabLayoutTradeTicketCFD.setFontForTab()
        val viewPagerAdapter = ViewPagerAdapter(this)
        viewPagerAdapter.setListFragment(this.mListFragment)
        binding.pagerTradeTicketCFD.setFixedAdapter(viewPagerAdapter)
        // Swiping is turned off, so the page changes only when a tab is selected.
        binding.pagerTradeTicketCFD.isUserInputEnabled = false
        binding.pagerTradeTicketCFD.registerOnPageChangeCallbackNeedCalculateHeight(mListFragment)
        TabLayoutMediator(
            binding.tabLayoutTradeTicketCFD,
            binding.pagerTradeTicketCFD
        ) { tab, position ->
            tab.text = listTitle[position].name
            // Clears the tooltip TabLayout would otherwise show on a long press.
            TooltipCompat.setTooltipText(tab.view, null)
        }.attach()
        // Posted so that it runs after the adapter and mediator are attached; the flag makes it
        // run only on the first setup, so later rebuilds keep the user's tab.
        binding.pagerTradeTicketCFD.post {
            if (isFirstSelectOrderType) {
                isFirstSelectOrderType = false
                arguments?.let {
                    // The limit-order tab is selected without animation, and only when the
                    // fragment has arguments.
                    binding.pagerTradeTicketCFD.setCurrentItem(
                        listTitle.indexOfFirst {
                            it.value == OrderTypeTradeTicketCFD.LIMIT_ORDER.type
                        }, false
                    )
                }
            }
        }
    }
}
