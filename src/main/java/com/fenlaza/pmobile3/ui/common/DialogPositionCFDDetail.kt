/*
 * Shows one CFD position, passed in through the fragment arguments, as a bottom sheet with a
 * header (name, product badge, symbol), totals for quantity, current price and unrealized P/L, and
 * a three-column grid of detail rows built by TradePositionsViewModel. onCreateDialog inflates the
 * binding and creates the adapter, fills views and adapter, attaches the adapter to the grid, then
 * wires the buttons. Buy and Sell post the chosen trade type as a fragment result and navigate to
 * a trade-ticket destination picked from the position's market and counter ID. Tapping the header
 * opens counter detail through the parent fragment.
 */
package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.fenlaza.pmobile3.local.KEY_ACTION_TRADE_TICKET
import com.fenlaza.pmobile3.local.KEY_DATA_TRADE_TICKET
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.DialogTradePositionDetailAdapter
import com.fenlaza.pmobile3.constant.CFDMarket
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.TradeTicketType
import com.fenlaza.pmobile3.databinding.DialogPositionHoldingDetailBinding
import com.fenlaza.pmobile3.extensions.getColorForCardViewIcon
import com.fenlaza.pmobile3.extensions.getProduct
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.removeBreakLineAndSpaces
import com.fenlaza.pmobile3.extensions.formatDecimalCFD
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener
import com.fenlaza.pmobile3.extensions.setTextColorByDataAndSign
import com.fenlaza.pmobile3.extensions.setTextColorOnlyNegativeData
import com.fenlaza.pmobile3.extensions.fragment.settingFragmentResult
import com.fenlaza.pmobile3.model.responseapimodel.PositionCFDDetailModel
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.cfd.TradePositionOrderChildScreen
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.cfd.tabtrade.TabTradePositionCFD
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.CounterDetailScreen
import com.fenlaza.pmobile3.viewmodels.trade.TradePositionsViewModel

class DialogPositionCFDDetail: DialogFragment() {

