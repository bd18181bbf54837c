/*
 * Shows one held position as a bottom-sheet dialog and lets the user open a buy or sell trade
 * ticket, or hand the position's counter ID back through a callback. All data comes from the
 * arguments bundle that newInstance fills: a ListModel and an integer type. onCreateDialog
 * inflates the binding, creates the adapter, then fills the header and detail rows, sets up the
 * grid, the buttons and the name-tap listener, in that order. The type argument decides which
 * view-model builder produces the detail rows. Buy and sell post a fragment result with the chosen
 * side before navigating to a ticket screen.
 */
package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.fenlaza.pmobile3.local.KEY_ACTION_TRADE_TICKET
import com.fenlaza.pmobile3.local.KEY_DATA_TRADE_TICKET
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.DialogTradePositionDetailAdapter
import com.fenlaza.pmobile3.constant.ProductMarket
import com.fenlaza.pmobile3.constant.TradeTicketType
import com.fenlaza.pmobile3.constant.TypeModeTabPositionTrade
import com.fenlaza.pmobile3.databinding.DialogPositionHoldingDetailBinding
import com.fenlaza.pmobile3.extensions.getProduct
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setTextSymbolCounter
import com.fenlaza.pmobile3.extensions.fragment.settingFragmentResult
import com.fenlaza.pmobile3.model.responseapimodel.ListModel
import com.fenlaza.pmobile3.viewmodels.trade.TradePositionsViewModel

/**
 * Receives the counter ID when the stock name is tapped; when null, a tap only dismisses the
 * dialog.
 */
