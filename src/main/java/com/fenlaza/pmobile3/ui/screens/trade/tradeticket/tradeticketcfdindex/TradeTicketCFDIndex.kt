/*
 * Fragment screen for a CFD index trade ticket, built on TradeTicketCFDScreen. loadData starts
 * four requests for the counter ID, and initObserver reacts to their LiveData. Counter info fills
 * the shared view model and the header. Ticket info builds the order-type tabs and pager first,
 * then the buy/sell actions. The chosen side reaches mTradeTicketCFDViewModel through
 * setActionBuySell from the fragment result listener, initView and the base-class override.
 * Placing an order validates the visible tab, then opens a confirm dialog whose callback submits,
 * logs, navigates and sends a MamboModel.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfdindex

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.TooltipCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.local.KEY_CHANGE_ACTION_TRADE
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.constant.NameScreenToSearch
import com.fenlaza.pmobile3.constant.OrderTypeTradeTicketCFD
import com.fenlaza.pmobile3.constant.ProductAccessType
import com.fenlaza.pmobile3.constant.TradeTicketAction
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.registerOnPageChangeCallbackNeedCalculateHeight
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.extensions.setFontForTab
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.model.MapModel
import com.fenlaza.pmobile3.model.TradeTicketCFDInfoModel
import com.fenlaza.pmobile3.ui.common.DialogConfirmTradeTicketCFDIndex
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfd.TradeTicketCFDScreen
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfdindex.tabtradeticketcfdindex.TabOCOCFDIndex
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfdindex.tabtradeticketcfdindex.TabTradeTicketCFDIndex
import com.fenlaza.pmobile3.viewmodels.trade.TradeAndAccountShareViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketCFDViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.CounterDetailQuotesShareViewModel

class TradeTicketCFDIndex : TradeTicketCFDScreen() {
    /**
     * Scoped to the nav_trade_ticket_cfd_index graph, so every destination in that graph shares
     * one instance; the trade/account model below is shared across the whole dashboard graph.
     */
    private val mCounterDetailQuotesShareViewModel: CounterDetailQuotesShareViewModel by navGraphViewModels(
        R.id.nav_trade_ticket_cfd_index
    )
    /**
     * Holds the ticket info LiveData, the modify model and the validate/submit calls that this
     * screen drives.
     */
    internal val mTradeTicketCFDViewModel: TradeTicketCFDViewModel by navGraphViewModels(
        R.id.nav_trade_ticket_cfd_index
    )
    private val mTradeAndAccountShareViewModel: TradeAndAccountShareViewModel by navGraphViewModels(
        R.id.nav_graph_dash_board
    )
    /**
     * Set only by the counter-info observer and read only when building the MamboModel after a
     * submit; if no counter info has arrived yet, "" is sent instead.
     */
    var mCurrency: String? = null
    var mProductType: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs mTradeTicketCFDScreenBinding; if it is still null here, the result listener is
        // never registered for this view.
        registerListenerChangeAction()
    }

    private fun registerListenerChangeAction() {
        // The listener sits on the activity's fragment manager and is bound to viewLifecycleOwner,
        // so it is dropped when this view is destroyed. Any ACTION_TRADE value other than the buy
        // type string, including a missing key, selects tvSell.
        mTradeTicketCFDScreenBinding?.let { binding ->
            activity?.supportFragmentManager?.setFragmentResultListener(
                KEY_CHANGE_ACTION_TRADE,
                viewLifecycleOwner
            ) { _, bundle ->
                val tvSelected = if (bundle.getString(ACTION_TRADE) == TradeTicketAction.ACTION_BUY.type.toString()) {
                    binding.tvBuy
                } else {
                    binding.tvSell
                }
                changeTabViewsSelected(tvSelected)
                changeStatePalace()
                // Runs last so the view model gets getActionCFD() after the tab change.
                mTradeTicketCFDViewModel.setActionBuySell(getActionCFD())
            }
        }
    }

    override fun loadData() {
        // Nothing loads while mCounterID is null or the fragment is detached. The four requests
        // run independently, and their results come back through the LiveData observed in
        // initObserver.
        mCounterID?.let {
            context?.let { context ->
                mCounterDetailQuotesShareViewModel.getCounterInformation(
                    context, it,
                    onOkDismiss = {
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    },
                    callBack = {}
                )
                mTradeTicketCFDViewModel.getInfoTradeTicketCFD(context, it)
                mTradeTicketCFDViewModel.getTradeCFDBalance(context)
                mTradeTicketCFDViewModel.getLimitOrderCFD(context, it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, not just once at creation.
        isSensitivePage = true
    }

    override fun initObserver() {
        with(mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData) {
            observe(viewLifecycleOwner) { counterInformationModel ->
                if (counterInformationModel == null) return@observe
                // Copied into sharedDataPMPViewModel so that other holders of that model see the
                // same counter.
                sharedDataPMPViewModel.counterInformationModelLivaData.value = counterInformationModel
                initCounterInfoCFD(counterInformationModel)
                funSetViewCounterTop(counterInformationModel)
                mProductType = counterInformationModel.product
                mCurrency = counterInformationModel.currency
            }
        }
        with(mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData) {
            // Each emission first builds the tabs and pager, then sets up the actions and buy/sell
            // state; initView also runs addAction again for every emission.
            observe(viewLifecycleOwner) {
                setListFragment(it)
                initView(it)
            }
        }
    }

    override fun initConnectionWhenResume() {
        // Reconnects only when counter info has already loaded; on a first resume before it
        // arrives, nothing happens.
        mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.value?.let {
            initConnectPMP(it)
        }
    }

    private fun initView(tradeTicketCFDInfoModel: TradeTicketCFDInfoModel) {
        mTradeTicketCFDScreenBinding?.let {
            //Get Label for Action ComboBox
            tradeTicketCFDInfoModel.actions?.forEach { entry ->
                entry?.value?.let { it1 ->
                    addAction(it1)
                }
            }

            // A null or empty list gives an empty title.
            mCurrentTitle = tradeTicketCFDInfoModel.orderTypes?.firstOrNull()?.orderTypeDisplay ?: ""

            // The default side is pushed first; an ACTION_TRADE argument below then overrides both
            // the toggle state and the view model's action.
            setTapBuyMethod()
            mTradeTicketCFDViewModel.setActionBuySell(getActionCFD())

            //Reload with Trade view have action buy or sell
            arguments?.let { bundles ->
                bundles.getString(ACTION_TRADE)?.let { action ->
                    it.llContentBuySell.children.forEach { child ->
                        child as CustomMaterialToggleButton
                        // Checks only the toggle whose text equals getAction(action). The cast
                        // requires every child of llContentBuySell to be a
                        // CustomMaterialToggleButton, or it throws.
                        child.isChecked = child.text.toString() == getAction(action)
                    }
                    mTradeTicketCFDViewModel.setActionBuySell(action)
                }
            }

        }
    }

    private fun setListFragment(tradeTicketCFDInfoModel: TradeTicketCFDInfoModel) {
        tradeTicketCFDInfoModel.orderTypes?.forEach { orderType ->
            if (mListFragment.size < tradeTicketCFDInfoModel.orderTypes.count { it.orderTypeDisplay != null }) {
                orderType.orderTypeDisplay?.let {
                    // "Limit Order" becomes "Limit" once "Order" is removed and the result
                    // trimmed, provided the resource label does not appear in it.
                    val title =
                        it.replace("Order", "")
                            .replace(getString(R.string.orderReplaceLabel), "").trim()
                    listTitle.add(
                        MapModel(
                            name = title,
                            value = orderType.orderType
                        )
                    )
                    // Only the OCO type gets TabOCOCFDIndex; every other type gets
                    // TabTradeTicketCFDIndex, with a null orderType passed as "".
                    if (orderType.orderType == OrderTypeTradeTicketCFD.OCO_ORDER.type) {
                        mListFragment.add(TabOCOCFDIndex())
                    } else {
                        mListFragment.add(
                            TabTradeTicketCFDIndex.newInstance(
                                orderType.orderType.orEmpty()
                            )
                        )
                    }
                }
            }
        }
        // Runs on every emission, even when no new tab was added.
        setUpPager()
    }

    private fun setUpPager() {
        mTradeTicketCFDScreenBinding?.let { binding ->
            binding.tabLayoutTradeTicketCFD.setFontForTab()
            val viewPagerAdapter = ViewPagerAdapter(this)
            viewPagerAdapter.setListFragment(mListFragment)
            binding.pagerTradeTicketCFD.setFixedAdapter(viewPagerAdapter)
            // Swiping is off, so the page changes only when a tab is tapped.
            binding.pagerTradeTicketCFD.isUserInputEnabled = false
            // Registers a page-change callback that recalculates the pager height for the current
            // fragment.
            binding.pagerTradeTicketCFD.registerOnPageChangeCallbackNeedCalculateHeight(mListFragment)

            TabLayoutMediator(binding.tabLayoutTradeTicketCFD, binding.pagerTradeTicketCFD)
            { tab: TabLayout.Tab, position: Int ->
                tab.text = listTitle[position].name
                // Clearing the tooltip stops the tab from showing its title again on long press.
                TooltipCompat.setTooltipText(tab.view, null)
            }.attach()

            //Reload with Trade ticket select order type limit
            if (isFirstSelectOrderType) {
                // Cleared at once, so the jump to the limit tab happens only the first time the
                // pager is set up.
                isFirstSelectOrderType = false
                // Posting waits until the pager has been laid out. If no LIMIT_ORDER tab exists,
                // indexOfFirst gives -1, which ViewPager2 clamps to the first page.
                binding.pagerTradeTicketCFD.post {
                    if (arguments != null) {
                        binding.pagerTradeTicketCFD.setCurrentItem(
                            (listTitle.indexOfFirst { title -> title.value == OrderTypeTradeTicketCFD.LIMIT_ORDER.type }),
                            false
                        )
                    }
                }
            }
        }
    }

    override fun initListener() {
        mTradeTicketCFDScreenBinding?.let {
            // These three views share the fragment's own click handler.
            it.tvBuy.setOnClickListener(this)
            it.tvSortSell.setOnClickListener(this)
            it.tvSell.setOnClickListener(this)
            it.tvPlaceBuySell.setOnClickListener {
                validateTradeCFDIndex()
            }
            it.iclLayoutHeaderTradeTicketCFD.let {
                it.ivBackCounterDetail.setOnClickListener {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
                it.ivSearchCounterDetail.setOnClickListener {
                    // Records CFD as the current product access in the dashboard-scoped model
                    // before opening the search screen, with NAME_SCREEN set to the trade ticket.
                    mTradeAndAccountShareViewModel.setCurrentProductAccess(ProductAccessType.CFD)
                    findNavController().navigateWithAnim(
                        R.id.toSearchStockCompanies,
                        bundleOf("NAME_SCREEN" to NameScreenToSearch.TRADE_TICKET.nameScreen)
                    )
                }
            }
        }
    }

    /**
     * Called by the base screen whenever it needs the view model to match the selected side.
     */
    override fun setActionBuySell() {
        mTradeTicketCFDViewModel.setActionBuySell(getActionCFD())
    }

    private fun validateTradeCFDIndex() {
        mTradeTicketCFDScreenBinding?.let { binding ->
            val item = (binding.pagerTradeTicketCFD.adapter as? ViewPagerAdapter)?.getItem(binding.pagerTradeTicketCFD.currentItem)
            // Does nothing when the pager has no adapter or no item at the current page.
            if (item == null) return@let
            context?.let { context ->
                if (item is TabTradeTicketCFDIndex) {
                    // Any item that is not a TabTradeTicketCFDIndex is cast to TabOCOCFDIndex, so
                    // any other page type would throw.
                    item.handleTradeCFD()
                } else {
                    (item as TabOCOCFDIndex).handleTradeCFDOCO()
                }
                // Runs after the tab has handled its input and before validation; this is a no-op
                // while the modify model has no value.
                mTradeTicketCFDViewModel.mTradeTicketCFDModifyModel.value?.action = getActionTradeTicket()
                // The trailing lambda builds and shows the confirm dialog; a missing counter ID or
                // market is passed as "".
                mTradeTicketCFDViewModel.setValidateCFD(
                    context,
                    mCounterID ?: "",
                    getActionCFD(),
                    currentCurrencyCode = mMarket ?: ""
                ) {
                    // The dialog gets the ticket info, the page's ORDER_TYPE argument, the market
                    // and the fill-during flag, and its callback receives counterName and
                    // orderTypeSummary.
                    DialogConfirmTradeTicketCFDIndex(mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value,
                        item.arguments?.getString("ORDER_TYPE"), mMarket,
                        mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value?.isVisibleFillDuring(getOrderType()),
                        { counterName, orderTypeSummary ->
                            mTradeTicketCFDViewModel.submitTradeCFD(
                                context,
                                mCounterID ?: "", getActionCFD()
                            ) {
                                // After a submit the steps run in order: log the event, navigate
                                // with the result, then send the Mambo record.
                                logTradeTicketCFDEvent(
                                    getActionCFD(),
                                    orderTypeSummary,
                                    counterName
                                )
                                navigateTradeScreen(it)
                                //submit mambo
                                val verb = VerbType.SUBMIT_ORDER.verb
                                val counterId = mCounterID ?: ""
                                val productType = mProductType ?: ""
                                val currency = mCurrency ?: ""
                                // Maps the action code to a localized side label; an unknown code
                                // gives "".
                                val actionTrade = when (getActionCFD()) {
                                    TradeTicketAction.ACTION_BUY.type.toString() -> resources.getString(R.string.buyLabel)
                                    TradeTicketAction.ACTION_SELL.type.toString() -> resources.getString(R.string.sellLabel)
                                    TradeTicketAction.ACTION_SHORT_SELL.type.toString() -> resources.getString(R.string.shortSellLabel)
                                    else -> ""
                                }

                                mMamboViewModel.onMamboSubmit(
                                    MamboModel(
                                        verb = verb,
                                        side = actionTrade,
                                        orderType = orderTypeSummary,
                                        settlementCurrency = currency,
                                        counterCode = counterId,
                                        productType = productType
                                    )
                                )
                            }
                        }
                    ).show(childFragmentManager, TAG_DIALOG)
                }
            }
        }
    }

    companion object {
        /**
         * This key names both the fragment-result bundle entry and the argument read in initView.
         */
        const val ACTION_TRADE = "ACTION_TRADE"
        private const val TAG_DIALOG = "TAG_DIALOG"
        @JvmStatic
        fun newInstance(): TradeTicketCFDIndex {
            return TradeTicketCFDIndex()
        }
    }

}
