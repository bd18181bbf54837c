/*
 * Holds the state of a unit trust trade ticket in LiveData fields that the screens observe, and
 * sends its requests through enqueueWithLog. Most requests first start a Firebase performance
 * trace under a label string, then hand that same label to enqueueWithLog as keyLogPerformance. A
 * buy or a sell/switch is checked by validate, which stores the ticket in
 * mTradeTicketFundModifyLiveData and the server's answer in mValidateFundLiveData. submitOrder
 * reads both of those, so it only sends something after a validation has stored a ticket. Regular
 * savings plan orders use their own pair of calls, validateTradeRSP and then submitTradeRSP, which
 * pass a JSON string and do not touch the single-ticket state.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import android.content.Context
import androidx.core.view.children
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.constant.ActionTradeFund
import com.fenlaza.pmobile3.constant.StatusSensitive
import com.fenlaza.pmobile3.databinding.FragmentSearchCounterFundScreenBinding
import com.fenlaza.pmobile3.databinding.FragmentSellScreenBinding
import com.fenlaza.pmobile3.databinding.FragmentTopDetailUTCounterBinding
import com.fenlaza.pmobile3.databinding.LayoutFundSourceBinding
import com.fenlaza.pmobile3.extensions.getPassWordWithPolicy
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.FundSource
import com.fenlaza.pmobile3.model.TradeFundInfoModel
import com.fenlaza.pmobile3.model.TradeFundValidateModel
import com.fenlaza.pmobile3.model.TradeTicketFundModifyModel
import com.fenlaza.pmobile3.model.responseapimodel.CPFTrailerFeeModel
import com.fenlaza.pmobile3.model.responseapimodel.Counter
import com.fenlaza.pmobile3.model.responseapimodel.Document
import com.fenlaza.pmobile3.model.responseapimodel.UnitTrustRspInstructionModel
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton
import com.fenlaza.pmobile3.utils.EncryptUtil

/**
 * The unit trust ticket: the fund's trade info and documents, the fund source picked for a buy
 * and for a regular savings plan, the switch-in search, sales charges, and the validation and
 * submission of buy, sell, switch and savings plan orders (or adding a buy to the cart).
 */
class TradeTicketFundViewModel : ViewModel() {

    companion object {
        /**
         * Sent as the declaration flag by both submit calls: submitOrder passes it as the Int 1,
         * and submitTradeRSP passes it as the String "1".
         */
        private const val DECLARATION_DEFAULT = 1
    }

    /**
     * Filled by getTradeFundInfo. setValidateTradeFundSell reads the fundCurrency of the first
     * sellInfoList entry from it, so that currency is null unless the info has loaded first.
     */
    val mTradeFundInfoLiveData = MutableLiveData<TradeFundInfoModel>()
    /**
     * Set to an empty list, not left unset, when the response body or its documents are null.
     */
    val mListDocumentLiveData = MutableLiveData<ArrayList<Document>>()
    /**
     * Holds display text only, because values pass through getSaleCharge: a blank or missing
     * charge shows as "-".
     */
    val mSalesChargeSwitchLiveData = MutableLiveData<String>()
    /**
     * Emptied by a non-successful search and by clearListSearch, so both leave observers with an
     * empty list.
     */
    val mListCounterFundLiveData = MutableLiveData<ArrayList<Counter>>()
    val mTrailerFeeLiveData = MutableLiveData<List<CPFTrailerFeeModel>>()
    /**
     * The last ticket given to validate. It is set before the request goes out, so it changes even
     * when that validation fails, and submitOrder sends its fields.
     */
    val mTradeTicketFundModifyLiveData = MutableLiveData<TradeTicketFundModifyModel>()
    /**
     * Its authToken is what submitOrder sends, or an empty string when no validation has answered
     * yet.
     */
    val mValidateFundLiveData = MutableLiveData<TradeFundValidateModel>()
    val mValidateFundRSPLiveData = MutableLiveData<UnitTrustRspInstructionModel>()

    var mValueFundSource: FundSource? = null
    var mValueFundSourceRSP: FundSource? = null

    /**
     * Starts false and is exposed read-only through isRedeemAllUnitState.
     */
    private val redeemAllUnit = MutableLiveData(false)
    /**
     * The index of the chosen frequency. It is 0 until setSelectedFrequency is called, and it is a
     * plain field that observers cannot watch.
     */
    private var selectedFrequency = 0

    fun setCheckRedeemAllUnit(isChecked: Boolean) {
        // LiveData.setValue must run on the main thread, so this setter must be called from the
        // UI.
        redeemAllUnit.value = isChecked
    }

    fun isRedeemAllUnitState(): LiveData<Boolean> = redeemAllUnit

