package com.fenlaza.pmobile3.viewmodels.trade

import android.content.Context
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.FillDuring
import com.fenlaza.pmobile3.databinding.FragmentMarketOrderScreenBinding
import com.fenlaza.pmobile3.databinding.FragmentTabTicketFuturesBinding
import com.fenlaza.pmobile3.databinding.FragmentTabTradeTicketFxBinding
import com.fenlaza.pmobile3.databinding.ItemChildTradeTicketBinding
import com.fenlaza.pmobile3.extensions.convertStringToBigDecimalNumber
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.extensions.convertStringToNumberToLong
import com.fenlaza.pmobile3.model.MapModel
import com.fenlaza.pmobile3.model.TradeModifyFX
import com.fenlaza.pmobile3.model.TradeTicketModifyFutures
import com.fenlaza.pmobile3.model.responseapimodel.TradeInfoFuturesModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeTicketModifyModel
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton
import com.fenlaza.pmobile3.utils.parseDate
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar

// This file is an excerpt: part 6 of 10 of TradeTicketViewModel. It covers the
// market, futures and FX ticket submission paths and the fill-during lookup.
// Members used here but declared in other parts:
// private val _estShares: MutableLiveData<String>
// fun calculateGrossValue(limitPrice: String, quantity: String): BigDecimal
// fun getTriggerPriceType(triggerPrice: String): Int
class TradeTicketViewModel : ViewModel() {

    private var mTradeTicketInfoFuturesLiveData = MutableLiveData<TradeInfoFuturesModel>()
    private var mGrossValueLiveData = MutableLiveData<BigDecimal>()
    /**
     * Stays null until getFillDuringType sets it, and the market model then sends "" in its place.
     */
    private var mFillDuring: String? = null


    private val mTradeTicketModifyLiveData = MutableLiveData<TradeTicketModifyModel>()
    private val mTradeTicketFuturesLiveData = MutableLiveData<TradeTicketModifyFutures>()

    private val mTradeTicketFXLiveData = MutableLiveData<TradeModifyFX>()

    /**
     * Read-only view of _estShares, whose current value is sent as mEsts.
     */
    val estShares: LiveData<String> = _estShares



    /**
     * Reads the futures form into a TradeTicketModifyFutures and publishes it. A null binding
     * publishes nothing.
     */
    private fun handleFuturesFromUI(
        binding: FragmentTabTicketFuturesBinding?,
        orderType: Int,
        action: Int
    ) {
        binding?.let {
            val mLimitPrice = binding.iclLimitPrice.edtTriggerPrice.text.toString()
            // The trigger price is sent only while the top price row is visible, normalised
            // through a Double. The raw text of the same field is still sent further down.
            val mTriggerPrice =
                if (binding.iclTopPrice.root.isVisible) binding.iclTopPrice.edtTriggerPrice.text.toString()
                    .convertStringToDouble().toString() else null
            // Quantity goes through a Long, so a fractional entry cannot be sent here.
            val mQuantity =
                binding.iclQuantity.edtTriggerPrice.text.toString().convertStringToNumberToLong()
                    .toString()

            // Every child must be a CustomMaterialToggleButton or the hard cast throws. The FX
            // path uses a safe cast and skips other children instead.
            val listView = binding.iclValidityFx.llContentEQ.children.firstOrNull {
                (it as CustomMaterialToggleButton).isChecked
            } as? CustomMaterialToggleButton

            mTradeTicketFuturesLiveData.value = TradeTicketModifyFutures(
                orderType,
                mLimitPrice,
                mTriggerPrice,
                mQuantity,
                MapModel(
                    listView?.text.toString(),
                    listView?.value
                ),
                mGrossValueLiveData.value?.toPlainString(),
                action,
                binding.ctContent.tvMaintenance.text.toString(),
                mTradeTicketInfoFuturesLiveData.value?.data?.marginCurrency,
                binding.iclTopPrice.edtTriggerPrice.text.toString(),
                "",
                "",
                binding.edtEnterPassword.text.toString(),
                binding.ctContent.tvInitialMargin.text.toString()
            )
        }
    }

