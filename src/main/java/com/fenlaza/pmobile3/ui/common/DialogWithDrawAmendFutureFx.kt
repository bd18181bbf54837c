/*
 * Shows a bottom-sheet dialog that either withdraws or amends a futures FX order, depending on a
 * boolean passed in the arguments. onCreateDialog inflates the binding and then calls initViews,
 * which fills the layout from the order model, and initEvents, which wires the close and submit
 * buttons. Submitting sends the user to the withdraw path, or to the amend path after price
 * checks, and both paths call TradeViewModel with a URI taken from the order. The completion
 * message goes to reloadTradeOrder, which shows a toast, closes the dialogs and reloads the orders
 * tab. Each method does nothing when mBinding is null.
 */
package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.constant.OrderDetailType
import com.fenlaza.pmobile3.constant.OrderTypeTradeTicketFutures
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.TypeTabTradeFX
import com.fenlaza.pmobile3.databinding.LayoutAmendWithdrawScreenBinding
import com.fenlaza.pmobile3.extensions.convertStringToBigDecimalNumber
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.extensions.removeBreakLineAndSpaces
import com.fenlaza.pmobile3.extensions.upperCase
import com.fenlaza.pmobile3.extensions.isEnableWithAlpha
import com.fenlaza.pmobile3.extensions.setBackGroundProductIcon
import com.fenlaza.pmobile3.extensions.setEnableButton
import com.fenlaza.pmobile3.extensions.setTextSymbolCounter
import com.fenlaza.pmobile3.extensions.setDecimalForFormatEditText
import com.fenlaza.pmobile3.extensions.setSwitchPasswordDialog
import com.fenlaza.pmobile3.extensions.watchText
import com.fenlaza.pmobile3.model.responseapimodel.TransactionHistoryFxModel
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.screens.trade.tabtrade.TabTradeOrders
import com.fenlaza.pmobile3.utils.format
import com.fenlaza.pmobile3.viewmodels.trade.TradeViewModel
import java.util.Locale

class DialogWithDrawAmendFutureFx(val callBack: () -> Unit) : DialogFragment() {
    // Used by the framework when it recreates the dialog; the callback is then a no-op.
    constructor() : this({})

    private val mTradeViewModel: TradeViewModel by viewModels()
    private var mBinding: LayoutAmendWithdrawScreenBinding? = null
    /**
     * Read once from the arguments. If there are no arguments or the key is missing, an empty
     * model is used, so every later read of its data stays null-safe.
     */
    private val mOrderFutModel: TransactionHistoryFxModel by lazy {
        arguments?.getParcelable<TransactionHistoryFxModel>(ORDER_DATA_WITHDRAW_AMEND) ?: TransactionHistoryFxModel()
    }
    /**
     * True selects withdraw mode and false selects amend. With no arguments at all it falls back
     * to true, but if arguments exist without this key, Bundle.getBoolean returns false, which
     * means amend.
     */
    private val mIsWithdrawTypeExist: Boolean by lazy {
        arguments?.getBoolean(TYPE_WITHDRAW) ?: true
    }

    /**
     * The binding is created here instead of in onCreateView, so initViews and initEvents must run
     * after the inflate. Called earlier, they would find mBinding null and do nothing.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(context ?: AppApplication.instance)
        mBinding = LayoutAmendWithdrawScreenBinding.inflate(layoutInflater)
        mBinding?.root?.let { dialog.setContentView(it) }
        // Makes the window background transparent so that only the layout's own background is
        // visible.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        initViews()
        initEvents()
        return dialog
    }

    private fun initEvents() {
        mBinding?.let { binding ->
            binding.tvOrderClose.setOnClickListener { dialog?.dismiss() }
            binding.etSubmitAmenWithdraw.setOnClickListener {
                // The listener is always attached, so the submit only goes ahead when
                // isEnableWithAlpha reports the button as enabled, the state that
                // enableSubmitButton keeps up to date.
                if (binding.etSubmitAmenWithdraw.isEnableWithAlpha()) {
                    submitOrderDetail()
                }
            }

            binding.etPassConfirm.setSwitchPasswordDialog()
        }
    }

    /**
     * Removes the first "/" wherever it appears, so "/orders/1" becomes "orders/1". A null URI
     * stays null, which makes both submit paths skip the request.
     */
    private fun getUrlOrderDetail(urlDetail: String?): String? {
        return urlDetail?.replaceFirst("/", "")
    }

