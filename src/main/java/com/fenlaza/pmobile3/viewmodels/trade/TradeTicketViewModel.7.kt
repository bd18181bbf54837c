package com.fenlaza.pmobile3.viewmodels.trade

import android.content.Context
import android.view.View
import androidx.core.view.children
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.constant.TradeTicketAction
import com.fenlaza.pmobile3.constant.TradeTicketForceKey
import com.fenlaza.pmobile3.databinding.FragmentTabTicketScreenBinding
import com.fenlaza.pmobile3.databinding.ItemChildTradeTicketBinding
import com.fenlaza.pmobile3.extensions.convertStringToBigDecimalNumber
import com.fenlaza.pmobile3.extensions.getPassWordWithPolicy
import com.fenlaza.pmobile3.model.MapModel
import com.fenlaza.pmobile3.model.ValidateOrderModel
import com.fenlaza.pmobile3.model.ValidateOrderRequest
import com.fenlaza.pmobile3.model.responseapimodel.TradeTicketModifyModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton
import com.fenlaza.pmobile3.utils.EncryptUtil
import com.fenlaza.pmobile3.utils.parseDate
import retrofit2.Response
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Holds the latest trade-ticket order built from the screen and sends it for validation.
 */
class TradeTicketViewModel : ViewModel() {
    private val mTradeTicketModifyLiveData = MutableLiveData<TradeTicketModifyModel>()


    /**
     * A null binding publishes nothing. Otherwise one order model is published, built from the
     * checked toggles and the text fields.
     */
    fun handleMarketSGFromUI(
        binding: FragmentTabTicketScreenBinding?,
        orderType: CharSequence,
        limitOrder: MapModel,
        isSkipBinding: Boolean? = null,
        defaultValue: TradeTicketModifyModel? = null) {
        // Any non-null flag, false included, takes this path and publishes defaultValue unchanged,
        // which may be null.
        if(isSkipBinding != null) {
            mTradeTicketModifyLiveData.value = defaultValue
            return
        }
        binding?.let {
            // Takes the first checked toggle, or null if none is checked. Every child is cast, so
            // a child that is not a CustomMaterialToggleButton throws.
            val currencySelected =
                binding.iclCurrency.llContentEQ.children.firstOrNull { (it as CustomMaterialToggleButton).isChecked }
            val paymentSelected =
                binding.iclPayment.llContentEQ.children.firstOrNull { (it as CustomMaterialToggleButton).isChecked }
            val triggerBaseOnSelected =
                binding.iclTriggerBaseOn.llContentEQ.children.firstOrNull { (it as CustomMaterialToggleButton).isChecked }
            val validitySelected =
                binding.iclValidity.llContentEQ.children.firstOrNull { (it as CustomMaterialToggleButton).isChecked }
            // Prices and quantity go through BigDecimal and back to text, so the model holds the
            // normalised number rather than the raw input.
            val limitPrice = binding.iclLimitPrice.edtTriggerPrice.text.toString().convertStringToBigDecimalNumber().toString()
            val triggerPrice = binding.iclTrigger.edtTriggerPrice.text.toString().convertStringToBigDecimalNumber().toString()
            val quantity = binding.iclQuantity.edtTriggerPrice.text.toString().convertStringToBigDecimalNumber().toString()

            val currencyItem = currencySelected?.let {
                ItemChildTradeTicketBinding.bind(
                    it
                )
            }
            val paymentItem = paymentSelected?.let {
                ItemChildTradeTicketBinding.bind(
                    it
                )
            }
            val triggerBaseOnItem = triggerBaseOnSelected?.let {
                ItemChildTradeTicketBinding.bind(
                    it
                )
            }
            val validityItem = validitySelected?.let {
                ItemChildTradeTicketBinding.bind(
                    it
                )
            }

            var gtdValue = binding.iclDatePicker.tvDate.text.toString().parseDate("dd MMM yyyy")
            // When the date picker is hidden, the current time replaces the parsed date.
            gtdValue = if(binding.iclDatePicker.root.visibility == View.GONE) Calendar.getInstance().time else gtdValue
            // Uses the default locale to turn the picker's day-month-year text into
            // year-month-day.
            val resultGtdValue = SimpleDateFormat("yyyy-MM-dd").format(gtdValue)

            // With no validity toggle checked, its text becomes the string "null". The trigger
            // base is read only while its section is visible, else "" is passed. Gross value is
            // shown to four places, e.g. 12.5 × 100 gives "1250.0000".
            val data = TradeTicketModifyModel(
                limitOrder,
                orderType,
                limitPrice,
                triggerPrice,
                quantity,
                currencySelected?.let {
                        MapModel(text = currencyItem?.tvItemChildTradeTicket?.text.toString(), value = currencyItem?.tvItemChildTradeTicket?.value)
                   },
                paymentSelected?.let {
                        MapModel(text = paymentItem?.tvItemChildTradeTicket?.text.toString(), value = paymentItem?.tvItemChildTradeTicket?.value)
                  },
                getTriggerPriceType(
                                if (binding.iclTriggerBaseOn.root.visibility == View.VISIBLE) {
                                    triggerBaseOnItem?.tvItemChildTradeTicket?.value.toString()
                                } else ""
                            ),
                MapModel(text = validityItem?.tvItemChildTradeTicket?.text.toString(), value = validityItem?.tvItemChildTradeTicket?.value),
                if(binding.swForceKey.isChecked) TradeTicketForceKey.TRUE.type else TradeTicketForceKey.FALSE.type,
                "",
                String.format("%.4f", calculateGrossValue(limitPrice = limitPrice, quantity = quantity)),
                resultGtdValue,
            )

            mTradeTicketModifyLiveData.value = data
        }

    }


