/*
 * Shows a bottom-sheet dialog that either amends or withdraws an existing bond order, depending on
 * the IS_AMEND argument set by newInstance. onCreateDialog inflates the binding, and initViews
 * fills the product header and status and picks the amend or withdraw layout. initEvents then
 * wires the close, submit and focus listeners. Every text change re-runs enableSubmitButton, which
 * uses the same price and nominal checks as submission. Submitting calls TradeViewModel with the
 * order's amend or withdraw URI, then dismisses the dialog and asks a TabTradeOrders parent to
 * reload.
 */
package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.databinding.LayoutAmendWithdrawScreenBinding
import com.fenlaza.pmobile3.extensions.convertStringToBigDecimal
import com.fenlaza.pmobile3.extensions.convertStringToInt
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.extensions.formatDecimalBO
import com.fenlaza.pmobile3.extensions.getColorResourcesByName
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.setDecimalForFormatEditText
import com.fenlaza.pmobile3.extensions.setSwitchPasswordDialog
import com.fenlaza.pmobile3.extensions.watchText
import com.fenlaza.pmobile3.extensions.setBackGroundProductIcon
import com.fenlaza.pmobile3.extensions.setEnableButton
import com.fenlaza.pmobile3.extensions.setHideKeyboardOnTouchOutside
import com.fenlaza.pmobile3.model.responseapimodel.TradeOrderDetailBondsModel
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.screens.trade.tabtrade.TabTradeOrders
import com.fenlaza.pmobile3.utils.USSOUtils
import com.fenlaza.pmobile3.utils.formatDateBondDetail
import com.fenlaza.pmobile3.utils.parseBondDate
import com.fenlaza.pmobile3.viewmodels.trade.TradeViewModel

/**
 * Reads all of its input from the fragment arguments; mBinding is created in onCreateDialog and
 * every view access goes through it null-safely.
 */
class DialogWithDrawAmenBonds : DialogFragment() {

    private var mBinding: LayoutAmendWithdrawScreenBinding? = null
    /**
     * Constructed directly rather than obtained from a provider, so each dialog instance has its
     * own TradeViewModel.
     */
    private val mTradeViewModel: TradeViewModel by lazy { TradeViewModel() }
    /**
     * Null when there are no arguments; every check compares with true, so null behaves as
     * withdraw.
     */
    private val mIsAmend: Boolean? by lazy { arguments?.getBoolean(IS_AMEND) }
    private val mOrderDetailBonds: TradeOrderDetailBondsModel? by lazy { arguments?.getParcelable(ORDER_DETAIL_BONDS_ARG) }