    private fun onSubmitAmendOrder() {
        mBinding?.let { binding ->
            context?.let {
                // If the order has no amend URI, the block is left without a request or a message,
                // and the dialog stays open.
                val urlOrderDetail = getUrlOrderDetail(mOrderFutModel.data?.amendURI) ?: return@let
                // The OCO field text is sent for every order, including non-OCO ones, where that
                // field was never filled from the order.
                mTradeViewModel.tradeOrderDetailsAmendFuturesFx(
                    it,
                    urlOrderDetail,
                    binding.etPassConfirm.text.toString(),
                    binding.iclOCOPrice.etRightLabel.text.toString(),
                    binding.iclLimitOrder.etRightLabel.text.toString()
                ) { message ->
                    reloadTradeOrder(message)
                }
            }
        }
    }

    private fun onSubmitWithdrawOrder() {
        mBinding?.let { binding ->
            context?.let {
                val urlOrderDetail = getUrlOrderDetail(mOrderFutModel.data?.withdrawURI) ?: return@let
                // A missing counter id is sent as an empty string.
                val counterId = mOrderFutModel.counterId ?: ""
                mTradeViewModel.tradeOrderDetailsWithDraw(
                    it,
                    urlOrderDetail,
                    counterId,
                    binding.etPassConfirm.text.toString(),
                    0,
                    ProductFlag.FUTURE_FX
                ) { message ->
                    reloadTradeOrder(message)
                }
            }
        }
    }

    /**
     * In amend mode the empty-field checks run first, and only then does the check for a changed
     * price run. For example, with a submitted price of 100 and the field still showing 100, a
     * non-OCO order only gets the "not changed" toast. An OCO order whose OCO price was edited is
     * still amended.
     */
    fun submitOrderDetail() {
        mBinding?.let { binding ->
            activity?.let { activity ->
                if (mIsWithdrawTypeExist) {
                    onSubmitWithdrawOrder()
                } else {
                    //Check change amend price of order
                    val isTypeLimit =
                        mOrderFutModel.data?.submittedPrice?.convertStringToBigDecimalNumber()
                            ?.compareTo(binding.iclLimitOrder.etRightLabel.text.toString()
                                .convertStringToBigDecimalNumber()) == 0
                    // Same comparison for the OCO price against the field on the OCO row.
                    val isOrderTypeLimit =
                        mOrderFutModel.data?.ocoPrice?.convertStringToBigDecimalNumber()
                            ?.compareTo(binding.iclOCOPrice.etRightLabel.text.toString()
                                .convertStringToBigDecimalNumber()) == 0

                    // A limit price is required for every amend. An OCO price is required only
                    // when the order type is one of the OCO stop types.
                    if (binding.iclLimitOrder.etRightLabel.text.isNullOrEmpty()) {
                        activity.showCustomToast(
                            getString(R.string.priceNotEmptyLabel),
                            true,
                            R.drawable.ic_error_empty
                        )
                        return
                    } else if (isOCOType(mOrderFutModel.data?.orderType) && binding.iclOCOPrice.etRightLabel.text.isNullOrEmpty()) {
                        activity.showCustomToast(
                            getString(R.string.ocoPriceNotEmptyLabel),
                            true,
                            R.drawable.ic_error_empty
                        )
                        return
                    }

                    // The amend request is only sent when the limit price differs from the
                    // submitted one or, for an OCO order, the OCO price differs from its own.
                    if (isTypeLimit) {
                        // Both prices are unchanged on an OCO order, so there is nothing to amend.
                        if (isOCOType(mOrderFutModel.data?.orderType) && isOrderTypeLimit) {
                            activity.showCustomToast(getString(R.string.msg_amend_price_not_changed))
                            return
                        }
                        // Reaching this point with an OCO order means its OCO price was changed
                        // even though the limit price was not.
                        if (isOCOType(mOrderFutModel.data?.orderType)) {
                            onSubmitAmendOrder()
                        } else {
                            activity.showCustomToast(getString(R.string.msg_amend_price_not_changed))
                        }
                    } else {
                        onSubmitAmendOrder()
                    }
                }
            }
        }
    }

    /**
     * Compares case-insensitively against the two OCO stop type names. A null order type never
     * matches.
     */
    private fun isOCOType(ocoType: String?): Boolean {
        return ocoType?.upperCase() == TypeTabTradeFX.OCO_STOP_ON_BID.nameType.upperCase()
                || ocoType?.upperCase() == TypeTabTradeFX.OCO_STOP_ON_OFFER.nameType.upperCase()
    }

    /**
     * Steps run in order: show the toast, dismiss this dialog, dismiss the parent if it is a
     * DialogOrderDetailFeature, then reload the day's orders on the grandparent if it is a
     * TabTradeOrders. Because the casts are safe casts, hosts of other types just skip those
     * steps.
     */
    private fun reloadTradeOrder(message: String) {
        activity?.let {
            it.showCustomToast(message)
        }
        dismiss()
        val fmFeature = parentFragment as? DialogOrderDetailFeature
        fmFeature?.dismiss()
        val fmTradeOrder = parentFragment?.parentFragment as? TabTradeOrders
        fmTradeOrder?.loadDataDay()
    }