    /**
     * Plain product with no rounding, e.g. "12.5" and "100" give 1250.0.
     */
    fun calculateGrossValue(limitPrice: String, quantity: String): BigDecimal {
        return limitPrice.convertStringToBigDecimalNumber().times(quantity.convertStringToBigDecimalNumber())
    }

    fun validateOrder(
        context: Context,
        data: TradeTicketModifyModel,
        onNonSuccess: ((List<String>, String, Int) -> Unit)? = null,
        onRecallSuccess: (() -> Unit)? = null,
        onSuccess: (() -> Unit)? = null
    ) {
        // The password goes as a separate argument, never inside the request body.
        val password = getPassWordWithPolicy(context, data.password ?: "")
        // Only a non-empty password is encrypted; a failed encryption aborts the request
        val finalPassword = if(data.password.isNullOrEmpty()) {
            data.password
        } else {
            EncryptUtil.encryptPassWord(context, password) ?: return
        }
        // Missing fields get defaults: action falls back to buy, prices to "0".
        val request = ValidateOrderRequest(
            counterId = data.counterID ?: "",
            action = data.actionType ?: TradeTicketAction.ACTION_BUY.type,
            orderType = data.orderType ?: "",
            limitPrice = data.limitPrice ?: "0",
            triggerPrice = data.triggerPrice ?: "0",
            quantity = data.quantity ?: "",
            settlement = data.settlement ?: "",
            payment = getPaymentType(data.payment?.value),
            triggerPriceType = data.triggerPriceType ?: 0,
            validity = data.validity?.value?.toInt(),
            usedForceKey = data.usedForceKey ?: 0,
            gtd =  getDateTime(data.gtd),
            password = "",
        )
        // The auth token is stored even when the body is null. Then both success callbacks run,
        // onSuccess first.
        val onResponse: ((Response<ValidateOrderModel>) -> Unit) = {
            setMAuthToken(it.body()?.authToken)
            onSuccess?.invoke()
            onRecallSuccess?.invoke()
        }
        
        val api = BuildClientPhase1.getTradeService(context).validateOrder(
            path = getPathTradeValidateOrder(),
            data = request.toMap(),
            password = finalPassword ?: ""
        )
        // A refresh re-runs the whole method with the same arguments, so the password is encrypted
        // again and the request rebuilt.
        api.enqueueWithLog(
            context = context,
            onResponse = onResponse,
            onNonSuccess = nonSuccessHandler(onNonSuccess),
            onFailure = errorHandler,
            isShowLoading = false,
            screenName = "[api_loading][trade_ticket]/st/trade/validate",
            refreshHandle = {
                validateOrder(
                    context,
                    data,
                    onNonSuccess,
                    onRecallSuccess,
                    onSuccess
                )
            }
        )

    }


}
