package com.fenlaza.pmobile3.viewmodels.trade

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.TimeInForceLimitUnitShare
import com.fenlaza.pmobile3.constant.TradeTicketAction
import com.fenlaza.pmobile3.constant.TradeTicketForceKey
import com.fenlaza.pmobile3.databinding.DetailCounterTopPriceFxBinding
import com.fenlaza.pmobile3.databinding.FragmentTabTicketFuturesBinding
import com.fenlaza.pmobile3.databinding.FragmentTabTradeTicketFxBinding
import com.fenlaza.pmobile3.extensions.convertStringToBigDecimalNumber
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.extensions.convertStringToDoubleOrNull
import com.fenlaza.pmobile3.extensions.convertStringToInt
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.extensions.getPassWordWithPolicy
import com.fenlaza.pmobile3.model.RequestValidateModel
import com.fenlaza.pmobile3.model.TradeModifyFX
import com.fenlaza.pmobile3.model.TradeOrderResultModel
import com.fenlaza.pmobile3.model.TradeTicketModifyFutures
import com.fenlaza.pmobile3.model.ValidateOrderModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeInfoFuturesModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.network.service.TradeService
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.utils.EncryptUtil
import java.math.BigDecimal

class TradeTicketViewModel : ViewModel() {

    private var mAuthToken: String? = null

    private var dialogGlobal: Dialog? = null

    private var mTradeTicketInfoFuturesLiveData = MutableLiveData<TradeInfoFuturesModel>()

    private val mTradeTicketFuturesLiveData = MutableLiveData<TradeTicketModifyFutures>()
    private val mTradeTicketFXLiveData = MutableLiveData<TradeModifyFX>()

    private var _tradeOrderResultLiveData: MutableLiveData<TradeOrderResultModel> = MutableLiveData()

    private var requestValidateModel = RequestValidateModel()

    // Validates a unit-share order; keeps the returned auth token and order result for the later submit.
    private fun validateUnitShare(
        context: Context,
        data: RequestValidateModel,
        onNonSuccess:((ValidateOrderModel) -> Unit)? = null,
        callBack: (() -> Unit)? = null,
        onRecallSuccess:(()->Unit)? = null
    ) {
        // The password policy is applied to the raw password before encryption, so the policy
        // result is what gets encrypted.
        val password = context.getPassWordWithPolicy(data.password ?: "")

        // An empty password is sent as it is; any other one is encrypted first.
        val encryptedPassCode: String =
            if (data.password?.isEmpty() == true) data.password.toString() else {
                // If encryption yields null, validation stops here: no request is sent and no
                // callback runs.
                EncryptUtil.encryptPassWord(context, password) ?: return
            }

        BuildClientPhase1.getTradeService(context)
            .validateTradeUnitShareInfo(
                password = encryptedPassCode,
                counterID = data.counterID.orEmpty(),
                action = data.action?.value?.toInt() ?: 0,
                orderType = data.orderType.orEmpty(),
                sendLimitPrice = convertStringToDoubleOrNull(data.limitPrice) ?: 0.0,
                quantity = convertStringToInt(data.quantity),
                settlementCurrency = data.settlementCurrency?.value.orEmpty(),
                payment = getPaymentType(data.payment?.value),
                timeInForce = data.timeInForce.orEmpty(),
                usedForceKey = data.usedForceKey ?: 0
            ).enqueueWithLog(
                context,
                onFinish = {
                    setMAuthToken(it.body()?.authToken)
                    _tradeOrderResultLiveData.postValue(it.body()?.tradeOrderResult)
                    callBack?.invoke()
                    onRecallSuccess?.invoke()
                },
                bizMsgAction = {
                    onNonSuccess?.invoke(it)
                },
                errorAction = {},
                showLoading = false,
                recallAction = {
                    validateUnitShare(context, data)
                }
            )
    }

