/*
 * Holds three LiveData values for the positions part of the trade tab: whether the disclaimer is
 * shown, whether the timed-out session was verified again, and the account's disclaimer record.
 * The setters write .value directly, so they must run on the main thread.
 * checkAccountHaveShowDisclaimer asks the trade service for the POSITION disclaimer of the stock
 * product without a progress dialog, and stores the body, which may be null.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.model.disclaimer.DisclaimerModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog

/**
 * The positions disclaimer of the trade tab: asked for once a positions list loads or a timed-out
 * session is verified again, and shown until the user agrees.
 */
class TabTradePositionsViewModel : ViewModel() {
    private val _showDisClaimer = MutableLiveData<Boolean>()
    val showDisClaimer: LiveData<Boolean> get() = _showDisClaimer

    private val _verifySessionTimeoutSuccess = MutableLiveData<Boolean>()
    val verifySessionTimeoutSuccess: LiveData<Boolean> get() = _verifySessionTimeoutSuccess

    private val _datasDisclaimer = MutableLiveData<DisclaimerModel?>()
    val datasDisclaimer: LiveData<DisclaimerModel?> get() = _datasDisclaimer

    fun setShowDisClaimer(isShow: Boolean) {
        _showDisClaimer.value = isShow
    }

    fun isVerifySessionTimeoutSuccess(isSuccess: Boolean) {
        _verifySessionTimeoutSuccess.value = isSuccess
    }

    /**
     * Only a successful response writes datasDisclaimer; this class leaves the previous value in
     * place on any other outcome.
     */
    fun checkAccountHaveShowDisclaimer(context: Context) {
        BuildClientPhase1.getTradeService(context)
            .getAccountDisclaimer(DISCLAIMER_TYPE_POSITION, ProductFlag.STOCK.nameID.product)
            .enqueueWithLog(context, onSuccess = { _datasDisclaimer.value = it.body() }, isShowDialogProgress = false)
    }

    private companion object {
        const val DISCLAIMER_TYPE_POSITION = "POSITION"
    }
}
