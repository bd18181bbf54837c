/*
 * Backs the withdrawal-form screens. Each public method starts a coroutine in viewModelScope and
 * hands a service call, its URL and its loading options to the inherited requestApi, then collects
 * the flow that comes back. Every emission is copied field by field into a new USSOResource and
 * written to one LiveData that belongs to that method, so the UI gets results only by observing
 * those fields. Except for cancelCash, each method also gives requestApi an onRecallApi lambda
 * that calls the same method again with the same arguments. There is a validate and a submit
 * request for both the online-forms flow and the stock-to-option flow, but nothing here forces
 * callers to run them in that order.
 */
package com.fenlaza.pmobile3.viewmodels.usso

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.fenlaza.pmobile3.extensions.getPassWordWithPolicy
import com.fenlaza.pmobile3.model.FundCancelCashRequest
import com.fenlaza.pmobile3.model.usso.USSOBaseResponse
import com.fenlaza.pmobile3.model.usso.response.OnlineFormsWithdrawlSubmitModel
import com.fenlaza.pmobile3.model.usso.response.OnlineFormsWithdrawlValidateModel
import com.fenlaza.pmobile3.model.usso.response.WithdrawaSubmissionStockToOptionModel
import com.fenlaza.pmobile3.model.usso.response.WithdrawaValidateStockToOptionModel
import com.fenlaza.pmobile3.model.usso.response.WithdrawalOptSubAccountsModel
import com.fenlaza.pmobile3.model.usso.response.WithdrawlHistoryResponse
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.ussoapi.USSOResource
import com.fenlaza.pmobile3.utils.EncryptUtil
import com.fenlaza.pmobile3.utils.SingleLiveEvent
import kotlinx.coroutines.launch

/**
 * Keeps no request state apart from the LiveData fields below. Calls are independent, so if one
 * method runs twice at once, both runs write to the same field and whichever value is set last is
 * the one that stays.
 */
class WithdrawnAndHistoryViewModel : USSOBaseViewModel() {

    /**
     * These fields are var, so assigning a new object to one replaces what observers were attached
     * to. Observers registered before the change keep watching the old instance.
     */
    var onlineFormsWithdrawaValidateLiveData = SingleLiveEvent<USSOResource<OnlineFormsWithdrawlValidateModel>>()
    var onlineFormsWithdrawaSubmitLiveData = SingleLiveEvent<USSOResource<OnlineFormsWithdrawlSubmitModel>>()
    /**
     * The sub-account results are a plain MutableLiveData, which keeps its last value and delivers
     * it to any observer that starts observing later.
     */
    var withdrawalOptSubAccountLiveData = MutableLiveData<USSOResource<WithdrawalOptSubAccountsModel>>()
    var withdrawaValidateStockToOptionLiveData = SingleLiveEvent<USSOResource<WithdrawaValidateStockToOptionModel>>()
    var withdrawaSubmissionStockToOptionResponse = SingleLiveEvent<USSOResource<WithdrawaSubmissionStockToOptionModel>>()
    var withDrawalHistoryLiveData = MutableLiveData<USSOResource<WithdrawlHistoryResponse>>()
    /**
     * This field is a val, so it can't be swapped out. Its type parameter is the base
     * USSOBaseResponse rather than a form-specific model.
     */
    val mCancelCashOPTLiveData = SingleLiveEvent<USSOResource<USSOBaseResponse>>()

    /**
     * Sends the whole list of cancel requests in one POST. No onRecallApi is passed
     * here, so this call has no token-refresh repeat of its own.
     */
    fun cancelCash(
        context: Context,
        showLoading: Boolean,
        password: String,
        listItem: List<FundCancelCashRequest>,
        onLoading: (isLoading: Boolean) -> Unit
    ) {
        // Reads the account type from encrypted session storage under ACCOUNT_TYPE_SESSION on
        // every call, so it reflects the session at the moment cancelCash runs.
        val accountType = EncryptUtil.decryptData(context, "ACCOUNT_TYPE_SESSION").toString()
        // The password goes through getPassWordWithPolicy first and is encrypted after that.
        // Swapping these two steps would change the value sent as pin.
        val passWordEncrypt = context.getPassWordWithPolicy(password)
        // If encryptPassWord gives null, the method returns before launching anything. No request
        // is sent, onLoading is never called and mCancelCashOPTLiveData is not updated, so the
        // caller gets no signal.
        val pin = EncryptUtil.encryptPassWord(
            context,
            passWordEncrypt
        ) ?: return
        viewModelScope.launch {
            // Gson turns the list into a single requestForm string, so all items travel in one
            // request. An empty list is still sent, as "[]". pin and accountType were captured
            // above, before the coroutine started.
            requestApi(isLoading = showLoading,
                onLoading = onLoading,
                url = "st/v1/onlineforms/cancelcash",
                method = "POST",
                apiCall = {
                    BuildClientPhase1.getUSSOService().cancelCash(pin, accountType, requestForm = Gson().toJson(listItem))
                }).collect {
                // The collect block runs in viewModelScope, which uses the main thread by default.
                // That is why setting value directly here is allowed.
                mCancelCashOPTLiveData.value = USSOResource(it.status, it.data, it.message, it.errorMessage)
            }
        }
    }

