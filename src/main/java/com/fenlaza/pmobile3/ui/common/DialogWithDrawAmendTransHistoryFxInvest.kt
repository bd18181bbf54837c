/*
 * Shows a dialog that either withdraws or amends an FX invest order taken from the transaction
 * history, chosen by a boolean argument. newInstance puts the order and the mode flag into the
 * arguments, and onCreateDialog inflates the binding and then runs view setup, the price listener
 * and the button handlers, in that order. On OK the password is checked if the order requires one.
 * The request then goes to TradeViewModel.tradeOrderDetailsAmendFxInvest with the withdraw or
 * amend URI. On success the dialog closes, calls onCloseParentDialog and reloads a parent
 * TransactionHistoryTab. In amend mode, editing the price recomputes the displayed "to" amount.
 */
package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.ActionTradeFund
import com.fenlaza.pmobile3.constant.OrderTypeTradeOrder
import com.fenlaza.pmobile3.constant.TypeTabTradeFX
import com.fenlaza.pmobile3.databinding.DialogWithdrawAmenFutureBinding
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.extensions.dialog.showCommonDialogFragment
import com.fenlaza.pmobile3.extensions.formatInputTowDecimalPlaces
import com.fenlaza.pmobile3.extensions.isShowPassword
import com.fenlaza.pmobile3.extensions.upperCase
import com.fenlaza.pmobile3.model.DialogInput
import com.fenlaza.pmobile3.model.responseapimodel.TransactionHistoryModelFundWithdrawal
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.screens.trade.fxinvest.tabtransactionhistory.TransactionHistoryTab
import com.fenlaza.pmobile3.utils.decimalForceTwoDigits
import com.fenlaza.pmobile3.viewmodels.trade.TradeViewModel

class DialogWithDrawAmendTransHistoryFxInvest : DialogFragment() {
    /**
     * Set only in onCreateDialog; every method reads it through a null-safe call, so work done
     * before the dialog exists is skipped.
     */
    private var mBinding: DialogWithdrawAmenFutureBinding? = null
    private val mTradeViewModel by viewModels<TradeViewModel>()
    /**
     * Null when the fragment was created without the ORDER_DATA_WITHDRAW_AMEND argument; most
     * setup and the OK button then do nothing.
     */
    private val mOrderWithDrawTransHistoryFx by lazy {
        arguments?.getParcelable<TransactionHistoryModelFundWithdrawal>(ORDER_DATA_WITHDRAW_AMEND)
    }

