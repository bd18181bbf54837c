/*
 * Fetches and submits a user's bank, CPF OA, CPF SA and SRS account details through the setting
 * service, passing the user id from PrefUser on every call. Each getter launches in
 * viewModelScope, enqueues its call with enqueueWithLog and writes the response body into a
 * private backing field that the screen observes through a read-only LiveData view. Bank account
 * info is held in a plain MutableLiveData and is reset to an empty BankACInfoModel on failure,
 * while the three information streams use SingleLiveEvent. Submissions store no state and instead
 * hand the response message to an optional caller-supplied callback.
 */
package com.fenlaza.pmobile3.viewmodels.settings

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.settingbankacinfo.BankACInfoModel
import com.fenlaza.pmobile3.model.settingbankacinfo.InformationBankModel
import com.fenlaza.pmobile3.model.settingbankacinfo.SubmitBankModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.utils.SingleLiveEvent
import kotlinx.coroutines.launch

/**
 * Bank Account Information View Model
 *
 */
class BankACInformationViewModel : ViewModel() {

    /**
     * As a plain MutableLiveData, this keeps its last value and delivers it to new observers; on
     * failure getBankACInfo overwrites it with an empty BankACInfoModel rather than leaving stale
     * data.
     */
    private val _bankACInfoLiveData = MutableLiveData<BankACInfoModel>()

    /**
     * Bank Account Information
     */
    val bankACInfoLiveData: LiveData<BankACInfoModel> get() = _bankACInfoLiveData

    /**
     * Only getCpfOaInfo writes this, and only on success; a failed call leaves it untouched.
     */
    private val _informationCPFOALiveData = SingleLiveEvent<InformationBankModel>()

    /**
     * Cpf oa information live data
     */
    val informationCPFOALiveData: LiveData<InformationBankModel> get() = _informationCPFOALiveData

    /**
     * Only getCpfSaInfo writes this, and only on success.
     */
    private val _informationCPFSALiveData = SingleLiveEvent<InformationBankModel>()

    /**
     * Cpf sa information live data
     */
    val informationCPFSALiveData: LiveData<InformationBankModel> get() = _informationCPFSALiveData

    /**
     * Only getSrsInfo writes this, and only on success.
     */
    private val _informationSRSLiveData = SingleLiveEvent<InformationBankModel>()

    /**
     * Srs information live data
     */
    val informationSRSLiveData: LiveData<InformationBankModel> get() = _informationSRSLiveData

    /**
     * Submit bank model
     */
    var submitModel = SubmitBankModel()

    /**
     * Get bank ac info
     *
     * @param context
     * @param onLoading
     */
    fun getBankACInfo(context: Context, onLoading: ((Boolean) -> Unit)? = null) {
        viewModelScope.launch {
            // This is the only call here that passes an onFailure handler and sets
            // isShowAlertDialog and isShowDialogProgress to false; every other call uses
            // enqueueWithLog's defaults for these.
            BuildClientPhase1.getSettingService(context)
                .getBankACInfo(PrefUser.getUserId())
                .enqueueWithLog(context, onSuccess = { response ->
                    _bankACInfoLiveData.value = response.body()
                }, onLoading = onLoading, onFailure = {
                    _bankACInfoLiveData.value = BankACInfoModel()
                }, isShowAlertDialog = false, isShowDialogProgress = false)
        }
    }

    /**
     * Get cpf oa info
     *
     * @param context
     * @param onLoading
     */
    fun getCpfOaInfo(context: Context, onLoading: ((Boolean) -> Unit)? = null) {
        viewModelScope.launch {
            // Same request flow as getBankACInfo, but no failure handler is given, so observers
            // see nothing new when the call fails.
            BuildClientPhase1.getSettingService(context)
                .getCpfOaInfo(PrefUser.getUserId())
                .enqueueWithLog(context, onSuccess = { response ->
                    _informationCPFOALiveData.value = response.body()
                }, onLoading = onLoading)
        }
    }

    /**
     * Get cpf sa info
     *
     * @param context
     * @param onLoading
     */
    fun getCpfSaInfo(context: Context, onLoading: ((Boolean) -> Unit)? = null) {
        viewModelScope.launch {
            // The request is keyed by the current user id, so it must run after PrefUser holds
            // that id.
            BuildClientPhase1.getSettingService(context)
                .getCpfSaInfo(PrefUser.getUserId())
                .enqueueWithLog(context, onSuccess = { response ->
                    _informationCPFSALiveData.value = response.body()
                }, onLoading = onLoading)
        }
    }

    /**
     * Get srs info
     *
     * @param context
     * @param onLoading
     */
    fun getSrsInfo(context: Context, onLoading: ((Boolean) -> Unit)? = null) {
        viewModelScope.launch {
            // Like the other getters, onLoading is forwarded as is and may be null.
            BuildClientPhase1.getSettingService(context)
                .getSrsInfo(PrefUser.getUserId())
                .enqueueWithLog(context, onSuccess = { response ->
                    _informationSRSLiveData.value = response.body()
                }, onLoading = onLoading)
        }
    }

    /**
     * Submit cpfoa tab
     *
     * @param context
     * @param bankAccNo
     * @param bankCode
     * @param cpfoaAccNo
     * @param callBack
     */
    fun submitCPFOATab(
        context: Context,
        bankAccNo: String,
        bankCode: String,
        cpfoaAccNo: String,
        callBack: ((String) -> Unit)? = null
    ) {
        viewModelScope.launch {
            // callBack receives response.message(), not the parsed body, and is invoked only on
            // success; with a null callBack the result is discarded.
            BuildClientPhase1.getSettingService(context)
                .submitCPFOATab(PrefUser.getUserId(), bankAccNo, bankCode, cpfoaAccNo)
                .enqueueWithLog(context, onSuccess = { response ->
                    callBack?.invoke(response.message())
                })
        }
    }

    /**
     * Submit cpfsa tab
     *
     * @param context
     * @param dob
     * @param cpfsaAccNo
     * @param callBack
     */
    fun submitCPFSATab(
        context: Context,
        dob: String,
        cpfsaAccNo: String,
        callBack: ((String) -> Unit)? = null
    ) {
        viewModelScope.launch {
            // Unlike the other two submissions, this sends a date of birth and the CPF SA number
            // with no bank account number or bank code.
            BuildClientPhase1.getSettingService(context)
                .submitCPFSATab(PrefUser.getUserId(), dob, cpfsaAccNo)
                .enqueueWithLog(context, onSuccess = { response ->
                    callBack?.invoke(response.message())
                })
        }
    }

    /**
     * Submit srs tab
     *
     * @param context
     * @param bankAccNo
     * @param bankCode
     * @param srsAccNo
     * @param callBack
     */
    fun submitSRSTab(
        context: Context,
        bankAccNo: String,
        bankCode: String,
        srsAccNo: String,
        callBack: ((String) -> Unit)? = null
    ) {
        viewModelScope.launch {
            // Arguments follow the same order as submitCPFOATab: user id, bank account number,
            // bank code, then the SRS account number.
            BuildClientPhase1.getSettingService(context)
                .submitSRSTab(PrefUser.getUserId(), bankAccNo, bankCode, srsAccNo)
                .enqueueWithLog(context, onSuccess = { response ->
                    callBack?.invoke(response.message())
                })
        }
    }



}
