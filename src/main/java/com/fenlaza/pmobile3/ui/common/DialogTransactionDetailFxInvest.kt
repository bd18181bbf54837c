/*
 * Shows one fund-withdrawal transaction record in a bottom sheet, in one of two modes chosen by a
 * boolean argument: an FX-invest mode with order-history lists and a bottom action bar, or a
 * plainer mode that labels the item by its withdrawal type. newInstance packs the record and the
 * mode into the arguments. onCreateDialog inflates the binding, creates the adapters, then runs
 * the setup methods in a fixed order, so later steps can override visibility set by earlier ones.
 * Amend and withdraw taps are reported through the constructor callback, and two horizontal
 * scrollers are kept in step.
 */
package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.DialogTradePositionDetailAdapter
import com.fenlaza.pmobile3.adapter.OrderHistoryItemAdapter
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.DialogOrderDetailBinding
import com.fenlaza.pmobile3.extensions.setColorFromHexCode
import com.fenlaza.pmobile3.extensions.setEnableButton
import com.fenlaza.pmobile3.extensions.setHeightBottomSheetDialog
import com.fenlaza.pmobile3.model.responseapimodel.OrderHistoryDetailModel
import com.fenlaza.pmobile3.model.responseapimodel.TransactionHistoryModelFundWithdrawal
import com.fenlaza.pmobile3.viewmodels.trade.TradePositionsViewModel

/**
 * callBack receives false when amend is tapped and true when withdraw is tapped; deciding what
 * happens next is left to the caller.
 */