    /**
     * A missing flag falls back to false, which selects amend mode.
     */
    private val isTypeWithdraw by lazy {
        arguments?.getBoolean(TYPE_WITHDRAW) ?: false
    }
    /**
     * Assigned by the caller and invoked only after a successful submit, right after this dialog
     * dismisses.
     */
    var onCloseParentDialog: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Dialog(requireContext()).apply {
            mBinding = DialogWithdrawAmenFutureBinding.inflate(this@DialogWithDrawAmendTransHistoryFxInvest.layoutInflater).also {
                setContentView(it.root)
            }
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            // initViews runs before initListener, so the price that initViewAmend writes into
            // etPriceValueFxInvest does not fire the watcher. The first "to" amount shown is
            // therefore the stored toAmount, not a recomputed one.
            initViews()
            initListener()
            initEvents()
        }.let {
            return it
        }
    }

    private fun initEvents() {
        mBinding?.apply {
            btnCancelDialog.setOnClickListener {
                dialog?.dismiss()
            }
            btnOkDialog.setOnClickListener {
                if (mOrderWithDrawTransHistoryFx != null && mBinding != null) {
                    // The password is only enforced when the order says it is required; otherwise
                    // an empty field is sent as an empty string.
                    if (mOrderWithDrawTransHistoryFx?.data?.passwordRequired == true) {
                        if (etPassword.text.isEmpty()) {
                            activity?.supportFragmentManager?.let { fm -> showCommonDialogFragment(
                                fm, dialogInput = DialogInput(
                                    message = getString(R.string.pleaseEnterPasswordLabel),
                                )
                            ) }
                            // Stops here, so no request is made while the password is blank.
                            return@setOnClickListener
                        }
                    }
                    submitOrderDetail()
                }
            }
            imgEyePassword.isShowPassword(etPassword)
        }
    }

    /**
     * Reads the order again from the arguments instead of the lazy field. When the matching URI is
     * null, the click has no effect.
     */
    fun submitOrderDetail() {
        val tradeOrder =
            arguments?.getParcelable<TransactionHistoryModelFundWithdrawal>(ORDER_DATA_WITHDRAW_AMEND)
        tradeOrder?.let {
            if (isTypeWithdraw) {
                tradeOrder.data?.withdrawURI?.let { uri ->
                    submitWithdrawAmend(uri)
                }
            } else {
                tradeOrder.data?.amendURI?.let { uri ->
                    submitAmend(uri)
                }
            }
        }
    }

    /**
     * Withdraw sends 0.0 for both price and quantity. It strips the first "/" from the URI, so
     * "/orders/7" becomes "orders/7", while amend sends its URI unchanged.
     */
    private fun submitWithdrawAmend(url: String) {
        mBinding?.let {
            mTradeViewModel.tradeOrderDetailsAmendFxInvest(
                requireContext(),
                url.replaceFirst("/", ""),
                it.etPassword.text.toString(),
                NUMBER_DOUBLE_DEFAULT,
                NUMBER_DOUBLE_DEFAULT,
                { message ->
                    activity?.showCustomToast(message)
                    // Runs on success: a toast, then dismissal, then the parent dialog callback,
                    // then a list reload when the parent fragment is the history tab.
                    dismiss()
                    onCloseParentDialog?.invoke()
                    val fragment = parentFragment
                    if (fragment is TransactionHistoryTab) {
                        fragment.loadData()
                    }
                }
            )
        }
    }

    private fun submitAmend(url: String) {
        mBinding?.let {
            context?.let { ctx ->
                val price = it.etPriceValueFxInvest?.text
                // An empty price shows an alert and sends nothing.
                if (price.isNullOrEmpty()) {
                    ctx.showAlertDialogConfirm(getString(R.string.priceMustNotBeEmpty))
                } else {
                    mTradeViewModel.tradeOrderDetailsAmendFxInvest(
                        ctx,
                        url,
                        it.etPassword.text.toString(),
                        price.toString().convertStringToDouble(),
                        it.tvQuantityFToValue?.text.toString().substringBefore(LEFT_SQUARE_BRACKET_CHAR).convertStringToDouble(),
                        { message ->
                            activity?.showCustomToast(message)
                            dismiss()
                            onCloseParentDialog?.invoke()
                            val fragment = parentFragment
                            if (fragment is TransactionHistoryTab) {
                                fragment.loadData()
                            }
                        }
                    )
                }
            }
        }
    }

    private fun initViews() {
        mBinding?.apply {
            // Withdraw mode shows containerWithdraw and amend mode shows containerAmendFxInvest;
            // containerAmend is hidden in both modes.
            containerQuantityToValue.visibility = View.VISIBLE
            containerWithdraw.visibility = if (isTypeWithdraw) View.VISIBLE else View.GONE
            containerAmend.visibility = View.GONE
            containerAmendFxInvest.visibility = if (isTypeWithdraw) View.GONE else View.VISIBLE
            tvTitleAlert.text = if (isTypeWithdraw) {
                getString(R.string.confirmWithdrawalLabel)
            } else {
                getString(R.string.amendOrderLabel)
            }
            mOrderWithDrawTransHistoryFx?.let {
                // The password controls are only switched to visible here and are never hidden by
                // this code.
                if (it.data?.passwordRequired == true) {
                    tvLabelPassword.visibility = View.VISIBLE
                    etPassword.visibility = View.VISIBLE
                    viewLinePassword.visibility = View.VISIBLE
                    imgEyePassword.visibility = View.VISIBLE
                }
                // In amend mode initViewAmend later sets this to GONE again, so it ends hidden in
                // both modes.
                tvTitleAmend.visibility = if (isTypeWithdraw) View.GONE else View.VISIBLE
                etPriceValue.setText(it.data?.price)
                etQuantityValue.isEnabled = false
                // The OCO price row appears for either OCO stop type, each checked against a
                // different constant set.
                if (it.data?.orderType == TypeTabTradeFX.OCO_STOP_ON_OFFER.nameType || it.data?.orderType == OrderTypeTradeOrder.OCO_STOP_ON_BID.type) {
                    containerOCOPriceValue.visibility = View.VISIBLE
                }
                if (isTypeWithdraw) {
                    tvContentWithdraw.visibility = View.GONE
                } else {
                    initViewAmend(it)
                }
            }
        }
    }

    private fun initViewAmend(tradeOrder: TransactionHistoryModelFundWithdrawal) {
        mBinding?.apply {
            tvTitleAmend.visibility = View.GONE
            // The allowed decimal places come from noOfDecimalsDisplay, falling back to 0 when it
            // is missing.
            etPriceValueFxInvest.formatInputTowDecimalPlaces(
                tradeOrder.data?.noOfDecimalsDisplay?.toInt() ?: 0
            )
            etPriceValueFxInvest.setText(tradeOrder.data?.price)
            // Builds the "amount [currency]" format that submitAmend and calculatorToBuySell later
            // split on LEFT_SQUARE_BRACKET_CHAR.
            tvQuantityFToValue.text = "${tradeOrder.data?.toAmount?.convertStringToDouble()
                ?.decimalForceTwoDigits()} [${tradeOrder.data?.toCurrency}]"
            tvQuantityFromValue.text = "${tradeOrder.data?.fromAmount?.convertStringToDouble()
                ?.decimalForceTwoDigits()} [${tradeOrder.data?.fromCurrency}]"
        }
    }

    /**
     * The sell conversion is from × price × multiplier. For example, from 100, price 1.5 and
     * multiplier 1 give 150, formatted by decimalForceTwoDigits.
     */
    private fun calculatorToAmountSell(
        strPrice: String,
        strFromAmount: String,
        strUnitMultiplier: String
    ): String {
        val toAmount =
            strFromAmount.convertStringToDouble() * (strPrice.convertStringToDouble() * strUnitMultiplier.convertStringToDouble())
        return toAmount.decimalForceTwoDigits()
    }

    /**
     * The buy conversion is from ÷ (price × multiplier). For example, from 150, price 1.5 and
     * multiplier 1 give 100.
     */
    private fun calculatorToAmountBuy(
        strPrice: String,
        strFromAmount: String,
        strUnitMultiplier: String
    ): String {
        // A zero price would divide by zero
        if (strPrice.convertStringToDouble() == NUMBER_DOUBLE_DEFAULT) {
            return "0.00"
        }
        val toAmount =
            strFromAmount.convertStringToDouble() / (strPrice.convertStringToDouble() * strUnitMultiplier.convertStringToDouble())
        return toAmount.decimalForceTwoDigits()
    }

    /**
     * Only afterTextChanged does work, so the amount is recomputed once per edit of the amend
     * price field.
     */
    private fun initListener() {
        mBinding?.apply {
            etPriceValueFxInvest?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    calculatorToBuySell()
                }
            })
        }
    }

    private fun calculatorToBuySell() {
        mBinding?.apply {
            mOrderWithDrawTransHistoryFx?.let {
                val strPrice = etPriceValueFxInvest.text.toString().trim()
                // Compares the action with BUY after upper-casing both sides, so "buy" also
                // matches. Every other action uses the sell formula.
                if (it.data?.action?.upperCase() == ActionTradeFund.BUY.value.upperCase()) {
                    tvQuantityFToValue.text = "${
                        calculatorToAmountBuy(
                            strPrice,
                            tvQuantityFromValue.text.toString().substringBefore(LEFT_SQUARE_BRACKET_CHAR).trim(),
                            mOrderWithDrawTransHistoryFx?.data?.unitMultiplier.toString()
                        )
                    } [${mOrderWithDrawTransHistoryFx?.data?.toCurrency}]"
                } else {
                    tvQuantityFToValue.text = "${
                        calculatorToAmountSell(
                            strPrice,
                            tvQuantityFromValue.text.toString().substringBefore(LEFT_SQUARE_BRACKET_CHAR).trim(),
                            mOrderWithDrawTransHistoryFx?.data?.unitMultiplier.toString()
                        )
                    } [${mOrderWithDrawTransHistoryFx?.data?.toCurrency}]"
                }
            }
        }
    }

    companion object {
        const val ORDER_DATA_WITHDRAW_AMEND = "ORDER_DATA_WITHDRAW_AMEND"
        const val TYPE_WITHDRAW = "TYPE_WITHDRAW"
        /**
         * Separator between the amount and its bracketed currency in the amount labels; the
         * leading space is part of the match.
         */
        const val LEFT_SQUARE_BRACKET_CHAR = " ["
        const val RIGHT_SQUARE_BRACKET_CHAR = "]"
        /**
         * Sent as price and quantity for withdrawals, and compared against the parsed price to
         * catch zero before dividing.
         */
        const val NUMBER_DOUBLE_DEFAULT = 0.0

        @JvmStatic
        fun newInstance(orderDetailArg: TransactionHistoryModelFundWithdrawal, isWithdraw: Boolean): DialogWithDrawAmendTransHistoryFxInvest {
            return DialogWithDrawAmendTransHistoryFxInvest().apply {
                val bundle = Bundle()
                bundle.putParcelable(ORDER_DATA_WITHDRAW_AMEND, orderDetailArg)
                bundle.putBoolean(TYPE_WITHDRAW, isWithdraw)
                arguments = bundle
            }
        }
    }
}