    /**
     * Submits the order result from the last successful validateUnitShare. Nothing is sent when
     * there is no stored result, or when its counterID is null.
     */
    fun unitShareSubmit(context: Context, onFinish: ((String) -> Unit)? = null) {
        val response = _tradeOrderResultLiveData.value
        if (response != null) {
            BuildClientPhase1.getTradeService()
                .submitUnitShare(
                    authToken = mAuthToken ?: "-",
                    counterID = response.counterID ?: return,
                    action = response.action ?: 0,
                    orderType = response.orderType.orEmpty(),
                    sendLimitPrice = response.limitPrice?.toPlainString()?.let { convertStringToDouble(it) } ?: 0.0,
                    quantity = response.quantity.toString(),
                    settlementCurrency = response.settlementCurrency.orEmpty(),
                    payment = response.payment ?: 0,
                    timeInForce = response.timeInForce
                        ?: TimeInForceLimitUnitShare.DAY.value,
                    usedForceKey = response.usedForceKey
                        ?: TradeTicketForceKey.FALSE.type
                ).enqueueWithLog(
                    context,
                    onFinish = {
                        onFinish?.invoke(it.body()?.status.orEmpty())
                    },
                    errorAction = {},
                    recallAction = {
                        validateUnitShare(
                            context,
                            requestValidateModel,
                            onRecallSuccess = {
                                unitShareSubmit(context, onFinish)
                            }
                        )
                    }
                )
        }
    }



    /**
     * The UI checks run first. The server-side validation is reached only when every check passes,
     * so callBack is never invoked for rejected input.
     */
    fun setValidateFX(
        binding: FragmentTabTradeTicketFxBinding?,
        typeTab: String,
        context: Context,
        accountNo: String,
        action: Int,
        orderType: Int,
        symbol: String,
        exchange: String,
        expriry: Int,
        ocoType: String,
        ocoPrice: String,
        product: String,
        topPrice: DetailCounterTopPriceFxBinding?,
        callBack: (TradeModifyFX) -> Unit
    ) {
        if (handleCheckValidOrderFX(
                binding, typeTab, context, accountNo, action, orderType, symbol,
                exchange, expriry, ocoType, ocoPrice, product, topPrice, callBack
            )
        ) {
            validateFX(
                context, binding, orderType, action, symbol, exchange, accountNo,
                product, expriry, ocoType, ocoPrice, callBack
            )
        }
    }

    private fun validateFX(
        context: Context,
        binding: FragmentTabTradeTicketFxBinding?,
        orderType: Int,
        action: Int,
        symbol: String,
        exchange: String,
        accountNo: String,
        product: String,
        expriry: Int,
        ocoType: String,
        ocoPrice: String,
        callBack: (TradeModifyFX) -> Unit
    ) {
        // handleFXFromUI fills mTradeTicketFXLiveData from the form. The local copy below shadows
        // the field, and when it is still null nothing is validated.
        handleFXFromUI(binding, orderType, action, symbol, exchange, accountNo)
        val mTradeTicketFXLiveData = mTradeTicketFXLiveData.value
        if (mTradeTicketFXLiveData != null) {
            // A RED_FX order goes through validateOrderFX with accountNo and a stop price
            // normalised through a double. Other products use validateOrderFXMN without accountNo,
            // and their stop price is passed as it stands.
            if (product == ProductFlag.RED_FX.nameID.product) {
                validateOrderFX(
                    context,
                    accountNo,
                    action,
                    orderType,
                    symbol,
                    exchange,
                    expriry,
                    convertStringToDouble(mTradeTicketFXLiveData.limitPrice).toString(),
                    mTradeTicketFXLiveData.quantity.orEmpty(),
                    convertStringToDouble(mTradeTicketFXLiveData.stopPrice).toString(),
                    ocoType,
                    ocoPrice,
                    mTradeTicketFXLiveData.password.orEmpty(),
                    callBack
                )
            } else {
                validateOrderFXMN(
                    context,
                    action,
                    orderType,
                    symbol,
                    exchange,
                    expriry,
                    convertStringToDouble(mTradeTicketFXLiveData.limitPrice).toString(),
                    mTradeTicketFXLiveData.quantity.orEmpty(),
                    mTradeTicketFXLiveData.stopPrice.toString(),
                    ocoType,
                    ocoPrice,
                    mTradeTicketFXLiveData.password.orEmpty(),
                    callBack
                )
            }
        }
    }

    fun setValidateFutures(
        binding: FragmentTabTicketFuturesBinding?,
        typeTab: String,
        context: Context,
        action: Int,
        orderType: Int,
        symbol: String,
        exchange: String,
        expriry: Int,
        callBack: (TradeTicketModifyFutures) -> Unit
    ) {
        // Like the FX path, the futures request is built only after the UI checks pass, from the
        // model that handleFuturesFromUI fills.
        if (handleCheckValidOrderFutures(context, typeTab, binding)) {
            handleFuturesFromUI(binding, orderType, action)
            val mTradeTicketFuturesLiveData = mTradeTicketFuturesLiveData.value
            if (mTradeTicketFuturesLiveData != null) {
                validateOrderFT(
                    context,
                    action,
                    orderType,
                    symbol,
                    exchange,
                    expriry,
                    convertStringToDouble(mTradeTicketFuturesLiveData.limitPrice).toString(),
                    mTradeTicketFuturesLiveData.quantity.orEmpty(),
                    convertStringToDouble(mTradeTicketFuturesLiveData.stopPrice).toString(),
                    mTradeTicketFuturesLiveData.password.orEmpty(),
                    callBack
                )
            }
        }
    }

