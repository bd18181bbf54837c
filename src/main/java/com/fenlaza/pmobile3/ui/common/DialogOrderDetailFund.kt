/*
 * Shows a fund order's details in a bottom sheet. newInstance puts the order into the fragment's
 * arguments, and onCreateDialog inflates the binding, wires the buttons, attaches the two lists
 * and then fills the views from that argument. A three-column grid shows fields that the view
 * model builds from the order, and a vertical list shows its history entries. The amend and
 * withdraw buttons pass a boolean through callBack and close the sheet, while the close button
 * closes it and then calls callBackReload.
 */
package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.DialogTradePositionDetailAdapter
import com.fenlaza.pmobile3.adapter.OrderHistoryItemAdapter
import com.fenlaza.pmobile3.constant.OrderDetailType
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.DialogOrderDetailBinding
import com.fenlaza.pmobile3.extensions.getColorResourcesByNameEnglish
import com.fenlaza.pmobile3.extensions.hide
import com.fenlaza.pmobile3.extensions.removeBreakLineAndSpaces
import com.fenlaza.pmobile3.extensions.setBackGroundProductIcon
import com.fenlaza.pmobile3.extensions.setEnableButton
import com.fenlaza.pmobile3.extensions.setHeightBottomSheetDialog
import com.fenlaza.pmobile3.model.responseapimodel.OrderHistoryDetailModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeOrderDetailModel
import com.fenlaza.pmobile3.viewmodels.trade.TradePositionsViewModel

