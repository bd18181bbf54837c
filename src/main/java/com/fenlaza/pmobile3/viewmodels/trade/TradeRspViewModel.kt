/*
 * Wraps the trade service's regular savings endpoints. Each method starts a Firebase performance
 * trace keyed by a label string and enqueues the call with enqueueWithLog under the same key. On
 * success it writes the body to one LiveData or hands it to a callback, and this class writes no
 * state on failure. The loaders pass onRecallApi lambdas that call the same method again with the
 * same arguments; the validate and submit steps pass none. SBP and RSP changes take two steps: a
 * validate call yields an auth token or a validation result, which the submit call needs. The
 * submit is either chained inside the success callback or handed back to the screen.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.responseapimodel.CounterSbp
import com.fenlaza.pmobile3.model.responseapimodel.ReactivateValidateRSPModel
import com.fenlaza.pmobile3.model.responseapimodel.RspInstructionModel
import com.fenlaza.pmobile3.model.responseapimodel.SbpHoldingModel
import com.fenlaza.pmobile3.model.responseapimodel.SbpSubmitModel
import com.fenlaza.pmobile3.model.responseapimodel.SbpTransactionModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeSbpSubmitModel
import com.fenlaza.pmobile3.model.responseapimodel.UnitTrustCounterInfoModel
import com.fenlaza.pmobile3.model.responseapimodel.UnitTrustCounterModel
import com.fenlaza.pmobile3.model.responseapimodel.UnitTrustRspInstructionModel
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.utils.EncryptUtil

/**
 * Regular savings plans: the share builder plan (SBP: its counters, holdings, transactions, amend
 * and reactivation) and the unit trust plan (RSP: its instructions, fund search, validation and
 * submission).
 */
class TradeRspViewModel : ViewModel() {

    /**
     * Filled by getAmendSubmit, also when getRspApi runs.
     */
    val mSbpAmendSubmitLiveData = MutableLiveData<TradeSbpSubmitModel>()
    val mInstructionRspLiveData = MutableLiveData<RspInstructionModel>()
    val mCountersRspLiveData = MutableLiveData<ArrayList<CounterSbp>?>()
    val sbpHoldingsLiveData = MutableLiveData<SbpHoldingModel>()
    val mSbpTransactionLiveData = MutableLiveData<SbpTransactionModel>()

    val mUnitTrustCounterLiveData = MutableLiveData<UnitTrustCounterModel>()
    val mUnitTrustCounterInfoModelLiveData = MutableLiveData<UnitTrustCounterInfoModel>()
    /**
     * Starts as an empty list, so its value is non-null until someone posts null.
     */
    val mListUnitTrustCounterInfoModelLiveData = MutableLiveData<ArrayList<UnitTrustCounterInfoModel>>(ArrayList())
    /**
     * Holds the amended RSP instructions; updateInstructionWithModelNotExist adds to this same
     * list object.
     */
    val rspInstructionModelLiveData = MutableLiveData<ArrayList<UnitTrustCounterInfoModel>>(ArrayList())

    /**
     * Loads both plans: the SBP state with its counters and the RSP instructions.
     */
    fun getRspApi(context: Context, isShowLoading: Boolean = true, onLoading: (Boolean) -> Unit = {}) {
        // The SBP request starts first with alert dialogs on, and both requests then run at once.
        // onLoading goes to both, so it may be called by each of them.
        getAmendSubmit(context, isShowLoading, true, onLoading)
        val url = "[api_loading][trade_rsp]/ut/savings/instructions"
        FirebasePerformanceManager.createAndStartTracePerformance(url)
        // The retry reruns the whole of getRspApi, so a retry of the instructions call sends the
        // SBP request again as well.
        BuildClient.getTradeService(context, false).retrieveRspInstructions().enqueueWithLog(
            context,
            onSuccess = { response -> response.body()?.let { mInstructionRspLiveData.value = it } },
            onLoading = onLoading,
            isShowDialogProgress = isShowLoading,
            keyLogPerformance = url,
            onRecallApi = { getRspApi(context, isShowLoading, onLoading) }
        )
    }

    fun getAmendSubmit(
        context: Context,
        isShowLoading: Boolean = true,
        isShowAlertDialog: Boolean = true,
        onLoading: (Boolean) -> Unit = {}
    ) {
        val url = "[api_loading][trade_rsp]/st/savings"
        FirebasePerformanceManager.createAndStartTracePerformance(url)
        BuildClient.getTradeService(context, false).getAmendSubmit().enqueueWithLog(
            context,
            onSuccess = { response ->
                response.body()?.let { mSbpAmendSubmitLiveData.value = it }
            },
            onLoading = onLoading,
            isShowDialogProgress = isShowLoading,
            isShowAlertDialog = isShowAlertDialog,
            keyLogPerformance = url,
            onRecallApi = { getAmendSubmit(context, isShowLoading, isShowAlertDialog, onLoading) }
        )
    }

