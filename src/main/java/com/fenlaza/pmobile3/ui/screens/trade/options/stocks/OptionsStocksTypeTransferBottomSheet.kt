/*
 * Shows the stock position to move between accounts and collects an optional password before
 * handing both to a confirm callback. All inputs come through newInstance and are kept only in
 * fields, which is why onCreate closes a recreated instance. onViewCreated titles the sheet by
 * direction, hides the limit-price block of the shared amend/withdraw layout and shows the
 * password field only when one is required. The confirm button itself does not dismiss the sheet.
 */
package com.fenlaza.pmobile3.ui.screens.trade.options.stocks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.BottomSheetSoOrderAmendWithdrawBinding
import com.fenlaza.pmobile3.model.usso.model.StockPositionModel

/**
 * Transfer of a stock position into or out of the options account. The confirm hands the position
 * and the password (empty when none is required) to the callback, which starts the validation.
 */
class OptionsStocksTypeTransferBottomSheet : BottomSheetDialogFragment() {

    private var binding: BottomSheetSoOrderAmendWithdrawBinding? = null
    private var stockPosition: StockPositionModel? = null
    /**
     * Only TRANSFER_IN_INDEX gets the transfer-in title; any other value is titled as a transfer
     * out.
     */
    private var transferIndex: Int = TabOptionsStocksScreen.TRANSFER_IN_INDEX
    /**
     * Defaults to requiring the password if newInstance is not used.
     */
    private var isPasswordRequired: Boolean = true
    private var onConfirm: ((StockPositionModel, String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Its position, direction and callback are not saved, so when the system recreates it (the
        // device turned, the process restored) it closes unshown and the user opens it again.
        if (savedInstanceState != null) { showsDialog = false; dismiss() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomSheetSoOrderAmendWithdrawBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            tvOrderDetails.text = getString(
                if (transferIndex == TabOptionsStocksScreen.TRANSFER_IN_INDEX) R.string.transferInLabel
                else R.string.transferOutLabel
            )
            tvName.text = stockPosition?.stockName
            tvCode.text = stockPosition?.stockCodeHoldings
            tvQuantityTitle.text = getString(R.string.quantityLabel)
            tvQuantity.text = stockPosition?.qtyExchange
            layoutLimitPrice.isVisible = false
            tlConfirmPassWord.isVisible = isPasswordRequired
            imgBackBottomSheet.setOnClickListener { dismiss() }
            tvChooseAmendWithdrawn.text = getString(R.string.confirmLabel)
            tvChooseAmendWithdrawn.setOnClickListener {
                // Without a position the tap does nothing and the callback is not called.
                val position = stockPosition ?: return@setOnClickListener
                // When no password is required, the field is hidden and an empty string is sent
                // instead of its text, so leftover input never reaches the callback.
                onConfirm?.invoke(position, if (isPasswordRequired) edtEnterPassword.text.toString() else "")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        fun newInstance(
            stockPosition: StockPositionModel?,
            transferIndex: Int,
            isPasswordRequired: Boolean,
            onConfirm: (StockPositionModel, String) -> Unit
        ) = OptionsStocksTypeTransferBottomSheet().apply {
            this.stockPosition = stockPosition
            this.transferIndex = transferIndex
            this.isPasswordRequired = isPasswordRequired
            this.onConfirm = onConfirm
        }
    }
}