    fun setSelectedFrequency(index: Int) {
        selectedFrequency = index
    }

    fun getSelectedFrequency() = selectedFrequency

    /** A sales charge for display: "-" when there is none. */
    fun getSaleCharge(salesCharge: String?): String = if (salesCharge.isNullOrBlank()) "-" else salesCharge

    /**
     * Stores the body only when one is present, but calls onSuccess on any successful response,
     * even one without a body. Both a non-success response and a failure call onError. onRecallApi
     * gives enqueueWithLog a way to repeat exactly this request, with the same arguments and
     * callbacks.
     */
    fun getTradeFundInfo(
        context: Context,
        counterID: String,
        onError: () -> Unit = {},
        isShowProgress: Boolean = true,
        sensitiveData: String = StatusSensitive.MODE_API_NON_SENSITIVE.value,
        showLoading: (Boolean) -> Unit = {},
        onSuccess: () -> Unit = {}
    ) {
        // This string is only a label, used as the trace name and as keyLogPerformance;
        // getOrderTradeInfo makes the actual request.
        val url = "[api_loading][trade_ticket]/ut/trade/info"
        FirebasePerformanceManager.createAndStartTracePerformance(url)
        BuildClient.getTradeService(context).getOrderTradeInfo(counterID, sensitiveData).enqueueWithLog(
            context,
            onSuccess = { response ->
                response.body()?.let { mTradeFundInfoLiveData.value = it }
                onSuccess()
            },
            onLoading = showLoading,
            onNonSuccess = { onError() },
            onFailure = { onError() },
            isShowDialogProgress = isShowProgress,
            keyLogPerformance = url,
            onRecallApi = { getTradeFundInfo(context, counterID, onError, isShowProgress, sensitiveData, showLoading, onSuccess) }
        )
    }

    fun getDocuments(context: Context, counterID: String, isShowProgress: Boolean = true, onLoading: (Boolean) -> Unit = {}) {
        val url = "[api_loading][trade_ticket]/ut/counter/documents"
        FirebasePerformanceManager.createAndStartTracePerformance(url)
        // No error callbacks are given here, so a failed call leaves mListDocumentLiveData as it
        // was.
        BuildClient.getTradeService(context).getListDocument(counterID).enqueueWithLog(
            context,
            onSuccess = { response -> mListDocumentLiveData.value = ArrayList(response.body()?.documents.orEmpty()) },
            onLoading = onLoading,
            isShowDialogProgress = isShowProgress,
            keyLogPerformance = url
        )
    }

    fun getTrailerFee(context: Context, isShowLoading: Boolean = true, onLoading: (Boolean) -> Unit = {}) {
        // Unlike most calls here, this one uses BuildClientPhase1 and starts no performance trace.
        // A null body posts nothing, and a null data list posts an empty list.
        BuildClientPhase1.getTradeService(context).getTrailerFee().enqueueWithLog(
            context,
            onSuccess = { response -> response.body()?.let { mTrailerFeeLiveData.value = it.data.orEmpty() } },
            onLoading = onLoading,
            isShowDialogProgress = isShowLoading
        )
    }

    /** The sales charge of switching [sOUnit] units of fund [sOFundCode] into fund [sIFundCode]. */
    fun getSalesChargeSwitch(
        context: Context,
        sIFundCode: String,
        sIFundSource: String,
        sOFundCode: String,
        sOFundSource: String,
        sOUnit: String,
        isShowProgress: Boolean = true
    ) {
        val url = "[api_loading][trade_ticket]/ut/trade/salescharge/switchin"
        FirebasePerformanceManager.createAndStartTracePerformance(url)
        // The returned charge goes through getSaleCharge: for example, "" or null posts "-", while
        // "1.5%" posts "1.5%".
        BuildClient.getTradeService(context)
            .getSaleChargeSwitchin(sIFundCode, sIFundSource, sOFundCode, sOFundSource, sOUnit)
            .enqueueWithLog(
                context,
                onSuccess = { response -> mSalesChargeSwitchLiveData.value = getSaleCharge(response.body()?.salesCharge) },
                isShowDialogProgress = isShowProgress,
                keyLogPerformance = url
            )
    }

    /** Searches the funds that [fundSource] may switch into. */
    fun searchCounterFund(
        context: Context,
        keyword: String,
        fundSource: Int,
        isShowProgress: Boolean = true,
        onLoading: (Boolean) -> Unit = {}
    ) {
        // fundSource is passed to the search as an Int, while the switch and validate calls take a
        // fund source as a String.
        BuildClient.getTradeService(context).searchListCounterFund(keyword, fundSource).enqueueWithLog(
            context,
            onSuccess = { response -> mListCounterFundLiveData.value = ArrayList(response.body()?.list.orEmpty()) },
            onLoading = onLoading,
            onNonSuccess = { mListCounterFundLiveData.value = ArrayList() },
            isShowDialogProgress = isShowProgress
        )
    }

