/*
 * Fills the shared order detail layout for one bond order. The order comes from the fragment
 * arguments through the orderDetail getter, while the amend, withdraw and reload callbacks come
 * from the constructor. onCreateDialog inflates the binding, sets it on a new BottomSheetDialog
 * and sizes it. It then runs initViews for fixed texts and click handlers, before
 * updateDataForViews fills the header, status, button states, a three-column detail grid and the
 * order history.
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
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.DialogOrderDetailBinding
import com.fenlaza.pmobile3.extensions.getColorResourcesByNameEnglish
import com.fenlaza.pmobile3.extensions.getTextNullDefault
import com.fenlaza.pmobile3.extensions.hide
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.setBackGroundProductIcon
import com.fenlaza.pmobile3.extensions.setEnableButton
import com.fenlaza.pmobile3.extensions.setHeightBottomSheetDialog
import com.fenlaza.pmobile3.model.Language
import com.fenlaza.pmobile3.model.responseapimodel.BondOrderInfoResult
import com.fenlaza.pmobile3.model.responseapimodel.TradeOrderDetailBondsModel
import com.fenlaza.pmobile3.utils.formatDateBondDetail
import com.fenlaza.pmobile3.utils.parseBondDate

/**
 * The detail sheet of a bond order, in the form of the other order details: the bond, its status,
 * the order's fields and its history. Amend and withdraw are enabled by the order's amendURI and
 * withdrawURI and hand the order back through [callBack] (true for amend, false for withdraw).
 */