    /**
     * Reads the FX form into a TradeModifyFX and publishes it, with symbol, exchange and orderNo
     * passed through unchanged. A null binding publishes nothing.
     */
    private fun handleFXFromUI(
        binding: FragmentTabTradeTicketFxBinding?,
        orderType: Int,
        action: Int,
        symbol: String? = null,
        exchange: String? = null,
        orderNo: String?
    ) {
        binding?.let {
            val mLimitPrice = binding.iclLimitPrice.edtTriggerPrice.text.toString()
            val mTriggerPrice =
              binding.iclTopPrice.edtTriggerPrice.text.toString()
            val mQuantity =
                binding.iclQuantity.edtTriggerPrice.text.toString().convertStringToNumberToLong()
                    .toString()

            val listView = binding.iclValidityFx.llContentEQ.children.firstOrNull {
                (it as? CustomMaterialToggleButton)?.isChecked == true
            } as? CustomMaterialToggleButton

            mTradeTicketFXLiveData.value = TradeModifyFX(
                orderType,
                mLimitPrice,
                mTriggerPrice,
                mQuantity,
                symbol,
                exchange,
                MapModel(
                    listView?.text.toString(),
                    listView?.value
                ),
                mGrossValueLiveData.value?.toPlainString(),
                action,
                binding.ctContent.tvMaintenance.text.toString(),
                mTradeTicketInfoFuturesLiveData.value?.data?.currency,
                mTradeTicketInfoFuturesLiveData.value?.data?.marginCurrency,
                "",
                binding.iclLimitPriceSecond.edtTriggerPrice.text.toString(),
                orderNo,
                binding.edtEnterPassword.text.toString(),
                mTradeTicketInfoFuturesLiveData.value?.data?.displayLotSizeAndUnit,
                // Margin texts are sent without their last three characters
                binding.ctContent.tvMaintenance.text.toString().substring(0,binding.ctContent.tvMaintenance.text.length-3),
                binding.ctContent.tvInitialMargin.text.toString().substring(0,binding.ctContent.tvInitialMargin.text.length-3),
                mTradeTicketInfoFuturesLiveData.value?.data?.noOfDecimalsDisplay.toString()
            )
        }
    }


