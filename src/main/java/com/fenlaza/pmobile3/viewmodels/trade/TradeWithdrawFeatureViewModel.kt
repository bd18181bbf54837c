/*
 * Backs the withdrawal screens: each method issues one network call and puts the result in its own
 * LiveData, or hands it to a callback, for the UI to observe. Most calls go through enqueueWithLog
 * with success callbacks, and many also pass an onRecallApi lambda that reruns the same method
 * with the same arguments. The FX note is fetched on viewModelScope and collected into a
 * ResourceLiveData instead. The validate and submit calls share publicKey and randomNo for
 * password encryption, so callers must set both before calling either.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenlaza.pmobile3.extensions.getPassWordWithPolicy
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.responseapimodel.FutureFXNoteResponse
import com.fenlaza.pmobile3.model.responseapimodel.TradeWithdrawActionDataModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeWithdrawAmountModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeWithdrawBankDataModel
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.utils.EncryptUtil

import kotlinx.coroutines.launch

class TradeWithdrawFeatureViewModel : ViewModel() {
    /**
     * Holds the whole getOnlineWithdraw response body, not just a data list as the other lists do.
     */
    val mListWithdrawAmountLiveData: MutableLiveData<TradeWithdrawAmountModel?> = MutableLiveData()
    /**
     * Like the two lists below, this is written only when both the body and its data are non-null,
     * so a failed or empty response leaves the previous value in place for observers.
     */
    val mListWithdrawActionLiveData = MutableLiveData<ArrayList<TradeWithdrawActionDataModel>>()
    val mListWithdrawBanksLiveData = MutableLiveData<ArrayList<TradeWithdrawBankDataModel>>()
    val mListWithdrawPhilipGroupLiveData = MutableLiveData<ArrayList<TradeWithdrawBankDataModel>>()
    /**
     * Receives the msg of a successful submit response; it can be null because the model's msg is
     * assigned directly.
     */
    val mWithdrawMessageSubmitDone = MutableLiveData<String>()
    val mOnlineWithDrawTermConditionLiveData = MutableLiveData<String>()

    /**
     * Passed as publicKey to EncryptUtil by both getWithdrawValidate and getWithdrawSubmit; if the
     * caller never sets it, null is passed along.
     */
    var publicKey: String? = null
    var randomNo: String? = null

    /**
     * On success the body is stored, and callbackResponse reports the response msg, using an empty
     * string when msg is null; the recall lambda repeats the call with the same flags and
     * callbacks.
     */
    fun getOnlineWithdraw(
        context: Context,
        showLoading: Boolean,
        onLoading: ((isShow: Boolean) -> Unit),
        onCallBackMsg: ((msg: String) -> Unit)? = null
    ) {
        val withdrawService = BuildClient.getWithdrawService(context)
        withdrawService.getOnlineWithdraw().enqueueWithLog(
            context,
            onLoading = onLoading,
            onSuccess = { res ->
                res.body()?.let {
                    // A null body skips the update, so observers keep whatever amount model they
                    // last received.
                    mListWithdrawAmountLiveData.value = it
                }
            },
            onNonSuccess = {},
            isShowDialogProgress = showLoading,
            callbackResponse = { response ->
                onCallBackMsg?.invoke(response.msg.orEmpty())
            },
            onRecallApi = { getOnlineWithdraw(context, showLoading, onLoading, onCallBackMsg) }
        )
    }

    /**
     * Filled only by getFutureFxNote through collectToResource; observers attach to this instance.
     */
    var mNoteFeatureFX = ResourceLiveData<FutureFXNoteResponse>()

    fun getFutureFxNote(
        context: Context
    ) {
        // Launching in viewModelScope ties the collection to the ViewModel, so it is cancelled
        // when the ViewModel is cleared.
        viewModelScope.launch {
            BuildClientPhase1.getTradeService(context).getFXNote().collectToResource(
                mNoteFeatureFX,
                onRecallApi = { getFutureFxNote(context) }
            )
        }
    }

    /**
     * The currency string goes straight to the service, and the recall lambda resends the same
     * currency and loading flag.
     */
    fun getWithdrawAction(
        context: Context,
        currency: String,
        showLoading: Boolean
    ) {
        val withdrawService = BuildClient.getWithdrawService(context)
        withdrawService.getWithdrawAction(currency).enqueueWithLog(
            context,
            onSuccess = { res ->
                res.body()?.let {
                    it.data?.let { lstAction ->
                        mListWithdrawActionLiveData.value = lstAction
                    }
                }
            },
            onNonSuccess = {},
            isShowDialogProgress = showLoading,
            onRecallApi = { getWithdrawAction(context, currency, showLoading) }
        )
    }

    /**
     * No loading flag or recall lambda is passed, so enqueueWithLog's defaults for those
     * parameters apply.
     */
    fun getWithdrawBanks(
        context: Context
    ) {
        val withdrawService = BuildClient.getWithdrawService(context)
        withdrawService.getWithdrawBanks().enqueueWithLog(
            context,
            onSuccess = { res ->
                res.body()?.let {
                    it.data?.let { lstBank ->
                        mListWithdrawBanksLiveData.value = lstBank
                    }
                }
            },
            onNonSuccess = {}
        )

    }

    /**
     * Same shape as getWithdrawBanks but feeds mListWithdrawPhilipGroupLiveData, so the two bank
     * lists stay separate.
     */
    fun getWithdrawPhilipGroup(
        context: Context
    ) {
        val withdrawService = BuildClient.getWithdrawService(context)
        withdrawService.getWithdrawPhilipGroup().enqueueWithLog(
            context,
            onSuccess = { res ->
                res.body()?.let {
                    it.data?.let { lstBank ->
                        mListWithdrawPhilipGroupLiveData.value = lstBank
                    }
                }
            },
            onNonSuccess = {}
        )

    }

    /**
     * The password is first passed through getPassWordWithPolicy and then encrypted with publicKey
     * and randomNo; a null result from encryption is sent as an empty string. On success onFinish
     * gets the response msg or an empty string, and its token and gfa arguments are always empty
     * strings here.
     */
    fun getWithdrawValidate(
        context: Context,
        currency: String,
        amountWithdrawn: Double,
        withdrawalType: Int,
        bankName: String,
        bankAccountNo: String,
        accountNo: String,
        name: String,
        passport: String,
        swiftCode: String,
        beneficiary: String,
        otherInfo: String,
        password: String,
        onFinish: (msg: String, securityToken: String, gfa: String) -> Unit
    ) {
        // The policy step runs before encryption, so the encrypted value is of the policy-adjusted
        // password.
        val passWordWithPolicy = context.getPassWordWithPolicy(password)
        val encryptedPassword =
            EncryptUtil.encryptPassWord(
                context = context,
                password = passWordWithPolicy,
                publicKey = publicKey,
                randomKey = randomNo
            ) ?: ""
        val traceName = "[api_loading][me_withdrawal]/NFX/onlinewithdrawal/validate"
        // The trace is started by name and the same name goes to enqueueWithLog as
        // keyLogPerformance, so the two strings must stay identical.
        FirebasePerformanceManager.createAndStartTracePerformance(traceName)
        val withdrawService = BuildClient.getWithdrawService(context)
        // Arguments are positional, so their order must match the service method's parameter order
        // exactly.
        withdrawService.getWithdrawValidate(
            encryptedPassword,
            currency,
            amountWithdrawn,
            withdrawalType,
            bankName,
            bankAccountNo,
            accountNo,
            name,
            passport,
            swiftCode,
            beneficiary,
            otherInfo
        ).enqueueWithLog(
            context,
            onSuccess = {
                onFinish.invoke(
                    it.body()?.msg.orEmpty(),
                    "",
                    ""
                )
            },
            onNonSuccess = {},
            keyLogPerformance = traceName,
            onRecallApi = {
                getWithdrawValidate(
                    context,
                    currency,
                    amountWithdrawn,
                    withdrawalType,
                    bankName,
                    bankAccountNo,
                    accountNo,
                    name,
                    passport,
                    swiftCode,
                    beneficiary,
                    otherInfo,
                    password,
                    onFinish
                )

            }
        )
    }

    /**
     * Encrypts the password the same way as getWithdrawValidate and also sends authToken. On
     * success it publishes the message, then runs the optional callback.
     */
    fun getWithdrawSubmit(
        context: Context,
        authToken: String,
        currency: String,
        amountWithdrawn: Double,
        withdrawalType: Int,
        bankName: String,
        bankAccountNo: String,
        accountNo: String,
        name: String,
        passport: String,
        swiftCode: String,
        beneficiary: String,
        otherInfo: String,
        password: String,
        callback: (() -> Unit)? = null
    ) {
        val passWordWithPolicy = context.getPassWordWithPolicy(password)
        val encryptedPassword =
            EncryptUtil.encryptPassWord(
                context = context,
                password = passWordWithPolicy,
                publicKey = publicKey,
                randomKey = randomNo
            ) ?: ""
        // A different trace name from the validate call, so the two requests are timed as separate
        // traces.
        val traceName = "[api_loading][me_withdrawal]/NFX/onlinewithdrawal"
        FirebasePerformanceManager.createAndStartTracePerformance(traceName)
        val withdrawService = BuildClient.getWithdrawService(context)
        // No onRecallApi is passed here, unlike getWithdrawValidate.
        withdrawService.getWithdrawSubmit(
            encryptedPassword,
            authToken,
            currency,
            amountWithdrawn,
            withdrawalType,
            bankName,
            bankAccountNo,
            accountNo,
            name,
            passport,
            swiftCode,
            beneficiary,
            otherInfo
        ).enqueueWithLog(
            context,
            onSuccess = {
                it.body()?.let {
                    // Only set when the body is non-null, while callback below runs on every
                    // successful response, even when the body is null.
                    mWithdrawMessageSubmitDone.value = it.msg
                }
                callback?.invoke()
            },
            onNonSuccess = {},
            keyLogPerformance = traceName,
        )
    }

    /**
     * Uses the trade service rather than the withdraw service; the trace is started before the
     * request and named again in keyLogPerformance.
     */
    fun getOnlineWithDrawTermCondition(context: Context, showLoading: Boolean) {
        val traceName = "[api_loading][me_withdrawal]/NFX/onlinewithdrawal/terms"
        FirebasePerformanceManager.createAndStartTracePerformance(traceName)
        val tradeService = BuildClient.getTradeService(context)
        tradeService.getOnlineWithDrawTermCondition().enqueueWithLog(
            context,
            onSuccess = { res ->
                res.body()?.let {
                    // Null data leaves the previous terms text in place; a successful response
                    // replaces it.
                    it.data?.let { mTermCondition ->
                        mOnlineWithDrawTermConditionLiveData.value = mTermCondition
                    }
                }
            },
            onNonSuccess = {},
            isShowDialogProgress = showLoading,
            keyLogPerformance = traceName,
            onRecallApi = { getOnlineWithDrawTermCondition(context, showLoading) }
        )

    }
}
