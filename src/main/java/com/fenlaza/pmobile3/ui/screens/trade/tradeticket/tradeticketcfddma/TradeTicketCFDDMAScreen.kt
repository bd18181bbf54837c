/*
 * Runs a CFD DMA trade ticket on top of the shared CFD ticket screen. loadData starts the counter,
 * ticket-info, balance and limit-order requests, and initObserver reacts to their LiveData. Ticket
 * info builds the order-type tabs and the buy/sell state. Counter info feeds the PMP view model
 * and the header. On placing an order, the visible tab handles its input and the view model
 * validates it. Its callback opens a confirm dialog, which submits with mProductType and
 * mCurrency, both captured earlier by the observers.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfddma

import androidx.appcompat.widget.TooltipCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.constant.NameScreenToSearch
import com.fenlaza.pmobile3.constant.OrderTypeTradeTicketCFD
import com.fenlaza.pmobile3.constant.ProductAccessType
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.removeBreakLineAndSpaces
import com.fenlaza.pmobile3.extensions.setFontForTab
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.extensions.fragment.submitCFD
import com.fenlaza.pmobile3.model.MapModel
import com.fenlaza.pmobile3.model.TradeTicketCFDInfoModel
import com.fenlaza.pmobile3.ui.common.DialogConfirmTradeTicketCFDDMA
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfd.TradeTicketCFDScreen
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfddma.tabtradeticketcfddma.TabOCOCFDDMAScreen
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfddma.tabtradeticketcfddma.TabTradeTicketCFDDMAScreen
import com.fenlaza.pmobile3.viewmodels.trade.TradeAndAccountShareViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketCFDViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.CounterDetailQuotesShareViewModel

@Suppress("JoinDeclarationAndAssignment")
class TradeTicketCFDDMAScreen : TradeTicketCFDScreen() {

    companion object {
        const val TRADE_CFD = "TRADE_CFD"
        /**
         * Tag under which the confirm dialog is shown on childFragmentManager.
         */
        const val TAG_DIALOG = "TAG_DIALOG"
        /**
         * ORDER and DMA are literal words removed from order-type display text to build shorter
         * tab titles in setListFragment.
         */
        const val ORDER = "Order"
        const val DMA = "DMA"

        @JvmStatic
        fun newInstance(): TradeTicketCFDDMAScreen {
            return TradeTicketCFDDMAScreen()
        }
    }

    /**
     * Null until counter info arrives, then holds productIcon with line breaks and spaces removed;
     * passed to submitCFD.
     */
    var mProductType: String? = null
    /**
     * Taken from the latest ticket info emission and passed to submitCFD.
     */
    var mCurrency: String? = null

    /**
     * Scoped to the nav_trade_ticket_cfd_dma graph, so any fragment asking for it with the same
     * graph id gets this instance.
     */
    private val mTradeTicketCFDViewModel: TradeTicketCFDViewModel by navGraphViewModels(R.id.nav_trade_ticket_cfd_dma)

    /**
     * Scoped to the dashboard graph, so it outlives this ticket and carries the product access
     * choice to the search screen.
     */
    val mTradeAndAccountShareViewModel: TradeAndAccountShareViewModel by navGraphViewModels(R.id.nav_graph_dash_board)

    private val mCounterDetailQuotesShareViewModel: CounterDetailQuotesShareViewModel by navGraphViewModels(R.id.nav_trade_ticket_cfd_dma)

    override fun loadData() {
        // Does nothing when mCounterID or context is null; dismissing the counter-information
        // error dialog backs out of the screen.
        mCounterID?.let { counterID ->
            context?.let { context ->
                mCounterDetailQuotesShareViewModel.getCounterInformation(context, counterID, onOkDismiss = {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }) {}
                // These requests are fired back to back with no ordering; their results arrive
                // through the LiveData observed in initObserver.
                mTradeTicketCFDViewModel.getInfoTradeTicketCFD(context, counterID)
                mTradeTicketCFDViewModel.getTradeCFDBalance(context)
                mTradeTicketCFDViewModel.getLimitOrderCFD(context, counterID)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isSensitivePage = true
    }

    override fun initObserver() {
        // Each emission rebuilds the condition list, adds any missing tabs, refreshes the view and
        // stores the currency, in that order.
        mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.observe(viewLifecycleOwner) {
            listContingency = setListCondition(it)
            setListFragment(it)
            initView(it)
            mCurrency = it.currency
        }
        mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.observe(viewLifecycleOwner) { counterInfo ->
            counterInfo ?: return@observe
            sharedDataPMPViewModel.counterInformationModelLivaData.value = counterInfo
            initCounterInfoCFD(counterInfo)
            funSetViewCounterTop(counterInfo)
            mProductType = counterInfo.productIcon?.removeBreakLineAndSpaces()
        }
    }

    override fun initConnectionWhenResume() {
        // Reconnects with the last cached counter info and does nothing if none has loaded yet.
        mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.value?.let {
            initConnectPMP(it)
        }
    }

    private fun initView(tradeTicketInfoModel: TradeTicketCFDInfoModel) {
        mTradeTicketCFDScreenBinding?.let { binding ->
            tradeTicketInfoModel.actions?.forEach {
                // Null actions or values are skipped, and every emission calls addAction again for
                // each one.
                it?.value?.let { it1 -> addAction(it1) }
            }
            // The first order type's display text becomes the current title, or an empty string
            // when the list, its first item or the text is null.
            val currentTitle =
                if (tradeTicketInfoModel.orderTypes?.firstOrNull()?.orderTypeDisplay != null)
                    tradeTicketInfoModel.orderTypes?.firstOrNull()?.orderTypeDisplay!!
                else ""
            mCurrentTitle = currentTitle
            setTapBuyMethod()
            mTradeTicketCFDViewModel.setActionBuySell(getActionCFD())
            arguments?.let {
                // If an ACTION_TRADE argument exists, each child of llContentBuySell is cast to
                // CustomMaterialToggleButton and checked only if its text equals that argument, so
                // at most the matching buttons stay checked.
                it.getString("ACTION_TRADE")?.let { action ->
                    for (btn in binding.llContentBuySell.children) {
                        val button = btn as CustomMaterialToggleButton
                        button.isChecked = button.text.toString() == action
                    }
                }
            }
        }
    }

    private fun setListFragment(tradeTicketCFDInfoModel: TradeTicketCFDInfoModel) {
        val orderTypeList = tradeTicketCFDInfoModel.orderTypes
        if (orderTypeList != null) {
            for (orderType in orderTypeList) {
                // Tabs are added only while fewer fragments exist than titled order types, so a repeated
                // emission of the same info does not duplicate tabs. An order type with no display
                // text gets no tab and no title, which keeps listTitle and mListFragment
                // index-aligned for the tab mediator.
                if (mListFragment.size < orderTypeList.count { it.orderTypeDisplay != null }) {
                    orderType.orderTypeDisplay?.let {
                        // For example, "Limit Order DMA" becomes "Limit  DMA", then "Limit  ",
                        // then "Limit" after trim; the localized labels are stripped the same way.
                        val currentTitle =
                            it.replace(ORDER, "").replace(DMA, "")
                                .replace(getString(R.string.orderLabel), "")
                                .replace(getString(R.string.dmaLabel), "")
                                .trim()
                        listTitle.add(MapModel(currentTitle, orderType.orderType))
                        // OCO orders get their own tab type, and every other order type gets a
                        // generic tab built with its order type.
                        if (orderType.orderType == OrderTypeTradeTicketCFD.OCO_ORDER.type)
                            mListFragment.add(TabOCOCFDDMAScreen())
                        else
                            mListFragment.add(
                                TabTradeTicketCFDDMAScreen.newInstance(orderType.orderType)
                            )
                    }

                }
            }
        }
        // Runs on every emission, even when no tab was added, so a fresh adapter and mediator are
        // attached each time.
        setUpPager()
    }

    override fun initListener() {
        mTradeTicketCFDScreenBinding?.let {
            it.tvBuy.setOnClickListener(this)
            it.tvSortSell.setOnClickListener(this)
            it.tvSell.setOnClickListener(this)
            // The place button bypasses this fragment's click handler and goes through
            // validateTradeCFDDMA.
            it.tvPlaceBuySell.setOnClickListener {
                validateTradeCFDDMA()
            }
            it.iclLayoutHeaderTradeTicketCFD.ivBackCounterDetail.setOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            it.iclLayoutHeaderTradeTicketCFD.ivSearchCounterDetail.setOnClickListener {
                // CFD_DMA access is recorded before navigating, and TRADE_TICKET is passed as the
                // source screen name.
                mTradeAndAccountShareViewModel.setCurrentProductAccess(ProductAccessType.CFD_DMA)
                findNavController().navigateWithAnim(
                    R.id.toSearchStockCompanies,
                    bundleOf(
                        "NAME_SCREEN" to NameScreenToSearch.TRADE_TICKET.nameScreen
                    )
                )
            }
        }
    }

    override fun setActionBuySell() {
        mTradeTicketCFDViewModel.setActionBuySell(getActionCFD())
    }

    private fun validateTradeCFDDMA() {
        // Returns quietly when the binding, the adapter or the current page is missing.
        mTradeTicketCFDScreenBinding?.let { binding ->
            val viewPager = binding.pagerTradeTicketCFD.adapter as? ViewPagerAdapter
            val currentFragment =
                viewPager?.getItem(binding.pagerTradeTicketCFD.currentItem) ?: return@let
            context?.let {
                // Normally, currentFragment is instance of TabTradeTicketCFDDMAScreen or TabOCOCFDDMAScreen
                if (currentFragment is TabTradeTicketCFDDMAScreen) {
                    // The visible tab handles its inputs first; any tab that is not the generic
                    // one is cast to the OCO tab.
                    currentFragment.handleTradeCFDDMA()
                } else {
                    (currentFragment as TabOCOCFDDMAScreen).handleTradeCFDOCO()
                }
                // Only takes effect if the modify model already holds a value.
                mTradeTicketCFDViewModel.mTradeTicketCFDModifyModel.value?.action =
                    getActionTradeTicket()
                // Null counter id or market become empty strings. The display-board callback reads
                // ORDER_TYPE from the tab's arguments and opens the confirm dialog, whose result
                // is handed to submitCFD.
                mTradeTicketCFDViewModel.setValidateCFD(
                    it,
                    mCounterID ?: "",
                    getActionCFD(),
                    mMarket ?: "",
                    initDisplayBoardListener = {
                        val args = currentFragment?.arguments
                        DialogConfirmTradeTicketCFDDMA(
                            mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value,
                            args?.getString("ORDER_TYPE"),
                            mMarket,
                            mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value?.isVisibleFillDuring(
                                getOrderType()
                            )
                        ) { data: String?, orderType: String ->
                            this.submitCFD(
                                mTradeTicketCFDViewModel,
                                mCounterID,
                                data,
                                mProductType,
                                mCurrency,
                                orderType
                            )
                        }.show(childFragmentManager, TAG_DIALOG)
                    }
                )
            }
        }
    }

    private fun setUpPager() {
        // Nothing is set up until the binding exists.
        mTradeTicketCFDScreenBinding?.let {
            it.tabLayoutTradeTicketCFD.setFontForTab()
            val adapter = ViewPagerAdapter(this)
            adapter.setListFragment(mListFragment)
            if (mListFragment.isNotEmpty())
                // Keeping as many offscreen pages as tabs keeps every tab alive, so switching tabs
                // keeps their inputs. The empty case is skipped because ViewPager2 rejects a limit
                // of zero.
                it.pagerTradeTicketCFD.offscreenPageLimit = adapter.itemCount
            it.pagerTradeTicketCFD.setFixedAdapter(adapter)
            // Swiping is disabled, so pages change only through the tab layout.
            it.pagerTradeTicketCFD.isUserInputEnabled = false
            // Titles come from listTitle by position, which depends on listTitle and mListFragment
            // staying index-aligned; passing null clears each tab's tooltip.
            TabLayoutMediator(it.tabLayoutTradeTicketCFD, it.pagerTradeTicketCFD)
            { tab, position ->
                tab.text = listTitle[position].name
                TooltipCompat.setTooltipText(tab.view, null)
            }.attach()
        }
    }
}
