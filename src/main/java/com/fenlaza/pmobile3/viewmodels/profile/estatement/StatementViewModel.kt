/*
 * Backs the e-statement screens by sending each e-statement request through enqueueWithLog and
 * putting the results into LiveData fields or caller callbacks. The opt-in status from
 * getEStatementOptStatus can be passed to setEstatementNavigation, which turns it into a
 * navigation destination and sends it through a single event. The linked-account list is reordered
 * so the signed-in account comes first. Downloaded statements are Base64-decoded on the IO
 * dispatcher and posted with a flag that says whether saving is possible. A list of monthly
 * timestamps is also built here for picking a period.
 */
package com.fenlaza.pmobile3.viewmodels.profile.estatement

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.config.SESSION_EXPIRED_CODE
import com.fenlaza.pmobile3.constant.EStatementStatus
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.responseapimodel.AccountProdList
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.DownloadStatementModel
import com.fenlaza.pmobile3.model.responseapimodel.EStatementInfo
import com.fenlaza.pmobile3.model.responseapimodel.EStatementLinkedAccount
import com.fenlaza.pmobile3.model.responseapimodel.EStatementOtpStatus
import com.fenlaza.pmobile3.model.responseapimodel.EStatementVerifyCode
import com.fenlaza.pmobile3.model.responseapimodel.StatementXModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.ui.common.ProgressDialogApiRequest
import com.fenlaza.pmobile3.utils.SingleLiveEvent
import com.fenlaza.pmobile3.utils.saveDataToFile
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StatementViewModel : ViewModel() {
    companion object {
        /**
         * Calendar months start at zero, so this value selects January.
         */
        private const val SET_DEFAULT_MONTH: Int = 0
        private const val MONTH_FIRST: Int = 1
        /**
         * The loop in getMonth starts at -1 and stops before the maximum month index, 11, which
         * gives twelve passes.
         */
        private const val MIN_MONTHLY: Int = -1
    }

    val mEStatementVerifyCodeLiveData: MutableLiveData<EStatementVerifyCode> = MutableLiveData()
    val mEStatementLinkedAccountLiveData: MutableLiveData<EStatementLinkedAccount> =
        MutableLiveData()
    val mEStatementOtpStatusLiveData: MutableLiveData<EStatementOtpStatus> = MutableLiveData()
    val mEStatementInfoGroupTypeLiveData: MutableLiveData<EStatementInfo> = MutableLiveData()
    val mDownloadFileLiveData: MutableLiveData<ByteArray> = MutableLiveData()
    /**
     * Shared error flag: non-success handlers for the opt status, notice update and statement-info
     * requests all set it to true, and nothing here sets it back to false.
     */
    val mEStatementInfoErrorData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Set from the download result: true only when decoded bytes exist.
     */
    val mIsSaveFileEnabled: MutableLiveData<Boolean> = MutableLiveData()
    private val eStatementNavigationEvent = SingleLiveEvent<Pair<EStatementOtpStatus, Int?>>()

    /**
     * Exposes the private event so observers can receive the destinations produced by
     * setEstatementNavigation.
     */
    fun getEStatementNavigationEvent(): SingleLiveEvent<Pair<EStatementOtpStatus, Int?>> {
        return this.eStatementNavigationEvent
    }

    fun getEStatementOptStatus(
        context: Context,
        callback: ((EStatementOtpStatus) -> Unit)? = null,
        isShowProgress: Boolean? = true,
        onLoading: ((Boolean) -> Unit)? = null,
        isShowAlert: Boolean = true
    ) {
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][me_settings]/st/estatement/optstatus")
        BuildClientPhase1.getEStatementService().getEStatementOtpStatus()
            .enqueueWithLog<EStatementOtpStatus>(context, { response ->
                val model: EStatementOtpStatus = response.body() ?: return@enqueueWithLog

                // A null body returns before this line, so neither the LiveData nor the callback
                // is updated in that case.
                mEStatementOtpStatusLiveData.value = model
                callback?.invoke(model)
            }, onLoading, onNonSuccess = { mEStatementInfoErrorData.value = true },
                isShowDialogProgress = isShowProgress
                ?: true, isShowAlertDialog = isShowAlert,
                keyLogPerformance = "[api_loading][me_settings]/st/estatement/optstatus")
    }

    fun setEstatementNavigation(status: EStatementOtpStatus) {
        val statusInt = status.optInStatus
        val direction = when (statusInt) {
            // Maps the server's opt-in status to a navigation action id.
            EStatementStatus.LINKED_ACCOUNT.status -> R.id.toStatementLinkedAccountScreen
            EStatementStatus.EMAIL.status -> R.id.toStatementEmailScreen
            EStatementStatus.NOT_AVAILABLE.status -> R.id.toStatementNotFoundScreen
            EStatementStatus.DOWNLOAD.status -> R.id.toStatementDownloadScreen
            else -> {
                // An unknown status still emits an event, but with a null destination, so
                // observers must handle a missing target.
                null
            }
        }
        eStatementNavigationEvent.value = Pair(status, direction)
    }

    fun updateEStatementNotice(context: Context, callback: (() -> Unit)? = null) {
        // No performance trace is started here, and the progress dialog is always shown; the
        // callback runs on success whatever the body holds.
        BuildClientPhase1.getEStatementService().updateEstatementNotice()
            .enqueueWithLog<BaseResponseModel>(context, {
                callback?.invoke()
            }, onNonSuccess = { mEStatementInfoErrorData.value = true },
                isShowDialogProgress = true)
    }

    fun getLinkedAccount(
        context: Context,
        isShowProgress: Boolean = true,
        onFinish: ((msg: String) -> Unit)? = null,
        onLoading: (Boolean) -> Unit = {}
    ) {
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][me_eStatements]/st/estatement/getlinkedaccount")
        BuildClientPhase1.getEStatementService(context)
            .getLinkedAccount()
            .enqueueWithLog<EStatementLinkedAccount>(context, { response ->
                val model: EStatementLinkedAccount = response.body() ?: return@enqueueWithLog

                // The response model is reordered in place before it is published.
                mEStatementLinkedAccountLiveData.value = sortListAccount(model)
            }, onLoading, onNonSuccess = { response ->
                if (response.body()?.code == SESSION_EXPIRED_CODE) {
                    // A session-expired response is dropped here, so onFinish is not called.
                    return@enqueueWithLog
                }

                response.body()?.msg?.let { onFinish?.invoke(it) }
            }, onFailure = {},
                isShowDialogProgress = isShowProgress, isShowAlertDialog = false,
                keyLogPerformance = "[api_loading][me_eStatements]/st/estatement/getlinkedaccount",
                onRecallApi = { getLinkedAccount(context, isShowProgress, onFinish, onLoading) })
    }

    // Puts the user's own account first, followed by the other linked accounts.
    private fun sortListAccount(listLinkedAccount: EStatementLinkedAccount): EStatementLinkedAccount {
        // Works on the model's own list and replaces it only when a matching account number is
        // found. For example, [A, B, C] with B as the stored account becomes [B, A, C]; if nothing
        // matches, the order stays as it was.
        val listAccount: ArrayList<AccountProdList> = listLinkedAccount.accountProdList
        val listOther = ArrayList<AccountProdList>()
        // A null stored account number only matches items whose accountNo is also null.
        val accountNo: String? = PrefUser.getAccountNo()
        for (item in listAccount) {
            if (item.accountNo == accountNo) {
                listOther.add(item)
                listOther.addAll(listAccount.filter { it.accountNo != accountNo })
                listLinkedAccount.accountProdList = listOther
            }
        }
        return listLinkedAccount
    }

    fun saveDataToFile(activity: Activity, data: ByteArray?, uri: Uri?, onFinish: ((state: Boolean) -> Unit)) {
        // The dialog is shown on the calling thread; the write runs on IO, and dismissal and the
        // result go back through runOnUiThread.
        ProgressDialogApiRequest.showProgressDialog(activity)
        viewModelScope.launch(Dispatchers.IO) {
            // The activity is the receiver, so this resolves to the imported extension
            // saveDataToFile and not to this four-argument member, which would otherwise recurse.
            val isSuccess : Boolean = activity.saveDataToFile(data, uri)
            activity.runOnUiThread {
                ProgressDialogApiRequest.dismissProgressDialog()
                onFinish.invoke(isSuccess)
            }
        }
    }

    fun getStatementInfoByGroupType(
        context: Context,
        startDate: String,
        endDate: String,
        groupType: Int,
        linkedAccountNo: String,
        accountTypes: List<String>,
        isShowProgress: Boolean = true,
        onLoading: (Boolean) -> Unit = {}
    ) {
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][me_eStatements]/st/estatement/getstatementinfobygrouptype")
        BuildClientPhase1.getEStatementService(context)
            .getStatementByGroupType(startDate, endDate, groupType, linkedAccountNo, accountTypes)
            .enqueueWithLog<EStatementInfo>(context, { response ->
                response.body()?.let {
                    // Only a non-null body is published; no onFailure handler is passed for this
                    // call.
                    mEStatementInfoGroupTypeLiveData.value = it
                }
            }, onLoading = onLoading, onNonSuccess = { mEStatementInfoErrorData.value = true },
                isShowDialogProgress = isShowProgress, keyLogPerformance = "[api_loading][me_eStatements]/st/estatement/getstatementinfobygrouptype",
                onRecallApi = { getStatementInfoByGroupType(context, startDate, endDate, groupType, linkedAccountNo, accountTypes, isShowProgress, onLoading) })
    }

    fun getEStatementVerifyCode(context: Context, email: String) {
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][me_settings]/st/estatement/getestatementcode")
        BuildClientPhase1.getEStatementService(context).getEStatementCode(email)
            .enqueueWithLog<EStatementVerifyCode>(context, { response ->
                response.body()?.let { mEStatementVerifyCodeLiveData.value = it }
            }, onNonSuccess = {},
                keyLogPerformance = "[api_loading][me_settings]/st/estatement/getestatementcode",
                onRecallApi = { getEStatementVerifyCode(context, email) })
    }

    fun cancelEStatementVerifyCode(context: Context, callback: (() -> Unit)? = null) {
        // The callback runs only on success; non-success responses are ignored.
        BuildClientPhase1.getEStatementService(context)
            .cancelEStatementVerifyCode()
            .enqueueWithLog(context, { callback?.invoke() },
                onNonSuccess = {},
                onRecallApi = { cancelEStatementVerifyCode(context, callback) })
    }

    fun submitEStatementVerifyCode(
        context: Context,
        code: String,
        email: String?,
        callback: ((state: Boolean) -> Unit)? = null
    ) {
        // The callback gets true only from the success handler. Both onNonSuccess and onFailure report
        // false.
        BuildClientPhase1.getEStatementService(context).submitEStatementVerify(code, email)
            .enqueueWithLog(context, { callback?.invoke(true) },
                onNonSuccess = { callback?.invoke(false) },
                onFailure = { callback?.invoke(false) },
                onRecallApi = { submitEStatementVerifyCode(context, code, email, callback) })
    }

    fun getStatementDownload(context: Context, linkedAccountNo: String, statement: StatementXModel) {
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][me_settings]/st/estatement/downloadestatement")
        // Null file path or name are sent as empty strings.
        BuildClientPhase1.getEStatementService(context)
            .getStatementDownload(linkedAccountNo, statement.filePath ?: "", statement.fileName ?: "")
            .enqueueWithLog<DownloadStatementModel>(context, { response ->
                viewModelScope.launch(Dispatchers.IO) {
                    // A missing body or data field leaves bytes null, which disables saving, the
                    // same outcome as the non-success and failure branches below.
                    val bytes = response.body()?.data?.let { Base64.decode(it, Base64.DEFAULT) }
                    mIsSaveFileEnabled.postValue(bytes != null)
                    mDownloadFileLiveData.postValue(bytes)
                }
            }, onNonSuccess = {
                mIsSaveFileEnabled.value = false
                mDownloadFileLiveData.value = null
            }, onFailure = {
                mIsSaveFileEnabled.value = false
                mDownloadFileLiveData.value = null
            }, keyLogPerformance = "[api_loading][me_settings]/st/estatement/downloadestatement",
                onRecallApi = { getStatementDownload(context, linkedAccountNo, statement) })
    }

    /**
     * Returns twelve timestamps, January through December of the current year, each keeping the
     * current day-of-month and time of day.
     */
    fun getMonth(): ArrayList<Long> {
        val listMonth = ArrayList<Long>()
        val calendar: Calendar = Calendar.getInstance()
        // Only the month changes. If today is the 31st, January keeps the 31st, and Calendar.add
        // then clamps February to its last day, which later months keep.
        calendar.set(Calendar.MONTH, SET_DEFAULT_MONTH)
        val lastMonth = calendar.getActualMaximum(Calendar.MONTH)
        for (i in MIN_MONTHLY until lastMonth) {
            listMonth.add(calendar.timeInMillis)
            calendar.add(Calendar.MONTH, MONTH_FIRST)
        }
        return listMonth
    }

    fun setStatementOptStatus(
        context: Context,
        email: String?,
        option: Boolean? = false,
        onFinish: (() -> Unit)? = null
    ) {
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][me_eStatements]st/estatement/setestmntoptstatus")
        BuildClientPhase1.getEStatementService(context).setStatementOptStatus(
            PrefUser.getAccountNo(context) ?: "", email = email, option = option, comment = ""
        ).enqueueWithLog<BaseResponseModel>(context, { onFinish?.invoke() },
            onNonSuccess = {},
            keyLogPerformance = "[api_loading][me_eStatements]st/estatement/setestmntoptstatus")
    }
}