    private fun initViews() {
        mBinding?.let { binding ->
            binding.iclQuanityOrder.viewLineTrigger.visibility = View.GONE

            binding.layoutStockProduct.tvStockName.text = mOrderFutModel.name
            binding.layoutStockProduct.tvProductIcon.text = mOrderFutModel.data?.productIcon?.removeBreakLineAndSpaces()
            // ETF orders colour the icon card by their icon string, and other orders by product. A
            // null product becomes the string "null" through toString.
            binding.layoutStockProduct.cardCounterProduct.setBackGroundProductIcon(if (mOrderFutModel.data?.productIcon == ProductFlag.ETF.nameID.icon) mOrderFutModel.data?.productIcon.toString() else mOrderFutModel.data?.product.toString())
            binding.layoutStockProduct.tvSymbol.setTextSymbolCounter(
                this@DialogWithDrawAmendFutureFx.mOrderFutModel.data?.product,
                counterID = this@DialogWithDrawAmendFutureFx.mOrderFutModel.counterId,
                symbol = mOrderFutModel.data?.symbol
            )
            binding.tvOrderStatus.text = mOrderFutModel.data?.statusDescription
            // The mode picks the header and button label and the button background. The red
            // selector is used for withdraw.
            if (mIsWithdrawTypeExist) {
                updateViewWithData(
                    getString(R.string.withdrawOrderLabel),
                    R.drawable.bg_button_submit_deposit_red_selector,
                    mOrderFutModel
                )
            } else {
                updateViewWithData(
                    getString(R.string.amendOrderLabel),
                    R.drawable.bg_button_submit_deposit_selector,
                    mOrderFutModel
                )
            }

            // Password visibility must be set before the button state is first worked out.
            // watchText then recomputes that state on every edit of the password.
            showPasswordLayout()
            binding.etPassConfirm.watchText {
                enableSubmitButton()
            }
            // Applied to the quantity field, which amend mode shows read-only and withdraw mode
            // hides.
            setDecimalForFormatEditText(binding.iclQuanityOrder.etRightLabel, 
                LIMIT_QUANTITY,
                NUMBER_ZERO
            )
        }
    }

    private fun showPasswordLayout() {
        mBinding?.let {
            val isShow = mOrderFutModel.data?.passwordRequired ?: false
            it.etPassConfirm.visibility = if (isShow) View.VISIBLE else View.GONE
            it.tvPassLabel.visibility = if (isShow) View.VISIBLE else View.GONE
            enableSubmitButton()
        }
    }

    /**
     * The button is enabled when a password has been typed or the password field is not visible.
     * For example, when passwordRequired is false or null, it is always enabled.
     */
    private fun enableSubmitButton() {
        mBinding?.let { binding ->
            binding.etSubmitAmenWithdraw.setEnableButton((binding.etPassConfirm.text.isNotEmpty() || binding.etPassConfirm.visibility != View.VISIBLE))
        }
    }