class DialogTransactionDetailFxInvest(
    val callBack: (Boolean) -> Unit
) : BaseDialogFragment() {
    // Used by the framework when it recreates the dialog, which then closes unshown (onCreate).
    constructor() : this({})

    /**
     * Set in onCreateDialog and cleared in onDestroyView; every view access goes through ?. so
     * calls after teardown do nothing.
     */
    private var mDialogOrderDetailBinding: DialogOrderDetailBinding? = null
    /**
     * Fetched lazily, so the first access is from initView, when the detail grid is filled.
     */
    private val mTradePositionsViewModel: TradePositionsViewModel by lazy {
        TradePositionsViewModelInitializer.getInstance()
    }
    /**
     * Defaults to true and is overwritten from the arguments before updateDataForViews reads it.
     */
    private var isDialogFxInvest: Boolean = true

    private var mDialogTradePositionDetailAdapter: DialogTradePositionDetailAdapter? = null
    /**
     * Both lateinit adapters are built in onCreateDialog before setupRecyclerView and
     * updateDataForViews use them; touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mOrderStatusItemAdapter: OrderHistoryItemAdapter
    private lateinit var mOrderDetailItemAdapter: OrderHistoryItemAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Its callback is not saved, so when the system recreates it (the device turned, the
        // process restored) it closes unshown and the user opens it again.
        if (savedInstanceState != null) { showsDialog = false; dismiss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext())
        mDialogOrderDetailBinding = DialogOrderDetailBinding.inflate(layoutInflater)
        mOrderStatusItemAdapter = OrderHistoryItemAdapter(ProductFlag.FX_INVEST)
        mOrderDetailItemAdapter = OrderHistoryItemAdapter(ProductFlag.FX_INVEST)
        mDialogTradePositionDetailAdapter = DialogTradePositionDetailAdapter()
        mDialogOrderDetailBinding?.root?.let {
            dialog.setContentView(it)
        }
        // Must run before updateDataForViews and initView, which branch on this flag.
        arguments?.let { bundle ->
            isDialogFxInvest = bundle.getBoolean(TYPE_DIALOG_FX_INVEST, true)
        }
        dialog.setHeightBottomSheetDialog(requireContext())
        // initViews hides llOrderStatus and rvOrderHistory, and updateDataForViews later shows
        // them again in FX-invest mode, so swapping these calls would leave them hidden.
        initViews()
        setupRecyclerView()
        initRecyclerViewDetail()
        updateDataForViews()
        initListener()

        return dialog
    }

    private fun initListener() {
        mDialogOrderDetailBinding?.let {
            it.scTitleFxInvest.post {
                // Shared by both listeners: only the hsvDetail listener raises it, and it holds
                // the furthest scrollX seen there.
                var maxscroll = 0
                it.scTitleFxInvest.setOnScrollChangeListener {
                        v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                    it.hsvDetail.scrollX = scrollX
                    if (scrollX > maxscroll) v.scrollX =
                        maxscroll
                }

                it.hsvDetail.setOnScrollChangeListener {
                        v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                    it.scTitleFxInvest.scrollX = scrollX
                    if (scrollX > maxscroll)
                        maxscroll = scrollX
                }
            }
        }
    }

    private fun initRecyclerViewDetail() {
        mDialogOrderDetailBinding?.recycleItemDetail?.let {
            it.adapter = mDialogTradePositionDetailAdapter
            // Detail fields are laid out as a grid of SPAN_COUNT (3) columns.
            it.layoutManager = GridLayoutManager(activity, SPAN_COUNT)
        }
    }

    private fun updateDataForViews() {
        arguments?.let { bundle ->
            val orderDetail =
                bundle.getParcelable<TransactionHistoryModelFundWithdrawal>(ORDER_DETAIL_ARG)
            orderDetail?.let {
                mDialogOrderDetailBinding?.apply {
                    it.data?.let { data ->
                        // FX-INVEST
                        this.layoutStockProduct.tvStockName.text = data.symbol

                        // The symbol set just above is replaced by the withdrawal type description
                        // outside FX-invest mode.
                        if (!isDialogFxInvest) {
                            this.layoutStockProduct.tvStockName.text =
                                data.withdrawalTypeDescription
                        } else {
                            // Both adapters get the same history list and differ only by the type
                            // set in setupRecyclerView; the safe cast yields null when historyLog
                            // is not an ArrayList.
                            data.historyLog?.let { listHistorySearchFundWithdraw ->
                                mOrderStatusItemAdapter.setList(listHistorySearchFundWithdraw as? ArrayList<OrderHistoryDetailModel>)
                                mOrderDetailItemAdapter.setList(listHistorySearchFundWithdraw as? ArrayList<OrderHistoryDetailModel>)
                            }
                        }
                        // FX-INVEST
                        this.tvOrderHistory.visibility =
                            if (isDialogFxInvest) View.VISIBLE else View.GONE
                        this.llOrderStatus.visibility =
                            if (isDialogFxInvest) View.VISIBLE else View.GONE
                        this.rvOrderHistory.visibility =
                            if (isDialogFxInvest) View.VISIBLE else View.GONE

                        // In both modes the message container and the single-item detail layout
                        // are hidden in favour of the grid.
                        mDialogOrderDetailBinding?.containerMessage?.visibility = View.GONE
                        mDialogOrderDetailBinding?.iclItemOrderDetail?.root?.visibility = View.GONE
                        mDialogOrderDetailBinding?.recycleItemDetail?.visibility = View.VISIBLE

                        this.layoutStockProduct.tvProductIcon.visibility = View.GONE
                        // New wrap-content params with zero start margin, since the product icon
                        // beside the symbol is hidden; any other params from the layout file are
                        // discarded.
                        val params = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        params.marginStart = 0
                        this.layoutStockProduct.tvSymbol.layoutParams = params
                        this.layoutStockProduct.tvSymbol.text = data.orderNo
                        this.tvOrderStatus.text = orderDetail.data?.statusDescription ?: ""
                        this.tvOrderStatus.setTextColor(Color.parseColor(data.statusColor))
                        this.tvOrderStatus.setColorFromHexCode(data.statusColor)
                        // Amend is enabled only when the record carries a non-empty amendURI.
                        this.tvOrderAmend.setEnableButton(!data.amendURI.isNullOrEmpty())
                        initView(it)
                    }
                }
            }
        }
    }

    private fun initView(tradeOrderDetailModel: TransactionHistoryModelFundWithdrawal) {
        mDialogOrderDetailBinding?.let {
            it.tvThirdStatusOrderHistory.text = getString(R.string.qtyEmptyLabel)
            it.tvPrice.text = getString(R.string.priceLabel)
            it.tvStatus.text = getString(R.string.statusLabel)

            // Withdraw is enabled only when withdrawURI is non-empty; a null data also disables
            // it.
            it.tvOrderWidthDraw.setEnableButton(!tradeOrderDetailModel.data?.withdrawURI.isNullOrEmpty())
            it.tvOrderWidthDraw.text = getString(R.string.withdrawLabel)
            it.tvOrderAmend.text = getString(R.string.amendLabel)
            // The bottom action bar is shown only in FX-invest mode.
            it.ctContentBottom.visibility = if (isDialogFxInvest) View.VISIBLE else View.GONE

            // The view model turns the record and the mode into the list of label and value cells
            // shown in the grid.
            mDialogTradePositionDetailAdapter?.setList(
                mTradePositionsViewModel.getListTransactionHistoryFxInvestDetail(
                    requireContext(),
                    tradeOrderDetailModel,
                    isDialogFxInvest
                )
            )
        }
    }

    private fun initViews() {
        mDialogOrderDetailBinding?.let {
            it.tvOrderDetail.text = getString(R.string.transactionHistoryDetailLabel)

            // FX-INVEST
            it.tvOrderClose.setOnClickListener {
                // Closing is handled here; amend and withdraw below do not dismiss the sheet
                // themselves.
                dialog?.dismiss()
            }
            it.tvOrderAmend.setOnClickListener {
                callBack.invoke(false)
            }
            it.tvOrderWidthDraw.setOnClickListener {
                callBack.invoke(true)
            }
            mDialogOrderDetailBinding?.llOrderStatus?.visibility = View.GONE
            mDialogOrderDetailBinding?.rvOrderHistory?.visibility = View.GONE
            mDialogOrderDetailBinding?.clDetailFI?.visibility = View.VISIBLE

        }
    }

    private fun setupRecyclerView() {
        // FX-INVEST
        mDialogOrderDetailBinding?.rvOrderDetail?.let {
            it.adapter = mOrderStatusItemAdapter
            // Type 0 for the status list and type 1 for the history list is the only difference
            // between the two adapters.
            mOrderStatusItemAdapter.setType(0)
            it.layoutManager = LinearLayoutManager(activity)
        }

        mDialogOrderDetailBinding?.rvOrderHistoryFX?.let {
            it.adapter = mOrderDetailItemAdapter
            mOrderDetailItemAdapter.setType(1)
            it.layoutManager = LinearLayoutManager(activity)
        }
    }

    /**
     * Dropping the binding lets the views be released while the fragment instance may outlive
     * them.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mDialogOrderDetailBinding = null
    }

    companion object {
        private const val ORDER_DETAIL_ARG = "ORDER_DETAIL_ARG"
        private const val TYPE_DIALOG_FX_INVEST = "TYPE_DIALOG_FX_INVEST"

        private const val SPAN_COUNT = 3

        @JvmStatic
        fun newInstance(
            typeDialogFxInvest: Boolean,
            orderDetailArg: TransactionHistoryModelFundWithdrawal,
            callBack: (Boolean) -> Unit
        ) =
            DialogTransactionDetailFxInvest(callBack).apply {
                // Only the record and the mode go in the arguments; the callback goes through the
                // constructor and is not restored, which is why onCreate dismisses a recreated
                // instance.
                arguments = Bundle().apply {
                    putParcelable(ORDER_DETAIL_ARG, orderDetailArg)
                    putBoolean(TYPE_DIALOG_FX_INVEST, typeDialogFxInvest)
                }
            }
    }
}
