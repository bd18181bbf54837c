/*
 * Shows a read-only summary of a bond trade, built from the values passed to the constructor, and
 * offers close and confirm. onCreateDialog inflates the binding, attaches it as content, wires the
 * two click targets, fills the views and then sizes the sheet. No value is read from arguments, so
 * everything shown comes from the instance the caller created. Close only dismisses the dialog,
 * and confirm only invokes doOnConfirmClick.
 */
package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.databinding.FragmentDialogConfirmTradeTicketBondBinding
import com.fenlaza.pmobile3.extensions.formatDecimalBO
import com.fenlaza.pmobile3.extensions.setBackGroundProductIcon
import com.fenlaza.pmobile3.extensions.setHeightBottomSheetDialog
import com.fenlaza.pmobile3.model.FundSource
import com.fenlaza.pmobile3.model.TradeBondCalculateModel
import com.fenlaza.pmobile3.model.TradeTicketBondInfoModel
import com.fenlaza.pmobile3.utils.EncryptUtil

/**
 * Bottom sheet that confirms a bond buy or sell, in the form of the new-issue confirmation: the
 * bond, the side, settlement currency, nominal amount and account, then price, trade amount,
 * accrued interest and settlement amount of the calculation. Confirm only runs doOnConfirmClick.
 */
class DialogConfirmTradeBond(
    private val isBuy: Boolean = false,
    private val mCurrentTradeBondModel: TradeTicketBondInfoModel? = null,
    private val mCurrentCalculateTradeModel: TradeBondCalculateModel? = null,
    private val mCurrentNominalAmount: FundSource? = null,
    private val mSettlementCurrency: String? = null,
    private val doOnConfirmClick: (() -> Unit)? = null
) : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Both are set in onCreateDialog before initListener and initView run, since those reach views
     * through dialogConfirmOrderBondBinding. onClick later compares the tapped view against the
     * same binding's views.
     */
    private var dialog: BottomSheetDialog? = null
    private var dialogConfirmOrderBondBinding: FragmentDialogConfirmTradeTicketBondBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Its constructor's values and callbacks are not saved, so when the system recreates it (the
        // device turned, the process restored) it closes unshown and the user opens it again.
        if (savedInstanceState != null) { showsDialog = false; dismiss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialogConfirmOrderBondBinding = FragmentDialogConfirmTradeTicketBondBinding.inflate(layoutInflater)
        dialogConfirmOrderBondBinding?.root?.let {
            dialog?.setContentView(it)
        }
        // Listeners are attached before the views are filled; both steps only need the inflated
        // binding, which exists by this point.
        initListener()
        initView()
        dialog?.apply {
            setHeightBottomSheetDialog(requireContext())
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // dialog was assigned from super.onCreateDialog a few lines above, so it is not null here.
        return dialog!!
    }

    private fun initView() {
        // bondCounterInfo supplies both the product header and the currency suffix used for the
        // three amounts below. When the model or its bondCounterInfo is null, the header texts are
        // empty.
        val bondInfo = mCurrentTradeBondModel?.bondCounterInfo
        val currency = bondInfo?.currency
        dialogConfirmOrderBondBinding?.apply {
            layoutStockProduct.apply {
                root.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorMainBackground))
                tvStockName.text = bondInfo?.issuer
                cardCounterProduct.setBackGroundProductIcon(bondInfo?.productCode.orEmpty())
                tvProductIcon.text = bondInfo?.productCode
                tvSymbol.text = bondInfo?.instrumentCode
            }
            // isBuy chooses both the label and its colour: buy shows buyLabel in colorPositive,
            // and sell shows sellLabel in colorNegative. The default of false means sell.
            tvAction.text = getString(if (isBuy) R.string.buyLabel else R.string.sellLabel)
            tvAction.setTextColor(
                ContextCompat.getColor(requireContext(), if (isBuy) R.color.colorPositive else R.color.colorNegative)
            )
            iclStopLimit.apply {
                // Only the first row of the shared ticket grid is used here, for settlement
                // currency, nominal amount and account number; the other two rows are hidden.
                secondRow.visibility = View.GONE
                thirdRow.visibility = View.GONE
                iclFirstColumnInFirstRow.tvTradeTicketLabel.text = getString(R.string.settlementCCYLabel)
                iclFirstColumnInFirstRow.tvTradeTicketValue.text = mSettlementCurrency
                iclFirstColumnInFirstRow.tvTradeTicketValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorHighLight))
                iclSecondColumnInFirstRow.tvTradeTicketLabel.text = getString(R.string.nominalAmountLabel)
                // The nominal amount uses the NOMINAL_AMOUNT field rule and gets no currency
                // suffix.
                iclSecondColumnInFirstRow.tvTradeTicketValue.text =
                    mCurrentNominalAmount?.value.formatDecimalBO(ModuleDecimal.TRADE_SCREEN, null, FieldDecimal.NOMINAL_AMOUNT)
                iclThirdColumnInFirstRow.tvTradeTicketLabel.text = getString(R.string.accountNoHint)
                // The account number is shown as returned by EncryptUtil.decryptData for the key
                // ACCOUNT_NO_SESSION, read with the row's context.
                iclThirdColumnInFirstRow.tvTradeTicketValue.text = "${EncryptUtil.decryptData(firstRow.context, "ACCOUNT_NO_SESSION")}"
            }
            iclTradeAmount.apply {
                tvTitleTradeAmount.text = getString(R.string.tradeAmountLabel)
                tvTitleEstAccrued.text = getString(R.string.estAccruedInterestLabel)
                tvTitleEstSettlement.text = getString(R.string.estSettlementAmountLabel)
                // Each amount is formatted with the trade screen's INVESTMENT_AMOUNT rule and then
                // suffixed with the bond's currency. For example, if formatDecimalBO returned
                // 1,000.00 and currency were USD, the text would be "1,000.00 USD". When
                // formatting yields null, let is skipped and the view shows no text.
                tvValueTradeAmount.text = mCurrentCalculateTradeModel?.tradeAmt
                    .formatDecimalBO(ModuleDecimal.TRADE_SCREEN, null, FieldDecimal.INVESTMENT_AMOUNT)?.let { "$it $currency" }
                tvValueEstAccrued.text = mCurrentCalculateTradeModel?.accruedInterest
                    .formatDecimalBO(ModuleDecimal.TRADE_SCREEN, null, FieldDecimal.INVESTMENT_AMOUNT)?.let { "$it $currency" }
                tvValueEstSettlement.text = mCurrentCalculateTradeModel?.settlementAmt
                    .formatDecimalBO(ModuleDecimal.TRADE_SCREEN, null, FieldDecimal.INVESTMENT_AMOUNT)?.let { "$it $currency" }
            }
        }
    }

    private fun initListener() {
        dialogConfirmOrderBondBinding?.imgCloseDialog?.setOnClickListener(this)
        dialogConfirmOrderBondBinding?.tvTradeTicketConfirm?.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view) {
            // The close icon dismisses the BottomSheetDialog itself. Any other view, or a null
            // view, matches neither branch and is ignored.
            dialogConfirmOrderBondBinding?.imgCloseDialog -> dialog?.dismiss()
            // Closing after confirmation is left to the callback, as in the new-issue sheet.
            dialogConfirmOrderBondBinding?.tvTradeTicketConfirm -> doOnConfirmClick?.invoke()
        }
    }
}