    /**
     * A null body leaves the previous holdings in place.
     */
    fun getSBPHolding(context: Context, isShowLoading: Boolean = true, onLoading: (Boolean) -> Unit = {}) {
        val url = "[api_loading][trade_rsp]/st/savings/portfolio/holdings"
        FirebasePerformanceManager.createAndStartTracePerformance(url)
        BuildClient.getTradeService(context, false).getSBPHolding().enqueueWithLog(
            context,
            onSuccess = { response -> response.body()?.let { sbpHoldingsLiveData.value = it } },
            onLoading = onLoading,
            isShowDialogProgress = isShowLoading,
            keyLogPerformance = url,
            onRecallApi = { getSBPHolding(context, isShowLoading, onLoading) }
        )
    }

    fun getSBPTransaction(
        context: Context,
        month: String,
        isShowLoading: Boolean = true,
        onLoading: (Boolean) -> Unit = {}
    ) {
        val url = "[api_loading][trade_rsp]/st/savings/transactionhistory"
        FirebasePerformanceManager.createAndStartTracePerformance(url)
        // month is sent unchanged. A successful response replaces the previous month's
        // transactions, which getListTransHistoryRsp reads.
        BuildClient.getTradeService(context, false).getSBPTransaction(month).enqueueWithLog(
            context,
            onSuccess = { response -> response.body()?.let { mSbpTransactionLiveData.value = it } },
            onLoading = onLoading,
            isShowDialogProgress = isShowLoading,
            keyLogPerformance = url,
            onRecallApi = { getSBPTransaction(context, month, isShowLoading, onLoading) }
        )
    }

    /** The transactions of the month loaded last. */
    fun getListTransHistoryRsp(context: Context) = mSbpTransactionLiveData.value?.transactions.orEmpty()

    /** The update entry of the SBP requests: the counters as a JSON array. */
    fun convertListToJsonArray(list: List<CounterSbp>): String = Gson().toJson(list)

    /**
     * Validates the new SBP counters with the PIN, then submits them with the validation's auth
     * token; [onSuccess] gets the submission's result.
     */
    fun reactivateUser(context: Context, encryptedPin: String, updateEntry: String, onSuccess: (SbpSubmitModel) -> Unit) {
        val url = "[api_loading][trade_rsp]/st/savings/validate"
        FirebasePerformanceManager.createAndStartTracePerformance(url)
        // encryptedPin must already be encrypted by the caller, unlike in validateAmend. On
        // success the submission starts at once with the returned auth token, or an empty string
        // if the body or token is null; a validation that does not succeed ends the chain without
        // calling onSuccess.
        BuildClient.getTradeService(context, false).reactivateUser(encryptedPin, updateEntry).enqueueWithLog(
            context,
            onSuccess = { response ->
                submitSbp(context, response.body()?.authToken.orEmpty(), updateEntry, onSuccess)
            },
            keyLogPerformance = url
        )
    }

    /**
     * Reached only from a successful validation in reactivateUser, with the same updateEntry.
     * onSuccess runs only when the response body is non-null.
     */
    private fun submitSbp(context: Context, authToken: String, updateEntry: String, onSuccess: (SbpSubmitModel) -> Unit) {
        val url = "[api_loading][trade_rsp]/st/savings/submit"
        FirebasePerformanceManager.createAndStartTracePerformance(url)
        BuildClient.getTradeService(context, false).getSbpSubmit(authToken, updateEntry).enqueueWithLog(
            context,
            onSuccess = { response -> response.body()?.let(onSuccess) },
            keyLogPerformance = url
        )
    }

    /**
     * Validates the amended SBP counters with [password], then submits them with the validation's
     * auth token.
     */
    fun validateAmend(context: Context, password: String, updateEntry: String, onSuccess: (SbpSubmitModel) -> Unit) {
        // An empty password is sent as is, without encryption. If encryption returns null, the
        // method returns before any request, and onSuccess never runs.
        val encryptedPin = if (password.isEmpty()) password else EncryptUtil.encryptPassWord(context, password) ?: return
        val url = "[api_loading][trade_rsp]/st/savings/amend/validate"
        FirebasePerformanceManager.createAndStartTracePerformance(url)
        // The submit call is built inside the success callback with its own trace key, so the
        // amend submission only happens after a successful validation.
        BuildClient.getTradeService(context, false).validateAmend(encryptedPin, updateEntry).enqueueWithLog(
            context,
            onSuccess = { response ->
                val submitUrl = "[api_loading][trade_rsp]/st/savings/amend/submit"
                FirebasePerformanceManager.createAndStartTracePerformance(submitUrl)
                BuildClient.getTradeService(context, false)
                    .submitAmend(response.body()?.authToken.orEmpty(), updateEntry)
                    .enqueueWithLog(
                        context,
                        onSuccess = { submitted -> submitted.body()?.let(onSuccess) },
                        keyLogPerformance = submitUrl
                    )
            },
            keyLogPerformance = url
        )
    }