    /**
     * Returns true only when the order may go on to validation. A null binding always fails. Each
     * failure shows a dialog, kept in dialogGlobal, and returns at once, so only the first problem
     * is reported.
     */
    private fun handleCheckValidOrderFX(
        binding: FragmentTabTradeTicketFxBinding?,
        typeTab: String,
        context: Context,
        accountNo: String,
        action: Int,
        orderType: Int,
        symbol: String, exchange: String,
        expriry: Int,
        ocoType: String,
        ocoPrice: String,
        product: String,
        topPrice: DetailCounterTopPriceFxBinding?,
        callBack: (TradeModifyFX) -> Unit
    ): Boolean {
        binding?.edtEnterPassword?.visibility

        if (binding != null) {
            val edtLimitPrice = binding.iclLimitPrice.edtTriggerPrice
            val edtLimitPriceSL = binding.iclLimitPriceSecond.edtTriggerPrice

            // The tick size comes from the futures info LiveData even on the FX ticket. When it is
            // absent, checkPrice receives null.
            val tickSize =  mTradeTicketInfoFuturesLiveData.value?.data?.tickSize
            val quantity = binding.iclQuantity.edtTriggerPrice
            if (convertStringToNumber(quantity.text.toString()) == (0).toFloat()) {
                // A zero quantity is rejected only while the quantity field is visible. When the
                // field is hidden, the check passes.
                if (binding.iclQuantity.root.visibility == View.VISIBLE) {

                    dialogGlobal = context.showAlertDialog(context.getString(R.string.validateQuantityLabel))
                    quantity.requestFocus()
                    return false
                }
            }
            // compareTo is used instead of equals, so a scaled zero is also caught.
            // BigDecimal("0.00").equals(BigDecimal("0")) is false because the scales differ, but
            // compareTo returns 0.
            if (edtLimitPrice.text.toString().convertStringToBigDecimalNumber()
                    .compareTo(BigDecimal("0")) == 0
            ) {

                dialogGlobal = context.showAlertDialog(context.getString(R.string.validatePriceLabel))
                edtLimitPrice.requestFocus()
                return false
            } else if (checkPrice(
                    context,
                    edtLimitPrice.text.toString().convertStringToBigDecimalNumber(),
                    tickSize?.convertStringToBigDecimalNumber()
                )
            ) {

                dialogGlobal = context.showAlertDialog(context.getString(R.string.validatePriceWithTickSizeLabel,tickSize))
                return false
            } else if (edtLimitPriceSL.text.toString().convertStringToBigDecimalNumber().compareTo(
                    BigDecimal("0")
                ) == 0 && binding.iclLimitPriceSecond.root.visibility == View.VISIBLE
            ) {

                dialogGlobal = context.showAlertDialog(context.getString(R.string.validatePriceLabel))
                return false
            } else if (binding.iclLimitPriceSecond.root.visibility == View.VISIBLE && checkPrice(
                    context,
                    edtLimitPriceSL.text.toString().convertStringToBigDecimalNumber(),
                    tickSize?.convertStringToBigDecimalNumber()
                )
            ) {

                dialogGlobal = context.showAlertDialog(context.getString(R.string.validatePriceWithTickSizeLabel,tickSize))
                return false
            } else {
                // Buy and FX sell orders get their own action-specific checks. Any other action
                // value passes without further checks.
                return if (action == TradeTicketAction.ACTION_BUY.type) {
                    validateDataWithActionBuy(
                        binding, typeTab, context, accountNo, action, orderType, symbol,
                        exchange, expriry, ocoType, ocoPrice, product, topPrice, callBack
                    )
                } else if (action == TradeTicketAction.ACTION_SELL_FX.type) {
                    validateDataWithActionSell(
                        binding, typeTab, context, accountNo, action, orderType, symbol,
                        exchange, expriry, ocoType, ocoPrice, product, topPrice, callBack
                    )
                } else {
                    true
                }
            }
        }
        return false
    }
}