    fun clearListSearch() {
        // Posts a new empty list rather than null, so observers can always treat the value as a
        // list.
        mListCounterFundLiveData.value = ArrayList()
    }

    private fun validate(context: Context, counterID: String, model: TradeTicketFundModifyModel, onSuccess: () -> Unit) {
        // Stored first, before the request, so that submitOrder later sends exactly the ticket
        // that was validated.
        mTradeTicketFundModifyLiveData.value = model
        val url = "[api_loading][trade_ticket]/ut/trade/validate"
        FirebasePerformanceManager.createAndStartTracePerformance(url)
        // Each null field of the ticket is sent as an empty string. onSuccess runs after any
        // successful response, even one without a body.
        BuildClient.getTradeService(context).validateTradeFund(
            counterID = counterID,
            action = model.action.orEmpty(),
            fundSource = model.fundSource.orEmpty(),
            paymentCurrency = model.paymentCurrency.orEmpty(),
            invAmount = model.invAmount.orEmpty(),
            unit = model.unit.orEmpty(),
            switchInID = model.switchInID.orEmpty(),
            dividendOption = model.dividendOption.orEmpty()
        ).enqueueWithLog(
            context,
            onSuccess = { response ->
                response.body()?.let { mValidateFundLiveData.value = it }
                onSuccess()
            },
            keyLogPerformance = url
        )
    }

    /** Validates the buy built by the buy tab ([action]); [onSuccessCallback] opens the confirmation. */
    fun setValidateTradeFundBuy(
        context: Context,
        action: TradeTicketFundModifyModel?,
        counterID: String?,
        onSuccessCallback: () -> Unit
    ) {
        // A null ticket returns without any request, and a null counterID is sent as "".
        validate(context, counterID.orEmpty(), action ?: return, onSuccessCallback)
    }

    /** Adds the buy built by the buy tab to the cart. */
    fun setAddToCart(
        context: Context,
        action: TradeTicketFundModifyModel?,
        counterID: String?,
        onSuccessCallback: () -> Unit
    ) {
        // Adds to the cart without a validation step, and leaves mTradeTicketFundModifyLiveData
        // and mValidateFundLiveData unchanged. Only a successful response calls onSuccessCallback.
        val model = action ?: return
        BuildClient.getTradeService(context).addToCart(
            counterID = counterID.orEmpty(),
            fundSource = model.fundSource.orEmpty(),
            paymentCurrency = model.paymentCurrency.orEmpty(),
            invAmount = model.invAmount.orEmpty(),
            dividendOption = model.dividendOption.orEmpty()
        ).enqueueWithLog(context, onSuccess = { onSuccessCallback() })
    }

    /**
     * Validates a sell ([typeAction] sell) or a switch into [switchInCounter] of the units typed in
     * the sell tab, from fund source [fundValue].
     */
    fun setValidateTradeFundSell(
        binding: FragmentSellScreenBinding?,
        searchFundBinding: FragmentSearchCounterFundScreenBinding?,
        counterID: String?,
        context: Context,
        typeAction: String,
        fundValue: String?,
        switchInCounter: String?,
        mTopDetailUTCounterScreenBinding: FragmentTopDetailUTCounterBinding?,
        onSuccessCallback: () -> Unit
    ) {
        // What the confirmation shows: a sell's payment currency; the fund switched out (its currency
        // and NAV) and the one switched into, as the ticket and its search show them.
        fun LayoutFundSourceBinding?.checked() =
            this?.llContentEQ?.children?.firstOrNull { (it as? CustomMaterialToggleButton)?.isChecked == true } as? CustomMaterialToggleButton
        // This flag chooses which bindings are read. For a sell, the payment currency and fund
        // source text come from the sell tab and dividendOption is null. Any other action, such as
        // a switch, reads them from the search screen, along with the dividend option that is
        // checked there.
        val isSell = typeAction == ActionTradeFund.SELL.value
        // The units come from the sell tab's edit text, and each fund source choice is the first
        // checked toggle in its row. A null binding, or a row with nothing checked, gives a null
        // field, which validate then sends as "".
        val model = TradeTicketFundModifyModel(
            action = typeAction,
            fundSource = fundValue,
            paymentCurrency = (if (isSell) binding?.iclPaymentCurrency else searchFundBinding?.iclPaymentSearch).checked()?.text?.toString(),
            unit = binding?.iclNoOfUnit?.edtTriggerPrice?.text?.toString(),
            switchInID = switchInCounter,
            dividendOption = if (isSell) null else searchFundBinding?.iclDividendSearch.checked()?.value,
            salesCharge = searchFundBinding?.iclMinInvestSearch?.iclSAleCharge?.tvMinInvestmentValue?.text?.toString(),
            fundSourceText = (if (isSell) binding?.iclFundSource else searchFundBinding?.iclFundSourceSearch)?.tvSelectOrderNo?.text?.toString(),
            indicativeNAVSwitchOut = mTopDetailUTCounterScreenBinding?.tvLastDoneCounterUT?.text?.toString(),
            fundCurrency = mTradeFundInfoLiveData.value?.sellInfoList?.firstOrNull()?.fundCurrency,
            indicativeNAVSwitchIn = searchFundBinding?.iclTopCounter?.tvLastDoneCounterUT?.text?.toString(),
            productIconSwitchIn = binding?.layoutStockSearch?.tvProductIcon?.text?.toString(),
            titleSwitchIn = binding?.layoutStockSearch?.tvStockName?.text?.toString(),
            symbolSwitchIn = binding?.layoutStockSearch?.tvSymbol?.text?.toString()
        )
        validate(context, counterID.orEmpty(), model, onSuccessCallback)
    }

