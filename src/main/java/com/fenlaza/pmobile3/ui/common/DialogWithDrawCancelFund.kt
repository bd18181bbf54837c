/*
 * Shows a bottom sheet that withdraws or cancels one fund order and sends that request with the
 * user's order password. newInstance packs the order and a withdraw-or-cancel flag into the
 * fragment arguments. onCreateDialog inflates the binding, reads the flag, fills the read-only
 * order rows and wires the buttons. The submit button stays disabled until the password field has
 * text, unless that field is hidden. Submitting picks the withdraw or cancel URI and hands it to
 * TradeViewModel, whose callback shows a toast, closes the sheet and reloads the parent order
 * list.
 */
package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.OrderDetailType
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.LayoutAmendWithdrawScreenBinding
import com.fenlaza.pmobile3.extensions.getColorTextAction
import com.fenlaza.pmobile3.extensions.removeBreakLineAndSpaces
import com.fenlaza.pmobile3.extensions.setBackGroundProductIcon
import com.fenlaza.pmobile3.extensions.setEnableButton
import com.fenlaza.pmobile3.extensions.setSwitchPasswordDialog
import com.fenlaza.pmobile3.extensions.watchText
import com.fenlaza.pmobile3.model.responseapimodel.TradeOrderDetailModel
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.screens.trade.tabtrade.TabTradeOrders
import com.fenlaza.pmobile3.viewmodels.trade.TradeViewModel

class DialogWithDrawCancelFund : DialogFragment() {


    /**
     * Set in onCreateDialog; every helper reaches views through safe calls, so nothing happens
     * before inflation.
     */
    private var mBinding: LayoutAmendWithdrawScreenBinding? = null
    /**
     * A plain instance owned by this dialog, first built when a request is sent.
     */
    private val mTradeViewModel: TradeViewModel by lazy { TradeViewModel() }
    /**
     * Defaults to withdraw and is only overwritten when arguments exist; true selects withdrawURI
     * and the withdraw label, false selects cancelURIUT and the cancel label.
     */
    private var isTypeWithdraw = true
    /**
     * Read once from the arguments; null when the dialog was not built through newInstance, and
     * then no rows are filled and submit sends nothing.
     */
    private val mDataWithdrawFund: TradeOrderDetailModel? by lazy {
        arguments?.getParcelable(ORDER_DATA_WITHDRAW_AMEND)
    }