class DialogOrderDetailFund(
    val callBack: (isAmend: Boolean) -> Unit,
    val callBackReload: () -> Unit = {},
) : DialogFragment() {
    // Used by the framework when it recreates the dialog; the callbacks are then no-ops.
    constructor() : this({})

    // Non-null only from onCreateDialog until onDestroyView; every use goes through safe calls, so
    // view work after that point is skipped rather than failing.
    private var mDialogOrderDetailBinding: DialogOrderDetailBinding? = null

    private val mOrderHistoryItemAdapter: OrderHistoryItemAdapter by lazy {
        OrderHistoryItemAdapter()
    }

    private val mDialogTradePositionDetailAdapter: DialogTradePositionDetailAdapter by lazy {
        DialogTradePositionDetailAdapter()
    }

    // Built directly with its constructor, so each dialog instance has its own copy that is not
    // shared with any screen.
    private val mTradePositionsViewModel: TradePositionsViewModel by lazy {
        TradePositionsViewModel()
    }

    // The binding must be inflated first, because each setup step reaches it through safe calls
    // and would silently do nothing without it. The order is filled last, so both adapters are
    // already attached when their lists are set.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext())
        mDialogOrderDetailBinding = DialogOrderDetailBinding.inflate(layoutInflater)
        mDialogOrderDetailBinding?.let {
            dialog.setContentView(it.root)
        }
        dialog.setHeightBottomSheetDialog(requireContext())
        initViews()
        setupRecyclerView()
        initRecyclerViewDetail()
        updateDataForViews()
        return dialog
    }

    private fun initRecyclerViewDetail() {
        mDialogOrderDetailBinding?.recycleItemDetail?.adapter = mDialogTradePositionDetailAdapter
        // Each grid row holds three items, so six detail fields form two rows.
        mDialogOrderDetailBinding?.recycleItemDetail?.layoutManager = GridLayoutManager(activity, 3)
    }

    private fun updateDataForViews() {
        // If the argument is absent, the whole fill step is skipped and the views keep their
        // layout defaults.
        arguments?.getParcelable<TradeOrderDetailModel>(ORDER_DETAIL_ARG)?.let { orderDetail ->
            mDialogOrderDetailBinding?.run {
                val isShowMessage = if (orderDetail.message.isNullOrEmpty()) View.GONE else View.VISIBLE
                layoutStockProduct.tvStockName.text = orderDetail.name
                iclItemOrderDetail.root.visibility = View.GONE
                recycleItemDetail.visibility = View.VISIBLE
                layoutStockProduct.tvProductIcon.text = orderDetail.productIcon?.removeBreakLineAndSpaces()
                // Uses productIcon for the background only when it equals the ETF icon; otherwise
                // it uses product, and an empty string when that is null.
                layoutStockProduct.cardCounterProduct.setBackGroundProductIcon((if (orderDetail.productIcon == ProductFlag.ETF.nameID.icon) orderDetail.productIcon else orderDetail.product).orEmpty())
                layoutStockProduct.tvSymbol.text = orderDetail.symbol

                tvOrderStatus.text = orderDetail.statusDesc ?: ""
                // A status colour named BLACK is shown with the WHITE resource; any other name,
                // including null, is passed through unchanged.
                val colorEn =
                    if (orderDetail.statusColor == BLACK) WHITE else orderDetail.statusColor
                tvOrderStatus.setTextColor(
                    root.context.getColorResourcesByNameEnglish(
                        colorEn
                    )
                )
                // The amend button depends on withdrawURI and the withdraw button on cancelURIUT;
                // each is enabled only when its value is non-empty.
                tvOrderAmend.setEnableButton(!orderDetail.withdrawURI.isNullOrEmpty())
                tvOrderWidthDraw.setEnableButton(!orderDetail.cancelURIUT.isNullOrEmpty())

                containerMessage.visibility = isShowMessage
                tvOrderDetailMsgFeature.text = orderDetail.message

                initViewFund(orderDetail)
                // Each history entry's amount is overwritten with the order's amountUT, or "0"
                // when that is null, before the list reaches the adapter.
                orderDetail.orderHistory?.forEach {
                    it.amount = orderDetail.amountUT ?: "0"
                }
            }
            // The action is set before the list, so rows are bound with the current action.
            mOrderHistoryItemAdapter.setAction(orderDetail.action)

            // The safe cast yields null when orderHistory is not an ArrayList, so the adapter
            // receives null instead of the entries.
            mOrderHistoryItemAdapter.setList(
                list = orderDetail.orderHistory as? ArrayList<OrderHistoryDetailModel>
            )
        }
    }

    private fun initViewFund(tradeOrderDetailModel: TradeOrderDetailModel) {
        mDialogOrderDetailBinding?.run {
            // The actions BUY, NEW_PLAN, CHANGE_TO, STOP_PLAN and CHANGE_FROM, compared after
            // uppercasing, label the column as an amount; any other action, including a null one,
            // labels it as units.
            tvThirdStatusOrderHistory.text =
                when (tradeOrderDetailModel.action?.uppercase()) {
                    OrderDetailType.BUY.type, OrderDetailType.NEW_PLAN.type, OrderDetailType.CHANGE_TO.type,
                    OrderDetailType.STOP_PLAN.type, OrderDetailType.CHANGE_FROM.type,
                    -> getString(R.string.amountLabel)

                    else -> getString(R.string.unitsLabel)
                }
            tvPrice.text = getString(R.string.indNavLabel)
            tvStatus.text = getString(R.string.statusLabel)

            // This runs after setEnableButton and, for a non-blank cancelURIUT, forces the button
            // fully enabled and opaque.
            if (tradeOrderDetailModel.cancelURIUT.isNullOrBlank().not()) {
                tvOrderWidthDraw.run {
                    isEnabled = true
                    alpha = 1f
                }
            }
            tvOrderWidthDraw.text = getString(R.string.cancel)
            tvOrderAmend.text = getString(R.string.withdrawLabel)
            mDialogTradePositionDetailAdapter.setList(
                list = mTradePositionsViewModel.getListItemOrderFundDetail(
                    requireContext(),
                    tradeOrderDetailModel
                ),
                false
            )
        }
    }

    private fun initViews() {
        mDialogOrderDetailBinding?.run {
            tvCounterParty.hide()
            tvOrderClose.setOnClickListener {
                // The dialog is dismissed first and callBackReload then runs through also, even
                // when dialog is null.
                dialog?.dismiss().also { callBackReload.invoke() }
            }
            // The choice is reported before dismissing, so the caller reacts while the sheet is
            // still showing.
            tvOrderAmend.setOnClickListener { callBack(true)
                dialog?.dismiss()}
            tvOrderWidthDraw.setOnClickListener { callBack(false)
                dialog?.dismiss()}
        }
    }

    private fun setupRecyclerView() {
        mDialogOrderDetailBinding?.rvOrderHistory?.run {
            adapter = mOrderHistoryItemAdapter
            layoutManager = LinearLayoutManager(activity)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view hierarchy once the view is gone.
        mDialogOrderDetailBinding = null
    }

    companion object {
        private const val BLACK = "BLACK"
        private const val WHITE = "WHITE"
        private const val ORDER_DETAIL_ARG = "ORDER_DETAIL_ARG"

        /**
         * callBack is the last parameter so callers can pass it as a trailing lambda, and
         * callBackReload defaults to a no-op.
         */
        @JvmStatic
        fun newInstance(
            orderDetailArg: TradeOrderDetailModel,
            callBackReload: () -> Unit = {}, callBack: (isAmend: Boolean) -> Unit,
        ): DialogOrderDetailFund {
            // The order travels in the arguments bundle, which the fragment keeps across
            // recreation, while the callbacks live only in constructor fields.
            return DialogOrderDetailFund(callBack, callBackReload).apply {
                val bundle = Bundle()
                bundle.putParcelable(ORDER_DETAIL_ARG, orderDetailArg)
                arguments = bundle
            }
        }
    }
}
