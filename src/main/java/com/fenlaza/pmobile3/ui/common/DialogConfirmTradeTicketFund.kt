/*
 * Shows a bottom-sheet confirmation for a fund buy, sell or switch order before it is sent. Data
 * arrives through LiveData from two view models scoped to navigation graphs. The modify model sets
 * the action and lays out the rows, and the validate model fills the indicative dates and builds
 * the declaration checkboxes. The counter info fills the fund header, and the fund info decides
 * whether a password is required. The confirm button is enabled only when every non-email
 * declaration is checked and the password rule is met; confirm passes the password and a
 * declaration flag to the parent TradeTicketFundScreen.
 */
package com.fenlaza.pmobile3.ui.common

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.ActionTradeFund
import com.fenlaza.pmobile3.constant.DividendOption
import com.fenlaza.pmobile3.constant.KEY_TITLE_AND_URL
import com.fenlaza.pmobile3.databinding.FragmentDialogConfirmTradeTicketUTBinding
import com.fenlaza.pmobile3.databinding.LayoutCheckboxDialogConfirmRspBinding
import com.fenlaza.pmobile3.extensions.highlightText
import com.fenlaza.pmobile3.extensions.makeLinks
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.removeBreakLineAndSpaces
import com.fenlaza.pmobile3.extensions.setHeightBottomSheetDialog
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener
import com.fenlaza.pmobile3.extensions.setSwitchPasswordDialog
import com.fenlaza.pmobile3.extensions.setTextSymbolCounter
import com.fenlaza.pmobile3.extensions.watchText
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.TradeFundInfoModel
import com.fenlaza.pmobile3.model.TradeFundValidateModel
import com.fenlaza.pmobile3.model.TradeTicketFundModifyModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketfund.TradeTicketFundScreen
import com.fenlaza.pmobile3.utils.formatDecimal
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketFundViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.CounterDetailQuotesShareViewModel
import java.util.Locale
import timber.log.Timber

/**
 * Implements View.OnClickListener so the close icon and the confirm text share one onClick
 * dispatcher; all views come from the binding kept in mTradeTicketBinding.
 */