    companion object {
        const val ORDER_DATA_WITHDRAW_AMEND = "ORDER_DATA_WITHDRAW_AMEND"
        const val TYPE_WITHDRAW = "TYPE_WITHDRAW"

        @JvmStatic
        fun newInstance(
            orderDetailArg: TradeOrderDetailModel,
            isTypeWithdraw: Boolean
        ): DialogWithDrawCancelFund {
            // Data goes through arguments rather than fields so the fragment can be recreated with
            // the same order and mode.
            return DialogWithDrawCancelFund().apply {
                arguments = Bundle().apply {
                    putParcelable(ORDER_DATA_WITHDRAW_AMEND, orderDetailArg)
                    putBoolean(TYPE_WITHDRAW, isTypeWithdraw)
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext())
        mBinding = LayoutAmendWithdrawScreenBinding.inflate(layoutInflater)
        mBinding?.root?.let { dialog.setContentView(it) }
        arguments?.let {
            // A bundle without the key gives false, which switches the dialog to cancel mode.
            isTypeWithdraw = it.getBoolean(TYPE_WITHDRAW)
        }
        // Views are filled first so showPasswordLayout sets the button's enabled state before any
        // click listener exists.
        initViews()
        initEvents()
        return dialog
    }

    private fun initEvents() {
        mBinding?.run {
            tvOrderClose.setOnClickListener {
                dialog?.dismiss()
            }
            etSubmitAmenWithdraw.setOnClickListener {
                // A disabled button does nothing even if the click still arrives.
                if (etSubmitAmenWithdraw.isEnabled) {
                    // When the password field is hidden this sends whatever text it holds,
                    // normally an empty string.
                    val confirmPassword: String = etPassConfirm.text.toString()
                    submitOrderDetail(confirmPassword)
                }
            }
            etPassConfirm.setSwitchPasswordDialog()
        }
    }


    /**
     * The request needs both counterID and the URI for the current mode; if either is null the
     * call is skipped and the sheet stays open.
     */
    fun submitOrderDetail(password: String) {
        mDataWithdrawFund?.let {
            it.counterID?.let { counterProductID ->
                when (isTypeWithdraw) {
                    true -> {
                        it.withdrawURI?.let { url ->
                            submitWithdrawCancel(url, counterProductID, password)
                        }
                    }
                    false -> {
                        it.cancelURIUT?.let { url ->
                            submitWithdrawCancel(url, counterProductID, password)
                        }
                    }
                }
            }
        }
    }

    private fun submitWithdrawCancel(url: String, counterId: String, password: String) {
        var replaceUrl = url
        // Drops the first slash, so "/orders/9/withdraw" becomes "orders/9/withdraw".
        replaceUrl = replaceUrl.replaceFirst("/","")
        // After the fragment detaches there is no context and no request is made.
        context?.let { context ->
            mTradeViewModel.tradeOrderDetailsWithDraw(
                context,
                replaceUrl,
                counterId,
                password,
                typeProduct = ProductFlag.FUNDS
            ) { message ->
                activity?.let {
                    it.showCustomToast(message)
                }
                // Only a parent of type TabTradeOrders is refreshed; other hosts just see the
                // sheet close.
                dismiss()
                (parentFragment as? TabTradeOrders)?.loadDataDay()
            }
        }

    }

    private fun initViews() {
        mBinding?.let { binding ->
            mDataWithdrawFund?.run {
                binding.iclAction.root.visibility = View.GONE
                binding.layoutStockProduct.tvStockName.text = this.name
                binding.layoutStockProduct.tvProductIcon.text = this.productIcon?.removeBreakLineAndSpaces()
                // Uses productIcon as the key only for the ETF icon, otherwise product; a null key
                // becomes an empty string.
                binding.layoutStockProduct.cardCounterProduct.setBackGroundProductIcon(
                    (if (this.productIcon == ProductFlag.ETF.nameID.icon) this.productIcon else this.product).orEmpty()
                )
                binding.layoutStockProduct.tvSymbol.text = this.symbol
                binding.tvOrderStatus.text = this.action
                // Colors the action text by its upper-cased value.
                binding.tvOrderStatus.setTextColor(ContextCompat.getColor(binding.root.context
                    ,getColorTextAction(this.action?.uppercase())))

                val typeTitleWithdraw = when (isTypeWithdraw){
                    true -> getString(R.string.withdrawOrderLabel)
                    false -> getString(R.string.cancelOrderLabel)
                }
                updateWithDrawViewWithData(
                    typeTitleWithdraw,
                    R.drawable.bg_radius_20_e08112,
                    this
                )
                // Must run before the watcher is attached, because enableSubmitButton checks
                // whether the field is visible.
                showPasswordLayout()
                // Recomputes the enabled state after every edit.
                binding.etPassConfirm.watchText(
                    afterTextChanged = {
                        enableSubmitButton()
                    }
                ) {}
            }


        }
    }

    private fun showPasswordLayout(){
        mBinding?.run {
            // A null or false passwordRequire hides both the field and its label.
            val hasOrderPassword = mDataWithdrawFund?.passwordRequire == true
            mBinding?.etPassConfirm?.visibility = if (hasOrderPassword) View.VISIBLE else View.GONE
            mBinding?.tvPassLabel?.visibility = if (hasOrderPassword) View.VISIBLE else View.GONE
        }
        enableSubmitButton()
    }

    private fun enableSubmitButton(){
        mBinding?.run {
            // An empty password only blocks submission when the password field is shown
            val isEnablePass = etPassConfirm.text.isNotEmpty() || etPassConfirm.visibility != View.VISIBLE
            mBinding?.etSubmitAmenWithdraw?.setEnableButton(isEnablePass)
        }
    }

    private fun updateWithDrawViewWithData(
        withdrawOrderLabel: String,
        drawableImage: Int,
        data: TradeOrderDetailModel
    ) {
        mBinding?.run {
            tvOrderDetail.text = withdrawOrderLabel
            etSubmitAmenWithdraw.text = withdrawOrderLabel
            etSubmitAmenWithdraw.setBackgroundResource(drawableImage)
            // The limit and quantity edit rows are hidden and the read-only withdraw rows are
            // shown instead.
            iclLimitOrder.ctContentEditText.visibility = View.GONE
            iclQuanityOrder.ctContentEditText.visibility = View.GONE
            llContentWithDrawAll.visibility = View.VISIBLE
            iclOrderNo.tvTitleWithdraw.text = getString(R.string.orderNo)
            iclOrderNo.tvValueWithdraw.text = data.orderNo

            iclPrice.tvTitleWithdraw.text = getString(R.string.currencyLabel)
            // Prefers a non-empty paymentCurrencyUT, then investmentCurrency, then "-".
            iclPrice.tvValueWithdraw.text =
                if (data.paymentCurrencyUT.isNullOrEmpty()) data.investmentCurrency ?: "-"
                else data.paymentCurrencyUT
            // The action is upper-cased before matching. BUY and SELL show the investment amount,
            // RSP_MONTHLY and NEW_PLAN show the RSP amount label, and both use amountUT. Any other
            // or null action shows units from qtyUT.
            when (data.action?.uppercase()) {
                OrderDetailType.BUY.type -> {
                    setValueThree(
                        getString(R.string.investmentAmtLabel),
                        data.amountUT
                    )
                }
                OrderDetailType.SELL.type -> {
                    setValueThree(
                        getString(R.string.investmentAmtLabel),
                        data.amountUT
                    )
                }
                OrderDetailType.RSP_MONTHLY.type -> {
                    setValueThree(
                        getString(R.string.rspInvestmentAmountLabel),
                        data.amountUT
                    )
                }
                OrderDetailType.NEW_PLAN.type -> {
                    setValueThree(
                        getString(R.string.rspInvestmentAmountLabel),
                        data.amountUT
                    )
                }
                else -> {
                    setValueThree(
                        getString(R.string.unitsLabel),
                        data.qtyUT
                    )
                }
            }
        }
    }

    /**
     * Writes the third read-only row; a null value leaves the value text empty.
     */
    private fun setValueThree(title: String, value: String?) {
        mBinding?.run {
            iclQuantity.tvTitleWithdraw.text = title
            iclQuantity.tvValueWithdraw.text = value
        }
    }


}
