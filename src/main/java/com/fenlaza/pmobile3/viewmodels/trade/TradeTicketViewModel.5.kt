package com.fenlaza.pmobile3.viewmodels.trade

import android.app.Dialog
import android.content.Context
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentMarketOrderScreenBinding
import com.fenlaza.pmobile3.extensions.convertStringToBigDecimalNumber
import com.fenlaza.pmobile3.extensions.convertStringToNumberToLong
import com.fenlaza.pmobile3.extensions.getAmountNumberAfterDotsOfString
import com.fenlaza.pmobile3.model.TradeInfoModel
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import java.math.BigDecimal
import kotlin.math.pow

class TradeTicketViewModel : ViewModel() {

    private var mTradeTicketInfoLiveData = MutableLiveData<TradeInfoModel?>()

    /**
     * check if the price in [editText] is a multiple of the bid size for that price;
     * shows an alert and returns false if it is not
     */
    fun checkValueOfPrice(editText: EditText, isFromUnitShare: Boolean = false): Boolean {
        val bidSize =
            getBidSize(editText.text.toString().convertStringToBigDecimalNumber(), isFromUnitShare)
        val priceBigDecimal = editText.text.toString().convertStringToBigDecimalNumber()
        val bidSizeBigDecimal = bidSize.convertStringToBigDecimalNumber()
        val stg = editText.text.toString()
        val stgForAmount = editText.text.toString()
        val amountDotPrice = stg.getAmountNumberAfterDotsOfString(stgForAmount)
        val amountDotBidSizeString =
            bidSize.getAmountNumberAfterDotsOfString(bidSizeBigDecimal.toString())
        val maxDot = amountDotPrice.coerceAtLeast(amountDotBidSizeString)
        // scale both values to integers before dividing
        val mul = BigDecimal.valueOf(10.0.pow(maxDot).toInt().toLong())
        val priceBigDecimalMultiple = priceBigDecimal.multiply(mul)
        val bidSizeBigDecimalMultiple = bidSizeBigDecimal.multiply(mul)
        // The quotient of the scaled values is whole exactly when the price is a multiple of the
        // bid size, so a positive scale after stripping zeros marks a bad price. Example: 10.27
        // and 0.05 scale to 1027 and 5, giving 205.4 with scale 1, so it is rejected. 10.25 gives
        // 205 with scale 0, so it passes.
        val remainder =
            priceBigDecimalMultiple.divide(bidSizeBigDecimalMultiple).stripTrailingZeros()
                .scale()

        if (remainder > 0) {
            showAlertDialog(
                context = editText.context,
                message = editText.context.getString(
                    R.string.limitPriceShouldMultipleOfBidSizeLabel,
                    "${bidSizeBigDecimal.toDouble()}"
                )
            )
            return false
        }

        return true
    }


    /**
     * Picks the band whose start is at or below the price and whose end is above it. A price
     * beyond every band takes the last band's size. A missing list, an empty list or a null size
     * gives "0".
     */
    fun getBidSize(price: BigDecimal, isFromUnitShare: Boolean = false): String {
        val bidSizes = if (isFromUnitShare) {
            // Unit share orders take their bid bands from unitShareInfoResult instead of the main
            // ticket info.
            mTradeTicketInfoLiveData.value?.unitShareInfoResult?.bidSizes
        } else {
            mTradeTicketInfoLiveData.value?.bidSizes
        }
        if (!bidSizes.isNullOrEmpty()) {
            for (item in bidSizes) {
                if (item.strProceed.convertStringToBigDecimalNumber()
                        .compareTo(price) <= 0 && item.endProceed.convertStringToBigDecimalNumber()
                        .compareTo(price) > 0
                ) {
                    return item.bidSize ?: "0"
                }
            }

            return bidSizes[bidSizes.size - 1].bidSize ?: "0"
        }
        return "0"
    }