class DialogPositionHoldingDetail(val callback: ((String?) -> Unit)? = null) :
    DialogFragment() {

    /**
     * Set in onCreateDialog and cleared in onDestroyView; every use goes through a null-safe call,
     * so work after clearing is skipped.
     */
    private var mDialogOrderDetailBinding: DialogPositionHoldingDetailBinding? = null

    private var mDialogTradePositionDetailAdapter: DialogTradePositionDetailAdapter? = null

    private val mTradePositionsViewModel: TradePositionsViewModel by lazy {
        TradePositionsViewModel()
    }

    /**
     * Read lazily on the first name tap, from the same argument key that updateDataForViews and
     * gotoDetailTradeTicket read again.
     */
    private val counterDetailModel: ListModel? by lazy {
        arguments?.getParcelable(POSITION_DETAIL_HOLDING_ARG)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext())
            .apply {
                mDialogOrderDetailBinding =
                    DialogPositionHoldingDetailBinding.inflate(this@DialogPositionHoldingDetail.layoutInflater)
                // The binding must be assigned before the calls below, since each one does nothing
                // while it is null.
                mDialogOrderDetailBinding?.let { setContentView(it.root) }
                // Created before updateDataForViews, because setList is called through a null-safe
                // call and rows would be dropped if the adapter did not exist yet.
                mDialogTradePositionDetailAdapter = DialogTradePositionDetailAdapter()
                updateDataForViews()
                initRecyclerView()
                initViews()
                initListener(this)
            }

    }

    private fun initRecyclerView() {
        mDialogOrderDetailBinding?.let {
            it.recycleItemDetail.adapter = mDialogTradePositionDetailAdapter
            // Detail items fill three columns per row, so seven items take three rows.
            val spanCount = 3
            it.recycleItemDetail.layoutManager =
                GridLayoutManager(activity, spanCount)
        }
    }

    private fun setEnableToBuySell(view: TextView, enable: Boolean) {
        view.isEnabled = enable
        // A disabled button is dimmed to 45% opacity as well as made unclickable.
        view.alpha = if (enable) 1f else 0.45f
    }

    private fun initListener(dialog: BottomSheetDialog) {
        mDialogOrderDetailBinding?.let { binding ->
            binding.layoutStockProduct.tvStockName.setOnClickListener {
                callback?.invoke(counterDetailModel?.counterID)
                dialog.dismiss()
            }
        }
    }

    private fun updateDataForViews() {
        arguments?.let { bundle ->
            val orderDetailArg: ListModel? = bundle.getParcelable(POSITION_DETAIL_HOLDING_ARG)
            orderDetailArg?.let { item ->
                mDialogOrderDetailBinding?.let { binding ->

                    setEnableToBuySell(binding.tvOrderAmend, item.tradable ?: false)
                    // A null tradable flag counts as false, so both buy and sell start disabled.
                    setEnableToBuySell(binding.tvOrderWidthDraw, item.tradable ?: false)
                    binding.layoutStockProduct.tvStockName.text = item.name
                    // The icon label is fixed to "EQ" whatever the item's market.
                    binding.layoutStockProduct.tvProductIcon.text = "EQ"
                    binding.layoutStockProduct.tvProductIcon.background = ContextCompat.getDrawable(
                        binding.layoutStockProduct.tvProductIcon.context,
                        R.drawable.bg_product_icon
                    )
                    binding.layoutStockProduct.tvSymbol.setTextSymbolCounter(
                        item.counterID.getProduct(), item.counterID, item.symbol
                    )
                }

                // The arguments are known to be non-null here, and getInt returns 0 for a missing
                // key. Any value other than HOLDINGS.value takes the foreign builder.
                val type = arguments?.getInt(TYPE_DIALOG)
                if (type == TypeModeTabPositionTrade.HOLDINGS.value) {
                    mDialogTradePositionDetailAdapter?.setList(
                        mTradePositionsViewModel.getListItemPositionDetail(
                            requireContext(),
                            item
                        )
                    )
                } else {
                    mDialogTradePositionDetailAdapter?.setList(
                        mTradePositionsViewModel.getListItemPositionForeignDetail(
                            requireContext(),
                            item
                        )
                    )
                }
            }
        }
    }

    private fun initViews() {
        mDialogOrderDetailBinding?.apply {
            viewAmendWithdrawal.visibility = View.VISIBLE
            viewClickInstructmentFx.visibility = View.GONE
            layoutTotal.root.visibility = View.GONE
            // Close only dismisses the dialog and sends nothing to the callback.
            tvOrderClose.setOnClickListener {
                dialog?.dismiss()
            }

            // The amend view is reused as the Buy button with the buy border, and the withdraw
            // view below as Sell.
            tvOrderAmend.apply {
                setOnClickListener {
                    // Navigation runs before the dismiss, while the fragment is still attached and
                    // can find its NavController.
                    gotoDetailTradeTicket(TradeTicketType.BUY)
                    dialog?.dismiss()
                }
                text = getString(R.string.buyLabel)
                background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.border_buy)
            }
            tvOrderWidthDraw.apply {
                setOnClickListener {
                    gotoDetailTradeTicket(TradeTicketType.SELL)
                    dialog?.dismiss()
                }
                text = getString(R.string.sellLabel)
            }
        }
    }

    private fun gotoDetailTradeTicket(tradeType: TradeTicketType) {
        val counterDetail = arguments?.getParcelable(POSITION_DETAIL_HOLDING_ARG) as ListModel?
        val isHK = counterDetail?.market.equals(ProductMarket.HK.value, true)
        // Posted before navigating, so a listener for this key can read which side, BUY or SELL,
        // was chosen.
        settingFragmentResult(
            KEY_ACTION_TRADE_TICKET,
            bundleOf(KEY_DATA_TRADE_TICKET to tradeType)
        )
        findNavController().navigateWithAnim(
            if (isHK == true) R.id.nav_graph_trade_ticket_hk else R.id.nav_detail_trade_ticket,
            bundleOf(
                "COUNTER_ID" to counterDetail?.counterID,
                "MARKET" to counterDetail?.market,
                "COUNTER_DETAIL_HASH_MAP_BUNDLE" to HashMap<String, Any>()
            )
        )

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the released views are not held by this fragment.
        mDialogOrderDetailBinding = null
    }

    companion object {
        const val POSITION_DETAIL_HOLDING_ARG = "POSITION_DETAIL_HOLDING_ARG"
        const val TYPE_DIALOG = "TYPE_DIALOG"
        @JvmStatic
        fun newInstance(
            orderDetailArg: ListModel,
            typeDialog: Int,
            callback: ((String?) -> Unit)?
        ): DialogPositionHoldingDetail {
            return DialogPositionHoldingDetail(callback)
                .apply {
                    // Packs the model and type under the keys that updateDataForViews and
                    // gotoDetailTradeTicket read back.
                    arguments = Bundle().apply {
                        putParcelable(POSITION_DETAIL_HOLDING_ARG, orderDetailArg)
                        putInt(TYPE_DIALOG, typeDialog)
                    }
                }
        }

    }
}