    companion object {
        const val IS_AMEND = "IS_AMEND"
        const val ORDER_DETAIL_BONDS_ARG = "ORDER_DETAIL_BONDS_ARG"
        /**
         * LIMIT_PRICE goes to the price field's setDecimalForFormatEditText call and LIMIT_AMOUNT
         * to the nominal amount field's.
         */
        const val LIMIT_PRICE = 13
        const val LIMIT_AMOUNT = 10
        /**
         * isNominalValidated compares the field text with this exact string, so a field holding
         * "0" counts as invalid.
         */
        const val NOMINAL_AMOUNT_DEFAULT = "0"
        @JvmStatic
        fun newInstance(
            isAmend: Boolean,
            orderDetailBondsArg: TradeOrderDetailBondsModel? = null,
        ): DialogWithDrawAmenBonds {
            val bottomSheetFragment = DialogWithDrawAmenBonds()

            val bundle = Bundle()
            bundle.putBoolean(IS_AMEND, isAmend)
            bundle.putParcelable(ORDER_DETAIL_BONDS_ARG, orderDetailBondsArg)

            bottomSheetFragment.arguments = bundle

            return bottomSheetFragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Falls back to the application instance when the fragment has no context.
        val dialog = BottomSheetDialog(context ?: AppApplication.instance)
        mBinding = LayoutAmendWithdrawScreenBinding.inflate(layoutInflater)

        val view = mBinding?.root
        if (view != null) {
            // Hides the soft keyboard when the user touches outside an input, using the root
            // view's window token.
            view.setHideKeyboardOnTouchOutside {
                (context?.applicationContext?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(view.windowToken, 0)
            }
            dialog.setContentView(view)
        }

        // initViews must run after inflation because it and initEvents only act when mBinding is
        // non-null.
        initViews()
        initEvents()
        return dialog
    }

    /** Events */
    private fun initEvents() {
        mBinding?.let { binding ->

            binding.tvOrderClose.setOnClickListener {
                dialog?.dismiss()
            }

            // Clearing focus on both fields fires their focus-lost listeners first, so a blank
            // nominal amount becomes "0" and the alerts can show before submitOrderDetailBonds
            // runs its own checks.
            binding.etSubmitAmenWithdraw.setOnClickListener {
                formatIndicativePriceOutFocus()
                binding.iclLimitOrder.etRightLabel.clearFocus()
                binding.iclQuanityOrder.etRightLabel.clearFocus()
                submitOrderDetailBonds()
            }

            binding.etPassConfirm.setSwitchPasswordDialog()
            binding.iclLimitOrder.etRightLabel.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    // Reformats the price first, so validation sees the formatted text; a value
                    // that formats to zero triggers the alert.
                    formatIndicativePriceOutFocus()
                    if (!isPriceValidated())
                        context?.let { it.showAlertDialog(
                            getString(R.string.indicativePriceErrorLabel)) }
                }

            }
            binding.iclQuanityOrder.etRightLabel.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    // A blank nominal amount is replaced with "0", which then fails
                    // isNominalValidated and shows the error alert.
                    if (binding.iclQuanityOrder.etRightLabel.text?.isBlank() == true) {
                        binding.iclQuanityOrder.etRightLabel.setText(NOMINAL_AMOUNT_DEFAULT)
                    }
                    if (!isNominalValidated())
                        context?.let { it.showAlertDialog(
                            getString(R.string.nominalAmountErrorLabel)) }
                }

            }
        }
    }

    /** Actions */
    private fun submitOrderDetailBonds() {
        // Returns before any request when the fragment is detached, since the view model calls
        // need a context.
        val mContext = context ?: return
        mBinding?.let { view ->
            val pass = view.etPassConfirm.text.toString()

            // Falls back to withdrawing when not amending or when the amended price can't be converted
            val amendSubmitted = if (mIsAmend == true) {
                // These checks repeat the submit-button rules, because the field text can change
                // between enabling and clicking.
                if (!isPriceValidated()) {
                    context?.let { it.showAlertDialog(
                        getString(R.string.indicativePriceErrorLabel)) }
                    return
                }
                if (!isNominalValidated()) {
                    context?.let { it.showAlertDialog(
                        getString(R.string.nominalAmountErrorLabel)) }
                    return
                }

                // Both order values and field texts pass through convertStringToNumber, so the
                // stored order and the formatted field text are compared in the same form;
                // amending with the same price and quantity only shows a toast.
                if (
                    mOrderDetailBonds?.bondOrderInfoResult?.orderQty.convertStringToNumber() == view.iclQuanityOrder.etRightLabel.text.toString().convertStringToNumber()
                    && mOrderDetailBonds?.bondOrderInfoResult?.orderPrice.convertStringToNumber() == view.iclLimitOrder.etRightLabel.text.toString().convertStringToNumber()
                ) {
                    activity?.showCustomToast(getString(R.string.msg_amend_price_nominal_not_changed))
                    return
                }

                // amendSubmitted takes the value of this let, so it is null only when the price
                // text cannot be converted to a BigDecimal.
                view.iclLimitOrder.etRightLabel.text.toString().convertStringToBigDecimal()?.let {
                    // replaceFirst removes the first slash wherever it appears, so "/bond/amend"
                    // becomes "bond/amend"; a null URI gives an empty string.
                    mTradeViewModel.tradeOrderDetailsAmenBonds(
                        context = mContext,
                        url = mOrderDetailBonds?.amendURI?.replaceFirst("/", "").orEmpty(),
                        password = pass,
                        counterID = mOrderDetailBonds?.bondOrderInfoResult?.counterID.orEmpty(),
                        exChange = mOrderDetailBonds?.bondOrderInfoResult?.exchange.orEmpty(),
                        nominalAmount = view.iclQuanityOrder.etRightLabel.text.toString().convertStringToInt(),
                        price = it,
                        action = mOrderDetailBonds?.bondOrderInfoResult?.side.convertStringToInt(),
                        currency = mOrderDetailBonds?.bondOrderInfoResult?.settlementCurrency.orEmpty()
                    ) { responses ->
                        activity?.showCustomToast(responses.msg.toString())
                        // The dialog is dismissed before the parent list reloads; the reload
                        // happens only when the parent fragment is a TabTradeOrders.
                        dismiss()
                        (parentFragment as? TabTradeOrders)?.loadDataDay()
                    }
                }
            }
            else {
                null
            }
            if (amendSubmitted == null) {
                // Sends only the URI, password and counterID; price and quantity are not part of a
                // withdrawal.
                mTradeViewModel.tradeOrderDetailsWithDrawBonds(
                    context = mContext,
                    url = mOrderDetailBonds?.withdrawURI?.replaceFirst("/", "").orEmpty(),
                    password = pass,
                    counterID = mOrderDetailBonds?.bondOrderInfoResult?.counterID.orEmpty(),
                ) { msg ->
                    activity?.showCustomToast(msg)
                    dismiss()
                    (parentFragment as? TabTradeOrders)?.loadDataDay()
                }
            }
        }
    }

    /** HelperFunctions */
    private fun initViews() {
        // Header and status are filled only when order details were passed; the password row and
        // watchers are set up either way.
        mBinding?.let { view ->
            mOrderDetailBonds?.let { data ->
                view.layoutStockProduct.tvStockName.text = data.bondOrderInfoResult?.issuerName
                view.layoutStockProduct.tvProductIcon.text = data.bondOrderInfoResult?.productIcon
                view.layoutStockProduct.cardCounterProduct.setBackGroundProductIcon(data.bondOrderInfoResult?.product.toString())
                // A missing maturity date shows the perp label; otherwise the date is parsed and
                // reformatted for display.
                val maturityDate = if (data.bondOrderInfoResult?.maturityDate.isNotNullOrEmpty()) {
                    data.bondOrderInfoResult?.maturityDate?.let { it.parseBondDate()
                        ?.let { it1 -> it1.formatDateBondDetail() } }
                }
                else{
                    getString(R.string.perpLabel)
                }
                view.layoutStockProduct.tvSymbol.text =
                    "${data.bondOrderInfoResult?.counterCurrency} ${data.bondOrderInfoResult?.couponRate} $maturityDate"

                // A status colour equal to the black colour label is swapped for the regular
                // colour label before it is resolved by name.
                val statusColorFilter = if (data.bondOrderInfoResult?.statusColor == view.root.context.getString(R.string.blackColorLabel)){
                    view.root.context.getString(R.string.regularColorLabel)
                }
                else{
                    data.bondOrderInfoResult?.statusColor
                }
                view.tvOrderStatus.setTextColor(view.root.context.getColorResourcesByName(statusColorFilter))
                view.tvOrderStatus.text = data.bondOrderInfoResult?.status

                if (mIsAmend == true) {
                    updateAmendViewWithData(
                        getString(R.string.amendOrderLabel),
                        R.drawable.bg_button_submit_deposit_selector,
                        data
                    )
                }
                else {
                    updateWithDrawViewWithData(
                        getString(R.string.withdrawOrderLabel),
                        R.drawable.bg_button_submit_deposit_red_selector,
                        data
                    )
                }
            }
            // Watchers are attached after the fields are filled, so the initial setText calls do
            // not trigger enableSubmitButton; showPasswordLayout calls it once to set the starting
            // button state.
            showPasswordLayout()
            view.etPassConfirm.watchText { enableSubmitButton() }
            view.iclQuanityOrder.viewLineTrigger.visibility =View.GONE
            view.iclQuanityOrder.etRightLabel.watchText { enableSubmitButton() }
            context?.let { view.iclLimitOrder.viewLineTrigger.setBackgroundColor(ContextCompat.getColor(it, R.color.colorStroke)) }
            val margin = resources.getDimension(R.dimen.dp16).toInt()
            // with(USSOUtils) brings its setMargin extension into scope to inset the price row's
            // line by dp16 on both sides.
            with(USSOUtils) { view.iclLimitOrder.viewLineTrigger.setMargin(margin, 0, margin, 0) }
            view.iclLimitOrder.etRightLabel.watchText { enableSubmitButton() }
            view.iclLimitOrder.etRightLabel.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            // The price field is configured with 3 as the last argument and the nominal amount
            // field with 0.
            setDecimalForFormatEditText(view.iclLimitOrder.etRightLabel, LIMIT_PRICE, 3)
            setDecimalForFormatEditText(view.iclQuanityOrder.etRightLabel, LIMIT_AMOUNT, 0)
            view.iclLimitOrder.etRightLabel.setOnFocusChangeListener { _, hasFocus ->
                if(!hasFocus){
                    val indicativePrice = view.iclLimitOrder.etRightLabel.text.toString().formatDecimalBO(
                    ModuleDecimal.COUNTER_DETAIL,null,FieldDecimal.PRICE)
                    view.iclLimitOrder.etRightLabel.setText(indicativePrice)
                }
            }
        }
    }

    /**
     * The password field and its label are shown only when passwordRequire is exactly true; null
     * hides them.
     */
    private fun showPasswordLayout() {
        val isVisible = mOrderDetailBonds?.passwordRequire == true
        mBinding?.etPassConfirm?.isVisible = isVisible
        mBinding?.tvPassLabel?.isVisible = isVisible
        enableSubmitButton()
    }

    /**
     * Withdraw needs only a password, or no visible password field. Amend also needs a valid price
     * and nominal amount. For example, with the password field hidden and the price "0.000", the
     * amend button stays disabled.
     */
    private fun enableSubmitButton() {
        mBinding?.run {
            val isEnable = if (mIsAmend == true) {
                (etPassConfirm.text.isNotEmpty() || etPassConfirm.isVisible.not())
                        && isPriceValidated() && isNominalValidated()
            } else
                etPassConfirm.text.isNotEmpty() || etPassConfirm.isVisible.not()
            etSubmitAmenWithdraw.setEnableButton(isEnable)
        }
    }

    /**
     * The one label fills both the dialog title and the submit button; the editable price and
     * nominal fields are kept and pre-filled from the order.
     */
    private fun updateAmendViewWithData(
        withdrawOrderLabel: String,
        drawableImage: Int,
        tradeOrder: TradeOrderDetailBondsModel,
    ) {
        mBinding?.let { view ->
            view.apply {
                this.tvOrderDetail.text = withdrawOrderLabel
                this.etSubmitAmenWithdraw.text = withdrawOrderLabel
                this.etSubmitAmenWithdraw.setBackgroundResource(drawableImage)
                this.iclLimitOrder.tvLabelLeft.text = context?.getString(R.string.indicativePriceLabel)
                // Shows "-" when the price cannot be formatted, and isPriceValidated rejects any
                // text containing "-", so the user must enter a price.
                this.iclLimitOrder.etRightLabel.setText(tradeOrder.bondOrderInfoResult?.orderPrice.formatDecimalBO(ModuleDecimal.ORDER_STATUS,null,FieldDecimal.PRICE) ?: "-")
                this.iclQuanityOrder.tvLabelLeft.text = getString(R.string.nominalAmountLabel)
                this.iclQuanityOrder.etRightLabel.setText(tradeOrder.bondOrderInfoResult?.orderQty.formatDecimalBO(ModuleDecimal.ORDER_STATUS,null,FieldDecimal.NOMINAL_AMOUNT) ?: "0")
            }
        }
    }

    /**
     * Hides both editable rows and shows read-only rows for order number, price and nominal amount
     * instead.
     */
    private fun updateWithDrawViewWithData(
        withdrawOrderLabel: String,
        drawableImage: Int,
        tradeOrder: TradeOrderDetailBondsModel,
    ) {
        mBinding?.let { view ->
            view.apply {
                view.tvOrderDetail.text = withdrawOrderLabel
                view.etSubmitAmenWithdraw.text = withdrawOrderLabel
                view.etSubmitAmenWithdraw.setBackgroundResource(drawableImage)
                iclLimitOrder.ctContentEditText.visibility = View.GONE
                iclQuanityOrder.ctContentEditText.visibility = View.GONE
                llContentWithDrawAll.visibility = View.VISIBLE

                iclOrderNo.tvTitleWithdraw.text = getString(R.string.orderNo)
                iclOrderNo.tvValueWithdraw.text = mOrderDetailBonds?.bondOrderInfoResult?.orderNo

                iclPrice.tvTitleWithdraw.text =
                    getString(R.string.indicativePriceLabel)
                iclPrice.tvValueWithdraw.text =
                    tradeOrder.bondOrderInfoResult?.orderPrice.formatDecimalBO(ModuleDecimal.ORDER_STATUS,null,FieldDecimal.PRICE) ?: "-"

                iclQuantity.tvTitleWithdraw.text =
                    getString(R.string.nominalAmountLabel)
                iclQuantity.tvValueWithdraw.text =
                    tradeOrder.bondOrderInfoResult?.orderQty.formatDecimalBO(ModuleDecimal.ORDER_STATUS,null,FieldDecimal.NOMINAL_AMOUNT) ?: "0"
            }
        }
    }

    /**
     * Fails on blank text, on text that converts to zero (such as "0.000"), or on text containing
     * "-", which also rejects the "-" placeholder.
     */
    private fun isPriceValidated(): Boolean {
        if (mBinding?.iclLimitOrder?.etRightLabel?.text.isNullOrBlank() || mBinding?.iclLimitOrder?.etRightLabel?.text.toString().convertStringToNumber()
                .toFloat() == (0).toFloat()) return false
        if (mBinding?.iclLimitOrder?.etRightLabel?.text.toString().contains("-")) return false
        return true
    }

    /**
     * Fails on blank text, on exactly "0", or on text containing "-"; unlike the price check, it
     * compares text without numeric conversion.
     */
    private fun isNominalValidated(): Boolean {
        if (mBinding?.iclQuanityOrder?.etRightLabel?.text.isNullOrBlank() || mBinding?.iclQuanityOrder?.etRightLabel?.text.toString() == NOMINAL_AMOUNT_DEFAULT) return false
        if (mBinding?.iclQuanityOrder?.etRightLabel?.text.toString().contains("-")) return false
        return true
    }

    /**
     * Reformats the price with the ORDER_STATUS module, the same module used when the amend field
     * is first filled from the order.
     */
    fun formatIndicativePriceOutFocus() {
        mBinding?.let { view ->
            val indicativePrice = view.iclLimitOrder.etRightLabel.text?.toString().formatDecimalBO(
                ModuleDecimal.ORDER_STATUS,null,FieldDecimal.PRICE)
            view.iclLimitOrder.etRightLabel.setText(indicativePrice)
        }
    }


}
