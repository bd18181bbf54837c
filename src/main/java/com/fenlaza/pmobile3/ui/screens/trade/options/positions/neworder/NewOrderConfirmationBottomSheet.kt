/*
 * The sheet only displays the order and triggers the submit. The order is read from the arguments
 * and its fields become label and value rows for the adapter. The submission itself is whatever
 * callback the host set before showing the sheet. Both the back icon and confirm dismiss the
 * sheet, but only confirm then runs the callback.
 */
package com.fenlaza.pmobile3.ui.screens.trade.options.positions.neworder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.usso.OptionsOderDetailBottomSheetAdapter
import com.fenlaza.pmobile3.databinding.BottomSheetOrderConfirmationBinding
import com.fenlaza.pmobile3.model.usso.model.IpoDataModel
import com.fenlaza.pmobile3.model.usso.model.PlaceOrderModel

/**
 * Confirmation of a new options order: the order read from NEW_ORDER_CONFIRMATION_KEY, with a
 * confirm button that hands over to the submit set by setOnConfirmClick.
 */
class NewOrderConfirmationBottomSheet : BottomSheetDialogFragment() {

    private var binding: BottomSheetOrderConfirmationBinding? = null
    /**
     * Held only in memory. If the host never sets it, confirm just closes the sheet.
     */
    private var onConfirmClick: (() -> Unit)? = null
    private val mOrderDetailAdapter by lazy { OptionsOderDetailBottomSheetAdapter() }

    fun setOnConfirmClick(callback: () -> Unit) {
        onConfirmClick = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Its confirm callback is not saved, so when the system recreates it (the device turned,
        // the process restored) it closes unshown and the user places the order again.
        if (savedInstanceState != null) { showsDialog = false; dismiss() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomSheetOrderConfirmationBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the argument an empty PlaceOrderModel is used, so the sheet still opens and
        // shows that model's default values.
        val order = arguments?.getParcelable<PlaceOrderModel>(NEW_ORDER_CONFIRMATION_KEY) ?: PlaceOrderModel()
        binding?.apply {
            tvActionSellBuySheet.text = order.action
            // getColorAction gives a colour resource id, which is resolved here against the view's
            // context.
            tvActionSellBuySheet.setTextColor(ContextCompat.getColor(root.context, order.getColorAction()))
            tvNameSheet.text = order.stockName
            tvCodeSheet.text = order.instrument.stockCode
            tvTotalValue.text = order.totalValue
            rcvOrderDetailsSheet.layoutManager = LinearLayoutManager(root.context)
            rcvOrderDetailsSheet.adapter = mOrderDetailAdapter
            // The rows appear in this order, each pairing a localized label with the order's
            // value.
            mOrderDetailAdapter.setList(
                listOf(
                    IpoDataModel(getString(R.string.expiryDateLabel), order.expiryDate),
                    IpoDataModel(getString(R.string.orderTypeLabel), order.orderType.value),
                    IpoDataModel(getString(R.string.limitPriceLabel), order.limitPrice),
                    IpoDataModel(getString(R.string.quantitySingleLabel), order.quantity),
                    IpoDataModel(getString(R.string.validityLabel), order.validity.value),
                    IpoDataModel(getString(R.string.paymentTypeTradeLabel), order.paymentType.value),
                    IpoDataModel(getString(R.string.settlementCCYLabel), order.settlementCurrency.value)
                )
            )
            imgSoBackBottomSheet.setOnClickListener { dismiss() }
            tvConfirm.setOnClickListener {
                // Dismissed before the callback is invoked, so the sheet has already started
                // closing when the submit begins.
                dismiss()
                onConfirmClick?.invoke()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        /**
         * The host must store a Parcelable PlaceOrderModel under this key, because onViewCreated
         * reads it with getParcelable.
         */
        const val NEW_ORDER_CONFIRMATION_KEY = "NEW_ORDER_CONFIRMATION_KEY"
    }
}