class DialogOrderDetailBonds(
    val callBack: (isAmend: Boolean, orderDetail: TradeOrderDetailBondsModel?) -> Unit,
    val callBackReload: () -> Unit = {},
) : DialogFragment() {
    // Used by the framework when it recreates the dialog; the callbacks are then no-ops.
    constructor() : this({ _, _ -> })

    private var mDialogOrderDetailBinding: DialogOrderDetailBinding? = null

    // Both adapters are created on first use in updateDataForViews and then live as long as the
    // fragment.
    private val mOrderHistoryItemAdapter: OrderHistoryItemAdapter by lazy {
        OrderHistoryItemAdapter(ProductFlag.BONDS)
    }

    private val mDialogTradePositionDetailAdapter: DialogTradePositionDetailAdapter by lazy {
        DialogTradePositionDetailAdapter()
    }

    // The order is read anew from the arguments on each access, so unlike the callbacks it is
    // still present after the framework recreates the fragment.
    private val orderDetail: TradeOrderDetailBondsModel?
        get() = arguments?.getParcelable(ORDER_DETAIL_ARG)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext())
        mDialogOrderDetailBinding = DialogOrderDetailBinding.inflate(layoutInflater)
        mDialogOrderDetailBinding?.let {
            dialog.setContentView(it.root)
        }
        dialog.setHeightBottomSheetDialog(requireContext())
        initViews()
        updateDataForViews()
        return dialog
    }

    private fun updateDataForViews() {
        // With no order in the arguments, every view keeps its layout defaults, while the click
        // handlers set in initViews remain.
        val orderDetail = orderDetail ?: return
        val info = orderDetail.bondOrderInfoResult
        mDialogOrderDetailBinding?.run {
            layoutStockProduct.tvStockName.text = info?.issuerName
            layoutStockProduct.tvProductIcon.text = info?.productIcon
            layoutStockProduct.cardCounterProduct.setBackGroundProductIcon(info?.product.orEmpty())
            // As in the bond amend/withdraw sheet: currency, coupon and maturity (or perpetual).
            val maturityDate = if (info?.maturityDate.isNotNullOrEmpty()) {
                info?.maturityDate?.parseBondDate()?.formatDateBondDetail()
            } else {
                getString(R.string.perpLabel)
            }
            layoutStockProduct.tvSymbol.text = "${info?.counterCurrency} ${info?.couponRate} $maturityDate"
            iclItemOrderDetail.root.visibility = View.GONE

            tvOrderStatus.text = info?.status.orEmpty()
            // A BLACK status colour is drawn as WHITE, as in the other order details.
            val colorEn = if (info?.statusColor == BLACK) WHITE else info?.statusColor
            tvOrderStatus.setTextColor(root.context.getColorResourcesByNameEnglish(colorEn))

            // Each button is enabled only when its matching URI is neither null nor empty; its
            // click handler is set in initViews either way.
            tvOrderAmend.setEnableButton(!orderDetail.amendURI.isNullOrEmpty())
            tvOrderWidthDraw.setEnableButton(!orderDetail.withdrawURI.isNullOrEmpty())

            containerMessage.visibility = View.GONE

            recycleItemDetail.visibility = View.VISIBLE
            // The grid lays the five label-and-value pairs from getListItemDetail across three
            // columns, giving one row of three and one row of two.
            recycleItemDetail.layoutManager = GridLayoutManager(activity, 3)
            recycleItemDetail.adapter = mDialogTradePositionDetailAdapter
            mDialogTradePositionDetailAdapter.setList(getListItemDetail(info), false)

            rvOrderHistory.layoutManager = LinearLayoutManager(activity)
            rvOrderHistory.adapter = mOrderHistoryItemAdapter
            // A null history gives an empty list.
            mOrderHistoryItemAdapter.setList(ArrayList(info?.orderHistory.orEmpty()))
        }
    }

    // The labels come from string resources in this fixed order: order number, side, settlement
    // currency, price, nominal amount. Each value passes through getTextNullDefault.
    private fun getListItemDetail(info: BondOrderInfoResult?): List<Language> = listOf(
        Language(getString(R.string.orderNo), getTextNullDefault(info?.orderNo)),
        Language(getString(R.string.actionLabel), getTextNullDefault(info?.side)),
        Language(getString(R.string.settlementCCYLabel), getTextNullDefault(info?.settlementCurrency)),
        Language(getString(R.string.priceLabel), getTextNullDefault(info?.orderPrice)),
        Language(getString(R.string.nominalAmountLabel), getTextNullDefault(info?.orderQty))
    )

    private fun initViews() {
        mDialogOrderDetailBinding?.run {
            tvCounterParty.hide()
            // the history's captions are the FX Invest and fund details', not this one's
            llOrderStatus.hide()
            tvOrderAmend.text = getString(R.string.amendLabel)
            tvOrderWidthDraw.text = getString(R.string.withdrawLabel)
            // Close dismisses the dialog and then asks the host to reload. Amend and withdraw
            // below instead run the callback first and dismiss afterwards, without reloading.
            tvOrderClose.setOnClickListener {
                dialog?.dismiss().also { callBackReload.invoke() }
            }
            tvOrderAmend.setOnClickListener {
                // orderDetail is re-read from the arguments here, so the callback gets the order
                // as stored in the bundle, which may be null.
                callBack(true, orderDetail)
                dialog?.dismiss()
            }
            tvOrderWidthDraw.setOnClickListener {
                callBack(false, orderDetail)
                dialog?.dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mDialogOrderDetailBinding = null
    }

    companion object {
        private const val BLACK = "BLACK"
        private const val WHITE = "WHITE"
        private const val ORDER_DETAIL_ARG = "ORDER_DETAIL_ARG"

        @JvmStatic
        fun newInstance(
            orderDetailArg: TradeOrderDetailBondsModel?,
            callBackReload: () -> Unit = {},
            callBack: (isAmend: Boolean, orderDetail: TradeOrderDetailBondsModel?) -> Unit,
        ): DialogOrderDetailBonds {
            // The order goes into the arguments and the callbacks into the constructor;
            // callBackReload defaults to doing nothing.
            return DialogOrderDetailBonds(callBack, callBackReload).apply {
                arguments = Bundle().apply { putParcelable(ORDER_DETAIL_ARG, orderDetailArg) }
            }
        }
    }
}
