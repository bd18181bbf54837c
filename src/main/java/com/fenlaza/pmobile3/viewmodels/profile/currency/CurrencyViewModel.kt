/*
 * Drives a currency conversion screen: it loads an alert URL and conversion data into LiveData
 * through flows, then runs a two-step server exchange for the form held in mConvertCurrencyModify.
 * validateOnlineForm checks the form locally, sends it for validation and stores the returned auth
 * token in mAuthToken. submitOnlineForms then sends the same form with that token, so it does
 * nothing until a validation has succeeded. Local check failures are shown as alert dialogs, and
 * dialogGlobal tracks the current one so that only one stays open.
 */
package com.fenlaza.pmobile3.viewmodels.profile.currency

import android.app.Dialog
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.extensions.getPassWordWithPolicy
import com.fenlaza.pmobile3.extensions.lowerCase
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.ConvertCurrencyModify
import com.fenlaza.pmobile3.model.CurrencyConversionModel
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.service.WithdrawService
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.utils.EncryptUtil
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class CurrencyViewModel : ViewModel() {
    /**
     * The dialog most recently opened by showDialog; it is replaced on the next one and dismissed
     * in onCleared.
     */
    private var dialogGlobal: Dialog? = null

    /**
     * Set only by a successful validateOnlineForm; submitOnlineForms returns without a request
     * while it is null.
     */
    var mAuthToken: String? = null

    val mAlertsCurrencyLiveData: ResourceLiveData<String> = ResourceLiveData()
    val mCurrencyConversionLiveData: ResourceLiveData<CurrencyConversionModel> = ResourceLiveData()

    /**
     * The caller must set this before validating or submitting; both methods read the same value
     * for their request fields.
     */
    var mConvertCurrencyModify: MutableLiveData<ConvertCurrencyModify> = MutableLiveData()

    fun getProfileItem(
        accountType: String,
        product: String,
        theme: Int = 2
    ) {
        viewModelScope.launch {
            val mess = "[api_loading][me_convert_currency]/global/onlineforms/fxcurrencyconversion"
            FirebasePerformanceManager.createAndStartTracePerformance(mess)

            // A null url becomes an empty string, and onRecallApi lets collectToResource run this
            // call again with the same arguments.
            BuildClientPhase1.getAlertService(isUseSessionId = true).getAlertCurrency(
                product = product,
                accountType = accountType,
                theme = theme
            )
                .map { it.url.orEmpty() }
                .collectToResource(
                    mAlertsCurrencyLiveData,
                    onRecallApi = { getProfileItem(accountType, product, theme) }
                )
        }
    }

    fun getCurrencyConversion(accountType: String, product: String, onLoading: (Boolean) -> Unit = {}) {
        viewModelScope.launch {
            // The product is lowercased here, while getProfileItem passes it unchanged.
            BuildClientPhase1.getWithdrawService(isUseSessionID = true).getStockCurrencyConversion(
                product = product.lowerCase(),
                accountType = accountType
            ).collectToResource(
                mCurrencyConversionLiveData,
                onLoading = onLoading
            )
        }
    }

    fun validateOnlineForm(
        context: Context,
        password: String,
        product: String,
        callback: (confirmMessage: String) -> Unit
    ) {
        // The password is reformatted by policy and then encrypted, and a null result returns
        // before any local check or dialog.
        val passwordAfterReFormat = context.getPassWordWithPolicy(password)
        val passWord = EncryptUtil.encryptPassWord(context, passwordAfterReFormat) ?: return
        val accountType  = EncryptUtil.decryptData(context, "ACCOUNT_TYPE_SESSION").toString()
        // The emptiness check uses the raw password, not the reformatted one.
        if (!handleConvertCurrency(context, password)) return
        val convertData = mConvertCurrencyModify.value ?: return
        // The same key starts the trace and is passed as keyLogPerformance so the request is
        // logged under it.
        val mess = String.format(
            "[api_loading][me_convert_currency]/%s/onlineforms/currencyconversion/validate",
            product
        )
        FirebasePerformanceManager.createAndStartTracePerformance(mess)
        BuildClient.getWithdrawService(context).validateOnlineForms(
            product = product.lowercase(),
            accountType = accountType,
            encryptPwd = passWord,
            processDate = convertData.processDate,
            conversionType = convertData.conversionType,
            sourceCurrency = convertData.sourceCurrency,
            sourceAmount = convertData.sourceAmount,
            targetCurrency = convertData.targetCurrency,
            targetAmount = convertData.targetAmount,
            offsetSourceCurrency = convertData.offsetSourceCurrency,
            offsetTargetCurrency = convertData.offsetTargetCurrency,
            remarks = convertData.remark
        ).enqueueWithLog(
            context = context,
            onSuccess = { response ->
                response.body()?.let {
                    // A null confirmMessage reaches the callback as "", and the callback runs
                    // before mAuthToken is updated, so code inside it still sees the previous
                    // token.
                    callback(it.confirmMessage ?: "")
                    mAuthToken = it.authToken
                }
            },
            onFailure = {},
            keyLogPerformance = mess,
            callbackResponse = {
                validateOnlineForm(context, password, product, callback)
            }
        )
    }

    /**
     * The checks run in order and the first one that matches shows its dialog and returns false.
     * Example: CONVERT_AMOUNT with sourceAmount "" and targetAmount null matches the first check.
     * If mConvertCurrencyModify is null, the first checks are false, but null == null and null !=
     * "OPT_IN_MULTI_CURRENCY" make the currency check show its dialog.
     */
    private fun handleConvertCurrency(context: Context, password: String): Boolean {
        val convertData = mConvertCurrencyModify.value
        if (convertData?.sourceAmount.isNullOrEmpty() && convertData?.targetAmount.isNullOrEmpty() && convertData?.conversionType == "CONVERT_AMOUNT") {
            showDialog(context, R.string.messAmountZeroLabel)
            return false
        }
        // Amounts that are present but both parse to 0f under CONVERT_AMOUNT are rejected the same
        // way as missing ones.
        return when {
            (convertData?.targetAmount.convertStringToNumber() == 0f) && (convertData?.sourceAmount.convertStringToNumber() == 0f)
                    && convertData?.conversionType == "CONVERT_AMOUNT" -> {
                showDialog(context, R.string.messAmountZeroLabel)
                false
            }
            (convertData?.sourceCurrency == convertData?.targetCurrency)
                    && (convertData?.conversionType != "OPT_IN_MULTI_CURRENCY") -> {
                showDialog(context, R.string.selectDifferentCurrencyLabel)
                false
            }
            // An empty password is refused only when the form has passwordRequire set to true.
            password.isEmpty() && convertData?.passwordRequire == true -> {
                showDialog(context, R.string.pleaseEnterPasswordLabel)
                false
            }
            else -> true
        }
    }

    private fun showDialog(context: Context, mess: Int) {
        // Closing the previous dialog first keeps only one dialog open.
        dialogGlobal?.dismiss()
        val dialog = context.showAlertDialog(mess = context.getString(mess))
        dialogGlobal = dialog
        (context as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                dialog?.dismiss()
                // The field is cleared only if it still points at this dialog, so a newer dialog
                // is not forgotten.
                if (dialogGlobal === dialog) dialogGlobal = null
            }
        })
    }

    fun submitOnlineForms(
        context: Context,
        product: String,
        callback: () -> Unit
    ) {
        val accountType = EncryptUtil.decryptData(context, "ACCOUNT_TYPE_SESSION").toString()
        // Without a token from validation, the method returns and sends nothing.
        val authToken = mAuthToken ?: return
        val convertData = mConvertCurrencyModify.value ?: return
        val mess = String.format(
            "[api_loading][me_convert_currency]/%s/onlineforms/currencyconversion/submit",
            product
        )
        FirebasePerformanceManager.createAndStartTracePerformance(mess)
        // The callback fires only when the response has a body, and callbackResponse re-invokes
        // this method with the same arguments.
        BuildClient.getWithdrawService(context).submitOnlineForms(
            product = product.lowercase(),
            accountType = accountType,
            authToken = authToken,
            processDate = convertData.processDate,
            conversionType = convertData.conversionType,
            sourceCurrency = convertData.sourceCurrency,
            sourceAmount = convertData.sourceAmount,
            targetCurrency = convertData.targetCurrency,
            targetAmount = convertData.targetAmount,
            offsetSourceCurrency = convertData.offsetSourceCurrency,
            offsetTargetCurrency = convertData.offsetTargetCurrency,
            remarks = convertData.remark
        ).enqueueWithLog(
            context = context,
            onSuccess = {
                it.body()?.let { callback() }
            },
            onFailure = {},
            keyLogPerformance = mess,
            callbackResponse = {
                submitOnlineForms(context, product, callback)
            }
        )
    }

    override fun onCleared() {
        super.onCleared()
        // The dialog may outlive the screen that opened it, so it is closed when the ViewModel is
        // cleared.
        dialogGlobal?.dismiss()
    }
}