    /**
     * Only validates. The caller gets the result, and submitReactivateAccount takes an auth token
     * as a separate argument.
     */
    fun validateReactivateAccount(context: Context, encryptedPIN: String, onSuccess: (ReactivateValidateRSPModel) -> Unit) {
        val url = "[api_loading][trade_rsp]/st/savings/reactivate/validate"
        FirebasePerformanceManager.createAndStartTracePerformance(url)
        BuildClient.getTradeService(context, false).validateReactivateAccount(encryptedPIN).enqueueWithLog(
            context,
            onSuccess = { response -> response.body()?.let(onSuccess) },
            keyLogPerformance = url
        )
    }

    fun submitReactivateAccount(context: Context, authToken: String, onSuccess: () -> Unit) {
        val url = "[api_loading][trade_rsp]/st/savings/reactivate/submit"
        FirebasePerformanceManager.createAndStartTracePerformance(url)
        // The body is ignored, so any successful response counts as done.
        BuildClient.getTradeService(context, false).submitReactivateAccount(authToken).enqueueWithLog(
            context,
            onSuccess = { onSuccess() },
            keyLogPerformance = url
        )
    }

    fun searchUnitTrustCounter(context: Context, keyword: String, onLoading: (Boolean) -> Unit = {}) {
        val url = "[api_loading][trade_rsp]/ut/savings/search"
        FirebasePerformanceManager.createAndStartTracePerformance(url)
        // No progress dialog is shown. A null body leaves the previous search result in place.
        BuildClient.getTradeService(context, false).searchUnitTrustCounter(keyword).enqueueWithLog(
            context,
            onSuccess = { response -> response.body()?.let { mUnitTrustCounterLiveData.value = it } },
            onLoading = onLoading,
            isShowDialogProgress = false,
            keyLogPerformance = url
        )
    }

    /** Loads the plan details of one fund into [mUnitTrustCounterInfoModelLiveData]. */
    fun getInfoCounterUnitTrust(context: Context, counterId: String, onSuccess: () -> Unit) {
        val url = "[api_loading][trade_rsp]/ut/savings/info"
        FirebasePerformanceManager.createAndStartTracePerformance(url)
        // onSuccess runs even when the body is null, after the LiveData has been updated or left
        // as it was.
        BuildClient.getTradeService(context, false).getInfoCounterUnitTrust(counterId).enqueueWithLog(
            context,
            onSuccess = { response ->
                response.body()?.let { mUnitTrustCounterInfoModelLiveData.value = it }
                onSuccess()
            },
            keyLogPerformance = url
        )
    }

    /** Adds [model] to the amended instructions unless a fund of its code is already there. */
    fun updateInstructionWithModelNotExist(model: UnitTrustCounterInfoModel) {
        // Changes the list held by the LiveData in place and then posts the same object again, so
        // observers are notified. Example: with fund code A already listed, adding another A
        // leaves the list as it was but still notifies observers.
        val list = rspInstructionModelLiveData.value ?: ArrayList()
        if (list.none { it.fundCode == model.fundCode }) list.add(model)
        rspInstructionModelLiveData.value = list
    }

    /**
     * Validates the instructions of [list]; [onSuccess] gets the update entry sent and the
     * validation, which the confirmation submits.
     */
    fun validateRSPInstruction(
        context: Context,
        list: List<Any>,
        onSuccess: (String, UnitTrustRspInstructionModel) -> Unit
    ) {
        // The list goes through Gson as is, so its elements' serialized fields form the entry. The
        // same string is passed to onSuccess, so the submit step can send exactly what was
        // validated.
        val validateEntry = Gson().toJson(list)
        val url = "[api_loading][trade_rsp]/ut/savings/validate"
        FirebasePerformanceManager.createAndStartTracePerformance(url)
        BuildClient.getTradeService(context, false).validateRSPInstruction(validateEntry).enqueueWithLog(
            context,
            onSuccess = { response -> response.body()?.let { onSuccess(validateEntry, it) } },
            keyLogPerformance = url
        )
    }

    fun submitUTRspInstruction(
        context: Context,
        updateEntry: String,
        encryptedPIN: String,
        emailNotification: Boolean,
        declaration: String,
        termCondition: Boolean,
        onSuccess: (String) -> Unit
    ) {
        val url = "[api_loading][trade_rsp]/ut/savings/submit"
        FirebasePerformanceManager.createAndStartTracePerformance(url)
        // The confirmation's PIN, flags and declaration go along with updateEntry. onSuccess gets
        // the response's msg, or an empty string if the body or msg is missing.
        BuildClient.getTradeService(context, false)
            .submitUTRspInstruction(encryptedPIN, emailNotification, declaration, termCondition, updateEntry)
            .enqueueWithLog(
                context,
                onSuccess = { response -> onSuccess(response.body()?.msg.orEmpty()) },
                keyLogPerformance = url
            )
    }
}