    /**
     * The onRecallApi lambda repeats this whole method with the same arguments in a new
     * coroutine. A repeated request publishes to the same LiveData again.
     */
    fun postWithdrawalOptSubAccounts(
        accType: String,
        showLoading: Boolean,
        onLoading: (isLoading: Boolean) -> Unit
    ) {
        viewModelScope.launch {
            // accType is the only request field. No method argument is given, so this request uses
            // the method that requestApi defaults to.
            requestApi(isLoading = showLoading,
                onLoading = onLoading,
                url = "st/opt/onlineforms/withdrawalinfo",
                onRecallApi = { postWithdrawalOptSubAccounts(accType, showLoading, onLoading) },
                apiCall = { BuildClientPhase1.getUSSOService().postWithdrawalOptSubAccount(accType = accType) }).collect {
                // If the flow emits more than once, each emission replaces the one before. Because
                // this is MutableLiveData, the latest value also reaches observers that attach
                // afterwards.
                withdrawalOptSubAccountLiveData.value = USSOResource(it.status, it.data, it.message, it.errorMessage)
            }
        }
    }

    /**
     * The request uses the requestApi defaults for isLoading and onLoading, because
     * callers cannot pass loading options here.
     */
    fun postOnlineFormsWithdrawlValidate(
        encryptedPIN: String,
        accType: String,
        amount: Double,
        currencyCode: String,
        valueDate: String,
        withdrawalType: String,
        remarksFromClient: String,
        taAcctNo: String,
        taPurpose: String,
        dcBankName: String,
        dcBankAccountNumber: String,
        ttAccountHolderName: String,
        ttBankName: String,
        ttBankAccountNumber: String,
        ttBankSwiftCode: String,
        ttBranchCountryState: String,
        ttIntermediaryBank: String,
        ttIntermediaryBankSwiftCode: String,
        ttOtherDetailsAddress: String,
        taSpecialCode: String,
        taRemiNo: String,
        rpCode: String,
        rpOthersDescription: String
    ) {
        viewModelScope.launch {
            // The recall passes all 23 arguments by position, and every one except amount is a
            // String. A reordering in the parameter list that isn't copied into onRecallApi would
            // still compile, but values would silently move between fields.
            requestApi(
                url = "st/v1/onlineforms/withdrawal/validate",
                method = "POST",
                onRecallApi = {
                    postOnlineFormsWithdrawlValidate(
                        encryptedPIN,
                        accType,
                        amount,
                        currencyCode,
                        valueDate,
                        withdrawalType,
                        remarksFromClient,
                        taAcctNo,
                        taPurpose,
                        dcBankName,
                        dcBankAccountNumber,
                        ttAccountHolderName,
                        ttBankName,
                        ttBankAccountNumber,
                        ttBankSwiftCode,
                        ttBranchCountryState,
                        ttIntermediaryBank,
                        ttIntermediaryBankSwiftCode,
                        ttOtherDetailsAddress,
                        taSpecialCode,
                        taRemiNo,
                        rpCode,
                        rpOthersDescription
                    )
                },
                apiCall = {
                    BuildClientPhase1.getUSSOService().postOnlineFormsWithdrawalValidate(
                        encryptedPIN = encryptedPIN,
                        accType = accType,
                        amount = amount,
                        currencyCode = currencyCode,
                        valueDate = valueDate,
                        withdrawalType = withdrawalType,
                        remarksFromClient = remarksFromClient,
                        taAcctNo = taAcctNo,
                        taPurpose = taPurpose,
                        dcBankName = dcBankName,
                        dcBankAccountNumber = dcBankAccountNumber,
                        ttAccountHolderName = ttAccountHolderName,
                        ttBankName = ttBankName,
                        ttBankAccountNumber = ttBankAccountNumber,
                        ttBankSwiftCode = ttBankSwiftCode,
                        ttBranchCountryState = ttBranchCountryState,
                        ttIntermediaryBank = ttIntermediaryBank,
                        ttIntermediaryBankSwiftCode = ttIntermediaryBankSwiftCode,
                        ttOtherDetailsAddress = ttOtherDetailsAddress,
                        taSpecialCode = taSpecialCode,
                        taRemiNo = taRemiNo,
                        rpCode = rpCode,
                        rpOthersDescription = rpOthersDescription
                    )
                }).collect {
                // The validation result goes only into onlineFormsWithdrawaValidateLiveData. The
                // submit step reports through a separate field.
                onlineFormsWithdrawaValidateLiveData.value = USSOResource(it.status, it.data, it.message, it.errorMessage)
            }
        }
    }