    /**
     * Nullable because onDestroyView clears it; every use goes through ?. so later calls do
     * nothing instead of failing.
     */
    private var mDialogOrderDetailBinding: DialogPositionHoldingDetailBinding? = null
    private lateinit var mTradePositionsViewModel: TradePositionsViewModel


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        mDialogOrderDetailBinding = DialogPositionHoldingDetailBinding.inflate(layoutInflater)
        // Constructed directly rather than through a ViewModelProvider; here it is only used to
        // build the detail rows.
        mTradePositionsViewModel = TradePositionsViewModel()
        mDialogOrderDetailBinding?.root?.let { bottomSheetDialog.setContentView(it) }
        // Must exist before updateDataForViews runs, since that method pushes the list into it
        // through ?.let and would silently skip a null adapter.
        mDialogTradePositionDetailAdapter = DialogTradePositionDetailAdapter()
        // Data is set on the adapter before initRecyclerView attaches it, so the grid shows the
        // rows as soon as it is bound.
        updateDataForViews()
        initRecyclerView()
        initViews()
        return bottomSheetDialog
    }

    private var mDialogTradePositionDetailAdapter: DialogTradePositionDetailAdapter? = null

    private fun initRecyclerView() {
        mDialogOrderDetailBinding?.recycleItemDetail?.let {
            it.adapter = mDialogTradePositionDetailAdapter
            it.layoutManager = GridLayoutManager(activity, 3)
        }
    }

    private fun updateDataForViews() {
        var product: String
        // When the argument is missing, nothing below runs: header and totals stay unfilled and
        // the grid stays empty.
        val position: PositionCFDDetailModel? = arguments?.getParcelable(POSITION_DETAIL_HOLDING_ARG)
        position?.let { itemDetail ->
            mDialogOrderDetailBinding?.let { binding ->
                product = itemDetail.counterID.getProduct()
                val counterId = itemDetail.counterID
                // Navigation only happens for the two listed parent types; under any other parent
                // the tap does nothing and the dialog stays open.
                binding.layoutStockProduct.root.setOnSafeclickListener {
                    val parent = parentFragment
                    when (parent) {
                        is TabTradePositionCFD -> {
                            with(CounterDetailScreen) {
                                navigateToCounterDetail(parent, counterId, product)
                            }
                            dismiss()
                        }
                        is TradePositionOrderChildScreen -> {
                            with(CounterDetailScreen) {
                                navigateToCounterDetail(parent, counterId, product)
                            }
                            dismiss()
                        }
                    }
                }
                with(binding.layoutStockProduct) {
                    tvStockName.text = itemDetail.name
                    // The model's own product is preferred; the value derived from the counter ID
                    // is used only when it is null, for both badge text and badge colour.
                    tvProductIcon.text = (itemDetail.product ?: product).removeBreakLineAndSpaces()
                    cardCounterProduct.setCardBackgroundColor(getColorForCardViewIcon(requireContext(), itemDetail.product ?: product))
                    // The symbol is not in the model; it comes from the separate string that
                    // newInstance stores.
                    tvSymbol.text = arguments?.getString("VALUE_SYMBOL")
                }

                with(binding.layoutTotal) {
                    layoutTotalQuantity.tvOrderValue.setTextColorOnlyNegativeData(itemDetail.qty)
                    layoutTotalQuantity.tvOrderTitle.text = getString(R.string.totalQuantity)
                    layoutCurrentPrice.tvOrderValue.setTextColorOnlyNegativeData(itemDetail.markToMarket)
                    layoutCurrentPrice.tvOrderTitle.text = getString(R.string.currentPrice)
                    layoutUnrelized.tvOrderValue.setTextColorByDataAndSign(itemDetail.unrealizedPL)
                    layoutUnrelized.tvOrderTitle.text = getString(R.string.unrealisedLabel)
                }
            }

            // The ?: return leaves the method when the fragment has no context, because the row
            // list is built from a context and the model.
            mDialogTradePositionDetailAdapter?.let { adapter ->
                context?.let {
                    adapter.setList(
                        list = mTradePositionsViewModel.getListItemPositionCFDDetail(it, itemDetail),
                        product = itemDetail.product, market = itemDetail.market)
                } ?: return
            }
        }
    }

    /**
     * Formats with the ACCOUNT_MANAGER_HOLDING decimal rules, defaulting to the PRICE field, and
     * returns "-" when formatDecimalCFD gives null.
     */
    private fun String.formatDecimalAcctHoldings(market: String,fieldDecimal: FieldDecimal = FieldDecimal.PRICE): String {
        return formatDecimalCFD(
            moduleDecimal = ModuleDecimal.ACCOUNT_MANAGER_HOLDING,
            fieldDecimal = fieldDecimal,
            market = market
        )?: "-"
    }


    private fun initViews() {
        mDialogOrderDetailBinding?.let {
            // The amend/withdraw button row is reused here as Buy and Sell, while the FX
            // instrument view is hidden.
            it.viewClickInstructmentFx.visibility = View.GONE
            it.viewAmendWithdrawal.visibility = View.VISIBLE
            it.tvDisclaimer.isVisible = true

            // Joins the disclaimer lines with newlines and turns literal backslash-n pairs into
            // real line breaks, e.g. ["A\\nB", "C"] becomes "A", "B", "C" on three lines; nothing
            // is shown when the argument or the disclaimer list is null.
            it.tvDisclaimer.setOnClickListener { view ->
                arguments?.getParcelable<PositionCFDDetailModel>(POSITION_DETAIL_HOLDING_ARG)?.let { itemDetail ->
                    itemDetail.disclaimers?.joinToString(separator = "\n")?.replace("\\n", "\n")?.let { disclaimer ->
                        view.context.showAlertDialog(disclaimer)
                    }
                }
            }
            context?.let { ctx ->
                val colorOfItem = ContextCompat.getColor(ctx, R.color.colorDragOverBackground)
                it.layoutTotal.iclItemOrderDetail.setBackgroundColor(colorOfItem)
            }
            with(it) {
                layoutTotal.root.isVisible = true
                tvOrderClose.setOnClickListener {_ ->
                    dialog?.dismiss()
                }
                // Buy navigates first and then dismisses, so navigation starts while this fragment
                // is still attached; only Buy gets the border_buy background, Sell keeps the
                // layout's own.
                tvOrderAmend.run {
                    setOnClickListener {
                        gotoDetailTradeTicket(TradeTicketType.BUY)
                        dialog?.dismiss()
                    }
                    text = getString(R.string.buyLabel)
                    background = ContextCompat.getDrawable(requireContext(), R.drawable.border_buy)
                }
                tvOrderWidthDraw.run {
                    setOnClickListener { _ ->
                        gotoDetailTradeTicket(TradeTicketType.SELL)
                        dialog?.dismiss()
                    }
                    text = getString(R.string.sellLabel)
                }
            }
        }
    }

    /**
     * Checks run in order and the first match wins: FX market, then a counter ID containing both
     * the index market and index exchange codes, then one containing the CFD DMA product flag,
     * else the generic ticket. A null market or counter ID makes its check false and falls
     * through.
     */
    private fun getNavigateTypeCFD(listModelDetail: PositionCFDDetailModel): Int {
        return when {
            listModelDetail.market?.let { it == CFDMarket.FX_MARKET.type } == true -> {
                R.id.nav_trade_ticket_cfd_fx
            }

            listModelDetail.counterID?.let { it.contains(CFDMarket.INDEX_MARKET.type) && it.toString().contains(CFDMarket.INDEX_EXCHANGE.type) } == true -> {
                R.id.nav_trade_ticket_cfd_index
            }
            listModelDetail.counterID?.let { it.contains(ProductFlag.CFD_DMA.nameID.product.toString()) } == true -> {
                R.id.nav_trade_ticket_cfd_dma
            }
            else -> {
                R.id.nav_trade_ticket_cfd
            }
        }
    }

    private fun gotoDetailTradeTicket(
        tradeType: TradeTicketType
    ) {
        // If the argument is missing nothing happens here, though the caller still dismisses the
        // dialog.
        arguments?.getParcelable<PositionCFDDetailModel>(POSITION_DETAIL_HOLDING_ARG)?.let { itemDetail ->
            settingFragmentResult(
                KEY_ACTION_TRADE_TICKET,
                bundleOf(KEY_DATA_TRADE_TICKET to tradeType)
            )

            // The destination receives the counter ID and an empty hash map; the trade type is
            // posted separately under KEY_ACTION_TRADE_TICKET just before this.
            findNavController().navigateWithAnim(
                getNavigateTypeCFD(itemDetail),
                bundleOf(
                    "COUNTER_ID" to itemDetail.counterID,
                    "COUNTER_DETAIL_HASH_MAP_BUNDLE" to hashMapOf<String, Any>()
                )
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding once the view is gone; onCreateDialog inflates a new one if the
        // dialog is created again.
        mDialogOrderDetailBinding = null
    }

    companion object {
        const val POSITION_DETAIL_HOLDING_ARG = "POSITION_DETAIL_HOLDING_ARG"
        @JvmStatic
        fun newInstance(orderDetailArg: PositionCFDDetailModel, symbol: String) =
            DialogPositionCFDDetail().apply {
                // The model key is read back in three places: filling the views, the disclaimer
                // click and the trade-ticket navigation.
                arguments = Bundle().apply {
                    putParcelable(POSITION_DETAIL_HOLDING_ARG, orderDetailArg)
                    putString("VALUE_SYMBOL", symbol)
                }
            }
    }

}
