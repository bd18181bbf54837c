/*
 * Runs the withdrawal screens for two form families, a standard one and a CFD one. For each, it
 * loads form info, validates an entered withdrawal with an encrypted PIN, and submits it with an
 * auth token. Every request goes through enqueueWithLog, and most start a performance trace under
 * the same string they later pass as keyLogPerformance. A successful non-null body is either
 * pushed into a LiveData field the UI observes or handed to a caller callback. Each onRecallApi
 * calls the same method again with the original arguments, so a retry builds a fresh request and,
 * for validation, re-encrypts the password.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fenlaza.pmobile3.constant.AccountType
import com.fenlaza.pmobile3.extensions.getPassWordWithPolicy
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.WidthDrawCFDModification
import com.fenlaza.pmobile3.model.WithDrawOnlineFormResponse
import com.fenlaza.pmobile3.model.WithdrawInfoModel
import com.fenlaza.pmobile3.model.WithdrawalStockModel
import com.fenlaza.pmobile3.model.WithdrawalSubmitModel
import com.fenlaza.pmobile3.model.WithdrawalforminfoCFDModel
import com.fenlaza.pmobile3.model.WithdrawalforminfoModel
import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.InternalFormActionResponseModel
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.network.request.WithdrawalFormRequest
import com.fenlaza.pmobile3.utils.EncryptUtil

/**
 * Holds no state besides its LiveData fields, which outlive the screen's configuration changes
 * because this is a ViewModel.
 */
class WithDrawViewModel : ViewModel() {
    /**
     * Written only by getWithdrawFormInfo through setValue, so it must be updated on the main
     * thread; a null response body leaves the previous value in place.
     */
    var mListWithdrawFormInfo = MutableLiveData<WithdrawalforminfoModel>()

    /**
     * Backing field written only inside this class; observers see it through the read-only
     * withDrawOnlineFormLiveData.
     */
    private val _withDrawOnlineFormLiveData = MutableLiveData<WithDrawOnlineFormResponse>()
    var withDrawOnlineFormLiveData: LiveData<WithDrawOnlineFormResponse> =
        _withDrawOnlineFormLiveData

    /**
     * Changed only by setReload; the exposed reloadWithDrawForm is read-only to observers.
     */
    private val _reloadWithDrawForm = MutableLiveData<Boolean>()
    var reloadWithDrawForm: LiveData<Boolean> = _reloadWithDrawForm

