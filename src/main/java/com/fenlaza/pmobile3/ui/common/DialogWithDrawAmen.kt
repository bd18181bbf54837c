/*
 * Bottom-sheet dialog that either amends the quantity of an open trade order or withdraws it,
 * depending on a boolean argument. newInstance puts the order, the amend flag, the market name and
 * the order source into the arguments bundle. onViewCreated reads the flag before initViews and
 * initEvents, so both the layout and the submit button's state follow it. initViews fills either
 * an editable amend form or a read-only withdraw summary, and text watchers re-run
 * enableSubmitButton as the user types. Submit calls the view model's amend or withdraw request,
 * and its callback shows the returned message, dismisses the dialog and asks a parent
 * TabTradeOrders to reload the day's orders.
 */
package com.fenlaza.pmobile3.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.constant.OrderDetailType
import com.fenlaza.pmobile3.constant.ProductDecimal
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.LayoutAmendWithdrawScreenBinding
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.extensions.getTextNullDefault
import com.fenlaza.pmobile3.extensions.setDecimalForFormatEditText
import com.fenlaza.pmobile3.extensions.setSwitchPasswordDialog
import com.fenlaza.pmobile3.extensions.setTextSymbolCounter
import com.fenlaza.pmobile3.extensions.watchText
import com.fenlaza.pmobile3.extensions.formatDecimal
import com.fenlaza.pmobile3.extensions.ifBlankOrNull
import com.fenlaza.pmobile3.extensions.removeBreakLineAndSpaces
import com.fenlaza.pmobile3.extensions.upperCase
import com.fenlaza.pmobile3.extensions.setBackGroundProductIcon
import com.fenlaza.pmobile3.extensions.setEnableButton
import com.fenlaza.pmobile3.model.responseapimodel.OrderStatusDetailModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeOrderDetailModel
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.screens.trade.tabtrade.TabTradeOrders
import com.fenlaza.pmobile3.viewmodels.trade.TradeViewModel

