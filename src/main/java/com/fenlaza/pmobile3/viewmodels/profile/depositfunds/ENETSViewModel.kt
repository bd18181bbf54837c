/*
 * Holds deposit state for the eNETS and PayNow screens. One request loads the accounts a transfer
 * can go into, and another asks the server to build an eNETS transaction request. The remaining
 * methods are setters the screens call to hand over the PayNow form, the chosen account and a flag
 * that opens the QR page. Each public LiveData reads from a backing MutableLiveData, so observers
 * can only read while this class writes. The two internal backing fields can also be written from
 * the same module.
 */
package com.fenlaza.pmobile3.viewmodels.profile.depositfunds

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.responseapimodel.DepositPayNowResponse
import com.fenlaza.pmobile3.model.responseapimodel.EnetResponseCustomModel
import com.fenlaza.pmobile3.model.responseapimodel.QRPayNowResponse
import com.fenlaza.pmobile3.model.responseapimodel.TransftoAcctsContainerModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog

/**
 * Deposits by eNETS and by PayNow: the accounts money may be paid into, the eNETS transaction
 * request, and the PayNow form with its QR code.
 */
class ENETSViewModel : ViewModel() {

    val mListTransferToAccount = MutableLiveData<TransftoAcctsContainerModel>()
    /** The result of an eNETS payment, shown once in a dialog. */
    val mCurrentEnetModelForDialogLiveData = MutableLiveData<EnetResponseCustomModel?>()

    private val _depositPayNowLiveData = MutableLiveData<DepositPayNowResponse?>()
    val depositPayNowLiveData: LiveData<DepositPayNowResponse?> get() = _depositPayNowLiveData
    private val _payNowTransferAccountSelected = MutableLiveData<String?>()
    val payNowTransferAccountSelected: LiveData<String?> get() = _payNowTransferAccountSelected
    /**
     * Internal rather than private, so code in this module can post the QR response directly.
     * Observers outside the module read qrPayNowResponse.
     */
    internal val _qrPayNowResponse = MutableLiveData<QRPayNowResponse?>()
    val qrPayNowResponse: LiveData<QRPayNowResponse?> get() = _qrPayNowResponse
    internal val _moveQRPayNow = MutableLiveData<Boolean>()
    val moveQRPayNow: LiveData<Boolean> get() = _moveQRPayNow

    fun getTradePositionTransferIntoAccount(context: Context, isShowLoading: Boolean = true) {
        // The same string names the performance trace and is passed as keyLogPerformance, so
        // changing it here changes both.
        val url = "[api_loading][deposit]/global/enets/transftoAccts"
        FirebasePerformanceManager.createAndStartTracePerformance(url)
        BuildClientPhase1.getENETSService(context).getTransferIntoAccount().enqueueWithLog(
            context,
            onSuccess = { response -> response.body()?.let { mListTransferToAccount.value = it } },
            isShowDialogProgress = isShowLoading,
            keyLogPerformance = url,
            onRecallApi = { getTradePositionTransferIntoAccount(context, isShowLoading) }
        )
    }

    /**
     * Asks the server for the eNETS transaction request of a deposit of [amount] into account
     * [accountNo]; [onDone] runs once it is built.
     */
    fun buildTxnRequestDeposit(context: Context, accountNo: String, amount: String, product: Int, onDone: () -> Unit) {
        val url = "[api_loading][deposit]/global/enets/buildTxnRequest"
        FirebasePerformanceManager.createAndStartTracePerformance(url)
        // The response body is not read: onDone only learns that the request succeeded. Unlike the
        // accounts request, no onRecallApi is passed here.
        BuildClientPhase1.getENETSService(context).buildTxnRequestDeposit(accountNo, amount, product).enqueueWithLog(
            context,
            onSuccess = { onDone() },
            keyLogPerformance = url
        )
    }

    internal fun onlineFormPayNowLoaded(response: DepositPayNowResponse?) {
        _depositPayNowLiveData.value = response
    }

    fun setSelectedTransferAccount(formatAcct: String?) {
        _payNowTransferAccountSelected.value = formatAcct
    }

    fun setMoveDetail(isMove: Boolean) {
        _moveQRPayNow.value = isMove
    }
}