    /**
     * Submits the validated order with [password]; [onSuccessCallBack] gets the result's message.
     */
    fun submitOrder(
        context: Context,
        counterID: String?,
        typeAction: String,
        fundValue: String?,
        password: String,
        emailNotification: String,
        onSuccessCallBack: (String) -> Unit
    ) {
        // Returns silently when nothing has been validated yet. An empty password is sent as it
        // is. Any other password has the policy applied and is then encrypted, and if the
        // encryption returns null, nothing is submitted.
        val model = mTradeTicketFundModifyLiveData.value ?: return
        val encryptedPIN = if (password.isEmpty()) password else
            EncryptUtil.encryptPassWord(context, context.getPassWordWithPolicy(password)) ?: return
        val url = "[api_loading][trade_ticket]/ut/trade/submit"
        FirebasePerformanceManager.createAndStartTracePerformance(url)
        // action and fundSource come from the arguments; every other order field comes from the
        // validated ticket. termCondition is sent as the string "true".
        BuildClient.getTradeService(context).submitOrderFund(
            authToken = mValidateFundLiveData.value?.authToken.orEmpty(),
            encryptedPIN = encryptedPIN,
            counterID = counterID.orEmpty(),
            action = typeAction,
            fundSource = fundValue.orEmpty(),
            paymentCurrency = model.paymentCurrency.orEmpty(),
            invAmount = model.invAmount.orEmpty(),
            unit = model.unit.orEmpty(),
            switchInID = model.switchInID.orEmpty(),
            emailNotification = emailNotification,
            declaration = DECLARATION_DEFAULT,
            termCondition = true.toString(),
            dividendOption = model.dividendOption.orEmpty()
        ).enqueueWithLog(
            context,
            onSuccess = { response -> onSuccessCallBack(response.body()?.msg.orEmpty()) },
            keyLogPerformance = url
        )
    }

    /** Validates a regular savings plan order ([listSubmitOrderStr], a JSON array of orders). */
    fun validateTradeRSP(context: Context, listSubmitOrderStr: String, callBack: () -> Unit) {
        val url = "[api_loading][trade_ticket]/ut/savings/validate"
        FirebasePerformanceManager.createAndStartTracePerformance(url)
        // Stores the body when one is present, and calls callBack on any successful response.
        BuildClient.getTradeService(context).validateRSPInstruction(listSubmitOrderStr).enqueueWithLog(
            context,
            onSuccess = { response ->
                response.body()?.let { mValidateFundRSPLiveData.value = it }
                callBack()
            },
            keyLogPerformance = url
        )
    }

    fun submitTradeRSP(context: Context, encryptedPIN: String, listSubmitOrderStr: String, onSuccess: (String) -> Unit) {
        val url = "[api_loading][trade_ticket]/ut/savings/submit"
        FirebasePerformanceManager.createAndStartTracePerformance(url)
        // encryptedPIN is sent exactly as given, with no encryption here, unlike submitOrder. The
        // fixed fields are email notification off, declaration "1" and terms accepted.
        BuildClient.getTradeService(context).submitTradeRSP(
            encryptedPIN = encryptedPIN,
            emailNotification = false,
            declaration = DECLARATION_DEFAULT.toString(),
            termCondition = true,
            updateEntry = listSubmitOrderStr
        ).enqueueWithLog(
            context,
            onSuccess = { response -> onSuccess(response.body()?.msg.orEmpty()) },
            keyLogPerformance = url
        )
    }
}