    /**
     * Takes the same fields as postOnlineFormsWithdrawlValidate, except that authToken replaces
     * encryptedPIN. Like that method, it accepts no loading options, so it uses requestApi's
     * defaults.
     */
    fun postOnlineFormsWithdrawlSubmit(
        authToken: String,
        accType: String,
        amount: Double,
        currencyCode: String,
        valueDate: String,
        withdrawalType: String,
        remarksFromClient: String,
        taAcctNo: String,
        taPurpose: String,
        dcBankName: String,
        dcBankAccountNumber: String,
        ttAccountHolderName: String,
        ttBankName: String,
        ttBankAccountNumber: String,
        ttBankSwiftCode: String,
        ttBranchCountryState: String,
        ttIntermediaryBank: String,
        ttIntermediaryBankSwiftCode: String,
        ttOtherDetailsAddress: String,
        taSpecialCode: String,
        taRemiNo: String,
        rpCode: String,
        rpOthersDescription: String
    ) {
        viewModelScope.launch {
            // The apiCall below names each field, so only the positional onRecallApi call depends
            // on parameter order. That call repeats the whole submit with the same authToken.
            requestApi(
                url = "st/v1/onlineforms/withdrawal/submit",
                method = "POST",
                onRecallApi = {
                    postOnlineFormsWithdrawlSubmit(
                        authToken,
                        accType,
                        amount,
                        currencyCode,
                        valueDate,
                        withdrawalType,
                        remarksFromClient,
                        taAcctNo,
                        taPurpose,
                        dcBankName,
                        dcBankAccountNumber,
                        ttAccountHolderName,
                        ttBankName,
                        ttBankAccountNumber,
                        ttBankSwiftCode,
                        ttBranchCountryState,
                        ttIntermediaryBank,
                        ttIntermediaryBankSwiftCode,
                        ttOtherDetailsAddress,
                        taSpecialCode,
                        taRemiNo,
                        rpCode,
                        rpOthersDescription
                    )
                },
                apiCall = {
                    BuildClientPhase1.getUSSOService().postOnlineFormsWithdrawalSubmit(
                        authToken = authToken,
                        accType = accType,
                        amount = amount,
                        currencyCode = currencyCode,
                        valueDate = valueDate,
                        withdrawalType = withdrawalType,
                        remarksFromClient = remarksFromClient,
                        taAcctNo = taAcctNo,
                        taPurpose = taPurpose,
                        dcBankName = dcBankName,
                        dcBankAccountNumber = dcBankAccountNumber,
                        ttAccountHolderName = ttAccountHolderName,
                        ttBankName = ttBankName,
                        ttBankAccountNumber = ttBankAccountNumber,
                        ttBankSwiftCode = ttBankSwiftCode,
                        ttBranchCountryState = ttBranchCountryState,
                        ttIntermediaryBank = ttIntermediaryBank,
                        ttIntermediaryBankSwiftCode = ttIntermediaryBankSwiftCode,
                        ttOtherDetailsAddress = ttOtherDetailsAddress,
                        taSpecialCode = taSpecialCode,
                        taRemiNo = taRemiNo,
                        rpCode = rpCode,
                        rpOthersDescription = rpOthersDescription
                    )
                }).collect {
                // The submit result has its own field, apart from the validate result, so a screen
                // that observes both can tell the two steps apart.
                onlineFormsWithdrawaSubmitLiveData.value = USSOResource(it.status, it.data, it.message, it.errorMessage)
            }
        }
    }