    fun getWithdrawFormInfo(
        context: Context,
        accountType: String, isEnableOptions: Boolean? = null,
        showLoading: Boolean = true,
        onLoading: (Boolean) -> Unit = {}
    ) {
        // Case-insensitive lookup, so "abc" and "ABC" match the same entry. An unrecognised
        // account type returns before any trace, request or onLoading call happens.
        val accType = AccountType.values().find {
            it.accountType.equals(accountType, true)
        } ?: return
        // The trace name is the same string as keyLogPerformance below.
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][me_withdrawal]/st/onlineforms/withdrawalforminfo")
        // One service instance serves both endpoints selected below.
        val client = BuildClient.getTradeService(context)
        // Matching on a nullable Boolean: only an explicit true chooses the USSO endpoint, while
        // null (the default) and false both use the standard one.
        val request = when (isEnableOptions) {
            true -> client.getWithdrawalforminfoUSSO(accountType = accountType)
            else -> client.getWithdrawalforminfo(accountType = accountType)
        }
        // The explicit type argument fixes the response body type that onSuccess receives.
        request.enqueueWithLog<WithdrawalforminfoModel>(
            context = context,
            onSuccess = { response ->
                response.body()?.let {
                    // Updated through setValue in the success callback, the same main-thread rule
                    // as the field itself.
                    mListWithdrawFormInfo.value = it
                }
            },
            onLoading = onLoading,
            onNonSuccess = { },
            isShowDialogProgress = showLoading,
            keyLogPerformance = "[api_loading][me_withdrawal]/st/onlineforms/withdrawalforminfo",
            onRecallApi = {
                getWithdrawFormInfo(context, accountType, isEnableOptions, showLoading, onLoading)
            }
        )
    }

    /**
     * The trace and keyLogPerformance here use the same withdrawalforminfo string as
     * getWithdrawFormInfo.
     */
    fun getFormWidthDrawOnline(
        context: Context,
        request: WithdrawalFormRequest,
        showLoading: Boolean = true,
        onLoading: (Boolean) -> Unit = {}
    ) {
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][me_withdrawal]/st/onlineforms/withdrawalforminfo")
        // Every query field is copied one-to-one from the request object, which is kept whole so a
        // retry resends identical values.
        BuildClient.getTradeService(context).getFormWidthDrawOnline(
            resourceID = request.resourceID,
            theme = request.theme,
            accType = request.accType,
            wdType = request.wdType,
            wdRewardId = request.wdRewardId,
            wdRewardDesc = request.wdRewardDesc,
            wdCurrCode = request.wdCurrCode,
            wdAmount = request.wdAmount
        ).enqueueWithLog<WithDrawOnlineFormResponse>(
            context = context,
            onSuccess = { response ->
                response.body()?.let {
                    // A null body is ignored, so observers keep the last form response.
                    _withDrawOnlineFormLiveData.value = it
                }
            },
            onNonSuccess = { },
            isShowDialogProgress = showLoading,
            onLoading = onLoading,
            keyLogPerformance = "[api_loading][me_withdrawal]/st/onlineforms/withdrawalforminfo",
            onRecallApi = {
                getFormWidthDrawOnline(
                    context,
                    request,
                    showLoading,
                    onLoading
                )
            }
        )
    }

    /**
     * Written only by getWithdrawFormInfoCFD.
     */
    var mListWithdrawFormInfoCFD = MutableLiveData<WithdrawalforminfoCFDModel>()

    /**
     * Unlike most calls here, this one starts no trace and passes no keyLogPerformance or
     * onRecallApi.
     */
    fun getCFDNote(
        context: Context,
        withDrawType: String,
        currency: String,
        onFinish: (String) -> Unit
    ) {
        // CFDNoteCallback is passed positionally after context and is given onFinish; onNonSuccess
        // does nothing here.
        BuildClient
            .getTradeService(context)
            .getCFDNote(withdrawalType = withDrawType, currency = currency)
            .enqueueWithLog(
                context,
                CFDNoteCallback(onFinish),
                onNonSuccess = { }
            )
    }

    fun validateWithDrawFormInfo(
        context: Context,
        widthDrawInfoModel: WithdrawInfoModel, password: String,
        onFinish: (WithdrawalStockModel) -> Unit
    ) {
        // The raw password is first reshaped by the policy extension, then encrypted. If
        // encryption yields null, the method returns before the trace starts and onFinish is never
        // called.
        val pass = context.getPassWordWithPolicy(password)
        val encryptPass = EncryptUtil.encryptPassWord(context, pass) ?: return
        // The trace and keyLogPerformance below share the validate path string.
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][me_withdrawal]/st/onlineforms/withdrawal/validate")
        // The account type comes from the encrypted session store, not from the model. Null core
        // fields become "" or 0.0, while the TT, TA, DC and other groups are passed as they are,
        // possibly null. onRecallApi passes the unencrypted password so a retry repeats the policy
        // and encryption steps.
        BuildClient.getTradeService(context).validateWithDrawal(
            encryptedPIN = encryptPass,
            accountType = EncryptUtil.decryptData(context, "ACCOUNT_TYPE_SESSION")
                .toString(),
            withdrawalType = widthDrawInfoModel.withdrawalType ?: "",
            amount = widthDrawInfoModel.amount ?: 0.0,
            currency = widthDrawInfoModel.currency ?: "",
            processDate = widthDrawInfoModel.processDate ?: "",
            remarks = widthDrawInfoModel.remarks ?: "",

            // TT
            ttAcctNo = widthDrawInfoModel.ttAcctNo,
            ttAcctName = widthDrawInfoModel.ttAcctName,
            ttBank = widthDrawInfoModel.ttBank,
            ttDetail = widthDrawInfoModel.ttDetail,
            ttBranch = widthDrawInfoModel.ttBranch,
            ttSwiftCd = widthDrawInfoModel.ttSwiftCd,
            ttInterBank = widthDrawInfoModel.ttInterBank,
            ttInterSwiftCd = widthDrawInfoModel.ttInterSwiftCd,

            // TA
            taAcctNo = widthDrawInfoModel.taAcctNo,
            taSpelCd = widthDrawInfoModel.taSpellCd,
            taRemisierCd = widthDrawInfoModel.taReMissCd,
            taDetails = widthDrawInfoModel.taDetails,

            // DC
            dcBank = widthDrawInfoModel.dcBank,
            dcAcctNo = widthDrawInfoModel.dcAcctNo,

            // OTHERS
            rpCode = widthDrawInfoModel.rpCode,
            rpOthers = widthDrawInfoModel.rpOthers
        ).enqueueWithLog<WithdrawalStockModel>(
            context = context,
            onSuccess = ValidateWithDrawFormInfoCallback(onFinish),
            onNonSuccess = { },
            keyLogPerformance = "[api_loading][me_withdrawal]/st/onlineforms/withdrawal/validate",
            onRecallApi = { validateWithDrawFormInfo(context, widthDrawInfoModel, password, onFinish) }
        )
    }

    /**
     * Shared by both submit methods, so it holds the message of whichever submission succeeded
     * last; it can be set to null when the body has no msg.
     */
    var mMessageSuccess = MutableLiveData<String>()

    /**
     * Sends the same field mapping as validateWithDrawFormInfo, except that authToken replaces the
     * encrypted PIN.
     */
    fun submitWithdrawalFormInfo(
        context: Context,
        authToken: String,
        widthDrawInfoModel: WithdrawInfoModel,
        onSuccess: ((WithdrawInfoModel) -> Unit)? = null
    ) {
        // Uses the same "ACCOUNT_TYPE_SESSION" entry that validateWithDrawFormInfo reads, so
        // validation and submission report the same account type while the session value is
        // unchanged.
        val sessionAccountType =
            EncryptUtil.decryptData(context, "ACCOUNT_TYPE_SESSION").toString()
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][me_withdrawal]/st/onlineforms/withdrawal/submit")
        // The grouped fields follow the same null rules as in validation: core fields fall back to
        // "" or 0.0, and group fields stay nullable.
        BuildClient.getTradeService(context).submitWithDrawal(
            authToken = authToken,
            accountType = sessionAccountType,
            withdrawalType = widthDrawInfoModel.withdrawalType ?: "",
            amount = widthDrawInfoModel.amount ?: 0.0,
            currency = widthDrawInfoModel.currency ?: "",
            processDate = widthDrawInfoModel.processDate ?: "",
            remarks = widthDrawInfoModel.remarks ?: "",

            // TT
            ttAcctNo = widthDrawInfoModel.ttAcctNo,
            ttAcctName = widthDrawInfoModel.ttAcctName,
            ttBank = widthDrawInfoModel.ttBank,
            ttDetail = widthDrawInfoModel.ttDetail,
            ttBranch = widthDrawInfoModel.ttBranch,
            ttSwiftCd = widthDrawInfoModel.ttSwiftCd,
            ttInterBank = widthDrawInfoModel.ttInterBank,
            ttInterSwiftCd = widthDrawInfoModel.ttInterSwiftCd,

            // TA
            taAcctNo = widthDrawInfoModel.taAcctNo,
            taSpelCd = widthDrawInfoModel.taSpellCd,
            taRemisierCd = widthDrawInfoModel.taReMissCd,
            taDetails = widthDrawInfoModel.taDetails,

            // DC
            dcBank = widthDrawInfoModel.dcBank,
            dcAcctNo = widthDrawInfoModel.dcAcctNo,

            // OTHERS
            rpCode = widthDrawInfoModel.rpCode,
            rpOthers = widthDrawInfoModel.rpOthers
        ).enqueueWithLog<WithdrawalSubmitModel>(
            context = context,
            onSuccess = { response ->
                response.body()?.let {
                    // The message is published first. Then onSuccess receives the model that was
                    // sent, not the response.
                    this.mMessageSuccess.value = it.msg
                    onSuccess?.invoke(widthDrawInfoModel)
                }
            },
            onNonSuccess = { },
            keyLogPerformance = "[api_loading][me_withdrawal]/st/onlineforms/withdrawal/submit",
            onRecallApi = {
                submitWithdrawalFormInfo(
                    context,
                    authToken,
                    widthDrawInfoModel, onSuccess = onSuccess
                )
            }
        )
    }

    /**
     * Takes no account type argument; the session value decides which CFD form is loaded.
     */
    fun getWithdrawFormInfoCFD(
        context: Context,
        showLoading: Boolean = true,
        onLoading: (Boolean) -> Unit = {}
    ) {
        // Read once per call and reused by the retry, because onRecallApi calls this method again,
        // which decrypts the session value anew.
        val sessionAccountType =
            EncryptUtil.decryptData(context, "ACCOUNT_TYPE_SESSION").toString()
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][me_withdrawal]/cfd/onlineforms/withdrawal")
        BuildClient.getTradeService(context)
            .getWithdrawalforminfoCFD(accountType = sessionAccountType)
            .enqueueWithLog<WithdrawalforminfoCFDModel>(
                context = context,
                onSuccess = { response ->
                    response.body()?.let {
                        // A null body leaves the previous CFD form info in place.
                        mListWithdrawFormInfoCFD.value = it
                    }
                },
                onLoading = onLoading,
                onNonSuccess = { },
                isShowDialogProgress = showLoading,
                keyLogPerformance = "[api_loading][me_withdrawal]/cfd/onlineforms/withdrawal",
                onRecallApi = {
                    getWithdrawFormInfoCFD(context, showLoading, onLoading)
                }
            )
    }

    /**
     * Unlike the standard validation, accountType comes from the model with "" as fallback, and no
     * processDate or TT fields are sent.
     */
    fun validateWithDrawFormInfoCFD(
        context: Context,
        withdrawModel: WidthDrawCFDModification, password: String,
        onFinish: (WithdrawalStockModel) -> Unit
    ) {
        // Same as the standard path: an encryption result of null ends the call silently, without
        // a trace or onFinish.
        val pass = context.getPassWordWithPolicy(password)
        val encryptPass = EncryptUtil.encryptPassWord(context, pass) ?: return
        // The trace and keyLogPerformance below share the CFD validate path string.
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][me_withdrawal]/cfd/onlineforms/withdrawal/validate")
        BuildClient.getTradeService(context)
            .validateWithDrawalCFD(
                encryptedPIN = encryptPass,
                accountType = withdrawModel.accountType ?: "",
                withdrawalType = withdrawModel.withdrawalType ?: "",
                amount = withdrawModel.amount ?: 0.0,
                currency = withdrawModel.currency ?: "",
                remarks = withdrawModel.remarks ?: "",
                taAcctNo = withdrawModel.taAccountNo,
                taSpelCd = withdrawModel.taSpellCd,
                taDetails = withdrawModel.taDetails,
                dcBank = withdrawModel.dcBank,
                dcAcctNo = withdrawModel.dcAcctNo
            ).enqueueWithLog<WithdrawalStockModel>(
                context = context,
                onSuccess = ValidateWithDrawFormInfoCFDCallback(onFinish),
                onNonSuccess = { },
                keyLogPerformance = "[api_loading][me_withdrawal]/cfd/onlineforms/withdrawal/validate",
                onRecallApi = {
                    validateWithDrawFormInfoCFD(
                        context,
                        withdrawModel,
                        password,
                        onFinish
                    )
                }
            )
    }

    /**
     * Does not encrypt anything itself: the PIN is read from withdrawModel.encryptedPIN, so that
     * field must already hold the encrypted value. A null PIN or authToken is sent as "".
     */
    fun submitWithdrawalFormInfoCFD(
        context: Context,
        withdrawModel: WidthDrawCFDModification,
        authToken: String?,
        callback: ((String) -> Unit)? = null
    ) {
        // The trace and keyLogPerformance below share the CFD submit path string.
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][me_withdrawal]/cfd/onlineforms/withdrawal/submit")
        BuildClient.getTradeService(context).submitWithDrawalCFD(
            encryptedPIN = withdrawModel.encryptedPIN ?: "",
            authToken = authToken ?: "",
            accountType = withdrawModel.accountType ?: "",
            withdrawalType = withdrawModel.withdrawalType ?: "",
            amount = withdrawModel.amount ?: 0.0,
            currency = withdrawModel.currency ?: "",
            remarks = withdrawModel.remarks ?: "",
            taSpelCd = withdrawModel.taSpellCd,
            taDetails = withdrawModel.taDetails,
            dcBank = withdrawModel.dcBank,
            dcAcctNo = withdrawModel.dcAcctNo,
            taAcctNo = withdrawModel.taAccountNo
        ).enqueueWithLog<WithdrawalSubmitModel>(
            context = context,
            onSuccess = { response ->
                response.body()?.let {
                    // The LiveData receives msg as it is, possibly null, while the callback
                    // receives msg.orEmpty(), so a null message reaches the callback as "".
                    this.mMessageSuccess.value = it.msg
                    callback?.invoke(it.msg.orEmpty())
                }
            },
            onNonSuccess = { },
            keyLogPerformance = "[api_loading][me_withdrawal]/cfd/onlineforms/withdrawal/submit",
            onRecallApi = {
                submitWithdrawalFormInfoCFD(
                    context,
                    withdrawModel,
                    authToken,
                    callback
                )
            }
        )
    }

    /**
     * postValue allows calls from a background thread. If several values are posted before the
     * main thread runs, observers may see only the last one.
     */
    fun setReload(value: Boolean) {
        _reloadWithDrawForm.postValue(value)
    }

    /**
     * Uses the corporate-actions service instead of the trade service, starts no trace, and shows
     * no progress dialog.
     */
    fun downloadPdfForm(
        context: Context,
        corpActId: String,
        custodianAcctNo: String,
        onDataSuccess: (pdfScan: String) -> Unit
    ) {
        // onDataSuccess receives the pdf field, or "" when it is null. A null body skips the
        // callback, and a retry repeats the request with the same identifiers.
        BuildClientPhase1.getCorporateActionsService().downloadPdfForm(
            corpActId = corpActId,
            custodianAcctNo = custodianAcctNo
        ).enqueueWithLog<InternalFormActionResponseModel>(
            context,
            onSuccess = {
                it.body()?.let { response ->
                    onDataSuccess.invoke(response.pdf.orEmpty())
                }
            },
            isShowDialogProgress = false,
            onRecallApi = {
                downloadPdfForm(context, corpActId, custodianAcctNo, onDataSuccess)
            }
        )
    }
}