class DialogWithDrawAmen : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView; every use goes through safe calls, so code reached while it is null
     * leaves the views untouched.
     */
    private var mBinding: LayoutAmendWithdrawScreenBinding? = null
    /**
     * Created lazily by this fragment itself on first use, which in practice is the first submit.
     */
    private val mTradeViewModel by lazy { TradeViewModel() }
    /**
     * Read from the arguments once, on first access; when absent, initViews skips all
     * order-dependent views and still sets up the quantity field.
     */
    private val mOrderDataWithdrawAmend by lazy {
        arguments?.getParcelable<TradeOrderDetailModel>(
            ORDER_DATA_WITHDRAW_AMEND
        )
    }
    /**
     * Stays null until onViewCreated; every check compares it to true, so null and false both mean
     * withdraw mode.
     */
    private var mIsAmend: Boolean? = null
    private val mMarket by lazy { arguments?.getString(NAME_MARKET_ARG) }
    /**
     * -1 only when there is no arguments bundle at all; a bundle without the key yields getInt's
     * default of 0.
     */
    private val orderSource by lazy {
        arguments?.getInt(ORDER_SOURCE) ?: -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the DialogStyle theme to apply.
        setStyle(STYLE_NORMAL,R.style.DialogStyle)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = LayoutAmendWithdrawScreenBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getBoolean gives false for a missing key, so a dialog built without newInstance opens in
        // withdraw mode.
        mIsAmend = arguments?.getBoolean(IS_AMEND)
        initViews()
        initEvents()
    }

    private fun initEvents() {
        mBinding?.apply {
            tvOrderClose.setOnClickListener {
                dismiss()
            }
            etSubmitAmenWithdraw.setOnClickListener {
                submitOrderDetail()
            }
            etPassConfirm.setSwitchPasswordDialog()
        }
    }

    /**
     * Re-reads the order from the arguments and does nothing when it or its counterID is null. In
     * amend mode it rejects an empty or unchanged quantity with a toast before any request is
     * made. Each request runs only when its URI and the context are present; otherwise nothing is
     * sent and no message is shown.
     */
    fun submitOrderDetail() {
        val orderData =
            arguments?.getParcelable<TradeOrderDetailModel>(ORDER_DATA_WITHDRAW_AMEND)

        orderData?.counterID?.let { counterID ->
            val productCodeFlag = ProductFlag.getProductKey(orderData.productIcon?.upperCase())
            // A withdrawal is sent only when not amending
            val amendRequest = if (mIsAmend == true) {
                if (mBinding?.iclQuanityOrder?.etRightLabel?.text.isNullOrEmpty()) {
                    activity?.apply {
                        showCustomToast(getString(R.string.quantityEmpty))
                    }
                    return
                }

                // Compares converted numbers, not raw text; with remainingQty 500 and the field
                // showing 500, a toast is shown and no request is sent.
                if(orderData.remainingQty?.convertStringToNumber() == mBinding?.iclQuanityOrder?.etRightLabel?.text.toString()
                    .convertStringToNumber()){
                    activity?.apply {
                        showCustomToast(getString(R.string.msg_amend_quantity_not_changed))
                    }
                    return
                }

                // Drops only the first slash, so "/orders/amend" becomes "orders/amend".
                orderData.amendURI?.replaceFirst("/", "")?.let { amendURI ->
                    context?.let {
                        mTradeViewModel.tradeOrderDetailsAmen(
                            it,
                            amendURI,
                            mBinding?.iclQuanityOrder?.etRightLabel?.text.toString(),
                            counterID,
                            if (orderData.isUnitShare == true) UNIT_SHARE_IS_TRUE else UNIT_SHARE_IS_FALSE,
                            mBinding?.etPassConfirm?.text.toString(),
                            orderSource,
                            productCodeFlag,
                            { messString ->
                                activity?.apply {
                                    showCustomToast(
                                        messString
                                    )
                                }
                                // Reload happens only when the parent fragment is a
                                // TabTradeOrders; shown elsewhere, only the toast and dismissal
                                // occur.
                                dismissDialog()
                                (parentFragment as? TabTradeOrders)?.loadDataDay()
                            })
                    }
                }
            } else {
                null
            }
            // amendRequest is null when not amending, but also when amending with a null amendURI
            // or no context. Only the non-amend case sends a withdrawal.
            if (mIsAmend != true) {
                // Same first-slash stripping as the amend URI; a null withdrawURI means no request
                // and no feedback.
                orderData.withdrawURI?.replaceFirst("/", "")?.let { withdrawURI ->
                    context?.let {
                        mTradeViewModel.tradeOrderDetailsWithDraw(
                            it,
                            withdrawURI,
                            counterID,
                            mBinding?.etPassConfirm?.text.toString(),
                            orderSource,
                            productCodeFlag,
                            { messString ->
                                activity?.apply {
                                    showCustomToast(
                                        messString
                                    )
                                }
                                dismissDialog()
                                (parentFragment as? TabTradeOrders)?.loadDataDay()
                            })
                    }
                }
            }
        }
    }

    private fun initViews() {
        mBinding?.apply {
            mOrderDataWithdrawAmend?.let { tradeOrder ->
                layoutStockProduct.tvStockName.text = tradeOrder.getNameByProduct()
                layoutStockProduct.tvProductIcon.text = tradeOrder.productIcon?.removeBreakLineAndSpaces()
                // The product icon text is passed only when it equals the ETF icon; otherwise the
                // product is passed, and a null becomes the text "null".
                layoutStockProduct.cardCounterProduct.setBackGroundProductIcon(
                    if (mOrderDataWithdrawAmend?.productIcon == ProductFlag.ETF.nameID.icon) mOrderDataWithdrawAmend?.productIcon.toString() else mOrderDataWithdrawAmend?.product.toString())
                layoutStockProduct.tvSymbol.setTextSymbolCounter(
                    tradeOrder.product, tradeOrder.counterID, tradeOrder.symbol
                )
                tvOrderStatus.text =
                    tradeOrder.action
                context?.let { mContext ->
                    tvOrderStatus.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            OrderDetailType.getColor(tradeOrder.action)
                        )
                    )
                }
                // Chooses which of the two update methods fills the form, using the same flag that
                // submitOrderDetail checks.
                if (mIsAmend == true) {
                    val amendOrderLabel = getString(R.string.amendOrderLabel)
                    updateAmendViewWithData(
                        amendOrderLabel,
                        R.drawable.bg_button_submit_statement,
                        tradeOrder
                    )
                } else {
                    val withdrawOrderLabel = getString(R.string.withdrawOrderLabel)
                    updateWithDrawViewWithData(
                        withdrawOrderLabel,
                        R.drawable.bg_button_withdraw,
                        tradeOrder
                    )
                }
                // Also calls enableSubmitButton, so the button starts in the right state before
                // any typing.
                showPasswordLayout()
                etPassConfirm.watchText {
                    enableSubmitButton()
                }
            }
            // Runs in both modes, although withdraw mode hides this field's container.
            setDecimalForFormatEditText(iclQuanityOrder.etRightLabel, 
                LIMIT_QUANTITY,
                0
            )
            iclQuanityOrder.etRightLabel.watchText {
                enableSubmitButton()
            }
        }
    }

    private fun showPasswordLayout() {
        mBinding?.apply {
            // A null passwordRequire counts as not required, which hides both the field and its
            // label.
            val isPasswordRequire = mOrderDataWithdrawAmend?.passwordRequire == true
            etPassConfirm.visibility = if (isPasswordRequire) View.VISIBLE else View.GONE
            tvPassLabel.visibility = if (isPasswordRequire) View.VISIBLE else View.GONE
            enableSubmitButton()
        }
    }

    private fun enableSubmitButton() {
        mBinding?.apply {
            // The password condition is met either by typed text or by the field not being
            // visible.
            val enablePasswordField =
                etPassConfirm.text.isNotEmpty() || etPassConfirm.visibility != View.VISIBLE
            // Example: in amend mode with the password hidden and quantity "200", the button is
            // enabled; clearing the quantity disables it. Withdraw mode ignores the quantity
            // entirely.
            val enableButton = if (mIsAmend == true) {
                val enableQuantityField = iclQuanityOrder.etRightLabel.text.let { text ->
                    text != null && text.isNotEmpty()
                }
                (enablePasswordField && enableQuantityField)
            } else {
                enablePasswordField
            }
            etSubmitAmenWithdraw.setEnableButton(enableButton)
        }
    }

    /**
     * The first parameter receives the amend label from initViews despite its name.
     */
    private fun updateAmendViewWithData(
        withdrawOrderLabel: String,
        drawableImage: Int,
        tradeOrder: TradeOrderDetailModel
    ) {
        mBinding?.apply {
            tvOrderDetail.text = withdrawOrderLabel
            etSubmitAmenWithdraw.text = withdrawOrderLabel
            etSubmitAmenWithdraw.setBackgroundResource(drawableImage)
            iclLimitOrder.tvLabelLeft.text =
                String.format(getString(R.string.LimitCurrencyLabel), tradeOrder.currencyByProduct)
            iclQuanityOrder.tvLabelLeft.text = getString(
                if (tradeOrder.isUnitShare == true) R.string.lotSizeUnitShareLabel else R.string.lotSizeLabel,
                tradeOrder.lotSize
            )
            // Pre-fills the remaining quantity, the value submit compares against, so submitting
            // without editing is rejected.
            iclQuanityOrder.etRightLabel.setText(tradeOrder.remainingQty)
            // The price is shown with NUMB_OF_DECIMAL (3) as both formatDecimal arguments and is
            // then locked; only the quantity goes into the amend request.
            iclLimitOrder.etRightLabel.setText(
                tradeOrder.submittedPrice.formatDecimal(NUMB_OF_DECIMAL, NUMB_OF_DECIMAL)
            )
            iclLimitOrder.etRightLabel.isEnabled = false
        }
    }

    private fun updateWithDrawViewWithData(
        withdrawOrderLabel: String,
        drawableImage: Int,
        tradeOrder: TradeOrderDetailModel
    ) {
        mBinding?.apply {
            tvOrderDetail.text = withdrawOrderLabel
            etSubmitAmenWithdraw.text = withdrawOrderLabel
            etSubmitAmenWithdraw.setBackgroundResource(drawableImage)
            // Hides both editable rows and shows the read-only summary rows instead.
            iclLimitOrder.ctContentEditText.visibility = View.GONE
            iclQuanityOrder.ctContentEditText.visibility = View.GONE
            llContentWithDrawAll.visibility = View.VISIBLE
            iclOrderNo.tvTitleWithdraw.text = getString(R.string.orderNo)
            iclOrderNo.tvValueWithdraw.text = tradeOrder.orderNoByProduct
            iclPrice.tvTitleWithdraw.text =
                String.format(getString(R.string.priceWithLabel), tradeOrder.currencyByProduct)
            iclPrice.tvValueWithdraw.text =
                formatDecimalTradeOrder(tradeOrder.submittedPrice , tradeOrder.product)

            val amountInDollarBased =
                mOrderDataWithdrawAmend?.amountIn == OrderStatusDetailModel.Companion.AmountIn.DOLLAR_BASED.value
            if (amountInDollarBased) {
                iclQuantity.tvTitleWithdraw.text = context?.getString(
                    R.string.amountFractionalShare,
                    getTextNullDefault(mOrderDataWithdrawAmend?.currencyByProduct)
                )
            } else {
                iclQuantity.tvTitleWithdraw.text = getString(R.string.qtyLabel)
            }
            // Shows "-" when the fractional-based remaining quantity is blank or null.
            iclQuantity.tvValueWithdraw.text = tradeOrder.remainingQtyBasedOnFractional.ifBlankOrNull { "-" }
        }
    }

    /**
     * Formats using the product's decimal mapping, the ORDER_STATUS module, the market argument
     * and the chosen field, which defaults to PRICE; a null result becomes "-".
     */
    private fun formatDecimalTradeOrder(value: String?, product: String?, fieldDecimal: FieldDecimal = FieldDecimal.PRICE) = value.formatDecimal(
        ProductDecimal.mappingProduct(product),
        ModuleDecimal.ORDER_STATUS,
        mMarket,
        fieldDecimal
    ) ?: "-"

    private fun dismissDialog() {
        // A response can arrive after the user closed the dialog or while the screen is paused.
        // Dismissing only when added and resumed avoids acting on a detached fragment or after
        // state is saved, but the dialog then stays open.
        if (isAdded && isResumed) {
            this.dismiss()
        }
    }

    companion object {
        const val ORDER_DATA_WITHDRAW_AMEND = "ORDER_DATA_WITHDRAW_AMEND"
        const val IS_AMEND = "IS_AMEND"
        /**
         * Passed to setDecimalForFormatEditText together with 0 when configuring the quantity
         * field.
         */
        const val LIMIT_QUANTITY = 16
        const val UNIT_SHARE_IS_TRUE = "1"
        const val UNIT_SHARE_IS_FALSE = "0"
        const val NAME_MARKET_ARG = "NAME_MARKET_ARG"
        const val ORDER_SOURCE = "ORDER_SOURCE"
        /**
         * Used as both decimal arguments when formatting the amend price.
         */
        private const val NUMB_OF_DECIMAL = 3

        @JvmStatic
        fun newInstance(
            orderDetailArg: TradeOrderDetailModel,
            isAmend: Boolean,
            market: String,
            orderSource: Int
        ): DialogWithDrawAmen {
            // The values go into the arguments bundle because Android restores it when it
            // recreates the fragment, and every field above reads from it.
            val dialog = DialogWithDrawAmen()
            val args = Bundle()
            args.putParcelable(ORDER_DATA_WITHDRAW_AMEND, orderDetailArg)
            args.putBoolean(IS_AMEND, isAmend)
            args.putString(NAME_MARKET_ARG, market)
            args.putInt(ORDER_SOURCE, orderSource)
            dialog.arguments = args
            return dialog
        }
    }
}