    /**
     * Builds the market order model from the visible form rows and publishes it to
     * mTradeTicketModifyLiveData.
     */
    fun handleMarketUSFromUI(
        context: Context,
        binding: FragmentMarketOrderScreenBinding?,
        orderType: CharSequence,
        limitOrder: MapModel,
        limitPriceDefault: String,
        isSkipBinding: Boolean? = null,
        defaultValue: TradeTicketModifyModel? = null
    ) {
        // Publish the given model as is, without reading the form
        isSkipBinding?.let {
            mTradeTicketModifyLiveData.value = defaultValue
            return
        }
        binding?.let {
            var triggerBaseOn: String
            // As in the futures path, each child of these rows must be a
            // CustomMaterialToggleButton or the cast throws.
            val listViewCurrency =
                binding.iclCurrency.llContentEQ.children.firstOrNull {
                    (it as CustomMaterialToggleButton).isChecked
                }

            val listViewPaymentType =
                binding.iclPayment.llContentEQ.children.firstOrNull {
                    (it as CustomMaterialToggleButton).isChecked
                }
            val listViewTriggerBaseOn =
                binding.iclTriggerBaseOn.llContentEQ.children.firstOrNull {
                    (it as CustomMaterialToggleButton).isChecked
                }

            val listViewValidity =
                binding.iclValidity.llContentEQ.children.firstOrNull {
                    (it as CustomMaterialToggleButton).isChecked
                }

            // Prices and quantity are normalised through BigDecimal before they are sent.
            val mLimitPrice =
                binding.iclLimitPrice.edtTriggerPrice.text.toString().convertStringToBigDecimalNumber().toString()
            val mTriggerPrice =
                binding.iclTrigger.edtTriggerPrice.text.toString().convertStringToBigDecimalNumber().toString()
            val mQuantity =
                binding.iclQuantity.edtTriggerPrice.text.toString().convertStringToBigDecimalNumber().toString()
            val currencyView = listViewCurrency?.let { viewssss ->
                ItemChildTradeTicketBinding.bind(viewssss)
            }
            val paymentView = listViewPaymentType?.let { viewssss ->
                ItemChildTradeTicketBinding.bind(viewssss)
            }
            val triggerView = listViewTriggerBaseOn?.let { viewssss ->
                ItemChildTradeTicketBinding.bind(viewssss)
            }
            val validityView = listViewValidity?.let { viewssss ->
                ItemChildTradeTicketBinding.bind(viewssss)
            }

            val expired =
                parseDate(binding.iclDatePicker.tvDate.text.toString(), "dd MMM yyyy")
            // A hidden date picker sends today's date. Either way the value is written as
            // yyyy-MM-dd.
            var expiredDate = SimpleDateFormat("yyyy-MM-dd").format(
                if (binding.iclDatePicker.root.isGone) Calendar.getInstance().time else expired
            )

            // This must run before the model is built because it sets mFillDuring, which the model
            // reads as fillDuring.
            getFillDuringType(binding,context)
            val durationFormat = binding.iclFractionalQuantity.edtTriggerPrice.text.toString()
            val fractionalQuantity = durationFormat.convertStringToBigDecimalNumber().toString()

            val estMount =
                binding.iclAmountEstShares.edtTriggerPrice.text.toString().convertStringToBigDecimalNumber().toString()

            // filterIsInstance ignores any child that is not a toggle button, so no cast can fail
            // here.
            val  amountIn =     binding.iclAmountIn.llContentEQ.children.filterIsInstance<CustomMaterialToggleButton>()
            val  amountInChecked = amountIn.firstOrNull { it.isChecked }
            val amountCheck = MapModel(amountInChecked?.text?.toString(), amountInChecked?.value)


            // The amount-in row's visibility decides both isGross and where grossValue comes from.
            val isGross = binding.iclAmountIn.root.isVisible

            // With the amount-in row visible, the stored gross value is sent, or "-" if none is
            // set. Otherwise it is computed to four places, so 12.5 becomes "12.5000".
            val grossValue = if (isGross) mGrossValueLiveData.value?.toString()
                ?: "-" else String.format("%.4f", calculateGrossValue(mLimitPrice, mQuantity))

            // With the trigger row hidden, "" is passed to getTriggerPriceType. With the row
            // visible but nothing checked, the template yields the text "null".
            triggerBaseOn = if(binding.iclTriggerBaseOn.root.isVisible) {
                "${triggerView?.tvItemChildTradeTicket?.value}" } else ""
            mTradeTicketModifyLiveData.value =
                TradeTicketModifyModel(
                    limitOrder,
                    orderType,
                    if (binding.iclLimitPrice.root.isVisible) mLimitPrice else limitPriceDefault,
                    mTriggerPrice,
                    mQuantity,
                    if (listViewCurrency != null) MapModel(
                        currencyView?.tvItemChildTradeTicket?.text.toString(),
                        currencyView?.tvItemChildTradeTicket?.value
                    ) else null,
                    if (listViewPaymentType != null) MapModel(
                        paymentView?.tvItemChildTradeTicket?.text.toString(),
                        paymentView?.tvItemChildTradeTicket?.value
                    ) else null,
                    getTriggerPriceType(triggerBaseOn),
                    MapModel(
                        validityView?.tvItemChildTradeTicket?.text.toString(),
                        validityView?.tvItemChildTradeTicket?.value
                    ),
                    0,
                    fillDuring = mFillDuring ?: "",
                    grossValue = grossValue,
                    expiredDate = expiredDate,
                    lastQty = fractionalQuantity,
                    estShare = estMount,
                    isGross = isGross,
                    mAmountIn = amountCheck,
                    mEsts = estShares.value
                )
        }
    }

    /**
     * Sets mFillDuring to the pre-market type when the visible fill-during row shows either of the
     * two labels, and to regular trading hours otherwise or when the row is hidden. A null binding
     * leaves the previous value in place.
     */
    private fun getFillDuringType(binding: FragmentMarketOrderScreenBinding?, context: Context) {
        binding?.let {
            if (binding.iclFillDuring.root.isVisible) {
                mFillDuring =
                    if (binding.iclFillDuring.tvSelectOrderNo.text == context.getString(R.string.preMarketSessionRTHLabel) ||
                        binding.iclFillDuring.tvSelectOrderNo.text == context.getString(R.string.extendedAndRTH))
                        FillDuring.PRE_MARKET_SESSION.type else FillDuring.REGULAR_TRADING_HOUR.type
            } else mFillDuring = FillDuring.REGULAR_TRADING_HOUR.type
        }
    }
}