class DialogConfirmTradeTicketFund : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * True when the fund info requires a password; submitOrder checks the password field only in
     * that case.
     */
    private var checkAskPassword = false
    /**
     * Password half of the confirm condition: forced true when no password is needed, otherwise
     * true while the field has any text.
     */
    private var hasEnterPassWord = false

    companion object {
        /**
         * Takes no arguments; all content comes from the shared view models, not from a bundle.
         */
        fun newInstance(): DialogConfirmTradeTicketFund {
            return DialogConfirmTradeTicketFund()
        }

        /**
         * Compared with the string passwordRequire, so only this exact lowercase text turns the
         * password section on.
         */
        const val TRUE = "true"
    }

    /**
     * Kept so onClick can dismiss the same instance that onCreateDialog built.
     */
    private var dialog: BottomSheetDialog? = null
    private var mTradeTicketBinding: FragmentDialogConfirmTradeTicketUTBinding? = null
    /**
     * Action string from the modify model; setUpNote reads it to choose which row shows the
     * indicative date.
     */
    private var mAction: String? = null
    /**
     * Both view models are scoped to navigation graphs, so this dialog reads the same instances
     * that the trade ticket and counter screens fill.
     */
    private val mCounterDetailQuotesShareViewModel: CounterDetailQuotesShareViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    private val mTradeTicketFundViewModel: TradeTicketFundViewModel by navGraphViewModels(R.id.nav_trade_ticket_ut)

    @SuppressLint("SetTextI18n")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The binding is inflated and set as content before initView and the observers run, since
        // they all write into its views.
        dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog?
        mTradeTicketBinding =
            FragmentDialogConfirmTradeTicketUTBinding.inflate(layoutInflater)
        dialog?.apply {
            setContentView(mTradeTicketBinding!!.root)
        }
        // Observers are registered after the default labels, so the data they deliver overwrites
        // those defaults.
        initView()
        initListener()
        initObserver()
        // setHeightBottomSheetDialog needs the host activity and is skipped when there is none;
        // the window itself is stretched to full width and height either way.
        dialog?.apply {
            activity?.let {
                setHeightBottomSheetDialog(it)
            }
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        return dialog as Dialog
    }

    override fun onResume() {
        super.onResume()
        Timber.d("nameScreen", javaClass.simpleName)
    }

    /**
     * All four observers use this fragment as lifecycle owner; each emission re-renders only its
     * own part of the sheet.
     */
    private fun initObserver() {
        mTradeTicketFundViewModel.mTradeTicketFundModifyLiveData.observe(this) {
            initViewWithData(it)
        }

        // setUpNote depends on mAction from initViewWithData; if a validate value is handled while
        // mAction is still null, only the switch-in date and the checkboxes are filled.
        mTradeTicketFundViewModel.mValidateFundLiveData.observe(this) {
            setUpNote(it)
        }

        // A null counter info is ignored and leaves the header as it was.
        mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.observe(this) {
            it?.let {
                initViewsCounterInfo(it)
            }
        }

        mTradeTicketFundViewModel.mTradeFundInfoLiveData.observe(this) {
            showPasswordConfirm(it)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showPasswordConfirm(infoModel: TradeFundInfoModel) {
        mTradeTicketBinding?.let {
            // The password field and its caption share one visibility; for example passwordRequire
            // "true" shows both, while "false" or null hides them.
            val visibility = if (infoModel.passwordRequire == TRUE) View.VISIBLE else View.GONE
            it.edtPassword.visibility = visibility
            it.tvPasswordConfirmation.visibility = visibility
            checkAskPassword = infoModel.passwordRequire == TRUE
            // With no password needed, the password half of the condition is met from the start,
            // so only the declarations control the button.
            if (!checkAskPassword) hasEnterPassWord = true //hide section password;
            // The watcher recomputes the button on every edit. Whitespace-only input counts as
            // entered here, but submitOrder trims it and refocuses the field instead of sending.
            mTradeTicketBinding?.edtPassword?.watchText {
                hasEnterPassWord = it.isNotEmpty()
                setEnableConfirmButton()
            }
        }
    }

    /**
     * Fills the fund header with the name, the product badge and the symbol, on the surface colour
     * background.
     */
    private fun initViewsCounterInfo(counterInfo: CounterInformationModel) {
        mTradeTicketBinding?.layoutStockProduct?.apply {
            context?.let {
                val color = ContextCompat.getColor(it, R.color.colorSurface2)
                root.setBackgroundColor(color)
            }
            tvStockName.text = counterInfo.counterName
            tvProductIcon.text = counterInfo.productIcon?.removeBreakLineAndSpaces()
            tvProductIcon.background = ContextCompat.getDrawable(tvProductIcon.context, R.drawable.bg_text_product_fund)
            tvSymbol.setTextSymbolCounter(
                counterInfo.product,
                counterInfo.counterID,
                counterInfo.symbol
            )
        }
    }

    /**
     * Writes the indicative transaction date into the row that the action's layout reserved for
     * it, then builds the declaration checkboxes.
     */
    private fun setUpNote(validateModel: TradeFundValidateModel) {
        // Without a binding there are no views to fill, so nothing is written.
        if (mTradeTicketBinding == null) {
            return
        }
        when (mAction) {
            // BUY puts the date in the currency row and hides the first notice dot and the second
            // notice line; SELL does the same through the payment type row, which initViewWithData
            // labels for the date.
            ActionTradeFund.BUY.value -> {
                mTradeTicketBinding?.iclTradeTicketFundContent?.iclTradeTicketCurrency?.apply {
                    tvTradeTicketValue.text = validateModel.indicativeTranDate
                    tvTradeTicketLabel.text = getString(R.string.indTransactionDateLabel)
                }
                mTradeTicketBinding?.imgNoticeLineDot1?.visibility = View.GONE
                mTradeTicketBinding?.lnNoticeLine2?.visibility = View.GONE
            }
            ActionTradeFund.SELL.value -> {
                mTradeTicketBinding?.iclTradeTicketFundContent?.iclTradeTicketPaymentType?.apply {
                    tvTradeTicketValue.text = validateModel.indicativeTranDate
                    tvTradeTicketLabel.text = getString(R.string.indTransactionDateLabel)
                }
                mTradeTicketBinding?.imgNoticeLineDot1?.visibility = View.GONE
                mTradeTicketBinding?.lnNoticeLine2?.visibility = View.GONE
            }
            // SWITCH keeps both notice lines and reuses the currency row of the switch-out block.
            ActionTradeFund.SWITCH.value -> {
                mTradeTicketBinding?.iclTradeTicketFundContent?.iclTradeTicketCurrency?.apply {
                    tvTradeTicketValue.text = validateModel.indicativeTranDate
                    tvTradeTicketLabel.text = getString(R.string.indTransactionDateLabel)
                }
            }
        }

        // Set for every action, but the switch-in block is shown only for switches, where
        // initViewSwitch labels this row as the indicative transaction date.
        mTradeTicketBinding?.iclSwitchIn?.iclTradeTicketValidity?.tvTradeTicketValue?.text =
            validateModel.indicativeTranDateSwitchIn

        addCheckBox(validateModel)
    }

    /**
     * Adds one row per declaration whose allowTrade is true, appending to layoutNote on every
     * call. Index is the position in the full list, so skipped options still use up indices.
     */
    @SuppressLint("SetTextI18n")
    private fun addCheckBox(validateModel: TradeFundValidateModel) {
        mTradeTicketBinding?.iclCheckBox?.apply {
            validateModel.declarationOptions?.forEachIndexed { index, declarationOption ->
                if (declarationOption.allowTrade == true) {
                    val binding = LayoutCheckboxDialogConfirmRspBinding.inflate(layoutInflater)
                    binding.apply {
                        // Title and description go on two lines; a null title gives null text, so
                        // the row shows nothing even when there is a description.
                        tvSendEmail.text = declarationOption.title?.plus("\n${declarationOption.desc.orEmpty()}")
                        // Checked state is written back by index into the view model's current
                        // validate value, so getCheckedStateFor, enableConfirmButton and
                        // submitOrder all read the same flags.
                        cbSendEmail.setOnCheckedChangeListener { _, isChecked ->
                            mTradeTicketFundViewModel.mValidateFundLiveData.value?.declarationOptions?.let {
                                it[index].isChecked = isChecked
                            }
                            enableConfirmButton()
                        }
                        // Set after the listener is attached, so restoring a checked state fires
                        // the listener and refreshes the button.
                        cbSendEmail.isChecked = getCheckedStateFor(index)

                        //xử lí phần makeLinkes
                        if (validateModel.declarationOptions != null && index == validateModel.declarationOptions!!.size - 1) {
                            root.apply {
                                tvSendEmail.apply {
                                    highlightText(getString(R.string.disclaimerLabel))
                                    highlightText(getString(R.string.termsAndConditionsLabelLong))
                                    // Each phrase opens the support screen with its own URL
                                    // through setOnClickTextView.
                                    makeLinks(
                                        Pair(getString(R.string.disclaimerLabel), View.OnClickListener {
                                            setOnClickTextView(getString(R.string.disclaimerLabel))
                                        }),
                                        Pair(getString(R.string.termsAndConditionsLabelLong), View.OnClickListener {
                                            setOnClickTextView(getString(R.string.termsAndConditionsLabelLong))
                                        })
                                    )
                                }
                            }
                        }
                    }
                    // The inflated row is attached to layoutNote only here, after its text,
                    // listener and state are set.
                    layoutNote.addView(binding.root)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initViewWithData(fundModifyModel: TradeTicketFundModifyModel) {
        mAction = fundModifyModel.action
        mTradeTicketBinding?.apply {
            // Locale.ROOT keeps the uppercase result the same on every device locale.
            tvActionFund.text = fundModifyModel.action?.uppercase(Locale.ROOT)
            // BUY is coloured positive, SELL negative, and any other action, switch included, gets
            // the blue tone; for a switch, initViewSwitch later replaces this text and colour.
            tvActionFund.setTextColor(
                when (fundModifyModel.action) {
                    ActionTradeFund.BUY.value -> {
                        ContextCompat.getColor(tvActionFund.context, R.color.colorPositive)
                    }
                    ActionTradeFund.SELL.value -> {
                        ContextCompat.getColor(tvActionFund.context, R.color.colorNegative)
                    }
                    else -> {
                        ContextCompat.getColor(tvActionFund.context, R.color.blue6FA8DC)
                    }
                }
            )

            iclTradeTicketFundContent.apply {
                // SELL shows units to redeem, payment currency and account number. The payment
                // type row is labelled for the date that setUpNote fills, and the validity row is
                // INVISIBLE, so it keeps its space.
                if (mAction == ActionTradeFund.SELL.value) {
                    iclTradeTicketPrice.apply {
                        tvTradeTicketLabel.text = getString(R.string.unitsToRedeemLabel)
                        // A null unit falls back to the default empty label.
                        tvTradeTicketValue.text = fundModifyModel.unit?.formatDecimal("#,###.###") ?: getString(R.string.defaultEmptyLabel)
                    }
                    iclTradeTicketQty.apply {
                        tvTradeTicketLabel.text = getString(R.string.paymentCurrencyLabel)
                        tvTradeTicketValue.text = fundModifyModel.paymentCurrency
                    }
                    iclTradeTicketCurrency.apply {
                        tvTradeTicketLabel.text = getString(R.string.accountNoLAbel)
                        tvTradeTicketValue.text = context?.let { getAccountNo(it) }
                    }
                    iclTradeTicketPaymentType.tvTradeTicketLabel.text = getString(R.string.indTransactionDateLabel)
                    iclTradeTicketValidity.root.visibility = View.INVISIBLE
                } else if (mAction == ActionTradeFund.SWITCH.value) {
                    initViewSwitch(fundModifyModel)
                } else {
                    // BUY and any action other than SELL or SWITCH show investment amount, payment
                    // currency and the dividend option mapped from its code; an unknown code shows
                    // empty text.
                    iclTradeTicketPrice.tvTradeTicketValue.text = fundModifyModel.invAmount?.formatDecimal("#,###.###") ?: getString(R.string.defaultEmptyLabel)
                    iclTradeTicketQty.tvTradeTicketValue.text = fundModifyModel.paymentCurrency
                    iclTradeTicketPaymentType.tvTradeTicketValue.text = when (fundModifyModel.dividendOption) {
                        DividendOption.REINVEST.option -> DividendOption.REINVEST.value
                        DividendOption.WITHDRAW.option -> DividendOption.WITHDRAW.value
                        else -> ""
                    }
                    // BUY uses the validity row for the sale charge and reveals the third row for
                    // the account number; the other actions show the account number in the
                    // validity row.
                    if (mAction == ActionTradeFund.BUY.value) {
                        iclTradeTicketValidity.apply {
                            tvTradeTicketLabel.text = getString(R.string.saleChargeLabel)
                            tvTradeTicketValue.text = fundModifyModel.salesCharge
                        }
                        thirdRow.visibility = View.VISIBLE
                        iclTradeTicketFillDuring.apply {
                            root.visibility = View.VISIBLE
                            tvTradeTicketLabel.text = getString(R.string.accountNoLAbel)
                            tvTradeTicketValue.text = context?.let { getAccountNo(it) }
                        }
                    } else {
                        iclTradeTicketValidity.apply {
                            root.visibility = View.VISIBLE
                            tvTradeTicketLabel.text = getString(R.string.accountNoLAbel)
                            tvTradeTicketValue.text = context?.let { getAccountNo(it) }
                        }
                    }
                }
                // Fund source goes into the order type row for every action, SWITCH included.
                iclTradeTicketOrderType.tvTradeTicketValue.text = fundModifyModel.fundSourceText
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initViewSwitch(fundModifyModel: TradeTicketFundModifyModel) {
        mTradeTicketBinding?.apply {
            iclTradeTicketFundContent.apply {
                iclTradeTicketPrice.apply {
                    tvTradeTicketLabel.text = getString(R.string.unitsToSwitchLabel)
                    // Unlike SELL, a null unit leaves this value empty rather than showing the
                    // default label.
                    tvTradeTicketValue.text = fundModifyModel.unit?.formatDecimal("#,###.###")
                }
                iclTradeTicketQty.apply {
                    tvTradeTicketLabel.text = getString(R.string.fundCurrencyLabel)
                    tvTradeTicketValue.text = fundModifyModel.fundCurrency
                }
                iclTradeTicketPaymentType.apply {
                    tvTradeTicketLabel.text = getString(R.string.indicativeNAVLabel)
                    tvTradeTicketValue.text = fundModifyModel.indicativeNAVSwitchOut
                }
                iclTradeTicketValidity.apply {
                    root.visibility = View.VISIBLE
                    tvTradeTicketLabel.text = getString(R.string.accountNoLAbel)
                    tvTradeTicketValue.text = context?.let { getAccountNo(it) }
                }
                iclTradeTicketValidity.root.visibility = View.VISIBLE
            }
            // The top counter card is made visible only here, so it appears only for switches.
            llTopCounter.visibility = View.VISIBLE
            iclTopCounterSwitch.apply {
                context?.let {
                    val color = ContextCompat.getColor(it, R.color.colorSurface2)
                    root.setBackgroundColor(color)
                }
                tvProductIcon.text = fundModifyModel.productIconSwitchIn?.removeBreakLineAndSpaces()
                tvProductIcon.background = ContextCompat.getDrawable(tvProductIcon.context, R.drawable.bg_text_product_fund)
                tvStockName.text = fundModifyModel.titleSwitchIn
                tvSymbol.text = fundModifyModel.symbolSwitchIn
            }

            tvActionSwitchIn.apply {
                text = getString(R.string.switchInBuyConfirmLabel).uppercase(Locale.ROOT)
                setTextColor(ContextCompat.getColor(this.context, R.color.colorHighlight2))
            }
            tvActionFund.apply {
                text = getString(R.string.switchOutSellConfirmLabel).uppercase(Locale.ROOT)
                // The larger text sets the switch-out header apart from the buy and sell header.
                textSize = 18f
                setTextColor(ContextCompat.getColor(this.context, R.color.colorHighlight2))
            }
            iclSwitchIn.apply {
                root.visibility = View.VISIBLE
                iclTradeTicketPrice.tvTradeTicketLabel.text = getString(R.string.paymentCurrencyLabel)
                iclTradeTicketPrice.tvTradeTicketValue.text = fundModifyModel.paymentCurrency
                iclTradeTicketQty.tvTradeTicketValue.text = fundModifyModel.fundSourceText
                iclTradeTicketQty.tvTradeTicketLabel.text = getString(R.string.fundSourceLabel)
                iclTradeTicketOrderType.tvTradeTicketLabel.text = getString(R.string.dividendOptionLabel)
                iclTradeTicketOrderType.tvTradeTicketValue.text = when (fundModifyModel.dividendOption) {
                    DividendOption.REINVEST.option -> DividendOption.REINVEST.value
                    DividendOption.WITHDRAW.option -> DividendOption.WITHDRAW.value
                    else -> ""
                }
                iclTradeTicketPaymentType.tvTradeTicketLabel.text = getString(R.string.indicativeNAVLabel)
                iclTradeTicketPaymentType.tvTradeTicketValue.text = fundModifyModel.indicativeNAVSwitchIn
                iclTradeTicketCurrency.tvTradeTicketLabel.text = getString(R.string.saleChargeLabel)
                // The raw salesCharge goes through getSaleCharge, while BUY shows it directly in
                // initViewWithData.
                iclTradeTicketCurrency.tvTradeTicketValue.text = mTradeTicketFundViewModel.getSaleCharge(fundModifyModel.salesCharge)

                // The value for this row comes from indicativeTranDateSwitchIn in setUpNote.
                iclTradeTicketValidity.tvTradeTicketLabel.text = getString(R.string.indTransactionDateLabel)
                // Hides the third row inside the switch-in block only; the main block's third row
                // stays as initView left it.
                thirdRow.visibility = View.GONE
            }
        }
    }

    /**
     * Reads the account number from user preferences; a null result is shown as an empty value.
     */
    private fun getAccountNo(context: Context): String? {
        return PrefUser.getAccountNo(context)
    }

    /**
     * Default labels describe a BUY layout with the third row hidden; initViewWithData and
     * initViewSwitch relabel rows for the other actions.
     */
    private fun initView() {
        mTradeTicketBinding?.apply {
            iclTradeTicketFundContent.apply {
                thirdRow.visibility = View.GONE
                iclTradeTicketPrice.tvTradeTicketLabel.text = getString(R.string.investmentAmtLabel)
                iclTradeTicketQty.tvTradeTicketLabel.text = getString(R.string.paymentCurrencyLabel)
                iclTradeTicketOrderType.tvTradeTicketLabel.text = getString(R.string.fundSourceLabel)
                iclTradeTicketPaymentType.tvTradeTicketLabel.text = getString(R.string.dividendOptionLabel)
                iclTradeTicketCurrency.tvTradeTicketLabel.text = getString(R.string.saleChargeLabel)
            }
            tvTradeTicketConfirm.isAllCaps = true
        }
    }

    private fun initListener() {
        mTradeTicketBinding?.apply {
            // Both go through the safe click wrapper and then through the shared onClick
            // dispatcher.
            imgCloseDialog.setOnSafeclickListener { onClick(it) }
            tvTradeTicketConfirm.setOnSafeclickListener { onClick(it) }
            edtPassword.setSwitchPasswordDialog()
        }
    }

    /**
     * Builds [url, title] for the tapped phrase and passes it to the support screen under
     * KEY_TITLE_AND_URL. Any text other than the disclaimer label is treated as terms, and the URL
     * is null until a validate value has arrived.
     */
    private fun setOnClickTextView(text: String) {
        val bundle = Bundle()
        val itemsList = if (text == getString(R.string.disclaimerLabel)) {
            arrayListOf(
                mTradeTicketFundViewModel.mValidateFundLiveData.value?.disclaimerURL, getString(R.string.disclaimerLabel)
            )
        } else {
            arrayListOf(
                mTradeTicketFundViewModel.mValidateFundLiveData.value?.termConditionURL, getString(R.string.termsAndConditionsLabelLong)
            )
        }
        bundle.putStringArrayList(KEY_TITLE_AND_URL, itemsList)
        findNavController().navigateWithAnim(
            R.id.toSupportScreen,
            bundle
        )
    }

    /**
     * Declaration half of the confirm condition; it starts false and changes only when a checkbox
     * event runs enableConfirmButton.
     */
    private var isSelectedCheckBox = false

    @SuppressLint("SetTextI18n")
    private fun enableConfirmButton() {
        if (mTradeTicketBinding?.iclCheckBox == null) return
        // Starts from true and is ANDed with each required option's flag.
        isSelectedCheckBox = true
        // Example: options A (email-type, unchecked), B (checked) and C (unchecked); A is filtered
        // out, B keeps true, C makes it false, so the button stays disabled.
        mTradeTicketFundViewModel.mValidateFundLiveData.value?.declarationOptions?.filterNot {
            it.isCbSendEmail ?: false //những phhần tử ko phải là isCbSendEmail
        }?.forEach {
            isSelectedCheckBox = isSelectedCheckBox && it.isChecked ?: false
            // The refresh runs inside the loop, so when the list is null or holds only email-type
            // options, the button is not refreshed here.
            setEnableConfirmButton()
        }
    }

    /**
     * Enabled and fully opaque only when both flags are true; otherwise it is disabled and drawn
     * at 0.4 alpha.
     */
    private fun setEnableConfirmButton() {
        mTradeTicketBinding?.tvTradeTicketConfirm?.apply {
            isEnabled = isSelectedCheckBox && hasEnterPassWord
            alpha = if (isSelectedCheckBox && hasEnterPassWord) {
                1f
            } else {
                .4f
            }
        }
    }

    /**
     * Matches the clicked view by reference against the bound views; any other view does nothing.
     */
    override fun onClick(v: View?) {
        mTradeTicketBinding?.apply {
            when (v) {
                imgCloseDialog -> dialog?.dismiss()
                tvTradeTicketConfirm -> submitOrder()
            }
        }
    }

    private fun submitOrder() {
        val declaration = mTradeTicketFundViewModel.mValidateFundLiveData.value?.declarationOptions
        if (mTradeTicketBinding == null || context == null) return
        // When a password is required and the visible field is blank after trimming, focus moves
        // to the field and nothing is sent.
        if (checkAskPassword) {
            mTradeTicketBinding?.edtPassword?.let {
                if (it.visibility == View.VISIBLE && it.text.toString().trim().isEmpty()) {
                    it.requestFocus()
                    return
                }
            }
        }
        // The order is sent through the parent fragment; when this dialog is not a child of
        // TradeTicketFundScreen, the tap does nothing.
        val mScreen = (parentFragment as? TradeTicketFundScreen)
        if (mScreen != null) {
            // Second argument is the flag of the option at index 1 as text: "true", "false", or
            // "null" when there is no such option or its flag is null.
            mScreen.submitOrder(
                mTradeTicketBinding?.edtPassword?.text.toString().trim(),
                declaration?.getOrNull(1)?.isChecked.toString()
            )
        }
    }

    /**
     * A missing validate value, a missing list, an index out of range or a null flag all give
     * false.
     */
    private fun getCheckedStateFor(index: Int): Boolean {
        return mTradeTicketFundViewModel.mValidateFundLiveData.value?.declarationOptions?.getOrNull(index)?.isChecked == true
    }
}