    private fun updateViewWithData(
        withdrawOrderLabel: String,
        drawableImage: Int,
        tradeOrder: TransactionHistoryFxModel
    ) {
        mBinding?.let { binding ->
            binding.tvOrderDetail.text = withdrawOrderLabel
            binding.etSubmitAmenWithdraw.text = withdrawOrderLabel
            binding.etSubmitAmenWithdraw.setBackgroundResource(drawableImage)
            // The mode is detected by comparing the label with the amend string resource, so
            // initViews must pass exactly that string for the amend layout to appear.
            val isAmendAction = withdrawOrderLabel == getString(R.string.amendOrderLabel)
            if (isAmendAction) {
                //Amend
                //price
                binding.iclLimitOrder.tvLabelLeft.text = getString(R.string.PriceLabel)
                //quantity
                binding.iclQuanityOrder.tvLabelLeft.text = getString(R.string.qtyLabel)
                // The quantity is shown with grouping, so 12345 becomes "12,345". The field is
                // then dimmed and disabled, which leaves only the prices editable.
                binding.iclQuanityOrder.etRightLabel.setText(
                    tradeOrder.data?.submittedQty.convertStringToNumber()
                        .format("#,###", Locale.JAPAN)
                )
                binding.iclLimitOrder.etRightLabel.setText(tradeOrder.data?.submittedPrice)
                binding.iclQuanityOrder.etRightLabel.setTextColor(Color.parseColor("#32FFFFFF"))
                binding.iclQuanityOrder.etRightLabel.setEnabled(false)
                binding.iclQuanityOrder.viewLineTrigger.visibility = View.GONE
                val ocoPrice = tradeOrder.data?.ocoPrice
                // The OCO row appears only when the order has an OCO price, and the divider under
                // the quantity row is shown with it.
                if (!ocoPrice.isNullOrEmpty()) {
                    binding.iclOCOPrice.ctContentEditText.visibility = View.VISIBLE
                    binding.iclOCOPrice.tvLabelLeft.text = getString(R.string.ocoPriceLabel)
                    binding.iclOCOPrice.etRightLabel.setText(tradeOrder.data?.ocoPrice)
                    binding.iclOCOPrice.viewLineTrigger.visibility = View.GONE

                    binding.iclQuanityOrder.viewLineTrigger.visibility = View.VISIBLE
                }

                // Both editable price fields get the same precision and scale limits.
                binding.iclLimitOrder.etRightLabel.setPrecision(DEFAULT_PRECISION)
                binding.iclLimitOrder.etRightLabel.setScale(DEFAULT_SCALE)

                binding.iclOCOPrice.etRightLabel.setPrecision(DEFAULT_PRECISION)
                binding.iclOCOPrice.etRightLabel.setScale(DEFAULT_SCALE)
            } else {
                //Hide the editable price and quantity rows
                binding.iclLimitOrder.ctContentEditText.visibility = View.GONE
                binding.iclQuanityOrder.ctContentEditText.visibility = View.GONE
                //Withdraw
                binding.llContentWithDrawAll.visibility = View.VISIBLE
                //Order
                binding.iclOrderNo.tvTitleWithdraw.text = getString(R.string.orderNo)
                binding.iclOrderNo.tvValueWithdraw.text = tradeOrder.data?.orderNo

                //Price
                binding.iclPrice.tvTitleWithdraw.text =
                    String.format(getString(R.string.priceWithLabel), tradeOrder.data?.currency)
                // The price shown for withdraw depends on the order type: STOP_LIMIT shows
                // stopLimitPrice, STOP shows stopPrice, and any other type shows submittedPrice.
                tradeOrder.data?.run {
                    binding.iclPrice.tvValueWithdraw.text = when (orderType) {
                        OrderTypeTradeTicketFutures.STOP_LIMIT.tabName -> stopLimitPrice
                        OrderTypeTradeTicketFutures.STOP.tabName -> stopPrice
                        else -> submittedPrice
                    }
                }


                //Quantity
                binding.iclQuantity.tvTitleWithdraw.text = getString(R.string.qtyLabel)
                binding.iclQuantity.tvValueWithdraw.text =
                    tradeOrder.data?.submittedQty.convertStringToNumber().format("#,###", Locale.JAPAN)
                //Action
                binding.iclAction.root.visibility = View.VISIBLE
                binding.iclAction.tvTitleWithdraw.text = getString(R.string.actionLabel)
                binding.iclAction.tvValueWithdraw.text = tradeOrder.data?.action
                // Only an action that exactly matches the BUY type uses the positive colour. Any
                // other value, including null, uses the negative colour.
                context?.let { context ->
                    binding.iclAction.tvValueWithdraw.setTextColor(
                        ContextCompat.getColor(
                            context,
                            if (OrderDetailType.BUY.type == tradeOrder.data?.action) R.color.colorPositive else R.color.colorNegative
                        )
                    )

                }
            }
        }
    }

    companion object {
        const val ORDER_DATA_WITHDRAW_AMEND = "ORDER_DATA_WITHDRAW_AMEND"
        const val TYPE_WITHDRAW = "TYPE_WITHDRAW"

        /**
         * The order and the mode are stored in the arguments so that they survive recreation. The
         * callback only goes to the constructor and is not saved, so a recreated dialog gets the
         * empty one.
         */
        @JvmStatic
        fun newInstance(orderDetailArg: TransactionHistoryFxModel, isTypeWithdraw: Boolean, callBack: () -> Unit): DialogWithDrawAmendFutureFx {
            return DialogWithDrawAmendFutureFx(callBack)
                .apply {
                    arguments = Bundle().apply {
                        putParcelable(ORDER_DATA_WITHDRAW_AMEND, orderDetailArg)
                        putBoolean(TYPE_WITHDRAW, isTypeWithdraw)
                    }
                }
        }

        /**
         * Precision and scale limits for the price fields, followed by the two values given to
         * setDecimalForFormatEditText for the quantity field.
         */
        const val DEFAULT_PRECISION = 10
        const val DEFAULT_SCALE = 10
        const val LIMIT_QUANTITY = 16
        const val NUMBER_ZERO = 0
    }

}