    private var dialogGlobal: Dialog? = null
    fun handleCheckValidOrderUS(
        context: Context,
        binding: FragmentMarketOrderScreenBinding?,
        isSkipBinding: Boolean? = null
    ): Boolean {
        // A non-null flag is returned as is, and none of the field checks run.
        if (isSkipBinding != null) return isSkipBinding
        binding?.let {
            // Only the first failing check applies. It shows an alert, keeps the dialog in
            // dialogGlobal, focuses the field and then falls through to return false.
            when {
                it.iclQuantity.edtTriggerPrice.text.isNullOrEmpty() && it.iclQuantity.root.isVisible -> {
                    dialogGlobal = showAlertDialog(
                        context = context,
                        message = context.getString(R.string.quantityNotNullLabel)
                    )
                    it.iclQuantity.edtTriggerPrice.requestFocus()
                }
                // Quantities above Int.MAX_VALUE are rejected before any price check runs.
                it.iclQuantity.edtTriggerPrice.text.toString()
                    .convertStringToNumberToLong() > Int.MAX_VALUE -> {
                    dialogGlobal = showAlertDialog(
                        context = context,
                        message = context.getString(R.string.quantityNotValidLabel),
                        okText = context.getString(R.string.okLabel)
                    )
                    it.iclQuantity.edtTriggerPrice.requestFocus()
                }
                it.iclFractionalQuantity.root.isVisible
                        && it.iclFractionalQuantity.edtTriggerPrice.text.isNullOrEmpty() -> {
                    dialogGlobal = showAlertDialog(
                        context = context,
                        message = context.getString(R.string.quantityNotNullLabel)
                    )
                    it.iclFractionalQuantity.edtTriggerPrice.requestFocus()
                }
                it.iclFractionalQuantity.root.isVisible
                        && it.iclFractionalQuantity.edtTriggerPrice.text.toString()
                    .convertStringToBigDecimalNumber() > Int.MAX_VALUE.toLong().toBigDecimal() -> {
                    dialogGlobal = showAlertDialog(
                        context = context,
                        message = context.getString(R.string.quantityNotValidLabel),
                        okText = context.getString(R.string.okLabel)
                    )
                    it.iclFractionalQuantity.edtTriggerPrice.requestFocus()
                }
                it.iclAmountEstShares.root.isVisible
                        && it.iclAmountEstShares.edtTriggerPrice.text.isNullOrEmpty() -> {
                    dialogGlobal = showAlertDialog(
                        context = context,
                        message = context.getString(R.string.amountNotNullLabel)
                    )
                    it.iclAmountEstShares.edtTriggerPrice.requestFocus()
                }
                it.iclLimitPrice.edtTriggerPrice.text.isNullOrEmpty()
                        && it.iclLimitPrice.root.isVisible -> {
                    dialogGlobal = showAlertDialog(
                        context = context,
                        message = context.getString(R.string.limitPriceNotNullLabel)
                    )
                    it.iclLimitPrice.edtTriggerPrice.requestFocus()
                }
                it.iclTrigger.edtTriggerPrice.text.isNullOrEmpty()
                        && it.iclTrigger.root.isVisible -> {
                    dialogGlobal = showAlertDialog(
                        context = context,
                        message = context.getString(R.string.triggerPriceNotNullLabel)
                    )
                    it.iclTrigger.edtTriggerPrice.requestFocus()
                }
                // When the limit price row is visible it takes precedence, so the trigger price is
                // checked against the bid size only when that row is hidden.
                it.iclLimitPrice.edtTriggerPrice.text.isNotEmpty() && it.iclLimitPrice.root.isVisible -> return checkValueOfPrice(
                    it.iclLimitPrice.edtTriggerPrice
                )
                it.iclTrigger.edtTriggerPrice.text.isNotEmpty() && it.iclTrigger.root.isVisible -> return checkValueOfPrice(
                    it.iclTrigger.edtTriggerPrice
                )
                else -> return true
            }

        }
        // Reached after any alert branch, or when binding is null.
        return false
    }

}
