/*
 * Sends the encrypted password to the account-opening password endpoint and posts the outcome to
 * mAccountOpeningPwLiveData.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import com.fenlaza.pmobile3.utils.EncryptUtil

suspend fun TradeViewModel.loadAccountOpeningPw(pw: String) {
    // A null encryption result is sent as an empty string; the retry callback gets the plain pw,
    // not this encrypted value.
    val encryptedPwd = EncryptUtil.encryptPassWord(AppApplication.instance, pw).orEmpty()
    BuildClientPhase1.getTradeService(isUseSessionID = true).getAccountOpeningPw(encryptedPwd, BaseMapRequest().toMap()).collectToResource(
            liveData = mAccountOpeningPwLiveData,
            onRecallApi = AccountOpeningPwRetry(this, pw)
    )
}
