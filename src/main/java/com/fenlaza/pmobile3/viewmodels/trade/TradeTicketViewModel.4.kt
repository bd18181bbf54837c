package com.fenlaza.pmobile3.viewmodels.trade

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.OrderTypeTradeTicketFutures
import com.fenlaza.pmobile3.constant.TypeTabTradeFX
import com.fenlaza.pmobile3.databinding.DetailCounterTopPriceFxBinding
import com.fenlaza.pmobile3.databinding.FragmentTabTicketFuturesBinding
import com.fenlaza.pmobile3.databinding.FragmentTabTicketScreenBinding
import com.fenlaza.pmobile3.databinding.FragmentTabTradeTicketFxBinding
import com.fenlaza.pmobile3.extensions.convertStringToBigDecimalNumber
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.extensions.convertStringToNumberToLong
import com.fenlaza.pmobile3.model.TradeModifyFX
import com.fenlaza.pmobile3.model.responseapimodel.TradeInfoFuturesModel
import com.fenlaza.pmobile3.ui.common.dialogConfirmFuturesFx
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import java.math.BigDecimal

class TradeTicketViewModel(
) : ViewModel() {
    /**
     * Holds the most recently shown dialog from these checks.
     */
    private var dialogGlobal: Dialog? = null
    private var mTradeTicketInfoFuturesLiveData = MutableLiveData<TradeInfoFuturesModel>()

    /**
     * Returns false both when an error alert is shown and when a confirm dialog is opened; in the
     * confirm case the order continues only through the dialog callback.
     */
    private fun validateDataWithActionSell(binding: FragmentTabTradeTicketFxBinding, typeTab: String?, context: Context, accountNo: String?, action: Int, orderType: Int, symbol: String?, exchange: String?, expriry: Int, ocoType: String?, ocoPrice: String?, product: String?, topPrice: DetailCounterTopPriceFxBinding?, callBack: (TradeModifyFX) -> Unit): Boolean {
        val price = convertStringToDouble(binding.iclLimitPrice.edtTriggerPrice.text.toString())
        val priceSecond = convertStringToDouble(binding.iclLimitPriceSecond.edtTriggerPrice.text.toString())
        val bidPrice = convertStringToDouble(topPrice?.tvBidValue?.text?.takeIf { topPrice != null && topPrice.tvBidValue != null }.toString())
        val askPrice = convertStringToDouble(topPrice?.tvAskValue?.text?.takeIf { topPrice != null && topPrice.tvAskValue != null }.toString())
        // A limit sell below the current bid is not rejected but asks for confirmation.
        if (typeTab == TypeTabTradeFX.LIMIT.nameType && price < bidPrice) {
            showDialogConfirmPrice(binding, context, accountNo, action, orderType, symbol, exchange, expriry, ocoType, ocoPrice, product, callBack)
            return false
        } else if (typeTab == TypeTabTradeFX.STOP_ON_BID.nameType && price >= bidPrice) {
            dialogGlobal = context.showAlertDialog(context.getString(R.string.validatePriceStopOnBid))
            return false
        } else if (typeTab == TypeTabTradeFX.STOP_ON_OFFER.nameType && price >= askPrice) {
            dialogGlobal = context.showAlertDialog(context.getString(R.string.validatePriceStopOnBid))
            return false
        } else if (typeTab == TypeTabTradeFX.OCO_STOP_ON_BID.nameType && price > bidPrice) {
            dialogGlobal = context.showAlertDialog(context.getString(R.string.validatePriceStopOnBid))
            return false
        } else if (priceSecond < bidPrice && typeTab == TypeTabTradeFX.OCO_STOP_ON_BID.nameType) {
            showDialogConfirmPrice(binding, context, accountNo, action, orderType, symbol, exchange, expriry, ocoType, ocoPrice, product, callBack)
            return false
        } else if (typeTab == TypeTabTradeFX.OCO_STOP_ON_OFFER.nameType && price > askPrice) {
            dialogGlobal = context.showAlertDialog(context.getString(R.string.validatePriceStopOnBid))
            return false
        } else if (priceSecond < bidPrice && typeTab == TypeTabTradeFX.OCO_STOP_ON_OFFER.nameType) {
            showDialogConfirmPrice(binding, context, accountNo, action, orderType, symbol, exchange, expriry, ocoType, ocoPrice, product, callBack)
            return false
        } else {
            return true
        }
    }

    private fun checkPrice(context: Context, price: BigDecimal, tickSize: BigDecimal?): Boolean {
        // A missing tick size shows its own alert but returns false, so the caller does not add
        // the tick-size alert.
        if (tickSize == null) {
            context.showAlertDialog(context.getString(R.string.tickSizeEmpty))
            return false
        }
        // Returns true when the price is off the tick grid, which callers treat as an error.
        // Example: 10.25 with tick 0.1 leaves 0.05, so true; 10.2 leaves 0.0, and compareTo
        // ignores scale, so false. A zero tick size also returns true.
        return if (tickSize.compareTo(BigDecimal.ZERO) == 0) true else price.divideAndRemainder(tickSize)[1].compareTo(
            BigDecimal.ZERO) != 0
    }

    /**
     * With a null binding this returns false without showing any dialog.
     */
    private fun validateDataWithActionBuy(binding: FragmentTabTradeTicketFxBinding?, typeTab: String?, context: Context, accountNo: String?, action: Int, orderType: Int, symbol: String?, exchange: String?, expriry: Int, ocoType: String?, ocoPrice: String?, product: String?, topPr: DetailCounterTopPriceFxBinding?, callBack: (TradeModifyFX) -> Unit): Boolean {
        var check = false
        binding?.let { mBinding ->
            val price = convertStringToDouble(mBinding.iclLimitPrice.edtTriggerPrice.text.toString())
            val priceSecond = convertStringToDouble(mBinding.iclLimitPriceSecond.edtTriggerPrice.text.toString())
            val bidPrice = convertStringToDouble(topPr?.tvBidValue?.text?.takeIf { topPr != null && topPr.tvBidValue != null }.toString())
            val askPrice = convertStringToDouble(topPr?.tvAskValue?.text?.takeIf { topPr != null && topPr.tvAskValue != null }.toString())
            // A limit buy above the current ask is not rejected but asks for confirmation.
            if (typeTab == TypeTabTradeFX.LIMIT.nameType && price > askPrice) {
                showDialogConfirmPrice(mBinding, context, accountNo, action, orderType, symbol, exchange, expriry, ocoType, ocoPrice, product, callBack)
            } else if (typeTab == TypeTabTradeFX.STOP_ON_BID.nameType && price <= bidPrice) {
                dialogGlobal = context.showAlertDialog(context.getString(R.string.validatePriceStopOnBid))
            } else if (typeTab == TypeTabTradeFX.STOP_ON_OFFER.nameType && price <= askPrice) {
                dialogGlobal = context.showAlertDialog(context.getString(R.string.validatePriceStopOnBid))
            } else if (typeTab == TypeTabTradeFX.OCO_STOP_ON_BID.nameType && price < bidPrice) {
                dialogGlobal = context.showAlertDialog(context.getString(R.string.validatePriceStopOnBid))
            } else if (typeTab == TypeTabTradeFX.OCO_STOP_ON_BID.nameType && priceSecond > askPrice) {
                showDialogConfirmPrice(mBinding, context, accountNo, action, orderType, symbol, exchange, expriry, ocoType, ocoPrice, product, callBack)
            } else if (typeTab == TypeTabTradeFX.OCO_STOP_ON_OFFER.nameType && price < askPrice) {
                dialogGlobal = context.showAlertDialog(context.getString(R.string.validatePriceStopOnBid))
            } else if (typeTab == TypeTabTradeFX.OCO_STOP_ON_OFFER.nameType && priceSecond > askPrice) {
                showDialogConfirmPrice(mBinding, context, accountNo, action, orderType, symbol, exchange, expriry, ocoType, ocoPrice, product, callBack)
            } else {
                check = true
            }
        }
        return check
    }

    /**
     * On confirm the order is passed to validateFX with the same arguments, bypassing the price
     * checks that led here.
     */
    private fun showDialogConfirmPrice(binding: FragmentTabTradeTicketFxBinding, context: Context, accountNo: String?, action: Int, orderType: Int, symbol: String?, exchange: String?, expriry: Int, ocoType: String?, ocoPrice: String?, product: String?, callBack: (TradeModifyFX) -> Unit) {
        val message = context.getString(R.string.validatePriceWithPricePMP)
        dialogGlobal = dialogConfirmFuturesFx(context, message, {
            validateFX(context, binding, orderType, action, symbol, exchange, accountNo, product, expriry, ocoType, ocoPrice, callBack)
        })
    }

    /**
     * With a null binding this returns false. Quantity, price, price tick and top price are
     * checked in that order, and the first failure sets the alert.
     */
    private fun handleCheckValidOrderFutures(context: Context, typeTab: String?, binding: FragmentTabTicketFuturesBinding?): Boolean {
        var check = false
        binding?.let { mBinding ->
            val currentPrice = mBinding.iclLimitPrice.edtTriggerPrice.text
            val topPrice = mBinding.iclTopPrice.edtTriggerPrice.text
            // Tick size comes from the last loaded futures info; no value yet gives a null tick
            // size.
            val tickSize = mTradeTicketInfoFuturesLiveData.value?.data?.tickSize
            // Quantity is only required while its field is visible.
            if (mBinding.iclQuantity.edtTriggerPrice.text.isNullOrEmpty() && mBinding.iclQuantity.root.visibility == View.VISIBLE) {
                dialogGlobal = context.showAlertDialog(context.getString(R.string.validateQuantityLabel))
                mBinding.iclQuantity.edtTriggerPrice.requestFocus()
            } else if (currentPrice.isNullOrEmpty()) {
                dialogGlobal = context.showAlertDialog(context.getString(R.string.validatePriceLabel))
                mBinding.iclLimitPrice.edtTriggerPrice.requestFocus()
            } else if (checkPrice(context, currentPrice.toString().convertStringToBigDecimalNumber(), tickSize?.convertStringToBigDecimalNumber())) {
                dialogGlobal = context.showAlertDialog(context.getString(R.string.validatePriceWithTickSizeLabel, tickSize))
            } else if (topPrice.isNullOrEmpty()) {
                if (typeTab == OrderTypeTradeTicketFutures.STOP_LIMIT.tabName) {
                    dialogGlobal = context.showAlertDialog(context.getString(R.string.validatePriceLabel))
                    mBinding.iclTopPrice.edtTriggerPrice.requestFocus()
                } else {
                    check = true
                }
            } else if (checkPrice(context, topPrice.toString().convertStringToBigDecimalNumber(), tickSize?.convertStringToBigDecimalNumber())) {
                context.showAlertDialog(context.getString(R.string.validatePriceWithTickSizeLabel, tickSize))
            } else {
                check = true
            }
        }
        return check
    }

    fun handleCheckValidOrderSG(context: Context, binding: FragmentTabTicketScreenBinding?, isSkipBinding: Boolean? = null, isFromUnitShare: Boolean = false, timeInForce: String? = null): Boolean {
        // Any non-null isSkipBinding is returned as the result as is, skipping every field check.
        if (isSkipBinding != null) return isSkipBinding
        var check = false
        binding?.let { mBinding ->
            if (mBinding.iclTrigger.edtTriggerPrice.text.isNullOrEmpty() && mBinding.iclTrigger.root.visibility == View.VISIBLE) {
                context.showAlertDialog(context.getString(R.string.triggerPriceNotNullLabel))
                mBinding.iclTrigger.edtTriggerPrice.requestFocus()
            } else if (mBinding.iclQuantity.edtTriggerPrice.text.isNullOrEmpty() && mBinding.iclQuantity.root.visibility == View.VISIBLE) {
                dialogGlobal = context.showAlertDialog(context.getString(R.string.quantityNotNullLabel))
                mBinding.iclQuantity.edtTriggerPrice.requestFocus()
            } else if (mBinding.iclQuantity.edtTriggerPrice.text.toString().convertStringToNumberToLong() > Int.MAX_VALUE.toLong()) {/*VALUE MAX OF QUANTITY*/
                dialogGlobal = context.showAlertDialog(context.getString(R.string.quantityNotValidLabel), context.getString(R.string.okLabel))
                mBinding.iclQuantity.edtTriggerPrice.requestFocus()
            } else if (mBinding.iclLimitPrice.edtTriggerPrice.text.isNullOrEmpty() && mBinding.iclLimitPrice.root.visibility == View.VISIBLE) {
                dialogGlobal = context.showAlertDialog(context.getString(R.string.limitPriceNotNullLabel))
                mBinding.iclLimitPrice.edtTriggerPrice.requestFocus()
            } else if (mBinding.iclTrigger.edtTriggerPrice.text.isNullOrEmpty() && mBinding.iclTrigger.root.visibility == View.VISIBLE) {
                context.showAlertDialog(context.getString(R.string.triggerPriceNotNullLabel))
                mBinding.iclTrigger.edtTriggerPrice.requestFocus()
            } else if (isFromUnitShare && timeInForce.isNullOrEmpty()) {
                dialogGlobal = context.showAlertDialog(context.getString(R.string.unitShareTimeInForceDataNull))
            } else {
                /*CHECK VALID OF PRICE INPUT*/
                if (mBinding.iclLimitPrice.edtTriggerPrice.length() > 0 && mBinding.iclLimitPrice.root.visibility == View.VISIBLE) {
                    check = checkValueOfPrice(mBinding.iclLimitPrice.edtTriggerPrice)
                } else if (mBinding.iclTrigger.edtTriggerPrice.length() > 0 && mBinding.iclTrigger.root.visibility == View.VISIBLE) {
                    check = checkValueOfPrice(mBinding.iclTrigger.edtTriggerPrice)
                } else {
                    check = true
                }
                /*CHECK VALID OF PRICE INPUT*/
            }
        }
        return check
    }
}