    /**
     * Stock-to-option validation. Here withdrawalType and typeCode are Int, historyMonth is added,
     * and the dc and tt bank fields are absent. encryptedPIN may be null and is passed to the
     * service as it is.
     */
    fun postWithdrawaValidateStockToOption(
        encryptedPIN: String?,
        accType: String,
        amount: Double,
        currencyCode: String,
        valueDate: String,
        withdrawalType: Int,
        remarks: String,
        taAcctNo: String,
        taPurpose: String,
        historyMonth: String,
        typeCode: Int,
        taSpecialCode: String,
        taRemino: String,
        showLoading: Boolean,
        onLoading: (isLoading: Boolean) -> Unit
    ) {
        viewModelScope.launch {
            // showLoading and onLoading go into requestApi and are also captured by the recall, so
            // a repeated request shows loading the same way the first one did.
            requestApi(isLoading = showLoading,
                onLoading = onLoading,
                url = "st/opt/onlineforms/withdrawal/validate",
                method = "POST",
                onRecallApi = {
                    postWithdrawaValidateStockToOption(
                        encryptedPIN,
                        accType,
                        amount,
                        currencyCode,
                        valueDate,
                        withdrawalType,
                        remarks,
                        taAcctNo,
                        taPurpose,
                        historyMonth,
                        typeCode,
                        taSpecialCode,
                        taRemino,
                        showLoading,
                        onLoading
                    )
                },
                apiCall = {
                    BuildClientPhase1.getUSSOService().postWithdrawaValidateStockToOption(
                        encryptedPIN = encryptedPIN,
                        accType = accType,
                        amount = amount,
                        currencyCode = currencyCode,
                        valueDate = valueDate,
                        withdrawalType = withdrawalType,
                        remarks = remarks,
                        taAcctNo = taAcctNo,
                        taPurpose = taPurpose,
                        typeCode = typeCode,
                        historyMonth = historyMonth,
                        taRemiNo = taRemino,
                        taSpecialCode = taSpecialCode
                    )
                }).collect {
                // Each emission is rebuilt as a USSOResource of
                // WithdrawaValidateStockToOptionModel, carrying the same status, data, message and
                // errorMessage.
                withdrawaValidateStockToOptionLiveData.value = USSOResource(it.status, it.data, it.message, it.errorMessage)
            }
        }
    }

    /**
     * The parameter order differs from postWithdrawaValidateStockToOption: historyMonth comes
     * before taAcctNo and authToken sits near the end. Callers who pass arguments by position must
     * follow this method's own order.
     */
    fun postWithdrawaSubmittionStockToOption(
        accType: String,
        amount: Double,
        currencyCode: String,
        valueDate: String,
        withdrawalType: Int,
        remarks: String,
        historyMonth: String,
        taAcctNo: String,
        taPurpose: String,
        typeCode: Int,
        taSpecialCode: String,
        taRemino: String,
        authToken: String,
        showLoading: Boolean, onLoading: (isLoading: Boolean) -> Unit
    ) {
        viewModelScope.launch {
            // The recall lists the arguments in this method's declaration order. The service call
            // names each field, so its order doesn't matter.
            requestApi(
                isLoading = showLoading,
                onLoading = onLoading,
                url = "st/opt/onlineforms/withdrawal/submit",
                method = "POST",
                onRecallApi = {
                    postWithdrawaSubmittionStockToOption(
                        accType,
                        amount,
                        currencyCode,
                        valueDate,
                        withdrawalType,
                        remarks,
                        historyMonth,
                        taAcctNo,
                        taPurpose,
                        typeCode, taSpecialCode, taRemino,
                        authToken, showLoading, onLoading
                    )
                },
                apiCall = {
                    BuildClientPhase1.getUSSOService().postWithdrawaSubmissionStockToOption(
                        authToken = authToken,
                        accType = accType,
                        amount = amount,
                        currencyCode = currencyCode,
                        valueDate = valueDate,
                        historyMonth = historyMonth,
                        withdrawalType = withdrawalType,
                        remarks = remarks,
                        taAcctNo = taAcctNo,
                        taPurpose = taPurpose,
                        typeCode = typeCode, taRemiNo = taRemino, taSpecialCode = taSpecialCode
                    )
                }
            ).collect {
                // The submission result goes here, apart from
                // withdrawaValidateStockToOptionLiveData, so validation and submission outcomes
                // never overwrite each other.
                withdrawaSubmissionStockToOptionResponse.value = USSOResource(it.status, it.data, it.message, it.errorMessage)
            }
        }
    }

    /**
     * With the defaults, postWithDrawalHistory(accType, historyMonth, formType) shows loading and
     * ignores loading changes. formType is passed through as it is, and this one endpoint serves
     * history for whatever form type is given.
     */
    fun postWithDrawalHistory(
        accType: String,
        historyMonth: String,
        formType: String,
        showLoading: Boolean = true,
        onLoading: (isLoading: Boolean) -> Unit = {}
    ) {
        viewModelScope.launch {
            // The recall forwards the resolved showLoading and onLoading values, so a repeated
            // request keeps the caller's choice, including the defaults.
            requestApi(isLoading = showLoading,
                onLoading = onLoading,
                url = "st/v1/onlineforms/history",
                method = "POST",
                onRecallApi = { postWithDrawalHistory(accType, historyMonth, formType, showLoading, onLoading) },
                apiCall = { BuildClientPhase1.getUSSOService().postWithDrawHistory(accType = accType, historyMonth = historyMonth, formType = formType) }).collect {
                // History is held in MutableLiveData, so the last response fetched for any month
                // or form type stays visible to new observers until another call replaces it.
                withDrawalHistoryLiveData.value = USSOResource(it.status, it.data, it.message, it.errorMessage)
            }
        }
    }
}
