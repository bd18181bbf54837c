/*
 * Shows a bottom-sheet summary of a new-issue bond subscription and hands the user's confirmation
 * back through a callback. Everything it displays comes from its constructor values;
 * onCreateDialog inflates the binding, wires the close and confirm clicks, fills the header and
 * the amount rows, then sizes the sheet. The binding and dialog fields are set only in
 * onCreateDialog, so the later helpers and onClick read them after that point. Closing dismisses
 * the sheet, while confirming only runs onConfirmClick.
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
import com.fenlaza.pmobile3.extensions.setHeightBottomSheetDialog
import com.fenlaza.pmobile3.extensions.formatDecimalBO
import com.fenlaza.pmobile3.extensions.removeBreakLineAndSpaces
import com.fenlaza.pmobile3.extensions.setBackGroundProductIcon
import com.fenlaza.pmobile3.model.FundSource
import com.fenlaza.pmobile3.model.TradeTicketNewIssueInfoModel
import com.fenlaza.pmobile3.utils.EncryptUtil
import com.fenlaza.pmobile3.utils.formatDateBondDetail
import com.fenlaza.pmobile3.utils.parseBondDate

class DialogConfirmTradeNewIssue(
    private val mCurrentTradeNewIssueModel: TradeTicketNewIssueInfoModel? = null,
    private val mCurrentNominalAmount: FundSource? = null,
    private val mCurrentSubscriptionAmount: String? = null,
    private val mSettlementCurrency: String? = null,
    private val onConfirmClick: (() -> Unit)? = null
) : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Holds the dialog made by the superclass so that onClick can dismiss it; it is null until
     * onCreateDialog runs.
     */
    private var dialog: BottomSheetDialog? = null
    /**
     * Nullable binding: it is inflated in onCreateDialog, and each helper reads it with safe
     * calls.
     */
    private var dialogConfirmOrderBondBinding: FragmentDialogConfirmTradeTicketBondBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Its constructor's values and callbacks are not saved, so when the system recreates it (the
        // device turned, the process restored) it closes unshown and the user opens it again.
        if (savedInstanceState != null) { showsDialog = false; dismiss() }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // BottomSheetDialogFragment builds a BottomSheetDialog, so the cast holds for this
        // superclass.
        dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialogConfirmOrderBondBinding = FragmentDialogConfirmTradeTicketBondBinding.inflate(layoutInflater)
        dialogConfirmOrderBondBinding?.root?.let {
            dialog?.setContentView(it)
        }

        // Listeners and view data are applied after setContentView, so the bound views are already
        // part of the dialog.
        initListener()
        initView()
        dialog?.apply {
            // The sheet height is set first, and then the window is stretched to fill the screen.
            setHeightBottomSheetDialog(requireContext())
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        // Never null here, because it was assigned from the superclass call above.
        return dialog!!
    }

    /**
     * Fills the header, then a single row of three cells, hiding the second and third rows, and
     * then the three amount fields.
     */
    private fun initView() {
        setHeaderData()
        dialogConfirmOrderBondBinding?.apply {
            iclStopLimit.apply {
                secondRow.visibility = View.GONE
                thirdRow.visibility = View.GONE
                //first row
                iclFirstColumnInFirstRow.tvTradeTicketLabel.text = getString(R.string.settlementCCYLabel)
                iclFirstColumnInFirstRow.tvTradeTicketValue.text = mSettlementCurrency
                iclFirstColumnInFirstRow.tvTradeTicketValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorHighLight))
                iclSecondColumnInFirstRow.tvTradeTicketLabel.text = getString(R.string.nominalAmountLabel)
                iclSecondColumnInFirstRow.tvTradeTicketValue.text = mCurrentNominalAmount?.value.formatDecimalBO(ModuleDecimal.TRADE_SCREEN, null, FieldDecimal.NOMINAL_AMOUNT)
                iclThirdColumnInFirstRow.tvTradeTicketLabel.text = getString(R.string.accountNoHint)
                // Shows whatever decryptData returns for this key, read through the row's context.
                iclThirdColumnInFirstRow.tvTradeTicketValue.text = "${EncryptUtil.decryptData(firstRow.context, "ACCOUNT_NO_SESSION")}"
            }
            iclTradeAmount.apply {
                tvTitleTradeAmount.text = getString(R.string.issuePriceLabel)
                tvTitleEstAccrued.text = getString(R.string.couponGuidanceLabel)
                tvTitleEstSettlement.text = getString(R.string.subscriptionAmountLabel)
                // The currency is appended only when formatting returns a value, for example a
                // formatted price of 99.5 with currency USD gives "99.5 USD", while null leaves
                // the field empty.
                tvValueTradeAmount.text = mCurrentTradeNewIssueModel?.data?.issuePrice.formatDecimalBO(ModuleDecimal.TRADE_SCREEN, null, FieldDecimal.PRICE)?.let {
                    "$it ${mCurrentTradeNewIssueModel?.data?.currency}"
                }
                // The coupon is shown as a percentage, for example 5.25 formats to "5.25%".
                tvValueEstAccrued.text = mCurrentTradeNewIssueModel?.data?.coupon.formatDecimalBO(ModuleDecimal.TRADE_SCREEN, null, FieldDecimal.INVESTMENT_AMOUNT)?.let {
                    "$it%"
                }
                // The subscription amount takes the new issue's currency, not mSettlementCurrency.
                tvValueEstSettlement.text = mCurrentSubscriptionAmount.formatDecimalBO(ModuleDecimal.TRADE_SCREEN, null, FieldDecimal.INVESTMENT_AMOUNT)?.let {
                    "$it ${mCurrentTradeNewIssueModel?.data?.currency}"
                }
            }
        }
    }

    private fun initListener() {
        dialogConfirmOrderBondBinding?.imgCloseDialog?.setOnClickListener(this@DialogConfirmTradeNewIssue)
        dialogConfirmOrderBondBinding?.tvTradeTicketConfirm?.setOnClickListener(this)
    }

    /**
     * Fills the product header with the issue name, icon and a coupon and date line, and hides the
     * action view.
     */
    private fun setHeaderData() {
        dialogConfirmOrderBondBinding?.layoutStockProduct?.apply {
            root.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorMainBackground
                )
            )
            tvStockName.text = getString(R.string.newIssueLabel, mCurrentTradeNewIssueModel?.data?.newIssueName)
            cardCounterProduct.setBackGroundProductIcon("${mCurrentTradeNewIssueModel?.data?.productIcon}")
            tvProductIcon.text = mCurrentTradeNewIssueModel?.data?.productIcon?.removeBreakLineAndSpaces()
            // A null or empty issue date shows the perpetual label; otherwise the date is parsed
            // and reformatted.
            val expireDate = if (mCurrentTradeNewIssueModel?.data?.issueDate.isNullOrEmpty()) {
                root.resources.getString(R.string.perpLabel)
            } else {
                mCurrentTradeNewIssueModel?.data?.issueDate?.parseBondDate()?.formatDateBondDetail()
            }
            // orEmpty keeps the line free of text when the coupon is missing, so the result reads
            // "label:  | date".
            val coupon = mCurrentTradeNewIssueModel?.data?.coupon.formatDecimalBO(ModuleDecimal.TRADE_SCREEN, null, FieldDecimal.INVESTMENT_AMOUNT)?.let { "$it%" }.orEmpty()
            // For example, a coupon of 5.25 gives "label: 5.25% | formatted date".
            tvSymbol.text = "${getString(R.string.couponGuidanceLabel)}: $coupon | $expireDate"
        }
        dialogConfirmOrderBondBinding?.tvAction?.visibility = View.GONE
    }

    /**
     * Matches the clicked view by identity against the bound views, and any other view does
     * nothing.
     */
    override fun onClick(view: View?) {
        when (view) {
            dialogConfirmOrderBondBinding?.imgCloseDialog -> {
                dialog?.dismiss()
            }
            dialogConfirmOrderBondBinding?.tvTradeTicketConfirm -> {
                // Confirming does not dismiss the sheet in this method.
                onConfirmClick?.invoke()
            }
        }
    }
}
